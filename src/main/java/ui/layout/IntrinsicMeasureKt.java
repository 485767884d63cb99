/*
 * Independent static helpers for layout code: intrinsic size wrappers, weight modifiers,
 * state-name and ordinal mapping, hash mixing, string building, and a null-parameter check that
 * names the calling method from the stack trace. No helper calls another and none keeps state, so
 * each can be changed on its own.
 */
package ui.layout;

import B0.I_2;

import C.b0_2;

import F0.G_2;
import F0.H_2;
import F0.k_2;
import F0.o_2;
import F0.q_2;
import F0.t_2;

import H0.S_2;
import H0.y_2;

import I3.S1_2;

import N4.d1_2;
import N4.n0_2;

import T.s_2;

import V.P0_2;
import V.p_2;

import androidx.compose.foundation.layout.LayoutWeightElement;

import d0.b_2;

import app.flow3.r_2;

import u7.l_2;

import java.util.ArrayList;
import java.util.List;

public abstract class IntrinsicMeasureKt {

	public static final void applyPadding(P0_2 applyPadding, float horizontal, float vertical, float left, float top) {
		applyPadding.k(horizontal, vertical);
		applyPadding.h(left);
		applyPadding.p(top);
	}

	/**
	 * Returns normally only for null; any other object throws ClassCastException.
	 */
	public static final void throwIfNotNull(Object obj) {
		if (obj != null) throw new ClassCastException();
	}

	/**
	 * Covers 1 to 5 only; e.g. 4 gives LookaheadLayingOut and 5 gives Idle, while 0 or 6 give the
	 * four-letter string "null", not a null reference.
	 */
	public static final String stateName(int i) {
		if (i == 1) return "Measuring";
		if (i == 2) return "LookaheadMeasuring";
		if (i == 3) return "LayingOut";
		if (i != 4) return i != 5 ? "null" : "Idle";
		return "LookaheadLayingOut";
	}

	/**
	 * The weight is fixed at 1.0, so the guard cannot fail; the receiver is only checked for null
	 * by getClass, which throws NullPointerException on null.
	 */
	public static r_2 fillWeight(b0_2 fillWeight, r_2 modifier) {
		fillWeight.getClass();
		if (!(1.0f > 0.0d)) throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
		return modifier.j(new LayoutWeightElement(l_2.n(1.0f, Float.MAX_VALUE), true));
	}

	/**
	 * NaN fails the check too, since NaN > 0.0 is false; e.g. 0.5 passes, while -1.0 throws with
	 * message "invalid weight -1.0; must be greater than zero". Accepted weights are paired with
	 * Float.MAX_VALUE through l_2.n.
	 */
	public static r_2 weight(r_2 modifier, float f3) {
		if (!(f3 > 0.0d)) {
			StringBuilder sb = new StringBuilder("invalid weight ");
			sb.append(f3);
			sb.append("; must be greater than zero");
			String message = sb.toString();
			throw new IllegalArgumentException(message.toString());
		}
		return modifier.j(new LayoutWeightElement(l_2.n(f3, Float.MAX_VALUE), true));
	}

	/**
	 * All twelve intrinsic helpers follow one pattern. The k_2 wrapper gets 1 for min or 2 for
	 * max, then 2 for width or 1 for height, then 1 for a t_2 node, 0 for each element of an H_2
	 * list, or 2 for a y_2 lookahead. Width variants pass l_2.b(i, 0, 13) and read e(); height
	 * variants pass l_2.b(0, i, 7) and read l().
	 */
	public static final int maxIntrinsicWidthOfNode(t_2 maxIntrinsicWidthOfNode, S_2 intrinsicScope, G_2 measurable, int i) {
		return maxIntrinsicWidthOfNode.g(new q_2(intrinsicScope, intrinsicScope.getLayoutDirection()), new k_2(measurable, 2, 2, 1), l_2.b(i, 0, 13)).e();
	}

	public static final int maxIntrinsicWidthOfNodes(H_2 maxIntrinsicWidthOfNodes, o_2 measureScope, List list, int i) {
		// The wrapper list is presized to the input and keeps its order; an empty input passes an
		// empty list to i.
		ArrayList arrayList = new ArrayList(list.size());
		int size = list.size();
		for (int i2 = 0; i2 < size; i2++) {
			final k_2 intrinsicMeasurable = new k_2((G_2) list.get(i2), 2, 2, 0);
			arrayList.add(intrinsicMeasurable);
		}
		return maxIntrinsicWidthOfNodes.i(new q_2(measureScope, measureScope.getLayoutDirection()), arrayList, l_2.b(i, 0, 13)).e();
	}

