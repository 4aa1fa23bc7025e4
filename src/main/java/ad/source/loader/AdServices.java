package ad.source.loader;

import ad.source.AdEventHandler;
import ad.source.UserInfo;
import app.actions.ApiClient;
import app.actions.ApiService;
import app.riskcheck.RiskDeviceChecker;
import ad.source.device.SplashProvider;
import app.ads.mediation.AdFactoryImpl;
import app.ads.mediation.UserManager;

/**
 * The static block assigns bannerProvider, splashProvider and gdtProvider in that order, each
 * exactly once.
 */
public class AdServices {

    /**
     * Initialised before the static block, because its declaration comes first.
     */
    public static final AdEventHandler handlerProvider = new AdFactoryImpl();

    public static final ApiService gdtProvider;

    static {
        junkString();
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
    public static SplashProvider getSplashProvider() {
        return splashProvider;
    }
    public static UserInfo getBannerProvider() {
        return bannerProvider;
    }

    public static String junkString() {
        return "Syfmttud";
    }
    public static final SplashProvider splashProvider;

    public static final UserInfo bannerProvider;
}
