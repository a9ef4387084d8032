package unnamed;

import android.app.Application;

/** The app's initializer the application graph provides (AppComponentImpl.appInitializerProvider), made for the application. */
public final class AppInitializer {
    public final Application application;

    public AppInitializer(Application application) {
        this.application = application;
    }
}
