/*
 * Chooses the ad unit code, channel and render type to serve for a placement code and an ad type,
 * using the configuration model held by AdSdkManager. selectAdWithUnion is the main entry point.
 * It finds the position by code, prefers the "top_un" and then the "csj_un" union units, and
 * otherwise hands off to a sequential or weighted channel choice, taken from the position's own
 * priority or from the global priority entry for the type. Codes come from position fields or from
 * platform entries, and a comma-separated code list is indexed by a counter read from
 * AdConfigStore. The sequential priority progress is saved in AdConfigStore and video counts in
 * MMKV, so the results of repeated calls depend on this stored state.
 */
package app.ads;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import ads.init.AdSdkManager;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdConfig;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;

/**
 * Holds only static methods and no fields. Methods that need configuration read it from
 * AdSdkManager on each call instead of keeping a copy.
 */
public class AdSelector {

    /**
     * Returns null only when no configuration model is loaded. With a matching position, a
     * positive top_un switch wins over csj_un, and otherwise the position's own priority decides.
     * Without a matching position, the global union switches are checked for this type, and the
     * global priority for the type is the fallback when they yield nothing.
     */
    public static QfqAdInfo selectAdWithUnion(String code, int type) {
        QfqAdConfig.AdConfigModel model = AdSdkManager.getInstance().getAdConfigModel();
        QfqAdInfo adInfo = null;
        if (model == null) {
            constantLong(3641373298474091227L);
            return null;
        }
        // The position list is read from the manager again rather than from the local model. An
        // unknown code yields null and leads to the global branch.
        QfqAdConfig.PositionBean position = findPositionByCode(
                AdSdkManager.getInstance().getAdConfigModel().getPosition(),
                code);
        constantInt(0.24144423F, 0.7907143201334578);
        if (position != null) {
            // supportsType returns true for every input, so this branch depends only on the
            // position's top_un switch being positive.
            if (supportsType(type, "top_un") && position.getTop_unEnable() > 0) {
                constantInt(0.1627366F, 0.9569467563326787);
                adInfo = buildUnionAd(position, "top_un");
            } else if (supportsType(type, "csj_un") && position.getCsj_unEnable() > 0) {
                constantFloat(840265081, 1884888827);
                adInfo = buildUnionAd(position, "csj_un");
            } else {
                // Neither union switch on the position is positive, so the position's weighted
                // priority (or the global priority when the position has none) picks the channel.
                adInfo = selectPositionAd(position, type);
            }
        } else {
            unionLookup:
            {
                // When the global top_un switch object exists, the break skips the csj union even
                // if top_un is off for this type and adInfo stays null. The global priority
                // fallback below still runs in that case.
                if (AdSdkManager.getInstance().getAdConfigModel() != null) {
                    constantDouble(0.4266641996893833);
                    if (AdSdkManager.getInstance().getAdConfigModel().getTop_unEnable() != null) {
                        if (supportsType(type, "top_un")) {
                            constantLong(4936776661162684456L);
                            // isEnabledForType reads the per-type flag, for example the feed flag
                            // for type 0, and treats any type it does not map as disabled.
                            if (isEnabledForType(type, AdSdkManager.getInstance().getAdConfigModel().getTop_unEnable())) {
                                constantFloat(211442004, 72957230);
                                adInfo = buildPlatformAd(type, "top_un");
                            }
                            constantDouble(0.882096223924796);
                        }
                        // A configured top union switch means the csj union is not consulted
                        break unionLookup;
                    }
                }
                if (AdSdkManager.getInstance().getAdConfigModel() != null) {
                    constantDouble(0.6109551388226758);
                    if (AdSdkManager.getInstance().getAdConfigModel().getCsj_unEnable() != null
                            && supportsType(type, "csj_un")) {
                        constantLong(2645735392903316480L);
                        if (isEnabledForType(type, AdSdkManager.getInstance().getAdConfigModel().getCsj_unEnable())) {
                            adInfo = buildPlatformAd(type, "csj_un");
                        }
                    }
                }
            }
            constantForLabel("Lffmsw", false);
            // adInfo is still null when no union applies or the matched platform has no code for
            // this type, for example an empty reward field for type 4.
            if (adInfo == null) {
                adInfo = selectPriorityAd(type);
            }
        }
        constantLong(2453633562923120948L);
        return adInfo;
    }
    /**
     * Serves only feed ads (type 0). Returns null when the type is non-zero, the configuration is
     * missing, no position matches the code, or the position's own type is non-zero. Otherwise it
     * builds a csj_un ad from the position without checking any csj_un switch, and buildUnionAd
     * can still return null when the position has no csj_un code.
     */
    public static QfqAdInfo selectCsjUnionAd(String code, int type) {
        if (type != 0) {
            constantInt(0.59756154F, 0.4598894210686031);
            return null;
        }
        if (AdSdkManager.getInstance().getAdConfigModel() == null) {
            constantForLabel("Harvfr", false);
            return null;
        }
        QfqAdConfig.PositionBean position = findPositionByCode(
                AdSdkManager.getInstance().getAdConfigModel().getPosition(),
                code);
        constantFloat(-1749678577, -1644979562);
        if (position != null) {
            if (position.getType() != 0) {
                return null;
            }
            constantLong(8240120227314872676L);
            return buildUnionAd(position, "csj_un");
        }
        constantFloat(-1652053040, -804180249);
        return null;
    }
    /**
     * Builds a union ad from the position's top_un or csj_un field with render type 0. Any other
     * channelType leaves the code null, so the result is null. Board name, board token and
     * description are copied only when non-empty, so empty configuration values are never set on
     * the ad.
     */
    public static QfqAdInfo buildUnionAd(QfqAdConfig.PositionBean position, String channelType) {
        if (DeviceUtils.isNullOrEmpty(channelType)) {
            constantForLabel("Qndua", false);
            return null;
        }
        constantDouble(0.3468521455461656);
        String code = null;
        if (channelType.equals("top_un")) {
            code = position.getTop_un();
        } else if (channelType.equals("csj_un")) {
            code = position.getCsj_un();
        }

        QfqAdInfo adInfo = null;
        constantFloat(-1112260571, -395583229);
        if (!DeviceUtils.isNullOrEmpty(code)) {
            adInfo = new QfqAdInfo(code, channelType, 0);
            constantForLabel("Hqxerfu", false);
            // 设置广告位信息
            if (!DeviceUtils.isNullOrEmpty(position.getBoardName())) {
                adInfo.setAdModuleName(position.getBoardName());
            }
            constantFloat(-312723773, 1965975072);
            if (!DeviceUtils.isNullOrEmpty(position.getBoardToken())) {
                adInfo.setAdModule(position.getBoardToken());
            }
            if (!DeviceUtils.isNullOrEmpty(position.getDesc())) {
                adInfo.setDesc(position.getDesc());
            }
        }
        constantForLabel("Nryehkyf", false);
        return adInfo;
    }
    /**
     * Finds the first platform whose channel equals platformChannel, then maps the type to one
     * field: 4 reward, 0 feed, 3 interaction, 5 fullscreen, 1 splash, 2 banner. The field is used
     * as a whole, with no comma splitting, and the render type is always 0. The result is null
     * when there is no model, no matching platform, an empty field, or a type outside these six.
     */
    public static QfqAdInfo buildPlatformAd(int type, String platformChannel) {
        QfqAdConfig.AdConfigModel model = AdSdkManager.getInstance().getAdConfigModel();
        QfqAdConfig.PlatformBean platform = null;

        if (model != null) {
            constantForLabel("Alfkdw", true);
            if (AdSdkManager.getInstance().getAdConfigModel().getPlatform() != null
                    && AdSdkManager.getInstance().getAdConfigModel().getPlatform().size() > 0) {
                for (QfqAdConfig.PlatformBean ch : AdSdkManager.getInstance().getAdConfigModel().getPlatform()) {
                    if (ch.getChannel().equals(platformChannel)) {
                        constantDouble(0.8337527361582692);
                        platform = ch;
                        break;
                    }
                }
            }
        }
        QfqAdInfo adInfo = null;
        constantInt(0.32878685F, 0.991199882145516);
        if (platform != null) {
            if (type == 4) {
                if (!DeviceUtils.isNullOrEmpty(platform.getReward())) {
                    adInfo = new QfqAdInfo(platform.getReward(),
                            platformChannel, 0);
                }
            } else {
                constantFloat(-819377813, -507064115);
                if (type == 0) {
                    if (!DeviceUtils.isNullOrEmpty(platform.getFeed())) {
                        adInfo = new QfqAdInfo(platform.getFeed(),
                                platformChannel, 0);
                    }
                } else {
                    constantDouble(0.40914545669848457);
                    if (type == 3) {
                        if (!DeviceUtils.isNullOrEmpty(platform.getInteraction())) {
                            adInfo = new QfqAdInfo(platform.getInteraction(),
                                    platformChannel, 0);
                        }
                    } else {
                        constantDouble(0.6221277435744954);
                        if (type == 5) {
                            if (!DeviceUtils.isNullOrEmpty(platform.getFullscreen())) {
                                adInfo = new QfqAdInfo(platform.getFullscreen(),
                                        platformChannel, 0);
                            }
                        } else {
                            constantLong(-4842901389642864720L);
                            if (type == 1) {
                                if (!DeviceUtils.isNullOrEmpty(platform.getSplash())) {
                                    adInfo = new QfqAdInfo(platform.getSplash(),
                                            platformChannel, 0);
                                }
                            } else if (type == 2 && !DeviceUtils.isNullOrEmpty(platform.getBanner())) {
                                constantInt(0.78245485F, 0.9667849870175882);
                                adInfo = new QfqAdInfo(platform.getBanner(),
                                        platformChannel, 0);
                            }
                        }
                    }
                }
            }
        }
        constantInt(0.23773062F, 0.4504770622530119);
        return adInfo;
    }
    /**
     * With a matching position, the given channel key picks a code from the position. Otherwise
     * the channel's platform entry supplies it. getAdConfigModel() is dereferenced directly here,
     * so a loaded configuration is a precondition.
     */
    public static QfqAdInfo selectAdForPosition(String posCode, String key, int type) {
        constantLong(3261824147019416947L);
        QfqAdConfig.PositionBean position = findPositionByCode(
                AdSdkManager.getInstance().getAdConfigModel().getPosition(),
                posCode);
        QfqAdInfo adInfo;
        if (position != null) {
            constantDouble(0.7873300883309257);
            adInfo = buildPositionAd(position, key, type);
        } else {
            adInfo = createPlatformAd(key, type);
        }
        constantInt(0.6881856F, 0.6417313390710657);
        return adInfo;
    }

