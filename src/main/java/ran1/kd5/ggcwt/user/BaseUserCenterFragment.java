/*
 * Base fragment for a user-center screen: it inflates the subclass layout, reads ad settings from
 * saved state or arguments, fills a RecyclerView menu, loads up to two promoted task rows from a
 * server call, and shows feed and interaction ads. onCreateView fixes the order, and contentView
 * must be set first because findViewById searches only that view. The feedAdShow and dialogAdShow
 * flags are shared between ad loading and delayed Handler callbacks that turn them back on.
 * onDestroyView drops those callbacks and resets the flags. Subclasses supply the layout, an
 * optional fixed menu and a handler for unknown menu keys.
 */
package ran1.kd5.ggcwt.user;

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

import ran1.kd5.ggcwt.R;
import app.main.feature.ad.QfqAdLoaderUtil;
import appshell.client.main.settings.QfqPermissionActivity;
import appshell.client.main.settings.QfqSettingsActivity;
import ran1.kd5.ggcwt.storage.TabItemModel;
import ran1.kd5.ggcwt.user.viewholder.UserSettingViewHolder;

import com.google.gson.reflect.TypeToken;

import app.ad.util.PageRouter;
import app.update.checker.UpdateCheckerHolder;
import app.home.user.ImageLoadHelper;
import app.home.user.UserMenuItem;
import app.home.user.WithdrawRepository;
import app.home.user.ServerUrls;

import adsdk.core.base.api.AdAdapterBase;
import adsdk.core.base.api.InteractionAd;
import app.ads2.AdManager;
import app.ads2.AdDataSource;
import app.ads2.UpdateRegistry;

import vip.qqf.common.base.QfqBaseFragment;
import vip.qqf.common.utils.QfqStringUtil;

public abstract class BaseUserCenterFragment extends QfqBaseFragment {
    /**
     * Keys shared by the fragment arguments and the saved-state bundle; arguments carry gap times
     * in seconds, while onSaveInstanceState stores them already converted to milliseconds.
     */
    public static final String DIALOG_AD_GAP_SECOND = "dialogAdGapTime";
    public static final String FEED_AD_CODE = "feedAdCode";
    public static final String FEED_AD_GAP_SECOND = "feedAdGapTime";
    public static final String INTERACTION_AD_CODE = "interationAdCode";
    private RecyclerView.Adapter<UserSettingViewHolder> adapter;
    private String feedAdCode;
    private String interactionAdCode;
    private View contentView;
    /**
     * Time of the previous tap on the version row and the length of the current chain of quick
     * taps, used for the hidden debug-page gesture.
     */
    private long lastVersionClickedTime = 0;
    private long lastVersionClickedCount = 0;
    private List<UserMenuItem> list = new ArrayList<>();
    /**
     * Gaps in milliseconds before an ad may load again; a dialog gap of -1 means the interaction
     * ad is off.
     */
    private int feedAdGapTime = 0;
    private int dialogAdGapTime = 0;
    /**
     * Gate the two ad loads in loadQfqAdvert; they are cleared on load and set again by the
     * delayed callbacks.
     */
    private boolean feedAdShow = true;
    private boolean dialogAdShow = true;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment; every re-enable callback runs there.
     */
    private Handler timerHandler = new Handler();

