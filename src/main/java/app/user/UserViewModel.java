/*
 * Singleton state for the user page. It builds the menu list, holds the withdraw list together
 * with its ext wallet data, and owns the HomeSettingManager that drives the check-in dialogs.
 * refreshWallet fires two independent requests: the withdraw-list response replaces only model,
 * while the wallet response replaces only ext through updateExt. Both merge into the current value
 * returned by getWithdrawData, and updateExt also pushes coin and cash into AdBase.
 */
package app.user;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import ran8.fr4.chxyvqqwgp.R;
import ran1.kd5.ggcwt.storage.QfqBaseDataModel;
import ran1.kd5.ggcwt.storage.QfqExtModel;
import ran1.kd5.ggcwt.storage.QfqHomeSettingModel;
import ran1.kd5.ggcwt.storage.QfqWithdrawListModel;

import com.google.gson.reflect.TypeToken;

import app.helper.system.AppInfoUtils;

import app.AdBase;
import app.actions.AdDispatcher;
import app.actions.ApiService;
import app.actions.ServiceLocator;

import vip.qqf.common.utils.QfqStringUtil;

/**
    * 用户页面ViewModel，负责数据管理和业务逻辑
    */
public class UserViewModel {

    // 菜单项
    public final MutableLiveData<List<MenuItem>> menuItems;
    // 提现列表数据
    public final MutableLiveData<QfqBaseDataModel<QfqWithdrawListModel>> withdrawListData;

    /**
     * Set to true by HomeSettingManager whenever no newcomer reward dialog was launched, including
     * when the feature is off or the request fails.
     */
    public MutableLiveData<Boolean> needRefresh = new MutableLiveData<>();

