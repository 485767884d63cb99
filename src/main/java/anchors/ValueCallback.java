package anchors;

import app.storage.FileConfiguration;
import app.storage.FileNode2;
import app.ui2.RailGroupState;
import app.ui2.Window2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callbacks of the left-out app.ui.common.ComposeUtils (written from its calls). Kind 6: the editor
 * pane's tab selects the window given (WindowGroupScaffold's changeCurrentWindow). Kind 10: the file browser's filter
 * over its configuration, whether a node is listed (hidden files only when shown, and the configuration's filter).
 */
public final class ValueCallback implements Function1 {
    public final int kind;
    public final Object target;

    public ValueCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.kind == 10) {
            FileConfiguration config = (FileConfiguration) this.target;
            FileNode2 node = (FileNode2) value;
            return (config.showHiddenFiles || !node.getName().startsWith(".")) && Boolean.TRUE.equals(config.filter.invoke(node));
        }
        ((RailGroupState) this.target).setSelected((Window2) value);
        return Unit.INSTANCE;
    }
}
