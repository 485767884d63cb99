/*
 * Bundles a text, a modification count and a list of regions into one value. Two instances are
 * equal only when all three fields match.
 */
package app.spans;

import java.util.List;

public final class MarkingStart {

  public final String text;

  public final int modCount;

  public final List regions;

  public MarkingStart (String text, int modCount, List regions) {
    super();
    this.text = text;
    this.modCount = modCount;
    this.regions = regions;
  }

  @Override
  public final boolean equals (Object other) {
    if (this == other)
      return true;

    if (!(other instanceof MarkingStart))
      return false;

    MarkingStart start = (MarkingStart) other;

    if (!M6.k_2.a(text, start.text))
      return false;

    if (modCount != start.modCount)
      return false;

    return M6.k_2.a(regions, start.regions);
  }

  @Override
  public final int hashCode() {
      // text and regions must be non-null here. List.hashCode depends on element order, so
      // reordering the regions changes the hash.
      int result = text.hashCode();
      result *= 31;
      result += modCount;
      result *= 31;
      result += regions.hashCode();

      return result;
  }

  @Override
  public final String toString() {
      String result = "MarkingStart(text=" + text + ", modCount=";
      result += modCount + ", regions=" + regions + ")";

      return result;
  }
}
