// Stand-in for the licence server, which can't be reached here: it grants no licence, it always refuses.
package licensing;

public final class LicenseServer {
    public static boolean check(String packageName) {
        return false;
    }
}
