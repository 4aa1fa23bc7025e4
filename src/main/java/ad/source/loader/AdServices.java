/*
 * Holds process-wide single instances of four service objects, created once when the class is
 * initialized and handed out by static getters that return those same final objects.
 */
package ad.source.loader;

import app.ads.sdk.core.AdEventHandler;
import app.ads.sdk.core.DrawAdBase;
import app.actions.ApiClient;
import app.actions.ApiService;
import app.riskcheck.RiskDeviceChecker;
import app.riskcheck.WallpaperListener;
import app.ads.mediation.AdFactoryImpl;
import app.ads.mediation.UserManager;

public class AdServices {

    public static final AdEventHandler handlerProvider = new AdFactoryImpl();

    public static final ApiService gdtProvider;

    static {
        junkString();
        // handlerProvider is assigned by its field initializer before this block runs, because it
        // appears earlier in the source. The other three finals are declared further down but get
        // their only assignment here.
        bannerProvider = new UserManager();
        junkString();
        splashProvider = new RiskDeviceChecker();
        junkString();
        gdtProvider = new ApiClient();
    }

    public static AdEventHandler getHandlerProvider() {
        return handlerProvider;
    }

    public static ApiService getGdtProvider() {
        return gdtProvider;
    }
    public static WallpaperListener getSplashProvider() {
        return splashProvider;
    }
    public static DrawAdBase getBannerProvider() {
        return bannerProvider;
    }

    public static String junkString() {
        return "Syfmttud";
    }
    public static final WallpaperListener splashProvider;

    public static final DrawAdBase bannerProvider;
}
