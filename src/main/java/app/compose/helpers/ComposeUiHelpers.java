package app.compose.helpers;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import app.css.completion.CssProperty;
import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers: the CSS index database that CSSService copies out of R.raw.css_index, and two small
 * Kotlin runtime helpers (close a resource keeping the first failure, compare nullable values).
 */
public final class ComposeUiHelpers {
    private ComposeUiHelpers() {
    }

    // The copied index, opened read-only; it throws when CSSService has not copied it yet.
    public static SQLiteDatabase openIndexDatabase(Context context) {
        File file = new File(context.getFilesDir(), "index/css/index.db");
        return SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    // Every property of the index by name, as completion items.
    public static List<CssProperty> loadPropertyEntries(Context context) {
        ArrayList<CssProperty> properties = new ArrayList<>();
        Cursor cursor = openIndexDatabase(context).query("properties", null, null, null, null, null, "name ASC");
        try {
            int colName = cursor.getColumnIndex("name");
            int colDesc = cursor.getColumnIndex("desc");
            while (cursor.moveToNext()) {
                properties.add(new CssProperty(cursor.getString(colName), cursor.getString(colDesc)));
            }
        } catch (Throwable t) {
            closeWithSuppressed(cursor, t);
            throw t;
        }
        closeWithSuppressed(cursor, null);
        return properties;
    }

    // kotlin.io.closeFinally: closes, adding a close failure to the failure already thrown
    public static void closeWithSuppressed(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    // kotlin.comparisons.compareValues: null first, then natural order
    public static int compareNullable(Comparable first, Comparable second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(first, second);
    }
}
