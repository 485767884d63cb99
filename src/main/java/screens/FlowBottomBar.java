package screens;

import java.util.List;

import app.ui3.MenuRenderer;

import navigation.HostController;

/**
 * The bottom bar of the paywall flow's scaffold, as app.ui.common.ComposeUtils.flowScaffold builds it
 * (the flow's screens, the shown screen, the nav host). No file shows what it draws, so it draws nothing.
 */
public final class FlowBottomBar implements L6.e_2 {
    public final List screens;
    public final MenuRenderer currentScreen;
    public final HostController host;

    public FlowBottomBar(List screens, MenuRenderer currentScreen, HostController host) {
        this.screens = screens;
        this.currentScreen = currentScreen;
        this.host = host;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        V.p_2 composer = (V.p_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
            composer.L();
        }
        return x6.n_2.a;
    }
}
