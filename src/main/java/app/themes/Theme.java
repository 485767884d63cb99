package app.themes;

/** An editor colour theme the user can pick for the light or the dark mode; its id is what is stored. */
public abstract class Theme {
    public abstract String getId();
}
