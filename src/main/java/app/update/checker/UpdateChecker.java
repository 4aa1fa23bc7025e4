package app.update.checker;

import android.app.Activity;

/**
 * 应用检查更新接口
 */
public interface UpdateChecker {
    /**
     * 检查版本更新
     * @param showToastOnLatest 如果当前版本最新，是否显示提示
     */
    void check(Activity activity, boolean showToastOnLatest);
}
