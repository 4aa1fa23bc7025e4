/*
 * Work item that runs on the background thread started by DeviceRiskChecker.runCheckInBackground.
 * It gathers a device snapshot through the checker and sends it to the server. Both response
 * listeners keep this task so they can reach its checker and callback.
 */
package ad.loader;

import android.content.Context;

import ran7.pl4.rmqjfhjifqk.tool.model.QfqDeviceInfo;

import app.net.ApiClient;

public class DeviceInfoTask implements Runnable {

    public final Context context;
    public final DeviceRiskChecker riskChecker;
    public final AdLoader.LoadCallback callback;

    public DeviceInfoTask(DeviceRiskChecker checker,
                          Context context,
                          AdLoader.LoadCallback callback) {
        this.riskChecker = checker;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {

        // Collection makes blocking system and reflection calls, so it runs here rather than on
        // the main thread.
        QfqDeviceInfo info = riskChecker.collectDeviceInfo(context);
        ApiClient.getInstance().reportDeviceInfo(info,
                new DeviceInfoResponseListener(this),
                new DeviceInfoErrorListener(this));
    }
}
