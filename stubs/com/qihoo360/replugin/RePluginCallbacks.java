/* Stand-in for RePlugin (com.qihoo360.replugin), the plugin host: a plain placeholder that loads no plugins, not the real library. */
package com.qihoo360.replugin;

import android.content.Context;

/** Host callbacks; the app's callbacks class extends this. */
public class RePluginCallbacks {
    protected final Context mContext;

    public RePluginCallbacks(Context context) {
        mContext = context;
    }
}
