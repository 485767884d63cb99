/*
 * Reads the start times that FirstPerformanceMonitor stamps into the shared PerformanceData and
 * logs elapsed durations at Android info level. applyChanges logs the time since spanStartTime as
 * span performance. onDetach logs the time since textStartTime as text performance. Neither resets
 * the stamps, and the other callbacks only check arguments or span text.
 */
package editor;

import android.util.Log;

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

public final class SecondPerformanceMonitor extends AbstractSpan implements SpanListener2, CounterListener, SpanCloseListener, FormatterHost {
    public final PerformanceData data;
    @Override
    public int getKind() {
        return 65607;
    }

    public SecondPerformanceMonitor(PerformanceData data) {
        this.data = data;
    }

    @Override
    public void onSpanEdited(EditableSpanned target, AbstractSpan span, int countDiff, int startDiff, int endDiff, boolean isUndo) {
        Intrinsics.checkNotNullParameter(span, "span");


    }

    @Override
    public void onEditableAttached(EditableSpanned target, boolean isAttached) {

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
    }


    @Override
    public void onDetach(EditableSpannable target) {

        // If textStartTime was never stamped it is still 0, so the logged value is Clock.now()
        // minus zero.
        var timed= Clock.now() - data.textStartTime ;
        Log.i("PerformanceMonitor","[Text Performance] "+timed+" ms") ;

    }

    @Override
    public void applyChanges(EditableSpanned target, boolean endBatch) {
        // Runs on every applyChanges, so repeated calls after one stamp report growing durations
        // from the same start.
        var spanTime= Clock.now() - data.spanStartTime;
        Log.i("PerformanceMonitor","[Span Performance] "+spanTime+" ms");
    }

    @Override
    public void onSpanInserted(EditableSpanned target, AbstractSpan span, int countPosDiff, int startDiff, int endDiff, boolean isUndo) {
        Intrinsics.checkNotNullParameter(span, "span");

    }


    @Override
    public boolean equals(Object other) {
        // Equality and hash follow PerformanceData's values, as in the first monitor.
        if (this == other) return true;
        if (!(other instanceof SecondPerformanceMonitor)) return false;

        SecondPerformanceMonitor secondPerformanceMonitor = (SecondPerformanceMonitor) other;

        return Intrinsics.areEqual(data, secondPerformanceMonitor.data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }

public String toString() {
        return "SecondPerformanceMonitor(data=" + data + ")";
    }
}
