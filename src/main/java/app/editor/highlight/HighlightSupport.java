package app.editor.highlight;

import android.app.Activity;

import java.io.File;

/**
 * The project of the activity: the project file named by its intent (extra "project"), or null
 * for none.
 */
public final class HighlightSupport {
    public final Activity activity;

    public HighlightSupport(Activity activity) {
        M6.k_2.f("activity", activity);
        this.activity = activity;
    }

    public final File getProjectFile() {
        String path = this.activity.getIntent() != null ? this.activity.getIntent().getStringExtra("project") : null;
        return path != null ? new File(path) : null;
    }

    /** As a provider: the project file. */
    public final Object get() {
        return getProjectFile();
    }
}
