/*
 * Holds one shell-script highlighting theme as sixteen styles plus a dark flag, with prebuilt DARK
 * and LIGHT instances, and registers those styles against scope names under the root scope
 * "source.shell". The static block fills both instances from Palette entries and inline TextStyle
 * values and reuses single palette entries across several slots. apply maps each style field to
 * its selectors and also uses the dark flag to pick a style from ThemePresets for options and
 * unquoted arguments. equals, hashCode and toString cover the same seventeen fields.
 */
package app.highlight.theme;

import app.ui.support.DimensionValue;
import ui.layout.HashCombiner;

public final class ShellScriptGrammar extends SubscriptionState {

    public static final ThemeLookup LOOKUP = new ThemeLookup(15);

    /**
     * Besides equality and hashing, this flag chooses ThemePresets.DARK or ThemePresets.LIGHT at
     * the end of apply, so it changes the registered styles even though no style field holds that
     * preset.
     */
    public final boolean dark;

    public final TextStyle backquotes;

    public final ShellBraceStyles braces;

    public final CommandStyles commands;

    public final TextStyle conditionalOperators;

    public final TextStyle functionDeclaration;

    public final TextStyle hereDocuments;

    public final TextStyle hereDocumentsEnd;

    public final TextStyle hereDocumentsStart;

    public final TextStyle keyword;

    public final TextStyle lineComment;

    public final TextStyle number;

    public final TextStyle rawString;

    public final TextStyle redirection;

    public final TextStyle shebangComment;

    public final TextStyle string;

    public final VariableStyles variables;

    public static final ShellScriptGrammar DARK;

    public static final ShellScriptGrammar LIGHT;

    /**
     * Stores each argument as given, with no checks or copying; equals later calls equals on every
     * style field, so each style argument is expected to be non-null.
     */
    public ShellScriptGrammar(boolean dark, TextStyle backquotes, ShellBraceStyles braces, CommandStyles commands, TextStyle conditionalOperators, TextStyle functionDeclaration, TextStyle hereDocuments, TextStyle hereDocumentsEnd, TextStyle hereDocumentsStart, TextStyle keyword, TextStyle lineComment, TextStyle number, TextStyle rawString, TextStyle redirection, TextStyle shebangComment, TextStyle string, VariableStyles variables) {
        this.dark = dark;
        this.backquotes = backquotes;
        this.braces = braces;
        this.commands = commands;
        this.conditionalOperators = conditionalOperators;
        this.functionDeclaration = functionDeclaration;
        this.hereDocuments = hereDocuments;
        this.hereDocumentsEnd = hereDocumentsEnd;
        this.hereDocumentsStart = hereDocumentsStart;
        this.keyword = keyword;
        this.lineComment = lineComment;
        this.number = number;
        this.rawString = rawString;
        this.redirection = redirection;
        this.shebangComment = shebangComment;
        this.string = string;
        this.variables = variables;
    }

    @Override
    public final String getName() {
        return "source.shell";
    }

