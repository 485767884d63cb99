package S5;

/** Stand-in for the crash reporter's settings (app.cache.SettingsCache, S3.o_2.F): c is when they expire, in milliseconds. */
public final class b_2 {
    public final long c;

    public b_2(long c) {
        this.c = c;
    }
}
