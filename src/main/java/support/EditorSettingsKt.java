package support;

import java.io.BufferedInputStream;
import java.io.InputStream;

import org.apache.commons.compress.archivers.ArchiveInputStream;
import org.apache.commons.compress.archivers.ArchiveStreamFactory;
import org.apache.commons.compress.compressors.CompressorStreamFactory;

import app.storage.FileNode2;

/**
 * The archive reader of app.storage.ArchiveDetectCoroutine and archivenode.ArchiveTreeNode (written from their calls).
 */
public final class EditorSettingsKt {
    private EditorSettingsKt() {
    }

    // The node's content as an archive (a compressed one unpacked first), or null when it is none the library streams.
    public static ArchiveInputStream openArchiveStream(FileNode2 node) {
        InputStream input = null;
        try {
            input = new BufferedInputStream(node.openStream());
            try {
                input = new BufferedInputStream(new CompressorStreamFactory().createCompressorInputStream(input));
            } catch (Exception notCompressed) {
            }
            return new ArchiveStreamFactory().createArchiveInputStream(input);
        } catch (Exception notArchive) {
            if (input != null) {
                try {
                    input.close();
                } catch (Exception ignored) {
                }
            }
            return null;
        }
    }
}
