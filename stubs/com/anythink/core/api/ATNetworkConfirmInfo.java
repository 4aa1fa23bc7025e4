/* Stand-in for the TopOn/AnyThink ad SDK (com.anythink): a plain placeholder, not the real SDK. */
package com.anythink.core.api;

/** Download-confirmation details; the stand-in never asks for a confirmation. */
public class ATNetworkConfirmInfo {
}
