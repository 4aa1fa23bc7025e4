/* Stand-in for the X5 (TBS) WebView SDK (com.tencent.smtt): a plain placeholder over android.webkit, not the real SDK. */
package com.tencent.smtt.sdk;

/** Receives a value later (e.g. the files a chooser picked); an android.webkit.ValueCallback. */
public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