	public static final int maxIntrinsicWidthInLookahead(y_2 maxIntrinsicWidthInLookahead, o_2 measureScope, G_2 measurable, int i) {
		return maxIntrinsicWidthInLookahead.g(new q_2(measureScope, measureScope.getLayoutDirection()), new k_2(measurable, 2, 2, 2), l_2.b(i, 0, 13)).e();
	}

	public static final int maxIntrinsicHeightOfNode(t_2 maxIntrinsicHeightOfNode, S_2 intrinsicScope, G_2 measurable, int i) {
		return maxIntrinsicHeightOfNode.g(new q_2(intrinsicScope, intrinsicScope.getLayoutDirection()), new k_2(measurable, 2, 1, 1), l_2.b(0, i, 7)).l();
	}

	public static final int maxIntrinsicHeightOfNodes(H_2 maxIntrinsicHeightOfNodes, o_2 measureScope, List list, int i) {
		ArrayList arrayList = new ArrayList(list.size());
		int size = list.size();
		for (int i2 = 0; i2 < size; i2++) {
			final k_2 intrinsicMeasurable = new k_2((G_2) list.get(i2), 2, 1, 0);
			arrayList.add(intrinsicMeasurable);
		}
		return maxIntrinsicHeightOfNodes.i(new q_2(measureScope, measureScope.getLayoutDirection()), arrayList, l_2.b(0, i, 7)).l();
	}

	public static final int maxIntrinsicHeightInLookahead(y_2 maxIntrinsicHeightInLookahead, o_2 measureScope, G_2 measurable, int i) {
		return maxIntrinsicHeightInLookahead.g(new q_2(measureScope, measureScope.getLayoutDirection()), new k_2(measurable, 2, 1, 2), l_2.b(0, i, 7)).l();
	}

	public static final int minIntrinsicWidthOfNode(t_2 minIntrinsicWidthOfNode, S_2 intrinsicScope, G_2 measurable, int i) {
		return minIntrinsicWidthOfNode.g(new q_2(intrinsicScope, intrinsicScope.getLayoutDirection()), new k_2(measurable, 1, 2, 1), l_2.b(i, 0, 13)).e();
	}

	public static final int minIntrinsicWidthOfNodes(H_2 minIntrinsicWidthOfNodes, o_2 measureScope, List list, int i) {
		ArrayList arrayList = new ArrayList(list.size());
		int size = list.size();
		for (int i2 = 0; i2 < size; i2++) {
			final k_2 intrinsicMeasurable = new k_2((G_2) list.get(i2), 1, 2, 0);
			arrayList.add(intrinsicMeasurable);
		}
		return minIntrinsicWidthOfNodes.i(new q_2(measureScope, measureScope.getLayoutDirection()), arrayList, l_2.b(i, 0, 13)).e();
	}

	public static final int minIntrinsicWidthInLookahead(y_2 minIntrinsicWidthInLookahead, o_2 measureScope, G_2 measurable, int i) {
		return minIntrinsicWidthInLookahead.g(new q_2(measureScope, measureScope.getLayoutDirection()), new k_2(measurable, 1, 2, 2), l_2.b(i, 0, 13)).e();
	}

	public static final int minIntrinsicHeightOfNode(t_2 minIntrinsicHeightOfNode, S_2 intrinsicScope, G_2 measurable, int i) {
		return minIntrinsicHeightOfNode.g(new q_2(intrinsicScope, intrinsicScope.getLayoutDirection()), new k_2(measurable, 1, 1, 1), l_2.b(0, i, 7)).l();
	}

	public static final int minIntrinsicHeightOfNodes(H_2 minIntrinsicHeightOfNodes, o_2 measureScope, List list, int i) {
		ArrayList arrayList = new ArrayList(list.size());
		int size = list.size();
		for (int i2 = 0; i2 < size; i2++) {
			final k_2 intrinsicMeasurable = new k_2((G_2) list.get(i2), 1, 1, 0);
			arrayList.add(intrinsicMeasurable);
		}
		return minIntrinsicHeightOfNodes.i(new q_2(measureScope, measureScope.getLayoutDirection()), arrayList, l_2.b(0, i, 7)).l();
	}

	public static final int minIntrinsicHeightInLookahead(y_2 minIntrinsicHeightInLookahead, o_2 measureScope, G_2 measurable, int i) {
		return minIntrinsicHeightInLookahead.g(new q_2(measureScope, measureScope.getLayoutDirection()), new k_2(measurable, 1, 1, 2), l_2.b(0, i, 7)).l();
	}

	/**
	 * Always passes B0.l_2.Main as the first argument and returns provider.a's result unchanged.
	 */
	public static Object subcomposeMain(final I_2 provider, E6.a_2 continuation) {
		return provider.a(B0.l_2.Main, continuation);
	}

