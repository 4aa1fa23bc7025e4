/*
 * Abstract base storing the AppContext passed to its constructor.
 */
package com.tt.miniapp;

import appcore.runtime.context.AppContext;

public abstract class ServiceBase {
    public AppContext mApp;

    public ServiceBase(AppContext app) {
        this.mApp = app;
    }
}
