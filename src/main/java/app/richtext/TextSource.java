/*
 * FormatterHost that can supply its current text as a CharSequence.
 */
package app.richtext;

public interface TextSource extends FormatterHost {
   CharSequence getText();
}
