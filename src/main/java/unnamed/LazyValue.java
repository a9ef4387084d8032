/*
 * Provider that builds one AppComponentImpl on the first get, from an AppModule around the
 * AudioHomeApp held in the factory, and returns that same instance on every later call.
 */
package unnamed;

import javax.inject.Provider;

import com.amazon.audiohome.AudioHomeApp;

public final class LazyValue implements Provider {
    public final MultiTypeHolder factory;
    public final Object lock = new Object();
    /**
     * volatile makes an AppComponentImpl published by one thread fully visible to others that skip the
     * lock.
     */
    public volatile AppComponentImpl instance;

    @Override
    public final Object get() {
        if (this.instance == null) {
            synchronized (this.lock) {
                // Checked again under the lock, so two threads that both saw null do not each
                // build a component.
                if (this.instance == null) {
                    MultiTypeHolder multiTypeHolder = this.factory;
                    // factory.value must be an AudioHomeApp, or this cast throws.
                    AudioHomeApp audioHomeApp = (AudioHomeApp) multiTypeHolder.value;
                    this.instance = new AppComponentImpl(new AppModule(audioHomeApp, false));
                }
            }
        }
        return this.instance;
    }

    public LazyValue(MultiTypeHolder multiTypeHolder) {
        this.factory = multiTypeHolder;
    }
}
