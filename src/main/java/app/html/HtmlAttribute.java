/*
 * Describes one HTML attribute as a completion entry. It matches typed prefixes by fuzzy name
 * match, renders itself as a list item with its description, and when chosen inserts name="" into
 * the text with the cursor between the quotes. The elements list records which elements it belongs
 * to, and equality, hashing and toString cover all four fields.
 */
package app.html;

import app.cursor.TextEditorUtils;
import app.filemanager.util.FileManagerUtils;
import app.indent.TextUtils2;
import app.text2.EditableSpannable;
import markdown.CompletionFilter;
import Q0.B_2;

import java.util.List;

public final class HtmlAttribute implements CompletionFilter {
    public final String description;
    public final List elements;
    public final boolean deprecated;
    public final String name;

    public HtmlAttribute(String str, String str2, boolean z, List list) {
        M6.k_2.f("elements", list);
        this.name = str;
        this.description = str2;
        this.deprecated = z;
        this.elements = list;
    }

    @Override // markdown.CompletionFilter
    public final void applyTo(EditableSpannable textObj, int i) {
        M6.k_2.f("text", textObj);
        String str = this.name + "=\"\"";
        textObj.insert(i, str);
        // Example: the name class gives class="" of length 8, so the cursor lands at i + 7,
        // between the two quotes.
        TextEditorUtils.moveCursor(textObj, (i + str.length()) - 1);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HtmlAttribute)) {
            return false;
        }
        HtmlAttribute htmlAttribute = (HtmlAttribute) obj;
        String str = htmlAttribute.name;
        if (!M6.k_2.a(this.name, str)) {
            return false;
        }
        String str2 = this.description;
        String str3 = htmlAttribute.description;
        if (!M6.k_2.a(str2, str3)) {
            return false;
        }
        if (this.deprecated != htmlAttribute.deprecated) {
            return false;
        }
        return M6.k_2.a(this.elements, htmlAttribute.elements);
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.name.hashCode() * 31;
        String str = this.description;
        // Combines name, description, deprecated and elements with factor 31, using 1231 and 1237
        // for the boolean as Boolean.hashCode does, so equal objects hash alike; a null
        // description contributes 0.
        return ((((iHashCode + (str == null ? 0 : str.hashCode())) * 31) + (this.deprecated ? 1231 : 1237)) * 31) + this.elements.hashCode();
    }

    @Override // markdown.CompletionFilter
    public final boolean matches(String prefix) {
        return TextUtils2.fuzzyMatch(this.name, prefix);
    }

    @Override // markdown.CompletionFilter
    public final void onCommit(V.p_2 composer) {
        composer.R(1990003116);
        Q0.c_2 builder = new Q0.c_2();
        // For a deprecated name, the index returned by e is passed to d on both the normal and the
        // throwing path, so it is always closed.
        if (this.deprecated) {
            int styleIndex = builder.e(new B_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, b1.j_2.d, null, 61439));
            try {
                builder.c(this.name);
                builder.d(styleIndex);
            } catch (Throwable th) {
                builder.d(styleIndex);
                throw th;
            }
        } else {
            builder.c(this.name);
        }
        FileManagerUtils.completionItem(null, builder.f(), this.description, composer, 0);
        composer.p(false);
    }

    @Override
    public final String toString() {
        return "HtmlAttribute(name=" + this.name + ", description=" + this.description + ", deprecated=" + this.deprecated + ", elements=" + this.elements + ')';
    }

    /**
     * Builds a non-deprecated attribute; when bit 8 of the flags is set, the given list is ignored
     * and y6.v_2.f is stored instead.
     */
    public HtmlAttribute(String str, String str2, List list, int i) {
        this(str, str2, false, (i & 8) != 0 ? y6.v_2.f : list);
    }
}
