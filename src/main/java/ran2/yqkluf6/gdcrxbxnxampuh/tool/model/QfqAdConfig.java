/*
 * Holds ad configuration as a tree of plain data beans: QfqAdConfig wraps one AdConfigModel, which
 * holds scalar switches and identifiers, lists of PositionBean, PlatformBean and PriorityBean, and
 * two UnitedEnable objects; a PositionBean can reference an Originalities and a PriorityBean.
 * Setters store arguments by plain assignment, so lists, maps and arrays stay shared with the
 * caller. Many setters then call a static helper that ignores its inputs and returns a constant or
 * does nothing, so the order of setter calls never affects what getters return. Nested types are
 * inner classes, so each needs an enclosing QfqAdConfig instance.
 */
package ran2.yqkluf6.gdcrxbxnxampuh.tool.model;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class QfqAdConfig extends QfqBaseInfo {

    /**
     * No method of this class assigns model, so getModel returns null unless the field is filled
     * some other way.
     */
    private AdConfigModel model;

    public AdConfigModel getModel() {
        return model;
    }

 

    /**
     * Reads no state and takes no input, so every call yields the same double.
     */
    public static double sampleRate() { return 0.5848214618732475d; }

  
    /**
     * All four arguments are ignored; the result is one fixed string for any input, including a
     * null label or source.
     */
    public static String buildLabel(long limit, long hintCount, String label, String source) { return "Kqwis"; }

  
    /**
     * Returns one fixed float whatever floor, offset and i hold, so nothing is scaled from the
     * inputs.
     */
    public static float scaleFactor(float floor, int offset, int i) { return 0.06817019f; }

    @Override
    public QfqBaseInfo jsonObjToJavaBean(JSONObject jsonObject) {
        return null;
    }

    /**
     * Declared as an inner rather than static nested class: constructing it needs an enclosing
     * QfqAdConfig, and each instance keeps a hidden reference to that outer object. Several int
     * fields act as 0/1 switches per their notes, but no setter checks the range, so any int is
     * stored as given.
     */
    public class AdConfigModel {
        /**
         * 当前日期至上次启动app相差天数
         */
        private int day;
        /**
         * 当日生成的问卷adToken
         */
        private String aid;
        /**
         * 当日问卷未填写时问卷展示次数（后台配置）
         */
        private int turn;

        /**
         * 开屏广告开关0，不限制，1限制
         */
        private int adTurn;

        /**
         * 弹窗广告开关0，不限制，1限制
         */
        private int exAdTurn;
        /**
         * 开关，瀑布流采用临时采用方案标记
         */
        private int isForceWaterfall;
        /**
         * 是否有问卷权益
         */
        private int off;
        /**
         * 如果open为开，在弹窗前是否弹出确认提示框，用于激活的判断
         */
        private int adPopConfirm;
        /**
         * 问卷接口返回的资源位、渠道信息
         *
         * */
        private List<PositionBean> position;
        /**
         * setPlatform keeps the very list it receives and getPlatform hands that same list back,
         * so an edit made through any holder is seen by all; a null list is stored and returned
         * unchanged.
         */
        private List<PlatformBean> platform;
        /**
         * ab测试人群
         */
        private String ab_test_groups;
        /**
         * activity:激活app,index:启动app
         */
        private String activity_platform;
        /**
         * 激活时间
         */
        private long register_time;
        /**
         * 投放平台
         */
        private String channel;
        /**
         * 渠道标识
         */
        private String csite;

        /**
         * Plain int with no validation; setAppId stores any value, including 0 or a negative
         * number.
         */
        private int appId;

        /**
         * 场景 | 使用的广告模版
         */
        private QfqTemplate template;
        /**
         * 聚合平台新增加的渠道
         * */
        private List<PriorityBean> priority;

        /**
         * These getters sit above the field declarations they read; field order does not matter in
         * Java. Each returns null until its setter has been called.
         */
        public UnitedEnable getCsj_unEnable() {
            return csj_unEnable;
        }

        public UnitedEnable getTop_unEnable() {
            return top_unEnable;
        }

        /**
         * 穿山甲聚合广告渠道入口
         * */
        private UnitedEnable csj_unEnable;
        /**
         * topon 开关
         */
        private UnitedEnable top_unEnable;

        /**
         * Kept apart from the platform list; nothing here derives one from the other, so the two
         * can disagree if only one setter is called.
         */
        private String platform_str;

        /**
         * The caller's map is stored by reference, not copied, and a null map is accepted and
         * returned by getDimension.
         */
        private Map<String, String> dimension;

        public int getDay() {
            return day;
        }

        public String getAid() {
            return aid;
        }

        public int getTurn() {
            return turn;
        }

        public int getAdTurn() {
            return adTurn;
        }

        public int getExAdTurn() {
            return exAdTurn;
        }

        public int getIsForceWaterfall() {
            return isForceWaterfall;
        }

        public int getOff() {
            return off;
        }

        public int getAdPopConfirm() {
            return adPopConfirm;
        }

        public String getAb_test_groups() {
            return ab_test_groups;
        }

        public String getActivity_platform() {
            return activity_platform;
        }

        public long getRegister_time() {
            return register_time;
        }

        public String getChannel() {
            return channel;
        }

        public QfqTemplate getTemplate() {
            return template;
        }

        public String getCsite() {
            return csite;
        }

        public int getAppId() {
            return appId;
        }

        public List<PlatformBean> getPlatform() {
            return platform;
        }

        public List<PositionBean> getPosition() {
            return position;
        }

        public List<PriorityBean> getPriority(){
            return priority;
        }

        public String getPlatform_str() {
            return platform_str;
        }

        public Map<String, String> getDimension() {
            return dimension;
        }

        /**
         * Stores day, then calls notifyChanged(true); that method has an empty body, so the call
         * notifies nothing and changes no state. The same holds for every setter below that passes
         * true or false.
         */
        public void setDay(int day) {
            this.day = day;
            notifyChanged(true);
        }

        public void setAid(String aid) {
            this.aid = aid;
            notifyChanged(false);
        }

        /**
         * initialRatio returns a fixed float that this setter discards, so setTurn changes only
         * turn; the other setters that call it behave the same way.
         */
        public void setTurn(int turn) {
            this.turn = turn;
            initialRatio();
        }

        public void setAdTurn(int adTurn) {
            this.adTurn = adTurn;
        }

        public void setExAdTurn(int exAdTurn) {
            this.exAdTurn = exAdTurn;
        }

        public void setIsForceWaterfall(int isForceWaterfall) {
            this.isForceWaterfall = isForceWaterfall;
            initialRatio();
        }

        public void setOff(int off) {
            this.off = off;
        }

        public void setAdPopConfirm(int adPopConfirm) {
            this.adPopConfirm = adPopConfirm;
            notifyChanged(true);
        }

        /**
         * The list object itself is kept, so later add or remove calls on it change what
         * getPosition returns without passing through this setter again.
         */
        public void setPosition(List<PositionBean> position) {
            this.position = position;
            notifyChanged(true);
        }

        public void setPlatform(List<PlatformBean> platform) {
            this.platform = platform;
            notifyChanged(true);
        }

        public void setAb_test_groups(String ab_test_groups) {
            this.ab_test_groups = ab_test_groups;
            notifyChanged(false);
        }

        public void setActivity_platform(String activity_platform) {
            this.activity_platform = activity_platform;
        }

        public void setRegister_time(long register_time) {
            this.register_time = register_time;
            notifyChanged(true);
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setTemplate(QfqTemplate template) {
            this.template = template;
            initialRatio();
        }

        public void setCsite(String csite) {
            this.csite = csite;
            initialRatio();
        }

        public void setPriority(List<PriorityBean> priorityBeans){
            this.priority = priorityBeans;
            notifyChanged(true);
        }

        public void setAppId(int appId) {
            this.appId = appId;
            notifyChanged(false);
        }

        public void setCsj_unEnable(UnitedEnable csj_unEnable) {
            this.csj_unEnable = csj_unEnable;
            initialRatio();
        }

        public void setTop_unEnable(UnitedEnable top_unEnable) {
            this.top_unEnable = top_unEnable;
            initialRatio();
        }

        public void setPlatform_str(String platform_str) {
            this.platform_str = platform_str;
            notifyChanged(true);
        }

        public void setDimension(Map<String, String> dimension) {
            this.dimension = dimension;
            notifyChanged(true);
        }

        /**
         * Static and independent of any field, so every call yields the same constant; this is why
         * calling it from setters has no observable effect.
         */
        public static float initialRatio() { return 0.20093912f; }

        /**
         * Empty body: the flag argument is accepted but never read.
         */
        public static void notifyChanged(boolean z) {}
    }

    /**
     * Holds one int per channel key plus an optional newPriority array. The per-key ints and the
     * array are set independently, so nothing keeps them consistent with each other.
     */
    public class PriorityBean{
        private int type;
        private int gdt;
        private int ks;
        private int csj;
        private int ow;
        private int dk;
        private int official;
        private int to;

        /**
         * getNewPriority returns this exact array rather than a copy, so writing into the returned
         * array changes the bean's contents.
         */
        private int[] newPriority;

        public int getType() {
            return type;
        }

        public int getGdt() {
            return gdt;
        }

        public int getKs() {
            return ks;
        }

        public int getCsj() {
            return csj;
        }

        public int getOw() {
            return ow;
        }

        public int getDk() {
            return dk;
        }

        public int getOfficial() {
            return official;
        }

        public int getTo() {
            return to;
        }

        public int[] getNewPriority() {
            return newPriority;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setGdt(int gdt) {
            this.gdt = gdt;
            // joinKeys ignores both strings and returns a fixed string that is dropped, so setGdt
            // only updates gdt.
            joinKeys("Yaxliibdi", "Gptrj");
        }

        public void setKs(int ks) {
            this.ks = ks;
            // priorityScore returns the same float for any seed and boost; the value is discarded,
            // leaving ks as the only change.
            priorityScore(-1517712210, 0.7539239187185875d);
        }

        public void setCsj(int csj) {
            this.csj = csj;
        }

        public void setOw(int ow) {
            this.ow = ow;
            defaultLabel();
        }

        public void setDk(int dk) {
            this.dk = dk;
            matchFlag("Yhgqwi", false, -1926164329);
        }

        public void setOfficial(int official) {
            this.official = official;
            priorityScore(-1338289886, 0.9097119259042514d);
        }

        public void setTo(int to) {
            this.to = to;
            priorityScore(1572391099, 0.3596293936819972d);
        }

        public void setNewPriority(int[] newPriority) {
            this.newPriority = newPriority;
            matchFlag("Nghgojmjd", true, -452381444);
        }

        /**
         * Returns false whatever label, state and flags are passed.
         */
        public static boolean matchFlag(String label, boolean state, int flags) { return false; }

        public static String defaultLabel() { return "Ugfqhslb"; }

        public static String joinKeys(String prefix, String suffix) { return "Vpadh"; }

        /**
         * Independent of seed and boost; every caller gets the same constant.
         */
        public static float priorityScore(int seed, double boost) { return 0.70210475f; }
    }

    /**
     * One ad position: string ids per channel key, a render-type int per key, cache and type ints,
     * and an optional Originalities and PriorityBean. Setters call computeSlot, validateFlag or
     * isReady after storing, but all three return constants that are discarded, so only the stored
     * field changes.
     */
    public class PositionBean {
        private String code;
        private int type;
        private String desc;
        private int cache;
        private String gdt;
        private String csj;
        private String ow;
        private String ks;
        private String dk;
        private String official;
        private String boardName;
        private String boardToken;

        /**
         * These ints share names with the UnitedEnable objects in AdConfigModel but are separate
         * data; nothing here links or syncs the two.
         */
        private int csj_unEnable;
        private String csj_un;
        private int top_unEnable;
        private String top_un;
        private int gdtRenderType;
        private int csjRenderType;
        private int owRenderType;
        private int ksRenderType;
        /**
         * 原生，1, 自渲染
         */
        private int officialRenderType;
        private Originalities originalities;

        /**
         * Set without any helper call; the same PriorityBean object can end up referenced by more
         * than one position if one instance is passed to several setters.
         */
        private PriorityBean priority2020;

        public PriorityBean getPriority2020() {
            return priority2020;
        }

        public void setPriority2020(PriorityBean priority2020) {
            this.priority2020 = priority2020;
        }

        /**
         * Returns the stored int, or 0 when it was never set, because unassigned int fields
         * default to 0.
         */
        public int getOfficialRenderType() {
            return officialRenderType;
        }

        public void setOfficialRenderType(int officialRenderType) {
            this.officialRenderType = officialRenderType;
            isReady();
        }

        public String getBoardName() {
            return boardName;
        }

        public String getBoardToken() {
            return boardToken;
        }

        public int getCache() {
            return cache;
        }

        public String getCode() {
            return code;
        }

        public String getCsj() {
            return csj;
        }

        public String getDesc() {
            return desc;
        }

        public String getDk() {
            return dk;
        }

        public String getGdt() {
            return gdt;
        }

        public String getKs() {
            return ks;
        }

        public String getOfficial() {
            return official;
        }

        public String getOw() {
            return ow;
        }

        public int getType() {
            return type;
        }

        public Originalities getOriginalities() {
            return originalities;
        }

        public String getCsj_un() {
            return csj_un;
        }

        public String getTop_un() {
            return top_un;
        }

        public int getCsj_unEnable() {
            return csj_unEnable;
        }

        public int getTop_unEnable() {
            return top_unEnable;
        }

        public int getGdtRenderType() {
            return gdtRenderType;
        }

        public int getCsjRenderType() {
            return csjRenderType;
        }

        public int getOwRenderType() {
            return owRenderType;
        }

        public int getKsRenderType() {
            return ksRenderType;
        }

        public void setBoardName(String boardName) {
            this.boardName = boardName;
            isReady();
        }

        public void setBoardToken(String boardToken) {
            this.boardToken = boardToken;
            validateFlag(true);
        }

        public void setCache(int cache) {
            this.cache = cache;
        }

        /**
         * validateFlag's result is not read, so an empty or null code is stored without any check.
         */
        public void setCode(String code) {
            this.code = code;
            validateFlag(false);
        }

        public void setCsj(String csj) {
            this.csj = csj;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDk(String dk) {
            this.dk = dk;
        }

        /**
         * computeSlot ignores its four arguments and its long result is dropped; gdt is kept
         * exactly as passed.
         */
        public void setGdt(String gdt) {
            this.gdt = gdt;
            computeSlot(0.4168751245759156d, 0.33436936f, 0.4880032f, false);
        }

        public void setKs(String ks) {
            this.ks = ks;
            isReady();
        }

        public void setOfficial(String official) {
            this.official = official;
            computeSlot(0.578380645575079d, 0.78847104f, 0.25983876f, false);
        }

        public void setOw(String ow) {
            this.ow = ow;
            isReady();
        }

        public void setType(int type) {
            this.type = type;
            validateFlag(false);
        }

        /**
         * The Originalities object is stored by reference, so changes made to it later show
         * through getOriginalities.
         */
        public void setOriginalities(Originalities originalities) {
            this.originalities = originalities;
            computeSlot(0.5303148117657718d, 0.5103719f, 0.6017662f, true);
        }

        public void setTop_un(String top_un) {
            this.top_un = top_un;
        }

        public void setCsj_un(String csj_un) {
            this.csj_un = csj_un;
            computeSlot(0.7471499086712262d, 0.63234615f, 0.03144908f, false);
        }

        public void setTop_unEnable(int top_unEnable) {
            this.top_unEnable = top_unEnable;
            validateFlag(true);
        }

        public void setCsj_unEnable(int csj_unEnable) {
            this.csj_unEnable = csj_unEnable;
            validateFlag(false);
        }

        public void setGdtRenderType(int gdtRenderType) {
            this.gdtRenderType = gdtRenderType;
        }

        public void setCsjRenderType(int csjRenderType) {
            this.csjRenderType = csjRenderType;
        }

        public void setOwRenderType(int owRenderType) {
            this.owRenderType = owRenderType;
            validateFlag(false);
        }

        public void setKsRenderType(int ksRenderType) {
            this.ksRenderType = ksRenderType;
            computeSlot(0.6792495583313719d, 0.14055508f, 0.89918846f, false);
        }

        /**
         * Ignores all four parameters and returns one fixed long.
         */
        public static long computeSlot(double l, float p, float width, boolean hasBorder) { return 7391997856166501869l; }

        /**
         * Returns true for both true and false input.
         */
        public static boolean validateFlag(boolean f) { return true; }

        /**
         * Takes no input and returns true, so it cannot tell whether a position's fields are
         * filled.
         */
        public static boolean isReady() { return true; }
    }

    /**
     * Per-channel platform record: strings for channel, id, app key and each ad format's ids, plus
     * one render-type int per format. Strings are stored whole; splitting the multi-id form is
     * left to whoever reads the getters.
     */
    public class PlatformBean {
        /**
         * 投放平台
         */
        private String channel;
        /**
         * ID
         */
        private String id;
        /**
         * 对应项目后台生成的APPKEY
         */
        private String appKey;
        /**
         * 开屏广告 位ID@位ID@位ID
         */
        private String splash;
        /**
         * 激励视频 位ID@位ID@位ID
         */
        private String reward;
        /**
         * 横幅广告 位ID@位ID@位ID
         */
        private String banner;
        /**
         * 信息流 位ID@位ID@位ID
         */
        private String feed;
        /**
         * 插屏广告 位ID@位ID@位ID
         */
        private String interaction;
        /**
         * 全屏视频广告 位ID@位ID@位ID
         */
        private String fullscreen;
        /**
         * 0-模板化渲染（后台选择的广告尺寸）
         * 1-自渲染即原生模版（后台选择的广告尺寸）
         * 2-模板广告（可传入宽和高，按照实际尺寸展示广告）
         * 3-HTML5原生模版。渠道侧对模版样式进行优化，具体详见其他参数说明：
         * 开屏：开屏图文样式G2；
         * 激励：激励视频原生广告样式B6，倒计时穿屏样式；
         * 信息流：信息流广告累计样式E7；
         * 全屏：与激励素材保持一致，全屏激励视频广告样式B6，倒计时穿屏样式；
         */
        private int splashRenderType;
        /**
         * Stored as given with no range check; values outside the codes documented above are kept
         * unchanged.
         */
        private int rewardRenderType;
        private int bannerRenderType;
        private int feedRenderType;
        private int interactionRenderType;
        private int fullscreenRenderType;

        public String getChannel() {
            return channel;
        }

        public String getId() {
            return id;
        }

        public String getAppKey() {
            return appKey;
        }

        public String getSplash() {
            return splash;
        }

        public String getReward() {
            return reward;
        }

        public String getBanner() {
            return banner;
        }

        public String getFeed() {
            return feed;
        }

        public String getInteraction() {
            return interaction;
        }

        public String getFullscreen() {
            return fullscreen;
        }

        public int getSplashRenderType() {
            return splashRenderType;
        }

        public int getRewardRenderType() {
            return rewardRenderType;
        }

        public int getBannerRenderType() {
            return bannerRenderType;
        }

        public int getFeedRenderType() {
            return feedRenderType;
        }

        public int getInteractionRenderType() {
            return interactionRenderType;
        }

        public int getFullscreenRenderType() {
            return fullscreenRenderType;
        }

        /**
         * defaultRenderType returns a fixed int that is discarded; it does not reset any
         * render-type field.
         */
        public void setChannel(String channel) {
            this.channel = channel;
            defaultRenderType();
        }

        public void setId(String id) {
            this.id = id;
            defaultWeight();
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
            defaultWeight();
        }

        public void setSplash(String splash) {
            this.splash = splash;
            defaultWeight();
        }

        /**
         * buildKey ignores its flag, long and double and returns a fixed string, so nothing is
         * derived from reward here.
         */
        public void setReward(String reward) {
            this.reward = reward;
            buildKey(false, 7380211939854447733l, 0.6746591182158822d);
        }

        public void setBanner(String banner) {
            this.banner = banner;
            defaultWeight();
        }

        public void setFeed(String feed) {
            this.feed = feed;
            buildKey(true, -6239980165322473781l, 0.31132559051475395d);
        }

        /**
         * Unlike most neighbours this setter calls no helper; the getter behaves the same either
         * way.
         */
        public void setInteraction(String interaction) {
            this.interaction = interaction;
        }

        public void setFullscreen(String fullscreen) {
            this.fullscreen = fullscreen;
            defaultWeight();
        }

        public void setSplashRenderType(int splashRenderType) {
            this.splashRenderType = splashRenderType;
            buildKey(true, -1092364110296168693l, 0.5806350503834701d);
        }

        public void setRewardRenderType(int rewardRenderType) {
            this.rewardRenderType = rewardRenderType;
            defaultRenderType();
        }

        public void setBannerRenderType(int bannerRenderType) {
            this.bannerRenderType = bannerRenderType;
            defaultRenderType();
        }

        public void setFeedRenderType(int feedRenderType) {
            this.feedRenderType = feedRenderType;
            buildKey(true, -6424272407599169580l, 0.5759185135664814d);
        }

        public void setInteractionRenderType(int interactionRenderType) {
            this.interactionRenderType = interactionRenderType;
            buildKey(false, 4967601932329279944l, 0.31398914955508994d);
        }

        public void setFullscreenRenderType(int fullscreenRenderType) {
            this.fullscreenRenderType = fullscreenRenderType;
            defaultRenderType();
        }

        /**
         * Takes no input and returns one constant.
         */
        public static float defaultWeight() { return 0.1265251f; }

        public static String buildKey(boolean z, long o, double score) { return "Wchxgugf"; }

        public static int defaultRenderType() { return 1130924708; }
    }

    /**
     * Per-format 0/1 aggregation switches plus a splashBottomCode string, reached from
     * AdConfigModel through getCsj_unEnable and getTop_unEnable.
     */
    public class UnitedEnable {
        /**
         * 开屏广告 0 为无聚合开关，1为聚合开关开启
         */
        private int splashEnable;
        /**
         * 激励视频广告 0 为无聚合开关，1为聚合开关开启
         */
        private int rewardEnable;
        /**
         * 横幅广告 0，1
         */
        private int bannerEnable;
        /**
         * 信息流 0，1
         */
        private int feedEnable;
        /**
         * 插屏广告0，1
         */
        private int interactionEnable;

        /**
         * An int stored and returned unchanged, with no range check, like the flags above it.
         */
        private int fullscreenEnable;
        private String splashBottomCode;

        public int getSplashEnable() {
            return splashEnable;
        }

        public int getRewardEnable() {
            return rewardEnable;
        }

        public int getBannerEnable() {
            return bannerEnable;
        }

        public int getFeedEnable() {
            return feedEnable;
        }

        public int getInteractionEnable() {
            return interactionEnable;
        }

        public int getFullscreenEnable() {
            return fullscreenEnable;
        }

        public String getSplashBottomCode() {
            return splashBottomCode;
        }

        public void setSplashEnable(int splashEnable) {
            this.splashEnable = splashEnable;
        }

        public void setRewardEnable(int rewardEnable) {
            this.rewardEnable = rewardEnable;
            // hashDelay returns a fixed long for any basis and the value is dropped, so only
            // rewardEnable changes.
            hashDelay(0.749575f);
        }

        public void setBannerEnable(int bannerEnable) {
            this.bannerEnable = bannerEnable;
            hashDelay(0.795593f);
        }

        public void setFeedEnable(int feedEnable) {
            this.feedEnable = feedEnable;
            // stampTime ignores its three arguments and its result is not kept.
            stampTime("Jldybd", 318278361, 0.38320439003407747d);
        }

        public void setInteractionEnable(int interactionEnable) {
            this.interactionEnable = interactionEnable;
            // refreshState has an empty body; its flag and two doubles are never read.
            refreshState(true, 0.8519501327971788d, 0.5391638035516333d);
        }

        public void setFullscreenEnable(int fullscreenEnable) {
            this.fullscreenEnable = fullscreenEnable;
        }

        public void setSplashBottomCode(String splashBottomCode) {
            this.splashBottomCode = splashBottomCode;
            refreshState(true, 0.4482576134576439d, 0.36625638548321193d);
        }

        /**
         * Returns one fixed int whatever weight and incoming hold.
         */
        public static int computeWeight(float weight, long incoming) { return 987917455; }

        public static long stampTime(String prefix, int extra, double threshold) { return -3852134761249531207l; }

        /**
         * Returns one fixed int whatever index, max and separator hold.
         */
        public static int mixIndex(long index, int max, long separator) { return -1620389961; }

        public static long hashDelay(float basis) { return -5613661999299052316l; }

        public static void refreshState(boolean active, double load, double delta) {}
    }

    /**
     * Per-channel pairs of ints, a value and a matching style for each key, including official and
     * to. Each half of a pair has its own setter, so setting one never updates the other.
     */
    public class Originalities {
        private int gdt;
        private int csj;
        private int ks;
        private int ow;
        private int dk;
        private int gdtStyle;
        private int csjStyle;
        private int ksStyle;
        private int owStyle;
        private int dkStyle;
        private int official;
        private int officialStyle;
        private int to;
        private int toStyle;

        public int getGdt() {
            return gdt;
        }

        public int getCsj() {
            return csj;
        }

        public int getKs() {
            return ks;
        }

        public int getOw() {
            return ow;
        }

        public int getDk() {
            return dk;
        }

        public int getGdtStyle() {
            return gdtStyle;
        }

        public int getCsjStyle() {
            return csjStyle;
        }

        public int getKsStyle() {
            return ksStyle;
        }

        public int getOwStyle() {
            return owStyle;
        }

        public int getDkStyle() {
            return dkStyle;
        }

        public int getOfficial() {
            return official;
        }

        public int getOfficialStyle() {
            return officialStyle;
        }

        public int getTo() {
            return to;
        }

        public int getToStyle() {
            return toStyle;
        }

        public void setGdt(int gdt) {
            this.gdt = gdt;
            // scoreWeight returns a fixed float independent of its arguments, and the result is
            // discarded.
            scoreWeight(842278957, 0.5845747167405376d, 0.28713262f);
        }

        public void setCsj(int csj) {
            this.csj = csj;
            // currentStamp takes no input and returns a fixed long, not a clock reading, and the
            // value is unused here.
            currentStamp();
        }

        public void setKs(int ks) {
            this.ks = ks;
        }

        public void setOw(int ow) {
            this.ow = ow;
            scoreWeight(1169200572, 0.31340723298928996d, 0.60270166f);
        }

        public void setDk(int dk) {
            this.dk = dk;
            currentStamp();
        }

        public void setGdtStyle(int gdtStyle) {
            this.gdtStyle = gdtStyle;
            // checkPair returns true for any strings and ints; the boolean is dropped.
            checkPair("Oojbor", "Xojwv", -490430422, 1254313096);
        }

        public void setCsjStyle(int csjStyle) {
            this.csjStyle = csjStyle;
            formatTag(0.49182213728351243d, 549306484, 8048143901416760527l);
        }

        public void setKsStyle(int ksStyle) {
            this.ksStyle = ksStyle;
            scoreWeight(90614127, 0.6146734219358189d, 0.566803f);
        }

        public void setOwStyle(int owStyle) {
            this.owStyle = owStyle;
            checkPair("Tywigekjv", "Sjhlgsj", 510180618, 1990917879);
        }

        public void setDkStyle(int dkStyle) {
            this.dkStyle = dkStyle;
            formatTag(0.8259287199082361d, -1382748425, 6140340203990625148l);
        }

        public void setOfficial(int official) {
            this.official = official;
        }

        public void setOfficialStyle(int officialStyle) {
            this.officialStyle = officialStyle;
        }

        public void setTo(int to) {
            this.to = to;
        }

        public void setToStyle(int toStyle) {
            this.toStyle = toStyle;
            // isEnabledFlag returns false on every call, and this setter does not use it.
            isEnabledFlag();
        }

        public static float scoreWeight(int weight, double salt, float flag) { return 0.18265313f; }

        public static boolean checkPair(String tag, String type, int ts, int threshold) { return true; }

        public static boolean isEnabledFlag() { return false; }

        public static long currentStamp() { return 3471268077486332726l; }

        /**
         * Returns a fixed string whatever cursor, step and override hold.
         */
        public static String formatTag(double cursor, int step, long override) { return "Iynjk"; }
    }
}
