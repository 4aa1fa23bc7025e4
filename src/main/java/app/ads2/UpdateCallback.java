/*
 * Callback that receives the update information model produced by an update request.
 */
package app.ads2;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.inner.entities.QfqUpdateInfoModel;

public interface UpdateCallback {
    void onUpdateInfo(QfqUpdateInfoModel model);
}
