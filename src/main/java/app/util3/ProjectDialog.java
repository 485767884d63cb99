package app.util3;

/** A dialog of the projects screen: rename, create or delete (ComposeContentLambda case 7 picks by type). */
public abstract class ProjectDialog {
}
