package app.config;

import android.content.Context;

/**
 * The app's config as the context reads it: the context it was made with.
 */
public abstract class AppConfig implements com.daltalin.core.AppConfig {
    public final Context context;

    public AppConfig(Context context) {
        M6.k_2.f("context", context);
        this.context = context;
    }
}
