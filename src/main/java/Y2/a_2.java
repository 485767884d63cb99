package Y2;

/** The owner kind z0.ComposeUtils.boundaryValue asks for its own boundary value (C) instead of the kind's limit. */
public abstract class a_2 extends z0.ComposeUtils {
   public int C;
}
