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
     * ApiClient calls exactly one of these per request, including when the agreement gate refuses
     * the request.
     */
    interface Callback {
        void onResponse(JSONObject response);

        void onErrorResponse(String errorMsg);
    }
}