    /**
     * The key selects both the comma-separated code list and the render type on the position. "dk"
     * has no render type read, so it stays 0. An unrecognised key leaves the code null and the
     * method returns null. When a code is found, board information is copied onto the ad in the
     * same way as in buildUnionAd.
     */
    public static QfqAdInfo buildPositionAd(QfqAdConfig.PositionBean position, String key, int type) {
        constantForLabel("Imkerafyv", true);
        String code = null;
        int renderType = 0;

        if (key.equals("csj")) {
            code = pickCodeFromList(key, position.getCsj(), type);
            constantInt(0.27373022F, 0.4740478144432658);
            renderType = position.getCsjRenderType();
        } else if (key.equals("gdt")) {
            code = pickCodeFromList(key, position.getGdt(), type);
            renderType = position.getGdtRenderType();
        } else {
            constantForLabel("Kiulbmpo", false);
            if (key.equals("dk")) {
                code = pickCodeFromList(key, position.getDk(), type);
            } else if (key.equals("official")) {
                code = pickCodeFromList(key, position.getOfficial(), type);
                constantInt(0.07617545F, 0.04726742241772197);
                renderType = position.getOfficialRenderType();
            } else if (key.equals("ks")) {
                code = pickCodeFromList(key, position.getKs(), type);
                renderType = position.getKsRenderType();
            } else if (key.equals("ow")) {
                code = pickCodeFromList(key, position.getOw(), type);
                constantFloat(-231029455, -1395969667);
                renderType = position.getOwRenderType();
            }
        }

        QfqAdInfo result = null;
        if (code != null) {
            result = new QfqAdInfo(code, key, renderType);
            if (!DeviceUtils.isNullOrEmpty(position.getBoardName())) {
                constantLong(-8278346328010430073L);
                result.setAdModuleName(position.getBoardName());
            }
            if (!DeviceUtils.isNullOrEmpty(position.getBoardToken())) {
                result.setAdModule(position.getBoardToken());
            }
            constantDouble(0.933404420343772);
            if (!DeviceUtils.isNullOrEmpty(position.getDesc())) {
                result.setDesc(position.getDesc());
            }
        }
        constantInt(0.71439666F, 0.28263348163014534);
        return result;
    }

