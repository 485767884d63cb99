/*
 * Holds the C# highlighting styles in final fields and turns them into scope registrations. apply
 * reads each group it maps and hands its styles to a DimensionValue, paired with TextMate-style
 * scope selectors under the root name source.cs. Two shared instances, darkTheme and lightTheme,
 * are built once in the static initializer from Palette.dark and Palette.light, mostly by reusing
 * palette TextStyle references plus a few inline literal styles. equals, hashCode and toString all
 * walk the same ten fields in declaration order, so a new field must be added to the constructor,
 * these three methods and both static builds.
 */
package app.highlight.theme;

import app.ui.support.DimensionValue;
import ui.layout.IntrinsicMeasureKt;

/**
 * Syntax highlighting theme for the C# language.
 * <p>
 * Contains two variants (dark and light) and defines how various
 * C# tokens are rendered in the editor—such as comments, keywords,
 * operators, types, and literals.
 */
public final class CSharpTheme extends Theme {
    /** Variant flag: true for the dark theme, false for the light theme. */
    public final boolean dark;

    // -----------------------------------------------------------------
    // Token groups and their styles
    // -----------------------------------------------------------------

    /** Styles for braces, brackets, commas, parentheses, etc. */
    public final BracesAndOperatorsStyles2 bracesAndOperators;
    /** Styles for C# comment variants including block, doc comment, and line comment. */
    public final CommentStyle comments;
    /** Styles for C# keywords (control, type, storage, and flow keywords). */
    public final KeywordStyle keywords;
    /** Styles for methods. */
    public final MethodStyle methods;
    /** Style for numeric literals. */
    public final TextStyle number;
    /** Styles for preprocessor directives. */
    public final PreprocessorStyle preprocessor;
    /** Styles for properties, fields, and variables. */
    public final VariableStyle propertiesAndVariables;
    /** Styles for string literals and escape characters. */
    public final StringStyle strings;
    /** Styles for types, generic parameters, delegates, and namespaces. */
    public final TypeStyle types;

    /**
     * Created during class initialization before the static block runs, because static
     * initializers execute in textual order; it is shared by every CSharpTheme and is not part of
     * equals, hashCode or toString.
     */
    public static final ThemeLookup colorIndex = new ThemeLookup(3);

    /** Singleton instance of the dark theme variant. */
    public static final CSharpTheme darkTheme;
    /** Singleton instance of the light theme variant. */
    public static final CSharpTheme lightTheme;

    /**
     * Stores each group reference as passed, with no copying and no null checks; a null group is
     * not caught here but throws NullPointerException later when apply, equals or hashCode
     * dereferences it. Within this class the dark flag affects only equals, hashCode and toString,
     * since apply does not read it.
     */
    public CSharpTheme(
            boolean darkModeEnabled,
            BracesAndOperatorsStyles2 bracesAndOperatorsStyle,
            CommentStyle commentStyleGroup,
            KeywordStyle keywordStyleGroup,
            MethodStyle methodStyleGroup,
            TextStyle numericLiteralStyle,
            PreprocessorStyle preprocessorStyleGroup,
            VariableStyle variableStyleGroup,
            StringStyle stringStyleGroup,
            TypeStyle typeStyleGroup) {
        this.dark = darkModeEnabled;
        this.bracesAndOperators = bracesAndOperatorsStyle;
        this.comments = commentStyleGroup;
        this.keywords = keywordStyleGroup;
        this.methods = methodStyleGroup;
        this.number = numericLiteralStyle;
        this.preprocessor = preprocessorStyleGroup;
        this.propertiesAndVariables = variableStyleGroup;
        this.strings = stringStyleGroup;
        this.types = typeStyleGroup;
    }

    /**
     * Root scope for C# sources; the selectors registered in apply are written without this
     * prefix.
     */
    @Override
    public final String getName() {
        return "source.cs";
    }

