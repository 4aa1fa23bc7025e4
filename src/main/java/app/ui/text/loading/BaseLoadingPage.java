/*
 * Base for loading overlays: keeps the container and its activity as weak references and inflates
 * one overlay view that is reused across attachments; subclasses show it in onStatusChanged.
 */
package app.ui.text.loading;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import host.app.main.R;

import app.ad.splash.DelayedHandler;

/**
 * 加载中页面
 *
 */

public abstract class BaseLoadingPage {

	public WeakReference<ViewGroup> container = null;
	public WeakReference<Activity> activity = null;
	public View view;
	public DelayedHandler handler = new DelayedHandler();
	public Runnable hideTask;

	public void attachTo(ViewGroup view) {
		container = new WeakReference<>(view);
		// The container's context must be an Activity, or this cast throws.
		activity = new WeakReference<>((Activity) container.get().getContext());
		if (this.view == null) {
			this.view = LayoutInflater.from(container.get().getContext())
					.inflate(R.layout.qfq_view_loading, null);
		}
	}

	public abstract void onStatusChanged(int status);
}
