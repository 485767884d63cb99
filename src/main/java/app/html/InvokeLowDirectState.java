/*
 * Builds the completion tables once, in the static initializer, from two flat string arrays:
 * ELEMENTS read in pairs and ATTRIBUTES in triples. Elements are parsed first because each
 * attribute's owner list holds the very HtmlElement objects of elementList, looked up by bare
 * name. A trailing '!' on a name is stripped and kept as the deprecated flag, so owner strings and
 * element lookups use the name without it. The global attributes are not computed here but wrapped
 * in a kotlin Lazy whose supplier runs when the value is first read; HtmlAttributes republishes
 * these same fields.
 */
package app.html;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The HTML table that completion offers: every element (name, description, deprecated), every
 * attribute with the elements it belongs to (none for a global attribute), and the global attributes,
 * picked on first use.
 */
public abstract class InvokeLowDirectState {
    /**
     * Elements in ELEMENTS order, one per name/description pair; the same objects appear again in
     * the owner lists of the attributes.
     */
    public static final List<HtmlElement> elements;
    /**
     * Raw list of HtmlAttribute, one per triple of ATTRIBUTES and in that order.
     */
    public static final List attributes;
    /**
     * Holds a kotlin Lazy rather than a list: the value comes from its supplier on first read,
     * never during class initialisation.
     */
    public static final kotlin.Lazy globalAttributes;

    // name, description; a name ending in '!' is deprecated
    static final String[] ELEMENTS = {
            "a", "Hyperlink", "abbr", "Abbreviation", "acronym!", "Acronym", "address", "Contact information",
            "area", "Area of an image map", "article", "Self-contained composition", "aside", "Content aside from the main content",
            "audio", "Sound content", "b", "Bring attention to", "base", "Base URL of the document", "bdi", "Bidirectional isolate",
            "bdo", "Bidirectional text override", "big!", "Bigger text", "blockquote", "Block quotation", "body", "Document body",
            "br", "Line break", "button", "Button", "canvas", "Graphics canvas", "caption", "Table caption", "center!", "Centered text",
            "cite", "Title of a work", "code", "Inline code", "col", "Table column", "colgroup", "Table column group",
            "data", "Machine-readable value", "datalist", "Predefined options", "dd", "Description details", "del", "Deleted text",
            "details", "Disclosure widget", "dfn", "Definition", "dialog", "Dialog box", "div", "Content division",
            "dl", "Description list", "dt", "Description term", "em", "Emphasis", "embed", "Embedded external content",
            "fieldset", "Group of form controls", "figcaption", "Figure caption", "figure", "Figure with optional caption",
            "font!", "Font", "footer", "Footer", "form", "Form", "frame!", "Frame", "frameset!", "Frameset",
            "h1", "Heading level 1", "h2", "Heading level 2", "h3", "Heading level 3", "h4", "Heading level 4",
            "h5", "Heading level 5", "h6", "Heading level 6", "head", "Document metadata", "header", "Header",
            "hgroup", "Heading group", "hr", "Thematic break", "html", "Root element", "i", "Idiomatic text",
            "iframe", "Inline frame", "img", "Image", "input", "Input control", "ins", "Inserted text", "kbd", "Keyboard input",
            "label", "Caption of a form control", "legend", "Fieldset caption", "li", "List item", "link", "External resource link",
            "main", "Main content", "map", "Image map", "mark", "Highlighted text", "marquee!", "Scrolling text", "menu", "Menu",
            "meta", "Metadata", "meter", "Scalar value within a range", "nav", "Navigation section", "noscript", "Content without scripts",
            "object", "External object", "ol", "Ordered list", "optgroup", "Option group", "option", "Option", "output", "Calculation result",
            "p", "Paragraph", "param!", "Object parameter", "picture", "Picture with sources", "pre", "Preformatted text",
            "progress", "Progress indicator", "q", "Inline quotation", "rp", "Ruby fallback parenthesis", "rt", "Ruby text",
            "ruby", "Ruby annotation", "s", "Strikethrough", "samp", "Sample output", "script", "Script", "search", "Search section",
            "section", "Generic section", "select", "Selection list", "slot", "Web component slot", "small", "Side comment",
            "source", "Media or image source", "span", "Generic inline container", "strike!", "Strikethrough text", "strong", "Strong importance",
            "style", "Style information", "sub", "Subscript", "summary", "Disclosure summary", "sup", "Superscript", "table", "Table",
            "tbody", "Table body", "td", "Table data cell", "template", "Content template", "textarea", "Multi-line text input",
            "tfoot", "Table foot", "th", "Table header cell", "thead", "Table head", "time", "Date or time", "title", "Document title",
            "tr", "Table row", "track", "Timed text track", "tt!", "Teletype text", "u", "Unarticulated annotation", "ul", "Unordered list",
            "var", "Variable", "video", "Video", "wbr", "Line break opportunity"
    };

