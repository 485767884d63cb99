/*
 * Draws one button per instance, with the button content picked by caseIndex from static
 * ComposableSlot fields defined across the app. Every case except 17 makes the same
 * AlertDialogHost.showButton call, passing the stored onClick callback, a content slot and the
 * composer; the cases differ only in which slot they pass. Case 17 instead shows an icon button
 * whose click action is an Invoker wrapping onClick, remembered across recompositions. Each case
 * follows the same skip rule, so nothing is re-emitted when the caller's flags allow skipping and
 * the composer is skipping.
 */
package app.ui2;

import app.browser.compose.ButtonSlots;
import app.common.Unit;
import compose.runtime.lambda.ComposableSlot;
import app.flow3.FillModifier;
import app.flow3.Modifier;
import app.functions.ComposableFunction2;
import kotlin.jvm.functions.Function0;
import app.material.AlertDialogHost;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.storage.ContentStrings;
import app.ui3.ButtonStyles;
import app.ui3.MenuIcons;
import app.util3.ButtonIcons;
import com.daltalin.core.Invoker;
import markdown.ComposableSingletons;

/**
 * A two-argument composable callback taking the composer and the changed flags; it always returns
 * Unit.INSTANCE.
 */
public final class ScreenContent2 implements ComposableFunction2 {
   /**
    * Selects the branch in invoke. Values 0 to 18 have their own case, and 19 or any other value
    * takes the default branch, which uses ButtonIcons.secondaryIcon.
    */
   public final int caseIndex;
   /**
    * Click callback for every button: cases other than 17 pass it directly, and case 17 wraps it
    * in a remembered Invoker.
    */
   public final Function0 onClick;

