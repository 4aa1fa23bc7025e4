/*
 * Abstract user-center screen that inflates a subclass layout, fills a settings menu list, shows
 * feed and interaction ads throttled by timers, and adds up to two server-supplied task tabs.
 * onCreateView inflates contentView first, then runs the subclass onCreateView(Bundle) hook, which
 * sets ad codes and gap times from saved state, arguments or defaults, before the list, ads and
 * tabs are set up. Every view lookup goes through contentView, so nothing here works before
 * inflation. The feed and dialog flags are shared between loadQfqAdvert and the Handler timers: a
 * load clears a flag, and a timer posted with the matching gap sets it back.
 */
package ran8.fr4.chxyvqqwgp.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import mobile.client.app.R;
import app.main.feature.ad.QfqAdLoaderUtil;
import appshell.client.main.settings.QfqPermissionActivity;
import appshell.client.main.settings.QfqSettingsActivity;
import ran1.kd5.ggcwt.storage.TabItemModel;
import ran8.fr4.chxyvqqwgp.user.viewholder.UserSettingViewHolder;

import com.google.gson.reflect.TypeToken;

import app.image.UpdateManager;
import app.user.ImageLoadHelper;
import app.user.MenuItem;
import app.user.UserViewModel;
import app.user.ApiUrls;
import app.helper.system.PageNavigator;

import app.actions.AdDispatcher;
import app.actions.ApiService;
import app.actions.ServiceLocator;
import app.AdBase;
import app.ads.sdk.core.AdHolder;

import vip.qqf.common.base.QfqBaseFragment;
import vip.qqf.common.utils.QfqStringUtil;

public abstract class BaseUserCenterFragment extends QfqBaseFragment {

    //信息流广告代码
    public static final String FEED_AD_CODE = "feedAdCode";
    //信息流广告刷新间隔
    public static final String FEED_AD_GAP_SECOND = "feedAdGapTime";
    //横幅（插屏）广告刷新间隔
    public static final String DIALOG_AD_GAP_SECOND = "dialogAdGapTime";
    //横幅（插屏）广告代码
    public static final String INTERACTION_AD_CODE = "interationAdCode";

    /**
     * Together with lastVersionClickedCount, this detects rapid taps on the "version" menu item,
     * where each tap must come within 800 ms of the previous one.
     */
    private long lastVersionClickedTime = 0;
    private long lastVersionClickedCount = 0;

    /**
     * Replaced by reference, not copied, by initRecycleView and setItemList; the adapter reads
     * whichever list is current.
     */
    private List<MenuItem> list = new ArrayList<>();
    private RecyclerView.Adapter<UserSettingViewHolder> adapter;
    /**
     * Milliseconds once set by onCreateView(Bundle); arguments are given in seconds and converted
     * there, and saved state already holds milliseconds.
     */
    private int feedAdGapTime = 0;//feed刷新重置时间  ms
    /**
     * -1 marks the interaction ad as disabled: dialogAdShow is then cleared, and
     * refreshDialogAdLogic never re-arms it.
     */
    private int dialogAdGapTime = 0;//插屏（横幅）刷新重置时间  ms
    private boolean feedAdShow = true;//feed广告开关
    private boolean dialogAdShow = true;//插屏（横幅）广告开关
    private String feedAdCode;//feed广告代码
    private String interactionAdCode;//插屏（横幅）广告代码
    /**
     * Posts the runnables that re-enable the ad flags after their gap; onDestroyView clears all of
     * them.
     */
    private Handler timerHandler = new Handler();
    /**
     * Set only in onCreateView, so findViewById returns null before then.
     */
    private View contentView;

