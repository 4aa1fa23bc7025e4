/*
 * Keeps user-center state in one shared instance: the withdraw list with its ext balance data, the
 * menu entries, the home-ready flag and the home-settings controller. refreshWithdrawData fires
 * two independent requests, and both write into the object returned by getWithdrawModel before
 * republishing it. buildMenuItems assembles the menu from report and ad state. updateExt also
 * pushes coin and cash into AdAdapterBase. HomeSettingsController writes homeReadyLiveData through
 * getInstance.
 */
package app.home.user;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.List;

import org.json.JSONObject;

import reward.lib.core.R;
import ran1.kd5.ggcwt.storage.QfqBaseDataModel;
import ran1.kd5.ggcwt.storage.QfqExtModel;
import ran1.kd5.ggcwt.storage.QfqHomeSettingModel;
import ran1.kd5.ggcwt.storage.QfqWithdrawListModel;

import com.google.gson.reflect.TypeToken;

import app.ad.util.AppUtils;

import app.ads.AdAdapterBase;
import app.ads2.AdManager;
import app.ads2.AdDataSource;
import app.ads2.UpdateRegistry;

import vip.qqf.common.utils.QfqStringUtil;

public class WithdrawRepository {
    /**
     * Created eagerly at class load; getInstance always returns this object, though the public
     * constructor still allows others.
     */
    public static final WithdrawRepository INSTANCE = new WithdrawRepository();

    public static WithdrawRepository getInstance() {
        return INSTANCE;
    }

    public final MutableLiveData<QfqBaseDataModel<QfqWithdrawListModel>> withdrawListLiveData;
    public final MutableLiveData<List<UserMenuItem>> menuItemsLiveData;
    /**
     * Unlike the other LiveData fields, this one is not final. HomeSettingsController sets it to
     * TRUE once home setup finishes or fails.
     */
    public MutableLiveData<Boolean> homeReadyLiveData;
    /**
     * Assigned directly as a public field and read back through getMenuListener.
     */
    public MenuClickListener menuListener;
    public UserInfo userInfo;
    public final HomeSettingsController homeSettings;

    public WithdrawRepository() {
        withdrawListLiveData = new MutableLiveData<>();
        menuItemsLiveData = new MutableLiveData<>();
        homeReadyLiveData = new MutableLiveData<>();
        homeSettings = new HomeSettingsController();
    }

    public interface MenuClickListener {
        boolean onMenuClick(int position, UserMenuItem item);
    }

    public void observeWithdrawList(LifecycleOwner owner, Observer<? super QfqBaseDataModel<QfqWithdrawListModel>> observer) {
        withdrawListLiveData.observe(owner, observer);
    }

    /**
     * Never returns null. With no published value yet, it returns a new empty model that is not
     * stored, so changes to it count only once a caller publishes it, as refreshWithdrawData and
     * updateExt do.
     */
    public QfqBaseDataModel<QfqWithdrawListModel> getWithdrawModel() {
        QfqBaseDataModel<QfqWithdrawListModel> model = withdrawListLiveData.getValue();
        return (model == null) ? new QfqBaseDataModel<QfqWithdrawListModel>() : model;
    }

    public LiveData<QfqHomeSettingModel> getHomeSettingsLiveData() {
        return homeSettings.settingLiveData;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void postMenuItems(List<UserMenuItem> items) {
        // Null or empty lists are ignored, leaving the previous menu in place.
        if (items == null || items.isEmpty()) return;
        // setValue delivers at once on the main thread. postValue from other threads dispatches
        // later, and several posts before dispatch keep only the last.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            menuItemsLiveData.setValue(items);
        } else {
            menuItemsLiveData.postValue(items);
        }
    }

