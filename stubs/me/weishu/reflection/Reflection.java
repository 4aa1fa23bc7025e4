/* Stand-in for FreeReflection (me.weishu.reflection): a plain placeholder, not the real library. */
package me.weishu.reflection;

import android.content.Context;

/** Lifts the hidden-API limits. Nothing limits reflection here, so there is nothing to lift: 0 is success. */
public final class Reflection {
    private Reflection() {
    }

    public static int unseal(Context context) {
        return 0;
    }
}
