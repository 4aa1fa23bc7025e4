/*
 * A splash screen whose init, prepare and SDK-result hooks are empty; only privacy consent acts,
 * calling initSplash(true) before prepareSplash.
 */
package appshell.client.main.splash;

import ran8.fr4.chxyvqqwgp.splash.base_abstract.QfqBaseSplashActivity;

public class QfqSplashActivity extends QfqBaseSplashActivity { @Override public void onInitSplash() { } public static void prepareSplash() { } @Override public void onSdkInitResult(boolean success) { } @Override public void onConsentToPrivacyAgreement() { initSplash(true); prepareSplash(); } }
