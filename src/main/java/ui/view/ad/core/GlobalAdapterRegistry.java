package ui.view.ad.core;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.view.GlobalAdapter;

/**
 * Holds the provider of floating views the ad SDK uses, set once its config has arrived.
 */
public class GlobalAdapterRegistry {

    private static GlobalAdapter adapter;

    public static void setAdapter(GlobalAdapter globalAdapter) {
        adapter = globalAdapter;
    }
}
