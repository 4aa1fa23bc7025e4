package host.app.plugin.dialog;

import android.app.Application;

/**
 * Ad dialogs shown over plugin activities. Set up once the SDK has started, when the app uses
 * RePlugin; with no plugins loaded there is nothing to show them over.
 */
public class AdDialogHelper {

    private static final AdDialogHelper INSTANCE = new AdDialogHelper();

    private Application application;

    public static AdDialogHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the application the dialogs are shown in; later calls keep the first one.
     */
    public void init(Application application) {
        if (this.application == null) {
            this.application = application;
        }
    }
}
