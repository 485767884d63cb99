package H3;

/** z0.ComposeUtils' window-frame slots that capture nothing, made once: the tab row's divider (WindowTabs kind 2). */
public abstract class WindowLambdas {
   public static final d0.b_2 tabDivider = new d0.b_2(-1184950312, new WindowTabs(null, null, null, null, 2), false);
}
