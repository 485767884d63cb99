/*
 * Wraps a native Onigmo regex identified by a numeric address. The static initializer loads the
 * binding library and calls init before any instance is built. The constructor opens the pattern,
 * reads the group count and then calls the native groupData on the instance. Group names are
 * stored through addGroup into a name-to-index map and an index-to-name map. close frees the
 * handle once and zeroes the address.
 */
package com.daltalin.util.onigmo;

import hashing.InputEvent2;

import collections.InvokeHighState;

import hashmaps.ObjectToIntMap;

public class Regex implements AutoCloseable {
    long address;
    private final InvokeHighState indexToNameMap;
    final int groupCount;
    private final ObjectToIntMap nameToIndexMap;

    static {
        System.loadLibrary("onigmo-binding");
        init();
    }

    public Regex(String pattern) {
        ObjectToIntMap map = new ObjectToIntMap();
        // Hash table sized for 16 entries at a 0.75 load factor
        int tableSize = InputEvent2.arraySize(16, 0.75F);
        map.tableSize = tableSize;
        map.mask = tableSize - 1;
        map.maxFill = InputEvent2.maxFill(tableSize);
        int length = map.tableSize + 1;
        map.keys = new Object[length];
        map.values = new int[length];
        this.nameToIndexMap = map;
        this.indexToNameMap = new InvokeHighState();
        long handle = open(pattern);
        this.address = handle;
        this.groupCount = groupCount(handle);
        groupData(this.address);
        // With the default set to -1, groupIndex returns -1 for an unknown name.
        // OnigmoPattern.indexOf callers test for that value to raise IllegalArgumentException.
        map.defaultValue = -1;
    }

    private static native void close(long address);

    private static native int groupCount(long address);

    private native void groupData(long address);

    private static native void init();

    private static native long open(String pattern);

    private static native int search(long address, long region, String text, int textStart, int textEnd, int startPosition, int start, int end);

    private void addGroup(String name, int index) {
        this.nameToIndexMap.put(name, index);
        this.indexToNameMap.put(index, name);
    }

    @Override
    public void close() {
        long handle = this.address;
        // A zero address marks an already-closed regex. Repeated close calls, and the one from
        // finalize, then do nothing.
        if (handle != 0) {
            close(handle);
            this.address = 0L;
        }
    }

    @Override
    public void finalize() {
        close();
    }

    public int groupCount() {
        return this.groupCount;
    }

    public int groupIndex(String name) {
        return this.nameToIndexMap.getInt(name);
    }

    public String groupName(int index) {
        return (String) this.indexToNameMap.get(index);
    }

    /**
     * Hands the native search the Region's address, so matched offsets are written into that
     * Region. The native return value is passed back unchanged.
     */
    public int search(Region region, String text, int textStart, int textEnd, int startPosition, int start, int end) {
        return search(this.address, region.address, text, textStart, textEnd, startPosition, start, end);
    }
}