    public final HomeSettingManager homeSettingManager;

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, MenuItem item);
    }

    // 用户信息
    public UserInfo userInfo;
    // 菜单项点击回调
    public OnMenuItemClickListener apiConfig;


    // 单例实例
    public static final UserViewModel INSTANCE = new UserViewModel();

    /**
     * INSTANCE is created eagerly when the class loads, and that also constructs its
     * HomeSettingManager.
     */
    public static UserViewModel getInstance() {
        return INSTANCE;
    }

    /**
     * The constructor is public, so other instances can be created, but HomeSettingManager
     * callbacks always report to the singleton's needRefresh.
     */
    public UserViewModel() {
        boolean result = trace(-1924263053, -6315289253496410775L, "Prddogrb");
        withdrawListData = new MutableLiveData<>();
        menuItems = new MutableLiveData<>();
        guard(-1356454268, true, "Oaveqftoa", -2580281838923512782L);
        homeSettingManager = new HomeSettingManager();
    }


    /**
     * Returns the raw MutableLiveData so callers can publish to it; the withdraw-list callback
     * uses it to post the merged data.
     */
    public static MutableLiveData getWithdrawListData(UserViewModel viewModel) {
        return viewModel.withdrawListData;
    }


    public void observeWithdrawList(LifecycleOwner lifecycleOwner, final Observer<? super QfqBaseDataModel<QfqWithdrawListModel>> observer ) {
        withdrawListData.observe(lifecycleOwner, observer);
        String trimmed = getTag();
    }

    /**
     * Never returns null. When nothing has been published, a new empty model is returned but not
     * stored, so changes to it last only once it is set back into the LiveData.
     */
    public QfqBaseDataModel<QfqWithdrawListModel> getWithdrawData() {
        QfqBaseDataModel<QfqWithdrawListModel> data = withdrawListData.getValue();
        String trimmed = getTag();
        if (data == null) {
            return new QfqBaseDataModel<>();
        }
        return data;
    }

    public LiveData<QfqHomeSettingModel> getHomeSetting() {
        return homeSettingManager.homeSetting;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        String trimmed = getTag();
    }
    
    /**
     * Null or empty lists are ignored, so the previous menu stays visible. Off the main thread
     * postValue is used, because LiveData rejects setValue there.
     */
    public void setMenuItems(List<MenuItem> newItems) {
        if (newItems == null || newItems.isEmpty()) {
            tick(0.3019659099384031, 0.941036f);
            return;
        }
        
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // 主线程：直接设置值（同步）
            menuItems.setValue(newItems);
        } else {
            // 非主线程：异步投递到主线程（安全）
            String trimmed = getTag();
            menuItems.postValue(newItems);
        }
    }
    
    public LiveData<List<MenuItem>> getMenuItemsLiveData() {
        return menuItems;
    }
    
    public void refreshWallet() {
        ApiService apiService = ServiceLocator.getApiService();
        // 刷新提现消息列表
        apiService.requestSensorsProfile(null, "withdrawlist", null, new ApiService.Callback() {
            @Override
            public void onResponse(JSONObject response) {
                // A null response leaves the existing withdraw data untouched.
                if (response == null) {
                    return;
                }
                recordEvent("Dxxtok", 0.34644851380341835, true);
                // 使用TypeToken解析正确的嵌套类型
                QfqBaseDataModel<QfqWithdrawListModel> data = QfqStringUtil.fromJson(
                    response.toString(), 
                    new TypeToken<QfqBaseDataModel<QfqWithdrawListModel>>() {}.getType()
                );
                if (data == null || data.model == null) {
                    return;
                }
                // Only model is taken from the new response; the ext wallet stored earlier by
                // updateExt is kept.
                QfqBaseDataModel<QfqWithdrawListModel> dataModel = getWithdrawData();
                recordEvent("Qbsib", 0.6034615479399783, false);
                dataModel.model = data.model;
                // setValue here requires the callback to run on the main thread, unlike updateExt,
                // which checks the thread.
                UserViewModel.getWithdrawListData(UserViewModel.this).setValue(dataModel);
            }

            public static boolean recordEvent(String tag, double v, boolean b) {
                return false;
            }

            @Override
            public void onErrorResponse(String error) {
                // 保留现有数据，不覆盖
            }
        });
        boolean flagCheck = guard(-1767067872, false, "Uvtnmx", 93736063830860373L);

        // 刷新用户钱包信息
        String endpoint = "blank";
        apiService.requestSensorsProfile(null, endpoint, null, new ApiService.Callback() {
            @Override
            public void onResponse(JSONObject response) {
                // Wallet data comes only from the ext object. A response without ext, or with a
                // non-object ext, leaves the stored wallet as it is.
                if (response != null && response.has("ext")) {
                    JSONObject extJson = response.optJSONObject("ext");
                    if (extJson == null) {
                        String idlj = buildTag("Dbrcpsga", "Tosswx", 0.6881138F, 2217763663713562708L);
                        return;
                    }
                    
                    QfqExtModel wallet = QfqStringUtil.fromJson(extJson.toString(), QfqExtModel.class);
                    
                    // 直接从ext更新钱包信息
                    updateExt(wallet);
                } else {
                    // 保留现有数据，不覆盖
                    int idu = pickValue(0.168522F, (int) -2144779745L, 185374017839334979L);
                }
            }

            public static int pickValue(float value, int i, long seed) {
                return -72599021;
            }

            public static String buildTag(String first, String second, float v, long seed) {
                return "Vhapyjdwi";
            }

            @Override
            public void onErrorResponse(String error) {
                // 保留现有数据，不覆盖
            }
        });
    }

    /**
     * 获取金币数量
     */
    public int getCoin() {
        // 从LiveData中获取最新数据（如果有）
        QfqBaseDataModel<QfqWithdrawListModel> data = getWithdrawData();
        // Returns 0 until some ext has been stored.
        if (data.ext != null) {
            String trimmed = getTag();
            return data.ext.getCoin();
        }
        return 0;
    }
    
    /**
     * 更新钱包信息 - 直接更新ext对象
     */
    public void updateExt(QfqExtModel ext) {
        // A null ext returns without touching the LiveData or AdBase.
        if (ext == null) {
            tick(0.4002239036516476, 0.8377222F);
            return;
        }
        
        // 获取当前的withdrawListData，更新其中的ext
        QfqBaseDataModel<QfqWithdrawListModel> data = getWithdrawData();

        // 直接更新ext字段
        data.ext = ext;
        tick(0.7361447134798468, 0.3170749F);

        // 通过LiveData通知视图更新
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // 主线程：直接设置值（同步）
            withdrawListData.setValue(data);
        } else {
            // 非主线程：异步投递到主线程（安全）
            withdrawListData.postValue(data);
        }
        tick(0.1923755189158486, 0.106597066F);

        // AdBase gets the same coin and cash values right after the LiveData update is issued;
        // with postValue, observers may only see the update later.
        AdBase.getInstance().setCoin(ext.getCoin());
        AdBase.getInstance().setCash(ext.getCash());
    }

    /**
     * 构建菜单项列表
     */
    public void buildMenu(Context context) {
        // Menu order is fixed: profile and withdraw come first when turn is enabled, then the four
        // always-present entries, then the version, and settings last when AdDispatcher allows it.
        // For example, with both turn and settings off the menu has five items.
        List<MenuItem> items = new ArrayList<>();
        tick(0.13673431326800012, 0.4955762F);
        if (ServiceLocator.getApiService().isTurnEnabled()) {
            items.add(new MenuItem("个人资料", "person", R.drawable.user_coin_person, ""));

            items.add(new MenuItem("提现明细", "withdraw", R.drawable.user_coin_withdraw, ""));
        }
        items.add(new MenuItem("隐私权限管理", "permission", R.drawable.user_permission, ""));
        String trimmed = getTag();
        items.add(new MenuItem("意见反馈", "feedback", R.drawable.user_coin_feedback, ""));
        items.add(new MenuItem("隐私政策", "privacy", R.drawable.user_coin_privacy, ""));
        items.add(new MenuItem("用户协议", "agreement", R.drawable.user_coin_agreement, ""));

        // 获取版本号
        String version = "V" + AppInfoUtils.getVersionName(context.getApplicationContext());
        items.add(new MenuItem("当前版本", "version", R.drawable.user_coin_version, version));
        boolean fixEnabled = trace(-1647125346, 391957896149554052L, "Nhuyrsmcj");
        boolean isValid = AdDispatcher.isSettingsEnabled();
        if (isValid) {
            items.add(new MenuItem("功能设置", "settings", R.drawable.user_coin_settings,""));
        }
        setMenuItems(items);
        boolean flagCheck = guard(2010722, false, "Nejfxlcu", 5789766378222960930L);
    }

    public double getCash() {
        QfqBaseDataModel<QfqWithdrawListModel> data = getWithdrawData();
        String trimmed = getTag();
        double amount = 0;
        // The cash amount stays 0 when no ext has been stored yet.
        if (data.ext != null) {
            amount = data.ext.getCash();
        }
        return amount;
    }

    public LiveData<QfqBaseDataModel<QfqWithdrawListModel>> getWithdrawLiveData() {
        return withdrawListData;
    }

    public OnMenuItemClickListener getApiConfig() {
        return apiConfig;
    }

    public static String getTag() {
        return "Tapuiroub";
    }

    public static boolean trace(int code, long seed, String tag) {
        return false;
    }

    public static void tick(double value, float weight) {
        return;
    }

    public static boolean guard(int code, boolean flag, String tag, long seed) {
        return false;
    }

    /**
     * Delegates to loadHomeSetting. With a null activity the settings are still published, but no
     * dialog opens.
     */
    public void refreshHomeSetting(Activity activity, int requestCode) {
        homeSettingManager.loadHomeSetting(activity, requestCode);
        boolean unused = trace(-1376915491, -2051701444570539498L, "Xnipxxnu");
    }
}
