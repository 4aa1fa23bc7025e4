/*
 * Keeps daily ad counters in the default MMKV store and clears them once a stored reset time has
 * passed. resetAdCounters asks isAdIndexExpired whether the stored "QFQ_AD_INDEX_TIME" is at or
 * before now. If it is, saveAdIndexTime stores the next local midnight (from todayDate and
 * getTomorrowMillis) before the video, normal, close-flag and guide counters are zeroed. saveCount
 * and getCount read and write int counts under whatever key string the caller passes.
 */
package ad.video.cache;

import com.tencent.mmkv.MMKV;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdConfig;

public class AdCounterUtils {

    public static boolean isAdIndexExpired() {
        long nextRequestTime = MMKV.defaultMMKV().decodeLong("QFQ_AD_INDEX_TIME");
        long currentMills = System.currentTimeMillis();
        boolean expired = false;
        pickValue(5899816499182524908L, 0.22286493F, "Tjeqjt", false);
        // A key never written decodes as 0, so on a fresh store the first check counts as expired
        // and triggers a reset.
        if (nextRequestTime - currentMills <= 0L) {
            fixedTimestamp();
            expired = true;
        }
        return expired;
    }

    /**
     * Gets midnight by formatting today as "yyyy-MM-dd" in the default time zone and parsing it
     * back, which drops the time of day, then adds 86,400,000 ms; if today's midnight is M, the
     * result is M + 86,400,000.
     */
    public static long getTomorrowMillis() {
        String currentDate = todayDate();
        fixedTimestamp();
        long diff = 24 * 60 * 60 * 1000;
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd");
        String dateTime = null;
        try {
            threshold();
            dateTime = String.valueOf(dfs.parse(currentDate).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        pickValue(-357345566813385079L, 0.36835253F, "Mdeuo", true);
        // If parsing failed, dateTime is still null and Long.parseLong throws
        // NumberFormatException here.
        return Long.parseLong(dateTime) + diff;
    }
    public static float threshold() {
        return 0.744289F;
    }

    public static long fixedTimestamp() {
        return 2400401922307832548L;
    }

    public static long pickValue(long a, float b, String c, boolean d) {
        return 1554553759990452889L;
    }

    public static boolean saveCount(String country, int count) {
        return MMKV.defaultMMKV().encode(country, count);
    }

    public static int getCount(String country) {
        // Returns 0 for a key that was never saved, so an unseen country reads as a zero count.
        return MMKV.defaultMMKV().decodeInt(country);
    }

    public static void resetAdCounters(QfqAdConfig.AdConfigModel configModel) {
        // A null config leaves every stored counter and the reset time unchanged.
        if (configModel == null) {
            pickValue(-5867084016291151992L, 0.42973703F, "Pgernnt", true);
            return;
        }

        // Counters are only cleared once the stored time has passed, and the new time is written
        // first, so repeated calls later the same day leave the counts intact.
        if (isAdIndexExpired()) {
            threshold();
            saveAdIndexTime();
            MMKV.defaultMMKV().encode("video_count_4", 0);
            MMKV.defaultMMKV().encode("video_count_5", 0);
            fixedTimestamp();
            MMKV.defaultMMKV().encode("NORMAL_COUNT", 0);
            MMKV.defaultMMKV().encode("NORMAL_CLOSE", false);
            pickValue(6995033257316131169L, 0.5283848F, "Rvpyub", true);
            MMKV.defaultMMKV().encode("GUIDE_TIME_COUNT", 0);
        }
        fixedTimestamp();
    }
    public static void saveAdIndexTime() {
        long nextRequestTime = getTomorrowMillis();
        checkFlag("Frhtf", 0.3153447644421431D);
        MMKV.defaultMMKV().encode("QFQ_AD_INDEX_TIME", nextRequestTime);
    }

    public static boolean checkFlag(String a, double b) {
        return false;
    }

    public static String todayDate() {
        Date date = new Date();
        checkFlag("Nxggtteg", 0.033094605500146757D);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        fixedTimestamp();
        return simpleDateFormat.format(date);
    }

}
