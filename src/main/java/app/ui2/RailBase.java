/*
 * Abstract RailElement subtype that adds no members of its own.
 */
package app.ui2;

public abstract class RailBase extends RailElement {
}
