/*
 * One-argument handler whose caseIndex decides how its argument becomes navigation on the view
 * model. 0 wraps the argument in a ScopeJob and posts it as a pending request on the settings
 * cache's status state. 1 builds a FileNode from a path string on disk, 2 climbs from the current
 * node to a named ancestor, and any other value converts a java.io.File. All but case 0 end in
 * openNode.
 */
package app.storage;

import app.cache.PendingRequest;
import app.cache.SettingsCache;
import base.Unit;
import com.google.android.gms.internal.measurement.H1_2;
import app.util2.Intrinsics;
import runtime.MutableState3;
import tasks.SuspendBlock;
import text.Path;
import text.StringsKt;
import text.StringsKt__StringsKt;
import util.ConstraintUtils;

import java.io.File;

public final class PathCallback implements functions.Function1 {
    public final int caseIndex;
    public final EditorState viewModel;

    public PathCallback(EditorState viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object path) {
        switch (this.caseIndex) {
            case 0:
                EditorState viewModel = this.viewModel;
                Intrinsics.checkNotNullParameter("it", (Path) path);
                viewModel.getClass();
                ScopeJob scopeJob = new ScopeJob(viewModel, (kotlin.text.Regex) path);
                H1_2 state = viewModel.state;
                state.getClass();
                SettingsCache requestState = (SettingsCache) state.f;
                requestState.getClass();
                // Storing the PendingRequest as the status state's value is the only effect; the
                // job is not run here.
                PendingRequest pendingRequest = new PendingRequest(new SuspendBlock(scopeJob));
                ((MutableState3) requestState.statusState).setValue(pendingRequest);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter("it", (String) path);
                // getAbsoluteFile resolves a relative string against the working directory, so the
                // node's path is absolute.
                File file = new File((String) path).getAbsoluteFile();
                boolean isDirectory = file.isDirectory();
                boolean z = !isDirectory;
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue("getName(...)", name);
                String path2 = file.getPath();
                Intrinsics.checkNotNullExpressionValue("getPath(...)", path2);
                // Directories get size -1. A path that does not exist is not a directory, so it
                // becomes a file node with the length and time File reports for missing entries,
                // both 0.
                long jFileSize = z ? file.length() : -1L;

                FileNode fileNode = new FileNode(jFileSize, file.lastModified(), name, path2, isDirectory);

                fileNode.file = file;

                this.viewModel.openNode(fileNode);
                return Unit.INSTANCE;
            case 2:
                EditorState viewModel2 = this.viewModel;
                Intrinsics.checkNotNullParameter("it", (String) path);
                FileNode2 currentNode = viewModel2.getCurrentNode();
                currentNode.getClass();
                // The requested path must be an ancestor of the current node
                if (StringsKt.endsWith((String) path, "/", false)) {
                    // Example: with current node "/a/b/c", "/a/" and "/a" pass; "/a/b/c" fails
                    // because "/a/b/c/" is not a prefix of the node's own path.
                    if (!StringsKt.startsWith(currentNode.getPath(), (String) path, false)) {
                        throw new IllegalArgumentException(("Path '" + ((String) path) + "' is not a parent of " + currentNode).toString());
                    }
                } else if (!StringsKt.startsWith(currentNode.getPath(), ((String) path) + "/", false)) {
                    throw new IllegalArgumentException(("Path '" + ((String) path) + "' is not a parent of " + currentNode).toString());
                }

                // The trailing slash is stripped so the comparison below can match an ancestor
                // path written without it; the root "/" is kept as is.
                if (!((String) path).equals("/") && StringsKt.endsWith((String) path, "/", false)) {
                    path = StringsKt__StringsKt.removeSuffix((String) path, "/");
                }
                // The search starts at the parent, so the current node itself is never chosen;
                // checkNotNull throws if the chain runs out before a path matches.
                FileNode2 lastFolder = currentNode.getParent();
                Intrinsics.checkNotNull(lastFolder);
                // Example: from "/a/b/c" with "/a", the loop visits "/a/b", then stops at "/a" and
                // opens it.
                while (!Intrinsics.areEqual(lastFolder.getPath(), path)) {
                    lastFolder = lastFolder.getParent();
                    Intrinsics.checkNotNull(lastFolder);
                }
                viewModel2.openNode(lastFolder);
                return Unit.INSTANCE;
            default:
                // The default branch expects a java.io.File; any other argument type fails this
                // cast.
                Intrinsics.checkNotNullParameter("it", (File) path);
                FileNode fileNode2 = ConstraintUtils.toFileNode((File) path);
                this.viewModel.openNode(fileNode2);
                return Unit.INSTANCE;
        }
    }
}
