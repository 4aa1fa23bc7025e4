/* Stand-in for the X5 (TBS) WebView SDK (com.tencent.smtt): a plain placeholder over android.webkit, not the real SDK. */
package com.tencent.smtt.export.external.interfaces;

/** A certificate error. */
public interface SslError {
}
