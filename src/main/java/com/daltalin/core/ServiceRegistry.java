/*
 * Holds the activity, the dark and light color schemes, and lists of services, entries, groups,
 * initializers and additions, plus a HashMap cache. addService is the only mutator shown, and it
 * appends to services.
 */
package com.daltalin.core;

import java.util.ArrayList;
import java.util.HashMap;

public final class ServiceRegistry {
    public final T1.t_2 activity;
    public final S.Q darkColorScheme;
    public final S.Q lightColorScheme;
    public final ArrayList services;
    public final ArrayList entries;
    public final ArrayList groups;
    public final ArrayList initializers;
    public final ArrayList additions;
    public final HashMap cache;

    public ServiceRegistry(T1.t_2 activity, AlifEnvironment environment, S.Q darkColors, S.Q lightColors) {
        M6.k_2.f("activity", activity);
        M6.k_2.f("environment", environment);
        M6.k_2.f("darkColorScheme", darkColors);
        M6.k_2.f("lightColorScheme", lightColors);
        this.activity = activity;
        this.darkColorScheme = darkColors;
        this.lightColorScheme = lightColors;
        this.services = new ArrayList();
        this.entries = new ArrayList();
        ArrayList arrayList = new ArrayList();
        // groups is the only list that starts non-empty, holding the main group.
        arrayList.add(app.ui2.MainGroup.INSTANCE);
        this.groups = arrayList;
        this.initializers = new ArrayList();
        this.additions = new ArrayList();
        this.cache = new HashMap();
    }

    public static void addService(ServiceRegistry serviceRegistry, L6.e_2 function2) {
        // Calling getClass() makes a null registry throw NullPointerException before anything is
        // added.
        serviceRegistry.getClass();
        // Services added through this method always get priority 0.
        serviceRegistry.services.add(new ConfiguredService(function2, 0));
    }
}
