/* Stand-in for the Kuaishou ad/content SDK (com.kwad.sdk.api): a plain placeholder, not the real SDK. */
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    private final long posId;
    private int adNum = 1;
    private Map<String, String> rewardCallbackExtraData;

    private KsScene(long posId) {
        this.posId = posId;
    }

    public void setAdNum(int adNum) {
        this.adNum = adNum;
    }

    int getAdNum() {
        return adNum;
    }

    public void setRewardCallbackExtraData(Map<String, String> data) {
        rewardCallbackExtraData = data;
    }

    public static class Builder {
        private final long posId;

        public Builder(long posId) {
            this.posId = posId;
        }

        public KsScene build() {
            return new KsScene(posId);
        }
    }
}
