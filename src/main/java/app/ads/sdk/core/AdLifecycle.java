package app.ads.sdk.core;

import app.ads.sdk.core.bidding.AdBiddingParams;

/**
 * An ad that can be loaded ahead of its show: the load goes into the ad cache and callback hears
 * whether it succeeded.
 */
public interface AdLifecycle {

    void setLoadCallback(AdBiddingParams callback);
}
