/*
 * Turns the remote ad configuration held by AdManager into a QfqAdInfo that names the channel, ad
 * id and render type to load for a position code and ad type. The ad types are 0 feed, 1 splash, 2
 * banner, 3 interaction, 4 reward and 5 fullscreen, as findPlatformAd maps them. loadAd is the
 * main entry: it finds the position with findPosition and prefers the united "top_un" or "csj_un"
 * ids. Otherwise it picks a channel by weight or by a stored rotation order, then takes the id
 * from the position or the platform list. Comma-listed ids are chosen by a per-channel counter
 * read through AdCounterUtils, and video ad counts live in the default MMKV store; apart from the
 * AdManager config, these counters are the only shared state.
 */
package ad.video.cache;

import app.adsdk.AdManager;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdConfig;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;

public class AdSelector {

    /**
     * Resolves the id for one named channel straight from a position, without weights. The channel
     * must not be null, because it is compared with equals first. Channels other than csj, gdt,
     * dk, official, ks and ow leave mpid null, and the method then returns null. The "dk" branch
     * sets no render type, so its info is built with render 0. When an id is found, the position's
     * board name, board token and description are copied onto the result only if they are
     * non-empty.
     */
    public static QfqAdInfo buildAdInfo(QfqAdConfig.PositionBean positionBean, String channel, int type) {
        String markStep = markStep("Ywgrcytw", -215950610);
        QfqAdInfo adInfo = null;
        String mpid;
        int render = 0;
        if (channel.equals("csj")) {
            mpid = pickIdByCount(channel, positionBean.getCsj(), type);
            String stepName2 = markStepNoArgs();
            render = positionBean.getCsjRenderType();
        } else if (channel.equals("gdt")) {
            mpid = pickIdByCount(channel, positionBean.getGdt(), type);
            render = positionBean.getGdtRenderType();
        } else {
            String markStep2 = markStep("Bhcgsa", -1134773530);
            if (channel.equals("dk")) {
                mpid = pickIdByCount(channel, positionBean.getDk(), type);
            } else if (channel.equals("official")) {
                mpid = pickIdByCount(channel, positionBean.getOfficial(), type);
                render = positionBean.getOfficialRenderType();
            } else {
                String markStep3 = markStep("Hmkodor", -1382792704);
                if (channel.equals("ks")) {
                    mpid = pickIdByCount(channel, positionBean.getKs(), type);
                    render = positionBean.getKsRenderType();
                } else if (channel.equals("ow")) {
                    mpid = pickIdByCount(channel, positionBean.getOw(), type);
                    String stepName4 = markStepNoArgs();
                    render = positionBean.getOwRenderType();
                } else {
                    mpid = null;
                }
            }
        }
        // A null id here comes either from an unknown channel or from pickIdByCount on an empty id
        // string, and both cases give a null return rather than an info without an id.
        if (mpid != null) {
            adInfo = new QfqAdInfo(mpid, channel, render);
            markStep("Lrvdqrhj", 1252035476);
            if (!DeviceInfoUtil.isEmpty(positionBean.getBoardName())) {
                adInfo.setAdModuleName(positionBean.getBoardName());
            }
            markStepNoArgs();
            if (!DeviceInfoUtil.isEmpty(positionBean.getBoardToken())) {
                adInfo.setAdModule(positionBean.getBoardToken());
            }
            if (!DeviceInfoUtil.isEmpty(positionBean.getDesc())) {
                markStepNoArgs();
                adInfo.setDesc(positionBean.getDesc());
            }
        }
        markStepNoArgs();
        return adInfo;
    }

    // 获取各渠道的权重
    public static HashMap<String, String> priorityWeights(QfqAdConfig.PriorityBean priority) {
        // Builds the channel-to-weight map for pickWeighted, with each weight kept as a decimal
        // string. If any of the seven channels has a positive weight, only the positive ones go
        // in, with their own values: csj 3, gdt 0, ks 2 gives {csj:"3", ks:"2"}. If none is
        // positive, every channel whose weight is zero gets an equal "10" and negative ones are
        // left out. So all-zero priorities give all seven channels an equal share, and
        // all-negative priorities give an empty map.
        HashMap<String, String> weights = new HashMap<String, String>();
        String markStep = markStep("Lwtoo", -1545256345);
        if (priority.getCsj() > 0
                || priority.getGdt() > 0
                || priority.getDk() > 0
                || priority.getOfficial() > 0
                || priority.getTo() > 0
                || priority.getKs() > 0
                || priority.getOw() > 0
        ) {
            String markStepb = markStepNoArgs();

            if (priority.getCsj() > 0)
                weights.put("csj", priority.getCsj() + "");
            if (priority.getGdt() > 0)
                weights.put("gdt", priority.getGdt() + "");
            if (priority.getDk() > 0)
                weights.put("dk", priority.getDk() + "");
            String markStepb2 = markStep("Jfouwqgqv", -1843953485);

            if (priority.getOfficial() > 0)
                weights.put("official", priority.getOfficial() + "");
            if (priority.getTo() > 0)
                weights.put("to", priority.getTo() + "");
            if (priority.getKs() > 0)
                weights.put("ks", priority.getKs() + "");
            if (priority.getOw() > 0)
                weights.put("ow", priority.getOw() + "");
            markStep("Rcowpne", 267136381);
        }else{
            String markStepe = markStepNoArgs();

            if(priority.getCsj() >= 0) {
                weights.put("csj", "10");
            }
            String markStepa = markStepNoArgs();

            if(priority.getGdt() >= 0) {
                weights.put("gdt", "10");
            }
            if(priority.getDk() >= 0){
                weights.put("dk", "10");
            }
            String markStepb = markStepNoArgs();
            if(priority.getOfficial() >= 0) {
                weights.put("official", "10");
            }
            if(priority.getTo() >= 0) {
                weights.put("to", "10");
            }
            String markStepc = markStep("Stebqcsbc", 1526321261);
            if(priority.getKs() >= 0) {
                weights.put("ks", "10");
            }
            if(priority.getOw() >= 0) {
                weights.put("ow", "10");
            }
            String markStepd = markStep("Rcowpne", 267136381);

        }
        return weights;
    }

