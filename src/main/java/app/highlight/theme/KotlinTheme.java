/*
 * Holds one complete Kotlin highlighting style set and registers part of it with a DimensionValue.
 * Two instances with final fields are built once in the static initializer from the shared
 * Palettes, Palette and DslColors sources: one with dark set and one without. ThemeLookup index
 * 10, held here as themeFactory, hands them out. apply copies selected styles into the target
 * under dotted scope names, and getName gives the root scope. equals, hashCode and toString cover
 * all fifteen fields, so two themes compare equal only when dark and each of the fourteen style
 * groups match.
 */
package app.highlight.theme;

import app.ui.support.DimensionValue;

/**
 * Kotlin syntax highlighting theme. Only some of its styles are registered as scopes in {@link #apply}.
 */
public final class KotlinTheme extends Theme {

    /**
     * Assigned at the end of the static initializer, after lightTheme, from a constructor call
     * with dark set to true.
     */
    public static final KotlinTheme darkTheme;
    /**
     * Assigned first in the static initializer, from a constructor call with dark set to false.
     */
    public static final KotlinTheme lightTheme;

  
    /**
     * Static initializers run in source order, so this lookup exists before either theme is built.
     * That is harmless because ThemeLookup's constructor only stores the index, and KotlinTheme's
     * fields are read only when getDarkTheme or getLightTheme is called. Index 10 is the case
     * ThemeLookup maps to this class's two instances.
     */
    public static final ThemeLookup themeFactory = new ThemeLookup(10);

    /**
     * Records which variant this instance is; it takes part in equals, hashCode and toString but
     * is not read by apply.
     */
    public final boolean dark;
    /**
     * apply reads its key and type styles and registers them under the annotation scopes.
     */
    public final AnnotationStyle annotation;
    /**
     * Holds fourteen styles in the constructor order used by both static blocks. Several slots
     * repeat the same palette value; for instance, the primary brace style appears in both the
     * first and the eleventh position.
     */
    public final BracesAndOperatorsStyle bracesAndOperators;
    /**
     * apply reads only getClassName from this group. The static blocks pass the classes-name style
     * to four of its seven slots.
     */
    public final ClassesAndInterfacesStyle classesAndInterfaces;
    /**
     * apply reads the block and line styles from this group.
     */
    public final CommentsStyle comments;
    public final DslStyle dsl;
    public final FunctionsStyle functions;
    /**
     * Both static blocks pass the same Palettes keywords style to all four slots, and apply
     * registers getKeyword under three scopes.
     */
    public final KeywordsStyle keywords;
    /**
     * label and namedArgument are plain TextStyles rather than style groups, built from literals
     * in both static blocks.
     */
    public final TextStyle label;
    public final TextStyle namedArgument;
    public final TextStyle number;
    public final ParametersStyle parameters;
    public final PropertiesAndVariables propertiesAndVariables;
    public final SmartCasts smartCasts;
    /**
     * apply reads escapeInStringAndTemplateBraces and stringText from this group.
     */
    public final Strings string;

    /**
     * Stores each argument as given, with no null checks. Because equals and hashCode call methods
     * on every style field, all fourteen style arguments must be non-null for those methods to
     * work. label, namedArgument and number share the TextStyle type and are passed purely by
     * position, so swapping them compiles without complaint.
     */
    public KotlinTheme(boolean dark,
                      AnnotationStyle annotation,
                      BracesAndOperatorsStyle bracesAndOperators,
                      ClassesAndInterfacesStyle classesAndInterfaces,
                      CommentsStyle comments,
                      DslStyle dsl,
                      FunctionsStyle functions,
                      KeywordsStyle keywords,
                      TextStyle label,
                      TextStyle namedArgument,
                      TextStyle number,
                      ParametersStyle parameters,
                      PropertiesAndVariables propertiesAndVariables,
                      SmartCasts smartCasts,
                      Strings string) {
        this.dark = dark;
        this.annotation = annotation;
        this.bracesAndOperators = bracesAndOperators;
        this.classesAndInterfaces = classesAndInterfaces;
        this.comments = comments;
        this.dsl = dsl;
        this.functions = functions;
        this.keywords = keywords;
        this.label = label;
        this.namedArgument = namedArgument;
        this.number = number;
        this.parameters = parameters;
        this.propertiesAndVariables = propertiesAndVariables;
        this.smartCasts = smartCasts;
        this.string = string;
    }

