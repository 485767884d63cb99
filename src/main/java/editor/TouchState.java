/*
 * Mutable touch state tied to an EditorTouchHandler; active starts false, and lastX and lastY
 * start at -1.
 */
package editor;

public final class TouchState {

    public final EditorTouchHandler owner;
    public boolean active;
    public float lastX;
    public float lastY;

    public TouchState(EditorTouchHandler owner) {
        this.owner = owner;
        lastX = -1;
        lastY = -1;
    }

}