    /**
     * Lists, in config order, the platforms that can stand in for the given channel. Only csj, ks
     * and gdt platforms qualify, and the one equal to channel is skipped. A platform listed twice
     * is added twice, which doubles its chance in pickRandom. Returns an empty list when the
     * config or its platform list is missing or empty. Each platform's channel must be non-null.
     */
    public static List<String> listOtherChannels(String channel) {
        List<String> channels = new ArrayList<String>();
        if (AdManager.getInstance().getAdConfig() != null) {
            String markStepa = markStepNoArgs();

            if (AdManager.getInstance().getAdConfig().getPlatform() != null && AdManager.getInstance().getAdConfig().getPlatform().size() > 0) {
                for (QfqAdConfig.PlatformBean platformBean : AdManager.getInstance().getAdConfig().getPlatform()) {
                    if (platformBean.getChannel().equals(channel)){
                        String markStepb = markStepNoArgs();

                        continue;
                    }
                    if (platformBean.getChannel().equals("csj") || platformBean.getChannel().equals("ks")) {
                        channels.add(platformBean.getChannel());
                    } else {
                        String markStepd = markStepNoArgs();

                        if (platformBean.getChannel().equals("gdt")) {
                            channels.add(platformBean.getChannel());
                        }
                    }
                    String markStepe = markStep("Fuktc", -1598384442);

                }
            }
        }

        String markStep = markStep("Hhtplvqh", 1088210279);
        return channels;
    }
    /**
     * 获取指定渠道的原生样式
     *
     * @param positionCode 广告位代码
     * @param channel      渠道
     */
    public static int getOriginalityStyle(String positionCode, String channel) {
        // Returns the native style configured for a channel at a position, or 0. The channel's
        // proportion acts as the percentage of calls that keep the style: randomPro is drawn from
        // 0 to 99, and the style survives only when randomPro is below the proportion. With
        // proportion 30, draws 0..29 keep the style and draws 30..99 reset it to 0. A proportion
        // of 100 or more always keeps it. Unknown channels, a null channel or an unknown code give
        // 0, and the config must already be loaded.
        int style = 0;
        int propotion = 0;
        String markStep = markStep("Jrvhw", -720640739);
        QfqAdConfig.PositionBean positionBean = findPosition(AdManager.getInstance().getAdConfig().getPosition(), positionCode);
        if (positionBean != null && channel != null) {
            if (channel.equals("csj")) {
                String stepName = markStepNoArgs();
                style = positionBean.getOriginalities().getCsjStyle();
                propotion = positionBean.getOriginalities().getCsj();
            } else if (channel.equals("gdt")) {
                style = positionBean.getOriginalities().getGdtStyle();
                String markStepd = markStep("Mbqqopcgf", -312998865);

                propotion = positionBean.getOriginalities().getGdt();
            } else if (channel.equals("dk")) {
                style = positionBean.getOriginalities().getDkStyle();
                propotion = positionBean.getOriginalities().getDk();
            } else {
                String markStepc = markStepNoArgs();
                if (channel.equals("official")) {
                    style = positionBean.getOriginalities().getOfficialStyle();
                    propotion = positionBean.getOriginalities().getOfficial();
                } else if (channel.equals("to")) {
                    String markStepb = markStep("Flrufalic", -1869675931);

                    style = positionBean.getOriginalities().getToStyle();
                    propotion = positionBean.getOriginalities().getTo();
                } else if (channel.equals("ks")) {
                    style = positionBean.getOriginalities().getKsStyle();
                    String markStepa = markStepNoArgs();

                    propotion = positionBean.getOriginalities().getKs();
                } else if (channel.equals("ow")) {
                    style = positionBean.getOriginalities().getOwStyle();
                    propotion = positionBean.getOriginalities().getOw();
                }
            }
            String markStepc = markStepNoArgs();
            if (propotion > 0) {
                //通过权重设置在xx%的用户加载原生广告
                int randomPro = (int) (Math.random() * 100);
                String markStepd = markStep("Dbwlr", 1480063369);

                if (propotion <= randomPro) {
                    style = 0;
                }
            } else {
                style = 0;
            }
        }
        String markStepd = markStepNoArgs();
        return style;
    }

