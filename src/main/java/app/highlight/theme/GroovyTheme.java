/*
 * Describes how Groovy source is styled for highlighting, with a dark and a light preset built in
 * a static initializer. Most styles are grouped into holder objects for annotations, braces and
 * operators, comments, methods, references, strings and variables. These are filled mainly from
 * Palettes, with some entries from Palette and ThemePresets and a few inline TextStyle values.
 * apply reads single styles out of those holders and binds them to scope names on a
 * DimensionValue. equals, hashCode and toString work on the holders as whole values, delegating to
 * each holder's own methods.
 */
package app.highlight.theme;

import app.ui.support.DimensionValue;

public final class GroovyTheme extends Theme {

    public static final GroovyTheme DARK;
    public static final GroovyTheme LIGHT;
    public static final ThemeLookup TYPE_INDEX;

    static {
        // The three static finals have no initializers, so each must be assigned exactly once in
        // this block. They become available in this order: TYPE_INDEX, then DARK, then LIGHT.
        TYPE_INDEX = new ThemeLookup(6);
        // Arguments are positional: the flag, annotations, badCharacter, the bracesAndOperators
        // holder, the classesAndInterfaces holder, comments, fields, keyword and label. Next come
        // the inline style for listMapToObjectConversion and the string style for
        // mapKeyNamedArgument, then methods, number, references, strings and
        // variablesAndParameters. badCharacter, label and the line comment come from Palette, and
        // one local-variable entry comes from ThemePresets. The braces style is passed twice to
        // FieldRules, and MethodStyles and ReferenceStyles each receive a separately built
        // TextStyle with identical arguments.
        DARK = new GroovyTheme(
                true,
                new AnnotationRules(
                        Palettes.DARK.annotations.attributeName,
                        Palettes.DARK.annotations.name
                ),
                Palette.DARK.badCharacter,
                new FieldRules(
                        Palettes.DARK.bracesAndOperators.braces,
                        Palettes.DARK.bracesAndOperators.brackets,
                        new TextStyle(true, false, 0L, 0L, 0L, null, 62),
                        Palettes.DARK.bracesAndOperators.braces,
                        Palettes.DARK.bracesAndOperators.operator,
                        Palettes.DARK.bracesAndOperators.parentheses
                ),
                new KeywordStyles2(
                        new TextStyle(false, false, 0L, 0L, 0L, null, 63),
                        new TextStyle(false, false, 0L, 0L, 0L, null, 63),
                        new TextStyle(false, false, 0L, 0L, 0L, null, 63),
                        new TextStyle(false, false, 0L, 0L, 0L, null, 63),
                        Palettes.DARK.classesAndInterfaces.interfaceName,
                        Palettes.DARK.classesAndInterfaces.interfaceName,
                        Palettes.DARK.variables.typeParameter
                ),
                new CommentStyles2(
                        Palettes.DARK.comments.blockComment,
                        new PairStyle(
                                Palettes.DARK.comments.docComment.tag,
                                Palettes.DARK.comments.docComment.markup
                        ),
                        Palette.DARK.comments.lineComment
                ),
                new ConversionStyles(
                        Palettes.DARK.fields.instanceField,
                        Palettes.DARK.fields.staticField
                ),
                Palettes.DARK.keyword,
                Palette.DARK.identifiers.label,
                new TextStyle(true, false, 4293443434L, 0L, 0L, null, 58),
                Palettes.DARK.strings.string,
                new MethodStyles(
                        Palettes.DARK.methods.constructorDeclaration,
                        Palettes.DARK.methods.constructorCall,
                        Palettes.DARK.methods.methodCall,
                        new TextStyle(false, false, 0L, 0L, 0L, null, 63),
                        new TextStyle(false, true, 4291263930L, 0L, 0L, null, 57)
                ),
                Palettes.DARK.number,
                new ReferenceStyles(
                        Palettes.DARK.fields.instanceField,
                        new TextStyle(false, true, 4291263930L, 0L, 0L, null, 57),
                        new TextStyle(false, false, 4285889157L, 0L, 0L, new StyleColor(4285165690L), 27)
                ),
                new StringStyles3(
                        Palettes.DARK.strings.string,
                        Palettes.DARK.strings.escapes.invalidEscape,
                        Palettes.DARK.strings.string,
                        Palettes.DARK.strings.escapes.validEscape
                ),
                new VariableStyles2(
                        Palettes.DARK.parameters.parameter,
                        Palettes.DARK.variables.localVariable,
                        ThemePresets.DARK.variables.localVariable,
                        Palettes.DARK.variables.reassignedVariable
                )
        );
        // Keeps the same argument order as DARK. Here the first four classesAndInterfaces entries
        // reuse the shared className style instead of inline ones, and MethodStyles takes its last
        // two entries from Palettes. The references holder gets three inline styles, and the
        // inline style for listMapToObjectConversion is built with different arguments.
        LIGHT = new GroovyTheme(
                false,
                new AnnotationRules(
                        Palettes.LIGHT.annotations.attributeName,
                        Palettes.LIGHT.annotations.name
                ),
                Palette.LIGHT.badCharacter,
                new FieldRules(
                        Palettes.LIGHT.bracesAndOperators.braces,
                        Palettes.LIGHT.bracesAndOperators.brackets,
                        new TextStyle(true, false, 0L, 0L, 0L, null, 62),
                        Palettes.LIGHT.bracesAndOperators.braces,
                        Palettes.LIGHT.bracesAndOperators.operator,
                        Palettes.LIGHT.bracesAndOperators.parentheses
                ),
                new KeywordStyles2(
                        Palettes.LIGHT.classesAndInterfaces.className,
                        Palettes.LIGHT.classesAndInterfaces.className,
                        Palettes.LIGHT.classesAndInterfaces.className,
                        Palettes.LIGHT.classesAndInterfaces.className,
                        Palettes.LIGHT.classesAndInterfaces.interfaceName,
                        Palettes.LIGHT.classesAndInterfaces.interfaceName,
                        Palettes.LIGHT.variables.typeParameter
                ),
                new CommentStyles2(
                        Palettes.LIGHT.comments.blockComment,
                        new PairStyle(
                                Palettes.LIGHT.comments.docComment.tag,
                                Palettes.LIGHT.comments.docComment.markup
                        ),
                        Palette.LIGHT.comments.lineComment
                ),
                new ConversionStyles(
                        Palettes.LIGHT.fields.instanceField,
                        Palettes.LIGHT.fields.staticField
                ),
                Palettes.LIGHT.keyword,
                Palette.LIGHT.identifiers.label,
                new TextStyle(false, false, 4278190335L, 0L, 0L, null, 59),
                Palettes.LIGHT.strings.string,
                new MethodStyles(
                        Palettes.LIGHT.methods.constructorDeclaration,
                        Palettes.LIGHT.methods.constructorCall,
                        Palettes.LIGHT.methods.methodCall,
                        Palettes.LIGHT.methods.methodDeclaration,
                        Palettes.LIGHT.methods.staticMethodCall
                ),
                Palettes.LIGHT.number,
                new ReferenceStyles(
                        new TextStyle(false, false, 0L, 0L, 0L, null, 63),
                        new TextStyle(false, true, 0L, 0L, 0L, null, 61),
                        new TextStyle(false, false, 4278190080L, 0L, 0L, new StyleColor(4286611584L), 27)
                ),
                new StringStyles3(
                        Palettes.LIGHT.strings.string,
                        Palettes.LIGHT.strings.escapes.invalidEscape,
                        Palettes.LIGHT.strings.string,
                        Palettes.LIGHT.strings.escapes.validEscape
                ),
                new VariableStyles2(
                        Palettes.LIGHT.parameters.parameter,
                        Palettes.LIGHT.variables.localVariable,
                        ThemePresets.LIGHT.variables.localVariable,
                        Palettes.LIGHT.variables.reassignedVariable
                )
        );
    }

