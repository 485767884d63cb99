/*
 * Carries four styles covering function calls, method calls, function definitions and nested
 * function definitions. PythonLanguageRules builds it with the call style in both call slots and
 * the definition style in both definition slots.
 */
package app.highlight.theme;

public final class FunctionsStyles {
    public final TextStyle functionCall;
    public final TextStyle functionDefinition;
    public final TextStyle methodCall;
    public final TextStyle nestedFunctionDefinition;

    /**
     * Positional order is functionCall, functionDefinition, methodCall, nestedFunctionDefinition.
     * Call and definition styles alternate, so shifting one argument swaps roles.
     */
    public FunctionsStyles(TextStyle textStyle, TextStyle textStyle2, TextStyle textStyle3, TextStyle textStyle4) {
        this.functionCall = textStyle;
        this.functionDefinition = textStyle2;
        this.methodCall = textStyle3;
        this.nestedFunctionDefinition = textStyle4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FunctionsStyles)) {
            return false;
        }
        FunctionsStyles functionsStyles = (FunctionsStyles) obj;
        TextStyle textStyle = functionsStyles.functionCall;
        TextStyle textStyle2 = this.functionCall;
        // All four fields must match, checked in declaration order.
        return M6.k_2.a(textStyle2, textStyle) && M6.k_2.a(this.functionDefinition, functionsStyles.functionDefinition) && M6.k_2.a(this.methodCall, functionsStyles.methodCall) && M6.k_2.a(this.nestedFunctionDefinition, functionsStyles.nestedFunctionDefinition);
    }

    @Override
    public final int hashCode() {
        // functionCall and nestedFunctionDefinition are hashed directly and must be non-null.
        return this.nestedFunctionDefinition.hashCode() + h2.a_2.q(this.methodCall, h2.a_2.q(this.functionDefinition, this.functionCall.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // Shares the Functions label with FunctionCallStyles.
        StringBuilder sb = new StringBuilder("Functions(functionCall=");
        sb.append(this.functionCall);
        sb.append(", functionDefinition=");
        sb.append(this.functionDefinition);
        sb.append(", methodCall=");
        sb.append(this.methodCall);
        sb.append(", nestedFunctionDefinition=");
        return h2.a_2.w(sb, this.nestedFunctionDefinition, ')');
    }
}
