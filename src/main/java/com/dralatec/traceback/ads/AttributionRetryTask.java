/*
 * Runs the first poll that AttributionReporter.start posts to the main looper. Later retries go
 * through the reporter's own retryTask.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class AttributionRetryTask extends SafeRunnable {
	private AttributionReporter owner;

	private AttributionCallback callback;

	AttributionRetryTask(AttributionReporter owner, AttributionCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void safeRun() {
		AttributionReporter.pollAttribution(owner, callback);
	}
}
