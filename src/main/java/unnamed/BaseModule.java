/*
 * Base for modules that keep an Android Context and a SamplerConfig for subclasses; start does
 * nothing unless overridden.
 */
package unnamed;

import android.content.Context;

public abstract class BaseModule {
    protected Context context;

    protected SamplerConfig config;

    public void start() {
    }

    public BaseModule(Context context, SamplerConfig config) {
        this.context = context;
        this.config = config;
    }
}
