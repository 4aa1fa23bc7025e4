/*
 * Loading page backed by a progress widget: onStatusChanged shows the page at once and, 250 ms
 * later, switches the widget to success for status 2 or failure for status 3; other values leave
 * the widget unchanged. progress is looked up in attachTo, so attachTo must run first.
 */
package app.ui.text.loading;

import android.view.ViewGroup;

import host.app.main.R;
import com.host.app.tool.view.loading.QfqStyleProgress;

/**
 * 加载中页面
 */
public class StatusLoadingPage extends BaseLoadingPage {

	public QfqStyleProgress progress;

	@Override public void onStatusChanged(int status) {
		handler.postDelayed(hideTask = new Runnable() {
			@Override public void run() {
				// Runs on the handler after the delay; the widget itself is then updated on the UI
				// thread through the activity.
				switch (status) {
					case 2:
						activity.get().runOnUiThread(new Runnable() {
							@Override public void run() {
								// Skips the update when the widget is already in the success
								// state, so a repeated status 2 does not call showSuccess again.
								if (getProgress(StatusLoadingPage.this).getStatus() !=
										QfqStyleProgress.Status.LoadSuccess) {
									getProgress(StatusLoadingPage.this).setStatus(
											QfqStyleProgress.Status.LoadSuccess);
									getProgress(StatusLoadingPage.this).showSuccess();
								}
							}
						});
						break;
					case 3:
						activity.get().runOnUiThread(new Runnable() {
							@Override public void run() {
								if (getProgress(StatusLoadingPage.this).getStatus() !=
										QfqStyleProgress.Status.LoadFail) {
									getProgress(StatusLoadingPage.this).setStatus(
											QfqStyleProgress.Status.LoadFail);
									getProgress(StatusLoadingPage.this).showFail();
								}
							}
						});
						break;
					default:
						break;
				}
			}
		}, 250);

		if (container != null && container.get() != null) {
			activity.get().runOnUiThread(new Runnable() {
				@Override public void run() {
					// Detach from any earlier parent first, because addView throws if the view
					// already has one. Index 1 also needs at least one existing child.
					if (view.getParent() != null) {
						((ViewGroup) view.getParent()).removeView(view);
					}
					container.get().addView(view, 1, new ViewGroup.LayoutParams(-1, -1));
				}
			});
		}
	}

	/**
	 * Static accessor the anonymous runnables use to reach progress.
	 */
	public static QfqStyleProgress getProgress(StatusLoadingPage statusLoadingPage) {
		return statusLoadingPage.progress;
	}

	@Override
	public void attachTo(ViewGroup view) {
		super.attachTo(view);
		progress = (QfqStyleProgress) this.view.findViewById(R.id.progress);
	}
}
