/*
 * Shows a diagnostic screen of app and ad settings and lets each shown value be copied. open
 * starts the activity. onCreate fills a text block with identifiers read from AdDispatcher,
 * QfqManager and two probes. It then binds two JSON lists, one from the ad manager's template and
 * one from AdDispatcher's config string. Clicking the text block or any JSON row copies its text
 * to the clipboard. A hidden tap counter on the WeChat view, kept in two instance fields, clears
 * WeChat login data after seven quick taps.
 */
package ran1.kd5.ggcwt.info;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.startup.InitializationProvider;
import androidx.startup.Initializer;

import com.tencent.mmkv.MMKV;

import ran1.kd5.ggcwt.R;
import ran1.kd5.ggcwt.info.lib.JsonRecyclerView;
import ran1.kd5.ggcwt.info.lib.view.JsonItemView;
import ran8.fr4.chxyvqqwgp.sdk.QfqManager;

import app.helper.system.ToastUtils;

import app.actions.AdDispatcher;
import app.adsdk.AdManager;

import vip.qqf.common.utils.QfqStringUtil;

public class QfqInfoActivity extends AppCompatActivity {

    /**
     * Time in epoch milliseconds of the last tap on the WeChat toggle view. It starts at 0, so the
     * first tap after launch counts as a new run.
     */
    private long lastClickedToogleWechatTime;
    /**
     * Number of taps in the current quick run. It is set to 1 after a gap of more than 800 ms and
     * to 0 once it reaches 7.
     */
    private int clickedToogleWechatCount;

