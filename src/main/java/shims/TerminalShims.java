package shims;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;

/** R8 outlined Compose helpers and a cached icon field of the terminal window (names/50-terminal.txt). */
public final class TerminalShims {
    /** a.a_2.a_3: the ContentPaste icon, built once by AbstractTerminalWindow. */
    public static ImageVector pasteIcon;

    private TerminalShims() {
    }

    /** pack200.a_2.D: a node's new composite key hash, remembered and set on the node. */
    public static void setCompositeKeyHash(int hash, Composer composer, int value, Function2 setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }

    /** T1.U_2.l: a when over a sealed type reached no branch: the group is ended and the error returned. */
    public static RuntimeException noWhenBranch(int key, Composer composer, boolean isNode) {
        composer.startReplaceGroup(key);
        ComposeShims.end(composer, isNode);
        return new NoWhenBranchMatchedException();
    }

    /** SizeKt.FillWholeMaxSize (a private FillElement, made public by R8). */
    public static Modifier fillWholeMaxSize() {
        return SizeKt.fillMaxSize(Modifier.Companion, 1f);
    }

    /** SizeKt.FillWholeMaxWidth (a private FillElement, made public by R8). */
    public static Modifier fillWholeMaxWidth() {
        return SizeKt.fillMaxWidth(Modifier.Companion, 1f);
    }

    public static ImageVector getPasteIcon() {
        return pasteIcon;
    }

    public static void setPasteIcon(ImageVector icon) {
        pasteIcon = icon;
    }
}
