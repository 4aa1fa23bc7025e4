/*
 * Releases the FeedAdLoader held in feedCallback once the lifecycle owner reaches ON_DESTROY,
 * detaching itself first so the release runs at most once.
 */
package app.main.feature.ad;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ads.sdk.core.FeedAdLoader;

public class FeedAdReleaseObserver
        implements LifecycleEventObserver {
  /**
   * Must be set before the owner is destroyed, because onStateChanged calls release on it without
   * a null check.
   */
  public FeedAdLoader feedCallback;

  @Override
  public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
    if (event == Lifecycle.Event.ON_DESTROY) {
      source.getLifecycle().removeObserver(this);
      feedCallback.release();
    }
  }
}
