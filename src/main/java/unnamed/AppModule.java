package unnamed;

import android.app.Application;

/**
 * The application module of the graph: the application every binding that needs a context is
 * built from.
 */
public final class AppModule {
    public final Application application;
    public final boolean preview;

    public AppModule(Application application, boolean preview) {
        this.application = application;
        this.preview = preview;
    }
}
