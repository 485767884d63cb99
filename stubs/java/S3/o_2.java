package S3;

import S5.b_2;
import org.json.JSONObject;

/**
 * Stand-in for the crash reporter's settings pieces that R8 merged into one class (read by app.cache.SettingsCache):
 * the cached-settings reader G and the settings parser F. No crash-reporting service runs here, so nothing is cached.
 */
public final class o_2 {
    // The cached settings JSON: none.
    public JSONObject G() {
        return null;
    }

    // The settings a JSON holds: when they expire (milliseconds).
    public b_2 F(JSONObject json) {
        return new b_2(json.optLong("expires_at"));
    }
}
