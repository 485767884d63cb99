/*
 * Stamps the start times that SecondPerformanceMonitor later reads from the same PerformanceData.
 * Attaching to an editable records spanStartTime and runs a PerformanceLogger in mode 0 silently.
 * Each text change records textStartTime and queues a PerformanceLogger in mode 1 once on the text
 * state. The other listener callbacks do nothing beyond argument checks or a span text check.
 */
package editor;

import app.richtext.AbstractSpan;
import app.richtext.CounterListener;
import app.richtext.FormatterHost;
import app.richtext.SpanCloseListener;
import app.richtext.SpanListener2;
import app.text2.EditableSpannable;
import app.text2.EditableSpanned;
import app.time.Clock;
import app.ui.support.ComposeHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class FirstPerformanceMonitor extends AbstractSpan implements SpanListener2, CounterListener, SpanCloseListener, FormatterHost {
    /**
     * Shared with the SecondPerformanceMonitor registered alongside it, so the writes here are
     * what that monitor measures from.
     */
    public final PerformanceData data;
    @Override
    public int getKind() {
        return -65465;
    }

    @Override
    public void applyChanges(EditableSpanned target, boolean endBatch) {
    }

    public FirstPerformanceMonitor(PerformanceData data) {
        this.data = data;
    }

    @Override
    public void onSpanEdited(EditableSpanned target, AbstractSpan span, int countDiff, int startDiff, int endDiff, boolean isUndo) {
        Intrinsics.checkNotNullParameter(span, "span");
    }

    @Override
    public void onEditableAttached(EditableSpanned target, boolean isAttached) {
        data.spanStartTime = Clock.now();

        // Mode 0 goes with this attach path, and mode 1 with text changes below.
        target.runSilently(new PerformanceLogger(this,0));
    }

    @Override
    public void onSpanReplaced(EditableSpanned target, AbstractSpan userSpan, int oldStart, int oldEnd, int logicalStart, int start, int end, int logicalEnd, boolean silently) {
        ComposeHelpers.checkSpanText(target,userSpan);
    }

    @Override
    public void onTextModified(EditableSpannable target, int oldStart, int oldEnd, int newEnd) {
    }

    @Override
    public void onTextChanged(EditableSpannable target, int oldStart, int newEnd, int start) {
        data.textStartTime = Clock.now();
        var log = new PerformanceLogger(this,1);
        // Registered with addOnce on the text state rather than run at once, unlike the attach
        // path.
        target.state.addOnce(log);
    }

    @Override
    public void onDetach(EditableSpannable target) {


    }

    @Override
    public void onSpanInserted(EditableSpanned target, AbstractSpan span, int countPosDiff, int startDiff, int endDiff, boolean isUndo) {
        Intrinsics.checkNotNullParameter(span, "span");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FirstPerformanceMonitor)) return false;

        FirstPerformanceMonitor firstPerformanceMonitor = (FirstPerformanceMonitor) other;

        // PerformanceData compares its two timestamps by value. So two monitors holding distinct
        // data objects with equal times are equal, and the hash changes whenever the times are
        // restamped.
        return Intrinsics.areEqual(data, firstPerformanceMonitor.data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }

public String toString() {
        return "FirstPerformanceMonitor(data=" + data + ")";
    }
}
