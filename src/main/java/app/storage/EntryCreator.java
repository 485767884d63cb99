/*
 * Creates either a directory or an empty file at target and reports the outcome as a Boolean. g
 * builds a fresh instance through b with the given completion and runs r on it straight away,
 * returning whatever r returns. Each call therefore works on its own copy of entryType and target.
 */
package app.storage;

import java.io.File;

public final class EntryCreator extends E6.j_2 implements L6.e_2 {

    public final CreateType entryType;

    public final File target;

    public EntryCreator(CreateType entryType, File target, C6.d_2 completion) {
        super(2, completion);
        this.entryType = entryType;
        this.target = target;
    }

    @Override
    public final C6.d_2 b(C6.d_2 completion, Object value) {
        return new EntryCreator(this.entryType, this.target, completion);
    }

    @Override
    public final Object g(Object scope, Object completion) {
        c7.x_2 coroutineScope = (c7.x_2) scope;
        // The copy returned by b is cast back to EntryCreator so that r can be called on it. Its
        // Boolean is passed up unchanged.
        return ((EntryCreator) b((C6.d_2) completion, coroutineScope)).r(x6.n_2.a);
    }

    @Override
    public final Object r(Object result) {
        p5.p_2.m(result);
        boolean created;
        try {
            // First constant creates a directory, second an empty file
            switch (this.entryType.ordinal()) {
                case 0:
                    // This is false when the directory already exists or cannot be made. It is not
                    // an error, so the catch is not involved.
                    created = this.target.mkdirs();
                    break;
                case 1:
                    // This is false when a file of that name already exists. An IOException is
                    // caught below and also becomes false.
                    created = this.target.createNewFile();
                    break;
                default:
                    // The enclosing catch also catches this throw. Any ordinal past 1 therefore
                    // ends as false after a printed stack trace instead of escaping r.
                    throw new E5.m_2();
            }
        } catch (Exception e) {
            e.printStackTrace();
            created = false;
        }
        return created;
    }
}