    public final boolean dark;
    public final AnnotationRules annotations;
    public final TextStyle badCharacter;
    /**
     * apply reads only this holder's operator entry.
     */
    public final FieldRules bracesAndOperators;
    public final KeywordStyles2 classesAndInterfaces;
    public final CommentStyles2 comments;
    public final ConversionStyles fields;
    public final TextStyle keyword;
    public final TextStyle label;
    public final TextStyle listMapToObjectConversion;
    public final TextStyle mapKeyNamedArgument;
    public final MethodStyles methods;
    public final TextStyle number;
    public final ReferenceStyles references;
    public final StringStyles3 strings;
    public final VariableStyles2 variablesAndParameters;

    /**
     * Stores every argument by plain assignment, with no null checks. A holder passed to two
     * themes is shared by both.
     */
    public GroovyTheme(
            boolean dark,
            AnnotationRules annotations,
            TextStyle badCharacter,
            FieldRules bracesAndOperators,
            KeywordStyles2 classesAndInterfaces,
            CommentStyles2 comments,
            ConversionStyles fields,
            TextStyle keyword,
            TextStyle label,
            TextStyle listMapToObjectConversion,
            TextStyle mapKeyNamedArgument,
            MethodStyles methods,
            TextStyle number,
            ReferenceStyles references,
            StringStyles3 strings,
            VariableStyles2 variablesAndParameters
    ) {
        this.dark = dark;
        this.annotations = annotations;
        this.badCharacter = badCharacter;
        this.bracesAndOperators = bracesAndOperators;
        this.classesAndInterfaces = classesAndInterfaces;
        this.comments = comments;
        this.fields = fields;
        this.keyword = keyword;
        this.label = label;
        this.listMapToObjectConversion = listMapToObjectConversion;
        this.mapKeyNamedArgument = mapKeyNamedArgument;
        this.methods = methods;
        this.number = number;
        this.references = references;
        this.strings = strings;
        this.variablesAndParameters = variablesAndParameters;
    }

