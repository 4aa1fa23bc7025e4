package vip.qqf.common.loader;

/**
 * Host app settings the base library reads.
 */
public interface QfqDataLoader {

    String getConfig();

    boolean isInstallExpired();

    boolean isManualAdOpen();
}
