/*
 * Declares a callback that produces a summary CharSequence for a Preference.
 */
package app.settings;

import androidx.preference.Preference;

public interface SummaryProvider {
    CharSequence getSummary(Preference preference);
}