    /**
     * Pairs the styles held in the groups with one or more scope selectors on the target, reading
     * fields only, so the theme itself is left unchanged and the same instance can be applied to
     * several targets. Each addScope call takes a style and one selector, while addScopes takes a
     * style and several selectors. Selectors containing a space, such as
     * comment.block.documentation entity.name.tag, follow the TextMate convention of naming a
     * scope nested inside another.
     */
    @Override
    public final void apply(DimensionValue dimensionValue) {
        // Braces, brackets, and operators
        BracesAndOperatorsStyles2 braceGroup = this.bracesAndOperators;
        // Selectors here that start with a dot, such as .curlybrace, carry no leading scope name
        // and are passed to addScope exactly as written; the dot accessor, operators and the
        // semicolon use full names instead.
        dimensionValue.addScope(braceGroup.braces, ".curlybrace");
        dimensionValue.addScope(braceGroup.brackets, ".squarebracket");
        dimensionValue.addScope(braceGroup.comma, ".comma");
        dimensionValue.addScope(braceGroup.dot, "punctuation.accessor");
        dimensionValue.addScope(braceGroup.operator, "keyword.operator");
        dimensionValue.addScope(braceGroup.parentheses, ".parenthesis");
        dimensionValue.addScope(braceGroup.semicolon, "punctuation.terminator.statement");

        // Comments
        CommentStyle commentGroup = this.comments;
        dimensionValue.addScope(commentGroup.block, "comment.block");
        // The documentation styles sit one level deeper, inside CommentStyle, so they are read
        // through this extra local; the four selectors all begin with comment.block.documentation
        // and differ only in the nested part.
        DocCommentStyle docCommentGroup = commentGroup.docComment;
        dimensionValue.addScope(docCommentGroup.attributeName, "comment.block.documentation entity.other.attribute-name");
        dimensionValue.addScope(docCommentGroup.stringValue, "comment.block.documentation string");
        dimensionValue.addScope(docCommentGroup.documentation, "comment.block.documentation");
        dimensionValue.addScope(docCommentGroup.tag, "comment.block.documentation entity.name.tag");
        dimensionValue.addScope(commentGroup.line, "comment.line");

        // Keywords
        KeywordStyle keywordGroup = this.keywords;
        // In both static builds all four keyword slots receive the same palette keywords style, so
        // type, control, flow and storage keywords look alike until the constructor arguments
        // differ; the separate registrations let each kind be restyled on its own.
        dimensionValue.addScope(keywordGroup.type, "keyword.type");
        dimensionValue.addScope(keywordGroup.control, "keyword.control");
        dimensionValue.addScope(keywordGroup.flow, "keyword.control.flow");
        // The storage style also covers the bare keyword selector, alongside storage.modifier and
        // storage.type, which makes it the broadest keyword mapping in this method.
        dimensionValue.addScopes(keywordGroup.storage, "keyword", "storage.modifier", "storage.type");

        // Methods
        dimensionValue.addScope(this.methods.methodName, "entity.name.function");

        // Numbers and preprocessor
        dimensionValue.addScope(this.number, "constant.numeric");
        // A single directive style covers both the preprocessor keyword and the hash that begins a
        // directive; the second selector names the hash punctuation nested inside
        // meta.preprocessor.
        dimensionValue.addScopes(
                this.preprocessor.directive,
                "keyword.preprocessor",
                "meta.preprocessor punctuation.separator.hash"
        );

        // Properties and variables
        VariableStyle varStyleGroup = this.propertiesAndVariables;
        dimensionValue.addScope(varStyleGroup.field, "entity.name.variable.field");
        dimensionValue.addScope(varStyleGroup.local, "entity.name.variable.local");
        dimensionValue.addScope(varStyleGroup.parameter, "entity.name.variable.parameter");
        dimensionValue.addScope(varStyleGroup.property, "entity.name.variable.property");

        // Strings
        StringStyle stringGroup = this.strings;
        // Escape sequences get their own selector, constant.character.escape, so inside a string
        // they can be styled apart from the surrounding string text.
        dimensionValue.addScope(stringGroup.escape, "constant.character.escape");
        dimensionValue.addScope(stringGroup.text, "string");

        // Types
        TypeStyle typeGroup = this.types;
        dimensionValue.addScope(typeGroup.typeName, "entity.name.type");
        dimensionValue.addScope(typeGroup.className, "entity.name.type.class");
        dimensionValue.addScope(typeGroup.delegateName, "entity.name.type.delegate");
        // eventName is held in TypeStyle but mapped under entity.name.variable.event, next to the
        // variable selectors registered above.
        dimensionValue.addScope(typeGroup.eventName, "entity.name.variable.event");
        dimensionValue.addScope(typeGroup.namespaceName, "entity.name.type.namespace");
        // objectVariable, also held in TypeStyle, maps to variable.other.object rather than to an
        // entity.name selector.
        dimensionValue.addScope(typeGroup.objectVariable, "variable.other.object");
        dimensionValue.addScope(typeGroup.typeParameter, "entity.name.type.type-parameter");
    }

    // -----------------------------------------------------------------
    // Equality, hashing, and toString
    // -----------------------------------------------------------------

