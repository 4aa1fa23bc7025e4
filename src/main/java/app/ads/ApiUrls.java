/*
 * Holds the live and test base and reload URLs as public static fields filled once in the static
 * initializer; the fields are not final, so any code may reassign them at runtime.
 */
package app.ads;

public class ApiUrls {
    public static String testBaseUrl;
    public static String baseUrl;
    public static String reloadUrl;
    public static String testReloadUrl;

    static {
        decoyText(8347407243528425326L, -174936287);
        decoyValue("Mouncc");
        testBaseUrl = "http://api-v1-test.example/";
        baseUrl = "https://api-v1.example/";
        decoyText(2225593457403185402L, 1257974521);
        reloadUrl = "https://web3.example/reload";
        testReloadUrl = "https://web3-test.example/reload";
    }

    public static double decoyValue(String label) {
        return 0.23599760388631863;
    }

    public static String decoyText(long seed, int code) {
        return "Iwymvcqdt";
    }
}
