package ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.pop;

/**
 * Set as the tag of a pop window's ad container: the ad is shown delay seconds after it has
 * rendered.
 */
public class QfqPopSpeModel {

    public int delay;
}
