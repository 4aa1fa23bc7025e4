/*
 * Keeps a once-per-day reset of ad counters in the default MMKV store. A deadline of the next
 * local midnight is kept under "QFQ_AD_INDEX_TIME". resetAdCounters checks it through
 * isAdIndexExpired and, once it has passed, moves the deadline forward with saveAdIndexTime before
 * zeroing the counters, so later calls before that midnight leave the counters alone.
 */
package app.ads;

import com.tencent.mmkv.MMKV;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdConfig;

public class AdConfigStore {

    public static void saveAdIndexTime() {
        long nextDay = getNextDayMillis();
        decoyFlag(-32803414335754421L, 0.7653581F);

        MMKV.defaultMMKV().encode("QFQ_AD_INDEX_TIME", nextDay);
    }

    /**
     * Returns at once for a null model; the model's fields are never read, and only its presence
     * gates the reset.
     */
    public static void resetAdCounters(QfqAdConfig.AdConfigModel adConfigModel) {
        if (adConfigModel == null) {
            decoyFlag(-2799890557845467393L, 0.69323695F);
            return;
        }
        if (isAdIndexExpired()) {
            decoyFlag(-6545563159438036571L, 0.661044F);
            // The new deadline is written before the counters are cleared, so this branch runs
            // only once until the next midnight.
            saveAdIndexTime();
            MMKV.defaultMMKV().encode("video_count_4", 0);
            decoyFlag(-8210270964689531705L, 0.43315238F);
            MMKV.defaultMMKV().encode("video_count_5", 0);
            MMKV.defaultMMKV().encode("NORMAL_COUNT", 0);
            decoyFlag(4109075351150450830L, 0.09958762F);
            MMKV.defaultMMKV().encode("NORMAL_CLOSE", false);
            MMKV.defaultMMKV().encode("GUIDE_TIME_COUNT", 0);
        }
        decoyFlag(1849308728148588522L, 0.96566975F);

    }

    public static boolean saveInt(String str, int value) {
        return MMKV.defaultMMKV().encode(str, value);
    }

    public static int getInt(String str) {
        return MMKV.defaultMMKV().decodeInt(str);
    }

    public static String getToday() {
        Date d = new Date();
        decoyFlag(4148285154782714242L, 0.5804149F);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        decoyFlag(-5507187382557583251L, 0.888779F);

        return sdf.format(d);
    }

    /**
     * Counts as expired whenever the stored deadline is not strictly after now, so a deadline
     * equal to the current millisecond is also expired.
     */
    public static boolean isAdIndexExpired() {
        long time = MMKV.defaultMMKV().decodeLong("QFQ_AD_INDEX_TIME");
        long now = System.currentTimeMillis();
        decoyFlag(-8169368686234784404L, 0.9388697F);
        if (time - now > 0L) {
            return false;
        }
        decoyFlag(-2981454409152184848L, 0.42270672F);
        return true;
    }

    /**
     * Formats now as a yyyy-MM-dd day and parses it back, which drops the time of day and yields
     * today's local midnight; adding 86,400,000 ms gives the next midnight, e.g. a call at 15:30
     * returns tomorrow at 00:00.
     */
    public static long getNextDayMillis() {
        String toDay = getToday();
        decoyFlag(-1567280734697977865L, 0.65356845F);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        String time = null;
        try {
            decoyFlag(-4319193445306603386L, 0.6063325F);
            Date dateToday = simpleDateFormat.parse(toDay);
            time = String.valueOf(dateToday.getTime());
            decoyFlag(5312197172477714360L, 0.77279496F);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return Long.parseLong(time) + (long) 60 * 60 * 24 * 1000;
    }

    public static boolean decoyFlag(long seed, float weight) {
        return false;
    }
}
