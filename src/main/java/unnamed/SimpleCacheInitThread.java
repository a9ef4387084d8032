/*
 * Runs SimpleCache initialization on its own named thread while holding the cache's monitor.
 */
package unnamed;

import android.os.ConditionVariable;

public final class SimpleCacheInitThread extends Thread {

	public final SimpleCache cache;

	public final ConditionVariable initialized;

	public SimpleCacheInitThread(SimpleCache cache, ConditionVariable initialized) {
		super("ExoPlayer:SimpleCacheInit");
		this.cache = cache;
		this.initialized = initialized;
	}

	@Override // java.lang.Runnable
	public final void run() {
		SimpleCache simpleCache = this.cache;
		synchronized (simpleCache) {
			// The condition opens before initialize, so waiters wake at once; any of them that
			// then lock this cache block until initialize returns.
			this.initialized.open();
			simpleCache.initialize();
			simpleCache.lock.getClass();
		}
	}
}
