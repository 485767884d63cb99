package app.state;

/** The root failed to start: WindowPanel case 6 draws content, after ErrorEffect is registered. */
public final class ViewStateError extends ViewState {
    public final d0.b_2 content;

    public ViewStateError(d0.b_2 content) {
        this.content = content;
    }
}