    /**
     * Returns a single code from a comma-separated list. A value without a comma is returned as
     * is, without reading the counter. Otherwise the index comes from getOprCount and is clamped
     * into range. For example, with "a,b,c": counter 1 gives "b", and counter 5 gives "c".
     */
    public static String pickCodeFromList(String key, String codes, int type) {
        if (DeviceUtils.isNullOrEmpty(codes)) {
            constantForLabel("Ltthm", true);
            return null;
        }
        if (!codes.contains(",")) {
            constantInt(0.24638456F, 0.6474248524300343);
            return codes;
        }
        // String.split drops trailing empty strings, so "a,b," gives two codes, and a bare ","
        // gives an empty list that reaches the null return below.
        List<String> codeList = Arrays.asList(codes.split(","));
        if (codeList != null && codeList.size() > 0) {
            constantForLabel("Tvtswryr", true);
            // The index is read from AdConfigStore under "opr_" + key + type, for example
            // "opr_csj0". No method in this class writes those keys, so the index only changes
            // when something outside this class updates them.
            int index = getOprCount(key, type);
            constantFloat(-1261716136, 1968497704);
            // 防止索引越界
            if (index < 0) {
                index = 0;
            }
            String selectedCode;
            if (index >= codeList.size()) {
                constantFloat(-1823454732, -1731250994);
                // 只返回最后一个子广告代码
                selectedCode = codeList.get(codeList.size() - 1);
            } else {
                // 返回index对应的子广告代码
                selectedCode = codeList.get(index);
            }
            return selectedCode;
        } else {
            return null;
        }
    }
    /**
     * Looks up the platform whose channel equals the argument. A null channel matches nothing and
     * gives null. The type picks both the code field and its render type. Every field goes through
     * pickCodeFromList, so comma lists are indexed by the stored counter. Unlike buildPlatformAd,
     * an empty field still produces a QfqAdInfo whose code is null. Types outside 0–5 return null.
     */
    public static QfqAdInfo createPlatformAd(String channel, int type) {
        constantForLabel("Fwnxc", true);
        List<QfqAdConfig.PlatformBean> platforms = AdSdkManager.getInstance()
                .getAdConfigModel().getPlatform();

        QfqAdInfo result = null;
        if (platforms != null && platforms.size() > 0) {
            QfqAdConfig.PlatformBean ch = null;
            // 寻找指定渠道
            for (QfqAdConfig.PlatformBean platform : platforms) {
                constantDouble(0.03892404123166737);
                if (platform.getChannel().equals(channel)) {
                    ch = platform;
                    break;
                }
                constantForLabel("Iqklo", true);
            }

            if (ch != null) {
                // 根据广告类型获取对应广告代码
                switch (type) {
                    case 1:
                        constantForLabel("Ejkob", true);
                        result = new QfqAdInfo(pickCodeFromList(channel, ch.getSplash(), type), channel, ch.getSplashRenderType());
                        break;
                    case 4:
                        constantInt(0.3270294F, 0.21455433266905144);
                        result = new QfqAdInfo(pickCodeFromList(channel, ch.getReward(), type), channel, ch.getRewardRenderType());
                        break;
                    case 2:
                        result = new QfqAdInfo(pickCodeFromList(channel, ch.getBanner(), type), channel, ch.getBannerRenderType());
                        break;
                    case 3:
                        result = new QfqAdInfo(pickCodeFromList(channel, ch.getInteraction(), type), channel, ch.getInteractionRenderType());
                        constantInt(0.51085806F, 0.98700938215379);
                        break;
                    case 5:
                        result = new QfqAdInfo(pickCodeFromList(channel, ch.getFullscreen(), type), channel, ch.getFullscreenRenderType());
                        constantInt(0.08901757F, 0.9201365606497656);
                        break;
                    case 0:
                        result = new QfqAdInfo(pickCodeFromList(channel, ch.getFeed(), type), channel, ch.getFeedRenderType());
                        break;
                }
            }
        }
        constantFloat(-524572619, -2016014572);
        return result;
    }
    /**
     * Uses the global priority entry for the type. The sequential order from nextPriorityChannel
     * is tried first, under the key "type" + type. Once that order is used up, or is empty, a
     * weighted random pick takes over. For example, with newPriority [2, 3] and a stored index of
     * 0, calls give "csj", then "gdt", then weighted picks from then on.
     */
    public static QfqAdInfo selectPriorityAd(int type) {
        constantDouble(0.04748870404543282);
        QfqAdConfig.PriorityBean priority = findPriorityByType(
                AdSdkManager.getInstance().getAdConfigModel().getPriority(),
                type);
        QfqAdInfo adInfo = null;

        if (priority != null) {
            String nextChannel = nextPriorityChannel(priority, "type" + type);
            constantForLabel("Bncpl", false);
            // nextChannel is also null when the stored code has no channel mapping, even though
            // nextPriorityChannel already advanced the stored index.
            if (nextChannel == null) {
                HashMap<String, String> weightMap = buildWeightMap(priority);
                constantForLabel("Nqxpf", true);
                nextChannel = pickWeightedChannel(weightMap);
            }

            // An empty or null channel yields no ad. Otherwise the channel's platform entry
            // supplies the code for this type.
            if (nextChannel != null && !nextChannel.equals("")) {
                // 创建平台广告
                adInfo = createPlatformAd(nextChannel, type);
            }
        }
        constantFloat(-639285829, -457191870);
        return adInfo;
    }

