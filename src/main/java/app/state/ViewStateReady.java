package app.state;

/** The root is ready: WindowPanel case 6 draws it through AppUtils.AppRoot. */
public final class ViewStateReady extends ViewState {
}
