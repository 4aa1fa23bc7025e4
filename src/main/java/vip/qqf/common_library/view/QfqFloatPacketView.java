/*
 * A floating red-packet view that stays hidden until a chain of checks says to show it, then opens
 * a packet dialog on tap or on a phone shake. loadConfig starts the chain: the config callback
 * uses a cached withdraw list or fetches one, and checkAndShowPacket applies local checks and a
 * stored time gate before a GET request whose completion sets visibility and shake mode.
 * bindLifecycle ties accelerometer listening to resume and pause, so shake detection only works
 * after it is called. The dialogShowing flag blocks repeat opens until the dialog's close path
 * reloads the config and clears it.
 */
package vip.qqf.common_library.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.tencent.mmkv.MMKV;

import org.json.JSONException;
import org.json.JSONObject;

import app.component.base.ab.ABTestConfig;
import ran8.fr4.chxyvqqwgp.sdk.QfqManager;
import ran1.kd5.ggcwt.storage.QfqWithdrawListModel;
import ran8.fr4.chxyvqqwgp.util.QfqHttpUtil;

import app.reward.WithdrawRewardManager;

import ad.video.cache.AdCounterUtils;
import app.helper.system.ScreenStatusHelper;
import app.config2.AppConfigLoader;

import app.actions.ServiceLocator;
import ad.video.cache.DensityUtils;
import app.actions.AdDispatcher;

import vip.qqf.common_library.R;
import vip.qqf.common_library.reward.QfqFloatPackageDialog;

public class QfqFloatPacketView extends FrameLayout implements SensorEventListener {

    public LottieAnimationView shakeAnimationView;
    public LottieAnimationView closeAnimationView;
    public SensorManager sensorManager;
    public Sensor accelerometerSensor;

    /**
     * Set only in the request completion; onSensorChanged drops every event while this is false.
     */
    public boolean shakeEnabled;
    /**
     * Guard shared by showPacketDialog and both close paths; true from opening the dialog until
     * the reload after it closes.
     */
    public boolean dialogShowing;
    /**
     * Null until a response parses; it is kept across requests, so onComplete reads whatever value
     * was last parsed.
     */
    public Boolean showFloatPacket;

    public final QfqFloatLayout floatLayout;
    /**
     * Kept so bindLifecycle can remove the previous observer before adding a new one.
     */
    public LifecycleObserver lifecycleObserver;

    public QfqFloatPacketView(@NonNull Context context) {
        this(context, null);
    }

    public QfqFloatPacketView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QfqFloatPacketView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public QfqFloatPacketView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(context).inflate(R.layout.view_qfq_float_packet, this);

        // Added after inflation, so it is the last child and the FrameLayout draws it above the
        // inflated content.
        createCloseAnimationView();

        // Starts hidden; only a completed request with a true flag makes it visible.
        setVisibility(GONE);
        // A Z translation of 10 raises this view above siblings that have lower elevation.
        setTranslationZ(10.0F);

