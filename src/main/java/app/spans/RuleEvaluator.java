/*
 * Set of suspendable matching entry points. Each method takes an untyped state object, a string,
 * rule-context values, position ints and a Boolean continuation, and returns Object. RuleMatcher
 * implements all of them by casting the state to CollectorState.
 */
package app.spans;

import regex.Matcher2;
import regex.ReadOnlyMatch;
import app.textmate.BeginEndRule;
import app.textmate.BeginWhileRule;

public abstract interface RuleEvaluator
{
	/**
	 * RuleMatcher makes this final and returns false.
	 */
	public abstract Object dispatchNamed(Object state,String text,RuleParent parent,BeginEndRule rule,int index,
		ReadOnlyMatch match,kotlin.coroutines.Continuation<? super Boolean> continuation);
		
	/**
	 * Unlike the other methods, this one takes a CollationRule and a Matcher2.
	 */
	public abstract Object dispatchRule(Object ruleEvaluator,String key,RuleParent ruleSet,CollationRule span,int index,Matcher2 matcher,
		kotlin.coroutines.Continuation<? super Boolean> continuation);
	
	/**
	 * Takes a BeginWhileRule and one match; RuleMatcher routes it to matchSpan.
	 */
	public abstract Object dispatch(Object state,String match,RuleParent result,BeginWhileRule executor,int completionCache,ReadOnlyMatch activeMatchers,kotlin.coroutines.Continuation<? super Boolean> flags);
	
	/**
	 * RuleMatcher makes this final and always returns false.
	 */
	public abstract Object dispatchStub(Object caller1,String currentRules,RuleParent span,BeginEndRule scopeSpans1,int line,ReadOnlyMatch first,kotlin.coroutines.Continuation<? super Boolean> column);
	
	/**
	 * Takes three int positions after the BeginWhileRule; RuleMatcher forwards them in the same
	 * order to matchSpanRange.
	 */
	public abstract Object dispatchRangeLoop(Object caller,String text,RuleParent location,BeginWhileRule trimmedText,int startOffset,int value,int key,
		kotlin.coroutines.Continuation<? super Boolean> completion);
	
	/**
	 * The only method that takes a RootSpan and no rule or match; it is routed to matchNode.
	 */
	public abstract Object dispatchPlain(Object parent,String range,RootSpan index,int end,kotlin.coroutines.Continuation<? super Boolean> correctToken);
		
	/**
	 * RuleMatcher routes this to matchLeaf.
	 */
	public abstract Object dispatchSpan(Object parent,String chunk,RuleParent text,BeginWhileRule state,int currentPosition,ReadOnlyMatch activeScopes,kotlin.coroutines.Continuation<? super Boolean> parentIndex);
	
	/**
	 * A BeginEndRule with three ints; RuleMatcher answers false.
	 */
	public abstract Object dispatchRange(Object parent,String shouldSuppress,RuleParent child,BeginEndRule index,int result,int toSuppress,int continuation,
		kotlin.coroutines.Continuation<? super Boolean> correctMatch);
		
	/**
	 * Takes a BeginEndRule and two matches; RuleMatcher routes it to matchPair.
	 */
	public abstract Object dispatchPair(Object text,String token,RuleParent result,BeginEndRule state,int remaining,ReadOnlyMatch start,ReadOnlyMatch position,
		kotlin.coroutines.Continuation<? super Boolean> activeScopes);
}
