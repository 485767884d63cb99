/*
 * Builds, once at class load, the list of two indent rules for HTML.
 */
package app.html;

import app.indent.IndentRule;
import app.ui.ServiceAdapter;
import app.work.DelegatingAdapter;
import regex.LambdaPattern;

import java.util.List;

public abstract class IndentRules {
    public static final List indentRules;

    static {
        ServiceAdapter serviceAdapter = new ServiceAdapter(10);
        LambdaPattern lambdaPattern = new LambdaPattern(serviceAdapter);
        InvokeLowPairState invokeLowPairState = new InvokeLowPairState(0);
        DelegatingAdapter delegatingAdapter = new DelegatingAdapter(6, invokeLowPairState);
        LambdaPattern lambdaPattern2 = new LambdaPattern(delegatingAdapter);
        // The first rule pairs a pattern from ServiceAdapter(10) with one from a DelegatingAdapter
        // over InvokeLowPairState, plus its numeric settings; the second rule is given only its
        // identifier.
        indentRules = y6.o_2.p(new IndentRule[]{new IndentRule("html.indent.rule.1", lambdaPattern, lambdaPattern2, 1, 0, 0), new IndentRule("html.indent.rule.2")});
    }
}
