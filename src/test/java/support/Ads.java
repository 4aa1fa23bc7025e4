package support;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import app.AdBase;
import app.adsdk.AdManager;
import server.BackendState;
import server.StandInServer;
import vip.qqf.common.utils.QfqPreferencesUtil;

/**
 * The ad SDK as the app starts it, for ad tests: the App's start has shown the SDK its config,
 * the user agrees as the privacy screen stores it, and the SDK config the stand-in backend serves
 * (its channels per ad code) is the one the app holds.
 */
public final class Ads {

    /** The channels the ad factories map. */
    public static final String[] CHANNELS = {"csj", "gdt", "ks", "official", "csj_un", "top_un"};

    /** Reports the backend had before the last serve. */
    private static int reportMark;

    private Ads() {
    }

    /** Starts the backend and gives consent; the SDK then loads its config and brings up the networks. */
    public static StandInServer start() {
        StandInServer server = Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        // What QfqPrivacyActivity keeps on "agree", then the consent the splash passes on to the
        // SDK (QfqManager.startSdk).
        QfqPreferencesUtil.putBoolean(app, "HAS_SHOW_PRIVACY", true);
        AdManager manager = AdManager.getInstance();
        boolean fetches = manager.getAdConfig() == null;
        if (!manager.isAgreed()) {
            AdBase.launchInit(true, null);
        }
        if (fetches) {
            Backend.await(() -> manager.getAdConfigJson() != null);
        }
        return server;
    }

    /**
     * Changes the backend's ad settings (from their defaults: every code on csj, every network
     * with its app id, one own ad) and has the SDK fetch its config again, as its refresh does,
     * waiting until the app holds the new one.
     */
    public static void serve(Consumer<BackendState> change) {
        StandInServer server = Backend.start();
        BackendState state = server.state;
        BackendState defaults = new BackendState();
        synchronized (state) {
            state.adChannels.clear();
            state.defaultAdChannel = defaults.defaultAdChannel;
            state.adTurn = defaults.adTurn;
            state.renderType = defaults.renderType;
            state.splashPosition = defaults.splashPosition;
            state.ownAds.clear();
            state.ownAds.addAll(defaults.ownAds);
            state.platformIds.clear();
            state.platformIds.putAll(defaults.platformIds);
            change.accept(state);
            reportMark = state.reports.size();
        }
        AdManager manager = AdManager.getInstance();
        String before = manager.getAdConfigJson();
        manager.requestAdConfig(manager.getOaid());
        Backend.await(() -> manager.getAdConfigJson() != null && manager.getAdConfigJson() != before);
    }

    /**
     * Whether the app, since the last serve, reported the ad event (its "eventreport"): the ad
     * code, the channel of the ad (its platform, or for the united channels csj_un and top_un the
     * extValue, the platform being the network that filled) and the event, e.g. "onAdShow".
     */
    public static boolean reported(String code, String channel, String method) {
        BackendState state = Backend.start().state;
        synchronized (state) {
            for (Map<String, String> r : since(state)) {
                if ("eventreport".equals(r.get("_path")) && code.equals(r.get("code"))
                        && (channel.equals(r.get("platform")) || channel.equals(r.get("extValue")))
                        && method.equals(r.get("methodName"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The ad event reports ("eventreport") of the code since the last serve, as they arrived. */
    public static List<Map<String, String>> reports(String code) {
        BackendState state = Backend.start().state;
        List<Map<String, String>> found = new ArrayList<>();
        synchronized (state) {
            for (Map<String, String> r : since(state)) {
                if ("eventreport".equals(r.get("_path")) && code.equals(r.get("code"))) {
                    found.add(r);
                }
            }
        }
        return found;
    }

    private static List<Map<String, String>> since(BackendState state) {
        return state.reports.subList(Math.min(reportMark, state.reports.size()), state.reports.size());
    }

    /** Waits for the event report (see reported). */
    public static void awaitReport(String code, String channel, String method) {
        Backend.await(() -> reported(code, channel, method));
    }

    /** Serves the config with the code on the channel (e.g. "gdt", or "csj:7,gdt:3"). */
    public static void serve(String code, String channel) {
        serve(s -> s.adChannels.put(code, channel));
    }
}
