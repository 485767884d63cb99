package com.daltalin.core;

public abstract class CheckComposables {
    public static final d0.b_2 icon;

    static {
        // This uses mode 3, the only ComposableLambdas mode that draws an icon.
        d0.b_2 composableSlot = new d0.b_2(-1592702308, ComposableLambdas.BUILD_ICON, false);
        icon = composableSlot;
    }
}