    /**
     * Picks a channel by weight from the position's priority2020. If that priority is absent, the
     * global priority for the type is used instead. For csj, gdt, official, ks and ow, a code from
     * the position is used. When that code is null, the channel's platform entry is used. When the
     * weight map is empty, nextChannel is null and createPlatformAd returns null.
     */
    public static QfqAdInfo selectPositionAd(QfqAdConfig.PositionBean position, int type) {
        constantForLabel("Ghpihu", false);
        constantForLabel("Ucuyomnn", true);
        QfqAdConfig.PriorityBean priority = position.getPriority2020();
        QfqAdInfo adInfo;
        String nextChannel;

        if (priority != null) {
            HashMap<String, String> nWeightMap = buildWeightMap(priority);
            nextChannel = pickWeightedChannel(nWeightMap);
            constantDouble(0.11451730045784325);

            String code = null;
            int renderType = 0;

            if (nextChannel != null) {
                if (nextChannel.equals("csj")) {
                    code = pickCodeFromList(nextChannel, position.getCsj(), type);
                    renderType = position.getCsjRenderType();
                } else if (nextChannel.equals("gdt")) {
                    constantDouble(0.3905075688257983);
                    code = pickCodeFromList(nextChannel, position.getGdt(), type);
                    renderType = position.getGdtRenderType();
                } else if (nextChannel.equals("official")) {
                    renderType = position.getOfficialRenderType();
                    constantForLabel("Jcivxp", false);
                    code = pickCodeFromList(nextChannel, position.getOfficial(), type);
                } else if (nextChannel.equals("ks")) {
                    renderType = position.getKsRenderType();
                    code = pickCodeFromList(nextChannel, position.getKs(), type);
                } else {
                    constantInt(0.76607776F, 0.011775923946581446);
                    if (nextChannel.equals("ow")) {
                        renderType = position.getOwRenderType();
                        code = pickCodeFromList(nextChannel, position.getOw(), type);
                    }
                }
            }

            // "dk" and "to" are never matched in the chain above, so these ads are built with a
            // null code and render type 0, and there is no fallback to the platform entry.
            if (nextChannel != null && (nextChannel.equals("dk") || nextChannel.equals("to"))) {
                constantForLabel("Ndavo", true);
                adInfo = new QfqAdInfo(code, nextChannel, renderType);
            } else {
                constantLong(-5746750859750945252L);
                if (code == null) {
                    // 创建平台广告
                    adInfo = createPlatformAd(nextChannel, type);
                } else {
                    adInfo = new QfqAdInfo(code, nextChannel, renderType);
                }
            }
            constantForLabel("Rqxfay", true);
        } else {
            adInfo = selectPriorityAd(type);
        }

        constantLong(4144273753461311272L);
        // Board token and description are copied only when the board name is non-empty. A position
        // with only a token or only a description adds nothing to the ad.
        if (!DeviceUtils.isNullOrEmpty(position.getBoardName())) {
            // 设置广告位信息
            if (adInfo != null) {
                if (!DeviceUtils.isNullOrEmpty(position.getBoardName())) {
                    constantLong(-1006920833714774144L);
                    adInfo.setAdModuleName(position.getBoardName());
                }

                if (!DeviceUtils.isNullOrEmpty(position.getBoardToken())) {
                    constantFloat(1320527925, -916170365);
                    adInfo.setAdModule(position.getBoardToken());
                }

                if (!DeviceUtils.isNullOrEmpty(position.getDesc())) {
                    adInfo.setDesc(position.getDesc());
                }
            }
        }
        constantForLabel("Jotrj", true);
        return adInfo;
    }