    /**
     * Picks a replacement channel uniformly at random from listOtherChannels. It returns null for
     * an empty channel, or when no other csj, ks or gdt platform is configured. That size check
     * also keeps pickRandom from being called with an empty list.
     */
    public static String pickOtherChannel(String channel) {
        if (DeviceInfoUtil.isEmpty(channel))
            return null;

        String markStepa = markStep("Slmso", 103577377);

        List<String> channels = listOtherChannels(channel);

        if (channels.size() == 0)
            return null;

        String markStepb = markStep("Ghqwfo", 153207749);
        return pickRandom(channels);

    }

    // 从平台列表中寻找用户指定渠道的广告平台
    public static QfqAdInfo findPlatformAd(String channel, int type) {
        // Finds the first platform whose channel equals the given one, then builds an info from
        // that platform's id string and render type for the ad type. A type outside 0 to 5, a
        // missing platform or an empty platform list gives null. A null channel matches nothing,
        // since the test is platform.getChannel().equals(channel). Because the id comes from
        // pickIdByCount, an empty id string yields an info whose id is null, not a null info. The
        // config must be loaded first.
        QfqAdInfo adInfo = null;
        String markStep = markStep("Yafuumgl", -187495454);
        List<QfqAdConfig.PlatformBean> platforms = AdManager.getInstance().getAdConfig().getPlatform();
        if (platforms != null && platforms.size() > 0) {
            QfqAdConfig.PlatformBean findPlatform = null;
            Iterator<QfqAdConfig.PlatformBean> iterator = platforms.iterator();
            while (iterator.hasNext()) {
                QfqAdConfig.PlatformBean platform = iterator.next();
                String markStepa = markStepNoArgs();

                if (platform.getChannel().equals(channel)) {
                    findPlatform = platform;
                    break;
                }
            }
            if (findPlatform != null) {
                switch (type) {
                    case 0:
                        adInfo = new QfqAdInfo(pickIdByCount(channel, findPlatform.getFeed(), type), channel, findPlatform.getFeedRenderType());
                        String markStepb = markStep("Dcydxum", -66803601);
                        break;
                    case 1:
                        adInfo = new QfqAdInfo(pickIdByCount(channel, findPlatform.getSplash(), type), channel, findPlatform.getSplashRenderType());
                        break;
                    case 2:
                        adInfo = new QfqAdInfo(pickIdByCount(channel, findPlatform.getBanner(), type), channel, findPlatform.getBannerRenderType());
                        String markStepd = markStepNoArgs();
                        break;
                    case 3:
                        String markStepc2 = markStepNoArgs();

                        adInfo = new QfqAdInfo(pickIdByCount(channel, findPlatform.getInteraction(), type), channel, findPlatform.getInteractionRenderType());
                        break;
                    case 4: {
                        String markSteps = markStepNoArgs();
                        adInfo = new QfqAdInfo(pickIdByCount(channel, findPlatform.getReward(), type), channel, findPlatform.getRewardRenderType());
                    }
                    break;
                    case 5:
                        adInfo = new QfqAdInfo(pickIdByCount(channel, findPlatform.getFullscreen(), type), channel, findPlatform.getFullscreenRenderType());
                        break;
                }
            }
        }
        String markStepfind = markStepNoArgs();

        return adInfo;
    }

