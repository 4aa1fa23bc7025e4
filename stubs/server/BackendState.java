/* Stand-in for the app's backend server: the in-memory state behind StandInServer (not the real backend). */
package server;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

/**
 * One user's account as the backend keeps it: coins, WeChat binding, newcomer award, check-in
 * days, the daily award counters, withdrawals and lucky-draw chips; and the ad platform's SDK
 * config (ad positions, channels, home tabs) with its checks. Every endpoint answers from
 * and updates this state. Fields are public so tests can read and preset them; the server calls
 * the endpoint methods under this object's lock.
 */
public class BackendState {

    /** Thrown by an endpoint to answer with an error envelope carrying this message. */
    public static class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;

        public Refusal(String msg) {
            super(msg);
        }
    }

    // ---- account ----
    public String uid = "10001";
    public String token = "standin-token";
    public int coin;
    public int coinsPerYuan = 10000;
    public boolean wechatBound;
    public String openId = "";
    public String nickname = "游客";
    public String icon = "";
    public String shareCode = "";
    public boolean newMember = true;
    public String deviceToken;
    public final Map<String, String> memberFlags = new LinkedHashMap<>();
    /** WeChat users handed out by WeiXin/GetUserInfo, by login code. */
    public final Map<String, Map<String, Object>> wechatUsers = new HashMap<>();

    // ---- newcomer award ----
    public boolean firstAwardTaken;
    public int firstReward = 3000;
    /** Whether the newcomer dialog claims by itself when its countdown ends. */
    public boolean firstAutoGet;

    // ---- check-in ----
    public boolean checkinOpen = true;
    public boolean autoEjectCheckin = true;
    public int claimsPerDay = 1;
    public int claimIntervalSeconds = 0;
    public int[] checkinCoins = {100, 150, 200, 250, 300, 350, 500};
    public int multiple = 2;
    public final TreeSet<LocalDate> checkinDays = new TreeSet<>();
    public int checkinTimes;
    public long lastClaimAt;
    /** Multiplier keys handed out by a normal check-in: key to the coins it may double. */
    public final Map<String, Integer> pendingMultiples = new HashMap<>();

    // ---- daily counters (reset when the day changes) ----
    public int walletVideoLimit = 5;
    public int videoMakeLimit = 10;
    public int walletAwardCoin = 300;
    public int floatAwardCoin = 100;
    public int videoMakeCoin = 200;
    public LocalDate countersDay;
    public int claimsToday;
    public int earnedToday;
    public int floatToday;
    public int walletVideosToday;
    public int videoMakeToday;
    /** Reward videos the user has finished (award posts that carry an adcode). */
    public int videoViews;
    /** Shifts the server's date, so a test can move to the next day. */
    public int dayShift;

    // ---- withdraw ----
    /** Withdraw rows: coin, videos needed, once-only. */
    public final List<int[]> withdrawTiers = new ArrayList<>(List.of(
            new int[]{3000, 0, 1}, new int[]{10000, 5, 0}, new int[]{50000, 20, 0}, new int[]{100000, 50, 0}));
    public final List<Map<String, Object>> withdrawals = new ArrayList<>();
    public boolean needVerification;
    public String verifyCode;
    public boolean verified;

    // ---- lucky draw chips ----
    public boolean bigGiftAwarded;
    public final List<Map<String, Object>> chipProducts = new ArrayList<>();
    public final String[] bigGiftChips = {"20,15", "18", "12", "10,8"};
    public int drawChip = 5;

    // ---- config the app loads ----
    public final Map<String, Object> abConfig = new LinkedHashMap<>();
    /** While true, the A/B config endpoint answers with a refusal, as when the service is down. */
    public boolean abConfigDown;
    public final Map<String, List<Map<String, Object>>> otherTabs = new LinkedHashMap<>();
    public boolean screenshotAllowed = true;
    public Map<String, Object> updateInfo = new LinkedHashMap<>();

    // ---- reports ----
    public final List<Map<String, String>> reports = new ArrayList<>();

    // ---- ad platform (the SDK config from Jbhuowa and the ad endpoints) ----
    public int turn = 1;
    public int adTurn = 1;
    public int exAdTurn = 0;
    public int adPopConfirm = 0;
    /** The config's numeric app id; 0 keeps the app's own id. */
    public int adAppId = 0;
    /** The channel the config names; null echoes the request's "_ch". */
    public String appChannel;
    /** Milliseconds, as the app compares it with currentTimeMillis. */
    public long registerTime = System.currentTimeMillis();
    /** Render type of every id: 1 is the networks' express (template) ads, 0 self-rendered. */
    public int renderType = 1;
    /**
     * Channel by ad code, e.g. "gdt", or several with weights, "csj:7,gdt:3" (no weight is 10).
     * csj_un (GroMore) or top_un (TopOn) in a code's list turns that united channel on for the code
     * and wins over the weights (top_un over csj_un). Codes not listed use defaultAdChannel.
     */
    public final Map<String, String> adChannels = new LinkedHashMap<>();
    /** Channel of the codes not in adChannels and of the per-type priority (codes without a position). */
    public String defaultAdChannel = "csj";
    /** The ad positions the config lists, code to ad type: 0 feed, 1 splash, 2 banner, 3 interaction, 4 reward, 5 full screen. */
    public final Map<String, Integer> adCodes = new LinkedHashMap<>();
    /** App ids the ad networks are started with, by channel. */
    public final Map<String, String> platformIds = new LinkedHashMap<>();
    public String topOnAppKey = "standin-topon-key";
    /** The home tabs (QfqModuleConfig fields), in order. */
    public final List<Map<String, Object>> homeTabs = new ArrayList<>();
    public int defaultTabIndex = 0;
    public String weChatAppId = "wx00standin0000";
    /** Splash through GroMore's splash position; 1 (the default) means none. */
    public int splashPosition = 1;
    /** The template's master control offers the user a switch for ads (needs turn, adTurn and exAdTurn on). */
    public boolean manualAdOpen;
    /** Minutes the ads stay off after the user switches them off. */
    public int freezeExAdMin;
    /** Sends the risk indicator in the template, so the app runs the risk-device check. */
    public boolean riskCheckOn;
    /** The server's verdict in RiskDeviceCheck and DefenceBrushIsRisk. */
    public boolean riskDevice;
    /** DefenceBrushConfig asks the app for a device-token check, at most defenceCheckTimes (-1: no limit). */
    public boolean defenceCheckOn;
    public int defenceCheckTimes = -1;
    public boolean userMatch = true;
    /** Jbhuowa answers with a refusal while set, as a backend whose SDK config is down. */
    public boolean adConfigRefused;
    /** The app's own ("official") ads that Ads/List gives: id, title, imgUrl, url, duration. */
    public final List<Map<String, Object>> ownAds = new ArrayList<>();
    public int adConfigRequests;
    /** The "id" the last binduser carried (the WeChat openid), or null. */
    public String adLoginId;
    public int adLogins;
    public final List<Map<String, String>> riskCollects = new ArrayList<>();
    public String lastDeviceInfo;

    public BackendState() {
        abConfig.put("onSwitch", true);
        abConfig.put("floatEntrance", "");
        abConfig.put("pullUpNumber", 0);
        abConfig.put("pullUpInterval", 0);
        abConfig.put("tabClickInterval", 0);
        abConfig.put("resNotice", false);
        abConfig.put("isGuide", false);
        abConfig.put("openSplash2", false);
        abConfig.put("splash2Time", 3);
        // The home's floating packet stays off unless a test turns it on.
        abConfig.put("showFloatPacket", false);
        abConfig.put("newcomerAdCode", "np_reward");
        abConfig.put("openModuleSplash", false);
        abConfig.put("speedUpInterval", 0);
        abConfig.put("intervalUploadBatteryStatus", 0);
        abConfig.put("hideInteractionAfterSigning", false);
        abConfig.put("showInteractionAfterSplash", false);
        abConfig.put("showInteractionAfterDialogClose", false);
        abConfig.put("maxPacketTimes", 5);
        abConfig.put("isNativeWithdraw", true);
        abConfig.put("calendarDeeplink", "");
        abConfig.put("supportWriteCalendar", false);
        abConfig.put("showFullScreenInstead", false);
        abConfig.put("hasWalkNotice", false);

        List<Map<String, Object>> userCenter = new ArrayList<>();
        userCenter.add(tab(1, "每日任务", "看视频领金币", 6, "http://web-test.example/task"));
        userCenter.add(tab(2, "邀请好友", "邀请好友得现金", 6, "http://web-test.example/invite"));
        otherTabs.put("usercenter", userCenter);

        String[] names = {"华为手机", "扫地机器人", "蓝牙耳机", "电动牙刷"};
        for (String name : names) {
            Map<String, Object> product = new LinkedHashMap<>();
            product.put("productName", name);
            product.put("productPic", "http://web-test.example/chips/" + chipProducts.size() + ".png");
            product.put("chips", new LinkedHashMap<Integer, Integer>());
            chipProducts.add(product);
        }

        String[] codes = {"splash", "splash2", "splash2_backup", "usercenter_feed", "usercenter_interaction",
                "checkin_feed", "checkin_direct_feed", "checkin_multiple_feed", "checkin_multiple_reward",
                "checkin_RP_reward", "checkin_close_fullscreen", "np_reward", "np_fullscreen", "np_feed",
                "np_award_feed", "tab_interaction", "tab_newinteraction", "home_fullscreen", "home_fullscreen2",
                "home_newinteraction", "home_newinteraction2", "home_fragment_pack_reward", "home_envelope_reward",
                "home_envelope_feed", "home1_envelope_feed", "home_get_coin_feed", "home1_get_coin_feed",
                "home_bonus_fullscreen", "home_bonus_interaction", "home_tempo_fullscreen", "video_get_feed",
                "video1_get_feed", "video_get_reward", "float_get_feed", "float1_get_feed", "red_bag_interaction",
                "red_bag_newinteraction", "withdraw_interaction", "withdraw_newinteraction",
                "after_splash_interaction", "jnjb_video_reward"};
        for (String code : codes) {
            adCodes.put(code, typeOf(code));
        }
        platformIds.put("csj", "5100001");
        platformIds.put("gdt", "1100001");
        platformIds.put("ks", "510001");
        platformIds.put("official", "367");
        platformIds.put("csj_un", "5100002");
        platformIds.put("top_un", "a6100001");

        homeTabs.add(homeTab("usercenter", "赚钱"));
        homeTabs.add(homeTab("video", "视频"));
        homeTabs.add(homeTab("habit", "习惯"));
        homeTabs.add(homeTab("weight", "体重"));

        ownAds.add(map("id", "1", "title", "看视频领金币", "desc", "每天都能领", "imgUrl",
                "http://web-test.example/ads/own1.png", "url", "http://web-test.example/ads/own1", "duration", 15));
    }

    private static Map<String, Object> homeTab(String name, String title) {
        return map("name", name, "title", title, "action", 0, "normalImg", "", "normalColor", "#999999",
                "selectedImg", "", "selectedColor", "#FF5A3C", "statistics", "tab_" + name, "url", "",
                "isPenetrable", false, "protruding", false, "useIconTint", true);
    }

    /** The ad type a code's name says: splash…, …newinteraction and …fullscreen, …reward, …interaction, …banner, else feed. */
    public static int typeOf(String code) {
        String c = code.toLowerCase(Locale.ENGLISH);
        if (c.startsWith("splash")) {
            return 1;
        }
        if (c.contains("newinteraction") || c.contains("fullscreen")) {
            return 5;
        }
        if (c.contains("reward")) {
            return 4;
        }
        if (c.contains("interaction")) {
            return 3;
        }
        return c.contains("banner") ? 2 : 0;
    }

    private static Map<String, Object> tab(int id, String title, String desc, int action, String url) {
        Map<String, Object> setting = new LinkedHashMap<>();
        setting.put("url", url);
        setting.put("name", title);
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("id", id);
        t.put("title", title);
        t.put("desc", desc);
        t.put("subtitle", "");
        t.put("icon", "");
        t.put("action", action);
        t.put("actionSetting", setting);
        return t;
    }

    // ================= helpers =================

    public LocalDate today() {
        return LocalDate.now().plusDays(dayShift);
    }

    /** Starts a new day's counters when the date has moved on. */
    public void rollDay() {
        LocalDate t = today();
        if (!t.equals(countersDay)) {
            countersDay = t;
            claimsToday = 0;
            earnedToday = 0;
            floatToday = 0;
            walletVideosToday = 0;
            videoMakeToday = 0;
        }
    }

    public double cash() {
        return Math.round(coin * 100.0 / coinsPerYuan) / 100.0;
    }

    private int earn(int amount) {
        coin += amount;
        earnedToday += amount;
        return amount;
    }

    private void countVideo(Map<String, String> p) {
        if (!isEmpty(p.get("adcode"))) {
            videoViews++;
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static int intParam(Map<String, String> p, String key, int def) {
        try {
            String v = p.get(key);
            return v == null ? def : (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static String yuan(int coin, int perYuan) {
        return coin < perYuan ? String.format(Locale.ENGLISH, "%.1f", coin / (double) perYuan)
                : String.valueOf(coin / perYuan);
    }

    /** The wallet block sent as "ext" with every answer. */
    public Map<String, Object> ext() {
        rollDay();
        return map("uid", uid, "token", token, "coin", coin, "cash", cash(), "bonusCash", cash(), "today", earnedToday,
                "ts", String.valueOf(System.currentTimeMillis()), "sc", shareCode, "ltype", wechatBound ? 1 : 0,
                "systime", LocalDateTime.now().plusDays(dayShift).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
    }

    // ================= check-in =================

    private int streakEnding(LocalDate day) {
        int n = 0;
        while (checkinDays.contains(day)) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    /** Day 1..7 of the check-in cycle: today's cell once checked in, else the next one to claim. */
    public int keepDays() {
        LocalDate t = today();
        int streak = checkinDays.contains(t) ? streakEnding(t) : streakEnding(t.minusDays(1)) + 1;
        return (streak - 1) % 7 + 1;
    }

    public int checkinRemain() {
        rollDay();
        return checkinOpen ? Math.max(0, claimsPerDay - claimsToday) : 0;
    }

    /** Seconds until the next claim: the interval after a claim, or until midnight when none remain. */
    public int checkinCountdown() {
        if (checkinRemain() == 0) {
            return (int) Duration.between(LocalDateTime.now().plusDays(dayShift), today().plusDays(1).atStartOfDay()).getSeconds();
        }
        if (claimsToday == 0) {
            return 0;
        }
        long left = lastClaimAt + claimIntervalSeconds * 1000L - System.currentTimeMillis();
        return left > 0 ? (int) ((left + 999) / 1000) : 0;
    }

    private int dayCoin() {
        return checkinCoins[Math.min(keepDays(), checkinCoins.length) - 1];
    }

    /** Records one check-in claim for today and returns the coins it gives. */
    private int claimCheckin(int factor) {
        if (!checkinOpen) {
            throw new Refusal("签到未开启");
        }
        if (checkinRemain() == 0) {
            throw new Refusal("今日已签到，明日再来吧");
        }
        if (checkinCountdown() > 0) {
            throw new Refusal("还没到签到时间");
        }
        int coins = dayCoin() * factor;
        checkinDays.add(today());
        claimsToday++;
        checkinTimes++;
        lastClaimAt = System.currentTimeMillis();
        return earn(coins);
    }

    /** Home/GetCheckinSetting: the home setting (newcomer gift and check-in). */
    public Object homeSetting(Map<String, String> p) {
        int remain = checkinRemain();
        List<Integer> coins = new ArrayList<>();
        for (int c : checkinCoins) {
            coins.add(c);
        }
        List<Object> notices = new ArrayList<>();
        for (int i = withdrawals.size() - 1; i >= 0 && notices.size() < 5; i--) {
            notices.add(map("name", nickname, "value", withdrawals.get(i).get("text")));
        }
        return map("firstReward", firstReward, "firstTitle", "新人红包", "firstStatus", firstAwardTaken ? 2 : 1,
                "firstCountdown", 0, "npVideoType", 1, "countdown", 5, "isAutoGetVideo", firstAutoGet,
                "checkinIsOpen", checkinOpen, "checkinRemain", remain, "checkinCountdown", checkinCountdown(),
                "checkinFromGeneral", dayCoin(), "checkinTimes", checkinTimes, "checkinKeepDays", keepDays(),
                "checkinCloseAble", 1, "checkinCoinList", coins, "ischeckin", checkinOpen,
                "isautocheckin", false, "isDisplayRPBtn", true, "isAutoEjectWindow", autoEjectCheckin,
                "noticeList", notices);
    }

    /**
     * Home/Checkin: checkinType 0 is the normal check-in, 1 the red-packet one after a video, which
     * pays the day's coins of the list (the packet offers "up to" them).
     */
    public Object checkin(Map<String, String> p) {
        int type = intParam(p, "checkinType", 0);
        if (type == 1) {
            countVideo(p);
            return map("coin", claimCheckin(1));
        }
        int coins = claimCheckin(1);
        String key = "m" + Long.toHexString(System.nanoTime()) + checkinTimes;
        pendingMultiples.put(key, coins);
        return map("coin", coins, "mutiple", map("mutiple", multiple, "key", key));
    }

    /** Charge/MultipleDo: doubles a check-in once, by the key it handed out. */
    public Object multipleDo(Map<String, String> p) {
        Integer base = pendingMultiples.remove(p.getOrDefault("code", ""));
        if (base == null) {
            throw new Refusal("奖励已领取");
        }
        // The app asks for the doubling only after the reward video finished.
        videoViews++;
        return map("coin", earn(base * (multiple - 1)));
    }

    /** api/hong-bao-withdraw/sign-award: the day's check-in through the V2 sign dialog. */
    public Object signAward(Map<String, String> p) {
        countVideo(p);
        return map("coin", claimCheckin(multiple));
    }

    /** api/hong-bao-withdraw/is-award */
    public Object isAward(Map<String, String> p) {
        rollDay();
        return map("hasFirstAward", firstAwardTaken, "hasSignAward", claimsToday > 0, "isSupportSign", checkinOpen);
    }

    // ================= newcomer and other awards =================

    /** Home/DoFirst and api/hong-bao-withdraw/first-award: the one newcomer award. */
    public Object firstAward(Map<String, String> p) {
        if (firstAwardTaken) {
            throw new Refusal("新人奖励已领取");
        }
        firstAwardTaken = true;
        countVideo(p);
        return map("coin", earn(firstReward));
    }

    public int maxFloatPackets() {
        Object v = abConfig.get("maxPacketTimes");
        return v instanceof Number ? ((Number) v).intValue() : 5;
    }

    /** api/hong-bao-withdraw/award-float-hong-bao */
    public Object floatAward(Map<String, String> p) {
        rollDay();
        if (floatToday >= maxFloatPackets()) {
            throw new Refusal("今日红包已领完，请明天再来");
        }
        floatToday++;
        countVideo(p);
        return map("coin", earn(floatAwardCoin));
    }

    /** api/hong-bao-withdraw/my-wallet-award */
    public Object walletAward(Map<String, String> p) {
        rollDay();
        if (walletVideosToday >= walletVideoLimit) {
            throw new Refusal("今天次数已用完，请明天再来");
        }
        walletVideosToday++;
        countVideo(p);
        return map("coin", earn(walletAwardCoin));
    }

    /** api/hong-bao-withdraw/video-make-award */
    public Object videoMakeAward(Map<String, String> p) {
        rollDay();
        if (videoMakeToday >= videoMakeLimit) {
            throw new Refusal("今日视频红包已领完");
        }
        videoMakeToday++;
        countVideo(p);
        return map("coin", earn(videoMakeCoin));
    }

    /** api/hong-bao-withdraw/video-make-status */
    public Object videoMakeStatus(Map<String, String> p) {
        rollDay();
        return map("status", videoMakeToday < videoMakeLimit, "remain", videoMakeLimit - videoMakeToday);
    }

    /** api/hong-bao-withdraw/is-show-float-hong-bao */
    public Object isShowFloat(Map<String, String> p) {
        rollDay();
        return map("isShowFloatHongBao", floatToday < maxFloatPackets(), "isShowMyWallet", walletVideosToday < walletVideoLimit);
    }

    // ================= withdraw =================

    private int[] tier(int coins) {
        for (int[] t : withdrawTiers) {
            if (t[0] == coins) {
                return t;
            }
        }
        return null;
    }

    private boolean tierUsed(int coins) {
        for (Map<String, Object> w : withdrawals) {
            if (Integer.valueOf(coins).equals(w.get("coin"))) {
                return true;
            }
        }
        return false;
    }

    /** api/hong-bao-withdraw/withdraw-list and the sensors-side "withdrawlist". */
    public Object withdrawList(Map<String, String> p) {
        rollDay();
        List<Object> list = new ArrayList<>();
        for (int[] t : withdrawTiers) {
            boolean meet = videoViews >= t[1];
            list.add(map("coin", t[0], "status", t[2] == 1 && tierUsed(t[0]) ? 1 : 0, "isMeetViewCount", meet,
                    "message", meet ? "" : "再观看" + (t[1] - videoViews) + "个视频即可提现"));
        }
        return map("wechat", wechatBound ? 1 : 0, "todayVideoTime", walletVideoLimit - walletVideosToday, "list", list);
    }

    /** Withdraw/Withdraw: takes the coins of one withdraw row. */
    public Object withdraw(Map<String, String> p) {
        int coins = intParam(p, "coin", 0);
        int[] t = tier(coins);
        if (t == null) {
            throw new Refusal("提现金额不正确");
        }
        if (!wechatBound) {
            throw new Refusal("请先绑定微信");
        }
        if (t[2] == 1 && tierUsed(coins)) {
            throw new Refusal("该档位仅可提现一次");
        }
        if (videoViews < t[1]) {
            throw new Refusal("再观看" + (t[1] - videoViews) + "个视频即可提现");
        }
        if (coin < coins) {
            throw new Refusal("您账户金币余额不足");
        }
        if (needVerification && !verified) {
            throw new Refusal("请先完成验证");
        }
        verified = false;
        coin -= coins;
        Map<String, Object> record = map("coin", coins, "text", "提现" + yuan(coins, coinsPerYuan) + "元",
                "time", LocalDateTime.now().plusDays(dayShift).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")),
                "status", "审核中");
        withdrawals.add(record);
        return record;
    }

    /** api/hong-bao-withdraw/withdraw-detail: rows newest first, read by "text", "time", "status". */
    public Object withdrawDetail(Map<String, String> p) {
        List<Object> list = new ArrayList<>();
        for (int i = withdrawals.size() - 1; i >= 0; i--) {
            Map<String, Object> w = withdrawals.get(i);
            list.add(map("text", w.get("text"), "time", w.get("time"), "status", w.get("status")));
        }
        return map("list", list);
    }

    /** api/hong-bao-withdraw/verification-code */
    public Object needVerify(Map<String, String> p) {
        return map("isNeedVerificationCode", needVerification && !verified);
    }

    /** Vipc/GetVerifyCode: a new code drawn as an SVG data URI. */
    public Object getVerifyCode(Map<String, String> p) {
        verifyCode = String.valueOf(1000 + (int) (Math.random() * 9000));
        String svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"120\" height=\"40\">"
                + "<rect width=\"120\" height=\"40\" fill=\"#eeeeee\"/>"
                + "<text x=\"20\" y=\"29\" font-size=\"26\" fill=\"#333333\">" + verifyCode + "</text></svg>";
        return map("base64", "data:image/svg+xml;base64," + Base64.getEncoder().encodeToString(svg.getBytes(StandardCharsets.UTF_8)));
    }

    /** Vipc/Verify: each code allows one attempt. */
    public Object verify(Map<String, String> p) {
        boolean ok = verifyCode != null && verifyCode.equals(p.get("code"));
        verifyCode = null;
        verified = verified || ok;
        return map("ok", ok);
    }

    // ================= user and WeChat =================

    /** v1/getuser */
    public Object user(Map<String, String> p) {
        return userFields();
    }

    private Map<String, Object> userFields() {
        // The app's UserInfo reads the WeChat state from "wechat".
        return map("wechat", wechatBound ? 1 : 0, "wechatStatus", wechatBound ? 1 : 0, "nickname", nickname, "icon", icon,
                "shareCode", shareCode, "isNewMember", newMember, "uid", uid);
    }

    /** WeiXin/GetUserInfo: trades a WeChat login code for the WeChat user. */
    public Object wechatUser(Map<String, String> p) {
        String code = p.get("code");
        if (isEmpty(code)) {
            throw new Refusal("缺少code");
        }
        return wechatUsers.computeIfAbsent(code, c -> map("openid", "o" + Integer.toHexString(c.hashCode()),
                "unionid", "u" + Integer.toHexString(c.hashCode()), "nickname", "微信用户", "headimgurl",
                "http://web-test.example/avatar.png", "sex", 0, "province", "", "city", "", "country", "CN",
                "language", "zh_CN"));
    }

    /** share/bindwechat */
    public Object bindWechat(Map<String, String> p) {
        String id = p.getOrDefault("openId", "");
        if (isEmpty(id)) {
            throw new Refusal("缺少openId");
        }
        if (wechatBound && id.equals(openId)) {
            throw new Refusal("该微信号已绑定，无需重复绑定");
        }
        wechatBound = true;
        openId = id;
        nickname = p.getOrDefault("nickname", nickname);
        icon = p.getOrDefault("headImgUrl", icon);
        return user(p);
    }

    /** v1/bindsharecode */
    public Object bindShareCode(Map<String, String> p) {
        String code = p.getOrDefault("shareCode", "").trim();
        if (code.isEmpty()) {
            throw new Refusal("邀请码不能为空");
        }
        if (!shareCode.isEmpty()) {
            throw new Refusal("已绑定邀请码");
        }
        shareCode = code;
        return map("shareCode", code);
    }

    /** Home/SetMemberFlag */
    public Object memberFlag(Map<String, String> p) {
        memberFlags.put(p.getOrDefault("type", ""), p.getOrDefault("value", ""));
        return map();
    }

    /** Home/UmengDeviceToken: the app reads the model as a String. */
    public Object deviceToken(Map<String, String> p) {
        deviceToken = p.get("deviceToken");
        return "ok";
    }

    // ================= config =================

    /** Home/PullUpAppConfigConfig2 */
    public Object abTestConfig(Map<String, String> p) {
        if (abConfigDown) {
            throw new Refusal("服务繁忙");
        }
        return new LinkedHashMap<>(abConfig);
    }

    /** v1/OtherTabs: the lists named in "flags" (comma separated), or all. */
    public Object otherTabs(Map<String, String> p) {
        Map<String, Object> tabs = new LinkedHashMap<>();
        String flags = p.getOrDefault("flags", "");
        for (Map.Entry<String, List<Map<String, Object>>> e : otherTabs.entrySet()) {
            if (flags.isEmpty() || ("," + flags + ",").contains("," + e.getKey() + ",")) {
                tabs.put(e.getKey(), e.getValue());
            }
        }
        return map("tabs", tabs);
    }

    /** GetThreeDayNoInstallList: no apps waiting to be installed. */
    public Object noInstallList(Map<String, String> p) {
        return map("awakenSeconds", 180, "list", new ArrayList<>());
    }

    /** appupdate: the held update when its version is newer than the app's (_av); an empty model means no update. */
    public Object appUpdate(Map<String, String> p) {
        String[] held = String.valueOf(updateInfo.get("version")).split("\\.");
        String[] app = p.getOrDefault("_av", "").split("\\.");
        for (int i = 0; i < Math.max(held.length, app.length); i++) {
            int d = Integer.compare(versionPart(held, i), versionPart(app, i));
            if (d != 0) {
                return d > 0 ? new LinkedHashMap<>(updateInfo) : new LinkedHashMap<>();
            }
        }
        return new LinkedHashMap<>();
    }

    /** The i-th number of a dotted version name, 0 where there is none: 1.10 is newer than 1.9. */
    private static int versionPart(String[] parts, int i) {
        return i < parts.length && parts[i].matches("\\d+") ? Integer.parseInt(parts[i]) : 0;
    }

    /** channel/screen-status */
    public Object screenStatus(Map<String, String> p) {
        return map("isScreen", screenshotAllowed);
    }

    // ================= lucky draw chips =================

    /** api/lucky-draw/big-gift: the big gift's offer until it is awarded. */
    public Object bigGift(Map<String, String> p) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < chipProducts.size(); i++) {
            Map<String, Object> product = chipProducts.get(i);
            list.add(map("productName", product.get("productName"), "productPic", product.get("productPic"),
                    "chips", i < bigGiftChips.length ? bigGiftChips[i] : "1"));
        }
        return map("isAwardBigGift", bigGiftAwarded, "chipList", list);
    }

    /** A product's chips: how many it holds of each chip number. */
    @SuppressWarnings("unchecked")
    private static Map<Integer, Integer> chips(Map<String, Object> product) {
        return (Map<Integer, Integer>) product.get("chips");
    }

    private static int chipCount(Map<String, Object> product) {
        return chips(product).values().stream().mapToInt(Integer::intValue).sum();
    }

    /** api/lucky-draw/award-big-gift: adds the offered chips to the products, once. */
    public Object awardBigGift(Map<String, String> p) {
        if (bigGiftAwarded) {
            throw new Refusal("大礼包已领取");
        }
        bigGiftAwarded = true;
        countVideo(p);
        for (int i = 0; i < chipProducts.size() && i < bigGiftChips.length; i++) {
            for (String s : bigGiftChips[i].split(",")) {
                chips(chipProducts.get(i)).merge(Integer.parseInt(s.trim()), 1, Integer::sum);
            }
        }
        return map("products", chipProducts);
    }

    /** api/lucky-draw/draw-product-chip: one chip for the product that has the fewest. */
    public Object drawChip(Map<String, String> p) {
        Map<String, Object> pick = chipProducts.get(0);
        for (Map<String, Object> product : chipProducts) {
            if (chipCount(product) < chipCount(pick)) {
                pick = product;
            }
        }
        chips(pick).merge(drawChip, 1, Integer::sum);
        countVideo(p);
        return map("productName", pick.get("productName"), "productPic", pick.get("productPic"),
                "chip", drawChip, "total", chipCount(pick));
    }

    // ================= ad platform =================

    /** Channels whose weights a position's priority carries. */
    private static final String[] WEIGHED_CHANNELS = {"csj", "gdt", "ks", "official", "ow", "dk", "to"};
    /** Ad id prefix by channel; the ids are numbers, as the networks (Kuaishou's scene) take them. */
    private static final Map<String, String> ID_PREFIXES = new LinkedHashMap<>();

    static {
        ID_PREFIXES.put("csj", "887");
        ID_PREFIXES.put("gdt", "40");
        ID_PREFIXES.put("ks", "5000");
        ID_PREFIXES.put("official", "100");
        ID_PREFIXES.put("csj_un", "947");
        ID_PREFIXES.put("top_un", "6600");
    }

    /** Channel to weight from "gdt" or "csj:7,gdt:3"; a channel without a weight gets 10. */
    public static Map<String, Integer> weights(String spec) {
        Map<String, Integer> w = new LinkedHashMap<>();
        for (String part : (spec == null ? "" : spec).split(",")) {
            String t = part.trim();
            if (t.isEmpty()) {
                continue;
            }
            int colon = t.indexOf(':');
            String channel = colon < 0 ? t : t.substring(0, colon).trim();
            int weight = colon < 0 ? 10 : Integer.parseInt(t.substring(colon + 1).trim());
            w.put(channel, Math.max(1, weight));
        }
        return w;
    }

    /** The channels set for a code, with weights. */
    public Map<String, Integer> channelWeights(String code) {
        return weights(adChannels.getOrDefault(code, defaultAdChannel));
    }

    /** Whether the default or any code names the channel. */
    public boolean usesChannel(String channel) {
        if (weights(defaultAdChannel).containsKey(channel)) {
            return true;
        }
        for (String spec : adChannels.values()) {
            if (weights(spec).containsKey(channel)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The ad id the config gives a code on a channel. A code not yet among adCodes is added, so
     * the next config lists a position for it.
     */
    public String adId(String code, String channel) {
        adCodes.putIfAbsent(code, typeOf(code));
        int index = new ArrayList<>(adCodes.keySet()).indexOf(code) + 1;
        return ID_PREFIXES.getOrDefault(channel, "1") + String.format(Locale.ENGLISH, "%04d", index);
    }

    /** The id of a platform's own slot for an ad type, used for codes without a position. */
    public String slotId(String channel, int type) {
        return ID_PREFIXES.getOrDefault(channel, "1") + "9000" + type;
    }

    /** The priority weights (PriorityBean); at least one normal channel stays positive. */
    private Map<String, Object> priority(int type, Map<String, Integer> w) {
        Map<String, Object> bean = map("type", type);
        boolean any = false;
        for (String channel : WEIGHED_CHANNELS) {
            int weight = w.getOrDefault(channel, 0);
            any |= weight > 0;
            bean.put(channel, weight);
        }
        if (!any) {
            // Only united channels: the weights are not read, but must not pick "dk" or "to".
            bean.put("csj", 10);
        }
        return bean;
    }

    private Map<String, Object> position(String code, int type) {
        Map<String, Integer> w = channelWeights(code);
        Map<String, Object> originalities = new LinkedHashMap<>();
        for (String key : new String[]{"gdt", "csj", "ks", "ow", "dk", "official", "to"}) {
            originalities.put(key, 0);
            originalities.put(key + "Style", 0);
        }
        // Every channel gets an id, so a failed ad's backup channel (the splash's is csj) finds one.
        return map("code", code, "type", type, "desc", code, "cache", 0,
                "csj", adId(code, "csj"), "gdt", adId(code, "gdt"), "ks", adId(code, "ks"),
                "official", adId(code, "official"), "ow", "", "dk", "", "boardName", "", "boardToken", "",
                "csj_unEnable", w.containsKey("csj_un") ? 1 : 0, "csj_un", adId(code, "csj_un"),
                "top_unEnable", w.containsKey("top_un") ? 1 : 0, "top_un", adId(code, "top_un"),
                "csjRenderType", renderType, "gdtRenderType", renderType, "ksRenderType", renderType,
                "owRenderType", renderType, "officialRenderType", renderType,
                "originalities", originalities, "priority2020", priority(type, w));
    }

    private Map<String, Object> platform(String channel) {
        return map("channel", channel, "id", platformIds.get(channel), "appKey", "top_un".equals(channel) ? topOnAppKey : "",
                "feed", slotId(channel, 0), "splash", slotId(channel, 1), "banner", slotId(channel, 2),
                "interaction", slotId(channel, 3), "reward", slotId(channel, 4), "fullscreen", slotId(channel, 5),
                "feedRenderType", renderType, "splashRenderType", renderType, "bannerRenderType", renderType,
                "interactionRenderType", renderType, "rewardRenderType", renderType, "fullscreenRenderType", renderType);
    }

    /** A united channel's switches (UnitedEnable) for codes without a position: on when it is the default. */
    private Map<String, Object> unitedEnable(String channel) {
        int on = weights(defaultAdChannel).containsKey(channel) ? 1 : 0;
        return map("splashEnable", on, "rewardEnable", on, "bannerEnable", on, "feedEnable", on,
                "interactionEnable", on, "fullscreenEnable", on, "splashBottomCode", adId("splash", "csj"));
    }

    private Map<String, Object> template() {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("splashOption", map("splashPosition1", splashPosition, "splashPosition2", splashPosition));
        t.put("masterControl", map("isManualAdOpen", manualAdOpen, "installActiveMin", 3, "freezeExAdMin", freezeExAdMin));
        t.put("download", map("onoff", false, "interval", 0, "autoTime", 0, "ejectCount", 0, "list", new ArrayList<>()));
        t.put("lockScreen", map("onoff", false, "interval", 0, "ejectCount", 0, "videoRatio", 0, "isAutoAdOn", false, "isAutoPullApp", false));
        t.put("timingEject", map("onoff", false, "ejectInterval", 0, "ejectCount", 0, "videoRatio", 0, "isSplash", false,
                "isOffOpen", false, "autoPlay", false));
        t.put("powerWarn", map("onoff", false, "fallCoefficient", 0, "fallCount", 0, "videoRatio", 0, "autoPlay", false));
        t.put("desktop", map("onoff", false, "autoPlay", false, "ejectCount", 0, "ejectInterval", 0));
        if (riskCheckOn) {
            t.put("riskIndicator", map("ecpm", 0, "ctr", 0, "ctrDisplayCount", 0, "multiClickCount", 0, "displayCount", 0,
                    "multiAdCount", 0, "ecpmCount", 0, "ecpmDuration", 0, "showExitNow", false));
        }
        List<Object> tabs = new ArrayList<>();
        for (Map<String, Object> tab : homeTabs) {
            tabs.add(new LinkedHashMap<>(tab));
        }
        t.put("bottomNavigationList", map("defaultIndex", defaultTabIndex, "defaultIndexV2", defaultTabIndex,
                "channel", new ArrayList<>(), "list", tabs));
        t.put("weChatAppID", weChatAppId);
        return t;
    }

    /**
     * Jbhuowa: the SDK config (AdConfigModel). The platform list holds csj, gdt, ks and official,
     * plus csj_un when some code uses GroMore; the app then starts GroMore instead of the single
     * networks. The top_un switches are sent only when some code uses TopOn, because their
     * presence makes the app start TopOn alone.
     */
    public Object adConfig(Map<String, String> p) {
        adConfigRequests++;
        if (adConfigRefused) {
            throw new Refusal("服务暂不可用");
        }
        List<Object> platforms = new ArrayList<>();
        for (String channel : new String[]{"csj", "gdt", "ks", "official"}) {
            platforms.add(platform(channel));
        }
        boolean groMore = usesChannel("csj_un");
        boolean topOn = usesChannel("top_un");
        if (groMore) {
            platforms.add(platform("csj_un"));
        }
        if (topOn) {
            platforms.add(platform("top_un"));
        }
        List<Object> positions = new ArrayList<>();
        for (Map.Entry<String, Integer> e : new ArrayList<>(adCodes.entrySet())) {
            positions.add(position(e.getKey(), e.getValue()));
        }
        List<Object> priorities = new ArrayList<>();
        for (int type = 0; type <= 5; type++) {
            priorities.add(priority(type, weights(defaultAdChannel)));
        }
        String channel = !isEmpty(appChannel) ? appChannel : p.getOrDefault("_ch", "");
        StringBuilder names = new StringBuilder();
        for (Object platform : platforms) {
            names.append(names.length() == 0 ? "" : ",").append(((Map<?, ?>) platform).get("channel"));
        }
        Map<String, Object> model = map("day", (int) Duration.ofMillis(Math.max(0, System.currentTimeMillis() - registerTime)).toDays(),
                "aid", uid, "turn", turn, "adTurn", adTurn, "exAdTurn", exAdTurn, "isForceWaterfall", 0, "off", 0,
                "adPopConfirm", adPopConfirm, "position", positions, "platform", platforms, "ab_test_groups", "",
                "activity_platform", "", "register_time", registerTime, "channel", channel, "csite", "",
                "appId", adAppId, "template", template(), "priority", priorities,
                "csj_unEnable", unitedEnable("csj_un"), "platform_str", names.toString(), "dimension", map());
        if (topOn) {
            model.put("top_unEnable", unitedEnable("top_un"));
        }
        return model;
    }

    /**
     * binduser: the ad platform's login by device (and the WeChat openid as "id"). The model is
     * read both as the SDK user (id, time, isNewMember) and as the app's UserInfo.
     */
    public Object bindUser(Map<String, String> p) {
        adLogins++;
        adLoginId = isEmpty(p.get("id")) ? null : p.get("id");
        Map<String, Object> model = map("id", uid, "time", LocalDateTime.ofInstant(Instant.ofEpochMilli(registerTime),
                ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        model.putAll(userFields());
        return model;
    }

    /** CheckIsMatch */
    public Object checkMatch(Map<String, String> p) {
        return map("isMatch", userMatch);
    }

    /** DefenceBrushConfig: takes the device info ("ext") and says whether to check the device token. */
    public Object defenceConfig(Map<String, String> p) {
        lastDeviceInfo = p.get("ext");
        return map("isImplement", defenceCheckOn, "checkTime", defenceCheckTimes);
    }

    /** DefenceBrushIsRisk: isImplement is the risk verdict. */
    public Object defenceIsRisk(Map<String, String> p) {
        return map("isImplement", riskDevice);
    }

    /** RiskDeviceCheck */
    public Object riskDeviceCheck(Map<String, String> p) {
        return map("hasRisk", riskDevice);
    }

    /** RiskDeviceCollect: the device report is kept. */
    public Object riskDeviceCollect(Map<String, String> p) {
        riskCollects.add(new LinkedHashMap<>(p));
        return map();
    }

    /** Ads/List: the app's own ads, the same list for every code id. */
    public Object ownAds(Map<String, String> p) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> ad : ownAds) {
            Map<String, Object> a = new LinkedHashMap<>(ad);
            a.put("codeId", p.getOrDefault("codeId", ""));
            list.add(a);
        }
        return map("adsList", list);
    }

    /** How many reports the route got, e.g. "eventreport" or "sensorsdata/track". */
    public int reportCount(String route) {
        int n = 0;
        for (Map<String, String> r : reports) {
            if (route.equalsIgnoreCase(r.get("_path"))) {
                n++;
            }
        }
        return n;
    }

    // ================= reports =================

    /** Statistics and report posts: kept and counted, answered with an empty model. */
    public Object report(String route, Map<String, String> p) {
        Map<String, String> r = new LinkedHashMap<>(p);
        r.put("_path", route);
        reports.add(r);
        return map();
    }
}
