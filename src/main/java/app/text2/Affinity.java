/*
 * Two affinities; TextIndex packs DOWNSTREAM into an offset's negative sign.
 */
package app.text2;

public enum Affinity {
    UPSTREAM,
    DOWNSTREAM
}
