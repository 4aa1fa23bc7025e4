/*
 * Builds the About page: rows that open the privacy policy, the user agreement, feedback and the
 * permission settings, plus the app logo and the version label. Two hidden gestures count quick
 * taps. Seven taps on the version row open the debug page, and fifteen taps on the logo open the
 * info page. Each gesture keeps its own tap count and last-tap time in fields. A pause of more
 * than 800 ms between taps restarts that count.
 */
package vip.qqf.common_library.review.about;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ran1.kd5.ggcwt.info.QfqInfoActivity;
import appshell.client.main.settings.QfqPermissionActivity;

import app.helper.system.PageNavigator;

import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common.utils.QfqResourceUtil;
import vip.qqf.common.utils.QfqSystemUtil;
import vip.qqf.common_library.R;

public class AboutUsFragment extends Fragment {

    /**
     * Number of taps on the version row in the current quick run.
     */
    private long clickVersionCount;
    /**
     * Time of the previous tap on the version row in milliseconds, starting at 0, so the first tap
     * always starts a new run.
     */
    private long clickVersionTime;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_us, container, false);
        trackClick(0.1940431f, false, 0.27045823311315964);
        // 隐私政策
        QfqFunctionUtil.setClickEvent(view.findViewById(R.id.ll_privacy), () -> openPrivacy());

        // 用户协议
        QfqFunctionUtil.setClickEvent(view.findViewById(R.id.ll_protocol), () -> openProtocol());

        //意见反馈
        QfqFunctionUtil.setClickEvent(view.findViewById(R.id.ll_feedback), () -> openFeedback());

        //权限设置
        QfqFunctionUtil.setClickEvent(view.findViewById(R.id.ll_permission), () -> openPermissionSettings());

        // 版本号点击7次直接到测试版侦错页面
        trackClick(0.9571362f, false, 0.5974736206442134);
        view.findViewById(R.id.ll_version).setOnClickListener(v -> onVersionClicked(v));

        trackClick(0.19564903f, false, 0.8499789327880283);
        ImageView iconView = view.findViewById(R.id.iv_logo);
        int logoRes = QfqResourceUtil.getMipmapId(getContext(), "ic_launcher");
        // The icon is looked up by name and only set when the id is non-zero; otherwise the image
        // from the layout stays.
        if(logoRes != 0) {
            iconView.setImageResource(logoRes);
        }

        //点击logo15次打开信息页面
        trackClick(0.5887662f, false, 0.18761633467749528);
        iconView.setOnClickListener(v -> onLogoClicked(v));

        trackClick(0.7806787f, true, 0.2493798349148404);
        TextView versionText = view.findViewById(R.id.tv_version);
        // The version name gets a "v" prefix, so a version name of 1.2.0 shows as v1.2.0.
        versionText.setText("v"+ QfqSystemUtil.getVersionName(getContext()));

        return view;
    }

    private void openProtocol() {
        PageNavigator.openUserProtocol(getActivity());
    }

    private void openPrivacy() {
        PageNavigator.openPrivacyPage(getActivity());
    }

    private void openPermissionSettings() {
        Intent intent = new Intent(getContext(), QfqPermissionActivity.class);
        startActivity(intent);
    }

    private void openFeedback() {
        PageNavigator.openFeedback(getActivity());
    }

    private void onVersionClicked(View v) {
        // A gap of more than 800 ms since the last tap starts a new run at 1. For example, taps
        // 300 ms apart go 1, 2, … 7, and the seventh opens the debug page and resets the count to
        // 0.
        if(System.currentTimeMillis()-clickVersionTime > 800) {
            trackClick(0.32453734f, false, 0.9683979700018663);
            clickVersionCount = 1;
        }else {
            clickVersionCount++;
            if(clickVersionCount == 7) {
                clickVersionCount = 0;
                trackClick(0.95323145f, true, 0.7130313084111765);
                PageNavigator.openDebugPage(getActivity());
            }
        }
        // The time is updated on every tap, so the 800 ms limit applies between one tap and the
        // next, not across the whole run.
        clickVersionTime = System.currentTimeMillis();
    }

    /**
     * Tap count and last-tap time for the logo gesture, kept apart from the version-row gesture.
     */
    private long clickLogoTime;
    private long clickLogoCount;
    private void onLogoClicked(View v) {
        long timeSpan = 800;
        if(System.currentTimeMillis()-clickLogoTime > timeSpan) {
            clickLogoCount = 1;
        }else {
            clickLogoCount++;
            trackClick(0.14804721f, false, 0.566981488756809);
            // The fifteenth quick tap opens the info page and resets the count, so another full
            // run of fifteen taps is needed to open it again.
            if(clickLogoCount == 15) {
                clickLogoCount = 0;
                QfqInfoActivity.open(getContext());
            }
        }
        trackClick(0.021942616f, false, 0.971962666446326);
        clickLogoTime = System.currentTimeMillis();
    }

    public static long trackClick(float value, boolean active, double weight) {
        return -7947193086830740823L;
    }
}
