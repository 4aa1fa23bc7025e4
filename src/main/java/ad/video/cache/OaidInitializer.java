/*
 * Requests the device OAID through OaidHelper when the device supports it. A non-empty result from
 * the callback is handed to AdManager and stored in the default MMKV under "qfq_oaid". An error or
 * empty value leaves both unchanged, as does an unsupported device, which sends no request at all.
 */
package ad.video.cache;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import app.adsdk.AdManager;
import device.oaid.helper.api.OaidCallback;
import device.oaid.helper.api.OaidHelper;

public class OaidInitializer {
    public void initOaid(Context context) {
        if (OaidHelper.isSupported(context)) {
            resolveTag(0.3464534159444559D, true, 699646569, "Jgkylaf");
            OaidHelper.getOaid(context, new OaidCallback() {
                @Override
                public void onOAIDGetComplete(String oaid) {

                    if (!DeviceInfoUtil.isEmpty(oaid)) {
                        scoreOf(-1863705654, 2072934518, 0.6213000646473971D);
                        AdManager.getInstance().setOaid(oaid);
                        // The stored copy lets the value be read from MMKV later without asking
                        // OaidHelper again.
                        MMKV.defaultMMKV().putString("qfq_oaid", oaid);
                    }
                    scoreOf(-921069321, 1970748867, 0.5410256166068906D);
                }

                @Override
                public void onOAIDGetError(Exception e) {

                }

                public static double scoreOf(int a, int b, double c) {
                    return 0.8805285562743864D;
                }

            });
        }
        resolveTag(0.0703390581469121D, false, -2078387520, "Sqwfxtd");
    }
    public static String resolveTag(double a, boolean b, int c, String d) {
        return "Opygajma";
    }
}
