/*
 * Defines the Python highlighting rules as a Theme subclass, with two ready-made instances, DARK
 * and LIGHT. Each is built once at class initialisation from the matching Palette plus a few
 * TextStyles created directly. getName reports the fixed root scope. apply copies the stored
 * styles onto a DimensionValue, pairing each with one or two dotted scope names, and some nested
 * styles are reached through their holder fields.
 */
package app.highlight.theme;

import app.ui.support.DimensionValue;

public final class PythonLanguageRules extends Theme {
    /**
     * Static initialisers run in textual order, so this is set before the static block builds DARK
     * and LIGHT.
     */
    public static final ThemeLookup PALETTE = new ThemeLookup(14);
    /**
     * Assigned only inside the static block below, once per class load.
     */
    public static final PythonLanguageRules DARK;
    public static final PythonLanguageRules LIGHT;
    public final TextStyle builtin;
    public final TextStyle className;
    public final TextStyle decorator;
    public final DocstringStyle docstring;
    public final FunctionsStyles functions;
    public final TextStyle storageType;
    public final TextStyle callArgument;
    public final TextStyle lineComment;
    public final TextStyle number;
    public final ParameterStyles parameters;
    public final SpecialNameStyles specialNames;
    public final StringStyles strings;

    static {
        // Every palette-derived style in DARK comes from Palette.DARK, so Palette must be
        // initialised before this class can finish loading.
        Palette palette = Palette.DARK;
        // The sixteen arguments map by position. The scope styles come first. The second argument
        // is a directly built builtin style. storageType gets palette.keyword, and the eighth
        // argument is a directly built callArgument style. The three f-string slots all reuse the
        // valid escape style, and the function call and definition styles are each passed twice.
        DARK = new PythonLanguageRules(new ScopeStyles(palette.punctuation.braces, palette.punctuation.brackets, palette.punctuation.comma, palette.punctuation.dot, palette.punctuation.operation, palette.punctuation.parenthesis), new TextStyle(false, false, 4287137990L, 0L, 0L, null, 59), palette.classes.className, palette.annotation, new DocstringStyle(palette.comments.docComment.tag, palette.comments.docComment.text), new FunctionsStyles(palette.identifiers.functionCall, palette.identifiers.functionDefinition, palette.identifiers.functionCall, palette.identifiers.functionDefinition), palette.keyword, new TextStyle(false, false, 4289349926L, 0L, 0L, null, 59), palette.comments.lineComment, palette.identifiers.localVariable, palette.number, new ParameterStyles(new TextStyle(false, false, 4287911309L, 0L, 0L, null, 59), palette.identifiers.parameter), new SpecialNameStyles(new TextStyle(false, false, 4289855666L, 0L, 0L, null, 59), new TextStyle(false, false, 4289855666L, 0L, 0L, null, 59)), new StringStyles(new TextStyle(false, false, 4289053281L, 0L, 0L, null, 59), new EscapeStyle(palette.strings.escapeSequence.invalid, palette.strings.escapeSequence.valid), new FStringStyles(palette.strings.escapeSequence.valid, palette.strings.escapeSequence.valid, palette.strings.escapeSequence.valid), palette.strings.text), palette.identifiers.globalVariable, palette.identifiers.parameter);
        // LIGHT repeats the DARK construction with Palette.LIGHT.
        Palette palette2 = Palette.LIGHT;
        // Only the directly built builtin, callArgument and binaryBytes styles differ from DARK.
        // The selfParameter and the two special-name styles are constructed with the same
        // arguments as in DARK.
        LIGHT = new PythonLanguageRules(new ScopeStyles(palette2.punctuation.braces, palette2.punctuation.brackets, palette2.punctuation.comma, palette2.punctuation.dot, palette2.punctuation.operation, palette2.punctuation.parenthesis), new TextStyle(false, false, 4278190208L, 0L, 0L, null, 59), palette2.classes.className, palette2.annotation, new DocstringStyle(palette2.comments.docComment.tag, palette2.comments.docComment.text), new FunctionsStyles(palette2.identifiers.functionCall, palette2.identifiers.functionDefinition, palette2.identifiers.functionCall, palette2.identifiers.functionDefinition), palette2.keyword, new TextStyle(false, false, 4284874905L, 0L, 0L, null, 59), palette2.comments.lineComment, palette2.identifiers.localVariable, palette2.number, new ParameterStyles(new TextStyle(false, false, 4287911309L, 0L, 0L, null, 59), palette2.identifiers.parameter), new SpecialNameStyles(new TextStyle(false, false, 4289855666L, 0L, 0L, null, 59), new TextStyle(false, false, 4289855666L, 0L, 0L, null, 59)), new StringStyles(new TextStyle(false, false, 4287267373L, 0L, 0L, null, 59), new EscapeStyle(palette2.strings.escapeSequence.invalid, palette2.strings.escapeSequence.valid), new FStringStyles(palette2.strings.escapeSequence.valid, palette2.strings.escapeSequence.valid, palette2.strings.escapeSequence.valid), palette2.strings.text), palette2.identifiers.globalVariable, palette2.identifiers.parameter);
    }

