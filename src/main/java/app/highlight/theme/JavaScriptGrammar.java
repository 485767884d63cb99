/*
 * Holds one JavaScript highlighting theme as an immutable set of styles, with prebuilt DARK and
 * LIGHT instances, and registers those styles against TextMate-style scope names. The static block
 * builds both instances from Palette entries plus a few inline TextStyle values, so Palette must
 * be usable when this class initializes. A caller passes a DimensionValue to apply, which reads
 * the style fields and pairs each one with one or more scope selectors, while getName reports the
 * root scope "source.js". equals, hashCode and toString all cover the same dark flag and thirteen
 * style fields, so two instances with equal fields hash alike.
 */
package app.highlight.theme;

import app.ui.support.DimensionValue;
import ui.layout.HashCombiner;

public final class JavaScriptGrammar extends SubscriptionState {

    public static final ThemeLookup LOOKUP = new ThemeLookup(9);

    /**
     * Compared first in equals and used as the seed of hashCode; of the two prebuilt instances,
     * only DARK sets it to true.
     */
    public final boolean dark;

    public final TextStyle badCharacter;

    public final BracesAndOperatorsStyles bracesAndOperators;

    public final ClassStyles classes;

    public final CommentStyles comments;

    public final TextStyle decorator;

    public final IdentifierStyles identifiers;

    public final TextStyle injectedLanguageFragment;

    public final TextStyle jsxClientComponent;

    public final TextStyle keyword;

    public final TextStyle number;

    public final ObjectStyles objects;

    public final TextStyle regularExpression;

    public final StringStyles2 string;

    public static final JavaScriptGrammar DARK;

    public static final JavaScriptGrammar LIGHT;

    /**
     * Stores each argument as given, with no checks or copying; equals later calls equals on every
     * style field, so each style argument is expected to be non-null.
     */
    public JavaScriptGrammar(boolean dark, TextStyle badCharacter, BracesAndOperatorsStyles bracesAndOperators, ClassStyles classes, CommentStyles comments, TextStyle decorator, IdentifierStyles identifiers, TextStyle injectedLanguageFragment, TextStyle jsxClientComponent, TextStyle keyword, TextStyle number, ObjectStyles objects, TextStyle regularExpression, StringStyles2 string) {
        this.dark = dark;
        this.badCharacter = badCharacter;
        this.bracesAndOperators = bracesAndOperators;
        this.classes = classes;
        this.comments = comments;
        this.decorator = decorator;
        this.identifiers = identifiers;
        this.injectedLanguageFragment = injectedLanguageFragment;
        this.jsxClientComponent = jsxClientComponent;
        this.keyword = keyword;
        this.number = number;
        this.objects = objects;
        this.regularExpression = regularExpression;
        this.string = string;
    }

    @Override
    public final String getName() {
        return "source.js";
    }

