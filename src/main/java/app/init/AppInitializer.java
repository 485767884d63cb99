/*
 * Runs the app's startup initializers in dependency order. A single instance is created lazily
 * with double-checked locking on the shared lock. It holds the application context, the set of
 * initializer classes found in meta-data, and a map from each initialized class to the object its
 * create returned. discoverInitializers fills the set and calls initialize for each entry.
 * initialize first handles uninitialized dependencies recursively, caches results so a class
 * already in the map is not created again, and tracks in-progress classes to detect cycles.
 */
package app.init;

import E5.m_2;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import s2.e_2;

public final class AppInitializer {

    public static final Object lock = new Object();
    /**
     * Volatile, so a thread that sees a non-null instance also sees its fully constructed fields.
     */
    public static volatile AppInitializer instance;
    public final HashSet discovered;
    public final Context appContext;
    /**
     * Maps each initializer class to the value its create returned; read and written inside the
     * synchronized block of initialize.
     */
    public final HashMap initialized;

    public AppInitializer(Context context) {
        // Only the application context is kept, so an Activity passed to getInstance is not
        // retained.
        this.appContext = context.getApplicationContext();
        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) { // Lock for thread safety
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    // Collects the initializer classes listed in the meta-data and initializes each of them.
    public final void discoverInitializers(Bundle metaData) {
        ClassNotFoundException th;
        // A meta-data entry whose string value equals this resource string marks its key as an
        // initializer class name.
        String providerClassName = appContext.getString(2131886238);
        if (metaData != null) {
            try {
                // One in-progress set is shared by every initialize call in this pass, so cycle
                // detection covers the whole discovery.
                HashSet hashSet = new HashSet();
                Iterator<String> it = metaData.keySet().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    String key = it.next();
                    if (providerClassName.equals(metaData.getString(key, null))) {
                        Class<? extends Object> cls = Class.forName(key);
                        // Classes that don't implement Initializer are skipped; a key naming a
                        // class that cannot be loaded throws ClassNotFoundException, which is
                        // wrapped in m_2 below.
                        if (Initializer.class.isAssignableFrom(cls)) discovered.add(cls);
                    }
                }
                Iterator it2 = discovered.iterator();
                while (it2.hasNext()) {
                    initialize((Class) it2.next(), hashSet);
                }
            } catch (ClassNotFoundException th2) {
                th = th2;
                throw new m_2(th);
            }
        }
    }

    public final Object initialize(Class<? extends Object> component, HashSet<Class<? extends Object>> storage) {
        Object discovery;
        boolean tracing = e_2.g();
        try {
            // synchronized is reentrant, so the recursive calls for dependencies re-enter this
            // block on the same thread without blocking.
            synchronized (lock) {
            if (tracing) {
                e_2.c(component.getSimpleName());
            }
            // storage holds the classes whose initialization is under way on the current chain.
            // Example: A depends on B and B on A; initialize(A) adds A and recurses into B, then B
            // recurses into A, finds A in storage and throws here. B's catch wraps that exception
            // in m_2, and A's catch wraps it again.
            if (storage.contains(component)) {
                throw new IllegalStateException("Cannot initialize " + component.getName() + ". Cycle detected.");
            }
            if (!initialized.containsKey(component)) {
                storage.add(component);
                try {
                    // Requires a no-argument constructor; the instance serves only to supply
                    // dependencies and create.
                    Initializer<?> instantiate = (Initializer) component.getDeclaredConstructor().newInstance();
                    List<? extends Class<?>> dependencies = instantiate.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator<? extends Class<? extends Object>> it = dependencies.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            Class<? extends Object> cls = it.next();
                            if (!initialized.containsKey(cls)) {
                                initialize(cls, storage);
                            }
                        }
                    }
                    // create runs only after every dependency is in initialized; the class then
                    // moves from storage into initialized.
                    discovery = instantiate.create(appContext);
                    storage.remove(component);
                    initialized.put(component, discovery);
                } catch (Throwable th) {
                    throw new m_2(th);
                }
            } else {
                discovery = initialized.get(component);
            }
            return discovery;
            }
        } finally {
            // Runs on every exit from the method, including exceptions.
            Trace.endSection();
        }
    }
}
