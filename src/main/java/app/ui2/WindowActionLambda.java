/*
 * Zero-argument callbacks for the fullscreen toolbar buttons: the stored kind chooses which event
 * invoke() sends on the scope's actions, and each kind returns Unit.
 */
package app.ui2;

import functions.Function0;
import lang.Unit;

public final class WindowActionLambda implements Function0 {
    public final int kind;
    public final WindowScope scope;

    public WindowActionLambda(WindowScope windowScope, int kind) {
        this.kind = kind;
        this.scope = windowScope;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 2 both send FullscreenToggleEvent, 1 sends FullscreenLongClickEvent, and 3
        // or any other value sends EditorView.INSTANCE.
        switch (this.kind) {
            case 0:
                this.scope.actions.send(FullscreenToggleEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.scope.actions.send(FullscreenLongClickEvent.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.scope.actions.send(FullscreenToggleEvent.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.scope.actions.send(EditorView.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
