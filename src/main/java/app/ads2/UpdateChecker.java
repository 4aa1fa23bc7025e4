/*
 * Loads app update info. Without permission it returns without calling the callback. Otherwise it
 * asks the default AdDataSource for "appupdate", converts the JSON response into QfqAppUpdateInfo
 * and passes its model to the callback.
 */
package app.ads2;

import org.json.JSONObject;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.inner.entities.QfqAppUpdateInfo;

import ads.init.AdSdkManager;
import app.ads2.AdDataSource.AdDataSourceCallback;

public class UpdateChecker implements UpdateLoader {

    @Override
    public void requestUpdate(UpdateCallback callback) {
        if (!AdSdkManager.getInstance().isPermissionGranted()) {
            return;
        }
        UpdateRegistry.getDefaultReport().requestAdData(null, "appupdate", null, new AdDataSourceCallback() {

            @Override
            public void onResponse(JSONObject response) {
                QfqAppUpdateInfo info = new QfqAppUpdateInfo();
                info.jsonObjToJavaBean(response);
                if (callback != null) callback.onUpdateInfo(info.getModel());
            }

            // Errors are dropped, so the callback is never called on failure.
            @Override
            public void onErrorResponse(String msg) {
            }
        });
    }
}
