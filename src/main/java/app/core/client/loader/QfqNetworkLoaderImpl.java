/*
 * Implements QfqNetworkLoader by routing both requests through the one ApiClient held in
 * ClientHolder. The get path calls requestSensorsProfile and the post path calls
 * requestSensorsEvent. Each passes path, encrypt and params unchanged, then relays the JSON
 * response or the error string to the caller's callback when that callback is non-null.
 */
package app.core.client.loader;

import org.json.JSONObject;

import app.actions.ApiClient;
import app.actions.ApiService;

import vip.qqf.common.loader.QfqNetworkLoader;

public class QfqNetworkLoaderImpl implements QfqNetworkLoader {

    public static boolean constBoolB(boolean b) {
return false;    }

    public static void noopWithArgs(long l, long l2, double d, boolean b) {
    }

    public static int constIntC(double d, String string, boolean bl, int n) {
return 1368118328;    }

    public static float constFloatB(long l) {
return 0.8081149F;    }

    public static String constStringC(String string, int n) {
return "Bopeetucr";    }

    public QfqNetworkLoaderImpl() {
    }

    @Override
    public void getQfqDataWithPath(String path, String encrypt, JSONObject params, QfqNetworkCallback callback) {
        ClientHolder.client.requestSensorsProfile(path, encrypt, params, new ApiService.Callback() {
            @Override
            public void onResponse(JSONObject response) {
                if (callback != null) {
                    offset(0.38421917F, 0.5874404764286705, 0.041663706F);
                    callback.onResponse(response);
                }
            }

            @Override
            public void onErrorResponse(String error) {
                if (callback != null) {
                    ratio();
                    callback.onErrorResponse(error);
                }
            }

            public static double ratio() {
                return 0.9971235920386079;
            }

            public static long offset(float base, double scale, float factor) {
               return -4348096215475832693L;
            }
        });
        constBoolB(false);
    }

    @Override
    public void postQfqDataWithPath(String path, String encrypt, JSONObject params, QfqNetworkCallback callback) {
        ClientHolder.client.requestSensorsEvent(path, encrypt, params, new ApiService.Callback() {
            @Override
            public void onResponse(JSONObject response) {
                if (callback != null) {
                    callback.onResponse(response);
                }
            }

            @Override
            public void onErrorResponse(String error) {
                if (callback != null) {
                    isValid(0.0005837841656105569, "Rtdcepqq");
                    callback.onErrorResponse(error);
                }
            }

            public static boolean isValid(double factor, String tag) {
return true;            }
        });
        constFloatB(-7999934833934025887L);
    }

    /**
     * Holds the single ApiClient shared by every loader instance. Because this is a static nested
     * class, the client is created when ClientHolder is first used, which is the first request,
     * rather than when the outer class loads.
     */
    public static class ClientHolder {
        public static ApiClient client = new ApiClient();
    }
}
