/*
 * Abstract span that reports an integer level; RegionStartSpan and RegionEndSpan supply it.
 */
package app.spans;

import app.richtext.AbstractSpan;
import app.richtext.FormatterHost;

public abstract class LeveledSpan extends AbstractSpan implements FormatterHost {
   public abstract int getLevel();
}
