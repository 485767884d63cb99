package overlay;

/**
 * The window frame's pane layouts that app.ui2.DeferredActionWrapper restarts (kind 8; app.ui2.ComposeLambda calls the
 * same one as app.common.AppUtils.ActivityOverlayWrapper).
 */
public final class OverlayUtils {
   /** A group's two panes one above the other, split at bounds.verticalSize (app.orientation.OrientationControls.StackedPanes); the activity is not read. */
   public static final void ActivityOverlayWrapper(android.app.Activity activity, app.ui.support.LayoutParamsHolder bounds, kotlin.jvm.functions.Function2 top, kotlin.jvm.functions.Function2 bottom, androidx.compose.runtime.Composer composer, int changed) {
      app.orientation.OrientationControls.StackedPanes((app.ui.support.DimensionValue)bounds.verticalSize, top, bottom, composer, 0);
   }
}
