/* Stand-in for the OAID helper library (renamed package oaid.device.core.api): a plain placeholder, not the real library. */
package oaid.device.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The OAID (advertising id) comes from a vendor service on the phone; there is none here, so the
 * device reports no support, and a request answers with an error on the main thread.
 */
public final class OaidClient {
    private OaidClient() {
    }

    public static boolean isSupported(Context context) {
        return false;
    }

    public static void getOaid(Context context, final OaidListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onOAIDGetError(new UnsupportedOperationException("no OAID service on this device"));
            }
        });
    }
}
