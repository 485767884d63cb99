package app.util3;

/** The new-project dialog (it reads the project list and workspace from the controller's context). */
public final class CreateDialog extends ProjectDialog {
}
