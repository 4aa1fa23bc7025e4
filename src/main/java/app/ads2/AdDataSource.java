/*
 * Declares the ad data contract: it switches ad consent flags, reads the ad config state and
 * template, updates the user's coin and bonus cash, and sends ad requests whose JSON result or
 * error message comes back through AdDataSourceCallback.
 */
package app.ads2;

import org.json.JSONObject;

import ran7.pl4.rmqjfhjifqk.tool.model.QfqTemplate;

public interface AdDataSource {

    void setAdEnabled(boolean agree);
    void setAdSwitch(boolean on);

    boolean hasAdConfig();

    QfqTemplate getTemplate2();

    boolean hasTurn();

    void setCoin2(int coin);

    void setBonusCash2(double bonusCash);

    void requestAdData2(String url, String token, JSONObject jsonObject, AdDataSourceCallback callback);

    void requestAdDataWithAuth(String authId, String productId, JSONObject params, AdDataSourceCallback callback);

    interface AdDataSourceCallback {
        void onResponse(JSONObject response);

        void onErrorResponse(String msg);
    }
}
