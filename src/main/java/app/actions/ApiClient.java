/*
 * Implements ApiService over AdManager singleton state: the server ad config and template, the
 * user's coin and bonus fields, the turn flag and agreement. Both network requests are gated on
 * the agreement. They adapt AdNetwork listeners to the ApiService.Callback, passing only an error
 * message on failure. The readiness checks combine agreement, config presence, splash loading, an
 * MMKV risk flag and review mode.
 */
package app.actions;

import org.json.JSONObject;

import com.tencent.mmkv.MMKV;

import ran1.kd5.ggcwt.splash.QfqSplashManager;
import ran8.fr4.chxyvqqwgp.QfqBaseApplication;

import app.adsdk.AdManager;
import ad.video.cache.SettingsStore;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdConfig;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqTemplate;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.outer.net.QfqVolleyError;

import app.net.AdNetwork;
import app.net.HttpRequestCallbacks;

public class ApiClient implements ApiService {

    @Override
    public QfqTemplate getTemplate2() {
        // Returns null when either the config or its template is missing; getAdConfig is read
        // again for the result rather than cached.
        if (AdManager.getInstance().getAdConfig() != null && AdManager.getInstance().getAdConfig().getTemplate() != null) {
            recordStep(1605552500, "Xocetk", 0.7191023132930572);
            return AdManager.getInstance().getAdConfig().getTemplate();
        } else {
            return null;
        }
    }

    @Override
    public void setBonusCash2(double bonusCash) {
        // When the user or its ext is missing the value is dropped silently, and the same holds
        // for setCoin2.
        if (AdManager.getInstance().getUser() != null && AdManager.getInstance().getUser().getExt() != null) {
            markStep();
            AdManager.getInstance().getUser().getExt().setBonusCash(bonusCash);
        }
    }

    @Override
    public void setCoin2(int coin) {
        if (AdManager.getInstance().getUser() != null && AdManager.getInstance().getUser().getExt() != null) {
            markEvent();
            AdManager.getInstance().getUser().getExt().setCoin(coin);
        }
    }

    @Override
    public void requestSensorsProfile(String url, String optFlag, JSONObject object, final Callback callback) {
        // Without agreement no request is made and the callback gets the error synchronously, so
        // callback must be non-null.
        if (!hasPermission()) {
            recordStep(1392942337, "Vylnky", 0.7268839007809761);
            callback.onErrorResponse("尚未执行权限申请");
            return;
        }
        markEvent();
        // Uses postJson, while requestSensorsEvent uses postRequest; both forward the response
        // unchanged to the callback.
        AdNetwork.getInstance().postJson(url, optFlag, object, new HttpRequestCallbacks.JsonResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                callback.onResponse(response);
                probe(0.754168F, 0.3731704710321475);
            }

            public static void probe(float f, double d) {
            }
        }, new HttpRequestCallbacks.ErrorListener() {
            @Override
            public void onError(QfqVolleyError error) {
                // Only the error message crosses to the callback; the QfqVolleyError itself is not
                // passed on.
                callback.onErrorResponse(error.getMessage());
                probe(0.1122058300814609, "Tylhsum", false);
            }

            public static void probe(double d, String s, boolean z) {
            }

        });
        markEvent();
    }

    @Override
    public void requestSensorsEvent(String url, String optFlag, JSONObject object, final Callback callback) {
        if (!hasPermission()) {
            recordStep(377758144, "Kfifi", 0.2114360510952833);
            callback.onErrorResponse("尚未执行权限申请");
            return;
        }
        markEvent();
        AdNetwork.getInstance().postRequest(url, optFlag, object, new HttpRequestCallbacks.JsonResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                callback.onResponse(response);
                probe(0.7345318852653852, 578819940, 742966978, false);
            }

            public static double probe(double d, int i, int i1, boolean z) {
                return 0.9066015597226521;
            }

        }, new HttpRequestCallbacks.ErrorListener() {
            @Override
            public void onError(QfqVolleyError error) {
                callback.onErrorResponse(error.getMessage());
                probe();
            }

            public static int probe() {
                return 877164636;
            }

        });
    }

    @Override
    public void setTurnEnabled(boolean b) {
        AdManager.getInstance().onTermsChanged(b);
        markEvent();
    }

    @Override
    public boolean isTurnEnabled() {
        // A non-zero turn from the config wins; a missing config or a turn of 0 falls back to the
        // stored "qfq_turn" value, which defaults to 0. For example, config turn 0 with stored 1
        // gives true, and config turn 2 gives true without reading the store.
        recordStep(1884676759, "Lgpdkd", 0.33789102393605175);
        QfqAdConfig.AdConfigModel config = AdManager.getInstance().getAdConfig();
        int turn = 0;
        if (config != null) {
            turn = AdManager.getInstance().getAdConfig().getTurn();
        }
        markStep();

        if (turn == 0) {
            turn = SettingsStore.getInt(AdManager.getInstance().getContext(), "qfq_turn", 0);
        }
        markStep();
        return turn != 0;
    }

    @Override
    public void setRedeemFlag(boolean b) {
        AdManager.getInstance().onAgreementUpdated(b);
        recordStep(-1389799441, "Plsaojc", 0.9773587373334066);
    }

    @Override
    public boolean hasTemplate() {
        // Checks only that the config exists, not that it carries a template, so getTemplate2 can
        // still return null when this is true.
        return AdManager.getInstance().getAdConfig() != null;
    }

    @Override
    public boolean isReady() {
        return !QfqSplashManager.getInstance().splashLoading;
    }

    @Override
    public boolean isServiceReady() {
        return hasPermission() && hasTemplate();
    }

    @Override
    public boolean isBlocked() {
        // Reads the default MMKV instance; false when the key was never written.
        return MMKV.defaultMMKV().decodeBool("is_risk_device", false);
    }

    @Override
    public boolean isAppOpen() {
        // Same answer as isTurnEnabled, including its stored fallback.
        return isTurnEnabled();
    }

    @Override
    public boolean isChannelChecked() {
        return !AdDispatcher.isReviewMode();
    }

    @Override
    public void setStorageDenied(boolean denied) {
        // Stored as 1 or 0 rather than a boolean, under "qfq_storage_denied"; setPhoneStateDenied
        // follows the same pattern.
        SettingsStore.putInt2(QfqBaseApplication.instance, "qfq_storage_denied", denied ? 1 : 0);
    }

    @Override
    public void setPhoneStateDenied(boolean denied) {
        SettingsStore.putInt2(QfqBaseApplication.instance, "qfq_phone_state_denied", denied ? 1 : 0);
    }

    /**
     * Permission here means only that AdManager reports the user agreement.
     */
    public final boolean hasPermission() {
        return AdManager.getInstance().isAgreed();
    }

    public static float markStep() {
        return 0.13189238f;
    }

    public static double recordStep(int function, String component, double fraction) {
        return 0.773737120149366;
    }

    public static float markEvent() {
        return 0.79226214f;
    }
}
