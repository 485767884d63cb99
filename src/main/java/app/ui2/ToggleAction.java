/*
 * No-argument callback that, depending on caseIndex, either saves the opposite of the captured
 * dark-mode state or applies a theme to a terminal window. The type of target must match the
 * chosen case.
 */
package app.ui2;

import app.common.Unit;
import app.functions.Function0;
import app.terminal.ui.ThemePreferences;
import app.theme.ThemeSwitcher;
import app.widgets.AppUtils;
import com.daltalin.core.AppContextWrapper;
import com.daltalin.core.ThemeMode;
import com.daltalin.terminal.AbstractTerminalWindow;

public final class ToggleAction implements Function0 {
   public final int caseIndex;
   public final Object target;
   /**
    * State captured when the callback is built; it is final and is not updated afterwards.
    */
   public final boolean checked;

   public ToggleAction(int caseIndex, Object target, boolean checked) {
      this.caseIndex = caseIndex;
      this.target = target;
      this.checked = checked;
   }

   @Override
   public Object invoke() {
      switch (this.caseIndex) {
         case 0: {
            AppContextWrapper view = (AppContextWrapper)this.target;
            view.getClass();
            ThemeMode mode;
            // The saved mode is the opposite of checked: false saves ON and true saves OFF, so
            // each call flips the captured state.
            if (!checked) {
               mode = ThemeMode.ON;
            } else {
               mode = ThemeMode.OFF;
            }

            AppUtils.saveDarkModePreference(view, mode);
            return Unit.INSTANCE;
         }
         default: {
            AbstractTerminalWindow view = (AbstractTerminalWindow)this.target;
            AppContextWrapper ctx = view.context;
            ThemePreferences style = view.windowStyle;
            // Any caseIndex other than 0 casts target to AbstractTerminalWindow and passes its
            // context, the checked value and its window style to applyTheme.
            ThemeSwitcher.applyTheme(ctx, checked, style);
            return Unit.INSTANCE;
         }
      }
   }
}
