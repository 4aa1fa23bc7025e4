/*
 * Runs a splash screen that may first ask for storage and phone-state permissions, then starts SDK
 * setup while an animated percentage bar and status text fill the screen. The SDK result comes
 * back through a callback registered with QfqManager. On success a splash ad is loaded into
 * mAdContainer, and the activity finishes when the ad finishes. On failure or bar timeout the
 * status row turns into a tap-to-retry target. A WeChat login button can restart the same bar, and
 * subclasses supply onInitSplash, onSdkInitResult and onConsentToPrivacyAgreement.
 */
package ran1.kd5.ggcwt.splash.base_abstract;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ran1.kd5.ggcwt.R;
import ran1.kd5.ggcwt.sdk.QfqManager;
import appshell.client.main.splash.QfqPrivacyActivity;
import ran1.kd5.ggcwt.splash.QfqSplashConfig;
import ran1.kd5.ggcwt.splash.QfqSplashManager;

import app.ad.util.SplashAdLauncher;
import app.ad.util.StatusBarUtils;
import app.ad.util.LimitWindowStats;
import app.ad.util.ToastUtil;
import app.ad.util.AppUtils;
import adsdk.core.lib.splash.SplashAdCallback;
import adsdk.core.lib.init.AdSlotBase;
import adsdk.core.lib.wechat.ResolverUtil;

import app.ads2.UpdateRegistry;

import adplatform.core.lib.api.AdAdapterBase;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.AnimationUtil;
import vip.qqf.common.utils.QfqPreferencesUtil;

public abstract class QfqBaseSplashActivity extends AppCompatActivity {
    public final String TAG = "QfqSplashActivity";
    /**
     * MMKV flag recording that the permission flow has run once; once true, checkPermission
     * returns null and the prompt is not shown again.
     */
    private static final String REQUESTED_PERMISSION_KEY = "REQUESTED_PERMISSION";
    /**
     * Shared by the runtime permission request and the onActivityResult check.
     */
    private static final int PERMISSION_REQ_CODE = 70;
    /**
     * Static, so it is shared by all instances: true from onCreate until onDestroy.
     */
    public static boolean isOnCreate = false;
    public ViewGroup mAdContainer;
    /**
     * Taken from the "code" intent extra, defaulting to "splash"; only "splash" runs the progress
     * bar and keeps the ad container padding.
     */
    public String mSplashCode;
    /**
     * Set by the animator's cancel callback so that the end callback after a cancel does not
     * report an SDK error; reset to false after each start.
     */
    private boolean isCancel;
    private TextView tvStatus;
    private View llProgressContainer;
    private ProgressBar pbSplash;
    public ValueAnimator progressAnim;
    /**
     * Set by onRetryClick; like a positive reloadSplashTimes, it makes the next initSplash call
     * initLibrary again.
     */
    private boolean retryInit;
    private int reloadSplashTimes;
    private boolean isSdkInitSuccess = false;
    private ImageView btnWxLogin;
    /**
     * Registered with QfqManager only while null, so repeated initSplash calls on retry do not add
     * duplicate listeners.
     */
    private AdSlotBase mCallback;

