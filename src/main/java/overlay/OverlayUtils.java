package overlay;

/**
 * The window frame's pane layouts that app.ui2.DeferredActionWrapper restarts (kind 8; app.ui2.ComposeLambda calls the
 * same one as app.common.AppUtils.ActivityOverlayWrapper).
 */
public final class OverlayUtils {
   /**
    * A group's two panes one above the other: app.activity.AppUtils.ActivityOverlay without its second slot, whose
    * content (app.ui2.ComposeLambda kind 1) then stacks top over bottom, split at bounds.verticalSize.
    */
   public static final void ActivityOverlayWrapper(android.app.Activity activity, app.ui.support.LayoutParamsHolder bounds, kotlin.jvm.functions.Function2 top, kotlin.jvm.functions.Function2 bottom, androidx.compose.runtime.Composer composer, int changed) {
      composer = composer.startRestartGroup(-1925452379);
      app.activity.AppUtils.ActivityOverlay(activity, bounds, top, null, bottom, composer, changed, 0);
      androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null)
         scope.updateScope((kotlin.jvm.functions.Function2) new app.ui2.DeferredActionWrapper(activity, bounds, top, (base.FunctionBase) bottom, changed, 8));
   }
}
