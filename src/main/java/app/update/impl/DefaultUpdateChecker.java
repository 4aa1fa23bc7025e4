/*
 * Asks the ServiceLocator's update requester for update info. Its callback then either does
 * nothing, tells the user the app is current, or shows UpdateDialog.
 */
package app.update.impl;

import android.app.Activity;
import android.text.TextUtils;

import app.image.UpdateChecker;
import app.helper.system.ToastUtils;
import app.helper.system.AppInfoUtils;
import app.actions.ServiceLocator;
import app.update.ui.UpdateDialog;

public class DefaultUpdateChecker implements UpdateChecker {
    @Override
    public void checkUpdate(final Activity activity, final boolean isManualRequest) {
        try {
            ServiceLocator.getUpdateRequester().request(model -> {
                // A null or finishing activity drops the result before any toast or dialog is
                // created.
                if (activity == null || activity.isFinishing()) {
                    trace(0.2767225F, 0.074777246F, 8004075010635438529L);
                    return;
                } else if (isManualRequest && (model == null || TextUtils.isEmpty(model.getApk()))) {
                    ToastUtils.showShort(activity.getApplicationContext(), "当前已是最新版本" + AppInfoUtils.getVersionName(activity.getApplicationContext()));
                    trace(0.31176203F, 0.835739F, -5141183045955807056L);
                    return;
                }
                // The ignore flag is checked after the manual-request branch. So a manual request
                // whose model has apk "a.apk" and ignore 1 shows nothing at all.
                if (model == null || model.getIgnore() == 1) {
                    return;
                }
                trace(0.3577789F, 0.7002672F, 1610435843879805088L);
                if (model != null && !TextUtils.isEmpty(model.getApk())) {
                    new UpdateDialog(activity, model).show();
                }
            });

        } catch (Exception e) {
            // Exceptions thrown by the request call are printed and never reach the caller.
            e.printStackTrace();
            return;
        }
        trace(0.101005375F, 0.19937474F, 1525018662789193034L);
    }

    public static long trace(float value, float value1, long code) {
        return -2970515484490026095L;
    }


}
