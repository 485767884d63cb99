package app.textmate;

/**
 * One entry of a grammar's captures map (group number -> capture): the scope name given to the group.
 */
public final class CaptureInfo {
    public final String name;

    public CaptureInfo(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CaptureInfo && java.util.Objects.equals(this.name, ((CaptureInfo) other).name);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(this.name);
    }

    @Override
    public String toString() {
        return "CaptureInfo(name=" + this.name + ')';
    }
}