    /**
     * Returns the permissions still to ask for, or null when the flow already ran or nothing is
     * missing. Read and write storage are added as a pair if either needs asking, and phone state
     * is skipped in preview builds. Example: write granted but read never asked gives both storage
     * entries.
     */
    private String[] checkPermission() {
        boolean flag = MMKV.defaultMMKV().decodeBool(REQUESTED_PERMISSION_KEY);
        if (flag) {
            return null;
        }
        List<String> permissions = new ArrayList<>();
        if (shouldRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                (shouldRequestPermission(Manifest.permission.READ_EXTERNAL_STORAGE))) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!AppUtils.isPreviewBuild() && shouldRequestPermission(Manifest.permission.READ_PHONE_STATE)) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        return permissions.isEmpty() ? null : permissions.toArray(new String[0]);
    }

    /**
     * needRequest comes from the async check in initSplash. False marks the flow done and goes
     * straight to init without prompting; passing false avoids re-entering the permission check.
     */
    private void checkPermissionRequestState(String[] permissions, boolean needRequest) {
        if (needRequest) {
            boolean storagePermissionRequest = false;
            // Storage is reported once even when both storage entries are present.
            for (String permission : permissions) {
                // 弹窗上报
                if (!storagePermissionRequest && (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission) ||
                        Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission))) {
                    LimitWindowStats.reportPopupShown("存储权限");
                    storagePermissionRequest = true;
                }
                if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
                    LimitWindowStats.reportPopupShown("读手机信息权限");
                }
            }

            // The answer arrives in onRequestPermissionsResult, which continues with
            // initSplash(false).
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQ_CODE);
        } else {
            MMKV.defaultMMKV().encode(REQUESTED_PERMISSION_KEY,true);
            initSplash(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The flag is stored before the empty check, so an interrupted request with no entries
        // returns without init and will not prompt again.
        if (requestCode == PERMISSION_REQ_CODE) {
            // 标识用户已经申请过权限
            MMKV.defaultMMKV().encode(REQUESTED_PERMISSION_KEY,true);
            if (permissions.length == 0) {
                return;
            }

            boolean storagePermissionRequested = false;

            // Stores the per-permission "asked" prefs that shouldRequestPermission reads, and
            // reports each grant result, counting storage once.
            for (int i = 0; i < permissions.length; i++) {
                boolean isGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED;

                // 弹窗上报
                if (Manifest.permission.READ_PHONE_STATE.equals(permissions[i])) {
                    QfqPreferencesUtil.putBoolean(this, "request_phone_permission", true);
                    LimitWindowStats.reportLimitWindow("读手机信息权限", isGranted);
                }
                if (!storagePermissionRequested && (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i]) ||
                        Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissions[i]))) {
                    QfqPreferencesUtil.putBoolean(this, "request_storage_permission", true);
                    storagePermissionRequested = true;
                    LimitWindowStats.reportLimitWindow("存储权限", isGranted);
                }
            }

            // Only write-storage and phone-state denials are recorded on the report; a
            // read-storage entry is not checked here.
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission) && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    UpdateRegistry.getDefaultReport().setStoragePermissionDenied(true);
                }
                if (Manifest.permission.READ_PHONE_STATE.equals(permission) && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    UpdateRegistry.getDefaultReport().setPhonePermissionDenied(true);
                }
            }

            initSplash(false);
        }
    }

    /**
     * True only when the permission is not granted and either it was never asked (pref false) or
     * the system says a rationale should be shown. Both storage permissions share one pref key.
     * Example: phone state denied with rationale false after asking gives false.
     */
    private boolean shouldRequestPermission(String permission) {
        String key = Manifest.permission.READ_PHONE_STATE.equals(permission)
                ? "request_phone_permission"
                : "request_storage_permission";
        return ((!QfqPreferencesUtil.getBoolean(this, key, false)) ||
                shouldShowRequestPermissionRationale(permission)) &&
                checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Empty body keeps back from closing the splash; onKeyDown also consumes the back key.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Overriding layouts must keep the ids looked up in initLayoutView.
     */
    public int getContentLayoutId() {
        return R.layout.activity_qfq_splash;
    }

    public void initLayoutView() {
        mAdContainer = (ViewGroup) this.findViewById(R.id.splash_container);
        llProgressContainer = findViewById(R.id.ll_progress_container);
        pbSplash = findViewById(R.id.pb_splash);
        tvStatus = findViewById(R.id.tv_status);
        initWechatLoginView();
    }

    private void initWechatLoginView() {
        btnWxLogin = findViewById(R.id.btn_wx_login);
        // The login button is optional in the layout, so every later use checks it for null.
        if (btnWxLogin != null) {
            btnWxLogin.setOnClickListener(this::onWeChatLoginClick);
        }
        //退出登录后, 需要自动登录
        boolean loginWithWxOnce = MMKV.defaultMMKV().decodeBool("login_with_wx_once");
        if (loginWithWxOnce) {
            QfqManager.getInstance().getConfig().setWxLoginOnce(true);
            MMKV.defaultMMKV().remove("login_with_wx_once");
        }
        boolean immersive = QfqManager.getInstance().getConfig().isImmersive();
        // The immersive branch does not null-check these views, so immersive layouts must contain
        // both.
        if (immersive) {
            View ivSplashTop = findViewById(R.id.iv_splash_top);
            View spContainer = findViewById(R.id.splash_container);
            ivSplashTop.setPadding(0, 0, 0, 0);
            spContainer.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * With fromCreate true it first checks permissions. If any are needed it returns, and the
     * permission answer re-enters with false so that the check is not repeated.
     */
    public void initSplash(boolean fromCreate) {
        if (fromCreate) {
            String[] permissions = checkPermission();
            if (permissions != null) {
                AdAdapterBase.requestPermissionsAsync(result -> {
                    checkPermissionRequestState(permissions, result);
                });
                return;
            }
        }
        if ("splash".equals(mSplashCode)) {
            startProgressAnimation();
        }
        if (mCallback == null) {
            mCallback = result -> {
                onSdkInitFinished(result);
            };
            QfqManager.getInstance().addCallback(mCallback);
        }
        // The retry path re-runs initLibrary; otherwise requestPermission is called only when the
        // login state is not valid.
        if (retryInit || reloadSplashTimes > 0) {
            retryInit = false;
            QfqManager.getInstance().initLibrary(getApplication());
        } else {
            if (!QfqManager.getInstance().isLoginStateValid()) {
                QfqManager.getInstance().requestPermission(this);
            }
        }
        // Reached on every pass that is not cut short for permissions, including retries.
        onInitSplash();
    }

    public abstract void onInitSplash();

    /**
     * 这个方法有多个可能调用的地方
     */
    private void startProgressAnimation() {
        // Cancelling the old animator fires its cancel and end callbacks. isCancel is then true,
        // so that end does not report an error.
        if (progressAnim != null) {
            progressAnim.cancel();
            progressAnim = null;
        }
        // The bar runs from 1 to 99 and never reaches 100 on its own; only wechatLoginError sets
        // 100.
        progressAnim = ValueAnimator.ofInt(1, 99);
        QfqSplashConfig splashConfig = QfqSplashManager.getInstance().getSplashConfig();
        llProgressContainer.setVisibility(View.VISIBLE);

        progressAnim.addUpdateListener((animator -> {
            updateProgress(splashConfig, animator);
        }));

        progressAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                QfqBaseSplashActivity.this.isCancel = true;
            }

            // ValueAnimator calls this on a natural end and after cancel. A valid login state
            // defers to wechatLoginError. Otherwise an error shows only on timeout: not cancelled
            // and no SDK success.
            @Override
            public void onAnimationEnd(Animator animation) {
                if (QfqManager.getInstance().isLoginStateValid()) {
                    wechatLoginError();
                    return;
                }
                if (!isCancel && !isSdkInitSuccess) {
                    sdkInitError();
                }

            }
        });
        progressAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        // Example: a timeout of 8000 gives an 8 s bar; no config or a value of 0 or less gives
        // 15000 ms.
        long delay = splashConfig != null && splashConfig.getLoadSplashTimeout() > 0 ? splashConfig.getLoadSplashTimeout() : 15000;
        progressAnim.setDuration(delay);
        AnimationUtil.fixDurationScale();
        progressAnim.start();
        // Must come after start() and after the old animator was cancelled, since that cancel set
        // the flag to true.
        isCancel = false;
    }

    /**
     * Text priority is a valid login state first, then a reload count, then the default. Config
     * tips are used as format patterns. A null config or a pattern that does not fit the arguments
     * throws, and the catch falls back to the built-in pattern. Example: reload 2 at value 40
     * gives the built-in reload text with 2 and 40%.
     */
    private void updateProgress(QfqSplashConfig splashConfig, ValueAnimator animator) {
        int value = (int) animator.getAnimatedValue();
        pbSplash.setProgress(value);
        String tips;
        if (QfqManager.getInstance().isLoginStateValid()) {
            tips = String.format("微信登录中…%d%%", value);
        } else if (reloadSplashTimes > 0) {
            try {
                tips = String.format(Locale.getDefault(), TextUtils.isEmpty(splashConfig.getReloadSplashTips()) ? "正在重试加载第%d次…%d%%" : splashConfig.getReloadSplashTips(), reloadSplashTimes, value);
            } catch (Exception e) {
                tips = String.format(Locale.getDefault(), "正在重试加载第%d次…%d%%", reloadSplashTimes, value);
            }
        } else {
            try {
                tips = String.format(Locale.getDefault(), TextUtils.isEmpty(splashConfig.getLoadSplashTips()) ? "正在加载资源…%d%%" : splashConfig.getLoadSplashTips(), value);
            } catch (Exception e) {
                tips = String.format(Locale.getDefault(), "正在加载资源…%d%%", value);

            }
        }
        tvStatus.setText(tips);
    }

    public abstract void onConsentToPrivacyAgreement();

    public abstract void onSdkInitResult(boolean success);

    /**
     * Success sets isSdkInitSuccess, which suppresses the timeout error, then loads the ad.
     * Failure only touches the login button when present: with a valid login state it stops the
     * bar and shows the button; otherwise it hides it. The subclass hook always runs last.
     */
    private void onSdkInitFinished(boolean success) {
        if (success) {
            isSdkInitSuccess = true;
            startSplash();
            QfqManager.getInstance().bindShareCode(getApplicationContext());
        } else {
            if (btnWxLogin != null) {
                if (QfqManager.getInstance().isLoginStateValid()) {
                    stopProgressAnimation();
                    if (3 == QfqManager.getInstance().getLoginState()) {
                        wechatLoginError();
                    }
                    btnWxLogin.setVisibility(View.VISIBLE);
                } else {
                    btnWxLogin.setVisibility(View.GONE);
                }
            }
        }
        onSdkInitResult(success);
    }

    /**
     * 微信登录失败时, 显示"重试"
     */
    private void wechatLoginError() {
        // Acts only for login state 3; other states leave the bar and text as they are.
        if (3 != QfqManager.getInstance().getLoginState()) {
            return;
        }
        if (progressAnim != null && progressAnim.isRunning()) {
            progressAnim.cancel();
        }
        // Sets 100 to show the bar stopped, since the animation caps at 99.
        pbSplash.setProgress(100);
        tvStatus.setText("微信登录失败, 点击重试");
    }

    private void sdkInitError() {
        if (progressAnim != null && progressAnim.isRunning()) {
            progressAnim.cancel();
        }
        QfqSplashConfig splashConfig = QfqSplashManager.getInstance().getSplashConfig();
        String loadSplashErrorTips = splashConfig != null ? splashConfig.getLoadSplashErrorTips() : null;
        String msg = TextUtils.isEmpty(loadSplashErrorTips) ? "加载失败，点击重试" : loadSplashErrorTips;
        tvStatus.setText(msg);
        // The whole progress row becomes the tap target for retry.
        llProgressContainer.setOnClickListener(this::onRetryClick);
    }

    private void onRetryClick(View view) {
        // The listener is cleared first so that a second tap cannot start a parallel retry.
        llProgressContainer.setOnClickListener(null);
        retryInit = true;
        // Passing true rechecks permissions, which usually returns null because the flow flag is
        // already stored.
        initSplash(true);
    }

    private void stopProgressAnimation() {
        if (progressAnim != null && progressAnim.isRunning()) {
            progressAnim.cancel();
        }
        // Also runs from onDestroy, so the bar is cancelled when the activity goes away.
        llProgressContainer.setVisibility(View.GONE);
    }

    private void startSplash() {

        // For non-"splash" codes the container loses its padding, and the last load argument is
        // true.
        if (!"splash".equals(mSplashCode)) {
            mAdContainer.setPadding(0, 0, 0, 0);
        }
        QfqSplashManager.getInstance().addListener(new SplashAdCallback() {

            @Override
            public void onAdShow(String caseId) {
                // Hides the bar once the ad is on screen.
                stopProgressAnimation();
            }

            @Override
            public void onAdFinished(int need_retry) {
                QfqBaseSplashActivity.this.finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }


        });

        QfqSplashManager.getInstance().loadSplashWithoutBackup(QfqBaseSplashActivity.this, mAdContainer,
                mSplashCode, !"splash".equals(mSplashCode));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reuses the permission request code. Cancel exits through a broadcast; OK finishes
        // consent setup and calls the subclass hook.
        if (requestCode == PERMISSION_REQ_CODE) {
            if (resultCode == RESULT_CANCELED) {
                exitApp();
            } else if (resultCode == RESULT_OK) {
                SplashAdLauncher.initAfterConsent(getApplication());
                onConsentToPrivacyAgreement();
            }
        }
    }

    private void exitApp() {
        // Sends the EXIT_APP broadcast, then finishes this activity.
        Intent intent = new Intent("EXIT_APP");
        sendBroadcast(intent);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The status bar is made transparent before super.onCreate and before the layout is set.
        StatusBarUtils.setTransparent(this);
        super.onCreate(savedInstanceState);
        isOnCreate = true;
        setContentView(getContentLayoutId());
        QfqStatistics.create("app_init_w")
                .params("init_state_w", "启动页展示")
                .send();
        initLayoutView();
        mSplashCode = getIntent() != null ? getIntent().getStringExtra("code") : null;
        if (TextUtils.isEmpty(mSplashCode)) {
            mSplashCode = "splash";
        }
        // When this is false nothing starts here; setup then depends on the consent path through
        // onActivityResult.
        if (QfqPrivacyActivity.hasShow(this)) {
            initSplash(true);
        }
    }

    @Override
    public void onDestroy() {
        isOnCreate = false;
        stopProgressAnimation();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes back, matching the empty onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * State 2 is set at the start of an attempt, so taps while it is 2 are ignored. A missing app
     * id or a null WeChat lookup marks the login failed. A closed account only shows a toast and
     * returns. Otherwise it hides the button, starts the login and starts the bar.
     */
    private void onWeChatLoginClick(View view) {
        int state = QfqManager.getInstance().getLoginState();
        if (state == 2) {
            return;
        }
        QfqStatistics.create("wechatLogin").params("login_state", "登陆点击").send();
        QfqManager.getInstance().setLoginState((byte) 2);
        if (TextUtils.isEmpty(QfqManager.getInstance().getWeChatAppId(getApplicationContext()))) {
            QfqManager.getInstance().markLoginFailed();
            ToastUtil.showShort(getApplicationContext(), "请联系客服绑定微信APPId");
            QfqStatistics.create("wechatLogin").params("login_state", "登陆取消,缺少APPID").send();
            return;
        }
        if (ResolverUtil.queryWeChatInfo(getApplicationContext(), QfqManager.getInstance().getWeChatAppId(getApplicationContext())) == null) {
            QfqManager.getInstance().markLoginFailed();
            QfqStatistics.create("wechatLogin").params("login_state", "登陆取消,没有微信").send();
            return;
        }
        boolean accClosed = QfqPreferencesUtil.getBoolean(getApplicationContext(), "logout_close_account", false);
        if (accClosed) {
            ToastUtil.showShort(getApplicationContext(), getResources().getString(R.string.qfq_logout));
            QfqStatistics.create("wechatLogin").params("login_state", "登陆取消,账户已注销").send();
            return;
        }
        btnWxLogin.setVisibility(View.GONE);
        ResolverUtil.startWeChatLogin(getApplicationContext(),
                QfqManager.getInstance().getWeChatAppId(getApplicationContext()));
        // Starts the bar only if it is not already running, so an in-progress bar is not
        // restarted.
        if (null == progressAnim || !progressAnim.isRunning()) {
            startProgressAnimation();
        }
    }
}
