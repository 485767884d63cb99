/*
 * Value holder for a name and a path, each handed to M6.k_2.f before being stored; equality,
 * hashing and the text form all use both fields.
 */
package app.ui3;

import app.compose.ComposeErrors;

public final class PathNode {
    public final String name;
    public final String path;

    public PathNode(String name, String path) {
        M6.k_2.f("name", name);
        M6.k_2.f("path", path);
        this.name = name;
        this.path = path;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PathNode)) {
            return false;
        }
        if (!M6.k_2.a(this.name, ((PathNode) object).name)) {
            return false;
        }
        return M6.k_2.a(this.path, ((PathNode) object).path);
    }

    public final int hashCode() {
        // The hash is name's hash times 31 plus path's hash, which agrees with equals checking
        // both fields through M6.k_2.a.
        return this.path.hashCode() + (this.name.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder baseStringBuilder = new StringBuilder("PathNode(name=").append(this.name).append(", path=");
        return ComposeErrors.appendAndClose(baseStringBuilder, this.path, ')');
    }
}
