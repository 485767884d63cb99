package com.daltalin.util.onigmo;

/**
 * A native OnigRegion: the group offsets (char indices, -1 for a group that took no part) of the last
 * search made with it. Released by close().
 */
final class Region implements AutoCloseable {
    long address;

    static {
        System.loadLibrary("onigmo-binding");
    }

    Region() {
        this(create());
    }

    private Region(long address) {
        this.address = address;
    }

    private static native long create();

    private static native long copy(long address);

    private static native int start(long address, int group);

    private static native int end(long address, int group);

    private static native void free(long address);

    public int start(int group) {
        return start(this.address, group);
    }

    public int end(int group) {
        return end(this.address, group);
    }

    // A copy that keeps the offsets after this region is searched again.
    public Region copy() {
        return new Region(copy(this.address));
    }

    @Override
    public void close() {
        if (this.address != 0) {
            free(this.address);
            this.address = 0L;
        }
    }
}