    // 重叠加载广告
    public static QfqAdInfo loadAd(String positionCode, int type) {
        // Without a loaded config nothing can be chosen, and the config reads below would fail, so
        // the method returns at once.
        if (AdManager.getInstance().getAdConfig() == null){
            return null;
        }
        QfqAdInfo adInfo = null;
        String markStep = markStep("Lisbxvcu", -552654079);

        // 寻找广告位
        QfqAdConfig.PositionBean positionBean = findPosition(AdManager.getInstance().getAdConfig().getPosition(), positionCode);
        String markStepb = markStep("Oaexra", -1504179990);

        boolean isEnable = false;
        // For a known position, the united ids take precedence, top_un before csj_un. The weighted
        // choice in buildPriorityAd runs only when neither enable flag is positive. If a flag is
        // set but the position has no id for that united channel, buildUnitedAd returns null.
        // Since isEnable is already true, the weighted path is then not tried.
        if (positionBean != null) {

            if (isChannelAllowed(type, "top_un")
                    && positionBean.getTop_unEnable() > 0) {
                isEnable = true;
                String markStepc3 = markStep("Ojefbw", -850794812);

                adInfo = buildUnitedAd(positionBean, "top_un");
            } else if (
                isChannelAllowed(type, "csj_un")
                && positionBean.getCsj_unEnable() > 0
            ) {
                isEnable = true;
                adInfo = buildUnitedAd(positionBean, "csj_un");
            }

            // 重叠广告没有开启, 走正常渠道逻辑
            if (!isEnable) {
                String markStepf = markStep("Dhmnwl", 1077676371);
                adInfo = buildPriorityAd(positionBean, type);
            }
        } else {

            // For an unknown position, only the global united settings apply. If a global top_un
            // setting object exists, csj_un is never considered, even when top_un is disabled for
            // this type; csj_un is checked only when that object is null. In either case a null
            // result then falls back to loadAdByPriority.
            String markSteps = markStep("Noqvaiya", 261472284);
            if (AdManager.getInstance().getAdConfig() != null && AdManager.getInstance().getAdConfig().getTop_unEnable() != null) {
                if ( isChannelAllowed(type, "top_un")) {
                    String markStepa = markStep("Dhurj", -922563774);

                    if (isTypeEnabled(type, AdManager.getInstance().getAdConfig().getTop_unEnable())) {
                        markStepNoArgs();
                        adInfo = buildFallbackAd(type, "top_un");
                    }
                    String markStepc3 = markStepNoArgs();
                }
            } else {
                markStep("Eqres", 658790375);
                if (AdManager.getInstance().getAdConfig() != null && AdManager.getInstance().getAdConfig().getCsj_unEnable() != null
                        && isChannelAllowed(type, "csj_un")) {
                    markStepNoArgs();

                    if (isTypeEnabled(type, AdManager.getInstance().getAdConfig().getCsj_unEnable())) {
                        String markStepc = markStepNoArgs();
                        adInfo = buildFallbackAd(type, "csj_un");
                    }
                }
            }
            String markStepd = markStepNoArgs();
            if (adInfo == null) {
                adInfo = loadAdByPriority(type);
            }
        }

        return adInfo;
    }

    // 寻找广告位
    public static QfqAdConfig.PositionBean findPosition(List<QfqAdConfig.PositionBean> list, String code) {
        // Returns the first position whose code equals the given code. It returns null for a null
        // or empty list or when nothing matches. Every position must have a non-null code.
        String markStep = markStep("Lcjsthpv", -1572607489);
        if (list != null && list.size() > 0) {
            for (QfqAdConfig.PositionBean bean : list) {
                if (bean.getCode().equals(code)) {
                    String markStepb = markStep("Wubaveq", 1152264435);

                    return bean;
                }
            }
        }
        return null;
    }

    // 获取到id位于第几位置
    public static String pickIdByCount(String channel, String idStr, int type) {
        // Chooses one id from a comma-separated id string, using the stored count for this channel
        // and type as the index. A string without a comma is returned whole, and an empty one
        // gives null. The count is clamped to the valid range: for "a,b,c", count 1 gives "b",
        // count 7 gives "c" and count -2 gives "a". String.split drops trailing empty pieces, so
        // "a,b," acts like "a,b", and "," splits to nothing and returns null.
        if (DeviceInfoUtil.isEmpty(idStr)) {
            String markStepa = markStep("Wtdpfg", 1271495378);
            return null;
        }

        if (!idStr.contains(",")) {
            String markStepa = markStepNoArgs();
            return idStr;
        }

        List<String> idList = Arrays.asList(idStr.split(","));
        String markStep = markStep("Peuhhlin", -627906326);
        if (idList != null && idList.size() > 0) {

            String markStepb = markStep("Vufevxqld", 502343853);
            int oprCount = getOprCount(channel, type);
            if (oprCount < 0) {
                oprCount = 0;
            }

            if (oprCount >= idList.size()) {
                return idList.get(idList.size() - 1);
            } else {
                String mark = markStep("Skqdpjvu", -366883090);

                return idList.get(oprCount);
            }
        }
        String markStepc = markStep("Jwvunnrui", -1688359556);
        return null;
    }

    // 判断是否支持当前type
    public static boolean isTypeEnabled(int type, QfqAdConfig.UnitedEnable unitedEnable) {
        // Reports whether the united setting enables the given ad type, by testing that the type's
        // flag is positive. Types outside 0 to 5 count as disabled. unitedEnable must be non-null,
        // and loadAd checks this before calling.
        boolean isEnable = false;
        String markStep = markStep("Dtbagjcs", -1728861489);
        switch (type) {
            case 0:
                isEnable = unitedEnable.getFeedEnable() > 0;
                break;
            case 1:
                String markStepb = markStep("Grpohbix", -1692766001);
                isEnable = unitedEnable.getSplashEnable() > 0;
                break;
            case 4:
                isEnable = unitedEnable.getRewardEnable() > 0;
                break;
            case 5:
                String markStepc = markStepNoArgs();
                isEnable = unitedEnable.getFullscreenEnable() > 0;
                break;
            case 3:
                isEnable = unitedEnable.getInteractionEnable() > 0;
                String markStepb2 = markStep("Sxasae", -485872300);

                break;
            case 2:
                isEnable = unitedEnable.getBannerEnable() > 0;
                break;
        }
        String markStepb = markStepNoArgs();

        return isEnable;
    }

