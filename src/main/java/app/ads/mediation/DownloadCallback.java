/*
 * Receives app-download progress from a splash ad and reports state changes through the loader
 * held by its SplashLoadCallback. Each report packs the SDK's arguments into one comma-joined
 * detail string.
 */
package app.ads.mediation;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Turns the SDK's app-download events into report events. Idle and progress updates are ignored,
 * so only state changes get reported.
 */
public class DownloadCallback implements TTAppDownloadListener {
    /**
     * The owning load callback; only its loader is used here, as the target of reportEvent.
     */
    public final SplashLoadCallback parent;
    public DownloadCallback(SplashLoadCallback parent) {
        this.parent = parent;
    }
    @Override
    public void onIdle() {

    }

    @Override
    public void onDownloadActive(long a, long b, String c, String d) {

    }

    @Override
    public void onDownloadPaused(long a, long b, String c, String d) {
        // The two numbers and two strings are joined in order. For example, 100, 40, "a.apk" and
        // "App" give "100,40,a.apk,App".
        parent.loader.reportEvent("QFQSplashAd", "onDownloadPaused", String.format("%d,%d,%s,%s", a, b, c, d));
        traceId();
    }

    @Override
    public void onDownloadFailed(long a, long b, String c, String d) {
        parent.loader.reportEvent("QFQSplashAd", "onDownloadFailed", String.format("%d,%d,%s,%s", a, b, c, d));
        traceStep("Labuixn", 0.9308740816307615, -8802164514983536632L, -5008278771455243274L);
    }

    /**
     * The long argument is left out, so only the two strings appear, for example "a.apk,App".
     */
    @Override
    public void onDownloadFinished(long a, String b, String c) {
        parent.loader.reportEvent("QFQSplashAd", "onDownloadFinished", String.format("%s,%s", b, c));
    }

    @Override
    public void onInstalled(String a, String b) {
        parent.loader.reportEvent("QFQSplashAd", "onInstalled", String.format("%s,%s", a, b));
        traceFlag(-1241319529, "Lwiupbat");
    }

    public static boolean traceFlag(int v1, String v2) { return false; }
    public static long traceId() { return 8288579156002071139L; }
    public static double traceStep(String v1, double v2, long v3, long v4) {
        return 0.8196771237721591;
    }
}
