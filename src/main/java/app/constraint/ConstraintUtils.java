package app.constraint;

import app.textmate.TextMateGrammar;
import java.io.InputStream;

/**
 * A reader of TextMate grammar files (GrammarLoader picks one by the file's extension).
 */
public abstract class ConstraintUtils {
    public abstract TextMateGrammar loadGrammar(InputStream input) throws Exception;
}