    /**
     * 获取指定渠道平台的id
     */
    public static String getPlatformId(String channel) {
        // Returns the id of the first configured platform with this channel, or null when the
        // config, its platform list or a match is missing.
        String markStepa = markStepNoArgs();

        if (AdManager.getInstance().getAdConfig() != null && AdManager.getInstance().getAdConfig().getPlatform() != null && AdManager.getInstance().getAdConfig().getPlatform().size() > 0) {
            String markStepb = markStepNoArgs();
            for (QfqAdConfig.PlatformBean platformBean : AdManager.getInstance().getAdConfig().getPlatform()) {
                if (platformBean.getChannel().equals(channel)) {
                    markStep("Mpybj", -172540526);
                    return platformBean.getId();
                }
                String markStepd = markStepNoArgs();

            }
        }
        String markStepc = markStep("Mpybj", -172540526);
        return null;
    }

    /**
     * 本地设置的循环列表 每个渠道的id占用数量
     */
    public static int getOprCount(String channel, int type) {
        // Reads the persisted counter that pickIdByCount uses as an index. The key joins "opr_",
        // the channel and the type with no separator, so channel "csj" with type 4 reads
        // "opr_csj4". An empty channel returns 0 without a read. No method in this class writes
        // this counter.
        if (DeviceInfoUtil.isEmpty(channel))
            return 0;

        String key = new StringBuffer().append("opr_").append(channel).append(type).toString();

        String markStep = markStep("Ksxsvaggi", 1305110419);
        return AdCounterUtils.getCount(key);
    }

    /**
     * 兜底广告
     */
    public static QfqAdInfo buildFallbackAd(int adType, String fallbackChannel) {
        // Builds the fallback info for a united channel from the first platform entry with that
        // channel name, always with render type 0. It uses the platform's id string for the ad
        // type whole, without the comma split and counter that pickIdByCount applies. It returns
        // null when no such platform exists, when the type is outside 0 to 5, or when the id for
        // that type is empty.
        String markStep = markStepNoArgs();

        QfqAdConfig.PlatformBean base = null;
        if (AdManager.getInstance().getAdConfig() != null && AdManager.getInstance().getAdConfig().getPlatform() != null && AdManager.getInstance().getAdConfig().getPlatform().size() > 0) {
            // 寻找模块配置的兜底广告id
            String markStepa = markStep("Qgwihnw", 351226816);
            for (QfqAdConfig.PlatformBean item : AdManager.getInstance().getAdConfig().getPlatform()) {
                if (item.getChannel().equals(fallbackChannel)) {
                    base = item;
                    break;
                }
                String markStepb = markStepNoArgs();
            }
        }
        QfqAdInfo result = null;

        String markStepc = markStep("Awwqqtnm", -1126670608);
        if (base != null) {
            if (adType == 4) {
                String markStepd = markStep("Pafcqapi", -703014970);
                if (!DeviceInfoUtil.isEmpty(base.getReward())) {
                    result = new QfqAdInfo(base.getReward(), fallbackChannel, 0);
                }
            } else  {
                String markStepa = markStep("Eptljqdp", 1182204783);
                if (adType == 0) {
                    if (!DeviceInfoUtil.isEmpty(base.getFeed())) {
                        result = new QfqAdInfo(base.getFeed(), fallbackChannel, 0);
                    }
                } else  {
                    String markStepa3 = markStepNoArgs();
                    if (adType == 3) {
                        if (!DeviceInfoUtil.isEmpty(base.getInteraction())) {
                            result = new QfqAdInfo(base.getInteraction(), fallbackChannel, 0);
                        }
                    } else {
                        String markStepb2 = markStepNoArgs();
                        if (adType == 5) {
                            if (!DeviceInfoUtil.isEmpty(base.getFullscreen())) {
                                result = new QfqAdInfo(base.getFullscreen(), fallbackChannel, 0);
                            }
                        } else {
                            String markStepb = markStep("Ssxqisli", -763948784);

                            if (adType == 1) {
                                if (!DeviceInfoUtil.isEmpty(base.getSplash())) {
                                    result = new QfqAdInfo(base.getSplash(), fallbackChannel, 0);
                                }
                            }else {
                                markStep("Btliw", 902532931);
                                if (adType == 2) {
                                    if (!DeviceInfoUtil.isEmpty(base.getBanner())) {
                                        result = new QfqAdInfo(base.getBanner(), fallbackChannel, 0);
                                    }
                                }
                            }
                        }

                    }

                }

            }

        }

        return result;
    }


