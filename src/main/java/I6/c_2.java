package I6;

import java.io.File;

/** R8 form of kotlin.io.FileSystemException of the inlined File.copyTo, reason first. */
public final class c_2 extends kotlin.io.FileSystemException {
    public c_2(String reason, File file, File other) {
        super(file, other, reason);
    }
}