    @Override
    public final void apply(DimensionValue dimensionValue) {
        dimensionValue.addScope(backquotes, ".backticks");

        ShellBraceStyles braces = this.braces;
        // The curly-brace style covers both the curly bracket selector and function-definition
        // punctuation, so a function definition's braces take the same style as other curly
        // braces.
        dimensionValue.addScopes(braces.curly, ".bracket.curly", "punctuation.section.function.definition");
        dimensionValue.addScope(braces.arguments, "punctuation.definition.arguments");
        dimensionValue.addScope(braces.logical, "punctuation.definition.logical-expression");

        CommandStyles commands = this.commands;
        dimensionValue.addScope(commands.command, "entity.name.command");
        dimensionValue.addScope(commands.subshell, "punctuation.definition.subshell");

        dimensionValue.addScope(conditionalOperators, "keyword.operator.logical");

        dimensionValue.addScope(functionDeclaration, "entity.name.function");

        // A heredoc body uses hereDocuments, and its opening delimiter uses hereDocumentsStart.
        dimensionValue.addScope(hereDocuments, "string.unquoted.heredoc");
        dimensionValue.addScope(hereDocumentsStart, "punctuation.definition.string.heredoc.delimiter");
        // keyword also covers storage types and the punctuation that marks a variable.
        dimensionValue.addScopes(keyword, "keyword", "storage.type", "punctuation.definition.variable");
        dimensionValue.addScope(lineComment, "comment.line");
        dimensionValue.addScope(number, "constant.numeric");
        dimensionValue.addScope(rawString, "string.quoted.single");
        // Redirection operators and the heredoc operator share the redirection style.
        dimensionValue.addScopes(redirection, "keyword.operator.redirect", "keyword.operator.heredoc");
        dimensionValue.addScope(shebangComment, "meta.shebang.shell");
        dimensionValue.addScope(string, "string");

        VariableStyles variables = this.variables;
        dimensionValue.addScope(variables.assignment, "variable.other.assignment");
        dimensionValue.addScope(variables.normal, "variable.other.normal");

        // This style comes from the preset that matches dark rather than from a field, so
        // replacing the style fields leaves the option and unquoted-argument scopes unchanged.
        dimensionValue.addScopes((dark ? ThemePresets.DARK : ThemePresets.LIGHT).objects.property, "constant.other.option", "string.unquoted.argument");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShellScriptGrammar)) {
            return false;
        }
        ShellScriptGrammar other = (ShellScriptGrammar) o;
        if (dark != other.dark) {
            return false;
        }
        if (!backquotes.equals(other.backquotes)) {
            return false;
        }
        if (!braces.equals(other.braces)) {
            return false;
        }
        if (!commands.equals(other.commands)) {
            return false;
        }
        if (!conditionalOperators.equals(other.conditionalOperators)) {
            return false;
        }
        if (!functionDeclaration.equals(other.functionDeclaration)) {
            return false;
        }
        if (!hereDocuments.equals(other.hereDocuments)) {
            return false;
        }
        if (!hereDocumentsEnd.equals(other.hereDocumentsEnd)) {
            return false;
        }
        if (!hereDocumentsStart.equals(other.hereDocumentsStart)) {
            return false;
        }
        if (!keyword.equals(other.keyword)) {
            return false;
        }
        if (!lineComment.equals(other.lineComment)) {
            return false;
        }
        if (!number.equals(other.number)) {
            return false;
        }
        if (!rawString.equals(other.rawString)) {
            return false;
        }
        if (!redirection.equals(other.redirection)) {
            return false;
        }
        if (!shebangComment.equals(other.shebangComment)) {
            return false;
        }
        if (!string.equals(other.string)) {
            return false;
        }
        return variables.equals(other.variables);
    }

    @Override
    public final int hashCode() {
        int code = (dark ? 1231 : 1237) * 31;
        code = HashCombiner.hashCombineObject(backquotes, code, 31);
        code = (braces.hashCode() + code) * 31;
        code = (commands.hashCode() + code) * 31;
        code = HashCombiner.hashCombineObject(conditionalOperators, code, 31);
        code = HashCombiner.hashCombineObject(functionDeclaration, code, 31);
        code = HashCombiner.hashCombineObject(hereDocuments, code, 31);
        code = HashCombiner.hashCombineObject(hereDocumentsEnd, code, 31);
        code = HashCombiner.hashCombineObject(hereDocumentsStart, code, 31);
        code = HashCombiner.hashCombineObject(keyword, code, 31);
        code = HashCombiner.hashCombineObject(lineComment, code, 31);
        code = HashCombiner.hashCombineObject(number, code, 31);
        code = HashCombiner.hashCombineObject(rawString, code, 31);
        code = HashCombiner.hashCombineObject(redirection, code, 31);
        code = HashCombiner.hashCombineObject(shebangComment, code, 31);
        code = HashCombiner.hashCombineObject(string, code, 31);
        code = variables.hashCode() + code;
        return code;
    }

    @Override
    public final String toString() {
        return "ShellScript(dark=" + dark + ", backquotes=" + backquotes + ", braces=" + braces + ", commands=" + commands + ", conditionalOperators=" + conditionalOperators + ", functionDeclaration=" + functionDeclaration + ", hereDocuments=" + hereDocuments + ", hereDocumentsEnd=" + hereDocumentsEnd + ", hereDocumentsStart=" + hereDocumentsStart + ", keyword=" + keyword + ", lineComment=" + lineComment + ", number=" + number + ", rawString=" + rawString + ", redirection=" + redirection + ", shebangComment=" + shebangComment + ", string=" + string + ", variables=" + variables + ')';
    }

    static {
        // Positional arguments follow the constructor order: dark, backquotes, braces, commands,
        // conditionalOperators, functionDeclaration, hereDocuments, hereDocumentsEnd,
        // hereDocumentsStart, keyword, lineComment, number, rawString, redirection,
        // shebangComment, string, variables. Palette.DARK.keyword fills both conditionalOperators
        // and keyword, strings.plain fills both rawString and string, the operation style becomes
        // redirection, and localVariable fills all three VariableStyles slots.
        DARK = new ShellScriptGrammar(
            true,
            new TextStyle(false, false, 4291130931L, 0L, 0L, null, 59),
            new ShellBraceStyles(Palette.DARK.bracesAndOperators.braces, Palette.DARK.bracesAndOperators.parenthesis, Palette.DARK.bracesAndOperators.brackets),
            new CommandStyles(new TextStyle(false, false, 4291130931L, 0L, 0L, null, 59), new TextStyle(false, false, 4291130931L, 0L, 0L, null, 59)),
            Palette.DARK.keyword,
            Palette.DARK.identifiers.functionDeclaration,
            Palette.DARK.hereDocument,
            new TextStyle(true, false, 0L, 0L, 0L, null, 62),
            new TextStyle(true, false, 0L, 0L, 0L, null, 62),
            Palette.DARK.keyword,            Palette.DARK.comments.lineComment,
            Palette.DARK.number,
            Palette.DARK.strings.plain,            Palette.DARK.bracesAndOperators.operation,            new TextStyle(true, false, 0L, 0L, 0L, null, 62),
            Palette.DARK.strings.plain,
            new VariableStyles(Palette.DARK.identifiers.localVariable, Palette.DARK.identifiers.localVariable, Palette.DARK.identifiers.localVariable)
        );
        // Same argument layout with Palette.LIGHT entries. Here Palette.LIGHT.keyword fills four
        // slots: conditionalOperators, hereDocumentsEnd, hereDocumentsStart and keyword.
        // functionDeclaration gets an inline style instead of the palette's function-declaration
        // entry that DARK uses.
        LIGHT = new ShellScriptGrammar(
            false,
            new TextStyle(false, false, 4278219711L, 0L, 0L, null, 59),
            new ShellBraceStyles(Palette.LIGHT.bracesAndOperators.braces, Palette.LIGHT.bracesAndOperators.parenthesis, Palette.LIGHT.bracesAndOperators.brackets),
            new CommandStyles(new TextStyle(false, false, 4278219711L, 0L, 0L, null, 59), new TextStyle(false, false, 4278219711L, 0L, 0L, null, 59)),
            Palette.LIGHT.keyword,
            new TextStyle(false, false, 4291130931L, 0L, 0L, null, 59),
            Palette.LIGHT.hereDocument,
            Palette.LIGHT.keyword,
            Palette.LIGHT.keyword,
            Palette.LIGHT.keyword,            Palette.LIGHT.comments.lineComment,
            Palette.LIGHT.number,
            Palette.LIGHT.strings.plain,            Palette.LIGHT.bracesAndOperators.operation,            new TextStyle(true, false, 0L, 0L, 0L, null, 62),
            Palette.LIGHT.strings.plain,
            new VariableStyles(Palette.LIGHT.identifiers.localVariable, Palette.LIGHT.identifiers.localVariable, Palette.LIGHT.identifiers.localVariable)
        );
    }
}
