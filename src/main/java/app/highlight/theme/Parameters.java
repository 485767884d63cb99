/*
 * Groups the five TextStyles used for kinds of function parameters into a value object: the
 * constructor stores them as given, and equals, hashCode and toString each walk the five in
 * declaration order.
 */
package app.highlight.theme;

import app.util2.ObjectEquality;
import ui.layout.IntrinsicMeasureKt;

/**
 * Theme settings for function parameters.
 * Each field is a TextStyle controlling how specific parameter kinds
 * (implicit, lambda, generic, etc.) are highlighted.
 */
public final class Parameters {
    // Style for implicit or anonymous-class parameters
    public final TextStyle implicitParameter;
    // Style for lambda function parameters
    public final TextStyle lambdaParameter;
    // Default style for ordinary function parameters
    public final TextStyle parameter;
    // Style for parameters that are reassigned inside the function
    public final TextStyle reassignedParameter;
    // Style for generic type parameters
    public final TextStyle typeParameter;

    /**
     * No null checks; a null passes through here but makes hashCode throw when it sits in
     * implicitParameter or typeParameter, which hashCode dereferences directly.
     */
    public Parameters(
            TextStyle implicitParameter,
            TextStyle lambdaParameter,
            TextStyle parameter,
            TextStyle reassignedParameter,
            TextStyle typeParameter) {
        this.implicitParameter = implicitParameter;
        this.lambdaParameter = lambdaParameter;
        this.parameter = parameter;
        this.reassignedParameter = reassignedParameter;
        this.typeParameter = typeParameter;
    }

    /**
     * Two Parameters are equal only when all five styles match pairwise through
     * ObjectEquality.areEqual, checked in declaration order.
     */
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Parameters)) return false;
        Parameters other = (Parameters) obj;
        if (!ObjectEquality.areEqual(this.implicitParameter, other.implicitParameter)) return false;
        if (!ObjectEquality.areEqual(this.lambdaParameter, other.lambdaParameter)) return false;
        if (!ObjectEquality.areEqual(this.parameter, other.parameter)) return false;
        if (!ObjectEquality.areEqual(this.reassignedParameter, other.reassignedParameter)) return false;
        if (!ObjectEquality.areEqual(this.typeParameter, other.typeParameter)) return false;
        return true;
    }

    public final int hashCode() {
        // Starts from implicitParameter's hash, multiplies by 31 before folding lambdaParameter
        // through hashCombineObject, and adds typeParameter last without a trailing multiply.
        int hash = this.implicitParameter.hashCode();
        hash = IntrinsicMeasureKt.hashCombineObject(this.lambdaParameter, hash * 31, 31);
        hash = IntrinsicMeasureKt.hashCombineObject(this.parameter, hash, 31);
        hash = IntrinsicMeasureKt.hashCombineObject(this.reassignedParameter, hash, 31);
        return this.typeParameter.hashCode() + hash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Parameters(");
        // The label printed for implicitParameter is implicitAnonymousClassParameter, so the
        // output text and the field name differ here.
        sb.append("implicitAnonymousClassParameter=").append(this.implicitParameter).append(", ");
        sb.append("lambdaParameter=").append(this.lambdaParameter).append(", ");
        sb.append("parameter=").append(this.parameter).append(", ");
        sb.append("reassignedParameter=").append(this.reassignedParameter).append(", ");
        sb.append("typeParameter=");
        // The final field and the closing ')' go through IntrinsicMeasureKt.appendWithChar, whose
        // result is returned as the string.
        return IntrinsicMeasureKt.appendWithChar(sb, this.typeParameter, ')');
    }
}
