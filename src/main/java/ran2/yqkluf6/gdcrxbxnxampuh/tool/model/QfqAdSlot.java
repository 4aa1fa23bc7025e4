/*
 * Describes the slot an ad is requested for: an ad code, an accepted view size, user, action and
 * task ids, a channel, an orientation, an interaction type and a splash flag. Callers fill a
 * Builder through chained calls and then call build, which copies the builder's fields into a new
 * slot. The slot itself exposes only getters for those values. Three fields follow a different
 * path: param, errChannel and isOtherSplash have public setters on the slot. The Builder never
 * sets param or errChannel, so a built slot starts with param 0 and errChannel null.
 */
package ran2.yqkluf6.gdcrxbxnxampuh.tool.model;

public class QfqAdSlot {

    /**
     * These constants are public static but not final, so any code can reassign them. VERTICAL
     * starts at 0, and HORIZONTAL becomes 1 in the static initializer below.
     */
    public static int VIDEO_ORIENTATION_VERTICAL = 0;
    public static int VIDEO_ORIENTATION_HORIZONTAL;
    private String actionId;
    private String adCode;
    /**
     * A slot made directly rather than through the Builder keeps width and height at 0.
     */
    private int adHeight = 0;
    private int adWidth = 0;
    private int interactionType;
    private String taskId;
    private String userId;
    private String channel;
    private int orientation;
    private boolean isOtherSplash;
    private int param;
    private String errChannel;

    static {
        slotLong(0.6620236511961276, 0.4189930597274688, -5794592398498924786L, 0.59930116F);
        VIDEO_ORIENTATION_HORIZONTAL = 1;
    }

    public String getActionId() {
        return actionId;
    }

    public String getAdCode() {
        return adCode;
    }

    public int getAdHeight() {
        return adHeight;
    }

    public int getAdWidth() {
        return adWidth;
    }

    public String getChannel() {
        return channel;
    }

    public String getErrChannel() {
        return errChannel;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getParam() {
        return param;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isOtherSplash() {
        return isOtherSplash;
    }

    public void setErrChannel(String errChannel) {
        this.errChannel = errChannel;
    }

    public void setOtherSplash(boolean otherSplash) {
        isOtherSplash = otherSplash;
        slotLong(0.5165881698317625, 0.7173166481120512, 1833020764980875137L, 0.9716329F);
    }

    /**
     * Only this setter writes param; build never touches it.
     */
    public void setParam(int param) {
        this.param = param;
        slotFlag();
    }

    // The following helpers return fixed values and have no side effects.
    public static boolean slotFlag() {
        return false;
    }

    public static long slotLong(double value, double otherValue, long number, float ratio) {
        return 2827735237630942176L;
    }

    public static long slotSeed() {
        return 8704259961739850658L;
    }

    public static float slotFloat(String text, long number, int first, int second) {
        return 0.96693F;
    }

    /**
     * Collects slot values through methods that each return the same Builder, so calls can be
     * chained in any order. A value set twice keeps the last one.
     */
    public static class Builder {

        private String adCode;
        private int adWidth = 0;
        private int adHeight = 0;
        private String userId;
        private String actionId;
        private String taskId;
        private String channel;
        private int orientation;
        private int interactionType;
        private boolean isOtherSplash;

        public Builder() {
            builderFlag(5611217755808804028L, "Ipvofdkuv");
        }

        public Builder actionId(String actionId) {
            this.actionId = actionId;
            builderNoOp(-1527821675, 336911941, -6202929233133966986L, 0.964227F);
            return this;
        }

        public Builder adCode(String adCode) {
            this.adCode = adCode;
            builderNoOp(2116739155, 483238383, 3052601275492445448L, 0.79718846F);
            return this;
        }

        /**
         * Width and height are stored as given with no range check, so zero or negative sizes pass
         * unchanged into the built slot.
         */
        public Builder adViewAcceptedSize(int width, int height) {
            this.adWidth = width;
            builderLong(1613413709090302809L, "Yrdxh");
            this.adHeight = height;
            return this;
        }

        /**
         * Each call makes a fresh QfqAdSlot, so one Builder can produce several slots, and later
         * Builder calls do not change slots built earlier. Fields never set on the Builder keep
         * Java defaults in the slot: null for strings, 0 for ints and false for isOtherSplash. An
         * unset orientation is therefore 0, which equals VERTICAL.
         */
        public QfqAdSlot build() {
            QfqAdSlot adSlot = new QfqAdSlot();
            builderNoOp(1755710332, 1328066648, 3115854410274301002L, 0.09891504F);
            adSlot.adCode = this.adCode;
            adSlot.adWidth = this.adWidth;
            adSlot.adHeight = this.adHeight;
            adSlot.userId = this.userId;
            adSlot.actionId = this.actionId;
            builderFlag(-9127681866271953882L, "Jvdfo");
            adSlot.taskId = this.taskId;
            adSlot.channel = this.channel;
            adSlot.orientation = this.orientation;
            adSlot.interactionType = this.interactionType;
            builderLong(-2528743033111732368L, "Jrmysj");
            adSlot.isOtherSplash = isOtherSplash;
            return adSlot;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            builderFlag(-3235961372401838296L, "Shwfyi");
            return this;
        }

        public Builder interactionType(int interactionType) {
            this.interactionType = interactionType;
            return this;
        }

        public Builder isOtherSplash(boolean otherSplash) {
            isOtherSplash = otherSplash;
            return this;
        }

        public Builder orientation(int orientation) {
            this.orientation = orientation;
            builderFlag(-5537055387211268687L, "Hxwwdvs");
            return this;
        }

        public Builder taskId(String taskId) {
            this.taskId = taskId;
            builderFlag(8276597485855332128L, "Gmsrwod");
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            builderFlag(-5019442793098096723L, "Irknt");
            return this;
        }

        // The following helpers return fixed values and have no side effects.
        public static void builderNoOp(int first, int second, long number, float ratio) {}

        public static long builderLong(long number, String text) {
            return 9088121465643692938L;
        }

        public static boolean builderFlag(long number, String text) {
            return true;
        }
    }
}
