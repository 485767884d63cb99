/*
 * Three visibility values; Window2 takes one at construction.
 */
package app.ui2;

public enum WindowVisibility {

    SHOW,

    HIDE,

    NEUTRAL;

}
