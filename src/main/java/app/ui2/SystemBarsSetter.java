/*
 * Performs one of two deferred actions when c is called, with the action fixed by which
 * constructor built the instance. The group form uses the boolean to hide or show a window group
 * through its controller. The activity form paints the window background with a color, and on API
 * 23 or later it also sets the status bar color and hands the inverse of the boolean to an insets
 * controller.
 */
package app.ui2;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;

import app.window.WindowGroupController;
import D1.A0_2;
import D1.C0_2;
import D1.D0_2;
import D1.y0_2;
import D1.z0_2;
import I2.l_2;
import L6.a_2;
import p0.J_2;
import S.Q;
import x6.n_2;

public final class SystemBarsSetter implements a_2 {

    /**
     * Set only by the constructors: 0 for the group form and 1 for the activity form. It decides
     * how target and data are cast in c.
     */
    public final int variant;

    public final boolean lightIcons;

    /**
     * Holds an Activity when variant is 1 and a WindowGroupController when variant is 0.
     */
    public final Object target;

    /**
     * Holds a Q color holder when variant is 1 and the WindowGroup to toggle when variant is 0.
     */
    public final Object data;

    public SystemBarsSetter(Activity activity, Q colors, boolean lightIcons) {
        this.variant = 1;
        this.target = activity;
        this.data = colors;
        this.lightIcons = lightIcons;
    }

    @Override
    public final Object c() {
        switch (variant) {
            case 0:
                boolean hide = this.lightIcons;
                WindowGroupController windowGroupController = (WindowGroupController) this.target;
                WindowGroup windowGroup = (WindowGroup) this.data;
                // In this form the field acts as a hide flag, so true hides the group and false
                // shows it.
                if (hide) {
                    windowGroupController.hideGroup(windowGroup);
                } else {
                    windowGroupController.showGroup(windowGroup);
                }
                return n_2.a;
            default:
                Activity activity = (Activity) this.target;
                // The packed long color is converted with J_2.E, and that same conversion is
                // applied again for the status bar.
                long color = ((Q) this.data).p;
                int colorInt = J_2.E(color);
                boolean useLightIcons = this.lightIcons;
                activity.getWindow().setBackgroundDrawable(new ColorDrawable(colorInt));
                // Below API 23 only the window background changes.
                if (Build.VERSION.SDK_INT >= 23) {
                    activity.getWindow().setStatusBarColor(J_2.E(color));
                    Window window = activity.getWindow();
                    View decorView = activity.getWindow().getDecorView();
                    l_2 viewController = new l_2(decorView);
                    int sdk = Build.VERSION.SDK_INT;
                    // Picks the insets controller implementation for the running API level.
                    var insetsController = sdk >= 35 ? new D0_2(window, viewController) : sdk >= 30 ? new C0_2(window, viewController) : sdk >= 26 ? new A0_2(window, viewController) : sdk >= 23 ? new z0_2(window, viewController) : new y0_2(window, viewController);
                    // The call receives the negation of lightIcons, so true passes false.
                    insetsController.o0(!useLightIcons);
                }
                return n_2.a;
        }
    }

    public SystemBarsSetter(boolean lightIcons, WindowGroupController controller, WindowGroup windowGroup) {
        this.variant = 0;
        this.lightIcons = lightIcons;
        this.target = controller;
        this.data = windowGroup;
    }
}