    /**
     * Returns the root scope name, in the same dotted form as the scopes apply registers. It is
     * the same for the light and dark instances.
     */
    @Override
    public String getName() {
        return "source.kotlin";
    }

    /**
     * Registers styles into the given DimensionValue by pairing each chosen style with one or more
     * scope names. It pulls the annotation key and type, class name, block and line comments,
     * function name, keyword, number, and the string escape and text styles. It only reads fields,
     * so calling it twice on the same target repeats the same calls.
     */
    @Override
    public void apply(DimensionValue theme) {
        // The scope argument here is two space-separated names passed as a single string, unlike
        // the single names on the lines below.
        theme.addScope(annotation.getKey(), "constant.other.key meta.declaration.annotation");
        theme.addScope(annotation.getType(), "storage.type.annotation");
        theme.addScope(classesAndInterfaces.getClassName(), "entity.name.class");
        theme.addScope(comments.getBlock(), "comment.block");
        theme.addScope(comments.getLine(), "comment.line");
        theme.addScope(functions.getFunctionName(), "entity.name.function");
        // Import modifiers get a freshly built TextStyle rather than a field of this theme. The
        // light and dark instances therefore pass identical arguments for this scope, and no
        // constructor argument can change it.
        theme.addScope(new TextStyle(false, false, 0L, 0L, 0L, null, 63), "storage.modifier.import");
        // addScopes applies the single keyword style to three scope names in one call.
        theme.addScopes(keywords.getKeyword(), "keyword", "storage.modifier", "storage.type");
        theme.addScope(number, "constant.numeric");
        theme.addScope(string.escapeInStringAndTemplateBraces, "constant.character.escape");
        theme.addScope(string.stringText, "string");
    }

    // Equals and hashCode implementations
    @Override
    public boolean equals(Object o) {
        // The identity shortcut skips comparing fifteen fields when an instance is compared with
        // itself.
        if (this == o) return true;
        // instanceof yields false for null, and since KotlinTheme is final it accepts only
        // KotlinTheme instances, which keeps equality symmetric.
        if (!(o instanceof KotlinTheme)) return false;

        KotlinTheme that = (KotlinTheme) o;
        
        // Compares the boolean first, then each style group with its own equals in field order,
        // stopping at the first mismatch. A null field in this instance throws rather than
        // comparing.
        return dark == that.dark &&
               annotation.equals(that.annotation) &&
               bracesAndOperators.equals(that.bracesAndOperators) &&
               classesAndInterfaces.equals(that.classesAndInterfaces) &&
               comments.equals(that.comments) &&
               dsl.equals(that.dsl) &&
               functions.equals(that.functions) &&
               keywords.equals(that.keywords) &&
               label.equals(that.label) &&
               namedArgument.equals(that.namedArgument) &&
               number.equals(that.number) &&
               parameters.equals(that.parameters) &&
               propertiesAndVariables.equals(that.propertiesAndVariables) &&
               smartCasts.equals(that.smartCasts) &&
               string.equals(that.string);
    }

