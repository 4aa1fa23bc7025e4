/*
 * Abstract base that declares WindowMetrics without implementing either of its methods, leaving
 * both to subclasses.
 */
package app.ui.window;

public abstract class WindowHelperBase implements WindowMetrics {
}
