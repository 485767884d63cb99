package app.html;

import java.util.List;

/**
 * The attribute table of InvokeLowDirectState under the names an element's attribute list reads.
 */
public abstract class HtmlAttributes {
    public static final kotlin.Lazy globalAttributes = InvokeLowDirectState.globalAttributes;
    public static final List allAttributes = InvokeLowDirectState.attributes;
}
