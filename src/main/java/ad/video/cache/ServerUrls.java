/*
 * Holds the production and test base URLs and reload URLs as non-final public static fields, so
 * any caller can replace them at runtime. Static blocks and field initializers run in the order
 * they appear when the class is first used.
 */
package ad.video.cache;

public class ServerUrls {

    public static int constantCode(double magnitude, double angle, double phase) {
        return -1569200624;
    }

    static {
        constantCode(0.4270311550619601D, 0.07882743767762246D, 0.3803194405409639D);
    }
    public static String testBaseUrl = "http://official-v1-test.service.example/";
    static {
        constantCode(0.006441473382394647D, 0.22995403130752845D, 0.6974914903099199D);
    }
    public static String baseUrl = "https://official-v1.service.example/";
    static {
        constantCode(0.1513805720299285D, 0.4526013570741251D, 0.8678510446542426D);
    }
    public static String reloadUrl = "https://nbweb3.service.example/reload";
    static public String reloadTestUrl = "https://nbweb3-test.service.example/reload";

}
