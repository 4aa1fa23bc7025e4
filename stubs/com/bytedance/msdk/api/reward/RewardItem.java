/* Stand-in for the GroMore mediation (com.bytedance.msdk) ad SDK: a plain placeholder, not the real SDK. */
package com.bytedance.msdk.api.reward;

/** The reward handed to onRewardVerify; callers read no members of it. */
public interface RewardItem {
}