        floatLayout = findViewById(R.id.float_view);
        floatLayout.setOnClickListener(this::onFloatViewClick);

        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        // Looked up once here; listening is started and stopped in onLifecycleChanged.
        accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        ScreenStatusHelper.setupAccessibilityDelegate(findViewById(R.id.iv_float_view));
    }

    /**
     * 获取API基础URL
     * 根据AppConfig的isBetaEnv动态返回对应环境的地址
     *
     * @return API基础URL
     */
    private String getBaseUrl() {
        // The beta flag from the app config picks which host the float-packet request goes to.
        if (QfqManager.getInstance().getAppConfig().isBetaEnv()) {
            return "http://beta.service.example/";
        } else {
            return "https://service.example/";
        }
    }

    /**
     * Callback for fetchWithdrawList; a null model reaches checkAndShowPacket, which then hides
     * the view.
     */
    private void onWithdrawListLoaded(ABTestConfig config, QfqWithdrawListModel model) {
        checkAndShowPacket(config, model);
    }

    /**
     * Also called after the dialog closes, so the whole chain runs again to decide whether the
     * packet reappears.
     */
    public void loadConfig() {
        // 加载配置和数据
        AppConfigLoader.requestConfig(this::loadWithdrawList);
    }

    private void onFloatViewClick(View view) {
        showPacketDialog();
    }

    /**
     * Reuses the list already held by getWithdrawList and fetches only when that value is null.
     */
    private void loadWithdrawList(ABTestConfig config) {
        QfqWithdrawListModel model = WithdrawRewardManager.getWithdrawList().getValue();
        if (model == null) {
            WithdrawRewardManager.fetchWithdrawList((@Nullable QfqWithdrawListModel model1) -> onWithdrawListLoaded(config, model1));
        } else {
            checkAndShowPacket(config, model);
        }
    }

    public final void checkAndShowPacket(ABTestConfig config, QfqWithdrawListModel model) {
        // Every condition must hold, including a non-empty list and a positive todayVideoTime; any
        // failure hides the view without a request.
        if (config != null
                && config.isShowFloatPacket()
                && ServiceLocator.getApiService().isServiceReady()
                && model != null
                && model.list != null
                && !model.list.isEmpty()
                && model.todayVideoTime > 0
        ) {
            // MMKV returns 0 for a missing key, so the first check on a device always passes the
            // gate below.
            long lastShowTime = MMKV.defaultMMKV().decodeLong("REQUEST_SHOW_FLOAT_PACKET_TIME");
            long now = System.currentTimeMillis();
            // If the stored value is a future time, for example one set by a false response
            // earlier today, no request is sent and the view keeps its current visibility.
            if (now > lastShowTime) {
                // 可以去构建请求了
                QfqHttpUtil.forGet(getBaseUrl(), "api/hong-bao-withdraw/is-show-float-hong-bao")
                        .execute(new QfqHttpUtil.HttpCallback<JSONObject>(JSONObject.class) {
                            @Override
                            public void onSuccess(JSONObject result) {
                                super.onSuccess(result);
                                if (result != null) {
                                    try {
                                        // A missing or non-boolean key throws and leaves the
                                        // previously parsed value in place.
                                        showFloatPacket = result.getBoolean("isShowFloatHongBao");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }

                            }

                            @Override
                            public void onComplete(boolean fromNet) {
                                super.onComplete(fromNet);
                                // Null and false are treated alike: the view is hidden.
                                if (showFloatPacket != null && showFloatPacket) {
                                    setVisibility(VISIBLE);
                                    floatLayout.setVisibility(VISIBLE);

                                    // 判断是否使用摇一摇
                                    ImageView iv = findViewById(R.id.iv_float_view);
                                    ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
                                    // In review mode or when the ad switch is "0", the static
                                    // image is shown and shaking is disabled; otherwise the Lottie
                                    // animation replaces it.
                                    if (AdDispatcher.isReviewMode() || TextUtils.equals("0", AdDispatcher.getAdSwitch())) {
                                        // 暂停Lottie动画
                                        pauseShakeAnimation();
                                        shakeEnabled = false;
                                    } else {
                                        // 开始Lottie动画
                                        startShakeAnimation();
                                        shakeEnabled = true;
                                    }

                                    iv.setLayoutParams(layoutParams);
                                } else {
                                    setVisibility(GONE);
                                    // The gate is written only when the completion came from the
                                    // network, pushing the next request past the stored time.
                                    if (fromNet) {
                                        MMKV.defaultMMKV().encode("REQUEST_SHOW_FLOAT_PACKET_TIME", AdCounterUtils.getTomorrowMillis());
                                    }
                                }
                            }
                        });

            }
        } else {
            setVisibility(GONE);
        }
    }

    public final void createCloseAnimationView() {
        closeAnimationView = new LottieAnimationView(getContext());
        closeAnimationView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        );
        addView(closeAnimationView);
    }

    /**
     * Registers on resume and unregisters on pause so the sensor does not deliver events while the
     * page is paused.
     */
    private void onLifecycleChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (Lifecycle.Event.ON_RESUME == event) {
            sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_GAME);
        } else if (Lifecycle.Event.ON_PAUSE == event) {
            sensorManager.unregisterListener(this, accelerometerSensor);
        }
    }

    /**
     * 绑定到页面，生命周期与其绑定
     *
     * @param lifecycle lifecycle
     */
    public void bindLifecycle(Lifecycle lifecycle) {
        // Nothing is bound when the inflated layout has no float_view child.
        if (floatLayout != null) {
            floatLayout.bindLifecycle(lifecycle);
            if (lifecycle != null) {
                if (lifecycleObserver != null) {
                    lifecycle.removeObserver(lifecycleObserver);
                    lifecycleObserver = null;
                }

                // The observer is only added to the lifecycle passed here; the old one is removed
                // from that same lifecycle.
                lifecycleObserver = (LifecycleEventObserver) this::onLifecycleChanged;
                lifecycle.addObserver(lifecycleObserver);
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events are dropped while the view is hidden or the shake animation is not in use.
        if (getVisibility() == VISIBLE && shakeEnabled) {
            // 当摇一摇红包显示的时候触发
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];

                // 设定一个加速度阈值，检测是否发生摇晃
                float threshold = 8.0f;
                // All three axes must exceed 8 in magnitude: x=9.2, y=-8.5, z=10.1 opens the
                // dialog, while x=12, y=3, z=9.8 does not.
                if (Math.abs(x) > threshold && Math.abs(y) > threshold && Math.abs(z) > threshold) {
                    // 手机摇晃检测逻辑
                    showPacketDialog();
                }
            }
        }
    }

    /**
     * Accuracy changes are not used.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * 展示摇一摇动画
     * Start shake animation.
     */
    public final void startShakeAnimation() {
        // Created once with a 92 by 112 dp size and looping forever, then reused; later calls only
        // resume playback.
        if (shakeAnimationView == null) {
            shakeAnimationView = new LottieAnimationView(getContext());
            shakeAnimationView.setLayoutParams(new ViewGroup.LayoutParams(
                    DensityUtils.dp2px(getContext(), 92),
                    DensityUtils.dp2px(getContext(), 112))
            );
            shakeAnimationView.setRepeatCount(ValueAnimator.INFINITE);
            shakeAnimationView.setAnimation("shake_packet.json");
            shakeAnimationView.setImageAssetsFolder("lottie/images_shake_packet/");
            floatLayout.addView(shakeAnimationView);
        }
        shakeAnimationView.playAnimation();

        // 隐藏原来的背景
        findViewById(R.id.iv_float_view).setVisibility(GONE);
    }

    /**
     * A shake produces many sensor events in quick succession, and this guard lets only the first
     * one open a dialog.
     */
    public final void showPacketDialog() {
        if (dialogShowing) {
            return;
        }

        dialogShowing = true;
        // 隐藏悬浮图标
        floatLayout.setVisibility(GONE);
        // 展示弹窗
        QfqFloatPackageDialog.open(getContext(), this::onPacketDialogClosed);
    }

    /**
     * With an ad shown, the close animation runs and its end resets the flag; otherwise the config
     * reloads and the flag clears at once.
     */
    private void onPacketDialogClosed(boolean showAd) {
        if (showAd) {
            // 先播放关闭悬浮红包动画，动画结束后再重置 dialogShowing 的值
            playCloseAnimation();
        } else {
            // 直接重新加载并重置
            loadConfig();
            dialogShowing = false;
        }
    }

    public final void pauseShakeAnimation() {
        // Null when the shake animation was never started, so there is nothing to pause.
        if (shakeAnimationView != null) {
            shakeAnimationView.pauseAnimation();
        }

        // 显示原来的背景
        findViewById(R.id.iv_float_view).setVisibility(VISIBLE);
    }

    /**
     * The same close view is reused on every call, with its animation set again each time.
     */
    public final void playCloseAnimation() {
        closeAnimationView.setAnimation("close_float_packet.json");
        closeAnimationView.playAnimation();
        closeAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The listener removes itself, so listeners do not pile up across repeated closes.
                closeAnimationView.removeAnimatorListener(this);
                closeAnimationView.cancelAnimation();
                // Clears the last frame so the finished animation does not stay on screen.
                closeAnimationView.setImageDrawable(null);

                loadConfig();
                dialogShowing = false;
            }
        });
    }
}
