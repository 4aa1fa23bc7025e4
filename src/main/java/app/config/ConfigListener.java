/*
 * Single-method callback that is told through onChanged whether an operation succeeded.
 */
package app.config;

public interface ConfigListener {
    void onChanged(boolean success);
}
