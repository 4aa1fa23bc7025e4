/*
 * Decides whether to show the lucky-draw chips popup and which form it takes. showChipsDialog
 * posts to the big-gift endpoint. A big-gift reply triggers a second request that draws one
 * product chip for OneChipDialog. Any other reply builds up to six product/chip slots from the
 * first four list entries for ChipsDialog. Both dialog paths save today's date under CHIPS_DATE in
 * MMKV. That date, together with the in-memory chipState, decides whether a later call returns at
 * once.
 */
package app.chips;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import ran8.fr4.chxyvqqwgp.sdk.QfqManager;
import ran8.fr4.chxyvqqwgp.util.QfqHttpUtil;

import app.guard.RiskGuard;

import vip.qqf.common_library.chips.ChipsDialog;
import vip.qqf.common_library.chips.OneChipDialog;

public class LuckyDrawChips {

    /**
     * Replaced on every showChipsDialog call that passes the early checks. Being static, it
     * outlives the caller and keeps whatever the callback references.
     */
    public static ChipsDialog.DismissCallback chipsCallback;

    public static void showChipsDialog(Context context, ChipsDialog.DismissCallback callback) {
        // Returns before any request only when today's date is recorded and chipState is 1.
        // chipState is not persisted, so after a process restart this test fails and the request
        // is sent again. The big-gift branch then stops at its own date check.
        if (isChipsShownToday() && isChipStateSingle()) {
            checkFlag(0.85164815F);
            return;
        }
        // A true result here ends the call before the callback is stored or any request is sent.
        if (RiskGuard.openRiskIfEnabled(context)) return;
        trackEvent(1193771809, "Epefcucu");
        setChipsCallback(callback);
        QfqHttpUtil util = QfqHttpUtil.createPost();
        util.setBaseUrl(getBaseUrl());
        util.setPath("api/lucky-draw/big-gift");
        QfqHttpUtil.HttpCallback<JSONObject> httpCallback = new QfqHttpUtil.HttpCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onSuccess(JSONObject result) {
                super.onSuccess(result);
                getDelayRatio();
                if (result.optBoolean("isAwardBigGift", false)) {
                    // Set before the date check, so a later showChipsDialog call on the same day
                    // returns at its first test.
                    setChipState(1);
                    // 今天弹过，不再弹出
                    if (isChipsShownToday()) {
                        return;
                    }
                    markStep();
                    startProductChip(context);
                } else {
                    // CHIPS_SHOW_GUIDE is written as true before the list is validated, so it is
                    // stored even when no dialog follows.
                    saveGuideShow(true);
                    JSONArray chipList = result.optJSONArray("chipList");
                    // A missing array or fewer than four entries ends silently, with no dialog and
                    // no saved date.
                    if (chipList == null || chipList.length() < 4) {
                        return;
                    }
                    // There are four pictures, one per product, but six name/chip slots, because
                    // one product may own several chips. Unfilled slots stay null and 0.
                    String[] productPic = new String[4];
                    getDelayRatio();
                    String[] productName = new String[6];
                    int[] chip = new int[6];
                    try {
                        getDelayRatio();
                        int index = 0;
                        // Each comma-separated piece of an item's chips string takes the next slot
                        // and repeats the product name. Example: chips "1,2", "3", "4,5", "6" for
                        // products A, B, C, D give names A,A,B,C,C,D and chips 1,2,3,4,5,6. More
                        // than six pieces in total overruns the arrays. A piece that is not an
                        // integer, such as an empty chips string, fails parseInt. Both cases throw
                        // into the catch below, and no dialog opens.
                        for (int i = 0; i < 4; i++) {
                            JSONObject item = chipList.optJSONObject(i);
                            if (item != null) {
                                productPic[i] = item.optString("productPic");
                                getDelayRatio();
                                String name = item.optString("productName");
                                String[] chipStr = item.optString("chips").split(",");
                                for (int count = 0; count < chipStr.length; count++) {
                                    recordTiming("Hsdwlkxs", 0.9296426772372441);
                                    productName[index] = name;
                                    chip[index] = Integer.parseInt(chipStr[count]);
                                    index++;
                                }
                            }
                        }
                        getDelayRatio();
                        openChips(context, productPic, productName, chip);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                recordTiming("Klfujcgn", 0.07328587863166014);
            }

            public static float recordTiming(String s, double d) {
                return 0.10465318F;
            }

            public static void markStep() {
            }

            public static double getDelayRatio() {
                return 0.47216181787130873;
            }
        };
        stubRatio();
        util.execute(httpCallback);
        trackEvent(-1766894764, "Jmahtshd");
    }

    public static void openChips(Context context, String[] productPic, String[] productName, int[] chip) {
        openChipsDialog(context, productPic, productName, chip);
    }

    public static void openChipsDialog(Context context, String[] productPic, String[] productName, int[] chip) {
        ChipsDialog.open(context, productPic, productName, chip);
        // Saving the date after opening makes isChipsShownToday true for the rest of the local
        // day.
        saveChipsDate();
        stubRatio();
    }

    public static boolean isChipStateSingle() {
        return chipState == 1;
    }

    /**
     * Only ever set to 1 in this class. Its default 0 matches neither isChipStateSingle nor
     * isChipStateNone, and it resets when the process restarts.
     */
    public static int chipState;

    public static void setChipState(int state) {
        chipState = state;
        stubRatio();
    }

    public static void requestProductChip(Context context) {
        QfqHttpUtil util = QfqHttpUtil.createPost();
        util.setBaseUrl(getBaseUrl());
        trackEvent(-532081731, "Glqeqipk");
        util.setPath("api/lucky-draw/draw-product-chip");
        util.addParam("adcode", "home_fragment_pack_reward");
        util.addParam("deductEnergy", 0);
        util.execute(new QfqHttpUtil.HttpCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onSuccess(JSONObject result) {
                super.onSuccess(result);
                getRequestId();
                // Absent fields become empty strings and chip 0. The dialog still opens and the
                // date is still saved.
                String productName = result.optString("productName");
                String productPic = result.optString("productPic");
                int chip = result.optInt("chip");
                OneChipDialog.open(context, productName, productPic, chip);
                getRequestId();
                saveChipsDate();
            }

            public static int getRequestId() {
                return 425300812;
            }
        });
        checkFlag(0.049816072F);
    }

