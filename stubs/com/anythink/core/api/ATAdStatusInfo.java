/* Stand-in for the TopOn/AnyThink ad SDK (com.anythink): a plain placeholder, not the real SDK. */
package com.anythink.core.api;

/** Result of checkAdStatus(). */
public class ATAdStatusInfo {
    private final boolean ready;

    public ATAdStatusInfo(boolean ready) {
        this.ready = ready;
    }

    public boolean isReady() {
        return ready;
    }
}
