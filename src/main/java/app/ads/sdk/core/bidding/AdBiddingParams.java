package app.ads.sdk.core.bidding;

/**
 * Result of a preload: the ad is cached and ready, or the load failed.
 */
public interface AdBiddingParams {

    void onSuccess();

    void onError(int code, String message);
}
