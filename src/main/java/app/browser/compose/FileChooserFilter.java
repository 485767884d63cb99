/*
 * Adapts BrowserWindow.matchesAccept into a Function1 over FileNode2. It holds the accepted type
 * strings and a MimeTypeMap, so each node can be tested with the node alone.
 */
package app.browser.compose;

import android.webkit.MimeTypeMap;

import app.storage.FileNode2;

import com.daltalin.browser.BrowserWindow;

import kotlin.jvm.functions.Function1;

public final class FileChooserFilter extends M6.i implements Function1 {
    public final int kind;
    public final String[] acceptedTypes;
    public final MimeTypeMap mimeTypeMap;

    public FileChooserFilter(String[] acceptedTypes, MimeTypeMap mimeTypeMap, int i) {
        // Passes arity 1 and a name and signature string to M6.i. Only the two stored fields
        // affect what invoke returns.
        super(1, M6.j_2.class, "filter", "onShowFileChooser$filter([Ljava/lang/String;Landroid/webkit/MimeTypeMap;Lcom/daltalin/util/filemanager/Node;)Z", 0);
        this.kind = i;
        // Both branches store the same two fields, so kind changes neither construction nor the
        // result of invoke.
        switch (i) {
            case 1:
                this.acceptedTypes = acceptedTypes;
                this.mimeTypeMap = mimeTypeMap;
                break;
            default:
                this.acceptedTypes = acceptedTypes;
                this.mimeTypeMap = mimeTypeMap;
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                FileNode2 node = (FileNode2) obj;
                M6.k_2.f("p0", node);
                // Returns whatever matchesAccept returns for this node, boxed as an Object to fit
                // Function1.
                return BrowserWindow.matchesAccept(this.acceptedTypes, this.mimeTypeMap, node);
            default:
                FileNode2 node2 = (FileNode2) obj;
                M6.k_2.f("p0", node2);
                return BrowserWindow.matchesAccept(this.acceptedTypes, this.mimeTypeMap, node2);
        }
    }
}
