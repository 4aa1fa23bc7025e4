package app.nativead;

import androidx.lifecycle.MutableLiveData;

/**
 * Outcome of the latest WeChat account bind: true once the account is bound (or already was),
 * false when the bind was skipped or failed. Observers of loginResult see each outcome.
 */
public class NativeAdLoader {

    private static final NativeAdLoader INSTANCE = new NativeAdLoader();

    public final MutableLiveData<Boolean> loginResult = new MutableLiveData<>();

    public static NativeAdLoader getInstance() {
        return INSTANCE;
    }

    /**
     * May be called from any thread; the value reaches observers on the main thread.
     */
    public void notifyLoginResult(boolean success) {
        loginResult.postValue(success);
    }
}