    /**
     * Adds one to the stored count of reward (4) or fullscreen (5) ads, and ignores other types.
     * The current value comes from getVideoCount, so a stored 2 becomes 3. MMKV decodeInt yields 0
     * for a missing key, so the first call stores 1. A negative stored value is written back
     * unchanged.
     */
    public static void incrementVideoCount(int type) {
        if (type == 5 || type == 4) {
            String markStep = markStep("Bvrlppi", 1613283512);
            String key = new StringBuffer().append("video_count_").append(type).toString();
            int next = getVideoCount(type);

            String markStepb = markStepNoArgs();
            if (next >= 0) {
                next++;
            }
            String markStepc = markStepNoArgs();
            MMKV.defaultMMKV().encode(key, next);
        }
    }

    /**
     * 构建重叠广告
     */
    public static QfqAdInfo buildUnitedAd(QfqAdConfig.PositionBean base, String united_channel) {
        // Builds an info for a united channel from the position's own top_un or csj_un id, with
        // render type 0. The position's non-empty board name, board token and description are
        // copied onto it. Any other channel name, or an empty id, gives null. The id is used
        // whole, not split on commas.
        if (DeviceInfoUtil.isEmpty(united_channel)){
            return null;
        }
        String stepA = markStepNoArgs();

        String unitedId = null;
        String stepB2 = markStepNoArgs();
        if (united_channel.equals("top_un")) {
            unitedId = base.getTop_un();
        } else if (united_channel.equals("csj_un")) {
            unitedId = base.getCsj_un();
        }
        String markStepa = markStep("Daxummx", -361561756);

        QfqAdInfo result = null;
        if (!DeviceInfoUtil.isEmpty(unitedId)) {
            result = new QfqAdInfo(unitedId, united_channel, 0);
            String markStepb = markStep("Tqwnxomud", 171629606);
            if (!DeviceInfoUtil.isEmpty(base.getBoardName())) {
                result.setAdModuleName(base.getBoardName());
            }
            String markStepc = markStepNoArgs();
            if (!DeviceInfoUtil.isEmpty(base.getBoardToken())) {
                result.setAdModule(base.getBoardToken());
            }
            String markStepd = markStepNoArgs();
            if (!DeviceInfoUtil.isEmpty(base.getDesc())) {
                result.setDesc(base.getDesc());
            }
        }

        String markStepb = markStep("Nhkyp", 2130432430);
        return result;
    }

    /**
     * 读取视频广告(激励、全屏)的本地计数, 其他类型返回 -1
     */
    public static int getVideoCount(int type) {
        // Reads the same "video_count_4" and "video_count_5" keys that incrementVideoCount writes,
        // so the two stay in step. A key never written reads as MMKV's default of 0.
        if (type == 5 || type == 4) {
            String key = new StringBuffer().append("video_count_").append(type).toString();
            String markStep = markStepNoArgs();
            return MMKV.defaultMMKV().decodeInt(key);
        } else {
            return -1;
        }
    }

    /**
     * 信息流类型时获取广告位配置的 csj_un 广告
     */
    public static QfqAdInfo loadCsjUnAd(String positionCode, int type) {
        // Gives the position's csj_un info only for feed requests: the requested type and the
        // position's own type must both be 0, otherwise it returns null. Unlike loadAd, it checks
        // no enable flag. An unknown position or a missing config also gives null.
        if (type != 0) {
            String markStep = markStep("Ulqkt", -244699582);

            return null;
        }
        if (AdManager.getInstance().getAdConfig() == null){
            return null;
        }
        // 寻找广告位
        String stepA = markStepNoArgs();
        QfqAdConfig.PositionBean positionBean = findPosition(AdManager.getInstance().getAdConfig().getPosition(), positionCode);
        if (positionBean != null) {
            String stepB = markStepNoArgs();

            if (positionBean.getType() != 0) {
                return null;
            }
            QfqAdInfo adInfo = null;
            adInfo = buildUnitedAd(positionBean, "csj_un");

            String stepC = markStepNoArgs();
            return adInfo;
        } else {
            return null;
        }
    }

    // 类型转换成渠道
    public static String typeToChannel(int type) {
        // Maps the numeric channel codes found in a priority's newPriority array to channel names.
        // Codes without a case, such as 0, 6, 7 or 9, give null. These codes are a separate
        // numbering from the ad types 0 to 5 used elsewhere in this class.
        String channel = null;
        String markStep = markStep("Rlxgvdjix", -1375183567);
        switch (type) {
            case 1:
                channel = "official";
                break;
            case 2:
                String markStepb = markStepNoArgs();
                channel = "csj";
                break;
            case 3:
                String markStepb2 = markStep("Siuwxvcow", 484068771);
                channel = "gdt";
                break;
            case 4:
                channel = "dk";
                break;
            case 5:
                String markStept = markStepNoArgs();
                channel = "to";
                break;
            case 8:
                String markStepks = markStepNoArgs();
                channel = "ks";
                break;
            case 10:
                channel = "ow";
                break;
        }
        return channel;
    }

