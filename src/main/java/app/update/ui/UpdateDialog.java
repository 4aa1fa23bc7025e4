/*
 * Shows a non-cancelable update prompt built from the update model and starts the download service
 * with the model's apk link. A must value of 1 makes the update forced: the negative button is
 * hidden, and on download the dialog stays open with its positive button relabelled and darkened.
 * For other values, tapping the positive button dismisses the dialog and shows a toast. The
 * downloading flag stops repeated taps from starting the service more than once.
 */
package app.update.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import host.app.main.R;
import host.app.main.service.QfqUpdateService;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.inner.entities.QfqUpdateInfoModel;

import app.ad.util.ToastUtil;

public class UpdateDialog extends Dialog {

    public Context context;
    public QfqUpdateInfoModel updateInfo;
    /**
     * Set only after startService returns without an exception, so a failed start leaves it false
     * and a later tap retries.
     */
    public boolean downloading = false;

    public UpdateDialog(Context context, QfqUpdateInfoModel info) {
        super(context, R.style.QfqDialogTranslucentTheme);
        // The back key and outside taps cannot cancel the dialog, leaving its buttons as the only
        // way to close it.
        this.setCancelable(false);
        this.context = context;
        this.updateInfo = info;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qfq_dialog_update);
        // Only a must value of 1 forces the update; 0 or any other value lets the user dismiss the
        // dialog.
        boolean mustUpdate = updateInfo.getMust() == 1;
        TextView titleTv = (TextView) findViewById(R.id.titleTv);
        TextView messageTv = (TextView) findViewById(R.id.messageTv);
        final Button positiveButton = (Button) findViewById(R.id.positiveButton);
        View negativeButton = findViewById(R.id.negativeButton);
        if(mustUpdate){
            negativeButton.setVisibility(View.GONE);
        }
        titleTv.setText("检测到新版本");
        messageTv.setText(updateInfo.getContent());
        positiveButton.setText("立即升级");

        positiveButton.setOnClickListener(v -> startDownload(mustUpdate, positiveButton, v));
        negativeButton.setOnClickListener(v -> {
            exitOrDismiss(mustUpdate, v);
        });
    }

    /**
     * 判断按钮的作用是退出应用还是隐藏对话框
     */
    private void exitOrDismiss(boolean mustUpdate, View v) {
        if(!mustUpdate) {
            this.dismiss();
        }else{
            // In a forced update the dialog is not dismissed; an EXIT_APP broadcast is sent
            // instead.
            getContext().sendBroadcast(new Intent("EXIT_APP"));
        }
    }

    private void startDownload(boolean mustUpdate, Button positiveButton, View v) {
        // An optional update closes the dialog before the download starts. A forced one keeps it
        // showing so the button can report that downloading is under way.
        if(!mustUpdate){
            this.dismiss();
        }
        if(!downloading) {
            try {
                Intent intent = new Intent(context, QfqUpdateService.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                String url = updateInfo.getApk();
                // The apk link travels to the service in the appurl extra.
                intent.putExtra("appurl", url);
                context.startService(intent);
                if(mustUpdate){
                    positiveButton.setText("正在下载更新...");
                    positiveButton.setBackgroundResource(R.drawable.qfq_btn_app_upgrade_dark);
                }else{
                    ToastUtil.showAtBottom(getContext(), "正在下载...");
                }
                downloading = true;
            }catch (Exception e){
                Log.e("iws", e.getMessage());
            }
        }
    }

}
