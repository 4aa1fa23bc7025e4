/*
 * Plain holder of a package name, int timestamp, operation and callback.
 */
package ran2.yqkluf6.gdcrxbxnxampuh.tool.model.deliver;

public class QfqRunningInfo {
    public String pkgName;
    public int timestamp;
    public String opt;
    public String callback;
}
