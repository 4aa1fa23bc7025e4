/* Stand-in for the Pangle content page SDK (com.bytedance.sdk.dp): a plain placeholder, not the real SDK. */
package com.bytedance.sdk.dp;

/** Makes content pages. */
public interface IDPWidgetFactory {
    IDPWidget createDraw(DPWidgetDrawParams params);
}
