/*
 * Component for HTML that adds nothing to ContextComponent beyond taking an AppContextWrapper.
 */
package app.html;

import app.browser.compose.ContextComponent;
import com.daltalin.core.AppContextWrapper;

public final class HtmlView extends ContextComponent {
    public HtmlView(AppContextWrapper appContextWrapper) {
        super(appContextWrapper);
    }
}
