/*
 * Success side of the device-info report. It reads the server's "model" object and decides whether
 * to continue to the security-token check, stop silently, or report failure 0. It shares the
 * locally stored "checkTime" count with DeviceRiskChecker.requestRiskCheck, which increments that
 * count.
 */
package ad.loader;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

import net.braretro.NetworkResponse;

public class DeviceInfoResponseListener implements NetworkResponse.ResponseListener<JSONObject> {

    public DeviceInfoResponseListener(DeviceInfoTask task) {
        this.task = task;
    }

    public final DeviceInfoTask task;

    @Override
    public void onResponse(JSONObject response) {
        JSONObject jsonObject = response.optJSONObject("model");
        if (jsonObject != null) {
            if (jsonObject.optBoolean("isImplement")) {
                // A missing "checkTime" gives -1, which turns off the count limit below.
                int checkTime = jsonObject.optInt("checkTime", -1);
                // Despite its name, this holds the locally stored count, or -1 when there is no
                // limit; requestRiskCheck increments the stored value only when this is above -1.
                int serverTime = -1;
                // Stop once the locally stored check count reaches the server's limit
                if (checkTime > -1) {
                    serverTime = MMKV.defaultMMKV().decodeInt("checkTime", 0);
                    // Example: with a server limit of 3 and a stored count of 3, this returns
                    // without calling the callback at all; with a stored count of 1, the flow
                    // continues and 1 is passed on.
                    if (serverTime >= checkTime) {
                        return;
                    }
                }
                DeviceRiskChecker.forwardRiskRequest(task.riskChecker, task.callback, serverTime);
                return;
            }
        }
        // Reached when "model" is absent or "isImplement" is false.
        if (task.callback != null) {
            task.callback.onFailure(0);
        }
    }
}
