/*
 * Groups four styles for class-related tokens: the class name, exported classes, static methods
 * and static properties. Equals, hashCode and toString treat them as one value, in declaration
 * order.
 */
package app.highlight.theme;

public final class ClassStyles {
    public final TextStyle className;
    public final TextStyle exportedClass;
    public final TextStyle staticMethod;
    public final TextStyle staticProperty;

    /**
     * Parameters bind by position in field order, and all four are TextStyle, so the compiler
     * cannot catch a swapped pair.
     */
    public ClassStyles(TextStyle textStyle, TextStyle textStyle2, TextStyle textStyle3, TextStyle textStyle4) {
        this.className = textStyle;
        this.exportedClass = textStyle2;
        this.staticMethod = textStyle3;
        this.staticProperty = textStyle4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassStyles)) {
            return false;
        }
        ClassStyles classStyles = (ClassStyles) obj;
        TextStyle textStyle = classStyles.className;
        TextStyle textStyle2 = this.className;
        // Compares className first, then the remaining fields in declaration order, stopping at
        // the first mismatch.
        return M6.k_2.a(textStyle2, textStyle) && M6.k_2.a(this.exportedClass, classStyles.exportedClass) && M6.k_2.a(this.staticMethod, classStyles.staticMethod) && M6.k_2.a(this.staticProperty, classStyles.staticProperty);
    }

    @Override
    public final int hashCode() {
        // className and staticProperty are hashed directly, so either one being null throws
        // NullPointerException.
        return this.staticProperty.hashCode() + h2.a_2.q(this.staticMethod, h2.a_2.q(this.exportedClass, this.className.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // The output is labelled Classes, not ClassStyles.
        StringBuilder sb = new StringBuilder("Classes(className=");
        sb.append(this.className);
        sb.append(", exportedClass=");
        sb.append(this.exportedClass);
        sb.append(", staticMethod=");
        sb.append(this.staticMethod);
        sb.append(", staticProperty=");
        return h2.a_2.w(sb, this.staticProperty, ')');
    }
}
