package app.actions;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.inner.entities.QfqUpdateInfoModel;

/**
 * Receives the result of one update check: the update model, or null when the server sent none.
 */
public interface CountStore {

    void onResult(QfqUpdateInfoModel model);
}
