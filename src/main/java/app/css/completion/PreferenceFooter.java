/*
 * Settings receiver that, for kinds 1 to 4, adds one submenu item labelled by string resource
 * 2131886182. Its content is a ComposeContentLambda built from a number and this receiver; kinds
 * 1, 2, 3 and 4 pass 9, 10, 11 and 12. Every other kind, including 0, falls back to
 * AbstractReceiver.Body.
 */
package app.css.completion;

import app.ui2.ComposeContentLambda;

import app.ui3.NodeRoute;

import app.ui.support.ComposeHelpers;

import com.daltalin.core.AbstractReceiver;

import com.daltalin.core.AppContextWrapper;

public final class PreferenceFooter extends AbstractReceiver {
    /**
     * Numbering starts at 1 here, unlike LanguageProvider's kind: 0 takes the default branch.
     */
    public final int kind;

    public PreferenceFooter(AppContextWrapper appContextWrapper, int kind) {
        super(appContextWrapper);
        this.kind = kind;
    }

    @Override
    public void Body(NodeRoute nodeRoute, V.p_2 composer, int flags) {
        switch (this.kind) {
            case 1:
                M6.k_2.f("<this>", nodeRoute);
                composer.R(522253239);
                // Flags keep bits 1 to 3 and or in 0x6c00, so flags 0x7 becomes 0x6c06. The null,
                // the 1 and the trailing 2 are the same for all four kinds.
                ComposeHelpers.submenuItem(nodeRoute, 2131886182, null, 1, (kotlin.jvm.functions.Function3) d0.g_2.c(1353615318, new ComposeContentLambda(9, this), composer), composer, flags & 0xe | 0x6c00, 2);
                composer.p(false);
                break;
            case 2:
                M6.k_2.f("<this>", nodeRoute);
                composer.R(-90145827);
                ComposeHelpers.submenuItem(nodeRoute, 2131886182, null, 1, (kotlin.jvm.functions.Function3) d0.g_2.c(-2058846370, new ComposeContentLambda(10, this), composer), composer, flags & 0xe | 0x6c00, 2);
                composer.p(false);
                break;
            case 3:
                M6.k_2.f("<this>", nodeRoute);
                composer.R(1036864547);
                ComposeHelpers.submenuItem(nodeRoute, 2131886182, null, 1, (kotlin.jvm.functions.Function3) d0.g_2.c(276156772, new ComposeContentLambda(11, this), composer), composer, flags & 0xe | 0x6c00, 2);
                composer.p(false);
                break;
            case 4:
                M6.k_2.f("<this>", nodeRoute);
                composer.R(-863145560);
                ComposeHelpers.submenuItem(nodeRoute, 2131886182, null, 1, (kotlin.jvm.functions.Function3) d0.g_2.c(-31783481, new ComposeContentLambda(12, this), composer), composer, flags & 0xe | 0x6c00, 2);
                composer.p(false);
                break;
            default:
                super.Body(nodeRoute, composer, flags);
                break;
        }
    }
}
