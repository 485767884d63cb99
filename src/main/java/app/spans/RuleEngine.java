/*
 * Span laid over the whole text that groups RuleMatcher spans by key. The constructor attaches the
 * engine and calls refreshMatches. refreshMatches collects, from the SpanCacher, the matchers
 * whose key is identical to this engine's, and keeps one RuleMarkerSpan over the text for them.
 * Later, applyChanges rebuilds the list when the cache version moves and, if the list changed,
 * queues a deferred action under the engine's tag.
 */
package app.spans;

import app.text2.EditableSpanned;
import editor.DeferredAction;
import app.measure.SpanUtils;
import app.richtext.AbstractSpan;
import app.richtext.FormatterHost;
import app.richtext.SpanCacher;
import app.richtext.SpanListener2;
import app.ui.support.ComposeHelpers;

import java.util.ArrayList;
import java.util.List;

public final class RuleEngine extends AbstractSpan implements SpanListener2, FormatterHost{

	public int version;
	public final String tag;
	public Object matches;
	public final Object key;
	public final k7.d_2 mutex;
	public final EditableSpanned text;
	public final SpanCacher cache;

	public RuleEngine(EditableSpanned editableSpanned,Object key){
		this.text = editableSpanned;
		this.key = key;
		this.mutex = k7.e_2.a();
		// The cacher watches the text for RuleMatcher spans; its version is what applyChanges
		// compares against.
		this.cache = new SpanCacher(editableSpanned,RuleMatcher.class);
		this.matches = y6.v_2.f;
		// This snapshot lets applyChanges skip rescanning until the cache version moves.
		this.version = this.cache.version;
		// The tag embeds the stable id and serves as the key for queued actions in applyChanges.
		this.tag = "RuleEngine[" + getStableId() + "]";
		// The engine is attached before refreshMatches runs, so the text already holds the engine
		// when the marker span is added.
		editableSpanned.setSpanOverAll(this,0);
		refreshMatches();
	}

	// Replaces the marker span with one built from the matchers carrying this engine's key
	public final void refreshMatches(){
		EditableSpanned editableSpanned = this.text;
		// Looks up a marker span selected through OffsetFilter and removes it if found, so a
		// refresh replaces the old marker instead of stacking a second one.
		RuleMarkerSpan ruleMarkerSpan = (RuleMarkerSpan) T6.k_2.M(T6.k_2.L(
		  editableSpanned.getSpans(RuleMarkerSpan.class),new OffsetFilter(this,0)));
		if (ruleMarkerSpan != null) {
			editableSpanned.removeSpan(ruleMarkerSpan);
		}
		Object[] cachedArray = this.cache.getCachedArray();
		ArrayList arrayList = new ArrayList();
		for (Object obj : cachedArray) {
			// Keys are compared with ==, so only the same key object matches; an equal but
			// distinct key does not.
			if (((RuleMatcher)obj).getMatchKey() == this.key) {
				arrayList.add(obj);
			}
		}
		this.matches = arrayList;
		// With no matching matchers, no marker is attached and matches stays an empty list.
		if (!arrayList.isEmpty()) {
			editableSpanned.setSpanOverAll(new RuleMarkerSpan(getStableId(),this.mutex,(List)this.matches),0);
		}
	}

	@Override
	public final int getKind(){
		// Kind 7 is also the kind RuleMatcher and RuleMarkerSpan report.
		return 7;
	}

	@Override
	public final void onClear(EditableSpanned editableSpanned) {
		// Clearing queues a DeferredAction of kind 6 through runSilently instead of acting right
		// away.
		editableSpanned.runSilently(new DeferredAction(editableSpanned,this,6));
	}	

	@Override
	public final void adjustForEdit(EditableSpanned editableSpanned,AbstractSpan abstractSpan,int start,int end,int flags,boolean flag){
		// Only null-checks the span; edits themselves are handled through applyChanges.
		M6.k_2.f("span",abstractSpan);
	}

	@Override
	public final void applyChanges(EditableSpanned editableSpanned,boolean flag){
		// A matching version means the cache has not changed since the last snapshot, so no rescan
		// is done.
		if (this.version != this.cache.version) {
			Object[] cachedArray = this.cache.getCachedArray();
			ArrayList arrayList = new ArrayList();
			for (Object obj : cachedArray) {
				if (((RuleMatcher)obj).getMatchKey() == this.key) {
					arrayList.add(obj);
				}
			}
			// ArrayList equality compares elements in order. The version snapshot advances only
			// when the list differs, so an unchanged list is rescanned on later calls until it
			// differs.
			if (!arrayList.equals(this.matches)) {
				app.spans.DeferredAction ruleEngineAction = new app.spans.DeferredAction(0,this);
				// The action is filed under this engine's tag instead of running here.
				SpanUtils.putSpanForKey(editableSpanned,this.tag,ruleEngineAction);
				this.version = this.cache.version;
			}
		}
	}

	@Override
	public final void markAttached(EditableSpanned editableSpanned,boolean flag){
	
	}
	

	@Override
	public final void onSpanInserted(EditableSpanned editableSpanned,AbstractSpan abstractSpan,int start,int end,int flags,boolean flag){
		// Only null-checks the span.
		M6.k_2.f("span",abstractSpan);
	}

	@Override
	public final void adjustForReplace(EditableSpanned editableSpanned,AbstractSpan abstractSpan,int oldStart,int oldEnd,int oldFlags,int newStart,int newEnd,int newFlags,boolean flag){
		// Replacements are passed to ComposeHelpers.checkSpanText with the text and the span.
		ComposeHelpers.checkSpanText(editableSpanned,abstractSpan);
	}
}
