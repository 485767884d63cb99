/*
 * Abstract base for rule-matching spans. For each RuleEvaluator method, it casts the state
 * argument to CollectorState and either forwards to a hook named match* or returns Boolean.FALSE.
 * matchRule is abstract, and the other hooks default to false. Subclasses also supply getMatchKey,
 * which RuleEngine uses to group matchers by key identity, and collectRules, which fills a
 * RuleTree. Attaching queues a deferred action of kind 7.
 */
package app.spans;

import app.text2.EditableSpanned;
import editor.DeferredAction;
import regex.Matcher2;
import regex.ReadOnlyMatch;
import app.richtext.AbstractSpan;
import app.richtext.FormatterHost;
import richtext.KeyedSpan;
import app.textmate.BeginEndRule;
import app.textmate.BeginWhileRule;

public abstract class RuleMatcher extends AbstractSpan implements RuleHandler, KeyedSpan, FormatterHost{

	@Override
	public final Object dispatchNamed(Object ruleEvaluator,String currentRules,RuleParent scopeName,BeginEndRule endRule,int index,ReadOnlyMatch ruleMatcher,kotlin.coroutines.Continuation<? super Boolean> continuation){
		// The cast still runs, so a state that is not a CollectorState throws even though the
		// answer is always false.
		CollectorState state = (CollectorState)ruleEvaluator;
		return Boolean.FALSE;
	}

	

	@Override
	public Object dispatchRule(Object ruleEvaluator,String key,RuleParent ruleSet,CollationRule span,int index,Matcher2 matcher,kotlin.coroutines.Continuation<? super Boolean> continuation){
		// Matcher2 is passed where matchRule declares ReadOnlyMatch. Unlike the other forwarding
		// methods, this one does not cast the continuation.
		return matchRule((CollectorState)ruleEvaluator,key,ruleSet,span,index,matcher,continuation);
	}
	
	/**
	 * The one hook that every subclass must implement.
	 */
	public abstract Object matchRule(CollectorState ruleSet,String context,RuleParent source,CollationRule matcher,int key,ReadOnlyMatch text,kotlin.coroutines.Continuation<? super Boolean> index);
	
	@Override
	public Object dispatch(Object ruleEvaluator,String key,RuleParent ruleSet,BeginWhileRule span,int index,ReadOnlyMatch matcher,kotlin.coroutines.Continuation<? super Boolean> continuation){
		// The continuation is cast to E6.c_2, so a continuation of any other type fails here.
		return matchSpan((CollectorState)ruleEvaluator,key,ruleSet,span,index,matcher,(E6.c_2)continuation);
	}

	/**
	 * The default declines every BeginWhileRule match.
	 */
	public Object matchSpan(CollectorState ruleSet,String context,RuleParent source,BeginWhileRule matcher,int key,ReadOnlyMatch text,kotlin.coroutines.Continuation<? super Boolean> index){
		return Boolean.FALSE;
	}

	@Override	
	public final Object dispatchStub(Object ruleEvaluator,String currentRules,RuleParent span,BeginEndRule scopeSpans1,int line,ReadOnlyMatch first,kotlin.coroutines.Continuation<? super Boolean> column){
		CollectorState state = (CollectorState)ruleEvaluator;
		return Boolean.FALSE;
	}
	
	@Override
	public Object dispatchRangeLoop(Object ruleEvaluator,String key,RuleParent ruleSet,BeginWhileRule span,int startMatcher,int index,int context,kotlin.coroutines.Continuation<? super Boolean> offset){
		// The three ints go to matchSpanRange in the same order.
		return matchSpanRange((CollectorState)ruleEvaluator,key,ruleSet,span,startMatcher,index,context,(E6.c_2)offset);
	}
	
	public Object matchSpanRange(CollectorState ruleSet,String context,RuleParent source,BeginWhileRule matcher,int index1,int index2,int index3,kotlin.coroutines.Continuation<? super Boolean> index){
		return Boolean.FALSE;
	}
		
	/**
	 * RuleEngine compares this value with ==, so matchers meant for one engine must return the
	 * very same key object.
	 */
	public abstract Object getMatchKey();

	@Override
	public int getKind(){
		return 7;
	}

	@Override
	public void onAttach(EditableSpanned editableSpanned,int start,int end,int flags,boolean flag){
		// Attaching queues a DeferredAction of kind 7 through runSilently instead of acting right
		// away.
		editableSpanned.runSilently(new DeferredAction(editableSpanned,this,7));
	}

	@Override
	public Object dispatchPair(Object ruleEvaluator,String token,RuleParent scopeName,BeginEndRule endRule,int index,ReadOnlyMatch first,ReadOnlyMatch second,kotlin.coroutines.Continuation<? super Boolean> continuation){
		// Forwards both matches in order to matchPair.
		return matchPair((CollectorState)ruleEvaluator,token,scopeName,endRule,index,first,second,(E6.c_2)continuation);
	}
	
	public Object matchPair(CollectorState ruleSet,String context,RuleParent source,BeginEndRule matcher,int key,ReadOnlyMatch text1,ReadOnlyMatch text2,kotlin.coroutines.Continuation<? super Boolean> index){
		return Boolean.FALSE;
	}
	
	@Override
	public Object dispatchPlain(Object ruleEvaluator,String range,RootSpan span,int index,kotlin.coroutines.Continuation<? super Boolean> continuation){
		// The RootSpan and index go straight to matchNode.
		return matchNode((CollectorState)ruleEvaluator,range,span,index,(E6.c_2)continuation);
	}
	
	public Object matchNode(CollectorState ruleSet,String context,RootSpan matcher,int key,kotlin.coroutines.Continuation<? super Boolean> text2){
		return Boolean.FALSE;
	}
	
	@Override
	public Object dispatchSpan(Object ruleEvaluator,String chunk,RuleParent text,BeginWhileRule state,int currentPosition,ReadOnlyMatch activeScopes,kotlin.coroutines.Continuation<? super Boolean> parentIndex){
		// Forwards to matchLeaf, which declines by default.
		return matchLeaf((CollectorState)ruleEvaluator,chunk,text,state,currentPosition,activeScopes,(E6.c_2)parentIndex);
	}
	
	public Object matchLeaf(CollectorState ruleSet,String context,RuleParent text,BeginWhileRule matcher,int key,ReadOnlyMatch key1,kotlin.coroutines.Continuation<? super Boolean> key2){
		return Boolean.FALSE;
	}
	
	@Override
	public final Object dispatchRange(Object ruleEvaluator,String shouldSuppress,RuleParent child,BeginEndRule index,int result,int toSuppress,int continuation,kotlin.coroutines.Continuation<? super Boolean> correctMatch){
		// The cast still runs before the constant false is returned.
		CollectorState state = (CollectorState)ruleEvaluator;
		return Boolean.FALSE;
	}
	
	/**
	 * Lets a matcher register its patterns in the given RuleTree.
	 */
	public abstract void collectRules(RuleTree index);
}