    // name, description, the elements it belongs to (blank for a global attribute); a name ending in '!' is deprecated
    static final String[] ATTRIBUTES = {
            "accesskey", "Keyboard shortcut", "", "class", "Space-separated classes", "", "contenteditable", "Whether the content is editable", "",
            "dir", "Text direction", "", "draggable", "Whether the element can be dragged", "", "hidden", "Hides the element", "",
            "id", "Unique identifier", "", "lang", "Language of the content", "", "spellcheck", "Whether spelling is checked", "",
            "style", "Inline CSS declarations", "", "tabindex", "Order in sequential focus navigation", "", "title", "Advisory information", "",
            "translate", "Whether the content is translated", "", "onclick", "Script run on a click", "", "oninput", "Script run on input", "",
            "onchange", "Script run on a change", "", "onload", "Script run when loaded", "body iframe img link script style",
            "href", "URL of the linked resource", "a area base link", "target", "Where to open the link", "a area base form",
            "rel", "Relationship of the linked resource", "a area link", "download", "Download the resource instead", "a area",
            "src", "URL of the resource", "audio embed iframe img input script source track video",
            "alt", "Alternative text", "area img input", "width", "Width", "canvas embed iframe img input object video",
            "height", "Height", "canvas embed iframe img input object video", "srcset", "Image candidates", "img source",
            "sizes", "Image sizes", "img link source", "loading", "Lazy or eager loading", "iframe img",
            "type", "Type of the element or content", "a button embed input link object ol script source style",
            "name", "Name of the element", "button fieldset form iframe input map meta object output select slot textarea",
            "value", "Value", "button data input li meter option output progress", "placeholder", "Hint shown while empty", "input textarea",
            "disabled", "Disables the control", "button fieldset input optgroup option select textarea", "checked", "Checked state", "input",
            "readonly", "Value can't be changed", "input textarea", "required", "Must be filled in", "input select textarea",
            "autofocus", "Focus on page load", "button input select textarea", "autocomplete", "Autocomplete hint", "form input select textarea",
            "multiple", "Allows several values", "input select", "selected", "Selected option", "option",
            "min", "Minimum value", "input meter", "max", "Maximum value", "input meter progress", "step", "Granularity of the value", "input",
            "pattern", "Pattern the value must match", "input", "maxlength", "Maximum length", "input textarea",
            "action", "URL that processes the form", "form", "method", "HTTP method of the form", "form", "enctype", "Encoding of the form data", "form",
            "for", "Control the label is for", "label output", "form", "Form the control belongs to", "button fieldset input label object output select textarea",
            "rows", "Visible text lines", "textarea", "cols", "Visible text width", "textarea", "wrap", "How the text wraps", "textarea",
            "charset", "Character encoding", "meta", "content", "Value of the metadata", "meta", "http-equiv", "Pragma directive", "meta",
            "colspan", "Columns the cell spans", "td th", "rowspan", "Rows the cell spans", "td th", "headers", "Header cells of the cell", "td th",
            "scope", "Cells the header cell applies to", "th", "span", "Columns spanned", "col colgroup",
            "controls", "Shows playback controls", "audio video", "autoplay", "Plays automatically", "audio video",
            "loop", "Plays again at the end", "audio video", "muted", "Starts muted", "audio video", "poster", "Image shown before playback", "video",
            "preload", "What to load before playback", "audio video", "async", "Runs the script asynchronously", "script",
            "defer", "Runs the script after parsing", "script", "crossorigin", "CORS mode", "audio img link script video",
            "integrity", "Subresource integrity", "link script", "media", "Media the resource applies to", "link meta source style",
            "label", "User-visible label", "optgroup option track", "start", "Starting number", "ol", "reversed", "Descending numbering", "ol",
            "datetime", "Machine-readable date", "del ins time", "cite", "Source of the quotation", "blockquote del ins q",
            "open", "Whether the details are shown", "details dialog", "list", "Datalist of suggestions", "input",
            "allow", "Permissions policy", "iframe", "sandbox", "Restrictions of the frame", "iframe", "srcdoc", "Inline document", "iframe",
            "usemap", "Image map to use", "img object", "coords", "Coordinates of the area", "area", "shape", "Shape of the area", "area",
            "kind", "Kind of text track", "track", "srclang", "Language of the track", "track", "data", "URL of the object", "object",
            "align!", "Alignment", "caption col colgroup div h1 h2 h3 h4 h5 h6 hr iframe img p table tbody td tfoot th thead tr",
            "bgcolor!", "Background colour", "body table td th tr", "border!", "Border width", "img object table"
    };