    @Override
    public final void apply(DimensionValue dimensionValue) {
        BracesAndOperatorsStyles bracesAndOperators = this.bracesAndOperators;
        dimensionValue.addScope(bracesAndOperators.arrowFunction, "storage.type.function.arrow");
        dimensionValue.addScope(bracesAndOperators.braces, "punctuation.definition.block");
        dimensionValue.addScope(bracesAndOperators.brackets, "meta.brace.square");
        dimensionValue.addScope(bracesAndOperators.comma, "punctuation.separator.comma");
        dimensionValue.addScope(bracesAndOperators.dot, "punctuation.accessor");
        dimensionValue.addScope(bracesAndOperators.operation, "keyword.operator");
        dimensionValue.addScope(bracesAndOperators.parenthesis, "meta.brace.round");
        dimensionValue.addScope(bracesAndOperators.semicolon, "punctuation.terminator.statement");

        dimensionValue.addScope(classes.className, "entity.name.type.class");

        CommentStyles comments = this.comments;
        dimensionValue.addScope(comments.blockComment, "comment.block");
        // All doc-comment selectors begin with comment.block.documentation, and the tag style goes
        // to two selectors, the documentation storage type and the block-tag punctuation.
        DocCommentStyles jsdoc = comments.jsdoc;
        dimensionValue.addScopes(jsdoc.tag, "comment.block.documentation storage.type.class", "punctuation.definition.block.tag");
        dimensionValue.addScope(jsdoc.variable, "comment.block.documentation variable");
        dimensionValue.addScope(jsdoc.plain, "comment.block.documentation");
        dimensionValue.addScope(jsdoc.type, "comment.block.documentation entity.name.type");
        dimensionValue.addScope(comments.lineComment, "comment.line");

        // One decorator style covers both the decorator meta scope and function names inside it,
        // so a decorator's marker and its name are styled alike.
        dimensionValue.addScopes(decorator, "meta.decorator", "meta.decorator entity.name.function");
        IdentifierStyles identifiers = this.identifiers;
        dimensionValue.addScope(identifiers.label, "entity.name.label");
        dimensionValue.addScope(identifiers.localFunction, "entity.name.function");
        dimensionValue.addScope(identifiers.localVariable, "variable");
        dimensionValue.addScope(identifiers.parameter, "variable.parameter");
        dimensionValue.addScope(jsxClientComponent, "support.class.component");
        // A single keyword style serves the keyword, storage and variable.language scopes, so
        // changing keyword restyles all three.
        dimensionValue.addScopes(keyword, "keyword", "storage", "variable.language");
        dimensionValue.addScope(number, "constant.numeric");
        dimensionValue.addScope(objects.property, "support.variable.property");

        // Regex bodies and keywords inside a regex share regularExpression.
        dimensionValue.addScopes(regularExpression, "string.regexp", "string.regexp keyword");
        StringStyles2 string = this.string;
        // Escape sequences take the valid escape style from the string group, and ordinary string
        // text takes string.plain.
        dimensionValue.addScope(string.escape.valid, "constant.character.escape");
        dimensionValue.addScope(string.plain, "string");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JavaScriptGrammar)) {
            return false;
        }
        JavaScriptGrammar other = (JavaScriptGrammar) o;
        if (dark != other.dark) {
            return false;
        }
        if (!badCharacter.equals(other.badCharacter)) {
            return false;
        }
        if (!bracesAndOperators.equals(other.bracesAndOperators)) {
            return false;
        }
        if (!classes.equals(other.classes)) {
            return false;
        }
        if (!comments.equals(other.comments)) {
            return false;
        }
        if (!decorator.equals(other.decorator)) {
            return false;
        }
        if (!identifiers.equals(other.identifiers)) {
            return false;
        }
        if (!injectedLanguageFragment.equals(other.injectedLanguageFragment)) {
            return false;
        }
        if (!jsxClientComponent.equals(other.jsxClientComponent)) {
            return false;
        }
        if (!keyword.equals(other.keyword)) {
            return false;
        }
        if (!number.equals(other.number)) {
            return false;
        }
        if (!objects.equals(other.objects)) {
            return false;
        }
        if (!regularExpression.equals(other.regularExpression)) {
            return false;
        }
        return string.equals(other.string);
    }

    @Override
    public final int hashCode() {
        int code = (dark ? 1231 : 1237) * 31;
        code = HashCombiner.hashCombineObject(badCharacter, code, 31);
        code = (bracesAndOperators.hashCode() + code) * 31;
        code = (classes.hashCode() + code) * 31;
        code = (comments.hashCode() + code) * 31;
        code = HashCombiner.hashCombineObject(decorator, code, 31);
        code = (identifiers.hashCode() + code) * 31;
        code = HashCombiner.hashCombineObject(injectedLanguageFragment, code, 31);
        code = HashCombiner.hashCombineObject(jsxClientComponent, code, 31);
        code = HashCombiner.hashCombineObject(keyword, code, 31);
        code = HashCombiner.hashCombineObject(number, code, 31);
        code = (objects.hashCode() + code) * 31;
        code = HashCombiner.hashCombineObject(regularExpression, code, 31);
        // The last field is added without a trailing multiply by 31.
        code = string.hashCode() + code;
        return code;
    }

    @Override
    public final String toString() {
        return "JavaScript(dark=" + dark + ", badCharacter=" + badCharacter + ", bracesAndOperators=" + bracesAndOperators + ", classes=" + classes + ", comments=" + comments + ", decorator=" + decorator + ", identifiers=" + identifiers + ", injectedLanguageFragment=" + injectedLanguageFragment + ", jsxClientComponent=" + jsxClientComponent + ", keyword=" + keyword + ", number=" + number + ", objects=" + objects + ", regularExpression=" + regularExpression + ", string=" + string + ')';
    }

    static {
        // Arguments are positional and follow the constructor order: dark, badCharacter,
        // bracesAndOperators, classes, comments, decorator, identifiers, injectedLanguageFragment,
        // jsxClientComponent, keyword, number, objects, regularExpression, string. Palette's
        // metadata style becomes the decorator. Some palette entries fill more than one slot, such
        // as operation twice in the braces group, className twice in the class group and tagValue
        // twice in the doc-comment group, so those slots share one style object.
        DARK = new JavaScriptGrammar(
            true,
            Palette.DARK.badCharacter,
            new BracesAndOperatorsStyles(Palette.DARK.bracesAndOperators.operation, Palette.DARK.bracesAndOperators.braces, Palette.DARK.bracesAndOperators.brackets, Palette.DARK.bracesAndOperators.comma, Palette.DARK.bracesAndOperators.dot, Palette.DARK.bracesAndOperators.operation, Palette.DARK.bracesAndOperators.parenthesis, Palette.DARK.bracesAndOperators.semicolon),
            new ClassStyles(Palette.DARK.classes.className, Palette.DARK.classes.className, Palette.DARK.classes.interfaceName, Palette.DARK.classes.typeParameter),
            new CommentStyles(Palette.DARK.comments.blockComment, new DocCommentStyles(Palette.DARK.comments.docComment.tag, Palette.DARK.comments.docComment.tagValue, Palette.DARK.comments.docComment.text, Palette.DARK.comments.docComment.tagValue), Palette.DARK.comments.lineComment),
            Palette.DARK.metadata,
            new IdentifierStyles(Palette.DARK.identifiers.functionDeclaration, new TextStyle(false, true, 4291263930L, 0L, 0L, null, 57), Palette.DARK.identifiers.functionDeclaration, new TextStyle(false, true, 4291263930L, 0L, 0L, null, 57), Palette.DARK.identifiers.label, Palette.DARK.identifiers.functionDeclaration, new TextStyle(false, false, 4289312710L, 0L, 0L, null, 59), Palette.DARK.identifiers.parameter),
            new TextStyle(false, false, 0L, 0L, 0L, null, 63),
            new TextStyle(false, false, 4288453887L, 0L, 0L, null, 59),
            Palette.DARK.keyword,
            Palette.DARK.number,
            new ObjectStyles(new TextStyle(false, false, 4283869429L, 0L, 0L, null, 59), Palette.DARK.classes.instanceField),
            new TextStyle(false, false, 4282565588L, 0L, 0L, null, 59),
            new StringStyles2(new StringEscapeStyles(Palette.DARK.strings.escape.invalid, Palette.DARK.strings.escape.valid), Palette.DARK.strings.plain)
        );
        // Mirrors DARK with Palette.LIGHT and dark set to false. The identifier group is built
        // mostly from inline styles rather than palette entries, and one of them takes a
        // ColorValue argument. DARK is assigned first in the same static block, so both constants
        // are set once class initialization completes.
        LIGHT = new JavaScriptGrammar(
            false,
            Palette.LIGHT.badCharacter,
            new BracesAndOperatorsStyles(Palette.LIGHT.bracesAndOperators.operation, Palette.LIGHT.bracesAndOperators.braces, Palette.LIGHT.bracesAndOperators.brackets, Palette.LIGHT.bracesAndOperators.comma, Palette.LIGHT.bracesAndOperators.dot, Palette.LIGHT.bracesAndOperators.operation, Palette.LIGHT.bracesAndOperators.parenthesis, Palette.LIGHT.bracesAndOperators.semicolon),
            new ClassStyles(Palette.LIGHT.classes.className, Palette.LIGHT.classes.className, Palette.LIGHT.classes.interfaceName, Palette.LIGHT.classes.typeParameter),
            new CommentStyles(Palette.LIGHT.comments.blockComment, new DocCommentStyles(Palette.LIGHT.comments.docComment.tag, Palette.LIGHT.comments.docComment.tagValue, Palette.LIGHT.comments.docComment.text, Palette.LIGHT.comments.docComment.tagValue), Palette.LIGHT.comments.lineComment),
            Palette.LIGHT.metadata,
            new IdentifierStyles(new TextStyle(false, true, 0L, 0L, 0L, null, 61), new TextStyle(false, false, 4286775441L, 0L, 0L, null, 59), new TextStyle(false, true, 0L, 0L, 0L, null, 61), new TextStyle(false, false, 4286775441L, 0L, 0L, null, 59), Palette.LIGHT.identifiers.label, Palette.LIGHT.identifiers.functionDeclaration, new TextStyle(false, false, 4280978556L, 0L, 0L, null, 59), new TextStyle(false, false, 0L, 0L, 0L, new ColorValue(4278190080L), 31)),
            new TextStyle(false, false, 0L, 0L, 0L, null, 63),
            new TextStyle(false, false, 4289553209L, 0L, 0L, null, 59),
            Palette.LIGHT.keyword,
            Palette.LIGHT.number,
            new ObjectStyles(new TextStyle(false, false, 4287712263L, 0L, 0L, null, 59), Palette.LIGHT.classes.instanceField),
            new TextStyle(false, false, 4280700671L, 0L, 0L, null, 59),
            new StringStyles2(new StringEscapeStyles(Palette.LIGHT.strings.escape.invalid, Palette.LIGHT.strings.escape.valid), Palette.LIGHT.strings.plain)
        );
    }
}
