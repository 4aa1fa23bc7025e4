package app.helper.callback;

/**
 * Answer of the screen-capture query: true when capture is allowed.
 */
public interface ScreenStatusCallback {

    void onResponse(boolean allowed);
}
