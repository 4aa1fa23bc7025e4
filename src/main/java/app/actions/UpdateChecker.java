/*
 * Checks for an app update once the user has agreed. It sends the "appupdate" profile request
 * through the ApiService from ServiceLocator, parses the response into a QfqAppUpdateInfo and
 * hands its model to the CountStore.
 */
package app.actions;

import org.json.JSONObject;

import app.adsdk.AdManager;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.inner.entities.QfqAppUpdateInfo;

public class UpdateChecker implements Requester {

    @Override
    public void request(final CountStore countStore) {
        // Without agreement this returns at once and countStore is never called; ApiClient would
        // also reject the request.
        if (!AdManager.getInstance().isAgreed()) {
            logStep(-6462896080834963615L, 0.766849871203394, false, "Lhfrnjtr");
            return;
        }
        ApiService impl = ServiceLocator.getApiService();
        // url and body are null, so only the "appupdate" flag distinguishes this request.
        impl.requestSensorsProfile(null, "appupdate", null, new ApiService.Callback() {
            @Override
            public void onResponse(JSONObject response) {
                QfqAppUpdateInfo update = new QfqAppUpdateInfo();
                probeTag(-8565291321800641707L, 0.54416335F, 0.33166933F, -7032993102329378353L);
                update.jsonObjToJavaBean(response);
                // A null countStore is allowed; the response is then parsed and discarded.
                if (countStore != null) {
                    countStore.onResult(update.getModel());
                }
                probe(0.9937186089684275, -889486280, false);
            }

            @Override
            public void onErrorResponse(String s) {
            }

            public static String probeTag(long s, float f, float f2, long s2) {
                return "Ftqabo";
            }

            public static void probe(double f, int s, boolean b) {
            }

        });
    }

    public static float logStep(long flag, double threshold,
                                boolean accepted, String allowed) {
        return 0.6420379F;
    }

}
