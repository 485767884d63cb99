package pointer;

import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.platform.ViewConfiguration;

/**
 * foundation's text-selection click counter (ClicksCounter, package-private there), as the left-out
 * app.ui.common.ComposeUtils.handleSelectionPress reads and counts it: the previous press and the clicks so far.
 */
public final class ClickCounter {
    public final ViewConfiguration viewConfiguration;
    public int clickCount;
    public PointerInputChange previousDown;

    public ClickCounter(ViewConfiguration viewConfiguration) {
        this.viewConfiguration = viewConfiguration;
    }
}
