/*
 * Function object that builds an InvokeHighTaggedState from a View; its single shared instance
 * passes the target class and constructor signature to its superclass i.
 */
package app.views;

import android.view.View;

import L6.c_2;

import M6.i;

public final class ViewConstructorFunction extends i implements c_2 {
    public static final ViewConstructorFunction VIEW_CONSTRUCTOR = new ViewConstructorFunction(1, InvokeHighTaggedState.class, "<init>", "<init>(Landroid/view/View;)V", 0);

    @Override // L6.c_2
    public final Object l(Object obj) {
        View view = (View) obj;
        return new InvokeHighTaggedState(view);
    }

    public ViewConstructorFunction(int i, Class cls, String str, String str2, int i8) {
        super(i, cls, str, str2, i8);
    }
}
