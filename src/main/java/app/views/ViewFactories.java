/*
 * Exposes the shared View-to-InvokeHighTaggedState constructor function under another name.
 */
package app.views;

public abstract class ViewFactories {
    public static final ViewConstructorFunction FACTORY = ViewConstructorFunction.VIEW_CONSTRUCTOR;
}
