package app.editor2;

/** The state the editor's side panels are drawn with (the scope of EditorWindow.actions). */
public final class EditorSettings {
}
