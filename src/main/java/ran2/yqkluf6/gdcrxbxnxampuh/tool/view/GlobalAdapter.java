package ran2.yqkluf6.gdcrxbxnxampuh.tool.view;

/**
 * Provider of the views the ad SDK may float over the app's screens; the app floats none.
 */
public class GlobalAdapter {
}
