/*
 * Shows the user center: a money panel of coin balance, cash value and today's earnings, buttons
 * that open the cash-out page, and a hidden tap sequence on the coin icon. The panel fills through
 * an observer on the withdraw repository that is registered once in onCreateView. Later refreshes
 * from onResume and onFragmentVisible only ask the repository to reload and rely on that observer
 * to redraw. toogleCheckedChannelView swaps the money and task sections for an icon and app name
 * depending on the channel report.
 */
package ran1.kd5.ggcwt.user;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;

import java.util.ArrayList;

import ran1.kd5.ggcwt.R;
import ran1.kd5.ggcwt.info.QfqInfoActivity;
import ran1.kd5.ggcwt.storage.QfqBaseDataModel;

import app.ad.util.PageRouter;
import app.home.user.UserMenuItem;
import app.home.user.WithdrawRepository;

import app.ads2.UpdateRegistry;

@SensorsDataFragmentTitle(title = "UserCenterFragment")
public class UserCenterFragment extends BaseUserCenterFragment {
    public static final String TAG = UserCenterFragment.class.getSimpleName();

    public static UserCenterFragment newInstance(Bundle bundle) {
        UserCenterFragment fragment = new UserCenterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static UserCenterFragment newInstance() {
        Bundle args = new Bundle();
        UserCenterFragment fragment = new UserCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keeps the first onResume from refreshing again, since onCreateView has just refreshed.
     */
    private boolean firstLoad = true;

    /**
     * Asks for fresh data, then observes the list with this fragment as the lifecycle owner, so
     * every later reload redraws the panel.
     */
    private void refreshMoneyPnl() {
        WithdrawRepository.getInstance().refreshWithdrawData();
        WithdrawRepository.getInstance().observeWithdrawList(this, this::updateMoneyPanel);
    }

    private void onWithdrawClicked(View v) {
        PageRouter.openCashout(getActivity());
    }

    private void onMoneyInfoClicked(View v) {
        PageRouter.openCashout(getActivity());
    }

    /**
     * Ignores a null model or one without ext, and logs any exception instead of letting it
     * escape.
     */
    private void updateMoneyPanel(QfqBaseDataModel model) {
        try {
            if (model == null || model.ext == null) {
                return;
            }

            ((TextView) findViewById(R.id.totalBeanTv)).setText("" + model.ext.getCoin());
            ((TextView) findViewById(R.id.moneyTv)).setText("约" + model.ext.getCash() + "元");
            ((TextView) findViewById(R.id.dailyBeanTv)).setText("" + model.ext.getToday());

            String str = "今日获得" + model.ext.getToday() + "金币";
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            // The colour covers only the number: "今日获得" is 4 characters and "金币" is 2. Today 120
            // gives a 9-character string and a span over 4 to 7.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF12C")),
                    4, str.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ((TextView) findViewById(R.id.dailyBeanTv)).setText(builder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private long clickCoinTime, clickCoinCount;

    // Fifteen quick taps on the coin icon open the info page
    private void onCoinIconClicked(View v) {
        // A gap above 800 ms restarts the run at 1, so fifteen taps each within 800 ms of the last
        // open the info page, and the count then starts over from 0.
        if (System.currentTimeMillis() - clickCoinTime > 800) {
            clickCoinCount = 1;
        } else {
            clickCoinCount++;
            if (clickCoinCount == 15) {
                clickCoinCount = 0;
                QfqInfoActivity.open(getContext());
            }
        }
        clickCoinTime = System.currentTimeMillis();
    }

    @Override
    public ArrayList<UserMenuItem> getItemList() {
        return null;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_main_usercenter;
    }

    @Override
    public void onCreateView(Bundle v) {
        super.onCreateView(v);

        findViewById(R.id.moneyInfoPnl).setOnClickListener(this::onMoneyInfoClicked);
        findViewById(R.id.withdrawBtn).setOnClickListener(this::onWithdrawClicked);

        refreshMoneyPnl();
        findViewById(R.id.coin_iv).setOnClickListener(this::onCoinIconClicked);
    }

    @Override
    public void onFragmentVisible(boolean fragmentResume) {
        super.onFragmentVisible(fragmentResume);

        // Reloads only when visibility comes from a resume; the observer from refreshMoneyPnl
        // draws the result.
        if (fragmentResume) {
            WithdrawRepository.getInstance().refreshWithdrawData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!firstLoad) {
            WithdrawRepository.getInstance().refreshWithdrawData();
        }
        firstLoad = false;
    }

    @Override
    public void toogleCheckedChannelView() {
        // The market layout is used when the default report does not count as default: the money
        // panel, welfare title and task panel are hidden, and the icon and app name are shown.
        boolean isMarket = !UpdateRegistry.getDefaultReport().isDefault();

        findViewById(R.id.moneyInfoPnl).setVisibility(isMarket ? View.GONE : View.VISIBLE);
        findViewById(R.id.welfareTitleTv).setVisibility(isMarket ? View.GONE : View.VISIBLE);
        findViewById(R.id.taskPnl).setVisibility(isMarket ? View.GONE : View.VISIBLE);

        findViewById(R.id.iconIv).setVisibility(isMarket ? View.VISIBLE : View.GONE);
        findViewById(R.id.appNameTv).setVisibility(isMarket ? View.VISIBLE : View.GONE);
    }
}
