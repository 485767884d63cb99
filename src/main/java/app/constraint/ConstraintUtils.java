package app.constraint;

import app.textmate.TextMateGrammar;
import java.io.InputStream;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * A reader of TextMate grammar files (GrammarLoader picks one by the file's extension).
 */
public abstract class ConstraintUtils {
    public abstract TextMateGrammar loadGrammar(InputStream input) throws Exception;

    /** The line range [start, end) that PositionTracker marks dirty (kotlin.ranges `until`). */
    public static IntRange markDirty(int start, int end) {
        return RangesKt.until(start, end);
    }
}