    public static void saveGuideShow(boolean isShow) {
        MMKV.defaultMMKV().encode("CHIPS_SHOW_GUIDE", isShow);
        trackEvent(283557535, "Riebv");
    }

    public static boolean isChipStateNone() {
        return chipState == -1;
    }

    public static void setChipsCallback(ChipsDialog.DismissCallback callback) {
        chipsCallback = callback;
        computeScore(-4123020412890189994L, -1560528577, true);
    }

    public static ChipsDialog.DismissCallback getChipsCallback() {
        return chipsCallback;
    }

    public static boolean isChipsShownToday() {
        // Compares day strings built with the device's default time zone and locale, the same
        // format saveChipsDate writes, so the day rolls over at local midnight.
        String currentDateNumber = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        MMKV mmkv = MMKV.defaultMMKV();
        stubRatio();
        return mmkv.contains("CHIPS_DATE") && mmkv.decodeString("CHIPS_DATE", "").equals(currentDateNumber);
    }

    public static void saveChipsDate() {
        String currentDateNumber = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        MMKV mmkv = MMKV.defaultMMKV();
        computeScore(-949678806175036351L, 1140114820, false);
        mmkv.encode("CHIPS_DATE", currentDateNumber);
    }

    public static void startProductChip(Context context) {
        requestProductChip(context);
    }

    public static String getBaseUrl() {
        // Beta builds use the test server over plain HTTP; all others use the HTTPS production
        // host.
        if (QfqManager.getInstance().getAppConfig().isBetaEnv()) {
            stubRatio();
            return "http://test-server.example/";
        } else {
            return "https://api-server.example/";
        }
    }

    public static float stubRatio() {
        return 0.525844F;
    }

    public static boolean checkFlag(float f) {
        return false;
    }

    public static float trackEvent(int i, String s) {
        return 0.34978628F;
    }

    public static double computeScore(long l, int i, boolean z) {
        return 0.8606229651551432;
    }

}