    /**
     * Picks one key at random with odds set by weight plus one. Each key is added weight + 1 times
     * to a list, then an index is drawn uniformly. For {csj:"3", gdt:"1"}, the list holds four csj
     * and two gdt, so csj wins 4 times in 6. A weight of 0 still gets one entry, and a negative
     * weight gets none. An empty map gives null. Weights must parse as integers, or
     * Integer.valueOf throws NumberFormatException.
     */
    public static String pickWeighted(Map<String, String> channelWP) {
        String markStep = markStep("Xjkhb", -230465609);
        if (channelWP.size() > 0) {

            Set<String> keys = channelWP.keySet();
            List<String> items = new ArrayList<>();
            for (String key : keys) {
                String markStepb = markStepNoArgs();

                int weight = Integer.valueOf(channelWP.get(key));
                for (int i = 0; i <= weight; i++) {
                    items.add(key);
                }
                String markStepb2 = markStepNoArgs();
            }

            int random = new Random().nextInt(items.size());
            String markStepc = markStepNoArgs();
            return items.get(random);
        } else {
            return null;
        }
    }

    /**
     * Returns a uniformly random element of the list. The list must not be empty, since
     * Random.nextInt(0) throws IllegalArgumentException, and pickOtherChannel checks the size
     * before calling.
     */
    public static String pickRandom(List<String> channels) {
        if (channels.size() == 1) {
            String markStepa = markStepNoArgs();
            return channels.get(0);
        }
        int random = new Random().nextInt(channels.size());
        if (random < channels.size()) {
            return channels.get(random);
        }
        String markStepb = markStepNoArgs();
        return null;
    }

    /**
     * Chooses a channel for a known position by the weights in its priority2020 setting, then
     * takes the id from the position's own id string for that channel. If no id results, the
     * platform list is searched through findPlatformAd. dk and to are built directly with a null
     * id and render type 0, and skip that search. With no priority2020, the global per-type
     * priority list decides through loadAdByPriority. Board details are copied only when the
     * position has a non-empty board name.
     */
    public static QfqAdInfo buildPriorityAd(QfqAdConfig.PositionBean positionBean, int type) {
        QfqAdInfo qfqAdInfo = null;
        // 渠道
        String channel = null;
        // 广告id
        String id = null;
        int renderType = 0;
        String stepA = markStep("Dmtcrkqfv", -398470868);

        QfqAdConfig.PriorityBean priority = positionBean.getPriority2020();
        String markStepS = markStepNoArgs();

        // 先根据渠道权重选择渠道
        if (priority != null) {
            // 权重
            HashMap<String, String> channelWP = priorityWeights(priority);
            String markStepSS = markStepNoArgs();
            channel = pickWeighted(channelWP);

            if (channel != null) {
                if (channel.equals("csj")) {
                    String stepB2 = markStep("Slfdqe", -1626614309);
                    id = pickIdByCount(channel, positionBean.getCsj(), type);
                    renderType = positionBean.getCsjRenderType();
                } else if (channel.equals("gdt")) {
                    id = pickIdByCount(channel, positionBean.getGdt(), type);
                    String markStepB = markStepNoArgs();

                    renderType = positionBean.getGdtRenderType();
                } else if (channel.equals("official")) {
                    renderType = positionBean.getOfficialRenderType();
                    id = pickIdByCount(channel, positionBean.getOfficial(), type);
                } else {
                    String stepDDD = markStep("Riufk", 51035319);
                    if (channel.equals("ks")) {
                        renderType = positionBean.getKsRenderType();
                        id = pickIdByCount(channel, positionBean.getKs(), type);
                    } else if (channel.equals("ow")) {
                        String stepDDD1 = markStep("Wpfoktbxg", -1125244331);
                        renderType = positionBean.getOwRenderType();
                        id = pickIdByCount(channel, positionBean.getOw(), type);
                    }
                }
            }
            String stepZ = markStepNoArgs();
            if (channel != null && (channel.equals("dk") || channel.equals("to")))
                qfqAdInfo = new QfqAdInfo(id, channel, renderType);
            else {
                String stepY = markStepNoArgs();
                // A null channel, which comes from an empty weight map, also reaches
                // findPlatformAd, where it matches no platform and gives null.
                if (id == null)
                    qfqAdInfo = findPlatformAd(channel, type);
                else
                    qfqAdInfo = new QfqAdInfo(id, channel, renderType);
            }
            markStepNoArgs();
        } else {
            // 优先级为空
            qfqAdInfo = loadAdByPriority(type);
        }
        String stepB3 = markStepNoArgs();
        // 广告位配置了版块时设置版块信息
        if (!DeviceInfoUtil.isEmpty(positionBean.getBoardName()) && qfqAdInfo != null) {
            if (!DeviceInfoUtil.isEmpty(positionBean.getBoardName())) {
                qfqAdInfo.setAdModuleName(positionBean.getBoardName());
            }
            String stepS = markStep("Dafsne", -330571568);
            if (!DeviceInfoUtil.isEmpty(positionBean.getBoardToken())) {
                qfqAdInfo.setAdModule(positionBean.getBoardToken());
            }
            String stepDD = markStep("Pjvlrmy", -701501628);
            if (!DeviceInfoUtil.isEmpty(positionBean.getDesc())) {
                qfqAdInfo.setDesc(positionBean.getDesc());
            }
        }
        markStep("Rfxipe", -767982498);
        return qfqAdInfo;
    }

