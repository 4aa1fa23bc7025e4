/* Stand-in for the X5 (TBS) WebView SDK (com.tencent.smtt): a plain placeholder over android.webkit, not the real SDK. */
package com.tencent.smtt.sdk;

import android.net.Uri;

/** Browser-chrome events of an X5 WebView; the WebView forwards android.webkit's events here. */
public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }

    /** Returns false when the chooser is not handled (the default). */
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        return false;
    }

    /** Older pages' single-file chooser; not handled by default. */
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
    }

    /** What the page asks the chooser for. */
    public abstract static class FileChooserParams {
    }
}
