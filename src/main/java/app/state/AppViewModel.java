package app.state;

/** The launcher's view state (AppActivity.getAppViewModel()), read by WindowPanel case 6. */
public final class AppViewModel {
    public final androidx.compose.runtime.MutableState state =
            androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new ViewStateReady(),
                    androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
}
