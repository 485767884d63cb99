package E3;

/** The span z0.ComposeUtils.setClickableSpan puts on a text that holds a high-priority dirty mark: its callback. */
public final class CallbackSpan extends app.richtext.AbstractSpan {
   public final L6.e_2 callback;

   public CallbackSpan(L6.e_2 callback) {
      this.callback = callback;
   }
}