    @Override
    public String getName() {
        // The name is a constant, so both presets return the same value.
        return "source.groovy";
    }

    @Override
    public void apply(DimensionValue dimensions) {
        // A new TextStyle is built on every call for this scope. The binding therefore comes from
        // no field, is identical for DARK and LIGHT, and plays no part in equals or hashCode.
        dimensions.addScope(new TextStyle(false, false, 0L, 0L, 0L, null, 63), "storage.modifier.package");
        dimensions.addScope(this.annotations.attributeName, "meta.declaration.annotation constant.other.key");
        dimensions.addScope(this.annotations.name, "storage.type.annotation");
        dimensions.addScope(this.bracesAndOperators.operator, "keyword.operator");
        // apply depends on the nested field names of KeywordStyles2, CommentStyles2,
        // ConversionStyles, MethodStyles and StringStyles3, so changes to those holders must keep
        // the names read here.
        dimensions.addScope(this.classesAndInterfaces.className, "entity.name.type.class");
        dimensions.addScope(this.comments.blockComment, "comment.block");
        dimensions.addScope(this.comments.lineComment, "comment.line");
        dimensions.addScope(this.fields.instanceField, "meta.definition.variable.name");
        // One style covers five scopes, among them storage modifiers, primitive types and language
        // constants.
        dimensions.addScopes(this.keyword, new String[]{"keyword", "storage.modifier", "storage.type.def", "storage.type.primitive", "constant.language"});
        dimensions.addScope(this.methods.methodCall, "meta.method-call");
        dimensions.addScope(this.methods.methodDeclaration, "entity.name.function");
        dimensions.addScope(this.number, "constant.numeric");
        // Double-quoted strings get their own binding from the strings holder, next to the general
        // string scope.
        dimensions.addScope(this.strings.doubleQuotedString, "string.quoted.double");
        dimensions.addScope(this.strings.string, "string");
        dimensions.addScope(this.strings.validEscape, "constant.character.escape");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroovyTheme)) {
            return false;
        }

        GroovyTheme that = (GroovyTheme) obj;
        // Checks the flag, then each holder or style in declaration order, returning false on the
        // first mismatch. Equality of two themes therefore depends on each holder class's own
        // equals.
        if (this.dark != that.dark) {
            return false;
        }
        if (!this.annotations.equals(that.annotations)) {
            return false;
        }
        if (!this.badCharacter.equals(that.badCharacter)) {
            return false;
        }
        if (!this.bracesAndOperators.equals(that.bracesAndOperators)) {
            return false;
        }
        if (!this.classesAndInterfaces.equals(that.classesAndInterfaces)) {
            return false;
        }
        if (!this.comments.equals(that.comments)) {
            return false;
        }
        if (!this.fields.equals(that.fields)) {
            return false;
        }
        if (!this.keyword.equals(that.keyword)) {
            return false;
        }
        if (!this.label.equals(that.label)) {
            return false;
        }
        if (!this.listMapToObjectConversion.equals(that.listMapToObjectConversion)) {
            return false;
        }
        if (!this.mapKeyNamedArgument.equals(that.mapKeyNamedArgument)) {
            return false;
        }
        if (!this.methods.equals(that.methods)) {
            return false;
        }
        if (!this.number.equals(that.number)) {
            return false;
        }
        if (!this.references.equals(that.references)) {
            return false;
        }
        if (!this.strings.equals(that.strings)) {
            return false;
        }
        return this.variablesAndParameters.equals(that.variablesAndParameters);
    }

    @Override
    public int hashCode() {
        // Starts from Boolean.hashCode's 1231 or 1237 and folds in the other 15 fields with the
        // multiplier 31, each holder contributing its own hashCode. For LIGHT the first step is 31
        // * 1237 + a = 38347 + a, where a is the annotations hash.
        int result = this.dark ? 1231 : 1237;
        result = 31 * result + this.annotations.hashCode();
        result = 31 * result + this.badCharacter.hashCode();
        result = 31 * result + this.bracesAndOperators.hashCode();
        result = 31 * result + this.classesAndInterfaces.hashCode();
        result = 31 * result + this.comments.hashCode();
        result = 31 * result + this.fields.hashCode();
        result = 31 * result + this.keyword.hashCode();
        result = 31 * result + this.label.hashCode();
        result = 31 * result + this.listMapToObjectConversion.hashCode();
        result = 31 * result + this.mapKeyNamedArgument.hashCode();
        result = 31 * result + this.methods.hashCode();
        result = 31 * result + this.number.hashCode();
        result = 31 * result + this.references.hashCode();
        result = 31 * result + this.strings.hashCode();
        return 31 * result + this.variablesAndParameters.hashCode();
    }

    @Override
    public String toString() {
        // Prints under the label Groovy. Each holder is rendered by its own toString, so the
        // output nests their text.
        return "Groovy(dark=" + this.dark +
               ", annotations=" + this.annotations +
               ", badCharacter=" + this.badCharacter +
               ", bracesAndOperators=" + this.bracesAndOperators +
               ", classesAndInterfaces=" + this.classesAndInterfaces +
               ", comments=" + this.comments +
               ", fields=" + this.fields +
               ", keyword=" + this.keyword +
               ", label=" + this.label +
               ", listMapToObjectConversion=" + this.listMapToObjectConversion +
               ", mapKeyNamedArgument=" + this.mapKeyNamedArgument +
               ", methods=" + this.methods +
               ", number=" + this.number +
               ", references=" + this.references +
               ", strings=" + this.strings +
               ", variablesAndParameters=" + this.variablesAndParameters + ")";
    }
}
