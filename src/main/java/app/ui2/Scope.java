package app.ui2;

/**
 * The window mode of a group's scaffold (z0.ComposeUtils.WindowGroupScaffold's mode, there H3.WindowMode): ItemsSync
 * puts it into the WindowScope, ContentLambda2 restarts the scaffold with it; FullscreenState is its fullscreen kind.
 */
public abstract class Scope {
}
