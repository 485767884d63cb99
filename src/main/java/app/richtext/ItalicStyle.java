/*
 * Style span that sets italic font style when applied; every instance is equal to every other.
 */
package app.richtext;

import app.style.FontStyle;
import app.style.TextStyle;
import app.text.EditorContext;
import app.text2.SpannedText;
import app.util2.Intrinsics;

public final class ItalicStyle extends AbstractStyleSpan implements StyleApplier {
   @Override
   public boolean equals(Object other) {
      return other instanceof ItalicStyle;
   }
   
   /**
    * A constant hash matches equals, which treats all instances as one.
    */
   public int hashCode() {
      return -2094913968;
   }
   
   @Override
   public void apply(EditorContext activity, SpannedText text, TextStyle style) {
      Intrinsics.checkNotNullParameter("context", activity);
      Intrinsics.checkNotNullParameter("text", text);
      style.fontStyle = FontStyle.ITALIC;
   }
   
   public String toString() {
      return "Italic";
   }
}
