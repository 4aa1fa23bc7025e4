/*
 * Receives the request code and returned Intent of one finished activity request.
 */
package activity.result;

import android.content.Intent;

public interface ResultCallback {
    void onActivityResult(int requestCode, Intent data);
}
