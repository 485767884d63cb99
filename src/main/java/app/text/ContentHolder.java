package app.text;

/** A renderer that lays its child renderers out in a content renderer's list (BlockRendererController). */
public interface ContentHolder {
    Renderer getContent();
}
