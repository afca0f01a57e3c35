package unnamed;

import android.app.Application;
import android.content.Context;

public interface AppProvider {

    /**
     * Initializes with the given application.
     *
     * @param app the global app instance
     */
    void init(Application app);

    /**
     * Obtain the application instance.
     *
     * @return the global app instance
     */
    Application getApplication();

    Context getApplicationContext();
}