    static {
        // Filled completely before any attribute is parsed, since owner matching scans it.
        ArrayList elementList = new ArrayList();
        // Steps by two, so ELEMENTS[i] is a name and ELEMENTS[i + 1] its description; the array
        // length must stay even, or the read at i + 1 throws and class initialisation fails.
        for (int i = 0; i < ELEMENTS.length; i += 2) {
            String name = ELEMENTS[i];
            // '!' marks deprecation: "acronym!" gives the name "acronym" with deprecated true,
            // while "abbr" keeps its name and gets false.
            boolean deprecated = name.endsWith("!");
            // Each element gets the stripped name, its description and the flag; nothing checks
            // for repeated names, so a name listed twice would yield two elements.
            elementList.add(new HtmlElement(deprecated ? name.substring(0, name.length() - 1) : name, ELEMENTS[i + 1], deprecated));
        }
        // Published only once fully built; the field is final, so this is its one assignment.
        elements = elementList;
        // Attributes in ATTRIBUTES order, parsed only after elementList is complete.
        ArrayList attributeList = new ArrayList();
        // Steps by three: name, description, then a space-separated owner string; the array length
        // must stay a multiple of three for the reads at i + 1 and i + 2.
        for (int i = 0; i < ATTRIBUTES.length; i += 3) {
            String name = ATTRIBUTES[i];
            boolean deprecated = name.endsWith("!");
            // A fresh list per attribute, so no two attributes share one owner list.
            ArrayList owners = new ArrayList();
            // Splits the owner string on single spaces; a blank owner string, as the global
            // attributes have, matches no element name, so owners stays empty.
            List ownerNames = Arrays.asList(ATTRIBUTES[i + 2].split(" "));
            // Scans the elements rather than the owner names, so owners come out in ELEMENTS order
            // and an owner name missing from ELEMENTS adds nothing.
            for (Object element : elementList) {
                // Compares with the stripped element name, so owner strings must use bare names: a
                // deprecated element such as "center" is found as "center", never as "center!".
                if (ownerNames.contains(((HtmlElement) element).name)) {
                    owners.add(element);
                }
            }
            // Same '!' handling as for elements: "align!" becomes "align", deprecated, with owners
            // from caption through tr in element-table order.
            attributeList.add(new HtmlAttribute(deprecated ? name.substring(0, name.length() - 1) : name, ATTRIBUTES[i + 1], deprecated, owners));
        }
        // Assigned before the Lazy is created at the end of the block.
        attributes = attributeList;
        // Created last; EmptyElementsSupplier(0) is called on the first read of the Lazy's value,
        // not here.
        globalAttributes = kotlin.LazyKt.lazy(new EmptyElementsSupplier(0));
    }
}
