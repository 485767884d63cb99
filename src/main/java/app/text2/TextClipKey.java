/*
 * Wraps a SpannedText so it can serve as a value with equals and hashCode; hashing goes straight
 * to the wrapped text.
 */
package app.text2;

public final class TextClipKey
{
    public final SpannedText clip;

    public TextClipKey(SpannedText text) {
        super();
        // The text is stored as given; a null text makes hashCode throw.
        this.clip = text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof TextClipKey)) return false;

        TextClipKey otherTextClipKey;
        otherTextClipKey = (TextClipKey) other;

        return M6.k_2.a(clip, otherTextClipKey.clip);
    }

    @Override
    public int hashCode() { return clip.hashCode(); }

    @Override
    public String toString() { return "TextClip(text=" + clip + ")"; }
}
