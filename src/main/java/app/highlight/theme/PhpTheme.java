/*
 * Holds the PHP highlighting styles and registers them on a DimensionValue under scope selectors
 * for the root source.php. Most members are groups such as PhpBraceStyle or PhpDocStyle, plus
 * single TextStyles for simpler token kinds. Besides the groups it maps, apply uses one heredoc
 * delimiter style chosen from ExtendedPalette by the dark flag. The static initializer builds
 * darkTheme and lightTheme from Palette.dark and Palette.light, mixing shared palette references
 * with inline literal styles. equals, hashCode and toString cover the flag and all sixteen style
 * members in declaration order.
 */
package app.highlight.theme;

import app.ui.support.DimensionValue;
import ui.layout.IntrinsicMeasureKt;

public final class PhpTheme extends Theme {
   public final boolean dark;

    public final TextStyle attributes;

   public final PhpBraceStyle bracesAndOperators;

   public final PhpClassStyle classesAndProperties;

    public final TextStyle comments;

   public final PhpSqlStyle dqlBuilder;

   public final PhpFunctionStyle functionsAndMethods;

   public final PhpHeredocStyle heredoc;

   public final PhpIdentifierStyle identifiers;

    public final TextStyle keywords;

    public final TextStyle namedArguments;

    public final TextStyle numbers;

   public final PhpCodeStyle phpCode;

   public final PhpDocStyle phpDoc;

    public final TextStyle shellCommand;

   public final PhpStringStyle strings;

    public final TextStyle unknownCharacter;

    /**
     * Class-level lookup created before the static block runs; it is shared by all PhpTheme
     * instances and left out of equality and hashing.
     */
    public static final ThemeLookup colorIndex = new ThemeLookup(13);

    public static final PhpTheme darkTheme;
    public static final PhpTheme lightTheme;

    /**
     * Stores all seventeen arguments by reference, with no copying or validation; a null member
     * surfaces only later, as a NullPointerException in equals, in hashCode or, for the members it
     * reads, in apply.
     */
    public PhpTheme(
            boolean dark,
            TextStyle attributes,
            PhpBraceStyle bracesAndOperators,
            PhpClassStyle classesAndProperties,
            TextStyle comments,
            PhpSqlStyle dqlBuilder,
            PhpFunctionStyle functionsAndMethods,
            PhpHeredocStyle heredoc,
            PhpIdentifierStyle identifiers,
            TextStyle keywords,
            TextStyle namedArguments,
            TextStyle numbers,
            PhpCodeStyle phpCode,
            PhpDocStyle phpDoc,
            TextStyle shellCommand,
            PhpStringStyle strings,
            TextStyle unknownCharacter) {
        this.dark = dark;
        this.attributes = attributes;
        this.bracesAndOperators = bracesAndOperators;
        this.classesAndProperties = classesAndProperties;
        this.comments = comments;
        this.dqlBuilder = dqlBuilder;
        this.functionsAndMethods = functionsAndMethods;
        this.heredoc = heredoc;
        this.identifiers = identifiers;
        this.keywords = keywords;
        this.namedArguments = namedArguments;
        this.numbers = numbers;
        this.phpCode = phpCode;
        this.phpDoc = phpDoc;
        this.shellCommand = shellCommand;
        this.strings = strings;
        this.unknownCharacter = unknownCharacter;
    }

    /**
     * Root scope for PHP sources; the selectors in apply are written without this prefix.
     */
    @Override
    public final String getName() {
        return "source.php";
    }

