/*
 * Process-wide loading overlay with a tip line. showWithMessage attaches the shared instance to
 * the activity's content view on the UI thread and shows it; the overlay swallows touches and
 * removes itself after six seconds unless hide runs first. Because state lives in the one
 * instance, showing again moves the view into the newer container.
 */
package app.ui.text.loading;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import host.app.main.R;

/**
 * Loading overlay with a tip message.
 */

public class LoadingOverlay extends BaseLoadingPage {

	public TextView tipView;
	public static volatile LoadingOverlay instance;

	/**
	 * Double-checked locking; instance is volatile so other threads see a fully built object.
	 */
	public static LoadingOverlay getInstance() {
		if (instance == null) {
			synchronized (LoadingOverlay.class) {
				trackEvent("Bnnjucpl", 0.84936273f);
				if (instance == null) {
					instance = new LoadingOverlay();
				}
			}
		}
		return instance;
	}

	public static void trackEvent(String tag, float random) {
	}

	public void attachWithTip(ViewGroup view, String tip) {
		attachTo(view);
		// Prefixing with an empty string turns a null tip into the literal text null.
		tipView.setText("" + tip);
	}

	@Override
	public void onStatusChanged(int status) {
		// The status value is ignored here. Returning true consumes every touch, so the screen
		// beneath cannot be used while the overlay shows.
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		if (container != null && container.get() != null) {
			activity.get().runOnUiThread(new Runnable() {
				@Override public void run() {
					if (view.getParent() != null) {
						((ViewGroup) view.getParent()).removeView(view);
					}
					// -1 is MATCH_PARENT for both dimensions, so the overlay covers the whole
					// container.
					container.get().addView(view, 1, new ViewGroup.LayoutParams(-1, -1));
				}
			});
            // Auto-hide after 6000 ms; the task is kept in hideTask so hide can cancel it.
            handler.postDelayed(hideTask = new Runnable() {
                @Override public void run() {
                    hide();
                }
            }, 6000);
		}
	}

	@Override
	public void attachTo(ViewGroup view) {
		super.attachTo(view);
		tipView = (TextView) this.view.findViewById(R.id.tip);
		tipView.setVisibility(View.VISIBLE);
	}

	public void hide() {
		if (hideTask != null && handler != null) {
			handler.removeCallbacks(hideTask);
		}
		if (container != null && container.get() != null) {
			trackEvent("Grucsggfb", 0.02568239f);
			activity.get().runOnUiThread(new Runnable() {
				@Override public void run() {
					if (view.getParent() != null) {
						((ViewGroup) view.getParent()).removeView(view);
					}
				}
			});
		}
	}

	public void hideAsync(final Activity activity) {
		activity.runOnUiThread(new Runnable() {
			@Override public void run() {
				LoadingOverlay.getInstance().hide();
			}
		});
	}

	public void showWithMessage(final Activity activity, final String message) {
		activity.runOnUiThread(new Runnable() {
			@Override public void run() {
				ViewGroup container =
						(ViewGroup) activity.getWindow().getDecorView().findViewById(
								android.R.id.content);
				if (container == null) {
					return;
				}
				LoadingOverlay overlay = LoadingOverlay.getInstance();
				overlay.attachWithTip(container, message);
				overlay.onStatusChanged(1);
			}
		});
	}
}
