/*
 * Error side of the device-info report. Any network error reaches the task's callback as failure
 * code 0, the same generic code the rest of the flow uses.
 */
package ad.loader;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.outer.net.QfqVolleyError;

import net.braretro.NetworkResponse;

public class DeviceInfoErrorListener implements NetworkResponse.ErrorListener {

    public DeviceInfoErrorListener(DeviceInfoTask task) {
        this.task = task;
    }

    public final DeviceInfoTask task;

    @Override
    public void onErrorResponse(QfqVolleyError error) {
        // The callback is optional throughout this flow, so every report is guarded against null.
        if (task.callback != null) {
            task.callback.onFailure(0);
        }
    }
}
