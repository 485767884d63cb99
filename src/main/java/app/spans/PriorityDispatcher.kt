/*
 * Routes each RuleEvaluator call to the matching Backend method. High-priority methods handle
 * BeginWhileRule and Listener work, and low-priority methods handle BeginEndRule and Tag work.
 * Every method follows the same order: it fills the one shared PriorityContext with the request,
 * session, index and priority, runs the delegate, resets the context, and returns the delegate's
 * Boolean unchanged.
 */
package app.spans

import app.backend.Backend
import app.request.Request
import app.textmate.BeginEndRule
import app.textmate.BeginWhileRule
import regex.Matcher2
import regex.ReadOnlyMatch

/**
 * One context object serves every call on this instance, so each method must finish its delegate
 * call before the next one initializes the context.
 */
class PriorityDispatcher(val delegate: Backend) : RuleEvaluator {
    // Shared context: set up before each delegated match and reset after it
    val context = PriorityContext().apply {
        index = -1
        priority = Priority.HIGH
    }

    /**
     * Passes the caller's Matcher2 through without using it.
     */
    override suspend fun invokeHighPriority(request: Request, text: String, session: Session, rule: BeginWhileRule, index: Int, matcher: Matcher2): Boolean {
        context.initialize(request, session, index, Priority.HIGH)
        val result = delegate.matchBeginWhile(context, text, session, rule, index, matcher)
        context.reset()
        return result
    }

    override suspend fun invokeHighPriorityAlt(request: Request, text: String, session: Session, listener: Listener, index: Int, matcher: Matcher2): Boolean {
        context.initialize(request, session, index, Priority.HIGH)
        val result = delegate.matchListener(context, text, session, listener, index, matcher)
        context.reset()
        return result
    }

    /**
     * Passes min and max to the delegate unchecked, so the backend gets any range, empty or
     * reversed included, exactly as given.
     */
    override suspend fun invokeHighPriorityRange(request: Request, text: String, session: Session, rule: BeginWhileRule, index: Int, min: Int, max: Int): Boolean {
        context.initialize(request, session, index, Priority.HIGH)
        val result = delegate.matchBeginWhileRange(context, text, session, rule, index, min, max)
        context.reset()
        return result
    }

    override suspend fun invokeHighPriorityTagged(request: Request, text: String, session: Session, rule: BeginWhileRule, index: Int, matcher: Matcher2): Boolean {
        context.initialize(request, session, index, Priority.HIGH)
        val result = delegate.matchTaggedWhile(context, text, session, rule, index, matcher)
        context.reset()
        return result
    }

    /**
     * Low-priority methods receive an already computed ReadOnlyMatch instead of a Matcher2.
     */
    override suspend fun invokeLowPriority(request: Request, text: String, session: Session, rule: BeginEndRule, index: Int, match: ReadOnlyMatch): Boolean {
        context.initialize(request, session, index, Priority.LOW)
        val result = delegate.matchBeginEnd(context, text, session, rule, index, match)
        context.reset()
        return result
    }

    override suspend fun invokeLowPriorityAlt(request: Request, text: String, session: Session, rule: BeginEndRule, index: Int, match: ReadOnlyMatch): Boolean {
        context.initialize(request, session, index, Priority.LOW)
        val result = delegate.matchBeginEndAlt(context, text, session, rule, index, match)
        context.reset()
        return result
    }

    /**
     * Hands both the begin and the end match to the backend in one call. The rule parameter is
     * named patterns here.
     */
    override suspend fun invokeLowPriorityPair(request: Request, text: String, session: Session, patterns: BeginEndRule, index: Int, begin: ReadOnlyMatch, end: ReadOnlyMatch): Boolean {
        context.initialize(request, session, index, Priority.LOW)
        val result = delegate.matchBeginEndPair(context, text, session, patterns, index, begin, end)
        context.reset()
        return result
    }

    /**
     * This is the only method that has no Session, so it initializes the context with null and the
     * backend must accept a null session.
     */
    override suspend fun invokeLowPriorityDirect(request: Request, text: String, tag: Tag, index: Int): Boolean {
        context.initialize(request, null, index, Priority.LOW)
        val result = delegate.matchTag(context, text, tag, index)
        context.reset()
        return result
    }

    /**
     * Passes min and max through unchanged, as in the high-priority range method.
     */
    override suspend fun invokeLowPriorityRange(request: Request, text: String, session: Session, rule: BeginEndRule, index: Int, min: Int, max: Int): Boolean {
        context.initialize(request, session, index, Priority.LOW)
        val result = delegate.matchBeginEndRange(context, text, session, rule, index, min, max)
        context.reset()
        return result
    }

}
