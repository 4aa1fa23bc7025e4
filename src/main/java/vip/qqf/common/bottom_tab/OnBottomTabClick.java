/*
 * Callback for the action string that BottomTabManager.putValue forwards.
 */
package vip.qqf.common.bottom_tab;

public interface OnBottomTabClick {
    void onClick(String action);
}
