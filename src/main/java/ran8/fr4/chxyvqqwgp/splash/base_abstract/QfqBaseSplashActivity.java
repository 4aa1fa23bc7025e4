/*
 * Runs a splash screen that asks once for storage and phone-state permissions, starts SDK
 * initialization, shows a timed progress bar with status text, and loads a splash ad that finishes
 * the activity when it ends. onCreate calls initSplash only after the privacy screen has been
 * shown, and a permission request detours through the system dialog before its result re-enters
 * initSplash(false). The SDK callback registered with QfqManager either starts the ad load or
 * restores the WeChat login button. The animator's end listener turns a timeout into a login or
 * load error that the user can tap to retry, and subclasses react through three abstract hooks.
 */
package ran8.fr4.chxyvqqwgp.splash.base_abstract;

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
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import ran8.fr4.chxyvqqwgp.R;
import ran8.fr4.chxyvqqwgp.sdk.QfqManager;
import appshell.client.main.splash.QfqPrivacyActivity;
import ran1.kd5.ggcwt.splash.QfqSplashConfig;
import ran1.kd5.ggcwt.splash.QfqSplashManager;

import app.config.ConfigListener;
import sdk.core.common.system.SdkInitHelper;
import core.base.common.helper.ActivityInitializer;
import app.helper.system.LimitWindowStats;
import app.helper.system.ToastUtils;
import app.helper.system.AppInfoUtils;
import core.base.common.wechat.WechatBindChecker;
import app.ad.callback.AdCallback;

import app.AdBase;

import app.actions.ServiceLocator;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.AnimationUtil;
import vip.qqf.common.utils.QfqPreferencesUtil;

/**
 * Subclasses may override the layout id and view lookup, but the progress views found in
 * initLayoutView must exist, because the progress and error methods use them without null checks.
 */
public abstract class QfqBaseSplashActivity extends AppCompatActivity {

    public final String TAG = "QfqSplashActivity";

    public ViewGroup mAdContainer;
    private ProgressBar pbSplash;
    private TextView tvStatus;
    /**
     * Replaced on every startProgressAnimation call, and the previous instance is cancelled first.
     */
    public ValueAnimator progressAnim;
    /**
     * Taken from the intent's "code" extra, defaulting to "splash"; only that value starts the
     * progress bar in initSplash and keeps the ad container's padding.
     */
    public String mSplashCode;
    /**
     * Set to true only on a successful SDK callback; the animator end listener reads it to decide
     * whether a finished countdown is a load failure.
     */
    private boolean isSdkInitSuccess;
    /**
     * Registered with QfqManager once per activity instance; the null check in initSplash keeps
     * retries from adding it again.
     */
    private ConfigListener mCallback;

    private static final String REQUESTED_PERMISSION_KEY = "REQUESTED_PERMISSION";
    /**
     * Request code for the runtime permission dialog; onActivityResult compares the same value 70
     * for the privacy result.
     */
    private static final int PERMISSION_REQ_CODE = 70;
    /**
     * Lets the end listener tell a cancelled countdown from one that ran out, since cancelling an
     * Animator also fires onAnimationEnd.
     */
    private boolean isCancel;

    /**
     * Static, so it is shared by all instances: true from onCreate until onDestroy.
     */
    public static boolean isOnCreate;

    private ImageView btnWxLogin;
    private View llProgressContainer;
    /**
     * When positive, initSplash reinitializes through initSdkWithConfig and the progress text
     * shows this count.
     */
    private int reloadSplashTimes;
    /**
     * Set by a retry tap and consumed by the next initSplash, so only that call takes the
     * reinitialize path.
     */
    private boolean retryInit;

    public int getContentLayoutId() {
        return R.layout.activity_qfq_splash;
    }

    public void initLayoutView() {
        mAdContainer = findViewById(R.id.splash_container);
        llProgressContainer = findViewById(R.id.ll_progress_container);
        pbSplash = findViewById(R.id.pb_splash);
        tvStatus = findViewById(R.id.tv_status);

        initWechatLoginView();
    }

