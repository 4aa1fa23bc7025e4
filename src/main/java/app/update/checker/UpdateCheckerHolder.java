/*
 * Keeps one process-wide UpdateChecker. It starts as a DefaultUpdateChecker, but the public
 * non-final field can be reassigned, and getInstance returns whatever it holds at call time.
 */
package app.update.checker;

import app.update.checker.impl.DefaultUpdateChecker;

public class UpdateCheckerHolder {

    public static UpdateChecker instance = new DefaultUpdateChecker();

    public static UpdateChecker getInstance() {
        return instance;
    }
}