    /**
     * Must run after contentView is inflated, since the RecyclerView is looked up through it.
     */
    private void initRecycleView() {
        UserViewModel viewModel = UserViewModel.getInstance();
        RecyclerView itemRv = (RecyclerView) findViewById(R.id.recyclerView);
        itemRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        itemRv.setAdapter(adapter = new RecyclerView.Adapter<UserSettingViewHolder>() {


            // The view model's listener gets the first chance; if it returns true, the built-in
            // handling below is skipped.
            private void handleItemClick(final UserViewModel viewModel, final int position, final MenuItem item, final View view) {
                UserViewModel.OnMenuItemClickListener apiConfig = viewModel.getApiConfig();
                if (apiConfig != null && apiConfig.onMenuItemClick(position, item)) {
                    // 已处理
                    return;
                }
                switch (item.key) {
                    // "beanDetail" falls through, so it opens the same cash-out list as
                    // "withdraw".
                    case "beanDetail":
                    case "withdraw": // 提现
                        PageNavigator.openCashoutList(getActivity());
                        break;
                    case "agreement": // 用户协议
                        PageNavigator.openUserProtocol(getActivity());
                        break;
                    case "privacy": // 隐私政策
                        PageNavigator.openPrivacyProtocol(getActivity());
                        break;
                    case "permission": // 权限说明
                        startActivity(new Intent(getContext(), QfqPermissionActivity.class));
                        break;
                    case "settings": // 设置
                        startActivity(new Intent(getContext(), QfqSettingsActivity.class));
                        break;
                    case "feedback": // 意见反馈
                        PageNavigator.openFeedback(getActivity());
                        break;
                    case "person":
                        PageNavigator.openProfileBind(getActivity());
                        break;
                    case "version": // 检查新版本
                        // Example: a tap more than 800 ms after the last one sets the count to 1
                        // and checks for updates. Taps 2 to 7, each within 800 ms of the one
                        // before, only increment the count. At 7 the count resets to 0 and the
                        // debug page opens.
                        if (System.currentTimeMillis() - lastVersionClickedTime > 800) {
                            lastVersionClickedCount = 1;
                            UpdateManager.getChecker().checkUpdate(getActivity(), true);
                        } else {
                            lastVersionClickedCount++;
                            if (lastVersionClickedCount == 7) {
                                lastVersionClickedCount = 0;
                                PageNavigator.openDebugPage(getActivity());
                            }
                        }
                        // Updated on every tap, so the 800 ms window runs between consecutive
                        // taps, not from the first one.
                        lastVersionClickedTime = System.currentTimeMillis();
                        break;

                    default:
                        // Keys not matched above go to the subclass hook.
                        onItemListClicked(item.key);
                        break;
                }
            }

            @Override
            public int getItemCount() {
                return list.size();
            }


            @NonNull
            @Override
            public UserSettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new UserSettingViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_usercenter_setting_item, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull UserSettingViewHolder holder, final int position) {
                final MenuItem item = list.get(position);
                holder.setInfoTv(item.title, item.iconRes);
                // The arrow shows only when there is no subtitle; otherwise the subtitle text
                // takes its place in moreTv.
                holder.itemView.findViewById(R.id.moreIv)
                        .setVisibility(TextUtils.isEmpty(item.subtitle)
                                ? View.VISIBLE
                                : View.GONE);
                holder.setTextView(R.id.moreTv, TextUtils.isEmpty(item.subtitle)
                        ? ""
                        : item.subtitle);
                // The position is captured at bind time and passed to the view model's listener.
                holder.itemView.setOnClickListener(view -> handleItemClick(viewModel, position, item, view));
            }
        });

