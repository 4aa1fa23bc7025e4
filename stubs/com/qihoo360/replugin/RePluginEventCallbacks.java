/* Stand-in for RePlugin (com.qihoo360.replugin), the plugin host: a plain placeholder that loads no plugins, not the real library. */
package com.qihoo360.replugin;

import android.content.Context;

/** Plugin event callbacks (install, start...); with no plugins none fire. */
public class RePluginEventCallbacks {
    protected final Context mContext;

    public RePluginEventCallbacks(Context context) {
        mContext = context;
    }
}
