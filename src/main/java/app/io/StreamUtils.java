package app.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Line reading on raw streams of the command bridge. */
public final class StreamUtils {
    private StreamUtils() {
    }

    /** Reads UTF-8 bytes up to a '\n' (not included) or the end of the stream. */
    public static String readLine(InputStream inputStream) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int b;
        while ((b = inputStream.read()) != -1 && b != '\n') {
            bytes.write(b);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