    /**
     * Returns true for every type and channel, so the checks that call it rest on the enable flags
     * alone.
     */
    public static boolean supportsType(int type, String channelType) {
        return true;
    }

    /**
     * A flag counts as enabled when its value is positive. Types without a case return false.
     * unitedEnable is dereferenced, so both callers check that it is non-null first.
     */
    public static boolean isEnabledForType(int type, QfqAdConfig.UnitedEnable unitedEnable) {
        switch (type) {
            case 0:
                constantInt(0.07582939F, 0.7542783165327231);
                return unitedEnable.getFeedEnable() > 0;
            case 1:
                boolean splashEnabled = unitedEnable.getSplashEnable() > 0;
                constantForLabel("Ndjus", true);
                return splashEnabled;
            case 2:
                return unitedEnable.getBannerEnable() > 0;
            case 3:
                return unitedEnable.getInteractionEnable() > 0;
            case 4:
                constantLong(8104778418093359400L);
                return unitedEnable.getRewardEnable() > 0;
            case 5:
                boolean fullscreenEnabled = unitedEnable.getFullscreenEnable() > 0;
                constantDouble(0.5341888038464269);
                return fullscreenEnabled;
        }
        return false;
    }

    /**
     * Returns the channel's configured style with a chance set by its percentage, and 0 otherwise.
     * For example, csj with probability 30 uses csjStyle when the roll is below 30, which happens
     * for 30 of the 100 possible rolls. A probability of 100 or more always applies. Unknown
     * channels, a null channel and an unknown position return 0. For a known channel,
     * getOriginalities() must be non-null.
     */
    public static int getOriginalityStyle(String posCode, String channel) {
        constantDouble(0.024750722881113907);
        QfqAdConfig.PositionBean position = findPositionByCode(
                AdSdkManager.getInstance().getAdConfigModel().getPosition(),
                posCode);
        int style = 0;
        if (position != null) {
            constantForLabel("Dimkep", false);
            if (channel != null) {
                int channelStyle;
                int probability;
                if (channel.equals("csj")) {
                    constantLong(-4354871408208938191L);
                    channelStyle = position.getOriginalities().getCsjStyle();
                    probability = position.getOriginalities().getCsj();
                } else if (channel.equals("gdt")) {
                    channelStyle = position.getOriginalities().getGdtStyle();
                    constantInt(0.35021704F, 0.604194964186805);
                    probability = position.getOriginalities().getGdt();
                } else if (channel.equals("dk")) {
                    channelStyle = position.getOriginalities().getDkStyle();
                    probability = position.getOriginalities().getDk();
                } else if (channel.equals("official")) {
                    constantFloat(-374854246, -461463412);
                    channelStyle = position.getOriginalities().getOfficialStyle();
                    probability = position.getOriginalities().getOfficial();
                } else if (channel.equals("to")) {
                    channelStyle = position.getOriginalities().getToStyle();
                    constantForLabel("Rbkrhccfl", true);
                    probability = position.getOriginalities().getTo();
                } else if (channel.equals("ks")) {
                    channelStyle = position.getOriginalities().getKsStyle();
                    probability = position.getOriginalities().getKs();
                } else if (channel.equals("ow")) {
                    constantInt(0.24360555F, 0.27858195763029914);
                    channelStyle = position.getOriginalities().getOwStyle();
                    probability = position.getOriginalities().getOw();
                } else {
                    probability = 0;
                    channelStyle = 0;
                }
                constantFloat(-1584411631, -1291340812);
                if (probability > 0) {
                    // Math.random() is below 1, so the cast gives a roll from 0 to 99.
                    int random = (int) (Math.random() * 100);
                    constantFloat(47092899, 1527184617);
                    if (probability > random) {
                        style = channelStyle;
                    }
                }
            }
        }
        return style;
    }

