package host.app.plugin.callback;

import android.content.Context;

import com.qihoo360.replugin.RePluginCallbacks;

/**
 * The host's callbacks for RePlugin.
 */
public class CountStore extends RePluginCallbacks {

    public CountStore(Context context) {
        super(context);
    }
}
