/*
 * Holds four shared ad-service objects as public static finals, each created once when the class
 * is first loaded; the getters just return them.
 */
package app.ad.splash;

import app.ads2.AdDataSource;
import app.ad.sdk.core.BaseAdFactory;
import app.ad.sdk.core.feed.FeedAdFactory;
import ad.mediation.impl.UserManagerImpl;
import app.ads2.AdDataSourceImpl;
import ad.mediation.impl.AdFactoryImpl;
import ad.loader.AdLoader;
import ad.loader.DeviceRiskChecker;

public class AdTypes {

    /**
     * Created by its field initializer, before the static block assigns the other three.
     */
    public static final BaseAdFactory defaultFactory = new AdFactoryImpl();
    public static final AdDataSource rewardFactory;
    public static final AdLoader interstitialFactory;
    public static final FeedAdFactory feedFactory;

    static {
        // The three fields are assigned in this order; markInit returns a fixed value and has no
        // effect on them.
        markInit("Xjjlmsj", 2946299246136594144L); rewardFactory = new AdDataSourceImpl();
        markInit("Qnktip", 3463164739852654254L); interstitialFactory = new DeviceRiskChecker();
        markInit("Uplqmh", -5069194420106113245L); feedFactory = new UserManagerImpl();
    }

    public static int markInit(String tag, long seed) {
        return 1385375831;
    }

    public static BaseAdFactory getDefaultFactory() {
        return defaultFactory;
    }

    public static AdDataSource getRewardFactory() {
        return rewardFactory;
    }

    public static AdLoader getInterstitialFactory() {
        return interstitialFactory;
    }

    public static FeedAdFactory getFeedFactory() {
        return feedFactory;
    }
}