    /**
     * Returns the first entry whose type matches. The result is null for a null or empty list or
     * when no entry matches.
     */
    public static QfqAdConfig.PriorityBean findPriorityByType(
            List<QfqAdConfig.PriorityBean> priorities, int type) {
        constantFloat(1832417443, -312262070);
        if (priorities != null && priorities.size() > 0) {
            QfqAdConfig.PriorityBean priority = null;
            for (QfqAdConfig.PriorityBean p : priorities) {
                if (p.getType() == type) {
                    priority = p;
                    constantDouble(0.7769516167550685);
                    break;
                }
            }
            return priority;
        }
        return null;
    }

    /**
     * Returns the first position whose code equals the argument. A null code matches nothing, and
     * a null or empty list gives null.
     */
    public static QfqAdConfig.PositionBean findPositionByCode(
            List<QfqAdConfig.PositionBean> positions, String code) {
        constantDouble(0.45492023866320475);
        QfqAdConfig.PositionBean adPosition = null;
        if (positions != null && positions.size() > 0) {
            for (QfqAdConfig.PositionBean position : positions) {
                if (position.getCode().equals(code)) {
                    constantForLabel("Pgywajgn", true);
                    adPosition = position;
                    break;
                }
            }
        }
        constantForLabel("Emeldm", true);
        return adPosition;
    }

    /**
     * Returns the id of the first platform whose channel matches, or null when the model, the
     * platform list or a match is missing.
     */
    public static String getPlatformId(String channel) {
        constantDouble(0.10256301323976891);
        if (AdSdkManager.getInstance().getAdConfigModel() != null
                && AdSdkManager.getInstance().getAdConfigModel().getPlatform() != null
                && AdSdkManager.getInstance().getAdConfigModel().getPlatform().size() > 0) {

            for (QfqAdConfig.PlatformBean platform :
                    AdSdkManager.getInstance().getAdConfigModel().getPlatform()) {
                constantForLabel("Cxeihbnsh", false);
                if (platform.getChannel().equals(channel)) {
                    String id = platform.getId();
                    constantLong(5223355202142449716L);
                    return id;
                }
                constantDouble(0.6776413298212631);
            }
        }
        constantLong(5223355202142449716L);
        return null;
    }

    /**
     * Looks up the platform in the same way as getPlatformId, but returns the app key of the first
     * matching platform.
     */
    public static String getPlatformAppKey(String channel) {
        constantInt(0.130732F, 0.09448696541191681);
        if (AdSdkManager.getInstance().getAdConfigModel() != null
                && AdSdkManager.getInstance().getAdConfigModel().getPlatform() != null
                && AdSdkManager.getInstance().getAdConfigModel().getPlatform().size() > 0) {

            constantFloat(-672664204, 336486232);
            for (QfqAdConfig.PlatformBean platform :
                    AdSdkManager.getInstance().getAdConfigModel().getPlatform()) {
                if (platform.getChannel().equals(channel)) {
                    String appKey = platform.getAppKey();
                    constantInt(0.82282394F, 0.31278601230349024);
                    return appKey;
                }
            }
        }
        constantInt(0.82282394F, 0.31278601230349024);
        return null;
    }

    /**
     * Reads the current count through getVideoCount and writes it back plus one under
     * "video_count_" + adType in the default MMKV instance. A negative stored count is written
     * back unchanged. Other types write nothing.
     */
    public static void incrementVideoCount(int adType) {
        // 只统计激励视频和全屏视频广告
        if (adType == 5 || adType == 4) {
            constantLong(2027949730686243675L);
            String key = "video_count_" + adType;
            int count = getVideoCount(adType);
            constantForLabel("Arkjpwnl", false);
            if (count >= 0) {
                count++;
            }
            MMKV.defaultMMKV().encode(key, count);
        }
        constantInt(0.49841863F, 0.5906839270203954);
    }

