/*
 * One-argument callback whose caseIndex chooses between saving a dark-mode choice from a boolean
 * and changing the session's current directory from a file node.
 */
package app.ui2;

import app.common.Unit;
import app.functions.Function1;
import app.storage.FileNode;
import app.storage.FileNode2;
import app.util2.Intrinsics;
import app.widgets.AppUtils;
import com.daltalin.core.AppContextWrapper;
import com.daltalin.core.ThemeMode;
import java.io.File;

public final class SettingsToggle implements Function1 {
   public final int caseIndex;
   public final AppContextWrapper session;

   public SettingsToggle(AppContextWrapper session, int caseIndex) {
      this.caseIndex = caseIndex;
      this.session = session;
   }

   @Override
   public Object invoke(Object p1) {
      switch (this.caseIndex) {
         case 0: {
            boolean isChecked = (Boolean)p1;
            AppContextWrapper view = this.session;
            view.getClass();
            ThemeMode mode;
            // true maps to ThemeMode.ON and false to ThemeMode.OFF; a null argument fails when it
            // is unboxed.
            if (isChecked) {
               mode = ThemeMode.ON;
            } else {
               mode = ThemeMode.OFF;
            }

            AppUtils.saveDarkModePreference(view, mode);
            return Unit.INSTANCE;
         }
         default: {
            FileNode2 node = (FileNode2)p1;
            Intrinsics.checkNotNullParameter("node", node);
            // Only a FileNode flagged as a directory changes the session's directory; any other
            // node, including a plain file, is ignored and the call still returns Unit.
            if (node instanceof FileNode && ((FileNode)node).directory) {
               File file = ((FileNode)node).getFile();
               this.session.setCurrentDirectory(file);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
