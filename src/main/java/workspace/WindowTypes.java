package workspace;

import app.ui2.WindowGroup;

/** The window groups the project module's windows go to: the project tree sits with the file manager's windows. */
public final class WindowTypes {
    public static final WindowGroup project = plugins.FileManagerGroup.INSTANCE;
}
