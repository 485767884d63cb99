/*
 * A span that installs a pair of performance monitors on each editable it is attached to.
 */
package editor;

import app.richtext.AbstractSpan;
import app.richtext.FormatterHost;
import app.richtext.SpanCloseListener;
import app.spans.SpanRegistry;
import app.text2.EditableSpanned;

public final class PerformanceTracker extends AbstractSpan implements SpanCloseListener, FormatterHost {

    /**
     * Shared instance; it holds no state of its own.
     */
    public static final PerformanceTracker instance=new PerformanceTracker();
    @Override
    public int getKind() {
        return 7;
    }


    public PerformanceTracker() {

    }

    @Override
    public void onAttach(EditableSpanned target, int logicalStart, int start, int end, boolean silently) {

        // Both monitors share one PerformanceData instance.
        var data = new PerformanceData();
        // The fields already default to 0, so these assignments only make the reset explicit. Each
        // attach makes fresh data, so separate targets never share timings.
        data.spanStartTime = 0;
        data.textStartTime = 0;

        // The first monitor writes the times and the second reads them.
        SpanRegistry.register(target, new FirstPerformanceMonitor(data));
        SpanRegistry.register(target, new SecondPerformanceMonitor(data));

    }


}
