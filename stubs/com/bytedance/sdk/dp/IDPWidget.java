/* Stand-in for the Pangle content page SDK (com.bytedance.sdk.dp): a plain placeholder, not the real SDK. */
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

/** A content page; its fragment is what the host shows. */
public interface IDPWidget {
    Fragment getFragment();
}
