package app.main.client.tool.outer.resulthelper;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import activity.result.ActivityResultHelper;
import activity.result.ResultCallback;

/**
 * Headless fragment that ActivityResultHelper adds to a FragmentManager: it launches the intent
 * for a result and hands the answer to the callback kept under the request code.
 */
public class TransferFragment extends Fragment {

    public void startActivityForResult(int requestCode, Intent intent, Bundle options, ResultCallback callback) {
        if (callback != null) {
            ActivityResultHelper.callbacks.put(requestCode, callback);
        }
        startActivityForResult(intent, requestCode, options);
    }

    /**
     * Each callback is used once; the result code and the data go to it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ResultCallback callback = ActivityResultHelper.callbacks.get(requestCode);
        if (callback != null) {
            ActivityResultHelper.callbacks.remove(requestCode);
            callback.onActivityResult(resultCode, data);
        }
    }
}
