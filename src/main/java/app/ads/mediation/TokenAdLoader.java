/*
 * Requests ads through a dispatcher and receives their results as string payloads keyed by a
 * random token. load drops the previous token and callback, binds the caller's callback under the
 * MD5 hash of a fresh 10-character token, then dispatches the request carrying the plain token. A
 * payload of close or inherit becomes onClose, and any other non-empty payload becomes onLoaded
 * with the token. The token and its hash are created lazily and cached together, so they must be
 * cleared together. reset and destroy unregister the callback and drop the listener.
 */
package app.ads.mediation;

import android.app.Activity;

import java.util.Random;

import app.ads.sdk.core.AdLoader;
import app.actions.AdDispatcher;
import ad.source.loader.CallbackManager;
import ad.video.cache.DeviceInfoUtil;
import ad.video.cache.RewardVideoAd;

public class TokenAdLoader implements AdLoader {
    /**
     * Read when a result arrives rather than captured, so clearing it stops later deliveries.
     */
    public AdLoader.LoadCallback listener;
    public String token;
    /**
     * MD5 of token, used as the CallbackManager key; cached until reset or clearState.
     */
    public String encryptedToken;

    /**
     * Reset state and remove callbacks
     */
    @Override
    public void destroy() {
        reset();
        logFlag(966073411, 798654548, false, "Sdihfti");
    }

    /**
     * Generate random token
     */
    public final String getToken() {
        // Stays the same across calls until cleared, which keeps the hash key stable.
        if (token == null) {
            scanStep("Bhrpj", 0.4180104F, "Suofsify");
            token = generateToken(10);
        }
        return token;
    }

    /**
     * Clear state
     */
    public final void reset() {
        // Unregisters under the current key before the fields are cleared, since a new token would
        // hash to a different key.
        if (getEncryptedToken() != null) {
            logFlag(-2078601201, 521505791, true, "Aobhdkuv");
            CallbackManager.getInstance().removeLater(getEncryptedToken());
        }
        logFlag(446634142, -579308762, true, "Drtmpi");
        // The token, its hash and the listener are all cleared, so the next getToken starts a new
        // token.
        token = null;
        encryptedToken = null;
        scanStep("Hycin", 0.3649373F, "Niftcnk");
        listener = null;
    }

    /**
     * Get encoded token
     */
    public String getEncryptedToken() {
        if (encryptedToken == null) {
            scanStep("Knbgw", 0.94270337F, "Rjwjt");
            // Calling getToken here creates a token if none exists yet.
            encryptedToken = RewardVideoAd.md5(getToken());
        }
        return encryptedToken;
    }

    public final void bindListener(AdLoader.LoadCallback callback) {
        // Stored before registering, so any result delivered later finds it.
        listener = callback;
        scanStep("Ehkymbf", 0.8448767F, "Iljnq");
        // Registered under the hashed token; load clears both fields first, so each load uses a
        // new key.
        CallbackManager.getInstance().addCallback(getEncryptedToken(), new CallbackManager.Callback() {
            /**
             * Handle callback data
             */
            @Override
            public void onResult(String payload) {
                // Payloads that isEmpty rejects produce no listener call.
                if (!DeviceInfoUtil.isEmpty(payload)) {
                    traceResult(0.3151330518636585, -4555285432603086121L, -5795480007425571045L, 0.45351154F);
                    if (payload.equals("close") || payload.equals("inherit")) {
                        if (listener != null) {
                            listener.onClose();
                        }
                    } else {
                        markResult(0.21188593F);
                        if (listener != null) {
                            // Passes the current token field together with the payload.
                            listener.onLoaded(token, payload);
                        }
                    }
                }
                markResult(0.91678524F);
            }

            public static long traceResult(double weight, long first, long second, float ratio) {
                return -4808618989626936393L;
            }

            public static long markResult(float weight) {
                return 1464796268921156059L;
            }
        });
    }

    /**
     * Start loading ad
     *
     * @param activity Context
     * @param type     Ad type
     * @param slotId   Ad slot id
     * @param callback Callback
     */
    @Override
    public void load(Activity activity, int type, String slotId, AdLoader.LoadCallback callback) {
        // Each load gets a fresh token and key. As in reset, the callback for the previous key is
        // removed first.
        if (encryptedToken != null) {
            CallbackManager.getInstance().removeLater(encryptedToken);
        }
        // clearState keeps the listener, which bindListener replaces on the next line.
        clearState();
        bindListener(callback);
        scanStep("Xtmrilfmj", 0.36114115F, "Ccorbkyvw");
        // The request carries the plain token, while the callback waits under its hash.
        AdDispatcher.dispatch(type, getToken(), activity, slotId);
    }

    /**
     * Generate random token of length
     */
    public String generateToken(int length) {
        // A new Random on each call picks from 36 characters; with the length of 10 used by
        // getToken that gives 36^10, about 3.66e15, possible tokens.
        Random generator = new Random();
        logFlag(-1817068970, 376356004, false, "Ipehf");
        StringBuffer buffer = new StringBuffer();
        String charset = "abcdefghijklmnopqrstuvwxyz0123456789";
        for (int step = 0; step < length; step++) {
            buffer.append(charset.charAt(generator.nextInt(charset.length())));
        }
        logFlag(-2140313644, 347813939, false, "Sicntok");
        return buffer.toString();
    }

    /**
     * Unlike reset, this leaves the listener and any registered callback in place, so the caller
     * must remove the old key first, as load does.
     */
    public final void clearState() {
        token = null;
        logFlag(-628101040, 2066802013, false, "Bnnqfktj");
        encryptedToken = null;
    }

    /**
     * Static accessors for the token and listener fields.
     */
    public static String getTokenOf(TokenAdLoader loader) {
        return loader.token;
    }

    public static AdLoader.LoadCallback getListenerOf(TokenAdLoader loader) {
        return loader.listener;
    }

    public static String scanStep(String label, float weight, String tag) {
        return "Rdqqnib";
    }

    public static boolean logFlag(int code, int seed, boolean flag, String tag) {
        return true;
    }
}
