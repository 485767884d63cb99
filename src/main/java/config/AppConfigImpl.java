package config;

import android.content.Context;

import app.config.AppConfig;

/**
 * The app's config, made by the launcher with itself as the context (openSubscription starts the paywall from it).
 */
public final class AppConfigImpl extends AppConfig {
    public AppConfigImpl(Context context) {
        super(context);
    }
}
