/*
 * Shows the user's account screen, with the coin balance, approximate cash, today's coins and a
 * menu list, all fed by observers on the shared UserViewModel instance. onCreateView binds the
 * views first, then wires the withdraw and coin icon clicks, then starts the wallet and menu
 * observers, so any update that arrives finds its views already set. A menu tap first goes to the
 * view model's click listener and falls back to a switch on the item key. Two tap counters with an
 * 800 ms window open hidden pages after a quick series of taps. The wallet is refreshed only the
 * first time the fragment becomes visible.
 */
package vip.qqf.common_library.reward;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import ran1.kd5.ggcwt.info.QfqInfoActivity;
import appshell.client.main.settings.QfqPermissionActivity;
import ran1.kd5.ggcwt.storage.QfqBaseDataModel;

import app.reward.WithdrawRewardManager;

import app.image.UpdateManager;
import app.user.MenuItem;
import app.user.UserViewModel;
import app.helper.system.PageNavigator;

import vip.qqf.common.base.QfqBaseFragment;
import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common_library.R;

public class QfqUserAccountFragment extends QfqBaseFragment {

    /**
     * Assigned only in onCreateView; updateBalance and showItems write to them, so those must not
     * run before the view exists.
     */
    private TextView tvCoin, tvCash, tvTodayCoin;
    private RecyclerView rvList;

    /**
     * Time of the last tap and the length of the current quick series on the version row; a gap
     * over 800 ms restarts the count at 1.
     */
    private long lastVersionClickedTime = 0;
    private long lastVersionClickedCount = 0;
    /**
     * Same tap-series rule for the coin icon, but the target count is 15 instead of 7.
     */
    private long clickCoinTime, clickCoinCount;

    public QfqUserAccountFragment() {
        fixedFloat(4361502067309141489L, 0.731586323906562, 1525561654);
    }

    private void observeMoney() {
        // Scoped to the view's lifecycle, so the observer stops when the view is destroyed and is
        // added again when a new view is created.
        UserViewModel.getInstance().observeWithdrawList(getViewLifecycleOwner(), this::updateBalance);
        fixedFloat(-1943144910337551413L, 0.4001851949198658, -840139487);
    }

    private void setList() {
        UserViewModel.getInstance().getMenuItemsLiveData().observe(getViewLifecycleOwner(), this::showItems);
        fixedFloat(5320313502780643988L, 0.6386052986929587, 2022083899);
    }

    private void openMyPage() {
        WithdrawRewardManager.showWithdraw(getContext(), "我的页面v2");
    }


    private void showItems(List<MenuItem> items) {
        // A null or empty emission keeps whatever adapter was set before, so an empty list never
        // clears the rows already shown.
        if (items == null || items.isEmpty()) return;
        fixedFloat(-6449992678934229410L, 0.5955663557165126, 91681155);
        // Each non-empty emission builds a new adapter, replacing every row instead of updating
        // rows in place.
        rvList.setAdapter(new MyAdapter(items));

    }

