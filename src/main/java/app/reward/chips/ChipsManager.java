/*
 * Decides once per day whether to show a chip dialog, and which kind. loadChips skips the request
 * when today's date is already saved and the in-memory big-gift flag is set, or when RiskGuard
 * flags the context. Otherwise it asks the big-gift endpoint. An awarded reply sets the flag and,
 * if nothing was shown today, draws one product chip for OneChipDialog. A reply that is not
 * awarded has its first four list entries flattened into parallel arrays for ChipsDialog. Both
 * dialog paths save today's date in MMKV under CHIPS_DATE, which isChipsShownToday compares
 * against.
 */
package app.reward.chips;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import ran1.kd5.ggcwt.sdk.QfqManager;
import sdk.core.base.util.QfqHttpUtil;

import app.util.RiskGuard;

import vip.qqf.common_library.chips.ChipsDialog;
import vip.qqf.common_library.chips.OneChipDialog;

public class ChipsManager {
    /**
     * Held only in this static field, so it starts false again in each new process, unlike the
     * saved CHIPS_DATE.
     */
    public static boolean bigGiftAwarded;
    /**
     * Set by loadChips before the request is sent; this class never calls it and only hands it out
     * through getChipsCallback.
     */
    public static ChipsDialog.Callback chipsCallback;

    /**
     * 判断一下当天是不是已经弹出过
     */
    public static boolean isChipsShownToday() {
        // Uses the device clock and default locale, so "today" follows local calendar days;
        // saveChipsDate must use the same pattern or the equality check below never matches.
        String currentTime = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        boolean isShown = false;
        MMKV mmkv = MMKV.defaultMMKV();
        if (mmkv.contains("CHIPS_DATE")) {
            String date = mmkv.decodeString("CHIPS_DATE", "");
            if (date.equals(currentTime)) {
                isShown = true;
            }
        }
        return isShown;
    }
    public static void loadChips(Context context, ChipsDialog.Callback callback) {
        //当天已经弹出过且大礼包已领取时不再请求
        boolean chipsShowToday = isChipsShownToday();
        boolean awarded = isBigGiftAwarded();
        // Both conditions must hold to skip. On a new day the request still goes out after an
        // award, and before any award it goes out on every call.
        if (chipsShowToday && awarded) {
            return;
        }
        if (RiskGuard.checkRisk(context)) {
            return;
        }
        // Stored before sending, so it is kept even if the request later fails.
        setChipsCallback(callback);
        QfqHttpUtil util = QfqHttpUtil.newInstance();
        util.setBaseUrl(getBaseUrl());
        util.setPath("api/lucky-draw/big-gift");

        util.send(new QfqHttpUtil.ResultCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onSuccess(JSONObject result) {
                super.onSuccess(result);
                // A missing key counts as not awarded and leads to the chip-list branch.
                boolean awarded = result.optBoolean("isAwardBigGift", false);
                if (awarded) {
                    markBigGiftAwarded();
                    // The date decides this on its own because the flag was just set; a
                    // single-chip draw happens at most once per saved day.
                    if (isChipsShownToday()) {
                        return;
                    }
                    drawBigGiftChip(context);
                } else {
                    // Written true whenever the reply is not awarded, even if the list below is
                    // too short to show.
                    setChipsGuideShown(true);
                    JSONArray array = result.optJSONArray("chipList");
                    // With fewer than four entries nothing is shown; entries after the fourth are
                    // ignored.
                    if (array == null || array.length() < 4) {
                        return;
                    }
                    try {
                        String[] productPics = new String[4];
                        // Six slots hold all flattened chips, and each entry adds one slot per
                        // comma-separated value. For example, "1,2", "3", "4,5" and "6" fill
                        // exactly six. A seventh value throws an index exception, and an empty or
                        // non-numeric value throws NumberFormatException. Both are caught below,
                        // so no dialog opens.
                        String[] productNames = new String[6];
                        int[] chips = new int[6];
                        int index = 0;
                        for (int i = 0; i < 4; i++) {
                            JSONObject item = array.optJSONObject(i);
                            // A null entry leaves its picture slot null and adds no chips, so some
                            // of the six slots stay empty.
                            if (item == null) continue;
                            productPics[i] = item.optString("productPic");
                            String productName = item.optString("productName");
                            String chipStr = item.optString("chips");
                            String[] chipsArray = chipStr.split(",");
                            for (int i1 = 0; i1 < chipsArray.length; i1++) {
                                productNames[index] = productName;
                                chips[index] = Integer.parseInt(chipsArray[i1]);
                                index++;
                            }
                        }
                        showChipsDialog(context, productPics, productNames, chips);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public static void openChipsDialog(Context context, String[] productPics, String[] productNames, int[] chips) {
        ChipsDialog.open(context, productPics, productNames, chips);
        // Saved after opening so isChipsShownToday returns true for the rest of the day.
        saveChipsDate();
    }
    public static void setChipsGuideShown(boolean shown) {
        MMKV.defaultMMKV().encode("CHIPS_SHOW_GUIDE", shown);
    }
    public static ChipsDialog.Callback getChipsCallback() {
        return chipsCallback;
    }

    public static void setChipsCallback(ChipsDialog.Callback chipsCallback) {
        ChipsManager.chipsCallback = chipsCallback;
    }

    public static void markBigGiftAwarded() {
        bigGiftAwarded = true;
    }

    public static boolean isBigGiftAwarded() {
        return bigGiftAwarded;
    }

    public static void showChipsDialog(Context context, String[] productPics, String[] productNames, int[] chips) {
        ChipsManager.openChipsDialog(context, productPics, productNames, chips);
    }

    public static void drawBigGiftChip(Context context) {
        ChipsManager.drawProductChip(context);
    }

    public static void drawProductChip(final Context context) {
        QfqHttpUtil util = QfqHttpUtil.newInstance();
        util.setBaseUrl(getBaseUrl());
        util.setPath("api/lucky-draw/draw-product-chip");

        // Both parameters are fixed, so every draw is sent with the same ad code.
        util.addParam("adcode", "home_fragment_pack_reward");
        util.addParam("deductEnergy", 0);

        util.send(new QfqHttpUtil.ResultCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onSuccess(JSONObject result) {
                super.onSuccess(result);
                String productName = result.optString("productName");
                String productPic = result.optString("productPic");
                // optInt gives 0 when the field is missing, so the dialog can show zero chips.
                int chip = result.optInt("chip");
                OneChipDialog.open(context, productName, productPic, chip);
                // Saving the date here stops a second draw that day, because loadChips checks the
                // date after marking the award.
                saveChipsDate();
            }
        });
    }
    public static void saveChipsDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String currentTime = formatter.format(new Date(System.currentTimeMillis()));
        MMKV.defaultMMKV().encode("CHIPS_DATE", currentTime);
    }
    public static String getBaseUrl() {
        // The beta config picks the staging host; WithdrawManager.getBaseUrl chooses between the
        // same two hosts by the same rule.
        return QfqManager.getInstance().getConfig().isBeta() ?
                "http://staging.service.example/" : "https://service.example/";
    }
}
