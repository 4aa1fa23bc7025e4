/*
 * Routes an ad show request to AdManager and forwards the asynchronous result to the caller's
 * callback, keyed by a token for each show. show removes the previous token's cached callback,
 * clears the session state, registers the new callback under a token derived from a fresh session
 * ID, and then passes that same session ID to AdManager.showAdSlot. The token is computed lazily
 * from sessionId, so the session ID must exist before the token, and the two are always cleared
 * together.
 */
package ad.mediation.impl;

import android.app.Activity;

import java.util.Random;

import qfq.sdk.ads.core.AdRouteTarget;
import app.ad.splash.CallbackCache;
import app.ads2.AdManager;
import app.ads.DeviceUtils;
import app.ads.RequestSigner;

/**
 * 平台广告路由。
 * <p>
 * 工作流程：
 * <ol>
 *   <li>{@link #show} 中重置会话状态，以会话 ID 的签名为键注册结果回调</li>
 *   <li>调用 {@code AdManager.showAdSlot()} 触发实际广告展示</li>
 *   <li>回调到达 → 转发结果给调用方（"close"/"inherit" 视为关闭）</li>
 * </ol>
 */
public class PlatformAdRouter implements AdRouteTarget {

    public AdRouteTarget.Callback callback;

    public String token;
    public String sessionId;

    @Override
    public void show(Activity activity, int channelType, String adCode, Callback callback) {

        // A fresh session ID and token per show give each request its own cache key. As in reset,
        // the callback of the previous key is removed first.
        if (token != null) {
            CallbackCache.getInstance().removeCallback(token);
        }
        // clearState leaves the callback field alone; registerCallback overwrites it right after.
        clearState();

        registerCallback(callback);

        AdManager.showAdSlot(channelType, ensureSessionId(), activity, adCode);
    }

    public final void registerCallback(AdRouteTarget.Callback callback) {
        this.callback = callback;

        // getToken creates the session ID through ensureSessionId, so the ID that show later
        // passes on matches the key used here.
        CallbackCache.getInstance().addCallback(getToken(), new CallbackCache.Callback() {
            @Override
            public void onResult(String result) {
                // Null or empty results are dropped. "close" and "inherit" become onClose, and
                // anything else is forwarded with the session ID.
                if (!DeviceUtils.isNullOrEmpty(result)) {
                    if (result.equals("close") || result.equals("inherit")) {
                        if (getCallback() != null) {
                            getCallback().onClose();
                        }
                    } else {
                        if(getCallback() != null){
                            getCallback().onResult(getSessionId(),result);
                        }
                    }
                }
            }

        });
    }

    public String getToken() {
        if(token == null){
            // MD5 hex of the session ID, computed once and cached until the state is cleared.
            token = RequestSigner.md5Hex(ensureSessionId());
        }
        return token;
    }

    public final String ensureSessionId() {
        if (sessionId == null) {
            // Ten random characters drawn from lowercase letters and digits.
            sessionId = randomString(10);
        }
        return sessionId;
    }

    public  String randomString(int len) {
        Random random = new Random();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < len; i++) {
            // The index 0 to 35 covers the 36-character alphabet; for example 0 gives 'a', 10
            // gives 'k' and 26 gives '0'.
            int num = random.nextInt(36);
            String str = "abcdefghijklmnopqrstuvwxyz0123456789";
            char a = str.charAt(num);
            buffer.append(a);
        }
        return buffer.toString();
    }

    public final void clearState() {
        sessionId = null;
        token = null;
    }

    public final void reset() {
        // The cached callback is removed while the token is still set, because clearing the fields
        // first would lose the key.
        if (getToken() != null) {
            CallbackCache.getInstance().removeCallback(getToken());
        }
        sessionId = null;
        token = null;
        callback = null;
    }

    @Override
    public void release() {
        reset();
    }

    private AdRouteTarget.Callback getCallback() {
        return callback;
    }

    private String getSessionId() {
        return sessionId;
    }

}