        // 子类提供了列表就直接使用，否则监听数据变化
        ArrayList<MenuItem> itemList = getItemList();
        // A non-empty subclass list wins. Otherwise the list follows the view model's LiveData,
        // which is tied to the view lifecycle, so the observer stops once the view is destroyed.
        if (itemList == null || itemList.isEmpty()) {
            viewModel.getMenuItemsLiveData().observe(getViewLifecycleOwner(), list -> setItemList(list));
        } else {
            list = itemList;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Null updates are ignored, keeping the current list on screen.
     */
    private void setItemList(List<MenuItem> list) {
        if (list == null) {
            return;
        }
        this.list = list;
        adapter.notifyDataSetChanged();
    }

    /**
     * Lookups go through the inflated content view; before onCreateView this returns null, and
     * callers such as loadOtherTabs cast the result without checking it.
     */
    public View findViewById(final int viewId) {
        if (contentView != null) {
            return contentView.findViewById(viewId);
        }
        return null;
    }

    /**
     * 注意子类去除重写这个方法，改为重写 onCreateView(savedInstanceState),否则代码无法正常执行
     *
     * @param inflater           The LayoutInflater object that can be used to inflate
     *                           any views in the fragment,
     * @param container          container If non-null, this is the parent view that the fragment's
     *                           UI should be attached to.  The fragment should not add the view itself,
     *                           but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState state
     * @return view
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: inflate first, so findViewById works, and run the state hook before
        // loadQfqAdvert, so the ad codes and gap times are set.
        contentView = inflater.inflate(getContentLayoutId(), container, false);
        onCreateView(savedInstanceState);
        initRecycleView();
        toogleCheckedChannelView();
        loadQfqAdvert();
        loadOtherTabs();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }
        // The dropped callbacks would have re-enabled the ads, so the flags are restored here.
        feedAdShow = true;
        // If the interaction ad is disabled (gap -1), dialogAdShow stays false.
        dialogAdShow = dialogAdGapTime >= 0;
    }

    @Override
    public void onFragmentVisible(boolean visible) {
        super.onFragmentVisible(visible);
        // Runs on every show; the feed and dialog flags decide whether anything actually reloads.
        if (visible) {
            loadQfqAdvert();
        }
    }

    /**
     * 子类重写这个方法来保存状态
     *
     * @param outState 导出内存中的相关数据
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Gap times are stored in milliseconds, so the restore branch of onCreateView(Bundle)
        // reads them back without converting.
        outState.putInt(FEED_AD_GAP_SECOND, feedAdGapTime);
        outState.putInt(DIALOG_AD_GAP_SECOND, dialogAdGapTime);
        outState.putString(FEED_AD_CODE, feedAdCode);
        outState.putString(INTERACTION_AD_CODE, interactionAdCode);
        super.onSaveInstanceState(outState);
    }

    /**
     * 子类重新这个方法来初始话数据以及恢复状态
     *
     * @param savedInstanceState 保存的状态
     */
    public void onCreateView(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            feedAdGapTime = savedInstanceState.getInt(FEED_AD_GAP_SECOND);
            dialogAdGapTime = savedInstanceState.getInt(DIALOG_AD_GAP_SECOND);
            feedAdCode = savedInstanceState.getString(FEED_AD_CODE);
            interactionAdCode = savedInstanceState.getString(INTERACTION_AD_CODE);
            // A restored gap of -1 keeps the interaction ad disabled, because the field
            // initializer set dialogAdShow to true.
            if (dialogAdGapTime == -1) {
                dialogAdShow = false;
            }
        } else {
            Bundle args = getArguments();
            if (args != null) {
                // Seconds with a floor of 60, converted to ms: 30 becomes 60000, and 120 becomes
                // 120000. A missing key reads as 0 and also becomes 60000.
                feedAdGapTime = Math.max(args.getInt(FEED_AD_GAP_SECOND), 60) * 1000;
                // A missing dialog key defaults to -1, which disables the interaction ad;
                // otherwise the same floor applies, so 45 becomes 60000.
                dialogAdGapTime = args.getInt(DIALOG_AD_GAP_SECOND, -1);
                feedAdCode = args.getString(FEED_AD_CODE);
                interactionAdCode = args.getString(INTERACTION_AD_CODE);
                if (dialogAdGapTime != -1) {
                    dialogAdGapTime = Math.max(dialogAdGapTime, 60) * 1000;
                } else {
                    dialogAdShow = false;
                }
            } else {
                // Without arguments, both ads refresh every 60 s and use the default codes.
                feedAdGapTime = 60 * 1000;
                dialogAdGapTime = 60 * 1000;
                feedAdCode = "usercenter_feed";
                interactionAdCode = "usercenter_interaction";
            }
        }
    }

