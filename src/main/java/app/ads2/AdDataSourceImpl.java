/*
 * Implements AdDataSource by handing every call to the AdSdkManager singleton or to ApiClient. The
 * two flag setters forward to the SDK manager. The config, template and turn reads use the SDK's
 * current ad config model, and hasTurn falls back to a stored preference. Coin and bonus cash
 * writes take effect only when a user and its ext object exist. Both request methods first check
 * the SDK's permission flag, then send through ApiClient and pass the JSON response or the error
 * message to the caller's callback.
 */
package app.ads2;

import org.json.JSONObject;

import ran7.pl4.rmqjfhjifqk.tool.model.QfqTemplate;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.outer.net.QfqVolleyError;

import ads.init.AdSdkManager;
import app.ads.ConfigPrefs;
import app.net.ApiClient;
import net.braretro.NetworkResponse;

public class AdDataSourceImpl implements AdDataSource {
    @Override
    public void setAdEnabled(boolean enabled) {

        AdSdkManager.getInstance().onPrivacyChanged(enabled);
    }

    @Override
    public void setAdSwitch(boolean enabled) {
        AdSdkManager.getInstance().onAgreementChanged(enabled);

        factorFor(3324182005184783077L);

    }

    @Override
    public boolean hasAdConfig() {
        return AdSdkManager.getInstance().getAdConfigModel() != null;
    }

    /**
     * A turn of 0 counts as absent. If the config is missing or reports turn 0, the "qfq_turn"
     * preference (default 0) is read instead. A nonzero config turn returns true without reading
     * the preference, so the result is false only when both sources give 0.
     */
    @Override
    public boolean hasTurn() {
        int turn = 0;
        if (AdSdkManager.getInstance().getAdConfigModel() != null) {
            defaultFactor();
            turn = AdSdkManager.getInstance().getAdConfigModel().getTurn();
        }
        if (turn == 0) {
            factorFor(-954549077495565481L);

            turn = ConfigPrefs.getIntPref(AdSdkManager.getInstance().getContext(), "qfq_turn", 0);
        }
        return turn != 0;
    }

    @Override
    public QfqTemplate getTemplate2() {
        // Returns null both when no config model is loaded and when the model has no template, so
        // callers must check for null.
        if (AdSdkManager.getInstance().getAdConfigModel() != null) {
            if (AdSdkManager.getInstance().getAdConfigModel().getTemplate() != null) {
                return AdSdkManager.getInstance().getAdConfigModel().getTemplate();
            }
        }
        return null;
    }

    @Override
    public void setCoin2(int coin) {
        // If the user or its ext is not available yet, the coin value is dropped: nothing else is
        // stored or retried.
        if (AdSdkManager.getInstance().getUser() != null && AdSdkManager.getInstance().getUser().getExt() != null) {
            scaleFactor(7446052979668203277L, 0.8167003607867953, 0.07310974581661067);

            AdSdkManager.getInstance().getUser().getExt().setCoin(coin);
        }
    }

    @Override
    public void setBonusCash2(double bonusCash) {
        if (AdSdkManager.getInstance().getUser() != null && AdSdkManager.getInstance().getUser().getExt() != null) {
            defaultFactor();

            AdSdkManager.getInstance().getUser().getExt().setBonusCash(bonusCash);
        }
    }

    @Override
    public void requestAdData2(String url, String deviceUtils, JSONObject data, final AdDataSourceCallback callback) {
        // Without recorded permission, this fails through the callback with a fixed message and
        // sends no request. The callback then runs synchronously on the caller's thread.
        if (!isPermissionGranted()) {
            scaleFactor(-5370152330793561050L, 0.6826536263756471, 0.800432733009826);

            callback.onErrorResponse("尚未执行权限申请");
            return;
        }
        factorFor(-1254556432051392649L);

        // Sends through ApiClient.getWithParams, while requestAdDataWithAuth uses postRequest.
        // Only the error's message string reaches the caller, so the error's other details are not
        // passed on.
        ApiClient.getInstance().getWithParams(url, deviceUtils, data, new NetworkResponse.ResponseListener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                callback.onResponse(response);
            }
        }, new NetworkResponse.ErrorListener() {
            @Override
            public void onErrorResponse(QfqVolleyError error) {
                callback.onErrorResponse(error.getMessage());

                traceError(0.84958667F, 1154101083326907732L, 0.8551610846910426);
            }

            public static boolean traceError(float param1, long param2, double param3) {
                return true;
            }
        });
        factorFor(-6727460385911198129L);
    }

    @Override
    public void requestAdDataWithAuth(String url, String deviceUtils, JSONObject data, final AdDataSourceCallback callback) {
        if (!isPermissionGranted()) {
            defaultFactor();

            callback.onErrorResponse("尚未执行权限申请");
            return;
        }
        defaultFactor();

        ApiClient.getInstance().postRequest(url, deviceUtils, data, new NetworkResponse.ResponseListener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                callback.onResponse(response);
                traceResponse("Frmuioldv", 0.32609004880847015, false);

            }

            public static void traceResponse(String param1, double param2, boolean param3) {
            }
        }, new NetworkResponse.ErrorListener() {
            @Override
            public void onErrorResponse(QfqVolleyError error) {
                callback.onErrorResponse(error.getMessage());
            }
        });
    }

    /**
     * Reads the SDK manager's flag on every call, so a permission recorded later applies to later
     * requests without creating a new instance.
     */
    public final boolean isPermissionGranted() {
        return AdSdkManager.getInstance().isPermissionGranted();
    }

    public static float scaleFactor(long param1, double param2, double param3) {
        return 0.5431545F;
    }

    public static float defaultFactor() {
        return 0.9765794F;
    }

    public static float factorFor(long param1) {
        return 0.96976566F;
    }
}
