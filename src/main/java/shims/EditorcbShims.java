package shims;

import android.view.View;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The editor window's R8 leftovers (names/23-editorcb.txt): the icon vectors SlotContent builds once and keeps
 * in merged holders, and the private library state that CleanupAction's merged onDispose bodies read and write.
 */
public final class EditorcbShims {
    private static ImageVector saveIcon;
    private static ImageVector findInPageIcon;
    private static ImageVector findReplaceIcon;

    public static ImageVector getSaveIcon() { return saveIcon; }
    public static void setSaveIcon(ImageVector icon) { saveIcon = icon; }
    public static ImageVector getFindInPageIcon() { return findInPageIcon; }
    public static void setFindInPageIcon(ImageVector icon) { findInPageIcon = icon; }
    public static ImageVector getFindReplaceIcon() { return findReplaceIcon; }
    public static void setFindReplaceIcon(ImageVector icon) { findReplaceIcon = icon; }

    /** HapticFeedback.performHapticFeedback(HapticFeedbackType(type)), whose JVM name Java cannot write. */
    public static void performHapticFeedback(androidx.compose.ui.hapticfeedback.HapticFeedback feedback, int type) {
        try {
            androidx.compose.ui.hapticfeedback.HapticFeedback.class.getMethod("performHapticFeedback-CdsT49E", int.class).invoke(feedback, type);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** WindowInsetsHolder.accessCount, the number of users of the insets of one view. */
    public static int insetsAccessCount(Object holder) { return (Integer) read(holder, "accessCount"); }
    public static void setInsetsAccessCount(Object holder, int count) { write(holder, "accessCount", count); }
    /** WindowInsetsHolder.insetsListener, the attach listener of the view. */
    public static View.OnAttachStateChangeListener insetsListener(Object holder) {
        return (View.OnAttachStateChangeListener) read(holder, "insetsListener");
    }

    /** LazySaveableStateHolder.previouslyComposedKeys (its class is private in its file). */
    public static java.util.Set composedKeys(Object holder) { return (java.util.Set) read(holder, "previouslyComposedKeys"); }

    /** Transition._transitions and Transition._animations (the child transitions and the animations). */
    public static SnapshotStateList transitions(Object transition) { return (SnapshotStateList) read(transition, "_transitions"); }
    public static SnapshotStateList animations(Object transition) { return (SnapshotStateList) read(transition, "_animations"); }
    /** Transition.DeferredAnimation's data state (data$delegate). */
    public static MutableState deferredData(Object animation) { return (MutableState) read(animation, "data$delegate"); }

    /** Navigator.getState (protected): the state a ComposeNavigator marks a finished transition in. */
    public static TransitionState navigatorState(androidx.navigation.Navigator navigator) {
        try {
            Method method = androidx.navigation.Navigator.class.getDeclaredMethod("getState");
            method.setAccessible(true);
            return new TransitionState((androidx.navigation.NavigatorState) method.invoke(navigator));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A navigator's state as CleanupAction kind 14 calls it: b(entry) marks the entry's transition complete. */
    public static final class TransitionState {
        public final androidx.navigation.NavigatorState state;

        TransitionState(androidx.navigation.NavigatorState state) {
            this.state = state;
        }

        public void b(Object entry) {
            state.markTransitionComplete((androidx.navigation.NavBackStackEntry) entry);
        }
    }

    private static Field field(Object owner, String name) throws NoSuchFieldException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static Object read(Object owner, String name) {
        try {
            return field(owner, name).get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Object owner, String name, Object value) {
        try {
            field(owner, name).set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