    public final boolean equals(Object obj) {
        // Compares the dark flag and then each group with its own equals, in declaration order,
        // returning at the first difference; the shared colorIndex is not compared. Every group on
        // this side must be non-null, since equals is called on it directly.
        if (this == obj) return true;
        if (!(obj instanceof CSharpTheme)) return false;
        CSharpTheme other = (CSharpTheme) obj;
        if (this.dark != other.dark) return false;
        if (!this.bracesAndOperators.equals(other.bracesAndOperators)) return false;
        if (!this.comments.equals(other.comments)) return false;
        if (!this.keywords.equals(other.keywords)) return false;
        if (!this.methods.equals(other.methods)) return false;
        if (!this.number.equals(other.number)) return false;
        if (!this.preprocessor.equals(other.preprocessor)) return false;
        if (!this.propertiesAndVariables.equals(other.propertiesAndVariables)) return false;
        if (!this.strings.equals(other.strings)) return false;
        if (!this.types.equals(other.types)) return false;
        return true;
    }

    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; each later field
        // is added and the sum multiplied by 31, a polynomial fold over the same ten fields that
        // equals compares, which keeps the two consistent.
        int hash = (this.dark ? 1231 : 1237) * 31;
        hash = (this.bracesAndOperators.hashCode() + hash) * 31;
        hash = (this.comments.hashCode() + hash) * 31;
        hash = (this.keywords.hashCode() + hash) * 31;
        hash = (this.methods.hashCode() + hash) * 31;
        // number is folded in through IntrinsicMeasureKt.hashCombineObject with the multiplier
        // argument 31, instead of the inline add-and-multiply form used for the group fields.
        hash = IntrinsicMeasureKt.hashCombineObject(this.number, hash, 31);
        hash = (this.preprocessor.hashCode() + hash) * 31;
        hash = (this.propertiesAndVariables.hashCode() + hash) * 31;
        hash = (this.strings.hashCode() + hash) * 31;
        // The last field is added without a trailing multiply, so types contributes its hash as
        // is.
        return this.types.hashCode() + hash;
    }

    public final String toString() {
        // The label is CSharp rather than the class name, followed by the ten fields in
        // declaration order.
        StringBuilder sb = new StringBuilder("CSharp(");
        sb.append("dark=").append(this.dark).append(", ");
        sb.append("bracesAndOperators=").append(this.bracesAndOperators).append(", ");
        sb.append("comments=").append(this.comments).append(", ");
        sb.append("keywords=").append(this.keywords).append(", ");
        sb.append("methods=").append(this.methods).append(", ");
        sb.append("number=").append(this.number).append(", ");
        sb.append("preprocessor=").append(this.preprocessor).append(", ");
        sb.append("propertiesAndVariables=").append(this.propertiesAndVariables).append(", ");
        sb.append("strings=").append(this.strings).append(", ");
        sb.append("types=").append(this.types);
        sb.append(")");
        return sb.toString();
    }

    // -----------------------------------------------------------------
    // Static initialization of dark and light variants
    // -----------------------------------------------------------------
    static {
        // Dark theme
        Palette darkPalette = Palette.dark;
        // The comment colors and their callRules are read once; callRules supplies all four
        // documentation-comment styles, while the block and line styles come straight from the
        // comment colors.
        CommentColors colors = darkPalette.commentColors;
        CallRules callRules = colors.callRules;
        BraceColors braceColors = darkPalette.braceColors;
        // Most slots take palette TextStyle references directly, so the theme shares those objects
        // with Palette.dark and with any other theme built from it. The preprocessor directive and
        // four TypeStyle slots get inline TextStyle literals instead. All group constructors are
        // positional, so each argument order must match its constructor's parameter order exactly.
        darkTheme = new CSharpTheme(
                true, // dark variant
                new BracesAndOperatorsStyles2(
                        braceColors.braces,
                        braceColors.brackets,
                        braceColors.comma,
                        braceColors.dot,
                        braceColors.operator,
                        braceColors.parentheses,
                        braceColors.semicolon
                ),
                new CommentStyle(
                        colors.block,
                        new DocCommentStyle(
                                callRules.attributeName,
                                callRules.stringValue,
                                callRules.documentation,
                                callRules.tag
                        ),
                        colors.line
                ),
                new KeywordStyle(
                        darkPalette.keywords,
                        darkPalette.keywords,
                        darkPalette.keywords,
                        darkPalette.keywords
                ),
                new MethodStyle(
                        darkPalette.classColors.classMethod,
                        darkPalette.classColors.classMethod,
                        darkPalette.classColors.classMethod,
                        darkPalette.classColors.classMethod,
                        darkPalette.braceColors.operator,
                        darkPalette.classColors.classMethod,
                        darkPalette.classColors.classNamespace
                ),
                darkPalette.number,
                new PreprocessorStyle(
                        new TextStyle(false, false, 0xFF787878L, 0L, 0L, null, 59),
                        darkPalette.keywords
                ),
                new VariableStyle(
                        darkPalette.functionColors.functionCall,
                        darkPalette.classColors.classVariable,
                        darkPalette.classColors.classVariable,
                        darkPalette.functionColors.functionReference,
                        darkPalette.functionColors.functionValue,
                        darkPalette.functionColors.functionType,
                        darkPalette.functionColors.functionType,
                        darkPalette.classColors.classVariable,
                        darkPalette.classColors.classVariable,
                        darkPalette.classColors.classProperty,
                        darkPalette.classColors.classVariable,
                        darkPalette.classColors.classVariable
                ),
                new StringStyle(
                        darkPalette.constantColors.constants.constantText,
                        darkPalette.constantColors.constants.constantText,
                        darkPalette.constantColors.constantSymbol
                ),
                new TypeStyle(
                        darkPalette.classColors.classType,
                        darkPalette.classColors.classType,
                        darkPalette.classColors.classType,
                        darkPalette.classColors.classType,
                        new TextStyle(false, false, 0xFFED94C0L, 0L, 0L, null, 59),
                        darkPalette.classColors.classConstant,
                        new TextStyle(false, false, 0xFFC191FFL, 0L, 0L, null, 59),
                        darkPalette.classColors.classType,
                        new TextStyle(false, false, 0xFFE1BFFFL, 0L, 0L, null, 59),
                        darkPalette.classColors.classType,
                        new TextStyle(false, false, 0xFFE1BFFFL, 0L, 0L, null, 59),
                        darkPalette.classColors.classType
                )
        );

        // Light theme
        Palette lightPalette = Palette.light;
        // The light build repeats the dark one slot for slot over Palette.light, and only the
        // inline literal styles carry variant-specific values; a change to either build's
        // structure must be mirrored in the other to keep both variants in step.
        CommentColors lightCommentColors = lightPalette.commentColors;
        CallRules lightCallRules = lightCommentColors.callRules;
        BraceColors lightBraceColors = lightPalette.braceColors;
        lightTheme = new CSharpTheme(
                false, // light variant
                new BracesAndOperatorsStyles2(
                        lightBraceColors.braces,
                        lightBraceColors.brackets,
                        lightBraceColors.comma,
                        lightBraceColors.dot,
                        lightBraceColors.operator,
                        lightBraceColors.parentheses,
                        lightBraceColors.semicolon
                ),
                new CommentStyle(
                        lightCommentColors.block,
                        new DocCommentStyle(
                                lightCallRules.attributeName,
                                lightCallRules.stringValue,
                                lightCallRules.documentation,
                                lightCallRules.tag
                        ),
                        lightCommentColors.line
                ),
                new KeywordStyle(
                        lightPalette.keywords,
                        lightPalette.keywords,
                        lightPalette.keywords,
                        lightPalette.keywords
                ),
                new MethodStyle(
                        lightPalette.classColors.classMethod,
                        lightPalette.classColors.classMethod,
                        lightPalette.classColors.classMethod,
                        lightPalette.classColors.classMethod,
                        lightBraceColors.operator,
                        lightPalette.classColors.classMethod,
                        lightPalette.classColors.classNamespace
                ),
                lightPalette.number,
                new PreprocessorStyle(
                        new TextStyle(false, false, 0xFF949494L, 0L, 0L, null, 59),
                        lightPalette.keywords
                ),
                new VariableStyle(
                        lightPalette.functionColors.functionCall,
                        lightPalette.classColors.classVariable,
                        lightPalette.classColors.classVariable,
                        lightPalette.functionColors.functionReference,
                        lightPalette.functionColors.functionValue,
                        lightPalette.functionColors.functionType,
                        lightPalette.functionColors.functionType,
                        lightPalette.classColors.classVariable,
                        lightPalette.classColors.classVariable,
                        lightPalette.classColors.classProperty,
                        lightPalette.classColors.classVariable,
                        lightPalette.classColors.classVariable
                ),
                new StringStyle(
                        lightPalette.constantColors.constants.constantText,
                        lightPalette.constantColors.constants.constantText,
                        lightPalette.constantColors.constantSymbol
                ),
                new TypeStyle(
                        lightPalette.classColors.classType,
                        lightPalette.classColors.classType,
                        lightPalette.classColors.classType,
                        lightPalette.classColors.classType,
                        new TextStyle(false, false, 0xFFAB2F6BL, 0L, 0L, null, 59),
                        lightPalette.classColors.classConstant,
                        new TextStyle(false, false, 0xFF6B2FBAL, 0L, 0L, null, 59),
                        lightPalette.classColors.classType,
                        new TextStyle(false, false, 0xFF300073L, 0L, 0L, null, 59),
                        lightPalette.classColors.classType,
                        new TextStyle(false, false, 0xFF300073L, 0L, 0L, null, 59),
                        lightPalette.classColors.classType
                )
        );
    }
}
