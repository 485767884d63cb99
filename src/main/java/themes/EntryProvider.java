package themes;

import android.content.SharedPreferences;

import androidx.compose.runtime.Composer;
import androidx.preference.PreferenceManager;

import app.ui2.BaseScreen;
import app.ui2.RailItem;

import com.daltalin.core.ActivityProfile;
import com.daltalin.core.AppContextWrapper;

import java.util.ArrayList;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.PersistentList;
import java.util.Iterator;
import java.util.List;

/**
 * The app themes: dark ones (BaseScreen entries) and light ones (the others), and the one chosen
 * of each (its getTitle stored under com.daltalin.core.pref.dark_theme / light_theme, else the
 * first).
 */
public final class EntryProvider {
    public final ActivityProfile profile;
    // persistent lists: SettingsWindow reads them as such
    public final PersistentList primaryEntries;
    public final PersistentList secondaryEntries;

    public EntryProvider(ActivityProfile profile, List entries) {
        M6.k_2.f("profile", profile);
        M6.k_2.f("entries", entries);
        this.profile = profile;
        ArrayList primary = new ArrayList();
        ArrayList secondary = new ArrayList();
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            Object entry = it.next();
            (entry instanceof BaseScreen ? primary : secondary).add(entry);
        }
        this.primaryEntries = ExtensionsKt.toPersistentList(primary);
        this.secondaryEntries = ExtensionsKt.toPersistentList(secondary);
    }

    public final RailItem primaryItem(Composer composer) {
        return chosen(this.primaryEntries, "com.daltalin.core.pref.dark_theme");
    }

    public final RailItem secondaryItem(Composer composer) {
        return chosen(this.secondaryEntries, "com.daltalin.core.pref.light_theme");
    }

    /** The theme in use: the dark one or the light one, as the theme mode says. */
    public final RailItem remember(Composer composer) {
        return AppContextWrapper.isDarkTheme((V.p_2) composer) ? primaryItem(composer) : secondaryItem(composer);
    }

    private RailItem chosen(List entries, String key) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.profile.activity);
        String title = preferences.getString(key, null);
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            RailItem item = (RailItem) it.next();
            if (item.getTitle().equals(title)) {
                return item;
            }
        }
        return (RailItem) entries.get(0);
    }
}
