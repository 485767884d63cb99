package I6;

import java.io.File;

/** R8-merged kotlin.io NoSuchFile/FileAlreadyExists exception of the inlined File.copyTo, reason first. */
public final class a_2 extends kotlin.io.FileSystemException {
    public a_2(String reason, File file, File other) {
        super(file, other, reason);
    }
}
