package shims;

/**
 * The argument check R8 outlined from the span listeners (ComposeHelpers.checkSpanText): the text
 * and the span a callback gets are never null.
 */
public final class ComposeHelpers {
    public static void checkSpanText(Object text, Object span) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(span, "span");
    }
}
