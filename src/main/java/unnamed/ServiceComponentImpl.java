package unnamed;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * The graph of one service instance: it hangs off the application's graph, which holds every
 * binding the playback service takes.
 */
public final class ServiceComponentImpl implements ServiceComponent {
    public final AppComponentImpl appComponent;
    public final Service service;

    public ServiceComponentImpl(AppComponentImpl appComponent, Service service) {
        this.appComponent = appComponent;
        this.service = service;
    }

    /**
     * What the application's graph hands a service's ServiceComponentManager.
     */
    public static final class Builder implements ServiceComponentBuilder {
        public final AppComponentImpl appComponent;
        public Service service;

        public Builder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Builder service(Service service) {
            this.service = service;
            return this;
        }

        @Override
        public ServiceComponent build() {
            return new ServiceComponentImpl(appComponent, service);
        }
    }
}
