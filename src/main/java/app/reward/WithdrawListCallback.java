/*
 * Single-method callback that receives the cached withdraw list once a fetch ends.
 */
package app.reward;

import ran1.kd5.ggcwt.storage.QfqWithdrawListModel;

/**
 * 提现列表回调
 */

public interface WithdrawListCallback {
    void onWithdrawListLoaded(QfqWithdrawListModel list);
}
