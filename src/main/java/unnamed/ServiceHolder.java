package unnamed;

import kotlin.jvm.functions.Function1;

public final class ServiceHolder implements Disposable {
    public ResourceHandle handle;
    public final Function1 factory;

    /**
     * factory is called on every activation to create the handle.
     */
    public ServiceHolder(Function1 action) {
        this.factory = action;
    }

    @Override
    public final void onActivate() {
        this.handle = (ResourceHandle) this.factory.invoke(Functions.DEFAULT_ARGUMENT);
    }

    @Override
    public final void onIdle() {
    }

    @Override
    public final void onRelease() {
        ResourceHandle handle = this.handle;
        if (handle != null) {
            handle.release();
        }
        this.handle = null;
    }
}
