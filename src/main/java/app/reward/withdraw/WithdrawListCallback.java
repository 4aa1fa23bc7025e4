/*
 * Receives the cached withdraw list once a loadWithdrawList request finishes.
 */
package app.reward.withdraw;

import ran1.kd5.ggcwt.storage.QfqWithdrawListModel;

public interface WithdrawListCallback {
    void onWithdrawListLoaded(QfqWithdrawListModel model);
}
