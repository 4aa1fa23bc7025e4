/*
 * Receives the A/B test config once it has been loaded.
 */
package app.config2;

import app.component.base.ab.ABTestConfig;

public interface ConfigCallback {
    void onConfigLoaded(ABTestConfig config);
}
