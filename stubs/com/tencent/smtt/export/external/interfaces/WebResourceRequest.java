/* Stand-in for the X5 (TBS) WebView SDK (com.tencent.smtt): a plain placeholder over android.webkit, not the real SDK. */
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

import java.util.Map;

public interface WebResourceRequest {
    Uri getUrl();

    Map<String, String> getRequestHeaders();
}
