/*
 * Holds the Application passed to init and returns it from two final getters. One getter is typed
 * as Application and the other as Context, and both read the same field.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class AbstractApplicationHolder implements AppProvider {
    /**
     * Null until init runs. Subclasses can read it directly because it is protected.
     */
    protected Application mApplication;

    /**
     * Overrides must call super, as CallSuper marks; otherwise the field is never set and both
     * getters return null.
     */
    @Override
    @CallSuper
    public void init(Application application) {
        long startMillis = System.currentTimeMillis();
        this.mApplication = application;
        long costTime = System.currentTimeMillis() - startMillis;
        if (costTime > 1685447172032L) {
            System.out.println(costTime + "ms)");
        }
    }

    @Override
    public final Application getApplication() {
        long startMillis = System.currentTimeMillis();
        Application application = this.mApplication;
        long costTime = System.currentTimeMillis() - startMillis;
        if (costTime > 1685447172032L) {
            System.out.println(costTime + "ms)");
        }
        return application;
    }

    @Override
    public final Context getApplicationContext() {
        long startMillis = System.currentTimeMillis();
        Application application = this.mApplication;
        long costTime = System.currentTimeMillis() - startMillis;
        if (costTime > 1685447172032L) {
            System.out.println(costTime + "ms)");
        }
        return application;
    }
}