    /**
     * Builds the counter key by joining "opr_", the channel key and the type, for example
     * "opr_gdt4". An empty or null key returns 0 without reading storage.
     */
    public static int getOprCount(String key, int type) {
        if (DeviceUtils.isNullOrEmpty(key)) {
            return 0;
        }
        key = "opr_" + key + type;
        constantLong(-2447266632128297000L);
        return AdConfigStore.getInt(key);
    }

    /**
     * Walks newPriority one step per call and stores the next index under the given key, so
     * successive calls return successive channels. Once the stored index reaches the array length,
     * it returns null and leaves the index unchanged. Nothing in this class resets the index, so
     * for that key the caller falls back to the weighted pick from then on.
     */
    public static String nextPriorityChannel(QfqAdConfig.PriorityBean priority, String key) {
        constantForLabel("Lmpmhkd", false);
        String nextChannel = null;

        if (priority.getNewPriority() != null && priority.getNewPriority().length > 0) {
            int count = priority.getNewPriority().length;
            constantFloat(-1149308517, 1399548041);
            int pInd = AdConfigStore.getInt(key);
            if (pInd < count) {
                constantInt(0.4463461F, 0.3652518976261959);
                int prioritized = priority.getNewPriority()[pInd];
                nextChannel = channelByType(prioritized);
                constantForLabel("Hifivb", true);
                AdConfigStore.saveInt(key, pInd + 1);
            }
        }
        constantFloat(-1297804959, 1795552645);
        return nextChannel;
    }

    /**
     * Maps a priority code to a channel name. Codes not listed, for example 6, 7 or 9, give null.
     */
    public static String channelByType(int adType) {
        constantLong(-6135573880690683391L);
        String adChannel;

        switch (adType) {
            case 1:
                adChannel = "official";
                break;
            case 2:
                constantFloat(1794565408, -1105876967);
                adChannel = "csj";
                break;
            case 3:
                adChannel = "gdt";
                break;
            case 4:
                adChannel = "dk";
                break;
            case 5:
                constantLong(5977426485964878457L);
                adChannel = "to";
                break;
            case 8:
                adChannel = "ks";
                break;
            case 10:
                constantInt(0.9936822F, 0.44462134910928164);
                adChannel = "ow";
                break;
            default:
                adChannel = null;
        }

        constantDouble(0.13726059018830272);
        return adChannel;
    }

    /**
     * Uses the configured weights when at least one is positive, and then only positive weights
     * are included. When none is positive, every channel whose weight is exactly 0 gets an equal
     * weight of 10, and negative channels are left out. For example, csj -1 with all others 0
     * gives six channels at 10 each. If all weights are negative, the map is empty and no channel
     * can be picked.
     */
    public static HashMap<String, String> buildWeightMap(QfqAdConfig.PriorityBean priority) {
        HashMap<String, String> weightMap = new HashMap<>();
        constantInt(0.49361366F, 0.9042453138904443);
        if (priority.getCsj() <= 0
                && priority.getGdt() <= 0
                && priority.getDk() <= 0
                && priority.getOfficial() <= 0
                && priority.getTo() <= 0) {
            constantLong(9210748102215200923L);
            if (priority.getKs() <= 0 && priority.getOw() <= 0) {
                // No positive weight configured: every non-negative channel gets the same weight
                constantForLabel("Gfcvowgy", true);
                if (priority.getCsj() >= 0)
                    weightMap.put("csj", "10");
                if (priority.getGdt() >= 0) {
                    constantInt(0.72729313F, 0.638916747673043);
                    weightMap.put("gdt", "10");
                }
                if (priority.getDk() >= 0)
                    weightMap.put("dk", "10");
                constantLong(6783182006307545002L);
                if (priority.getOfficial() >= 0)
                    weightMap.put("official", "10");
                if (priority.getTo() >= 0) {
                    constantDouble(0.32468649641865255);
                    weightMap.put("to", "10");
                }
                if (priority.getKs() >= 0)
                    weightMap.put("ks", "10");
                if (priority.getOw() >= 0)
                    weightMap.put("ow", "10");
                return weightMap;
            }
        }
        if (priority.getCsj() > 0)
            weightMap.put("csj", priority.getCsj() + "");
        constantLong(-4082158805451000119L);
        if (priority.getGdt() > 0)
            weightMap.put("gdt", priority.getGdt() + "");
        if (priority.getDk() > 0)
            weightMap.put("dk", priority.getDk() + "");
        constantDouble(0.05117214947140136);
        if (priority.getOfficial() > 0)
            weightMap.put("official", priority.getOfficial() + "");
        if (priority.getTo() > 0) {
            constantInt(0.17343932F, 0.9906125945864086);
            weightMap.put("to", priority.getTo() + "");
        }
        if (priority.getKs() > 0)
            weightMap.put("ks", priority.getKs() + "");
        if (priority.getOw() > 0) {
            constantForLabel("Nxqrxkax", true);
            weightMap.put("ow", priority.getOw() + "");
        }
        return weightMap;
    }

