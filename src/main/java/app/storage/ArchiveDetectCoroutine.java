/*
 * Turns a file node into a browsable node: it first tries to read the file as an archive and
 * returns an ArchiveTreeNode of its entries, otherwise it checks that the file can be opened and
 * returns a ReadableFileNode, and it returns null when neither works. invoke builds a fresh
 * coroutine for the given completion through create and runs invokeSuspend straight away with
 * Unit, so the work happens synchronously inside invoke.
 */
package app.storage;

import java.io.InputStream;

import org.apache.commons.compress.archivers.ArchiveEntry;
import org.apache.commons.compress.archivers.ArchiveInputStream;

import app.compose.helpers.ComposeUiHelpers;

import archivenode.ArchiveTreeNode;

import java.util.List;

import continuations.Completion;

import core.Unit;

import coroutine.context.ContextProvider;

import coroutines.CoroutineImplBase;

import filenode.ReadableFileNode;

import functions.ComposableFunction2;

import kotlin.collections.CollectionsKt;

import results.Outcome;

import support.EditorSettingsKt;

public final class ArchiveDetectCoroutine extends CoroutineImplBase implements ComposableFunction2 {
    public final FileNode2 source;

    public ArchiveDetectCoroutine(FileNode2 source, Completion completion) {
        super(2, completion);
        this.source = source;
    }

    @Override
    public final Completion create(Completion completion, Object value) {
        return new ArchiveDetectCoroutine(this.source, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ContextProvider provider = (ContextProvider) scope;
        // Works on a new instance from create rather than on this one, so each call gets its own
        // completion; the scope is only cast and not passed on.
        return ((ArchiveDetectCoroutine) create((Completion) completion, provider)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Outcome.throwOnFailure(result);
        FileNode2 fileNode = this.source;
        ArchiveInputStream archiveStream = EditorSettingsKt.openArchiveStream(fileNode);
        List entries = null;
        // A null stream means the file is not read as an archive; entries then stays null and the
        // plain-file probe below runs.
        if (archiveStream != null) {
            List builder = CollectionsKt.createListBuilder();
            // Collect every entry; read errors are only logged and the entries read so far are kept.
            try {
                try {
                    ArchiveEntry nextEntry = archiveStream.getNextEntry();
                    while (nextEntry != null) {
                        builder.add(nextEntry);
                        nextEntry = archiveStream.getNextEntry();
                    }
                } catch (Throwable readError) {
                    ComposeUiHelpers.closeWithSuppressed(archiveStream, readError);
                    throw readError;
                }
                ComposeUiHelpers.closeWithSuppressed(archiveStream, null);
            } catch (Throwable error) {
                error.printStackTrace();
            }
            entries = CollectionsKt.build(builder);
        }
        ArchiveTreeNode archiveNode = entries != null ? new ArchiveTreeNode(fileNode, entries) : null;
        if (archiveNode != null) {
            return archiveNode;
        }
        // Not an archive: fall back to a plain node if the file can be opened.
        ReadableFileNode readableNode = null;
        boolean opened = false;
        // Opening and closing the stream only probes readability; any exception, including one
        // thrown by close, leaves opened false so the method returns null.
        try {
            InputStream input = fileNode.openStream();
            if (input != null) {
                input.close();
                opened = true;
            }
        } catch (Exception ignored) {
        }
        if (opened) {
            readableNode = new ReadableFileNode(fileNode);
        }
        if (readableNode != null) {
            return readableNode;
        }
        return null;
    }
}
