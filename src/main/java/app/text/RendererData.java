/*
 * Holds one renderer's fixed width and height together with a mutable x, y and z position, an
 * anchor and a list of anchored renderers, and compares instances by value across all of these.
 * The constructor leaves anchor null and starts anchoredRenderers empty.
 */
package app.text;

import java.util.ArrayList;

import app.util2.Intrinsics;

public final class RendererData {
    public final Renderer renderer;
    public final int width;
    public final int height;
    /**
     * x, y and z are mutable and feed equals and hashCode, so moving an instance changes its hash.
     */
    public int x;
    public int y;
    public int z;
    public final Renderer anchor;
    public final ArrayList anchoredRenderers;

    public RendererData(Renderer renderer, int width, int height, int x, int y, int z) {
        this.renderer = renderer;
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
        this.z = z;
        this.anchor = null;
        this.anchoredRenderers = new ArrayList();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof RendererData))
            return false;

        RendererData other2 = (RendererData) other;

        if (!Intrinsics.areEqual(this.renderer, other2.renderer))
            return false;

        if (this.width != other2.width)
            return false;

        if (this.height != other2.height)
            return false;

        if (this.x != other2.x)
            return false;

        if (this.y != other2.y)
            return false;

        if (this.z != other2.z)
            return false;

        if (!Intrinsics.areEqual(this.anchor, other2.anchor))
            return false;

        // ArrayList equality compares the anchored renderers pairwise in order.
        return Intrinsics.areEqual(this.anchoredRenderers, other2.anchoredRenderers);
    }

    @Override
    public final int hashCode() {
        // 1237 is the value Boolean.hashCode gives for false, matching the two false flags that
        // toString prints; a null anchor adds 0.
        return ((((((((
                renderer.hashCode() * 31 +
                        width) * 31 +
                        height) * 31 +
                        x) * 31 +
                        y) * 31 +
                        z) * 31 +
                        1237/*false*/) * 31 +
                        1237/*false*/) * 31 +
                ((anchor == null) ? 0 : anchor.hashCode())) * 31 +
                anchoredRenderers.hashCode();
    }

    @Override
    public final String toString() {
        return "RendererData(renderer=" + renderer + ", width=" + width + ", height=" + height +
                ", x=" + x + ", y=" + y + ", z=" + z + ", wrapText=false, breakText=false" +
                ", anchor=" + anchor + ", anchoredRenderers=" + anchoredRenderers + ')';
    }
}
