/*
 * Strategy that always reports no notch and a notch height of 0.
 */
package app.notch.impl;

import android.view.Window;

import app.ui.window.WindowHelperBase;

public class DefaultNotchImpl extends WindowHelperBase
{
    @Override
    public boolean isFullscreen(Window window)
    {
        return false;
    }

    @Override
    public int getWindowInset(Window window)
    {
        return 0;
    }
}
