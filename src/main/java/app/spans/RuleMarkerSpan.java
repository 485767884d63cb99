/*
 * Span that carries the settings a RuleMarkerTracker needs: id, mutex, a handler chain over the
 * given matchers, a registry built from them, the tag "RuleMarker", timeout 100 and kind 7.
 * Attaching it queues a RuleMarkerAction that adds a tracker; clearing it queues one that removes
 * that tracker.
 */
package app.spans;

import app.text2.EditableSpanned;
import app.richtext.AbstractSpan;
import app.richtext.FormatterHost;
import app.util.AppUtils;

import java.util.List;

public final class RuleMarkerSpan extends AbstractSpan implements FormatterHost
{
	public final String tag;
	public final long markerId;
	public final k7.d_2 mutex;
	public final long id;
	public final SpanRegistry registry;
	public final c7.j0_2 dispatcher;
	public final int spanType;
	public final long timeout;
	public final HandlerChain processor;
	
	@Override
	public int getKind(){
		return this.spanType;
	}
	
	@Override
	public void onAttach(EditableSpanned editableSpanned,int start,int end,int flags,boolean flag){
		// Runs silently, so adding the tracker happens as a deferred action during attach.
		editableSpanned.runSilently((kotlin.jvm.functions.Function0) new RuleMarkerAction(this,editableSpanned));
	}

	@Override
	public void onClear(EditableSpanned editableSpanned){
		editableSpanned.runSilently((kotlin.jvm.functions.Function0) new RuleMarkerAction(editableSpanned,this));
	}
	
	public RuleMarkerSpan(long id,k7.d_2 mutex,List list){
		super();
		M6.k_2.f("mutex",mutex);
		M6.k_2.f("spans",list);
		j7.e_2 defaultDispatcher = coroutine.context.G_2.a;
		c7.j0_2 mainDispatcher = h7.n_2.a;
		// The registry is built by AppUtils.collectTranslations from a RuleFunction of mode 1 over
		// the same list.
		SpanRegistry spanRegistry = AppUtils.collectTranslations(new RuleFunction(1,list));
		M6.k_2.f("spans",list);
		HandlerChain handlerChain = new HandlerChain(0);
		// The chain gets the list object itself, so later changes to that list show up in the
		// chain.
		handlerChain.handlers = list;
		M6.k_2.f("dispatcher",mainDispatcher);
		this.id = id;
		this.tag = "RuleMarker";
		this.mutex = mutex;
		this.dispatcher = mainDispatcher;
		this.registry = spanRegistry;
		// The timeout is fixed at 100, whatever the caller passes.
		this.timeout = 100L;
		this.processor = handlerChain;
		this.spanType = 7;
		// markerId and id always hold the same value.
		this.markerId = id;
	}
}
