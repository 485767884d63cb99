/*
 * Deferred action with two modes, picked by the constructor used. The (marker, host) constructor
 * sets kind 1, which attaches a new RuleMarkerTracker built from the marker's settings. The (host,
 * marker) constructor sets kind 0, which removes the tracker owned by that marker. RuleMarkerSpan
 * runs the first from onAttach and the second from onClear, both through runSilently.
 */
package app.spans;

import app.text2.EditableSpanned;

import java.util.Iterator;

public final class RuleMarkerAction implements L6.a_2 {

	public final int kind;
	public final RuleMarkerSpan marker;
	public final EditableSpanned host;

	@Override
	public final Object c() {
		// Any kind other than 0 takes the attach branch.
		switch (this.kind) {
			case 0: {
				// Removes the tracker owned by this marker
				EditableSpanned editableSpanned = this.host;
				Iterator iterator = editableSpanned.getSpans(RuleMarkerTracker.class).iterator();
				Object obj;
				while (true) {
					if (!iterator.hasNext()) {
						obj = null;
						break;
					}
					obj = iterator.next();
					// Owners are compared by identity, and the search stops at the first match, so
					// only one tracker is removed.
					if (((RuleMarkerTracker)obj).owner == this.marker) {
						break;
					}
				}
				RuleMarkerTracker ruleMarkerTracker = (RuleMarkerTracker)obj;
				// If no tracker matches, nothing is removed and the action still completes.
				if (ruleMarkerTracker != null) {
					editableSpanned.removeSpan(ruleMarkerTracker);
				}
				return x6.n_2.a;
			}
			default: {
				// Attaches a new tracker for this marker
				RuleMarkerSpan markerSpan = this.marker;
				long id = markerSpan.id;
				EditableSpanned editableSpanned = this.host;
				SpanRegistry registry = markerSpan.registry;
				String tag = markerSpan.tag;
				k7.d_2 mutex = markerSpan.mutex;
				c7.j0_2 dispatcher = markerSpan.dispatcher;
				long timeout = markerSpan.timeout;
				HandlerChain processor = markerSpan.processor;
				// The tracker receives the marker itself as its owner, which is how the kind-0
				// branch later finds it.
				editableSpanned.setSpanOverAll(new RuleMarkerTracker(id, markerSpan, tag, mutex, dispatcher, editableSpanned, registry, timeout, processor), 0);
				return x6.n_2.a;
			}
		}
	}

	/**
	 * Only the argument order separates the two constructors: marker first gives the attach mode.
	 */
	public RuleMarkerAction(RuleMarkerSpan markerSpan, EditableSpanned host) {
		this.kind = 1;
		this.marker = markerSpan;
		this.host = host;
	}

	public RuleMarkerAction(EditableSpanned host,RuleMarkerSpan markerSpan){
		this.kind = 0;
		this.host = host;
		this.marker = markerSpan;
	}
}