    /**
     * Reads only fields plus the chosen ExtendedPalette variant, so it leaves the theme unchanged
     * and the same instance can be applied to several targets.
     */
    @Override
    public final void apply(DimensionValue dimensionValue) {
        // The heredoc delimiter style is not a theme member: it is picked from ExtendedPalette by
        // the dark flag, so equals and hashCode do not cover it, and two themes with the same flag
        // get the same delimiter style.
        TextStyle heredocScope = (this.dark ? ExtendedPalette.dark : ExtendedPalette.light).stringColors.delimiter;

        dimensionValue.addScope(this.attributes, "meta.attribute");
        PhpBraceStyle braces = this.bracesAndOperators;
        // Curly and round brackets use dot-prefixed selectors passed as written, while the
        // delimiter, operator and terminator styles use full scope names.
        dimensionValue.addScope(braces.curly, ".bracket.curly");
        dimensionValue.addScope(braces.delimiter, "punctuation.separator.delimiter");
        dimensionValue.addScope(braces.operator, "keyword.operator");
        dimensionValue.addScope(braces.round, ".bracket.round");
        dimensionValue.addScope(braces.terminator, "punctuation.terminator");

        PhpClassStyle classes = this.classesAndProperties;
        dimensionValue.addScope(classes.classType, "entity.name.type.class");
        dimensionValue.addScope(classes.interfaceType, "entity.name.type.interface");

        dimensionValue.addScope(this.comments, "comment");

        PhpFunctionStyle functions = this.functionsAndMethods;
        // Declarations and calls share the entity.name.function scope and are told apart by the
        // enclosing meta.function or meta.function-call scope in these space-separated selectors.
        dimensionValue.addScope(functions.functionName, "meta.function entity.name.function");
        dimensionValue.addScope(functions.functionCall, "meta.function-call entity.name.function");

        // Maps the ExtendedPalette delimiter to the definition punctuation nested in a heredoc
        // string, registered before the heredoc body and operator styles.
        dimensionValue.addScope(heredocScope, "string.unquoted.heredoc punctuation.definition.string");
        PhpHeredocStyle heredoc = this.heredoc;
        dimensionValue.addScope(heredoc.text, "string.unquoted.heredoc");
        dimensionValue.addScope(heredoc.operator, "keyword.operator.heredoc");

        PhpIdentifierStyle identifiers = this.identifiers;
        dimensionValue.addScope(identifiers.thisVariable, "variable.language.this");
        dimensionValue.addScope(identifiers.constant, "constant.other");
        dimensionValue.addScope(identifiers.otherType, "keyword.other.type");
        dimensionValue.addScope(identifiers.variable, "variable.other");

        dimensionValue.addScopes(this.keywords, "keyword", "storage.type", "support.function.construct");
        dimensionValue.addScope(this.namedArguments, "entity.name.variable.parameter");
        dimensionValue.addScope(this.numbers, "constant.numeric");

        PhpDocStyle phpDoc = this.phpDoc;
        // docClass targets a support.class scope nested inside a documentation comment, while
        // docComment styles the rest of that comment.
        dimensionValue.addScope(phpDoc.docClass, "comment.block.documentation support.class");
        dimensionValue.addScope(phpDoc.docKeyword, "keyword.other.phpdoc");
        dimensionValue.addScope(phpDoc.docComment, "comment.block.documentation");

        PhpStringStyle strings = this.strings;
        // Plain string text and escape sequences get separate selectors, so escapes can stand out
        // inside strings.
        dimensionValue.addScope(strings.stringValue, "string");
        dimensionValue.addScope(strings.escape, "constant.character.escape");

    }

