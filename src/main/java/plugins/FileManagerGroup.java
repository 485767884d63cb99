package plugins;

import app.ui2.LeftPageSource;
import app.ui2.RailIcon;
import app.ui2.WindowGroup;
import app.ui2.WindowKey;
import com.qamar.ide.web.R;
import symbols.FolderIcons;

/** The window group of the file windows on the rail (PluginHost opens the first FileWindow when it is shown). */
public final class FileManagerGroup extends WindowGroup {
    public static final FileManagerGroup INSTANCE = new FileManagerGroup(LeftPageSource.INSTANCE);
    private static final RailIcon icon = new RailIcon(FolderIcons.getFolderIcon(), FolderIcons.getOutlinedFolderIcon());

    public FileManagerGroup(final WindowKey key) {
        super(key);
    }

    @Override
    public RailIcon getIcon() {
        return icon;
    }

    @Override
    public int getId() {
        return R.string.file_manager;
    }

    @Override
    public String getName() {
        return "com.daltalin.filemanager.FileManagerGroup";
    }

    @Override
    public int getOrder() {
        return 2;
    }
}
