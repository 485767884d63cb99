/*
 * Holds five shared instances of one three-argument composable callback whose behavior is picked
 * by an integer index. Indices 0, 1 and 2 each render the same string resource as text inside a
 * button row scope, and skip work when the composer allows it. Index 3 and every other index only
 * check that the receiver is non-null and render nothing. ComposeStyles and TopBarStyles wrap
 * these instances in ComposableSlot objects.
 */
package app.ui2;

import app.common.Unit;
import app.functions.ComposableFunction3;
import app.layout.RowScope;
import app.material.MaterialTextKt;
import app.runtime.Composer;
import app.ui3.NodeRoute;
import app.util.StringResources;
import app.util2.Intrinsics;

public final class ButtonLambdas implements ComposableFunction3 {
   public static final ButtonLambdas BUTTON_LABEL = new ButtonLambdas(0);
   public static final ButtonLambdas BUTTON_ICON = new ButtonLambdas(1);
   public static final ButtonLambdas BUTTON_TEXT = new ButtonLambdas(2);
   public static final ButtonLambdas GROUP_A = new ButtonLambdas(3);
   public static final ButtonLambdas GROUP_B = new ButtonLambdas(4);
   /**
    * Chooses the switch branch in invoke: only 0 to 3 have their own case, and any other value,
    * including 4, takes the default branch.
    */
   public final int index;

   public ButtonLambdas(int index) {
      this.index = index;
   }

   @Override
   public Object invoke(Object receiver, Object composer, Object changed) {
      // The receiver is cast to RowScope or NodeRoute and changed is cast to Number, so arguments
      // of other types throw ClassCastException.
      switch (this.index) {
         case 0: {
            RowScope $this$Button = (RowScope)receiver;
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            Intrinsics.checkNotNullParameter("$this$Button", $this$Button);
            // The body runs unless ($changed & 17) equals 16 and the composer is skipping. For
            // changed 16 the mask gives 16, so the text may be skipped; for changed 17 it gives
            // 17, so the text is always drawn.
            if (($changed & 17) != 16 || !$composer.isSkipping()) {
               MaterialTextKt.showText(
                  StringResources.getStringRes(2131886598, $composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070
               );
            } else {
               // Jumps to the end of the current group, so the output from the earlier composition
               // of this call is kept.
               $composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 1: {
            RowScope $this$Button = (RowScope)receiver;
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            Intrinsics.checkNotNullParameter("$this$Button", $this$Button);
            if (($changed & 17) != 16 || !$composer.isSkipping()) {
               MaterialTextKt.showText(
                  StringResources.getStringRes(2131886598, $composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070
               );
            } else {
               $composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 2: {
            RowScope $this$Button = (RowScope)receiver;
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            Intrinsics.checkNotNullParameter("$this$Button", $this$Button);
            if (($changed & 17) != 16 || !$composer.isSkipping()) {
               MaterialTextKt.showText(
                  StringResources.getStringRes(2131886598, $composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070
               );
            } else {
               $composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 3: {
            NodeRoute $this$Group = (NodeRoute)receiver;
            Composer $composer = (Composer)composer;
            ((Number)changed).intValue();
            // Only validates the receiver; neither this index nor the default branch emits any UI.
            Intrinsics.checkNotNullParameter("$this$Group", $this$Group);
            return Unit.INSTANCE;
         }
         default: {
            NodeRoute $this$Group = (NodeRoute)receiver;
            Composer $composer = (Composer)composer;
            ((Number)changed).intValue();
            Intrinsics.checkNotNullParameter("$this$Group", $this$Group);
            return Unit.INSTANCE;
         }
      }
   }
}
