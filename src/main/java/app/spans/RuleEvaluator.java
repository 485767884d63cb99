package app.spans;

import regex.Matcher2;
import regex.ReadOnlyMatch;
import app.textmate.BeginEndRule;
import app.textmate.BeginWhileRule;

/**
 * Each method takes an untyped state first, which RuleMatcher casts to CollectorState, and a
 * continuation argument last. Results come back as Object.
 */
public abstract interface RuleEvaluator
{
	public abstract Object invokeNamed(Object state,String text,RuleParent parent,BeginEndRule rule,int index,
		ReadOnlyMatch match,C6.d_2 continuation);
		
	/**
	 * Unlike the other methods, this one takes a CollationRule and a Matcher2, and its last
	 * argument is E6.c_2, not C6.d_2.
	 */
	public abstract Object invokeWithHandle(Object ruleEvaluator,String key,RuleParent ruleSet,CollationRule span,int index,Matcher2 matcher,
		E6.c_2 continuation);
	
	public abstract Object invokeFromChain(Object state,String match,RuleParent result,BeginWhileRule executor,int completionCache,ReadOnlyMatch activeMatchers,C6.d_2 flags);
	
	public abstract Object invokeTracked(Object caller1,String currentRules,RuleParent span,BeginEndRule scopeSpans1,int line,ReadOnlyMatch first,C6.d_2 column);
	
	public abstract Object dispatchRange(Object caller,String text,RuleParent location,BeginWhileRule trimmedText,int startOffset,int value,int key,
		C6.d_2 completion);
	
	public abstract Object invokeIndexed(Object parent,String range,RootSpan index,int end,C6.d_2 correctToken);
		
	public abstract Object invokeWithFlag(Object parent,String chunk,RuleParent text,BeginWhileRule state,int currentPosition,ReadOnlyMatch activeScopes,C6.d_2 parentIndex);
	
	public abstract Object invokeRanged(Object parent,String shouldSuppress,RuleParent child,BeginEndRule index,int result,int toSuppress,int continuation,
		C6.d_2 correctMatch);
		
	public abstract Object invokePair(Object text,String token,RuleParent result,BeginEndRule state,int remaining,ReadOnlyMatch start,ReadOnlyMatch position,
		C6.d_2 activeScopes);
}
