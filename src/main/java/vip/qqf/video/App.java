package vip.qqf.video;

import android.os.Bundle;

import app.config.AppConfig;
import vip.qqf.common_library.R;
import ran8.fr4.chxyvqqwgp.user.UserCenterFragment;
import ran8.fr4.chxyvqqwgp.web.QfqCommonWebFragment;
import vip.qqf.common.module.ModuleManager;
import vip.qqf.common.utils.QfqStringUtil;
import vip.qqf.common_library.application.CommonApplication;
import vip.qqf.common_library.review.about.AboutUsFragment;
import vip.qqf.common_library.review.habit.HabitFragment;
import vip.qqf.common_library.review.weight.WeightFragment;
import vip.qqf.common_library.reward.QfqUserAccountFragment;
import vip.qqf.video.csj.CSJVideoFragment;
import vip.qqf.video.ks.KSVideoFragment;

/**
 * The app: its SDK config and the home tabs it can show. Which tabs show, in which order, comes
 * from the server's config; each tab name maps to one page here.
 */
public class App extends CommonApplication {

    @Override
    public AppConfig createQfqSdkConfig() {
        AppConfig config = new AppConfig();
        config.setAppIdAndName("qfq_leisure_treasure", getString(R.string.app_name));
        config.setDefaultChannel("official");
        // QfqManager reads this flag as "WeChat login first": off, the SDK logs in by device.
        config.setNotificationEnabled(false);
        config.setPushEnabled(true);
        // A push config offers the notification prompt to users who turned notifications off.
        config.setPushConfig("{\"permission\":1}");
        // The push service's message secret (its app key is the manifest's UMENG_APPKEY).
        config.setUmengSecret("qfq_leisure_treasure_push_secret");
        config.setWallpaperEnabled(true);
        // The code's own test environment: its http test hosts.
        config.setTestEnv(true);
        config.setDebugMode(true);
        return config;
    }

    @Override
    public ModuleManager.ModuleCreator getQfqModuleCreator() {
        return name -> {
            switch (name) {
                case "video":
                    return new FragmentModule(CSJVideoFragment::new);
                case "ks_video":
                    return new FragmentModule(() -> KSVideoFragment.newInstance(0));
                case "habit":
                    return new FragmentModule(HabitFragment::new);
                case "weight":
                    return new FragmentModule(WeightFragment::new);
                case "about":
                    return new FragmentModule(AboutUsFragment::new);
                case "account":
                    return new FragmentModule(QfqUserAccountFragment::new);
                case "usercenter":
                    return new FragmentModule(UserCenterFragment::new);
                case "web":
                    return new FragmentModule(null) {
                        @Override
                        public androidx.fragment.app.Fragment createFragment() {
                            QfqCommonWebFragment fragment = new QfqCommonWebFragment();
                            Bundle args = new Bundle();
                            args.putString("ext_webView_from_url", getConfig().getUrl());
                            // The tab's ext is its page config, as WebJsBridge's reload reads it.
                            if (getConfig().getExt() != null) {
                                args.putString("ext_webView_pageconfig", QfqStringUtil.toJson(getConfig().getExt()));
                            }
                            fragment.setArguments(args);
                            return fragment;
                        }
                    };
                default:
                    return null;
            }
        };
    }
}