    /**
     * Combines exactly the fields equals compares, in the same order, so changes to one method
     * must be mirrored in the other.
     */
    @Override
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        int result = dark ? 1231 : 1237;
        // Each step multiplies the running value by 31 before adding the next field's hash, so
        // field order matters. For dark true and an annotation hash of 5, this step gives 31 ×
        // 1231 + 5 = 38166; int overflow in later steps simply wraps.
        result = 31 * result + annotation.hashCode();
        result = 31 * result + bracesAndOperators.hashCode();
        result = 31 * result + classesAndInterfaces.hashCode();
        result = 31 * result + comments.hashCode();
        result = 31 * result + dsl.hashCode();
        result = 31 * result + functions.hashCode();
        result = 31 * result + keywords.hashCode();
        result = 31 * result + label.hashCode();
        result = 31 * result + namedArgument.hashCode();
        result = 31 * result + number.hashCode();
        result = 31 * result + parameters.hashCode();
        result = 31 * result + propertiesAndVariables.hashCode();
        result = 31 * result + smartCasts.hashCode();
        result = 31 * result + string.hashCode();
        return result;
    }

    /**
     * Labels the output "Kotlin" rather than with the class name and prints each field through its
     * own toString. String concatenation prints a null field as "null" instead of throwing.
     */
    @Override
    public String toString() {
        return "Kotlin(" +
                "dark=" + dark +
                ", annotation=" + annotation +
                ", bracesAndOperators=" + bracesAndOperators +
                ", classesAndInterfaces=" + classesAndInterfaces +
                ", comments=" + comments +
                ", dsl=" + dsl +
                ", functions=" + functions +
                ", keywords=" + keywords +
                ", label=" + label +
                ", namedArgument=" + namedArgument +
                ", number=" + number +
                ", parameters=" + parameters +
                ", propertiesAndVariables=" + propertiesAndVariables +
                ", smartCasts=" + smartCasts +
                ", string=" + string +
                ')';
    }
    
    static {
        // Initialize light theme
        Palettes lightPalettes = Palettes.LIGHT;
        // Palettes supplies the annotation, class declaration, keyword and parameter-name styles,
        // while Palette supplies braces, classes, comments, functions, numbers and strings. The
        // dark block mirrors this split with the DARK constants.
        Palette lightPalette = Palette.LIGHT;
        
        // Wherever a slot takes no palette value, a fresh TextStyle literal is passed, and equal
        // literals are repeated rather than shared. In this variant, label and namedArgument
        // receive TextStyles built from the same arguments.
        lightTheme = new KotlinTheme(
                false, // dark
                new AnnotationStyle(
                        lightPalettes.getBaseColors().getAnnotationKey(),
                        lightPalettes.getBaseColors().getAnnotationType()
                ),
                new BracesAndOperatorsStyle(
                        lightPalette.getBraces().getPrimary(),
                        lightPalette.getBraces().getOpenBrace(),
                        lightPalette.getBraces().getCloseBrace(),
                        new TextStyle(false, false, 0L, 0L, 0L, null, 63),
                        lightPalette.getBraces().getParentheses(),
                        lightPalette.getBraces().getBracket(),
                        new TextStyle(false, false, 0L, 0L, 0L, null, 63),
                        new TextStyle(true, false, 0L, 0L, 0L, null, 62),
                        new TextStyle(false, false, 0L, 0L, 0L, null, 63),
                        lightPalette.getBraces().getOperator(),
                        lightPalette.getBraces().getPrimary(),
                        lightPalette.getBraces().getBracket(),
                        lightPalette.getBraces().getSeparator(),
                        new TextStyle(false, false, 0L, 0L, 0L, null, 63)
                ),
                new ClassesAndInterfacesStyle(
                        lightPalette.getClasses().getName(),
                        lightPalette.getClasses().getName(),
                        lightPalettes.getDeclarations().getClassDeclaration(),
                        lightPalette.getClasses().getClassAccent(),
                        lightPalette.getClasses().getEnumName(),
                        lightPalette.getClasses().getName(),
                        lightPalette.getClasses().getName()
                ),
                new CommentsStyle(
                        lightPalette.getComments().getBlock(),
                        new CommentDocStyle(
                                lightPalette.getComments().getDoc().getTag(),
                                lightPalette.getComments().getDoc().getParameter(),
                                lightPalette.getComments().getDoc().getValue()
                        ),
                        lightPalette.getComments().getLine()
                ),
                new DslStyle(
                        DslColors.LIGHT.getDslStyle1(),
                        DslColors.LIGHT.getDslStyle2(),
                        DslColors.LIGHT.getDslStyle3(),
                        DslColors.LIGHT.getDslStyle4()
                ),
                new FunctionsStyle(
                        lightPalette.getFunctions().getName(),
                        new TextStyle(true, true, 0L, 0L, 0L, null, 60),
                        lightPalette.getClasses().getTypeParameter(),
                        lightPalette.getFunctions().getName(),
                        lightPalette.getFunctions().getCall(),
                        lightPalette.getClasses().getTypeParameter(),
                        lightPalette.getFunctions().getName()
                ),
                new KeywordsStyle(
                        lightPalettes.getKeywords(),
                        lightPalettes.getKeywords(),
                        lightPalettes.getKeywords(),
                        lightPalettes.getKeywords()
                ),
                new TextStyle(false, false, 4283074280L, 0L, 0L, null, 59),
                new TextStyle(false, false, 4283074280L, 0L, 0L, null, 59),
                lightPalette.getNumbers(),
                new ParametersStyle(
                        new TextStyle(true, false, 0L, 0L, 0L, null, 62),
                        lightPalette.getFunctions().getParameters(),
                        lightPalettes.getParameters().getParameterName()
                ),
                new PropertiesAndVariables(
                        new TextStyle(false, false, 0L, 0L, 0L, null, 63),
                        new TextStyle(true, false, 0L, 0L, 0L, null, 62),
                        new TextStyle(true, true, 0L, 0L, 0L, null, 60),
                        lightPalette.getClasses().getClassAccent(),
                        lightPalette.getClasses().getInterfaceName(),
                        lightPalette.getClasses().getInterfaceName(),
                        lightPalette.getFunctions().getProperties(),
                        lightPalette.getClasses().getClassAccent(),
                        lightPalette.getClasses().getClassAccent(),
                        lightPalette.getClasses().getClassAccent(),
                        new TextStyle(false, false, 0L, 0L, 0L, new ColorValue(4278190080L), 31),
                        new TextStyle(false, false, 0L, 0L, 0L, null, 63),
                        new TextStyle(false, false, 0L, 0L, 0L, null, 63),
                        lightPalette.getClasses().getName()
                ),
                new SmartCasts(
                        new TextStyle(false, false, 0L, 4292607963L, 0L, null, 55),
                        new TextStyle(false, false, 0L, 4292607963L, 0L, null, 55),
                        new TextStyle(false, false, 0L, 4292607963L, 0L, null, 55)
                ),
                new Strings(
                        lightPalette.getStrings().getEscapes().getInStringAndTemplate(),
                        new EscapeStyle2(lightPalette.getStrings().getEscapes().getColor()),
                        lightPalette.getStrings().getStringText()
                )
        );
        
        // Initialize dark theme
        Palettes darkPalettes = Palettes.DARK;
        // Uses the same source split as the light block, switched to the DARK constants of
        // Palettes, Palette and DslColors.
        Palette darkPalette = Palette.DARK;
        
        // Mirrors the light construction slot for slot, with a few exceptions. The sixth
        // FunctionsStyle argument is a TextStyle literal instead of the type-parameter style.
        // label and namedArgument get literals that differ from each other. The last
        // PropertiesAndVariables slot is a TextStyle literal instead of the class-name style. The
        // ColorValue and SmartCasts literals carry other numbers. Changes meant for both themes
        // must be made in both blocks.
        darkTheme = new KotlinTheme(
                true, // dark
                new AnnotationStyle(
                        darkPalettes.getBaseColors().getAnnotationKey(),
                        darkPalettes.getBaseColors().getAnnotationType()
                ),
                new BracesAndOperatorsStyle(
                        darkPalette.getBraces().getPrimary(),
                        darkPalette.getBraces().getOpenBrace(),
                        darkPalette.getBraces().getCloseBrace(),
                        new TextStyle(false, false, 0L, 0L, 0L, null, 63),
                        darkPalette.getBraces().getParentheses(),
                        darkPalette.getBraces().getBracket(),
                        new TextStyle(false, false, 0L, 0L, 0L, null, 63),
                        new TextStyle(true, false, 0L, 0L, 0L, null, 62),
                        new TextStyle(false, false, 0L, 0L, 0L, null, 63),
                        darkPalette.getBraces().getOperator(),
                        darkPalette.getBraces().getPrimary(),
                        darkPalette.getBraces().getBracket(),
                        darkPalette.getBraces().getSeparator(),
                        new TextStyle(false, false, 0L, 0L, 0L, null, 63)
                ),
                new ClassesAndInterfacesStyle(
                        darkPalette.getClasses().getName(),
                        darkPalette.getClasses().getName(),
                        darkPalettes.getDeclarations().getClassDeclaration(),
                        darkPalette.getClasses().getClassAccent(),
                        darkPalette.getClasses().getEnumName(),
                        darkPalette.getClasses().getName(),
                        darkPalette.getClasses().getName()
                ),
                new CommentsStyle(
                        darkPalette.getComments().getBlock(),
                        new CommentDocStyle(
                                darkPalette.getComments().getDoc().getTag(),
                                darkPalette.getComments().getDoc().getParameter(),
                                darkPalette.getComments().getDoc().getValue()
                        ),
                        darkPalette.getComments().getLine()
                ),
                new DslStyle(
                        DslColors.DARK.getDslStyle1(),
                        DslColors.DARK.getDslStyle2(),
                        DslColors.DARK.getDslStyle3(),
                        DslColors.DARK.getDslStyle4()
                ),
                new FunctionsStyle(
                        darkPalette.getFunctions().getName(),
                        new TextStyle(true, true, 0L, 0L, 0L, null, 60),
                        darkPalette.getClasses().getTypeParameter(),
                        darkPalette.getFunctions().getName(),
                        darkPalette.getFunctions().getCall(),
                        new TextStyle(false, true, 0L, 0L, 0L, null, 61),
                        darkPalette.getFunctions().getName()
                ),
                new KeywordsStyle(
                        darkPalettes.getKeywords(),
                        darkPalettes.getKeywords(),
                        darkPalettes.getKeywords(),
                        darkPalettes.getKeywords()
                ),
                new TextStyle(false, false, 4281514159L, 0L, 0L, null, 59),
                new TextStyle(false, false, 4283875798L, 0L, 0L, null, 59),
                darkPalette.getNumbers(),
                new ParametersStyle(
                        new TextStyle(true, false, 0L, 0L, 0L, null, 62),
                        darkPalette.getFunctions().getParameters(),
                        darkPalettes.getParameters().getParameterName()
                ),
                new PropertiesAndVariables(
                        new TextStyle(false, false, 0L, 0L, 0L, null, 63),
                        new TextStyle(true, false, 0L, 0L, 0L, null, 62),
                        new TextStyle(true, true, 0L, 0L, 0L, null, 60),
                        darkPalette.getClasses().getClassAccent(),
                        darkPalette.getClasses().getInterfaceName(),
                        darkPalette.getClasses().getInterfaceName(),
                        darkPalette.getFunctions().getProperties(),
                        darkPalette.getClasses().getClassAccent(),
                        darkPalette.getClasses().getClassAccent(),
                        darkPalette.getClasses().getClassAccent(),
                        new TextStyle(false, false, 0L, 0L, 0L, new ColorValue(4286875276L), 31),
                        new TextStyle(false, false, 0L, 0L, 0L, null, 63),
                        new TextStyle(false, false, 0L, 0L, 0L, null, 63),
                        new TextStyle(false, false, 0L, 0L, 0L, null, 63)),
                new SmartCasts(
                        new TextStyle(false, false, 0L, 4279909165L, 0L, null, 55),
                        new TextStyle(false, false, 0L, 4279909165L, 0L, null, 55),
                        new TextStyle(false, false, 0L, 4279909165L, 0L, null, 55)),
                new Strings(
                        darkPalette.getStrings().getEscapes().getInStringAndTemplate(),
                        new EscapeStyle2(darkPalette.getStrings().getEscapes().getColor()),
                        darkPalette.getStrings().getStringText()
                ));
    }
}
