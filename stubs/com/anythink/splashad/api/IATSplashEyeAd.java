/* Stand-in for the TopOn/AnyThink ad SDK (com.anythink): a plain placeholder, not the real SDK. */
package com.anythink.splashad.api;

/** Splash "eye" (mini window after the splash); the stand-in never has one and passes null. */
public interface IATSplashEyeAd {
}
