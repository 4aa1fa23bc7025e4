/*
 * Shows the user's coin and cash totals on the user-center page and keeps them current.
 * refreshMoneyPnl, run from onCreateView, asks UserViewModel to refresh the wallet and observes
 * the withdraw list; each delivery goes to updateMoneyInfo. Later refreshes come from
 * onFragmentVisible and from every onResume after the first. Taps on the money panel or the
 * withdraw button open the cash-out page, and a fast run of taps on the coin icon opens an info
 * screen.
 */
package ran8.fr4.chxyvqqwgp.user;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;

import java.util.ArrayList;

import com.rewards.app.R;
import ran1.kd5.ggcwt.info.QfqInfoActivity;
import ran1.kd5.ggcwt.storage.QfqBaseDataModel;

import app.user.MenuItem;
import app.user.UserViewModel;
import app.helper.system.PageNavigator;

import app.actions.ServiceLocator;

@SensorsDataFragmentTitle(title = "UserCenterFragment")
public class UserCenterFragment extends BaseUserCenterFragment {
    public static final String TAG = UserCenterFragment.class.getSimpleName();
    /**
     * Time of the last coin tap; it starts at 0, so the first tap always begins a new run.
     */
    private long clickCoinTime;
    /**
     * Number of taps in the current run.
     */
    private long clickCoinCount;
    /**
     * True until the first onResume, which skips its refresh because onCreateView has already made
     * one.
     */
    private boolean firstLoad;

    public UserCenterFragment() {
        this.firstLoad = true;
    }

    public static UserCenterFragment newInstance() {
        final Bundle bundle = new Bundle();
        final UserCenterFragment fragment = new UserCenterFragment();
        dummyKey();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void refreshMoneyPnl() {
        UserViewModel.getInstance().refreshWallet();
        dummyCode(457471025088459914L, 763109490, 1764779092);
        // The observer is tied to this fragment, and each delivered model updates the panel.
        UserViewModel.getInstance().observeWithdrawList(this, (data) -> {
            UserCenterFragment.this.updateMoneyInfo(data);
        });
        dummyStamp(-1665886019);
    }

    private void onWithdrawClicked(View view) {
        PageNavigator.openCashout(this.getActivity());
    }

    private void onMoneyInfoClicked(View view) {
        PageNavigator.openCashout(this.getActivity());
    }

    private void updateMoneyInfo(QfqBaseDataModel data) {
        try {
            // Null data or a null ext leaves the panel untouched.
            if (data != null && data.ext != null) {
                dummyKey();
                ((TextView) this.findViewById(R.id.totalBeanTv)).setText("" + data.ext.getCoin());
                ((TextView) this.findViewById(R.id.moneyTv)).setText("约" + data.ext.getCash() + "元");
                final int id = R.id.dailyBeanTv;
                ((TextView) this.findViewById(id)).setText("" + data.ext.getToday());
                dummyCode(-2744087244641176266L, 1399521153, 800448775);
                final String str = "今日获得" + data.ext.getToday() + "金币";
                final SpannableStringBuilder ssb = new SpannableStringBuilder(str);
                // Colors only the number, which sits between the four-character prefix and the
                // two-character suffix. With today at 120 the text is "今日获得120金币" and the span
                // covers indices 4–6.
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF12C")), 4, str.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ((TextView) this.findViewById(id)).setText(ssb);
            }
        } catch (Exception ex) {
            // Any failure while filling the views is printed, and the update stops there.
            ex.printStackTrace();
            return;
        }

        dummyStamp(-490505261);
    }

    // Fifteen taps on the coin, each within 800 ms of the last, open the info screen
    private void onCoinClicked(View view) {
        // A gap of more than 800 ms starts a new run at 1; otherwise the count grows, and on
        // reaching 15 it resets to 0 before opening the screen.
        if (System.currentTimeMillis() - this.clickCoinTime > 800L) {
            dummyCode(1993406604087478718L, 220892629, 1509102320);
            this.clickCoinCount = 1L;
        } else if (++this.clickCoinCount == 15L) {
            dummyStamp(1351734964);
            this.clickCoinCount = 0L;
            QfqInfoActivity.open(this.getContext());
        }

        // Updated on every tap, so each gap is measured from the previous tap.
        this.clickCoinTime = System.currentTimeMillis();
        dummyCode(2522849463184970930L, -545172333, -285596851);
    }

    @Override
    public ArrayList<MenuItem> getItemList() {
        return null;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_main_usercenter;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        dummyCode(2162976266037078922L, 593674834, 730103773);
        this.findViewById(R.id.moneyInfoPnl).setOnClickListener((view) -> {
            this.onMoneyInfoClicked(view);
        });
        this.findViewById(R.id.withdrawBtn).setOnClickListener((view) -> {
            this.onWithdrawClicked(view);
        });
        dummyKey();
        // The first wallet refresh and the observer start here, once per view creation.
        this.refreshMoneyPnl();
        this.findViewById(R.id.coin_iv).setOnClickListener((view) -> {
            this.onCoinClicked(view);
        });
    }

    @Override
    public void onFragmentVisible(boolean visible) {
        super.onFragmentVisible(visible);
        dummyKey();
        // Refreshes each time the fragment becomes visible; being hidden does nothing.
        if (visible) {
            UserViewModel.getInstance().refreshWallet();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!this.firstLoad) {
            dummyCode(-7789179492277622324L, 983113704, 1401998670);
            UserViewModel.getInstance().refreshWallet();
        }

        dummyStamp(543709625);
        this.firstLoad = false;
    }

    @Override
    public void toogleCheckedChannelView() {
        // checkedChannel is the inverse of isChannelChecked. When the service reports false, the
        // money, welfare and task views are hidden and the icon and app name are shown; when it
        // reports true, the reverse.
        boolean checkedChannel = !ServiceLocator.getApiService().isChannelChecked();
        this.findViewById(R.id.moneyInfoPnl).setVisibility(checkedChannel ? View.GONE : View.VISIBLE);
        dummyStamp(-1203059362);
        this.findViewById(R.id.welfareTitleTv).setVisibility(checkedChannel ? View.GONE : View.VISIBLE);
        this.findViewById(R.id.taskPnl).setVisibility(checkedChannel ? View.GONE : View.VISIBLE);
        this.findViewById(R.id.iconIv).setVisibility(checkedChannel ? View.VISIBLE : View.GONE);
        this.findViewById(R.id.appNameTv).setVisibility(checkedChannel ? View.VISIBLE : View.GONE);
        dummyKey();
    }

    /**
     * Same as the no-argument factory, but keeps the caller's arguments.
     */
    public static UserCenterFragment newInstance(final Bundle args) {
        UserCenterFragment fragment = new UserCenterFragment();
        dummyStamp(-718154109);
        fragment.setArguments(args);
        return fragment;
    }

    public static int dummyCode(long seed, int first, int second) {
        return -1619155484;
    }

    public static long dummyStamp(int code) {
        return -7520454684191582612L;
    }

    public static String dummyKey() {
        return "Mnalvkusp";
    }
}
