/*
 * Callback that delivers one boolean check result, named for whether installing is allowed.
 */
package app.ads2;

public interface BooleanCallback {
    void onCheckResult(boolean canInstall);
}
