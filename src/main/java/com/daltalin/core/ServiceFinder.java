/*
 * Finds the first service in a fixed list that is an instance of a requested class, walking the
 * list in order; when no element matches, including an empty list, it throws
 * IllegalArgumentException.
 */
package com.daltalin.core;

import java.util.Iterator;
import java.util.List;

/**
 * Locates registered services by type.
 */
public final class ServiceFinder {

    public static final Companion instance = new Companion();

    /**
     * Every element is cast to AbstractReceiver during the search, so a non-null element of
     * another type throws ClassCastException before later elements are checked.
     */
    public final List services;

    public ServiceFinder(List services) {
        this.services = services;
    }

    /** Returns the service implementing [type], or throws if none is found. */
    public final AbstractReceiver findService(Class type) {
        Object obj = null;
        Iterator it = ((Iterable) services).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object element = it.next();
            // A null element fails isInstance and is skipped, so a list holding only nulls also
            // ends in the exception below.
            if (type.isInstance((AbstractReceiver) element)) {
                obj = element;
                break;
            }
        }

        AbstractReceiver queryReceiver = (AbstractReceiver) obj;
        if (queryReceiver != null) {
            return queryReceiver;
        }
        throw new IllegalArgumentException("no service with type " + type + " found");
    }
}