	/**
	 * The second argument is always 0.0f.
	 */
	public static final void setAlphaFraction(s_2 setAlphaFraction, float f3) {
		setAlphaFraction.a(f3, 0.0f);
	}

	/**
	 * Inputs 1 to 4 come back unchanged; anything else reaches throw null, which raises
	 * NullPointerException.
	 */
	public static final int ordinalFromInt(int i) {
		if (i == 1) return 1;
		if (i == 2) return 2;
		if (i == 3) return 3;
		if (i == 4) return 4;
		throw null;
	}

	/**
	 * Int arithmetic that wraps on overflow; e.g. i = 1, str "a" (hash 97), i2 = 31 gives (1 + 97)
	 * * 31 = 3038. A null str throws NullPointerException.
	 */
	public static final int hashCombine(int i, int i2, String str) {
		return (i + str.hashCode()) * i2;
	}

	public static final int hashCombineObject(S1_2 value, int i, int i2) {
		return (i + value.hashCode()) * i2;
	}

	/**
	 * r and v are called on the object from taskHost.r(), in that order, and that same object is
	 * returned.
	 */
	public static d1_2 prepareTask(n0_2 taskHost) {
		final d1_2 measureTask = taskHost.r();
		measureTask.r();
		measureTask.v();
		return measureTask;
	}

	/**
	 * p(changed) runs before R(key), and the value from G() is read only after both.
	 */
	public static Object keyedValue(final int key, final p_2 composer, boolean changed) {
		composer.p(changed);
		composer.R(key);
		return composer.G();
	}

	/**
	 * e.g. ("w=", 3, ", h=", 4) gives "w=3, h=4".
	 */
	public static final String concatTwoPairs(String str, int i, String str2, int i2) {
		final StringBuilder sb = new StringBuilder(str);
		sb.append(i);
		sb.append(str2);
		sb.append(i2);
		return sb.toString();
	}

	public static final String concatThreeParts(String str, int i, String str2, int i2, String str3) {
		final StringBuilder sb = new StringBuilder(str);
		sb.append(i);
		sb.append(str2);
		sb.append(i2);
		sb.append(str3);
		return sb.toString();
	}

	/**
	 * sb's current contents are copied in; sb itself is left unchanged.
	 */
	public static final String concatBuilder(String str, StringBuilder sb) {
		StringBuilder sb2 = new StringBuilder(str);
		sb2.append((Object) sb);
		return sb2.toString();
	}

	/**
	 * Mutates the caller's builder and returns all of its contents, not only the appended part.
	 */
	public static final String appendWithChar(StringBuilder sb, S1_2 value, char c) {
		sb.append(value);
		sb.append(c);
		return sb.toString();
	}

	/**
	 * Same text as concatThreeParts, but the builder is returned so the caller can keep appending.
	 */
	public static final StringBuilder buildAppend(String str, int i, String str2, int i2, String str3) {
		final StringBuilder sb = new StringBuilder(str);
		sb.append(i);
		sb.append(str2);
		sb.append(i2);
		sb.append(str3);
		return sb;
	}

	/**
	 * g runs with the composer and i before p(z).
	 */
	public static final void applyLayoutNode(int i, b_2 composableSlot, p_2 composer, boolean z) {
		composableSlot.g(composer, i);
		composer.p(z);
	}

	/**
	 * Nonzero i returns at once; only 0 builds and throws the exception.
	 */
	public static final void throwParameterNotNull(int i, String str) {
		if (i != 0) return;
		StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
		String className = M6.k_2.class.getName();
		int i2 = 0;
		// skip to the frames of the checking class, then past them to the caller
		while (i2 < stackTrace.length && !stackTrace[i2].getClassName().equals(className)) {
			i2++;
		}
		while (i2 < stackTrace.length && stackTrace[i2].getClassName().equals(className)) {
			i2++;
		}
		// Math.min keeps the index in range when no frame follows; e.g. if no frame belongs to
		// M6.k_2 the first loop ends at stackTrace.length and the last frame is reported.
		StackTraceElement stackTraceElement = stackTrace[Math.min(i2, stackTrace.length - 1)];
		StringBuilder sb = new StringBuilder("Parameter specified as non-null is null: method ");
		sb.append(stackTraceElement.getClassName());
		sb.append(".");
		sb.append(stackTraceElement.getMethodName());
		sb.append(", parameter ");
		sb.append(str);
		NullPointerException nullPointerException = new NullPointerException(sb.toString());
		M6.k_2.j(nullPointerException, M6.k_2.class.getName());
		throw nullPointerException;
	}
}
