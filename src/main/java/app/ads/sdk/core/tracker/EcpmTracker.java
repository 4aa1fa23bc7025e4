package app.ads.sdk.core.tracker;

import android.app.Application;

import com.tencent.mmkv.MMKV;

/**
 * Keeps running totals of the eCPM of shown ads and of clicks, per ad type, in MMKV: the number
 * of shows ("ecpm_show_<type>"), the summed eCPM ("ecpm_sum_<type>") and the number of clicks
 * ("ecpm_click_<type>"). The request id of the last show is kept so a click on the same ad is
 * counted once.
 */
public class EcpmTracker {

    private static volatile EcpmTracker instance;

    private Application application;
    private String lastClickedId;

    public static EcpmTracker getInstance() {
        if (instance == null) {
            synchronized (EcpmTracker.class) {
                if (instance == null) {
                    instance = new EcpmTracker();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }

    /**
     * ecpm is the platform's value as text; a missing or unreadable value counts the show only.
     */
    public void reportShow(String requestId, int type, String ecpm) {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode("ecpm_show_" + type, mmkv.decodeInt("ecpm_show_" + type) + 1);
        double value = 0;
        try {
            if (ecpm != null) {
                value = Double.parseDouble(ecpm);
            }
        } catch (NumberFormatException ignored) {
        }
        if (value > 0) {
            double sum = Double.parseDouble(mmkv.decodeString("ecpm_sum_" + type, "0"));
            mmkv.encode("ecpm_sum_" + type, String.valueOf(sum + value));
        }
    }

    public void reportClick(String requestId, int type) {
        if (requestId != null && requestId.equals(lastClickedId)) {
            return;
        }
        lastClickedId = requestId;
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode("ecpm_click_" + type, mmkv.decodeInt("ecpm_click_" + type) + 1);
    }
}