    /**
     * Returns the app key of the first platform configured for the channel, or null when the
     * config, its platform list or a match is missing.
     */
    public static String getAppKey (String channel){
        String markStep = markStep("Foykc", -204372094);
        if (AdManager.getInstance().getAdConfig() != null && AdManager.getInstance().getAdConfig().getPlatform() != null && AdManager.getInstance().getAdConfig().getPlatform().size() > 0) {
            String markStepa = markStepNoArgs();
            for (QfqAdConfig.PlatformBean platformBean : AdManager.getInstance().getAdConfig().getPlatform()) {
                if (platformBean.getChannel().equals(channel)) {
                    markStep("Ahpohmvjg", 196563034);
                    return platformBean.getAppKey();
                }
            }
        }
        markStep("Ahpohmvjg", 196563034);
        return null;
    }

    /**
     * Resolves a channel chosen by the caller, without weights. It uses the position's id strings
     * when the code matches a position, and otherwise the platform list. The config must be
     * loaded, because getAdConfig() is used without a null check.
     */
    public static QfqAdInfo loadAdForCode (String positionCode, String channel,int type){
        String markStep = markStep("Fgmdci", 925860019);
        QfqAdConfig.PositionBean positionBean = findPosition(AdManager.getInstance().getAdConfig().getPosition(), positionCode);
        if (positionBean != null) {
            String stepA1 = markStepNoArgs();
            return buildAdInfo(positionBean, channel, type);//找到了广告位
        } else {//没有找到广告位,直接去平台中找
            return findPlatformAd(channel, type);
        }
    }

    /**
     * Picks a channel for an ad type from the global priority entry for that type. It first takes
     * the next channel in the stored rotation from nextPriorityType, keyed by "type" plus the
     * type, such as "type4". Once that rotation is used up, or yields no name, it makes a weighted
     * pick from the same entry. The chosen channel is resolved only through the platform list. It
     * returns null if the type has no priority entry or no channel comes out.
     */
    public static QfqAdInfo loadAdByPriority ( int type){
        QfqAdInfo adInfo = null;

        QfqAdConfig.PriorityBean priority = findPriorityByType(AdManager.getInstance().getAdConfig().getPriority(), type);

        String stepB1 = markStepNoArgs();
        if (priority != null) {
            String channel = nextPriorityType(priority, "type" + type);
            String stepB1C1 = markStepNoArgs();
            if (channel == null) {
                HashMap<String, String> channelWP = priorityWeights(priority);
                String stepB1C1D = markStepNoArgs();
                channel = pickWeighted(channelWP);
            }
            String stepC1 = markStep("Gfrrno", 1489578765);

            // An empty channel name is treated like no channel, so findPlatformAd is never asked
            // to match "".
            if (channel != null && !channel.equals("")) {
                return findPlatformAd(channel, type);
            }
        }
        String stepD1 = markStepNoArgs();
        return adInfo;
    }

    /**
     * Returns the first priority entry whose type equals the requested ad type, or null for a null
     * or empty list or when nothing matches.
     */
    public static QfqAdConfig.PriorityBean findPriorityByType (List< QfqAdConfig.PriorityBean > list,int type) {
        //拿到了优先级的列表
        if (list != null && list.size() > 0) {
            for (QfqAdConfig.PriorityBean bean : list) {
                String stepA1 = markStepNoArgs();
                if (bean.getType() == type) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * Steps through the newPriority code list one code per call. The counter stored under key
     * gives the position, and the counter is saved advanced by one. With newPriority [2, 3] and a
     * count of 0, calls give "csj" then "gdt". From the third call the count equals the length, so
     * null is returned and loadAdByPriority falls back to weights. Nothing here resets the
     * counter, and a code unknown to typeToChannel still uses up a step.
     */
    public static String nextPriorityType (QfqAdConfig.PriorityBean priority, String key){
        String channel = null;
        String stepA2 = markStep("Vbxmlc", -1674242763);
        if (priority.getNewPriority() != null && priority.getNewPriority().length > 0) {
            int length = priority.getNewPriority().length;
            String stepB2 = markStep("Adohwjqh", -59793675);
            int count = AdCounterUtils.getCount(key);
            if (count < length) {
                String stepC2 = markStepNoArgs();
                channel = typeToChannel(priority.getNewPriority()[count]);
                String stepD2 = markStep("Vkjnyh", -974824277);
                //保存次数
                AdCounterUtils.saveCount(key, ++count);
            }
        }
        String stepE2 = markStep("Huapuin", 1923646358);
        return channel;
    }

    public static String markStep(String sid, int i) {
       return "Ywhnal";
    }

    public static String markStepNoArgs() {
        return "Uaqkddb";
    }

    /**
     * Returns true for every type and channel name, so in loadAd the united choice depends only on
     * the enable flags.
     */
    public static boolean isChannelAllowed(int type, String s) {
        return true;
    }
}
