/*
 * Asks UpdateRegistry's template report to load an update model, then decides in the load callback
 * whether to show an "already latest" toast, an UpdateDialog, or nothing. The callback returns
 * early if the activity is null or finishing, so no UI is shown for a closed screen. Exceptions
 * thrown while calling load are printed and not rethrown.
 */
package app.update.checker.impl;

import android.app.Activity;
import android.text.TextUtils;

import app.ads2.UpdateRegistry;
import app.ad.util.AppUtils;
import app.ad.util.ToastUtil;
import app.update.checker.UpdateChecker;
import app.update.ui.UpdateDialog;

/**
 * 应用检查更新
 */
public class DefaultUpdateChecker implements UpdateChecker {

    @Override
    public void check(Activity activity, boolean showToastOnLatest) {
        try {
            UpdateRegistry.getTemplateReport()
                    .load(model -> {
                        if(activity == null || activity.isFinishing()){
                            return;
                        }
                        // A null model or one without an apk link counts as up to date. The toast
                        // appears only when the caller asked for it; otherwise control falls
                        // through to the checks below, which also show nothing.
                        if((model == null || TextUtils.isEmpty(model.getApk())) && showToastOnLatest){
                            ToastUtil.showShort(activity.getApplicationContext(), "当前已是最新版本" + AppUtils.getVersionName(activity.getApplicationContext()));
                            return;
                        }
                        // 有版本更新
                        if (model != null && model.getIgnore() != 1) {
                            // Reached only when the ignore flag is not 1. A non-empty apk link is
                            // still required before the dialog is built.
                            if (!TextUtils.isEmpty(model.getApk())) {
                                UpdateDialog dialog = new UpdateDialog(activity, model);
                                dialog.show();
                            }
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
