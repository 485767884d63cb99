package app.ui3;

/**
 * The completion list's content type (ComposeBlockLambda kind 3, built with kind 4; none() is kind 0's), written from
 * its calls: no item has a content type, as LazyListScope.items' default.
 */
public final class Priority implements kotlin.jvm.functions.Function1 {
   public final int kind;
   public final Object items;

   public Priority(int kind, Object items) {
      this.kind = kind;
      this.items = items;
   }

   public static kotlin.jvm.functions.Function1 none() {
      return new Priority(0, null);
   }

   @Override
   public final Object invoke(Object index) {
      return null;
   }
}
