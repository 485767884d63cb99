/*
 * Describes one HTML element as a completion entry. It fuzzy-matches typed prefixes, renders its
 * name and description as a list item with deprecated names drawn in a separate style, and inserts
 * its bare name when chosen. Its attribute holder is made in the constructor and is left out of
 * equality, hashing and toString.
 */
package app.html;

import app.filemanager.util.FileManagerUtils;
import app.indent.TextUtils2;
import app.spans.DeferredAction;
import app.text2.EditableSpannable;
import markdown.CompletionFilter;
import Q0.B_2;

public final class HtmlElement implements CompletionFilter {
    /**
     * Holder whose getValue yields this element's attribute list when HtmlCompletionRule asks for
     * it; it is made from a DeferredAction bound to this element.
     */
    public final x6.l_2 children;
    public final String description;
    public final boolean deprecated;
    public final String name;

    public HtmlElement(String str, String str2) {
        this(str, str2, false);
    }

    @Override // markdown.CompletionFilter
    public final void applyTo(EditableSpannable textObj, int i) {
        M6.k_2.f("text", textObj);
        // Only the name is inserted, with no brackets, because tagRule fires after '<' has already
        // been typed; the cursor stays where insert leaves it.
        textObj.insert(i, this.name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HtmlElement)) {
            return false;
        }
        HtmlElement htmlElement = (HtmlElement) obj;
        String str = htmlElement.name;
        if (!M6.k_2.a(this.name, str)) {
            return false;
        }
        String str2 = this.description;
        String str3 = htmlElement.description;
        // children is not compared, so two elements with the same name, description and flag are
        // equal.
        return M6.k_2.a(str2, str3) && this.deprecated == htmlElement.deprecated;
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.name.hashCode() * 31;
        String str = this.description;
        return ((iHashCode + (str == null ? 0 : str.hashCode())) * 31) + (this.deprecated ? 1231 : 1237);
    }

    @Override // markdown.CompletionFilter
    public final boolean matches(String prefix) {
        return TextUtils2.fuzzyMatch(this.name, prefix);
    }

    @Override // markdown.CompletionFilter
    public final void onCommit(V.p_2 composer) {
        composer.R(1950244108);
        Q0.c_2 builder = new Q0.c_2();
        String str2 = this.name;
        // Same styling as HtmlAttribute: the index from e is closed by d on both the normal and
        // the throwing path.
        if (this.deprecated) {
            int styleIndex = builder.e(new B_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, b1.j_2.d, null, 61439));
            try {
                builder.c(str2);
                builder.d(styleIndex);
            } catch (Throwable th) {
                builder.d(styleIndex);
                throw th;
            }
        } else {
            builder.c(str2);
        }
        FileManagerUtils.completionItem(null, builder.f(), this.description, composer, 0);
        composer.p(false);
    }

    @Override
    public final String toString() {
        return org.apache.commons.compress.harmony.pack200.a_2.z(new StringBuilder("HtmlElement(name=").append(this.name)
                .append(", description=").append(this.description).append(", deprecated="), this.deprecated, ')');
    }

    public HtmlElement(String str, String str2, boolean z) {
        this.name = str;
        this.description = str2;
        this.deprecated = z;
        // Every element gets its own holder, bound to itself.
        this.children = s2.e_2.j(new DeferredAction(13, this));
    }
}