    /**
     * Compares the flag and then every style member with its own equals, in declaration order,
     * returning at the first mismatch; each member on this side must be non-null.
     */
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PhpTheme)) return false;
        PhpTheme that = (PhpTheme) obj;
        if (this.dark != that.dark) return false;
        if (!this.attributes.equals(that.attributes)) return false;
        if (!this.bracesAndOperators.equals(that.bracesAndOperators)) return false;
        if (!this.classesAndProperties.equals(that.classesAndProperties)) return false;
        if (!this.comments.equals(that.comments)) return false;
        if (!this.dqlBuilder.equals(that.dqlBuilder)) return false;
        if (!this.functionsAndMethods.equals(that.functionsAndMethods)) return false;
        if (!this.heredoc.equals(that.heredoc)) return false;
        if (!this.identifiers.equals(that.identifiers)) return false;
        if (!this.keywords.equals(that.keywords)) return false;
        if (!this.namedArguments.equals(that.namedArguments)) return false;
        if (!this.numbers.equals(that.numbers)) return false;
        if (!this.phpCode.equals(that.phpCode)) return false;
        if (!this.phpDoc.equals(that.phpDoc)) return false;
        if (!this.shellCommand.equals(that.shellCommand)) return false;
        if (!this.strings.equals(that.strings)) return false;
        if (!this.unknownCharacter.equals(that.unknownCharacter)) return false;
        return true;
    }

    public final int hashCode() {
        // Starts from the Boolean.hashCode values 1231 and 1237 without an initial multiply. The
        // first hashCombineObject call receives result * 31, and each later step either adds and
        // multiplies by 31 inline or goes through hashCombineObject for most single TextStyle
        // members.
        int result = this.dark ? 1231 : 1237;
        result = IntrinsicMeasureKt.hashCombineObject(this.attributes, result * 31, 31);
        result = (this.bracesAndOperators.hashCode() + result) * 31;
        result = (this.classesAndProperties.hashCode() + result) * 31;
        result = IntrinsicMeasureKt.hashCombineObject(this.comments, result, 31);
        result = (this.dqlBuilder.hashCode() + result) * 31;
        result = (this.functionsAndMethods.hashCode() + result) * 31;
        result = (this.heredoc.hashCode() + result) * 31;
        result = (this.identifiers.hashCode() + result) * 31;
        result = IntrinsicMeasureKt.hashCombineObject(this.keywords, result, 31);
        result = IntrinsicMeasureKt.hashCombineObject(this.namedArguments, result, 31);
        result = IntrinsicMeasureKt.hashCombineObject(this.numbers, result, 31);
        result = (this.phpCode.hashCode() + result) * 31;
        result = (this.phpDoc.hashCode() + result) * 31;
        result = IntrinsicMeasureKt.hashCombineObject(this.shellCommand, result, 31);
        result = (this.strings.hashCode() + result) * 31;
        // unknownCharacter is added last, with no trailing multiply.
        return this.unknownCharacter.hashCode() + result;
    }

    public final String toString() {
        // The label is PHP, not the class name; the fields follow in declaration order.
        StringBuilder sb = new StringBuilder("PHP(");
        sb.append("dark=").append(this.dark).append(", ");
        sb.append("attributes=").append(this.attributes).append(", ");
        sb.append("bracesAndOperators=").append(this.bracesAndOperators).append(", ");
        sb.append("classesAndProperties=").append(this.classesAndProperties).append(", ");
        sb.append("comments=").append(this.comments).append(", ");
        sb.append("dqlBuilder=").append(this.dqlBuilder).append(", ");
        sb.append("functionsAndMethods=").append(this.functionsAndMethods).append(", ");
        sb.append("heredoc=").append(this.heredoc).append(", ");
        sb.append("identifiers=").append(this.identifiers).append(", ");
        sb.append("keywords=").append(this.keywords).append(", ");
        sb.append("namedArguments=").append(this.namedArguments).append(", ");
        sb.append("numbers=").append(this.numbers).append(", ");
        sb.append("phpCode=").append(this.phpCode).append(", ");
        sb.append("phpDoc=").append(this.phpDoc).append(", ");
        sb.append("shellCommand=").append(this.shellCommand).append(", ");
        sb.append("strings=").append(this.strings).append(", ");
        sb.append("unknownCharacter=").append(this.unknownCharacter);
        sb.append(")");
        return sb.toString();
    }

    static {
        // Dark build: palette groups are read into locals first, then each style group is
        // assembled from them before the single PhpTheme constructor call at the end.
        Palette darkPalette = Palette.dark;
        TextStyle attributeColor = darkPalette.attributes;
        BraceColors braceColors = darkPalette.braceColors;

        // Arguments are positional, so their order must match PhpBraceStyle's constructor; the
        // palette's dot color is not passed.
        PhpBraceStyle bracesAndOperators = new PhpBraceStyle(
                braceColors.braces,
                braceColors.brackets,
                braceColors.comma,
                braceColors.operator,
                braceColors.parentheses,
                braceColors.semicolon
        );

        ClassColors classColors = darkPalette.classColors;
        PhpClassStyle classesAndProperties = new PhpClassStyle(
                classColors.classType,
                classColors.classVariable,
                classColors.classConstant,
                classColors.classVariable,
                classColors.classVariable,
                classColors.classProperty
        );

        CommentColors commentColors = darkPalette.commentColors;
        // Only the line-comment color is taken, and it becomes the single comments style that
        // apply maps to the whole comment scope.
        TextStyle commentColor = commentColors.line;

        // Both dqlBuilder styles are inline literals, the second also carrying a ColorValue;
        // neither comes from the palette.
        PhpSqlStyle dqlBuilder = new PhpSqlStyle(
                new TextStyle(false, false, 0L, 0xFF262E26L, 0L, null, 55),
                new TextStyle(false, false, 0xFFA9B7C6L, 0L, 0L, new ColorValue(0xFF7A848FL), 27)
        );

        FunctionColors functionColors = darkPalette.functionColors;
        TextStyle functionColorBase = functionColors.functionBase;
        // classColors2 reads the same palette field as classColors above, so both locals refer to
        // the same object.
        ClassColors classColors2 = darkPalette.classColors;

        // Every slot except the first, the fourth and the last comes from classMethod; the fourth
        // is an inline literal.
        PhpFunctionStyle functionsAndMethods = new PhpFunctionStyle(
                functionColorBase,
                classColors2.classMethod,
                classColors2.classMethod,
                new TextStyle(false, false, 0xFF9876AAL, 0L, 0L, null, 59),
                classColors2.classMethod,
                classColors2.classMethod,
                classColors2.classNamespace
        );

        ConstantColors constantColors = darkPalette.constantColors;
        TextStyle heredocOperatorColor = constantColors.constantSymbol;
        TextStyle functionParameterColor = functionColors.functionParameter;

        // Two positional styles: the palette's constant symbol style and the function parameter
        // color.
        PhpHeredocStyle heredoc = new PhpHeredocStyle(heredocOperatorColor, functionParameterColor);

        // Ten positional styles mixing inline literals, function and constant palette colors,
        // classMethod and keywords; the same literal arguments appear in several slots, but each
        // new call builds a separate instance.
        PhpIdentifierStyle identifiers = new PhpIdentifierStyle(
                new TextStyle(false, false, 0xFF9876AAL, 0L, 0L, null, 59),
                new TextStyle(false, true, 0L, 0L, 0L, null, 61),
                new TextStyle(false, true, 0xFF9876AAL, 0L, 0L, null, 57),
                functionColors.functionDeclaration,
                functionColors.functionParameter,
                constantColors.constants.constantText,
                classColors2.classMethod,
                darkPalette.keywords,
                new TextStyle(false, false, 0xFF9876AAL, 0L, 0L, null, 59),
                constantColors.constants.constantText
        );

        TextStyle namedArguments = new TextStyle(false, false, 0xFF467CDAL, 0L, 0L, null, 59);
        TextStyle numbersColor = darkPalette.number;
        TextStyle phpCodeColor = darkPalette.phpCode;
        // phpCode pairs the palette's phpCode color with the shared keywords style.
        PhpCodeStyle phpCode = new PhpCodeStyle(phpCodeColor, darkPalette.keywords);

        CallRules callRules = commentColors.callRules;
        // PhpDocStyle mixes function colors, the comment callRules styles, classVariable and
        // inline literals across nine positional slots.
        PhpDocStyle phpDoc = new PhpDocStyle(
                functionColors.functionDeclaration,
                callRules.tag,
                functionColors.functionBase,
                new TextStyle(false, false, 0xFF9876AAL, 0L, 0L, null, 59),
                classColors.classVariable,
                callRules.attributeName,
                new TextStyle(false, false, 0xFF16BAACL, 0L, 0L, null, 59),
                callRules.documentation,
                new TextStyle(false, false, 0xFF9876AAL, 0L, 0L, null, 59)
        );

        // Shell commands use an inline literal with two color arguments set, unlike most inline
        // styles here, which set only the first.
        TextStyle shellCommand = new TextStyle(false, false, 0xFFA5C25CL, 0xFF5E6465L, 0L, null, 51);

        TextStyle strings = constantColors.constantSymbol;

        PhpStringStyle stringsStyle = new PhpStringStyle(
                strings,
                new TextStyle(false, false, 0L, 0L, 0L, null, 63),
                constantColors.constants.constantText
        );

        TextStyle unknownCharacter = darkPalette.unknownCharacter;

        // Arguments follow the constructor's parameter order; keywords is passed directly from the
        // palette rather than through a local.
        darkTheme = new PhpTheme(
                true,
                attributeColor,
                bracesAndOperators,
                classesAndProperties,
                commentColor,
                dqlBuilder,
                functionsAndMethods,
                heredoc,
                identifiers,
                darkPalette.keywords,
                namedArguments,
                numbersColor,
                phpCode,
                phpDoc,
                shellCommand,
                stringsStyle,
                unknownCharacter
        );

        // Light build: the same structure as the dark one over Palette.light, with its own inline
        // literal values; structural changes to one build need mirroring in the other.
        Palette lightPalette = Palette.light;
        TextStyle lightAttributeColor = lightPalette.attributes;
        BraceColors lightBraceColors = lightPalette.braceColors;

        PhpBraceStyle lightBraces = new PhpBraceStyle(
                lightBraceColors.braces,
                lightBraceColors.brackets,
                lightBraceColors.comma,
                lightBraceColors.operator,
                lightBraceColors.parentheses,
                lightBraceColors.semicolon
        );

        ClassColors lightClassColors = lightPalette.classColors;
        PhpClassStyle lightClassStyle = new PhpClassStyle(
                lightClassColors.classType,
                lightClassColors.classVariable,
                lightClassColors.classConstant,
                lightClassColors.classVariable,
                lightClassColors.classVariable,
                lightClassColors.classProperty
        );

        CommentColors lightCommentColors = lightPalette.commentColors;
        TextStyle lightCommentColor = lightCommentColors.line;

        PhpSqlStyle lightDql = new PhpSqlStyle(
                new TextStyle(false, false, 0L, 0xFFF2FFF0L, 0L, null, 55),
                new TextStyle(false, false, 0xFF000000L, 0L, 0L, new ColorValue(0xFF000000L), 27)
        );

        FunctionColors lightFunctionColors = lightPalette.functionColors;
        // lightClassColorsAgain reads the same field as lightClassColors.
        ClassColors lightClassColorsAgain = lightPalette.classColors;

        PhpFunctionStyle lightFunctions = new PhpFunctionStyle(
                lightFunctionColors.functionBase,
                lightClassColorsAgain.classMethod,
                lightClassColorsAgain.classMethod,
                new TextStyle(false, false, 0xFF660000L, 0L, 0L, null, 59),
                lightClassColorsAgain.classMethod,
                lightClassColorsAgain.classMethod,
                lightClassColorsAgain.classNamespace
        );

        ConstantColors lightConstantColors = lightPalette.constantColors;

        PhpHeredocStyle lightHeredoc = new PhpHeredocStyle(
                lightConstantColors.constantSymbol,
                lightFunctionColors.functionParameter
        );

        // The third slot takes the palette's functionCall style here, where the dark build passes
        // an inline literal.
        PhpIdentifierStyle lightIdentifiers = new PhpIdentifierStyle(
                new TextStyle(false, false, 0xFF660000L, 0L, 0L, null, 59),
                new TextStyle(false, true, 0L, 0L, 0L, null, 61),
                lightFunctionColors.functionCall,
                lightFunctionColors.functionDeclaration,
                lightFunctionColors.functionParameter,
                lightConstantColors.constants.constantText,
                lightClassColorsAgain.classMethod,
                lightPalette.keywords,
                new TextStyle(false, false, 0xFF660000L, 0L, 0L, null, 59),
                lightConstantColors.constants.constantText
        );

        TextStyle lightNamedArgs = new TextStyle(false, false, 0xFF4A86E8L, 0L, 0L, null, 59);
        TextStyle lightNumbers = lightPalette.number;
        TextStyle lightPhpCodeColor = lightPalette.phpCode;
        PhpCodeStyle lightPhpCode = new PhpCodeStyle(lightPhpCodeColor, lightPalette.keywords);

        CallRules lightCallRules = lightCommentColors.callRules;
        PhpDocStyle lightPhpDoc = new PhpDocStyle(
                lightFunctionColors.functionDeclaration,
                lightCallRules.tag,
                lightFunctionColors.functionBase,
                new TextStyle(false, false, 0xFF660000L, 0L, 0L, null, 59),
                lightClassColorsAgain.classVariable,
                lightCallRules.attributeName,
                new TextStyle(false, false, 0xFF007E8AL, 0L, 0L, null, 59),
                lightCallRules.documentation,
                new TextStyle(false, false, 0xFF660000L, 0L, 0L, null, 59)
        );

        // Unlike the dark shellCommand, this literal sets the first boolean to true and passes 50
        // as its last argument instead of 51.
        TextStyle lightShellCommand = new TextStyle(true, false, 0xFF008000L, 0xFFE3FCFFL, 0L, null, 50);

        TextStyle lightStrings = lightConstantColors.constantSymbol;

        PhpStringStyle lightStringStyle = new PhpStringStyle(
                lightStrings,
                new TextStyle(false, false, 0L, 0L, 0L, null, 63),
                lightConstantColors.constants.constantText
        );

        TextStyle lightUnknownCharacter = lightPalette.unknownCharacter;

        // lightTheme receives the light locals in the same positional order as darkTheme.
        lightTheme = new PhpTheme(
                false,
                lightAttributeColor,
                lightBraces,
                lightClassStyle,
                lightCommentColor,
                lightDql,
                lightFunctions,
                lightHeredoc,
                lightIdentifiers,
                lightPalette.keywords,
                lightNamedArgs,
                lightNumbers,
                lightPhpCode,
                lightPhpDoc,
                lightShellCommand,
                lightStringStyle,
                lightUnknownCharacter
        );
    }
}