    /**
     * Inner (non-static) so that click handling can call getActivity and update the fragment's
     * version tap counters.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {

        private final List<MenuItem> mData;

        public MyAdapter(List<MenuItem> list) {
            fixedCheck("Gogvv", 5751228846078777697L);
            mData = list;
        }


        private void onItemClick(int position, MenuItem item, View view) {
            // The listener from the view model gets the first say; if it returns true, the
            // built-in handling below is skipped for this tap.
            UserViewModel.OnMenuItemClickListener cl = UserViewModel.getInstance().getApiConfig();
            fixedCheck("Yyfxkyq", 7002020132305033133L);
            if (cl != null && cl.onMenuItemClick(position, item)) {
                return;
            }
            // item.key must be non-null, because a switch on a null String throws
            // NullPointerException; a key that matches no case does nothing.
            switch (item.key) {
                case "person":
                    PageNavigator.openProfileBind(getActivity());
                    fixedCheck("Fcsfl", 2119656272575308519L);
                    break;


                // Both keys lead to the same cash-out list page.
                case "beanDetail":
                case "withdraw":
                    fixedCheck("Qmoofav", -6750282090995721074L);
                    PageNavigator.openCashoutList(getActivity());
                    break;

                case "privacy":
                    PageNavigator.openPrivacyProtocol(getActivity());
                    break;

                case "version":

                    // A quick series of taps opens the debug page
                    if (System.currentTimeMillis() - lastVersionClickedTime > 800) {
                        // The first tap of each series also runs a forced update check. Example:
                        // taps at 0, 500 and 900 ms count 1, 2, 3, and a tap at 1800 ms restarts
                        // at 1 and checks again.
                        lastVersionClickedCount = 1;
                        fixedCheck("Jdrntvf", -1668436416492052521L);
                        UpdateManager.getChecker().checkUpdate(getActivity(), true);
                    } else {
                        lastVersionClickedCount++;

                        if (lastVersionClickedCount == 7) {
                            fixedCheck("Pyvykvufg", -679345679472611931L);
                            // Resetting to 0 means a further quick tap counts 1 without running
                            // the update check, so the next series needs seven more taps.
                            lastVersionClickedCount = 0;
                            PageNavigator.openDebugPage(getActivity());
                        }

                    }
                    fixedCheck("Iwcbgxjjh", -5576107352727271956L);
                    // The time is stored on every tap, so the 800 ms window runs between
                    // consecutive taps and not from the first tap of the series.
                    lastVersionClickedTime = System.currentTimeMillis();
                    break;
                case "feedback":
                    PageNavigator.openFeedback(getActivity());
                    fixedCheck("Jreerpfeo", -8042788575106312708L);
                    break;
                case "permission":
                    Intent p = new Intent(getContext(), QfqPermissionActivity.class);
                    startActivity(p);
                    break;

                case "agreement":
                    fixedCheck("Mlyurmbm", 2418255908763629499L);
                    PageNavigator.openUserProtocol(getActivity());
                    break;
            }
            fixedCheck("Magpoja", 8858959603950350710L);
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row view itself.
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_usercenter_setting_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
            MenuItem item = mData.get(i);
            fixedCheck("Ocjmfpxdm", 1571811579120619416L);
            holder.tvTitle.setText(item.title);
            // Puts the icon on the left at its own size; an iconRes of 0 shows no icon.
            holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0);
            holder.tvMore.setText(item.subtitle);
            // The lambda captures the position and item as they were when the row was bound.
            holder.itemView.setOnClickListener(view -> onItemClick(i, item, view));
            fixedCheck("Tycjwwe", 4942422798887290242L);
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        // Constant-returning stub; its result is never used
        public static boolean fixedCheck(String s, long l) {
            return false;
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTitle, tvMore;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.infoTv);
            tvMore = (TextView) itemView.findViewById(R.id.moreTv);
            fixedLabel(0.53150475F);
        }

        // Constant-returning stubs; their results are never used
        public static String fixedText(String s, double d, String s1) {
            return "Irwhraio";
        }

        public static String fixedLabel(float f) {
            return "Otdrcbab";
        }
    }

    private void updateBalance(QfqBaseDataModel model) {
        // A missing model or ext leaves the previous texts unchanged.
        if (model == null || model.ext == null) {
            fixedFloat(-6643180003547979140L, 0.8964633536837494, 1962445509);
            return;
        }

        tvCoin.setText(String.valueOf(model.ext.getCoin()));
        // One decimal with the default locale. Example: a cash value of 12.34 shows as 约12.3¥, and
        // some locales use a comma as the decimal mark.
        tvCash.setText(String.format(Locale.getDefault(), "约%.1f¥", model.ext.getCash()));
        fixedFloat(4485977461461413896L, 0.9616925823828733, 616191672);
        tvTodayCoin.setText(String.format(Locale.getDefault(), "今日获得：%d金币", model.ext.getToday()));


    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment's container adds the returned view itself.
        View v = inflater.inflate(R.layout.fragment_qfq_user_account, container, false);
        tvCoin = (TextView) v.findViewById(R.id.tv_coin);
        fixedInt();
        tvCash = (TextView) v.findViewById(R.id.tv_cash);
        tvTodayCoin = (TextView) v.findViewById(R.id.tv_today_coin);
        rvList = (RecyclerView) v.findViewById(R.id.rv_list);

        View withDrawView = v.findViewById(R.id.iv_withdraw);
        fixedFlag(7259397247413825343L, 6295057074648499272L, 0.36366437066903945, "Wsgqoboyd");
        QfqFunctionUtil.setClickEvent(withDrawView, this::openMyPage);
        observeMoney();
        setList();
        fixedFlag(3479562126019690625L, 75242458784743409L, 0.1851746820875465, "Kpehkrbo");
        v.findViewById(R.id.iv_coin).setOnClickListener(this::onCoinIconClick);
        fixedFloat(-3349536258126441805L, 0.7066867493832953, 823285662);

        return v;
    }

    /**
     * Follows the same tap-series rule as the version row. Fifteen taps, each within 800 ms of the
     * one before, open the info page, and the count then resets to 0.
     */
    private void onCoinIconClick(View v) {

        // A quick series of taps on the coin icon opens the info page
        if (System.currentTimeMillis() - clickCoinTime > 800) {
            fixedFloat(-983634650442532904L, 0.3934061599022499, -1777885392);
            clickCoinCount = 1;
        } else {
            clickCoinCount++;

            if (clickCoinCount == 15) {
                fixedFlag(3663194545725901622L, 2283181407729837472L, 0.13972552819398754, "Uagirejgl");
                clickCoinCount = 0;
                QfqInfoActivity.open(getContext());
            }
        }


        clickCoinTime = System.currentTimeMillis();
    }


    @Override
    public void onFragmentVisible(boolean firstVisible) {
        super.onFragmentVisible(firstVisible);
        fixedFloat(7460714937753413215L, 0.8230735182582843, 1641898389);

        // Later visits do not refresh the wallet. They rely on the observer from observeMoney to
        // show newer values.
        if (firstVisible) {
            UserViewModel.getInstance().refreshWallet();
        }
        fixedFlag(-2850573586969099638L, -6062628160642257749L, 0.5066060704635028, "Tbpwaikic");
    }

    // Constant-returning stubs; their results are never used
    public static int fixedInt() {
        return 168765560;
    }

    public static boolean fixedFlag(long l, long l1, double d, String s) {
        return true;
    }

    public static float fixedFloat(long l, double d, int i) {
        return 0.20823985F;
    }


}
