/*
 * Wraps a provider so its value is created once and shared by all later get calls. The first get
 * runs the provider under this object's lock and caches the result in the volatile instance field.
 */
package app.inject;

public final class ScopedProvider implements w6.a_2 {
    /**
     * Sentinel compared by identity, so even a null result counts as resolved and is never
     * recomputed.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance;
    public volatile InstanceProvider provider;

    public static w6.a_2 of(InstanceProvider instanceProvider) {
        if ((Object) instanceProvider instanceof ScopedProvider) {
            return instanceProvider;
        }
        ScopedProvider scopedProvider = new ScopedProvider();
        scopedProvider.instance = UNINITIALIZED;
        scopedProvider.provider = instanceProvider;
        return scopedProvider;
    }

    // double-checked lazy initialisation; the provider is dropped once resolved
    @Override
    public final Object get() {
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.provider.get();
                    Object current = this.instance;
                    // A provider that re-enters get on the same thread passes the reentrant lock
                    // and may store a value first. The outer call accepts that value only if it is
                    // the same object.
                    if (current != UNINITIALIZED && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    this.provider = null;
                }
            }
        }
        return result;
    }
}
