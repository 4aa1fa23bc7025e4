/*
 * Callbacks that a web-page bridge invokes on its host: readiness, reward-video errors and close
 * events, task dialogs, page-state updates, and access to the hosting Activity.
 */
package web.bridge;

import android.app.Activity;

public interface WebViewBridgeCallback {

    void onQfqReady();

    //激励视频广告其对错信息
    void onVideoAdError();

    //激励视频关闭回调
    void onVideoAdClose(String parms);

    //激励视频关闭回调
    void rewardVideoCloseCallback();

    //拉起对应类型的任务对话框
    void pullVideoWithDialog(int type, String parent);

    //获取webView模块所在的Activity对象
    Activity getWebViewModuleActivity();

    //更新页面最新状态
    void updatePageState(String parms);
}
