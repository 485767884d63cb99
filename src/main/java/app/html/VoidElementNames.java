/*
 * Names of tags with no closing partner, as one '|'-separated pattern checked by
 * ClosingTagInserter.
 */
package app.html;

public abstract class VoidElementNames {
    public static final U6.g_2 voidTagNames = new U6.g_2("!DOCTYPE|!--|area|base|br|col|embed|hr|img|input|link|meta|param|source|track|wbr");
}
