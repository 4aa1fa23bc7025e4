/* Stand-in for the TopOn/AnyThink ad SDK (com.anythink): a plain placeholder, not the real SDK. */
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public interface ATNativeDislikeListener {
    void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo info);
}
