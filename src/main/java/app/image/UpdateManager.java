/*
 * Exposes a static, reassignable update checker that starts as a DefaultUpdateChecker.
 */
package app.image;

import app.update.impl.DefaultUpdateChecker;

public class UpdateManager {
    public static UpdateChecker checker = new DefaultUpdateChecker();

    public static UpdateChecker getChecker() {
        return checker;
    }
}