    /**
     * Needs contentView already inflated with a recyclerView id, or the cast view is null and
     * setLayoutManager throws. The adapter reads the list field on each call, so replacing the
     * field and notifying is enough to refresh.
     */
    private void initRecycleView() {
        final WithdrawRepository repository = WithdrawRepository.getInstance();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecyclerView.Adapter<UserSettingViewHolder>() {
            @Override
            public int getItemCount() {
                return list.size();
            }

            @NonNull
            @Override
            public UserSettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                UserSettingViewHolder holder =
                        new UserSettingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_usercenter_setting_item, parent, false));
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull UserSettingViewHolder holder, final int position) {
                final UserMenuItem item = list.get(position);
                holder.setInfoTv(item.title, item.iconRes);
                final View tipTv = holder.itemView.findViewById(R.id.moreIv);
                // The arrow shows only when the item has no subtitle; otherwise the subtitle text
                // takes its place.
                tipTv.setVisibility(TextUtils.isEmpty(item.subtitle) ? View.VISIBLE : View.GONE);
                holder.setTextView(R.id.moreTv, TextUtils.isEmpty(item.subtitle) ? "" : item.subtitle);
                final View view = holder.itemView;
                view.setOnClickListener(v -> {
                    // The repository's listener gets the first chance, and a true result stops the
                    // built-in handling below.
                    WithdrawRepository.MenuClickListener clickListener = repository.getMenuListener();
                    if (clickListener != null && clickListener.onMenuClick(position, item)) {
                        return;
                    }
                    switch (item.key) {
                        case "withdraw":
                        case "beanDetail":
                            PageRouter.openCashoutList(getActivity());
                            break;
                        case "person":
                            PageRouter.openBindPage(getActivity());
                            break;
                        case "feedback":
                            PageRouter.openFeedback(getActivity());
                            break;
                        case "permission":
                            startActivity(new Intent(getContext(), QfqPermissionActivity.class));
                            break;
                        case "privacy":
                            PageRouter.openPrivacyWebPage(getActivity());
                            break;
                        case "agreement":
                            PageRouter.openProtocol(getActivity());
                            break;
                        case "version":
                            // Taps less than 800 ms apart form a chain; a longer pause restarts it
                            // at 1 and checks for updates. Example: seven quick taps bring the
                            // count to 7, which opens the debug page and resets it to 0.
                            if (System.currentTimeMillis() - lastVersionClickedTime > 800) {
                                lastVersionClickedCount = 1;
                                UpdateCheckerHolder.getInstance().checkForUpdate(getActivity(), true);
                            } else {
                                lastVersionClickedCount++;
                                if (lastVersionClickedCount == 7) {
                                    lastVersionClickedCount = 0;
                                    PageRouter.openDebugPage(getActivity());
                                }
                            }
                            // Updated on every tap, so the 800 ms limit applies between
                            // consecutive taps, not to the whole chain.
                            lastVersionClickedTime = System.currentTimeMillis();
                            break;
                        case "settings":
                            startActivity(new Intent(getContext(), QfqSettingsActivity.class));
                            break;
                        default:
                            // Keys not handled above go to the subclass hook.
                            onItemListClicked(item.key);
                            break;
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        ArrayList<UserMenuItem> itemList = getItemList();
        // A non-empty subclass list takes priority; otherwise the menu follows the repository's
        // LiveData for as long as this view lives.
        if (itemList == null || itemList.isEmpty()) {
            repository.getMenuItemsLiveData().observe(getViewLifecycleOwner(), this::updateList);
        } else {
            list = itemList;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Skipped unless the report's hasTurn check passes. Asks the server for the user-center tabs
     * and turns them into at most two clickable rows in taskPnl.
     */
    private void loadOtherTabs() {
        if (!UpdateRegistry.getDefaultReport().hasTurn()) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("flags", "usercenter");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdAdapterBase.getDataSource().requestAdData(ServerUrls.getWebBaseUrl(), "v1/OtherTabs", jsonObject, new AdDataSource.AdDataSourceCallback() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    JSONObject tabs = jsonObject != null ? jsonObject.optJSONObject("model").optJSONObject("tabs") : null;

                    // Parses model.tabs.usercenter as a TabItemModel list; any exception from
                    // parsing or view lookups is caught and only printed below.
                    if (tabs != null && tabs.has("usercenter")) {
                        ArrayList<TabItemModel> itemModels = QfqStringUtil
                                .fromJson(tabs.opt("usercenter").toString(), new TypeToken<ArrayList<TabItemModel>>() {
                                }.getType());
                        if (itemModels == null || itemModels.isEmpty()) {
                            return;
                        }
                        LinearLayout taskPnl = (LinearLayout) findViewById(R.id.taskPnl);
                        // Clears earlier rows so repeated loads do not stack up.
                        taskPnl.removeAllViews();
                        for (final TabItemModel model : itemModels) {
                            // The cap counts only added rows, so skipped items do not use up a
                            // slot. Example: if the first item is skipped, the next two fill the
                            // panel.
                            if (taskPnl.getChildCount() >= 2) {
                                break;
                            }
                            final int action = model.action;

                            // Download items (action 4) are hidden when their package is already
                            // installed.
                            if (action == 4 && model.actionSetting != null
                                    && AdManager.isPackageInstalled(getActivity(), model.actionSetting.packageName, "{}")) {
                                continue;
                            }
                            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_usercenter_task_item, null);
                            ((TextView)contentView.findViewById(R.id.titleTv)).setText(model.title);
                            ((TextView)contentView.findViewById(R.id.descTv)).setText(model.desc);
                            ((TextView)contentView.findViewById(R.id.moreTv)).setText(action == 4 ? "下载领取" : "立即查看");
                            ImageLoadHelper.loadImage(getActivity(), model.icon, (ImageView) contentView.findViewById(R.id.imageIv));
                            contentView.setOnClickListener(view -> {
                                // Without actionSetting a click does nothing, not even the
                                // statistics report.
                                if (model.actionSetting == null) {
                                    return;
                                }
                                // Only actions 4, 6 and 7 open something; any other action still
                                // sends the statistics report below.
                                switch (action) {
                                    case 4:
                                        AdManager.showAd(getActivity(), model.actionSetting.url, model.actionSetting.name, "", "{}");
                                        break;
                                    case 6:
                                        PageRouter.openTitledPage(getActivity(), model.actionSetting.url, model.title);
                                        break;
                                    case 7:
                                        AdManager.showAdPlacement(1, model.actionSetting.url, null, getActivity());
                                        break;
                                }
                                recommend2Summary0602("usercenter_" + model.id, "");
                            });

                            taskPnl.addView(contentView);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }

    /**
     * Runs at view creation and each time the fragment becomes visible, and returns early if the
     * fragment is detached, has no view, has no advertIv container, or the report has no turn. The
     * exception catch keeps ad failures from reaching the caller.
     */
    private void loadQfqAdvert() {
        try {
            if (!isAdded() || contentView == null || findViewById(R.id.advertIv) == null) {
                return;
            }
            if (!UpdateRegistry.getDefaultReport().hasTurn()) {
                return;
            }
            if (feedAdShow) {
                FrameLayout advertIv = (FrameLayout) findViewById(R.id.advertIv);
                advertIv.setVisibility(View.VISIBLE);
                QfqAdLoaderUtil.loadFeedSimple(getActivity(), advertIv, feedAdCode, null);
                // After a feed load, further loads are blocked for feedAdGapTime.
                refreshFeedAdLogic();
            }
            // The flag is cleared before loading, so another visibility event while this ad is
            // pending cannot start a second one. Only onError and onDismiss call
            // refreshDialogAdLogic, so an ad that shows but is never dismissed leaves the dialog
            // blocked.
            if (isVisible && dialogAdShow) {
                dialogAdShow = false;
                QfqAdLoaderUtil.loadInteractionAd(getActivity(), 2, interactionAdCode, true,
                        new InteractionAd.InteractionAdListener() {
                            @Override
                            public void onError(int i, String s) {
                                refreshDialogAdLogic();
                            }

                            @Override
                            public void onAdShow() {

                            }

                            @Override
                            public void onAdClicked() {

                            }

                            @Override
                            public void onDismiss() {
                                refreshDialogAdLogic();
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a statistics event and ignores both the reply and any error; an empty id sends
     * nothing.
     */
    private void recommend2Summary0602(String statisticid, String eventName) {
        if (TextUtils.isEmpty(statisticid)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("statisticid", statisticid);
            jsonObject.put("eventName", eventName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdAdapterBase.getDataSource().requestAdData(ServerUrls.getWebBaseUrl(), "home/Recommend2Summary0602", jsonObject, new AdDataSource.AdDataSourceCallback() {
            @Override
            public void onResponse(JSONObject response) {

            }

            @Override
            public void onErrorResponse(String error) {

            }
        });
    }

    /**
     * Returns null before onCreateView assigns contentView, and searches only the inflated
     * content, not the activity.
     */
    public View findViewById(final int id) {
        if (contentView != null) {
            return contentView.findViewById(id);
        }
        return null;
    }

    private void refreshDialogAdLogic() {
        int time = dialogAdGapTime;
        // A gap of -1 means the interaction ad is off, so no re-enable is scheduled.
        if (time < 0) {
            // 只执行一次
            return;
        }
        // Keeps the dialog blocked until the delayed callback runs. Example: a gap of 60000 allows
        // the next dialog after 60 seconds.
        dialogAdShow = false;
        timerHandler.postDelayed(() -> showDialogAd(), time);
    }

    private void refreshFeedAdLogic() {
        // Example: an argument of 30 seconds becomes max(30, 60) * 1000 = 60000 ms before the next
        // feed load.
        feedAdShow = false;
        timerHandler.postDelayed(() -> showFeedAd(), feedAdGapTime);
    }

    /**
     * 允许再次显示插屏广告
     */
    private void showDialogAd() {
        dialogAdShow = true;
    }

    /**
     * 允许再次加载信息流广告
     */
    private void showFeedAd() {
        feedAdShow = true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must be assigned first, because every step below finds its views through findViewById.
        contentView = inflater.inflate(getContentLayoutId(), container, false);
        // 读取广告配置
        onCreateView(savedInstanceState);
        // 初始化菜单项
        initRecycleView();
        // Runs after the menu is set up and before the ad and tab loads.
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
        // The dropped callbacks would have re-enabled the ads, so allow them for the next view.
        feedAdShow = true;
        // A negative gap keeps the dialog off; any other value allows it again for the next view.
        dialogAdShow = dialogAdGapTime >= 0;
    }

    @Override
    public void onFragmentVisible(boolean visible) {
        super.onFragmentVisible(visible);
        if (visible) {
            loadQfqAdvert();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stored in milliseconds, so restoring skips the seconds conversion and the 60-second
        // floor.
        outState.putInt(FEED_AD_GAP_SECOND, feedAdGapTime);
        outState.putInt(DIALOG_AD_GAP_SECOND, dialogAdGapTime);
        outState.putString(FEED_AD_CODE, feedAdCode);
        outState.putString(INTERACTION_AD_CODE, interactionAdCode);
        super.onSaveInstanceState(outState);
    }

    /**
     * Reads the ad settings from one of three sources. Saved state is used as stored, and a
     * missing int key reads as 0. Arguments are read in seconds, raised to at least 60 and
     * converted to milliseconds. With no arguments, both gaps are 60 seconds and fixed ad codes
     * are used.
     */
    public void onCreateView(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            feedAdGapTime = savedInstanceState.getInt(FEED_AD_GAP_SECOND);
            dialogAdGapTime = savedInstanceState.getInt(DIALOG_AD_GAP_SECOND);
            feedAdCode = savedInstanceState.getString(FEED_AD_CODE);
            interactionAdCode = savedInstanceState.getString(INTERACTION_AD_CODE);
            if (dialogAdGapTime == -1) {
                dialogAdShow = false;
            }
        } else {
            Bundle bundle = getArguments();
            if (bundle != null) {
                // An absent feed key reads as 0 and still ends up as 60000 ms, so the feed ad
                // cannot be turned off here.
                feedAdGapTime = Math.max(bundle.getInt(FEED_AD_GAP_SECOND), 60) * 1000;
                // An absent dialog key gives -1, which turns the dialog off; an explicit 0 becomes
                // max(0, 60) * 1000 = 60000.
                dialogAdGapTime = bundle.getInt(DIALOG_AD_GAP_SECOND, -1);
                feedAdCode = bundle.getString(FEED_AD_CODE);
                interactionAdCode = bundle.getString(INTERACTION_AD_CODE);
                if (dialogAdGapTime != -1) {
                    dialogAdGapTime = Math.max(dialogAdGapTime, 60) * 1000;
                } else {
                    dialogAdShow = false;
                }
            } else {
                feedAdGapTime = 60 * 1000;
                dialogAdGapTime = 60 * 1000;
                feedAdCode = "usercenter_feed";
                interactionAdCode = "usercenter_interaction";
            }
        }
    }

    /**
     * A null value is ignored; otherwise the reference is swapped and the adapter redraws from it.
     * This may run repeatedly as the LiveData changes.
     */
    private void updateList(List<UserMenuItem> list) {
        if (list == null) {
            return;
        }
        this.list = list;
        adapter.notifyDataSetChanged();
    }

    public static String placeholderTag(double value) {
        return "Emybpx";
    }

    public static float placeholderRatio(boolean enabled) {
        return 0.27785254F;
    }

    public static void placeholderTrace(float ratio, String tag, boolean enabled, int code) {
    }

    /**
     * The layout must contain recyclerView, and also taskPnl whenever the server returns tab
     * items; advertIv is optional because loadQfqAdvert checks for it.
     */
    public abstract int getContentLayoutId();

    /**
     * Return null or an empty list to have the menu filled from the repository's LiveData instead.
     */
    public abstract ArrayList<UserMenuItem> getItemList();

    public abstract void toogleCheckedChannelView();

    /**
     * Does nothing by default; it receives keys that neither the repository listener nor the
     * built-in switch handles.
     */
    public void onItemListClicked(String key) {
    }
}
