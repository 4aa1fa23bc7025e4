package app.actions;

import org.json.JSONObject;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqTemplate;

/**
 * Facade over the ad SDK's config, user data and sensors endpoints; ServiceLocator holds the
 * shared instance.
 */
public interface ApiService {

    /**
     * The shared instance that ServiceLocator holds.
     */
    static ApiService getInstance() {
        return ServiceLocator.getApiService();
    }

    QfqTemplate getTemplate2();

    void setBonusCash2(double bonus);

    void setCoin2(int cash);

    void requestSensorsProfile(final String url, final String determinedValue,
                               final JSONObject object, final Callback callback);

    void requestSensorsEvent(final String url,
                             final String determinedValue,
                             final JSONObject object,
                             final Callback callback);

    void setTurnEnabled(boolean b);

    boolean isTurnEnabled();

    void setRedeemFlag(boolean b);

    boolean hasTemplate();

    /**
     * False while a splash ad is loading or showing, so other ads wait for it to close.
     */
    boolean isReady();

    /**
     * True once the user agreed and the server config has arrived.
     */
    boolean isServiceReady();

    /**
     * True when the risk check has marked this device; the SDK is then not started.
     */
    boolean isBlocked();

    boolean isAppOpen();

    /**
     * True when the channel is out of review, so the money panels may show.
     */
    boolean isChannelChecked();

    void setStorageDenied(boolean denied);

    void setPhoneStateDenied(boolean denied);

    /**
     * ApiClient calls exactly one of these per request, including when the agreement gate refuses
     * the request.
     */
    interface Callback {
        void onResponse(JSONObject response);

        void onErrorResponse(String errorMsg);
    }
}
