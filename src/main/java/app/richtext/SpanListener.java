/*
 * Callbacks for span nodes being added, moved, removed or changed, for one span type.
 */
package app.richtext;

public interface SpanListener {
   Class getType();
   
   void onSpanAdded(PlainNode node);
   
   void onSpanMoved(PlainNode node);
   
   void onSpanRemoved(PlainNode node);
   
   void onSpanChanged(PlainNode node);
}