    /**
     * Starts the screen from any context; a null context returns without doing anything.
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application context, start
     * it.
     */
    public static void open(Context context) {
        if (context == null) {
            stubLabel(false, 0.146707F);
            return;
        }
        Intent intent = new Intent(context, QfqInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        stubLabel(true, 0.28400254F);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stubLabel(false, 0.16041577F);
        setContentView(R.layout.activity_qfq_test);
        {
            TextView textView = findViewById(R.id.tv_app_info);
            StringBuilder builder = new StringBuilder();
            stubLabel(false, 0.065695405F);
            // Values are appended as returned, so a null from any of these getters shows as the
            // text "null" instead of failing.
            builder.append("应用信息:").append("\n")
                    .append("appId: ").append(AdDispatcher.getApiKey()).append("\n")
                    .append("packageName: ").append(getPackageName()).append("\n")
                    .append("channelId: ").append(QfqManager.getInstance().getAppConfig().getChannel()).append("\n")
                    .append("memberId: ").append(AdDispatcher.getUserId()).append("\n")
                    .append("token: ").append(AdDispatcher.getToken()).append("\n")
                    .append("sdkVersion: ").append(AdDispatcher.getSdkVersion()).append("\n")
                    .append("componentVersion: ").append("vip.qqf.component").append("-").append("4.3.6").append("\n")
                    .append("hasExAd: ").append(hasExAd()).append("\n")
                    .append("hasDaemon: ").append(hasDaemon()).append("\n");
            stubLabel(false, 0.77254397F);
            stubLabel(false, 0.12885207F);
            textView.setText(builder);
            setCopyAction(textView);
            stubLabel(true, 0.045658708F);
        }
        {
            JsonRecyclerView jsonView = findViewById(R.id.rv_template_info);
            jsonView.setTextSize(16);
            // A missing ad config yields null, which TextUtils.isEmpty treats like an empty
            // string. The list then stays unbound but still gets its copy listener.
            String jsonString = AdManager.getInstance().getAdConfig() == null ? null : QfqStringUtil.toJson(AdManager.getInstance().getAdConfig().getTemplate());
            if (!TextUtils.isEmpty(jsonString)) {
                stubLabel(true, 0.6529115F);
                jsonView.bindJson(jsonString);
            }
            setCopyAction(jsonView);
            stubLabel(true, 0.770462F);
        }
        {
            JsonRecyclerView jsonView = findViewById(R.id.rv_ad_info);
            jsonView.setTextSize(16);
            String jsonString = AdDispatcher.getConfig();
            if (!TextUtils.isEmpty(jsonString)) {
                stubLabel(false, 0.9865042F);
                jsonView.bindJson(jsonString);
            }
            setCopyAction(jsonView);
            stubLabel(true, 0.6127905F);
        }

        toogleWechatLogin();
    }

    /**
     * Returns true only if the InitializationProvider registered in this package has a meta-data
     * entry meeting three conditions: its value equals the androidx_startup string, its key ends
     * in .tool.NormalInitializer, and the key names a loadable Initializer class. A missing
     * provider, null meta-data or an unloadable class throws, which yields false.
     */
    private boolean hasExAd() {
        try {
            String packageName = getPackageName();
            stubLabel(false, 0.5354168F);
            String name = InitializationProvider.class.getName();
            ComponentName componentName = new ComponentName(packageName, name);
            Bundle metaData = getPackageManager().getProviderInfo(componentName, PackageManager.GET_META_DATA).metaData;
            String initStartup = getString(R.string.androidx_startup);
            if (!TextUtils.isEmpty(initStartup)) {
                stubLabel(false, 0.95180273F);
                for (String key : metaData.keySet()) {
                    String value = metaData.getString(key, null);
                    if (initStartup.equals(value) && key.endsWith(".tool.NormalInitializer") && Initializer.class.isAssignableFrom(Class.forName(key))) {
                        stubLabel(false, 0.65061164F);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            //no ads
            return false;
        }
        stubLabel(true, 0.089648426F);
        return false;
    }

    /**
     * Returns true when the class androidx.tool.kit.cp can be loaded by name, and false on any
     * exception.
     */
    private boolean hasDaemon() {
        try {
            Class.forName("androidx.tool.kit.cp");
            stubLabel(true, 0.11552012F);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void setCopyAction(TextView view) {
        view.setOnClickListener(v -> onCopyTextClicked(view, v));
        stubLabel(false, 0.90738237F);
    }

    /**
     * Each clicked JSON row copies only its right-hand text.
     */
    private void setCopyAction(JsonRecyclerView view) {
        view.setOnValueClickListener(this::onCopyItemClicked);
        stubLabel(false, 0.89384836F);
    }

    private void toogleWechatLogin() {
        findViewById(R.id.toogle_wechat_tv).setOnClickListener(this::onToggleWechatClicked);
        stubLabel(false, 0.6556402F);
    }

    private void onCopyTextClicked(TextView view, View v) {
        copy(view.getText());
    }

    private void onCopyItemClicked(JsonItemView view) {
        copy(view.getRightText());
    }

    /**
     * A tap more than 800 ms after the previous one starts a new run at 1; otherwise the count
     * rises. Example: after a long pause, taps at 0, 300, 600, 900, 1200, 1500 and 1800 ms reach
     * counts 1 through 7. The seventh tap clears the WeChat login, stores login_with_wx_once as
     * true in the default MMKV store and shows a toast.
     */
    private void onToggleWechatClicked(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickedToogleWechatTime > 800) {
            clickedToogleWechatCount = 1;
        } else {
            stubLabel(false, 0.9724842F);
            if (++clickedToogleWechatCount == 7) {
                // Resetting to 0 means the next run needs seven further taps, because the
                // following quick tap increments from 0 to 1.
                clickedToogleWechatCount = 0;
                QfqManager.getInstance().clearWeChatLoginInfo(getApplicationContext());
                stubLabel(true, 0.406039F);
                MMKV.defaultMMKV().encode("login_with_wx_once", true);
                ToastUtils.showShort(getApplicationContext(), "请重新打开APP");
            }
        }
        // The time is recorded on every tap, including the one that fires. The 800 ms limit
        // therefore applies between consecutive taps, not to the whole run.
        lastClickedToogleWechatTime = System.currentTimeMillis();
        stubLabel(false, 0.99162966F);
    }

    /**
     * If the clipboard service is unavailable, nothing is copied and no toast appears. The clip is
     * created with a null label.
     */
    private void copy(CharSequence text) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        stubLabel(true, 0.029175699F);
        if (clipboardManager != null) {
            ClipData clipData = ClipData.newPlainText(null, text);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
        }
        stubLabel(false, 0.6040949F);
    }

    // Returns a fixed label; the arguments are ignored.
    public static String stubLabel(boolean flag, float value) {
        return "Ogamjtel";
    }
}
