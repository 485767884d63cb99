package app.richtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.text2.EditableSpannable;
import java.util.List;
import org.junit.Test;

/** The cached span lookups the cursor, indent and grammar code read: dropped when spans of the type come and go. */
public class SpanCacherTest {
    @Test
    public void cacheFollowsTheSpansOfItsTypeOnly() {
        EditableSpannable text = new EditableSpannable("one two three");
        MarkSpan first = new MarkSpan();
        text.setSpan(first, 0, 3, 3);
        SpanCacher cacher = new SpanCacher(text, MarkSpan.class);
        assertEquals(List.of(first), cacher.getCachedSpans());
        List<AbstractSpan> cached = cacher.getCachedSpans();

        text.setSpan(new SharedData(), 0, 0, 0);         // another type: the cache stays
        assertSame(cached, cacher.getCachedSpans());
        text.insert(0, ">");                              // a move keeps the records, so the cache stays
        assertSame(cached, cacher.getCachedSpans());

        MarkSpan second = new MarkSpan();
        text.setSpan(second, 5, 8, 3);
        assertEquals(2, cacher.getCachedSpans().size());
        assertEquals(MarkSpan.class, cacher.getCachedArray().getClass().getComponentType());
        text.removeSpan(first);
        assertEquals(List.of(second), cacher.getCachedSpans());
    }
}
