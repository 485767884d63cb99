package defaults;

/** Default values of the preferences the project window reads: its view mode starts as the file manager's. */
public final class PreferenceDefaults {
    public static final String showFilesAs = app.filemanager.util.FileManagerUtils.showFilesAsDefault;
}