    private void loadQfqAdvert() {

        try {
            // Skips the load when the fragment is detached, the view is not inflated, or the
            // layout has no advertIv container.
            if (!isAdded() || contentView == null || findViewById(R.id.advertIv) == null) {
                return;
            }
            // When the API service reports the feature as off, neither ad loads.
            if (!ServiceLocator.getApiService().isTurnEnabled()) {
                return;
            }
            if (feedAdShow) {
                FrameLayout advertIv = (FrameLayout) findViewById(R.id.advertIv);
                advertIv.setVisibility(View.VISIBLE);
                String codeId = feedAdCode;
                QfqAdLoaderUtil.loadFeedSimple(getActivity(), advertIv, codeId, null);
                // Clears feedAdShow and schedules it back on after feedAdGapTime, so repeated
                // visibility changes within the gap do not reload the feed.
                refreshFeedAdLogic();
            }

            // isVisible comes from the base fragment. The flag is cleared before the request, so a
            // second call while the ad is pending does not request again.
            if (isVisible && dialogAdShow) {
                dialogAdShow = false;
                QfqAdLoaderUtil.loadInteractionAd(getActivity(),
                        2,
                        interactionAdCode,
                        true,
                        new AdHolder.InteractionAdCallback() {

                            @Override
                            public void onAdShow() {

                            }

                            @Override
                            public void onAdClicked() {

                            }

                            // Dismissal or an error re-arms the interaction ad after its gap. If
                            // neither callback fires, dialogAdShow stays false until onDestroyView
                            // restores it.
                            @Override
                            public void onDismiss() {

                                refreshDialogAdLogic();
                            }

                            @Override
                            public void onError(int error, String message) {
                                refreshDialogAdLogic();
                            }

                        });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshDialogAdLogic() {
        // A negative gap (-1) means disabled, so no re-enable is scheduled.
        if (dialogAdGapTime < 0) {
            return;
        }
        dialogAdShow = false;
        Runnable runnable = () -> enableDialogAd();

        timerHandler.postDelayed(runnable, dialogAdGapTime);
    }

    private void refreshFeedAdLogic() {
        feedAdShow = false;
        Runnable runnable = () -> enableFeedAd();
        timerHandler.postDelayed(runnable, feedAdGapTime);
    }

    private void enableFeedAd() {
        feedAdShow = true;
    }

    private void enableDialogAd() {
        dialogAdShow = true;
    }

    /**
     * Requests tab data flagged "usercenter" and fills taskPnl from the response's
     * model.tabs.usercenter array, parsed into TabItemModel objects.
     */
    private void loadOtherTabs() {
        if (!ServiceLocator.getApiService().isTurnEnabled()) {
            return;
        }
        JSONObject paramObj = new JSONObject();
        try {
            paramObj.put("flags", "usercenter");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdBase.getInstance().request(ApiUrls.getWebUrl(), "v1/OtherTabs", paramObj, new ApiService.Callback() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONObject model = response != null ? response.optJSONObject("model") : null;
                    JSONObject tabs = model != null ? model.optJSONObject("tabs") : null;
                    // If any level of model.tabs.usercenter is missing, the panel is left as it
                    // was.
                    boolean contains = tabs != null && tabs.has("usercenter");
                    if (!contains) {
                        return;
                    }
                    ArrayList<TabItemModel> tabList = QfqStringUtil.fromJson(tabs.opt("usercenter").toString(), new TypeToken<ArrayList<TabItemModel>>() {
                    }.getType());
                    if (tabList == null || tabList.isEmpty()) {
                        return;
                    }
                    final LinearLayout taskPnl = (LinearLayout) findViewById(R.id.taskPnl);
                    // Existing tab views are cleared only once a non-empty list has arrived.
                    taskPnl.removeAllViews();
                    for (final TabItemModel tabItem : tabList) {
                        // At most two tabs are shown; the return ends the loop at the third
                        // candidate.
                        if (taskPnl.getChildCount() >= 2) {
                            return;
                        }
                        final int action = tabItem.action;
                        // Action-4 tabs whose package is already installed are skipped and do not
                        // count toward the two-tab limit.
                        if (action == 4) {
                            if (tabItem.actionSetting != null && AdDispatcher.isAppInstalled(getActivity(), tabItem.actionSetting.packageName, "{}")) {
                                continue;
                            }
                        }
                        View taskView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_usercenter_task_item, null);
                        ((TextView) taskView.findViewById(R.id.titleTv)).setText(tabItem.title);
                        ((TextView) taskView.findViewById(R.id.descTv)).setText(tabItem.desc);
                        ((TextView) taskView.findViewById(R.id.moreTv)).setText(action == 4 ? "下载领取" : "立即查看");
                        ImageLoadHelper.loadImage(getActivity(), tabItem.icon, (ImageView) taskView.findViewById(R.id.imageIv));
                        taskView.setOnClickListener(v -> onTabClick(tabItem, action, v));
                        taskPnl.addView(taskView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onErrorResponse(String error) {

            }

            // Tabs without an actionSetting do nothing, not even the statistics report. Actions 4,
            // 7 and 6 open their target, others only report. A tab with id 12 is reported as
            // "usercenter_12".
            private void onTabClick(TabItemModel tabItem, int action, View v) {
                if (tabItem.actionSetting == null) {
                    return;
                }
                switch (action) {
                    case 4:
                        AdDispatcher.openDetail(getActivity(), tabItem.actionSetting.url, tabItem.actionSetting.name, "", "{}");
                        break;
                    case 7:
                        AdDispatcher.openWebPage(1, tabItem.actionSetting.url, null, getActivity());
                        break;

                    case 6:
                        PageNavigator.openCustomPage(getActivity(), tabItem.actionSetting.url, tabItem.title);
                        break;
                    default:
                        break;
                }
                recommend2Summary0602("usercenter_" + tabItem.id, "");
            }


        });
    }

    /**
     * An empty id skips the report. If adding a JSON field fails, the error is printed and the
     * request is still sent with whatever fields were added; the response is ignored.
     */
    private void recommend2Summary0602(String statisticid, String eventName) {
        if (TextUtils.isEmpty(statisticid)) {
            return;
        }
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("statisticid", statisticid);
            jsonParam.put("eventName", eventName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdBase.getInstance().request(ApiUrls.getWebUrl(), "home/Recommend2Summary0602", jsonParam, new ApiService.Callback() {
            @Override
            public void onResponse(JSONObject response) {

            }

            @Override
            public void onErrorResponse(String error) {

            }
        });
    }

    public static String constantLabel() {
        return "Iupxvgd";
    }

    public static boolean alwaysFalse(long value, boolean flag, float factor) {
        return false;
    }

    public static double constantRatio(boolean flag) {
        return 0.9208579981987524;
    }

    /**
     * Layout inflated as contentView; it must contain recyclerView and taskPnl, and advertIv if
     * the feed ad is to show.
     */
    public abstract int getContentLayoutId();

    /**
     * Called once per onCreateView, after the menu list is set up and before ads load.
     */
    public abstract void toogleCheckedChannelView();

    /**
     * Returning null or an empty list makes the menu follow the view model's LiveData instead.
     */
    public abstract ArrayList<MenuItem> getItemList();

    /**
     * Receives menu keys that neither the view model listener nor the built-in cases handled; the
     * default does nothing.
     */
    public void onItemListClicked(String key) {
    }

}
