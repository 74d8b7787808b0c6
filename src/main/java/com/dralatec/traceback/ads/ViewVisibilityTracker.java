package com.dralatec.traceback.ads;

import android.view.View;

import androidx.annotation.MainThread;

import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps track of views that appear and disappear.
 *
 * <p>This class registers a frame listener with the {@link FrameDispatcher} and,
 * on each frame, diffs the root views reported by {@link ListenerAccessor} to
 * determine which views have appeared and which views have disappeared since the
 * last time it checked.</p>
 *
 * <p>All listeners are notified on the UI thread.</p>
 */
public final class ViewVisibilityTracker {
	private static ViewVisibilityTracker instance;

	private List<View> visibleViews = new ArrayList<View>();
	private List<ViewListener> listeners = new ArrayList<ViewListener>();
	private List<View> previousViews = new ArrayList<View>();
	private FrameListener layoutListener;

	private ViewVisibilityTracker() {
		final ViewVisibilityTracker tracker = this;
		layoutListener = new FrameListener() {
			@Override
			public final void onFrame() {
				// Compute currently present, and disappeared
				final List<View> visible = ListenerAccessor.getRootViews();
				tracker.previousViews.clear();
				tracker.previousViews.addAll(tracker.visibleViews);
				for (int i = 0; i < visible.size(); i++) {
					final View view = visible.get(i);
					tracker.previousViews.remove(view);
					if (!tracker.visibleViews.contains(view)) {
						tracker.visibleViews.add(view);
						tracker.notifyAppeared(view);
					}
				}
				for (int i = 0; i < tracker.previousViews.size(); i++) {
					final View view = tracker.previousViews.get(i);
					tracker.visibleViews.remove(view);
					tracker.notifyDisappeared(view);
				}
				tracker.previousViews.clear();
			}
		};
	}

	/**
	 * Returns the shared instance.
	 * @return The shared instance.
	 */
	public static synchronized ViewVisibilityTracker getInstance() {
		if (instance == null) {
			instance = new ViewVisibilityTracker();
		}
		return instance;
	}

	/**
	 * Adds a view listener.
	 *
	 * @param listener Listener to add.
	 */
	public final void addListener(final ViewListener listener) {
		synchronized (this) {
			listeners.add(listener);
		}
		FrameDispatcher.getInstance().addListener(layoutListener);
		final ViewVisibilityTracker tracker = this;
		// Notify it of all the views already present
		TaskDispatcher.runOnMainThread(new SafeRunnable() {
			@Override
			public final void safeRun() {
				for (View view : tracker.visibleViews) {
					listener.onViewAppeared(view);
				}
			}
		});
	}

	/**
	 * Removes a view listener.
	 *
	 * @param listener Listener to remove.
	 */
	public final void removeListener(final ViewListener listener) {
		synchronized (this) {
			listeners.remove(listener);
			if (listeners.size() == 0) {
				FrameDispatcher.getInstance().removeListener(layoutListener);
			}
		}
	}

	/**
	 * Notifies listeners that a view has appeared.
	 *
	 * @param view The view that has appeared.
	 */
	@MainThread
	private void notifyAppeared(final View view) {
		synchronized (this) {
			for (final ViewListener listener : new ArrayList<ViewListener>(listeners)) {
				listener.onViewAppeared(view);
			}
		}
	}

	/**
	 * Notifies listeners that a view has disappeared.
	 *
	 * @param view The view that has disappeared.
	 */
	@MainThread
	private void notifyDisappeared(final View view) {
		synchronized (this) {
			for (final ViewListener listener : new ArrayList<ViewListener>(listeners)) {
				listener.onViewDisappeared(view);
			}
		}
	}
}
