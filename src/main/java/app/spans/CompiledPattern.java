/*
 * Adds a precedence and a per-text matcher to ParseNode; EndSpan and CollationRule implement both.
 */
package app.spans;

import regex.Matcher2;
import regex.Precedence;

public abstract class CompiledPattern extends ParseNode {
   public abstract Precedence getPrecedence();

   public abstract Matcher2 matcher2(String text);
}
