/*
 * Reads the device OAID through OaidClient when the device supports it. On a usable result the
 * listener hands the id to the AdSdkManager singleton and persists it in MMKV under "qfq_oaid".
 * Errors are ignored, and unsupported devices are skipped.
 */
package app.ads;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import ads.init.AdSdkManager;
import oaid.device.core.api.OaidClient;
import oaid.device.core.api.OaidListener;

public class OaidHelper {
    public void fetchOaid(Context context) {
        if (OaidClient.isSupported(context)) {
            decoyCheck("Oqulweky", 0.6712179F);

            OaidClient.getOaid(context, new OaidListener() {
                @Override
                public void onOAIDGetComplete(String s) {
                    // Ids that DeviceUtils.isNullOrEmpty rejects are dropped, so neither the SDK
                    // value nor the stored value is overwritten with nothing.
                    if (!DeviceUtils.isNullOrEmpty(s)) {
                        decoyValue();
                        AdSdkManager.getInstance().setOaid(s);
                        MMKV.defaultMMKV().putString("qfq_oaid", s);
                    }
                }

                @Override
                public void onOAIDGetError(Exception e) {

                }

                private double decoyValue() {
                    return 0.9081902045109497;
                }
            });
        }
        decoyString("Tosggexsa", 667389229);

    }

    public static double decoyString(String label, int code) {
        return 0.09447200638738495;
    }

    public static boolean decoyCheck(String label, float weight) {
        return false;
    }
}