    // scopeStyles, localVariable, globalVariable and parameter are accepted but not stored
    public PythonLanguageRules(ScopeStyles scopeStyles, TextStyle builtin, TextStyle className, TextStyle decorator, DocstringStyle docstring, FunctionsStyles functions, TextStyle storageType, TextStyle callArgument, TextStyle lineComment, TextStyle localVariable, TextStyle number, ParameterStyles parameters, SpecialNameStyles specialNames, StringStyles strings, TextStyle globalVariable, TextStyle parameter) {
        // The remaining twelve arguments are copied into same-named fields. The DARK and LIGHT
        // calls above depend on this exact positional order.
        this.builtin = builtin;
        this.className = className;
        this.decorator = decorator;
        this.docstring = docstring;
        this.functions = functions;
        this.storageType = storageType;
        this.callArgument = callArgument;
        this.lineComment = lineComment;
        this.number = number;
        this.parameters = parameters;
        this.specialNames = specialNames;
        this.strings = strings;
    }

    @Override // app.highlight.theme.Theme
    public final String getName() {
        // The root scope name is the same for DARK and LIGHT, so it does not distinguish the two
        // instances.
        return "source.python";
    }

    @Override // app.highlight.theme.Theme
    public final void apply(DimensionValue dimensionValue) {
        // One builtin style is registered for both the type and the builtin-function scopes in a
        // single setStyles call.
        dimensionValue.setStyles(this.builtin, "support.type", "support.function.builtin");
        dimensionValue.setStyle(this.className, "entity.name.type.class");
        dimensionValue.setStyle(this.decorator, "entity.name.function.decorator");
        // Docstrings take the text style of the DocstringStyle, keyed by the docstring scope.
        dimensionValue.setStyle(this.docstring.text, "string.quoted.docstring");
        FunctionsStyles functionsStyles = this.functions;
        // Calls and definitions are kept apart: the call style goes to meta.function-call and the
        // definition style to entity.name.function.
        dimensionValue.setStyle(functionsStyles.functionCall, "meta.function-call");
        dimensionValue.setStyle(functionsStyles.functionDefinition, "entity.name.function");
        // In both themes storageType holds the palette's keyword style, so storage types render
        // like keywords.
        dimensionValue.setStyle(this.storageType, "storage.type");
        // Arguments at call sites use callArgument, while parameters.parameter below is mapped to
        // the call-arguments scope.
        dimensionValue.setStyle(this.callArgument, "variable.parameter.function-call");
        dimensionValue.setStyle(this.lineComment, "comment.line");
        dimensionValue.setStyle(this.number, "constant.numeric");
        ParameterStyles parameterStyles = this.parameters;
        // The self parameter gets its own scope, distinct from other parameters.
        dimensionValue.setStyle(parameterStyles.selfParameter, "variable.language.special.self");
        dimensionValue.setStyle(parameterStyles.parameter, "meta.function-call.arguments");
        SpecialNameStyles specialNameStyles = this.specialNames;
        // Definitions of special names map to support.function and their uses to support.variable.
        // Both themes build these two styles identically.
        dimensionValue.setStyle(specialNameStyles.definition, "support.function");
        dimensionValue.setStyle(specialNameStyles.usage, "support.variable");
        StringStyles stringStyles = this.strings;
        // The binary-string style covers the string body and also its prefix, which is selected by
        // the nested storage.type.string scope.
        dimensionValue.setStyles(stringStyles.binaryBytes, "string.quoted.binary", "string.quoted.binary storage.type.string");
        // Only the valid escape style is registered under the escape scope.
        dimensionValue.setStyle(stringStyles.escapeSequence.valid, "constant.character.escape");
        FStringStyles fStringStyles = stringStyles.fString;
        // Placeholder braces and type conversions in f-strings both receive styles that the themes
        // fill from the valid escape style.
        dimensionValue.setStyle(fStringStyles.expressionBraces, "meta.fstring constant.character.format.placeholder.other");
        dimensionValue.setStyle(fStringStyles.typeConversion, "meta.fstring storage.type.format");
        // Ordinary strings and their prefixes share the textUnicode style through one setStyles
        // call.
        dimensionValue.setStyles(stringStyles.textUnicode, "string", "string storage.type.string");
    }
}