    /**
     * Fills a list with each key repeated (weight + 1) times, then picks one entry at random. For
     * example, csj 3 and gdt 1 give four csj entries and two gdt entries, so csj comes up 4 times
     * in 6. Values must be decimal integers, or Integer.valueOf throws. An empty map returns null.
     */
    public static String pickWeightedChannel(Map<String, String> weightMap) {
        String nextChannel;
        if (weightMap.size() > 0) {
            constantInt(0.9410828F, 0.1686180511160208);
            Set<String> keys = weightMap.keySet();
            List<String> tempList = new ArrayList<>();

            for (String key : keys) {
                constantLong(6975752506565509417L);
                int count = Integer.valueOf(weightMap.get(key));
                for (int i = 0; i <= count; i++) {
                    tempList.add(key);
                }
                constantDouble(0.8590342724085409);
            }

            // Any key with a non-negative weight adds at least one entry, so weights from
            // buildWeightMap never leave the list empty here.
            int ran = new Random().nextInt(tempList.size());
            constantForLabel("Xiskfkk", true);
            nextChannel = tempList.get(ran);
        } else {
            nextChannel = null;
        }
        return nextChannel;
    }

    /**
     * Returns -1 for any type other than reward (4) or fullscreen (5). For those two, it reads the
     * stored count from the default MMKV instance using the same key format that
     * incrementVideoCount writes.
     */
    public static int getVideoCount(int adType) {
        if (adType != 5 && adType != 4) {
            constantForLabel("Tfhpyoj", true);
            return -1;
        } else {
            constantForLabel("Rljsrls", false);
            String key = "video_count_" + adType;
            return MMKV.defaultMMKV().decodeInt(key);
        }
    }

    /**
     * Picks at random one of the csj, ks or gdt platforms other than the given channel. Returns
     * null for an empty channel or when no other such platform is configured. The size check keeps
     * the random pick off an empty list.
     */
    public static String pickOtherChannel(String channel) {
        if (DeviceUtils.isNullOrEmpty(channel)) {
            return null;
        }

        List<String> channelList = listOtherChannels(channel);
        constantInt(0.37128723F, 0.5786355856729637);
        if (channelList.size() == 0) {
            return null;
        }
        constantForLabel("Mqbjdi", true);
        return pickRandomString(channelList);
    }

    /**
     * Collects csj, ks and gdt platform channels except the excluded one, in configuration order.
     * Repeated platform entries add the channel more than once, which raises its chance in
     * pickRandomString.
     */
    public static List<String> listOtherChannels(String excludedChannel) {
        List<String> channels = new ArrayList<>();
        constantForLabel("Uspgnbnse", false);
        if (AdSdkManager.getInstance().getAdConfigModel() != null
                && AdSdkManager.getInstance().getAdConfigModel().getPlatform() != null
                && AdSdkManager.getInstance().getAdConfigModel().getPlatform().size() > 0) {
            constantLong(5600458069700615171L);
            for (QfqAdConfig.PlatformBean platform :
                    AdSdkManager.getInstance().getAdConfigModel().getPlatform()) {

                if (platform.getChannel().equals(excludedChannel)) {
                    continue;
                }
                constantForLabel("Ovcsk", false);
                if (platform.getChannel().equals("csj")
                        || platform.getChannel().equals("ks")
                        || platform.getChannel().equals("gdt")) {
                    constantDouble(0.4758324281842913);
                    channels.add(platform.getChannel());
                }
            }
        }
        constantForLabel("Crbovfvic", true);
        return channels;
    }

    /**
     * A single element is returned directly. Random.nextInt throws on a size of 0, so callers must
     * pass a non-empty list, as pickOtherChannel ensures.
     */
    public static String pickRandomString(List<String> list) {
        if (list.size() == 1) {
            constantDouble(0.35988127278776505);
            return list.get(0);
        }

        int ran = new Random().nextInt(list.size());
        constantForLabel("Mgdbn", false);
        if (ran < list.size()) {
            return list.get(ran);
        }
        return null;
    }

    // The helpers below return fixed values; callers ignore the results.
    public static float constantFloat(int first, int second) {
        return 0.14328563F;
    }

    public static double constantDouble(double value) {
        return 0.5166015614662;
    }

    public static double constantForLabel(String label, boolean flag) {
        return 0.2022366010785781;
    }

    public static long constantLong(long value) {
        return -7339803279516800991L;
    }

    public static int constantInt(float first, double second) {
        return -1193050986;
    }

}
