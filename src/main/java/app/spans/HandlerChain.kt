/*
 * Fans each rule callback out to an ordered list of RuleHandler delegates, as a chain of
 * responsibility. Every dispatch method walks handlers in list order, passes its arguments on
 * unchanged, and stops at the first delegate that returns true, so later delegates are not called.
 * The chain itself returns true whether or not any delegate took the call. The handlers value is
 * shared by all methods and also serves as the monitor that syncBarrier locks.
 */
package app.spans

import android.os.Handler
import android.os.Looper
import app.textmate.BeginEndRule
import app.textmate.BeginWhileRule
import regex.Matcher2
// The names this chain gives the Java rule types
import regex.ReadOnlyMatch as MatchResult2
import app.spans.RuleParent as RuleContext
import app.spans.CollationRule as MatchRule
import app.spans.RootSpan as PlainRule

class HandlerChain : RuleHandler {
    companion object {
        var instance: HandlerChain? = null

    }

    // The list of handlers, or a bare lock object when built without arguments.
    lateinit var handlers: Any

    /**
     * The dispatch methods cast this value to List<RuleHandler>, so the list order is the order in
     * which delegates are tried.
     */
    constructor(handlers: Any) {
        this.handlers = handlers
    }

    constructor() {
        handlers = Any()
        // This callback runs syncBarrier on the main thread, and returning true marks the message
        // as handled.
        Handler(Looper.getMainLooper()) {
            syncBarrier()
            true
        }
    }

    constructor(kind: Int)

    override suspend fun dispatch(
        hl: Any,
        str: String,
        context: RuleContext,
        rule: BeginWhileRule,
        i: Int,
        match: MatchResult2
    ): Boolean {

        // Example: with delegates A, B and C where B returns true, A and B run and C is skipped;
        // if none returns true, all three run.
        for (handler in handlers as List<RuleHandler>) {

            val result = handler.dispatch(hl, str, context, rule, i, match);
            if (result) break;


        }

        // True comes back even when no delegate handled the call, so a caller cannot tell the two
        // cases apart.
        return true;
    }

    // Returns once no other thread holds the lock on handlers.
    public fun syncBarrier() {
        // The lock is the current handlers value itself, so assigning a new value to handlers
        // changes which monitor this waits on.
        synchronized(handlers) {

        }
    }


    /**
     * Runs the same first-true-wins loop, forwarding both match results of the rule together.
     */
    override suspend fun dispatchPair(
        hl: Any,
        str: String,
        context: RuleContext,
        rule: BeginEndRule,
        i: Int,
        match1: MatchResult2,
        match2: MatchResult2
    ): Boolean {
        for (handler in handlers as List<RuleHandler>) {

            val result: Boolean = handler.dispatchPair(hl, str, context, rule, i, match1, match2);
            if (result) break;

        }

        return true
    }

    override suspend fun dispatchRangeLoop(
        hl: Any,
        str: String,
        context: RuleContext,
        rule: BeginWhileRule,
        i: Int,
        end: Int,
        flags: Int): Boolean {

        // The index, end and flags reach each delegate unchanged, so every delegate sees the same
        // range.
        for (handler in handlers as List<RuleHandler>) {

            val result = handler.dispatchRangeLoop(hl, str, context, rule, i, end, flags)
            if (result) break;
        }

        return true;

    }

    override suspend fun dispatchRange(
        hl: Any,
        str: String,
        context: RuleContext,
        rule: BeginEndRule,
        i: Int,
        end: Int,
        flags: Int): Boolean {


        for (handler in handlers as List<RuleHandler>) {

            val result = handler.dispatchRange(hl, str, context, rule, i, end, flags)
            if (result) break;
        }


        return true;
    }




    override suspend fun dispatchStub(hl: Any, str: String, context: RuleContext, rule: BeginEndRule, i: Int, match: MatchResult2): Boolean {
        for (handler in handlers as List<RuleHandler>) {

            val result = handler.dispatchStub(hl, str, context, rule, i, match);
            if (result) break;
        }
        return true;
    }

    override suspend fun dispatchNamed(hl: Any, str: String, context: RuleContext, rule: BeginEndRule, i: Int, match: MatchResult2): Boolean {
        for (handler in handlers as List<RuleHandler>) {

            val result = handler.dispatchNamed(hl, str, context, rule, i, match);
            if (result) break;
        }
        return true;
    }

    override suspend fun dispatchRule(
        hl: Any,
        str: String,
        context: RuleContext,
        rule: MatchRule,
        i: Int,
        match: Matcher2
    ): Boolean {
        for (handler in handlers as List<RuleHandler>) {

            val result = handler.dispatchRule(hl, str, context, rule, i, match);
            if (result) break;
        }
        return true;
    }



    override suspend fun dispatchSpan(
        hl: Any,
        str: String,
        context: RuleContext,
        rule: BeginWhileRule,
        i: Int,
        match: MatchResult2,
    ): Boolean {


        for (handler in handlers as List<RuleHandler>) {

            val result = handler.dispatchSpan(hl, str, context, rule, i, match);
            if (result) break;
        }


        return true;
    }

    override suspend fun dispatchPlain(
        hl: Any,
        str: String,
        rule: PlainRule,
        i: Int
    ): Boolean {
        // Unlike the other dispatch methods this passes no context, only the string, the rule and
        // the index.
        for (handler in handlers as List<RuleHandler>) {

            val result = handler.dispatchPlain(hl, str, rule, i);
            if (result) break;
        }
        return true;
    }
}
