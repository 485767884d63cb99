/*
 * Presents source with one stretch replaced by a slice of replacement, without joining them up
 * front. Indexes before sourceHeadEnd read source; the next ones read replacement from
 * replacementStart on; the rest read source from sourceTailStart on. charAt maps each index to its
 * part, while subSequence and toString build new strings.
 */
package app.text2;

import app.util2.Intrinsics;

public final class SplicedText implements CharSequence {
    public final CharSequence source;
    public final int sourceTailStart;
    public final int sourceHeadEnd;
    public final int replacementEnd;
    public final int replacementStart;
    public final int replacedEndVirtual;
    public final CharSequence replacement;
    public final int length;

    public SplicedText(CharSequence charSequence, int i, int i2, int i3, int i4, int i5, CharSequence text2) {
        this.source = charSequence;
        this.sourceTailStart = i;
        this.sourceHeadEnd = i2;
        this.replacementEnd = i3;
        this.replacementStart = i4;
        this.replacedEndVirtual = i5;
        this.replacement = text2;
        // Example: source abcdef with head end 2, tail start 4 and replacement slice 0..3 of XYZ
        // gives length 3 + 6 - 2 = 7, that is abXYZef.
        this.length = i3 - i4 + (charSequence.length() - (i - i2));
    }

    public char charAt(int index) {
        int headEnd = this.sourceHeadEnd;
        // Indexes from replacedEndVirtual on are shifted back into the source tail: with head end
        // 2, replaced end 5 and tail start 4, index 5 reads source index 4.
        return index < headEnd ? this.source.charAt(index) : (headEnd > index || index >= this.replacedEndVirtual) ? this.source.charAt((index - (this.replacedEndVirtual - headEnd)) + this.sourceTailStart - headEnd) : this.replacement.charAt((index - headEnd) + this.replacementStart);
    }

    public int length() {
        return this.length;
    }

    public CharSequence subSequence(int startIndex, int endIndex) {
        StringBuilder sb = new StringBuilder();
        // Built one character at a time through charAt, so the range may span all three parts.
        for (int i = startIndex; i < endIndex; i++) {
            sb.append(charAt(i));
        }
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue("toString(...)", string);
        return string;
    }

    public String toString() {
        StringBuilder append = new StringBuilder().append(this.source.subSequence(0, this.sourceHeadEnd)).append(this.replacement.subSequence(this.replacementStart, this.replacementEnd));
        int sourceLength = this.source.length();
        String string = append.append(this.source.subSequence(this.sourceTailStart, sourceLength)).toString();
        Intrinsics.checkNotNullExpressionValue("toString(...)", string);
        return string;
    }
}