   /**
    * The parameter order (onClick, caseIndex) is the reverse of the field order, so callers pass
    * the callback first.
    */
   public ScreenContent2(Function0 onClick, int caseIndex) {
      this.caseIndex = caseIndex;
      this.onClick = onClick;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      switch (this.caseIndex) {
         case 0: {
            // Composer and changed arrive as Object and are cast, so changed must be a Number.
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            // ($changed & 3) equals 2 only when bit 1 is set and bit 0 is clear, and only then can
            // isSkipping skip the body. For example, changed 2 gives 2 and may skip, while changed
            // 3 gives 3 and always draws.
            if (($changed & 3) != 2 || !$composer.isSkipping()) {
               // The field is cast through Object to the ComposableSlot type imported here; cases
               // 1 to 4 and 16 use the same pattern.
               ComposableSlot content = (ComposableSlot) (Object) ComposeStyles.outlinedButton;
               // Only the callback, the content slot and the composer vary between cases. The null
               // and false arguments and the two trailing integers are the same in every
               // showButton call in this class.
               AlertDialogHost.showButton(
                  this.onClick,
                  null,
                  false,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  content,
                  $composer,
                  805306368,
                  510
               );
            } else {
               // Keeps the button emitted by the previous composition instead of rebuilding it.
               $composer.skipToGroupEnd();
            }

            // The result is always Unit.INSTANCE, whether or not the body ran.
            return Unit.INSTANCE;
         }
         case 1: {
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            if (($changed & 3) != 2 || !$composer.isSkipping()) {
               // Case 1 makes the same call as case 0 with ComposeStyles.iconButton, which is
               // backed by ButtonLambdas index 2.
               ComposableSlot content = (ComposableSlot) (Object) ComposeStyles.iconButton;
               AlertDialogHost.showButton(
                  this.onClick,
                  null,
                  false,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  content,
                  $composer,
                  805306368,
                  510
               );
            } else {
               $composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 2: {
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            if (($changed & 3) != 2 || !$composer.isSkipping()) {
               // Case 2 uses ComposeStyles.primaryButton, backed by ButtonLambdas index 0, so
               // cases 0 to 2 all show the same string resource.
               ComposableSlot content = (ComposableSlot) (Object) ComposeStyles.primaryButton;
               AlertDialogHost.showButton(
                  this.onClick,
                  null,
                  false,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  content,
                  $composer,
                  805306368,
                  510
               );
            } else {
               $composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 3: {
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            if (($changed & 3) != 2 || !$composer.isSkipping()) {
               // Cases 3 and 4 take their content from MenuIcons fields instead of ComposeStyles.
               ComposableSlot content = (ComposableSlot) (Object) MenuIcons.iconFour;
               AlertDialogHost.showButton(
                  this.onClick,
                  null,
                  false,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  content,
                  $composer,
                  805306368,
                  510
               );
            } else {
               $composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 4: {
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            if (($changed & 3) != 2 || !$composer.isSkipping()) {
               ComposableSlot content = (ComposableSlot) (Object) MenuIcons.iconTwo;
               AlertDialogHost.showButton(
                  this.onClick,
                  null,
                  false,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  content,
                  $composer,
                  805306368,
                  510
               );
            } else {
               $composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 5: {
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            if (($changed & 3) != 2 || !$composer.isSkipping()) {
               // Case 5 passes ButtonStyles.primaryButton directly; its declared type already
               // matches, so there is no cast through Object.
               ComposableSlot content = ButtonStyles.primaryButton;
               AlertDialogHost.showButton(
                  this.onClick,
                  null,
                  false,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  content,
                  $composer,
                  805306368,
                  510
               );
            } else {
               $composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 6: {
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            if (($changed & 3) != 2 || !$composer.isSkipping()) {
               // Cases 6 to 15 each pass one ContentStrings label slot as the button content, and
               // nothing else differs from case 0.
               ComposableSlot content = ContentStrings.newFolderLabel;
               AlertDialogHost.showButton(
                  this.onClick,
                  null,
                  false,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  content,
                  $composer,
                  805306368,
                  510
               );
            } else {
               $composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 7: {
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            if (($changed & 3) != 2 || !$composer.isSkipping()) {
               // Case 7 uses backLabel, with the same call shape as case 6.
               ComposableSlot content = ContentStrings.backLabel;
               AlertDialogHost.showButton(
                  this.onClick,
                  null,
                  false,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  content,
                  $composer,
                  805306368,
                  510
               );
            } else {
               $composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 8: {
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            if (($changed & 3) != 2 || !$composer.isSkipping()) {
               ComposableSlot content = ContentStrings.saveLabel;
               AlertDialogHost.showButton(
                  this.onClick,
                  null,
                  false,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  content,
                  $composer,
                  805306368,
                  510
               );
            } else {
               $composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 9: {
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            if (($changed & 3) != 2 || !$composer.isSkipping()) {
               ComposableSlot content = ContentStrings.renameLabel;
               AlertDialogHost.showButton(
                  this.onClick,
                  null,
                  false,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  content,
                  $composer,
                  805306368,
                  510
               );
            } else {
               $composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 10: {
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            if (($changed & 3) != 2 || !$composer.isSkipping()) {
               ComposableSlot content = ContentStrings.moveLabel;
               AlertDialogHost.showButton(
                  this.onClick,
                  null,
                  false,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  content,
                  $composer,
                  805306368,
                  510
               );
            } else {
               $composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 11: {
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            if (($changed & 3) != 2 || !$composer.isSkipping()) {
               // Case 11 uses deleteLabel; onClick is called exactly as in the other label cases.
               ComposableSlot content = ContentStrings.deleteLabel;
               AlertDialogHost.showButton(
                  this.onClick,
                  null,
                  false,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  content,
                  $composer,
                  805306368,
                  510
               );
            } else {
               $composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 12: {
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            if (($changed & 3) != 2 || !$composer.isSkipping()) {
               ComposableSlot content = ContentStrings.copyLabel;
               AlertDialogHost.showButton(
                  this.onClick,
                  null,
                  false,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  content,
                  $composer,
                  805306368,
                  510
               );
            } else {
               $composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 13: {
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            if (($changed & 3) != 2 || !$composer.isSkipping()) {
               ComposableSlot content = ContentStrings.pasteLabel;
               AlertDialogHost.showButton(
                  this.onClick,
                  null,
                  false,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  content,
                  $composer,
                  805306368,
                  510
               );
            } else {
               $composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 14: {
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            if (($changed & 3) != 2 || !$composer.isSkipping()) {
               ComposableSlot content = ContentStrings.cancelLabel;
               AlertDialogHost.showButton(
                  this.onClick,
                  null,
                  false,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  content,
                  $composer,
                  805306368,
                  510
               );
            } else {
               $composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 15: {
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            if (($changed & 3) != 2 || !$composer.isSkipping()) {
               ComposableSlot content = ContentStrings.closeLabel;
               AlertDialogHost.showButton(
                  this.onClick,
                  null,
                  false,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  content,
                  $composer,
                  805306368,
                  510
               );
            } else {
               $composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 16: {
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            if (($changed & 3) != 2 || !$composer.isSkipping()) {
               // Case 16 takes its slot from ButtonSlots and casts it through Object like cases 0
               // to 4.
               ComposableSlot content = (ComposableSlot) (Object) ButtonSlots.secondaryButtonLabelSlot;
               AlertDialogHost.showButton(
                  this.onClick,
                  null,
                  false,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  content,
                  $composer,
                  805306368,
                  510
               );
            } else {
               $composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 17: {
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            if (($changed & 3) != 2 || !$composer.isSkipping()) {
               // Case 17 builds a modifier by calling c_2.j with FillModifier.INSTANCE and the
               // value 35, then shows an icon button instead of a plain button.
               Modifier modifier = androidx.compose.foundation.layout.c_2.j(FillModifier.INSTANCE, 35);
               // Opens a group with a fixed key around the remembered value, so its slot keeps the
               // same position across recompositions. The endGroup(false) below must close this
               // group before showIconButton runs.
               $composer.startGroup(1254346633);
               Function0 onClick = this.onClick;
               // Compares the current onClick with the instance recorded in the previous
               // composition; the result is true on the first run or when a different callback
               // object is passed.
               boolean onClickChanged = $composer.changedInstance(onClick);
               // Returns the value remembered last time, or ComposerEmpty.EMPTY when nothing has
               // been stored yet.
               Object remembered = $composer.nextSlot();
               Function0 action;
               // The stored wrapper is reused only when onClick is the same instance and a value
               // already exists; otherwise a new wrapper is made.
               if (!onClickChanged && remembered != ComposerEmpty.EMPTY) {
                  action = (Function0)remembered;
               } else {
                  // Wraps onClick in an Invoker and stores it with updateRememberedValue, so later
                  // compositions with the same onClick get this same object back.
                  remembered = new Invoker((L6.a_2) onClick, 1);
                  $composer.updateRememberedValue(remembered);
                  action = (Function0)remembered;
               }

               // Closes the remember group with false, unlike the endGroup(true) calls in
               // SessionContent that pair with startNode.
               $composer.endGroup(false);
               // The remembered action, not onClick itself, becomes the click handler, and
               // ComposableSingletons.textContent supplies the content.
               AlertDialogHost.showIconButton(action, modifier, false, null, null, ComposableSingletons.textContent, $composer, 196656, 28);
            } else {
               // Skipping here also skips the remember group, so the stored wrapper stays as it
               // was.
               $composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 18: {
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            if (($changed & 3) != 2 || !$composer.isSkipping()) {
               // Case 18 and the default case both take their content from ButtonIcons.
               ComposableSlot content = ButtonIcons.primaryIcon;
               AlertDialogHost.showButton(
                  this.onClick,
                  null,
                  false,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  content,
                  $composer,
                  805306368,
                  510
               );
            } else {
               $composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            if (($changed & 3) != 2 || !$composer.isSkipping()) {
               // Reached for caseIndex 19 and for any value outside 0 to 18, including negative
               // values.
               ComposableSlot content = ButtonIcons.secondaryIcon;
               AlertDialogHost.showButton(
                  this.onClick,
                  null,
                  false,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  content,
                  $composer,
                  805306368,
                  510
               );
            } else {
               $composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
