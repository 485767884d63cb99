/*
 * Value pair of a comment mode and the blanks that lead its line, compared by both fields.
 */
package app.indent;

import T1.U_2;

public final class CommentState {
    public final CommentMode mode;
    public final String indent;

    public CommentState(CommentMode commentMode, String indent) {
        // Only indent is null-checked; mode is stored as given.
        M6.k_2.f("indent", indent);
        this.mode = commentMode;
        this.indent = indent;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof CommentState)) {
            return false;
        }
        CommentState commentState = (CommentState) other;
        if(this.mode != commentState.mode) {
            return false;
        }
        if(!M6.k_2.a(this.indent, commentState.indent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is indent's hash plus 31 times the mode's hash, covering the same two fields as
        // equals.
        return this.indent.hashCode() + (this.mode.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("State(mode=");
        sb.append(this.mode);
        sb.append(", indent=");
        // Produces text of the form State(mode=COMMENT_START, indent=...).
        return U_2.q(sb, this.indent, ')');
    }
}