    private void initWechatLoginView() {

        btnWxLogin = findViewById(R.id.btn_wx_login);
        if (btnWxLogin != null) {
            btnWxLogin.setOnClickListener(this::onWechatLoginClick);
        }

        // One-shot MMKV flag: when set, it switches the app config to WeChat login and is removed,
        // so it affects a single launch.
        if (MMKV.defaultMMKV().decodeBool("login_with_wx_once")) {

            QfqManager.getInstance().getAppConfig().setWechatLogin(true);
            MMKV.defaultMMKV().remove("login_with_wx_once");
        }

        // Full-screen mode clears the padding on the top image and the ad container.
        if (QfqManager.getInstance().getAppConfig().isFullScreen()) {
            findViewById(R.id.iv_splash_top).setPadding(0, 0, 0, 0);
            findViewById(R.id.splash_container).setPadding(0, 0, 0, 0);
        }
    }

    private void onWechatLoginClick(View view) {
        // Step 2 is set further down on a tap, so this guard ignores repeated taps while a login
        // is under way.
        if(QfqManager.getInstance().getLoginStep() == 2){
            return;
        }

        QfqStatistics.create("wechatLogin").params("login_state", "登陆点击")
                .send();

        // The step is set before the checks, and the missing-APPID and no-binding branches call
        // markLoginFailed.
        QfqManager.getInstance().setLoginStep((byte) 2);

        if (TextUtils.isEmpty(QfqManager.getInstance().getWeChatAppId(getApplicationContext()))) {
            QfqManager.getInstance().markLoginFailed();
            ToastUtils.showShort(getApplicationContext(), "请联系客服绑定微信APPId");
            QfqStatistics.create("wechatLogin").params("login_state", "登陆取消,缺少APPID")
                    .send();
            return;
        }

        if (WechatBindChecker.getBindInfo(getApplicationContext(), QfqManager.getInstance().getWeChatAppId(getApplicationContext())) == null) {
            QfqManager.getInstance().markLoginFailed();
            QfqStatistics.create("wechatLogin").params("login_state", "登陆取消,没有微信")
                    .send();
            return;
        }

        if (QfqPreferencesUtil.getBoolean(getApplicationContext(), "logout_close_account", false)) {
            ToastUtils.showShort(getApplicationContext(), getResources().getString(R.string.qfq_logout));
            QfqStatistics.create("wechatLogin").params("login_state", "登陆取消,账户已注销")
                    .send();
            return;
        }

        // Past every check, the button is hidden and the binding saved; the progress bar starts
        // only if no countdown is running, so an active timer is not restarted.
        btnWxLogin.setVisibility(View.GONE);
        WechatBindChecker.saveBind(getApplicationContext(), QfqManager.getInstance().getWeChatAppId(getApplicationContext()));
        if (null == progressAnim || !progressAnim.isRunning()) {
            startProgressAnimation();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        ActivityInitializer.init(this);

        super.onCreate(savedInstanceState);

        isOnCreate = true;

        setContentView(getContentLayoutId());
        QfqStatistics.create("app_init_w").params("init_state_w", "启动页展示")
                .send();
        initLayoutView();

        // A missing intent or empty extra leaves the code at "splash".
        mSplashCode = getIntent() != null ? getIntent().getStringExtra("code") : null;
        if (TextUtils.isEmpty(mSplashCode)) {
            mSplashCode = "splash";
        }

        // Otherwise nothing starts here; a privacy result arriving in onActivityResult leads to
        // onConsentToPrivacyAgreement instead.
        if (QfqPrivacyActivity.hasShow(this)) {
            initSplash(true);
        }
    }

    /**
     * With checkPermission true this may return early to ask for permissions. Both permission
     * paths call back with false, so the check runs once before the SDK start.
     */
    public void initSplash(boolean checkPermission) {
        if (checkPermission) {
            String[] permissions = checkPermission();
            if (permissions != null) {
                String msg = "initSplash[permissions=" + Arrays.toString(permissions) + "]";
                // A true result opens the system dialog; a false one records the key and continues
                // without prompting.
                AdBase.checkPermissionRequestState(results -> handlePermissionState(permissions, results));
                return;
            }
        }

        // Only the default "splash" code shows the countdown here; other codes rely on the ad
        // container.
        if("splash".equals(mSplashCode)) {
            startProgressAnimation();
        }
        //设置sdk初始化的回掉
        if (null == mCallback) {
            mCallback = this::handleSdkInitResult;
            QfqManager.getInstance().addCallback(mCallback);
        }

        // Example: after a timeout tap, retryInit is true, so initSdkWithConfig runs and the flag
        // clears; later calls take the startSdk path unless a login is in progress.
        if (retryInit || reloadSplashTimes > 0) {
            retryInit = false;
            QfqManager.getInstance().initSdkWithConfig(getApplication());
        } else {
            if (!QfqManager.getInstance().isLoginInProgress()) {
                QfqManager.getInstance().startSdk(this);
            }
        }
        // Called on every pass that gets this far, including retries.
        onInitSplash();
    }

    public abstract void onInitSplash();

    private void handlePermissionState(String[] permissions, boolean checkPermissionRequestState) {
        String msg = "checkPermissionRequestState:" + checkPermissionRequestState;

        if (checkPermissionRequestState) {
            //申请权限
            boolean sendLimitWindowShown = false;
            // The storage statistic is sent once even when both read and write are requested; the
            // phone-state statistic is sent each time that permission appears.
            for (String permission : permissions) {
                if (!sendLimitWindowShown && (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission) || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission))) {
                    LimitWindowStats.sendLimitWindowShown("存储权限");
                    sendLimitWindowShown = true;
                }

                if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
                    LimitWindowStats.sendLimitWindowShown("读手机信息权限");
                }
            }

            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQ_CODE);
        } else {
            // Storing the key makes checkPermission return null on later launches, so the user is
            // not prompted.
            MMKV.defaultMMKV().encode(REQUESTED_PERMISSION_KEY, true);
            initSplash(false);
        }
    }


    /**
     * Success records the flag, starts the ad load and binds the share code. Failure changes only
     * the login button, and only if the layout has one. onSdkInitResult is called in both cases.
     */
    private void handleSdkInitResult(boolean success) {
        if (success) {
            isSdkInitSuccess = true;
            startSplash();
            QfqManager.getInstance().bindShareCode(getApplicationContext());
        } else {
            if (null != btnWxLogin) {

                // During a WeChat login the countdown stops and the button returns for another
                // try; otherwise the button stays hidden.
                if (QfqManager.getInstance().isLoginInProgress()) {
                    stopProgressAnimation();
                    // wechatLoginError repeats this step-3 check, so the outer test only skips the
                    // call.
                    if (3 == QfqManager.getInstance().getLoginStep()) {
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

    public abstract void onSdkInitResult(boolean success);

    private void startSplash() {
        // Non-default codes lose container padding and pass true as loadSplash's last argument.
        if (!"splash".equals(mSplashCode)) {
            mAdContainer.setPadding(0, 0, 0, 0);
        }

        QfqSplashManager.getInstance().setAdCallback(new AdCallback() {
            @Override
            public void onAdShow(String adPk) {
                // Hiding the progress cancels the animator, which sets isCancel, so the end
                // listener does not report a load error once an ad is shown.
                stopProgressAnimation();
            }

            @Override
            public void onAdFinished(int adType) {
                // The activity closes with a fade when the ad finishes.
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
        QfqSplashManager.getInstance().loadSplash(this, mAdContainer, mSplashCode, !"splash".equals(mSplashCode));
    }

    private void exitApp() {
        // Broadcasts "EXIT_APP" before finishing this activity.
        sendBroadcast(new Intent("EXIT_APP"));
        finish();
    }

    private void startProgressAnimation() {
        if (null != progressAnim) {
            // Cancelling the old animator fires its end listener with isCancel true, so only the
            // login branch there can react, and wechatLoginError exits unless the step is 3.
            progressAnim.cancel();
            progressAnim = null;
        }
        // The animation runs from 1 to 99, so the bar reaches 100 only through wechatLoginError.
        progressAnim = ValueAnimator.ofInt(1, 99);
        QfqSplashConfig splashConfig = QfqSplashManager.getInstance().getSplashConfig();
        // Made visible again because stopProgressAnimation hides the container.
        llProgressContainer.setVisibility(View.VISIBLE);
        progressAnim.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            pbSplash.setProgress(value);
            String tipsStyle;
            // Text precedence: WeChat login first, then retry count, then normal loading.
            if (QfqManager.getInstance().isLoginInProgress()) {
                tipsStyle = String.format("微信登录中…%d%%", value);
            } else if (reloadSplashTimes > 0) {
                // Configured tips are format strings; a malformed one throws and falls back to the
                // default. Example: retry 2 at value 40 shows the default retry text with 2 and
                // 40%.
                try {
                    tipsStyle = String.format(Locale.getDefault(),
                            TextUtils.isEmpty(splashConfig.getReloadSplashTips()) ? "正在重试加载第%d次…%d%%" : splashConfig.getReloadSplashTips(), reloadSplashTimes, value);
                } catch (Exception e) {
                    tipsStyle = String.format(Locale.getDefault(), "正在重试加载第%d次…%d%%", reloadSplashTimes, value);
                }
            } else {
                try {
                    tipsStyle = String.format(Locale.getDefault(),
                            TextUtils.isEmpty(splashConfig.getLoadSplashTips()) ? "正在加载资源…%d%%" : splashConfig.getLoadSplashTips(), value);
                } catch (Exception e) {
                    tipsStyle = String.format(Locale.getDefault(), "正在加载资源…%d%%", value);
                }
            }
            tvStatus.setText(tipsStyle);
        });

        progressAnim.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationCancel(Animator animation) {
                isCancel = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Also fires after a cancel. Example: with the default 15000 ms and no successful
                // SDK callback, a natural end reaches sdkInitError.
                if (QfqManager.getInstance().isLoginInProgress()) {
                    wechatLoginError();
                } else if (!isCancel && !isSdkInitSuccess) {
                    sdkInitError();
                }
            }
        });
        progressAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        // A configured timeout above zero sets the length; otherwise 15000 ms.
        progressAnim.setDuration(null != splashConfig && splashConfig.getLoadSplashTimeout() > 0 ? splashConfig.getLoadSplashTimeout() : 15000);
        AnimationUtil.fixDurationScale();
        progressAnim.start();
        // Reset after start, so the true value left by cancelling the previous animator does not
        // carry into this one.
        isCancel = false;
    }

    private void wechatLoginError() {
        // Only login step 3 shows the error; other steps leave the countdown untouched.
        if(QfqManager.getInstance().getLoginStep() !=  3){
            return;
        }

        if (null != progressAnim && progressAnim.isRunning()) {
            progressAnim.cancel();
        }
        // Sets the bar to 100 and shows a retry message, but attaches no click listener here.
        pbSplash.setProgress(100);

        tvStatus.setText("微信登录失败, 点击重试");
    }

    /**
     * Stops the countdown, shows the configured error tip or the default, and makes the progress
     * area tappable for a retry.
     */
    private void sdkInitError() {
        if (null != progressAnim && progressAnim.isRunning()) {
            progressAnim.cancel();
        }
        QfqSplashConfig splashConfig = QfqSplashManager.getInstance().getSplashConfig();
        String tips = splashConfig != null ? splashConfig.getLoadSplashErrorTips() : null;

        if (TextUtils.isEmpty(tips)) {
            tips = "加载失败，点击重试";
        }
        tvStatus.setText(tips);
        llProgressContainer.setOnClickListener(this::onRetryClick);
    }

    private void stopProgressAnimation() {
        if (null != progressAnim && progressAnim.isRunning()) {
            progressAnim.cancel();
        }
        // Hides the container even when no animator exists.
        llProgressContainer.setVisibility(View.GONE);
    }

    private void onRetryClick(View view) {
        // Clearing the listener first keeps a double tap from starting two retries.
        llProgressContainer.setOnClickListener(null);

        retryInit = true;
        // The permission check in initSplash returns null here once the requested key is stored,
        // so the retry goes straight to SDK init.
        initSplash(true);
    }

    @Override
    public void onDestroy() {
        isOnCreate = false;
        // Cancels a running countdown so its listener does not update views of a destroyed
        // activity.
        stopProgressAnimation();
        super.onDestroy();
    }

    private String[] checkPermission() {
        boolean mark = MMKV.defaultMMKV().decodeBool(REQUESTED_PERMISSION_KEY);
        // Once any request has been made or skipped, no further prompts are built.
        if (mark) {
            return null;
        }

        List<String> request = new ArrayList<>();


        // The read and write storage permissions are always requested together when either one
        // needs asking.
        if (shouldRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            request.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            request.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        } else if (shouldRequestPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            request.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            request.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        // Phone-state is skipped on prerelease OS builds.
        if (!AppInfoUtils.isPrereleaseOs() && shouldRequestPermission(Manifest.permission.READ_PHONE_STATE)) {
            request.add(Manifest.permission.READ_PHONE_STATE);
        }

        // An empty list returns null, which lets initSplash continue without asking.
        return request.isEmpty() ? null : request.toArray(new String[0]);

    }

    @Override
    public void onBackPressed() {

        // The back button is ignored here, and onKeyDown also consumes the back key.
        return;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String msg = "onActivityResult[requestCode=" + requestCode + ", resultCode=" + resultCode + "]";
        // Request code 70 here carries the privacy screen's result: 0 exits the app, RESULT_OK
        // runs the agreement helper and the subclass hook.
        if (requestCode == 70) {
            if (resultCode == 0) {
                exitApp();
            } else {
                if (resultCode == RESULT_OK) {
                    SdkInitHelper.onPrivacyAgreed(getApplication());
                    onConsentToPrivacyAgreement();
                }
            }
        }
    }

    public abstract void onConsentToPrivacyAgreement();

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQ_CODE) {

            // The key is stored before anything else, so even an interrupted request is not
            // repeated on a later launch.
            MMKV.defaultMMKV().encode(REQUESTED_PERMISSION_KEY, true);
            if (permissions.length == 0) {
                // An empty result, as after an interrupted dialog, returns without calling
                // initSplash.
                return;
            }
            boolean record = false;
            // The first loop stores "asked before" markers for shouldRequestPermission and sends
            // one agree statistic per permission group.
            for (int i = 0; i < permissions.length; i++) {
                boolean agreed = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                if (Manifest.permission.READ_PHONE_STATE.equals(permissions[i])) {
                    QfqPreferencesUtil.putBoolean(this, "request_phone_permission", true);
                    LimitWindowStats.sendLimitWindowAgree("读手机信息权限", agreed);
                }

                if (!record && (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i]) || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissions[i]))) {
                    QfqPreferencesUtil.putBoolean(this, "request_storage_permission", true);
                    LimitWindowStats.sendLimitWindowAgree("存储权限", agreed);
                    record = true;
                }
            }

            // The second loop reports only denials to the API service; granted permissions leave
            // its flags as they were.
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission) && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    ServiceLocator.getApiService().setStorageDenied(true);
                }
                if (Manifest.permission.READ_PHONE_STATE.equals(permission) && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    ServiceLocator.getApiService().setPhoneStateDenied(true);
                }
            }

            // Initialization continues whatever the user chose.
            initSplash(false);
        }
    }


    /**
     * After an earlier request, a false rationale (as Android reports after a denial with "don't
     * ask again") stops further prompts; otherwise the result depends only on whether the
     * permission is granted.
     */
    private boolean shouldRequestPermission(String permission) {
        String marker = Manifest.permission.READ_PHONE_STATE.equals(permission) ? "request_phone_permission" : "request_storage_permission";
        if (QfqPreferencesUtil.getBoolean(this, marker, false)
                && !shouldShowRequestPermissionRationale(permission)
        ) {
            return false;
        }
        return checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED;
    }

}
