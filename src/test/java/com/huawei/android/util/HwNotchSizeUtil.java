// Stands in for the vendor's class on a Huawei device: a notch 200 px wide and 80 px high.
package com.huawei.android.util;

public class HwNotchSizeUtil {

    public static boolean hasNotchInScreen() {
        return true;
    }

    public static int[] getNotchSize() {
        return new int[]{200, 80};
    }
}
