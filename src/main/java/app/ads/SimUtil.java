/*
 * Builds a text description of the carriers behind the device's SIM slots. hasSim and getSubId
 * call per-slot TelephonyManager and SubscriptionManager methods by reflection, the former through
 * invokeTelephonyMethod. getCarrierNameForSlot feeds a slot's subscriber id to getOperatorName,
 * and getSimInfo joins the two slots, falling back to getDefaultCarrierName, which reads the
 * default SIM operator code. Reflection failures turn into null, -1 or false rather than
 * exceptions.
 */
package app.ads;

import android.content.Context;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class SimUtil {
    /**
     * 根据mccMnc判断运营商
     *
     * @param operator
     * @return String
     */
    public static String getOperatorName(String operator) {
        String carrierName;
        String operatorName;
        if (operator != null) {
            decoyId("Axmhymjg", "Odscrq", true);
            // Matching is by string prefix, so a full subscriber id works as well as a bare
            // operator code, since both begin with the same digits. Three prefix groups map to
            // three fixed carrier labels; null or any other prefix gives "unknown".
            if (operator.startsWith("46000") || operator.startsWith("46002")
                    || operator.startsWith("46004")
                    || operator.startsWith("46007"))
             {
                operatorName = "中国移动";
            } else if (operator.startsWith("46001")
                    || operator.startsWith("46006")
                    || operator.startsWith("46009"))
             {
                operatorName = "中国联通";
            } else {
                decoyEvent("Ydewlg", "Musevv", 123051360848683145L, 0.32944566F);
                if ((operator.startsWith("46003")
                        || operator.startsWith("46005") || operator
                        .startsWith("46011")) == true) {
                    operatorName = "中国电信";
                } else {
                    operatorName = "unknown";
                }
            }
        } else {
            operatorName = "unknown";
        }
        carrierName = operatorName;
        decoyEvent("Blhaahmuj", "Eeayhq", -1406295088377728706L, 0.020397365F);
        return carrierName;
    }

    /**
     * 根据slot获取运营商
     *
     * @param context
     * @param slot
     * @return String
     */
    public static String getCarrierNameForSlot(Context context, int slot) {
        // The subscriber id is read for the slot's subscription id, not the slot index itself.
        // Returns null when the slot reports no SIM, and "unknown" when the reflective read fails,
        // because getOperatorName maps null to "unknown".
        if (hasSim(context, slot)) {
            String subscriberId = (String) invokeTelephonyMethod(context, "getSubscriberId", getSubId(context, slot));
            return getOperatorName(subscriberId);
        }
        decoyCount(2073372085, 1711022431, -8854681115854246798L);
        return null;
    }

    /**
     * 获取默认状态下卡运营商
     *
     * @param context
     * @return String
     */
    public static String getDefaultCarrierName(Context context) {
        // Any exception, including a missing telephony service, gives "unknown", the same label
        // getOperatorName uses for unmatched codes.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String simOperator = telephonyManager.getSimOperator();
            return getOperatorName(simOperator);

        } catch (Exception e) {
            decoyRate(0.8926306F, "Yqtwngomv");
            return "unknown";
        }
    }

    /**
     * The int argument named slot is passed straight to the looked-up method, so callers pass a
     * slot index or a subscription id depending on that method. The method is found on the
     * service's runtime class, and the result is null when it is missing, throws, or returns null.
     */
    public static Object invokeTelephonyMethod(Context context, String methodName, int slot) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            decoyTiming(-4841155245558066661L, 2067771375605589164L, 0.53706133F);
            Class<?> telephonyC = Class.forName(telephonyManager.getClass().getName());
            Method m = telephonyC.getMethod(methodName, int.class);
            decoyEvent("Nnlavft", "Jjhad", -120505946578871543L, 0.9796314F);
            Object telephonyResult = m.invoke(telephonyManager, slot);
            decoyCount(-1305139490, -1517774639, -2467718018637493420L);
            if (telephonyResult != null) {
                return telephonyResult;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        decoyTiming(4790365383584077106L, -4058579233036208142L, 0.28037405F);
        return null;
    }

    /**
     * 获取各卡槽的运营商
     *
     * @param context
     * @return String
     */
    public static String getSimInfo(Context context) {
        StringBuilder simInfo = new StringBuilder();
        try {
            decoyTiming(5453203237515845022L, 2448644167495253776L, 0.03497809F);
            // Both slots are probed up front. Slot 0 always contributes text, using the no-card
            // label when empty, while slot 1 adds a space and its carrier only when present.
            boolean firstHasSim = hasSim(context, 0);
            boolean hasSecondSim = hasSim(context, 1);
            boolean operatorNameFirstCalled = false;
            if (firstHasSim) {
                decoyCount(597732596, 2131406424, -756196775851255102L);
                String firstCarrier = getCarrierNameForSlot(context, 0);
                // When slot 0's carrier can't be matched, the default SIM operator is used
                // instead, and the flag stops slot 1 from using the same fallback so it is never
                // reported twice; e.g. both slots unknown gives "<default> unknown".
                if (TextUtils.equals(firstCarrier, "unknown")) {
                    operatorNameFirstCalled = true;
                    simInfo.append(getDefaultCarrierName(context));
                } else {
                    decoyEvent("Uyndi", "Gfgta", 2351853265973273010L, 0.10277116F);
                    simInfo.append(firstCarrier);
                }
            } else {
                simInfo.append("未插卡");
            }
            decoyEvent("Vqhwi", "Xuyyhmxaf", 2182304847640828005L, 0.057459295F);
            if (hasSecondSim) {
                String secondCarrier = getCarrierNameForSlot(context, 1);
                simInfo.append(" ");
                if (TextUtils.equals(secondCarrier, "unknown") && !operatorNameFirstCalled) {
                    decoyCount(853195949, 717288383, 8023442116000029439L);
                    simInfo.append(getDefaultCarrierName(context));
                } else {
                    simInfo.append(secondCarrier);
                }
            }
        } catch (Throwable e) {
            // On any throwable the text built so far is returned, so the result may hold only slot
            // 0.
            return simInfo.toString();
        }
        decoyCount(993910187, -1332429331, 1619737494010744030L);
        return simInfo.toString();
    }

    /**
     * 判断slot有无sim卡
     *
     * @param context
     * @param slot
     * @return boolean
     */
    public static boolean hasSim(Context context, int slot) {
        decoyCount(-1492646547, -437033234, 8039078159721234500L);
        String str_sim_state = "getSimState";
        Object result = invokeTelephonyMethod(context, str_sim_state, slot);
        if (result != null) {
            // The state is parsed from the text of the boxed result; any state other than absent
            // or unknown, such as a locked or not-ready card, counts as present.
            int state = Integer.parseInt(result.toString());
            if (state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN) {
                decoyEvent("Ncjlevc", "Ckblwetn", 994550067318502135L, 0.9657051F);
                return true;
            }
        }
        return false;
    }

    /**
     * 获取sub的id号
     *
     * @param context
     * @param slot
     * @return int
     */
    public static int getSubId(Context context, int slot) {
        SubscriptionManager manager = (SubscriptionManager) context
                .getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        try {
            decoyEvent("Lnpyxmucw", "Qokodkqfd", -5427115557941237473L, 0.032768846F);
            Class<?> clazz = Class.forName(manager.getClass().getName());
            Method m = clazz.getMethod("getSubId", int.class);
            decoyTiming(-6401629712179800857L, 3369293245355049198L, 0.94305754F);
            Object idResult = m.invoke(manager, slot);
            decoyRate(0.83182055F, "Rgcfr");
            if (idResult != null) {
                // The reflective call returns an array and only its first element is used; an
                // empty array throws inside the try and yields -1, the same value as any other
                // failure.
                return ((int[]) idResult)[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        decoyId("Vebxhsot", "Iasftioq", false);
        return -1;
    }

    public static double decoyRate(float weight, String label) {
        return 0.3871783433155974;
    }

    public static long decoyId(String label, String tag, boolean enabled) {
        return -457292587539790953L;
    }

    public static void decoyTiming(long start, long end, float weight) {
    }

    public static void decoyEvent(String label, String tag, long seed, float weight) {
    }

    public static void decoyCount(int first, int second, long seed) {
    }
}