    public void refreshWithdrawData() {
        AdDataSource reporter = UpdateRegistry.getDefaultReport();
        
        // 请求数据
        reporter.requestAdData(null, "withdrawlist", null, new AdDataSource.AdDataSourceCallback() {
            @Override
            public void onResponse(JSONObject response) {

                // A null response or an error leaves the current list untouched; neither callback
                // acts on errors.
                if (response == null) {
                    return;
                }

                final QfqBaseDataModel<QfqWithdrawListModel> dataModel = QfqStringUtil.fromJson(
                        response.toString(),
                        new TypeToken<QfqBaseDataModel<QfqWithdrawListModel>>() {
                        }.getType());
                // Only the model part is copied into the current object, so an ext set earlier
                // survives. Example: ext arrives first with coin 100; the list response then
                // replaces model, and getCoin still returns 100.
                if (dataModel != null && dataModel.model != null) {
                    QfqBaseDataModel<QfqWithdrawListModel> m = getWithdrawModel();
                    m.model = dataModel.model;
                    // Unlike updateExt, this call does not check the looper, so it needs the
                    // response on the main thread.
                    withdrawListLiveData.setValue(m);
                }
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });

        // 请求 ext 数据
        reporter.requestAdData(null, "blank", null, new AdDataSource.AdDataSourceCallback() {
            @Override
            public void onResponse(JSONObject response) {
                // Parsed only when the response carries an ext object; anything else is dropped
                // silently.
                if (response == null || !response.has("ext")) {
                    return;
                }
                JSONObject extNode = response.optJSONObject("ext");
                if (extNode == null) {
                    return;
                }
                QfqExtModel ext = QfqStringUtil.fromJson(extNode.toString(), QfqExtModel.class);
                // A parse failure gives null, which updateExt ignores.
                updateExt(ext);
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }

    public void updateExt(QfqExtModel ext) {
        if (ext == null) {
            return;
        }
        // The same current object is mutated and republished, so its withdraw model part is kept.
        QfqBaseDataModel<QfqWithdrawListModel> model = getWithdrawModel();
        model.ext = ext; // 更新到主数据模型
        if (Looper.myLooper() == Looper.getMainLooper()) {
            withdrawListLiveData.setValue(model);
        } else {
            withdrawListLiveData.postValue(model);
        }
        // On every ext update, the balances are also copied into the AdAdapterBase singleton.
        AdAdapterBase.getInstance().setCoin(ext.getCoin());
        AdAdapterBase.getInstance().setCash(ext.getCash());
    }

    public void buildMenuItems(Context context) {
        java.util.List<UserMenuItem> items = new java.util.ArrayList<>();
        // 满足条件时展示个人资料和提现明细
        if(UpdateRegistry.getDefaultReport().hasTurn()) {
            // The personal info and withdraw detail entries appear only when the report source has
            // a turn, the same gate fetchHomeSettings checks.
            items.add(new UserMenuItem("个人资料", "person", R.drawable.user_coin_person,""));
            items.add(new UserMenuItem("提现明细", "withdraw", R.drawable.user_coin_withdraw, ""));
        }
        // These five entries are always added, so the list is never empty and postMenuItems always
        // publishes it; the total ranges from 5 to 8 entries.
        items.add(new UserMenuItem("隐私权限管理", "permission", R.drawable.user_permission,""));
        items.add(new UserMenuItem("意见反馈", "feedback", R.drawable.user_coin_feedback,""));
        items.add(new UserMenuItem("隐私政策", "privacy", R.drawable.user_coin_privacy,""));
        items.add(new UserMenuItem("用户协议", "agreement", R.drawable.user_coin_agreement,""));
        // Only this row carries a subtitle: V followed by the version name read from the
        // application context.
        items.add(new UserMenuItem("当前版本", "version", R.drawable.user_coin_version,"V"+AppUtils.getVersionName(context.getApplicationContext())));
        // The settings entry is added, always last, only once AdManager reports an ad loaded.
        if (AdManager.isAdLoaded()) {
            items.add(new UserMenuItem("功能设置", "settings", R.drawable.user_coin_settings,""));
        }

        postMenuItems(items);
    }

    /**
     * Returns 0 until an ext has been received; getCoin below uses the same fallback.
     */
    public double getCash() {
        QfqBaseDataModel<QfqWithdrawListModel> model = getWithdrawModel();
        QfqExtModel ext = model.ext;  // 从 model 的 ext 字段获取
        if (ext != null) {
            return ext.getCash();
        }
        return 0;
    }
    public int getCoin() {
        QfqBaseDataModel<QfqWithdrawListModel> model = getWithdrawModel();
        QfqExtModel ext = model.ext;  // 从 model 的 ext 字段获取
        if (ext != null) {
            return ext.getCoin();
        }
        return 0;
    }
    public LiveData<List<UserMenuItem>> getMenuItemsLiveData() { return menuItemsLiveData; }

    public LiveData<QfqBaseDataModel<QfqWithdrawListModel>> getWithdrawList() {
        return withdrawListLiveData;
    }

    public MenuClickListener getMenuListener() { return menuListener; }

    public void setUserInfo(UserInfo info) {
        this.userInfo = info;
    }

    /**
     * Delegates to the controller held by this instance, so the lastRewardTime throttle is shared
     * by every caller of the singleton.
     */
    public void loadHomeSettings(Activity hostActivity, int requestCode) {
        homeSettings.fetchHomeSettings(hostActivity, requestCode);
    }
}
