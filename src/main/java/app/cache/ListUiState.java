package app.cache;

/**
 * A file list's state (app.ui2.ComposeLambda kind 5; written from its reads, no file holds or builds it): whether
 * the list takes its modifier (ModifierExtensions.conditional) and the lazy column's scroll state.
 */
public final class ListUiState {
    public final boolean startIndentEnabled;
    public final D.D_2 listState;

    public ListUiState(boolean startIndentEnabled, D.D_2 listState) {
        this.startIndentEnabled = startIndentEnabled;
        this.listState = listState;
    }
}
