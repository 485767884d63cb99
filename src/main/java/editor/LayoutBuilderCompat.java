/*
 * Static wrappers that each make one call on the builder passed in and return nothing. All four
 * builder methods they reach exist only from API level 23.
 */
package editor;

import android.os.StrictMode;
import android.text.Layout;
import android.text.StaticLayout;

public abstract class LayoutBuilderCompat {

    public static void setAlignment(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }

    /**
     * Only turns on resource mismatch detection in the builder; the policy applies once the caller
     * builds and installs it.
     */
    public static void setDetectResourceMismatches(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectResourceMismatches();
    }

    public static void setHyphenationFrequency(StaticLayout.Builder builder, int value) {
        builder.setHyphenationFrequency(value);
    }

    public static void setIndents(StaticLayout.Builder builder, int[] leading_margins, int[] indents) {
        builder.setIndents(leading_margins, indents);
    }

}
