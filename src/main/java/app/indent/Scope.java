/*
 * Names a scope and lists its parents; this is the value that Selector.matches tests. The
 * constructor rejects a null name or parents and any name that begins or ends with a dot, so "a.b"
 * is accepted while ".a" and "a." throw IllegalArgumentException. Equality and hashing cover both
 * fields, but toString prints only the name.
 */
package app.indent;

import format.ComposeErrors;
import app.util2.Intrinsics;
import text.Strings;

import java.util.List;

public final class Scope {
    public final String name;
    public final List parents;

    public Scope(String name, List parents) {
        Intrinsics.checkNotNullParameter("name", name);
        Intrinsics.checkNotNullParameter("parents", parents);
        this.name = name;
        this.parents = parents;
        if (Strings.startsWith(name, '.') || Strings.endsWith(name, '.')) {
            String string = ComposeErrors.concatThree("The scope '", name, "' can't start or end with a dot");
            throw new IllegalArgumentException(string.toString());
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Scope)) {
            return false;
        }
        Scope scope = (Scope) o;
        if (!Intrinsics.areEqual(this.name, scope.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.parents, scope.parents);
    }

    @Override
    public final int hashCode() {
        return (this.name.hashCode() * 31) + this.parents.hashCode();
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
