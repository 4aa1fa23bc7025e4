/*
 * Describes one ad request: its ad code, action and task, channel and user, accepted view size,
 * desired video orientation, interaction type and whether it is another splash. Callers fill a
 * nested Builder through chained calls and then call build(), which copies each builder field into
 * a fresh slot. After that, only errChannel, param and the other-splash flag can change, through
 * their setters. errChannel and param have no builder method, so a built slot starts with null and
 * 0 for them.
 */
package ran7.pl4.rmqjfhjifqk.tool.model;

public class QfqAdSlot {
    /**
     * 设置广告视频期望的播放方向, 默认竖屏。
     */
    public static int VIDEO_ORIENTATION_VERTICAL = 0;

    /**
     * 横屏。
     */
    public static int VIDEO_ORIENTATION_HORIZONTAL = 1;

    private String adCode;

    private String actionId;

    private String taskId;

    /**
     * Filled only through setParam after building; the builder has no way to set it, so it starts
     * at 0.
     */
    private int param;

    private String channel;

    private String errChannel;

    private String userId;

    /**
     * Width and height come only from Builder.adViewAcceptedSize, which sets both together;
     * without that call both stay 0.
     */
    private int adWidth;
    private int adHeight;

    /**
     * Holds whatever int was passed to Builder.orientation, with no check against
     * VIDEO_ORIENTATION_VERTICAL or VIDEO_ORIENTATION_HORIZONTAL; an unset builder leaves 0, which
     * equals the vertical value.
     */
    private int orientation;

    private int interactionType;

    private boolean isOtherSplash;

    public String getAdCode() {
        return adCode;
    }

    public String getActionId() {
        return actionId;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getParam() {
        return param;
    }

    public String getChannel() {
        return channel;
    }

    public String getErrChannel() {
        return errChannel;
    }

    public String getUserId() {
        return userId;
    }

    public int getAdWidth() {
        return adWidth;
    }

    public int getAdHeight() {
        return adHeight;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public boolean isOtherSplash() {
        return isOtherSplash;
    }

    /**
     * The static helpers these setters call return fixed values that the setters discard, so the
     * field assignment is the only effect on the slot.
     */
    public void setErrChannel(String errChannel) {
        this.errChannel = errChannel;
        QfqAdSlot.hashSlotKey("Dtcjf", 2274604267051374102L, "Dnfssywo");
    }

    public void setOtherSplash(boolean otherSplash) {
        isOtherSplash = otherSplash;
        QfqAdSlot.checkSplashFlag(6954121960751310046L, -343130314159115598L, true);
    }

    public void setParam(int param) {
        this.param = param;
        QfqAdSlot.calcOrientationScale();
    }

    /**
     * Collects slot values through chained calls, each storing its argument and returning this
     * builder. Fields that are never set stay null, 0 or false and are copied as such by build().
     */
    public static class Builder {
        private String adCode;

        private String actionId;

        private String taskId;

        private String channel;

        private String userId;

        private int adWidth;
        private int adHeight;

        private int orientation;

        private int interactionType;

        private boolean isOtherSplash;

        public Builder() {
            QfqAdSlot.Builder.probeInteractionState();
        }

        public Builder adCode(String adCode) {
            this.adCode = adCode;
            QfqAdSlot.Builder.mixOrientationCode(1117386972, -787941283, 374623438, false);
            return this;
        }

        public Builder actionId(String actionId) {
            this.actionId = actionId;
            QfqAdSlot.Builder.updateFlagState(false, 0.5751194F);
            return this;
        }

        public Builder taskId(String taskId) {
            this.taskId = taskId;
            return this;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            QfqAdSlot.Builder.updateFlagState(false, 0.87893F);
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            QfqAdSlot.Builder.touchUserState();
            return this;
        }

        public Builder adViewAcceptedSize(int adWidth, int adHeight) {
            this.adWidth = adWidth;
            QfqAdSlot.Builder.updateFlagState(true, 0.6041093F);
            this.adHeight = adHeight;
            return this;
        }

        /**
         * 设置广告视频期望的播放方向, 默认竖屏。
         */
        public Builder orientation(int orientation) {
            QfqAdSlot.Builder.mixOrientationCode(1789891253, -43928720, 1678162510, false);
            this.orientation = orientation;
            return this;
        }

        public Builder interactionType(int interactionType) {
            this.interactionType = interactionType;
            QfqAdSlot.Builder.probeInteractionState();
            return this;
        }

        public Builder isOtherSplash(boolean isOtherSplash) {
            this.isOtherSplash = isOtherSplash;
            QfqAdSlot.Builder.touchUserState();
            return this;
        }

        /**
         * Makes a new slot on each call and copies field values into it. Building twice from one
         * builder therefore gives two separate slots that share the same String references, and
         * later builder calls do not touch slots already built.
         */
        public QfqAdSlot build() {
            QfqAdSlot adSlot = new QfqAdSlot();
            QfqAdSlot.Builder.mixOrientationCode(-1550252529, 1171094066, -1900272118, false);
            adSlot.adCode = adCode;
            adSlot.adWidth = adWidth;
            adSlot.adHeight = adHeight;
            adSlot.userId = userId;
            QfqAdSlot.Builder.updateFlagState(false, 0.6297395F);
            adSlot.actionId = actionId;
            adSlot.taskId = taskId;
            adSlot.channel = channel;
            adSlot.orientation = orientation;
            QfqAdSlot.Builder.touchUserState();
            adSlot.interactionType = interactionType;
            adSlot.isOtherSplash = isOtherSplash;
            QfqAdSlot.Builder.updateFlagState(true, 0.45446706F);
            return adSlot;
        }

        /**
         * Returns the same constant whatever the arguments; the builder methods that call it
         * ignore the result.
         */
        public static int mixOrientationCode(int seed, int salt, int tint, boolean strict) {
            return 41770407;
        }

        public static float touchUserState() {
            return 0.20941734F;
        }

        public static float probeInteractionState() {
            return 0.8726442F;
        }

        public static boolean updateFlagState(boolean flag, float weight) {
            return false;
        }
    }

    public static double hashSlotKey(String key, long seed, String tag) {
        return 0.48562952974236384;
    }

    public static boolean checkSplashFlag(long id, long hint, boolean active) {
        return true;
    }

    public static float calcOrientationScale() {
        return 0.88674915F;
    }
}
