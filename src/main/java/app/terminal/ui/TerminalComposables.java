/*
 * Republishes the terminal toolbar and note slots of TerminalSlots as d0.b_2 fields. Each field
 * casts the TerminalSlots field of the same name, once, when this class loads; loading fails there
 * if a slot is not of that type.
 */
package app.terminal.ui;

/** The terminal window's toolbar and note slots (TerminalSlots), as the composable lambdas its callers hold. */
public final class TerminalComposables {
	/**
	 * The keysShown pair holds the hide-keys icon and label, and the keysHidden pair holds the
	 * show-keys ones.
	 */
	public static final d0.b_2 keysShownIcon = (d0.b_2) TerminalSlots.keysShownIcon;
	public static final d0.b_2 keysShownText = (d0.b_2) TerminalSlots.keysShownText;
	public static final d0.b_2 keysHiddenIcon = (d0.b_2) TerminalSlots.keysHiddenIcon;
	public static final d0.b_2 keysHiddenText = (d0.b_2) TerminalSlots.keysHiddenText;
	public static final d0.b_2 copyIcon = (d0.b_2) TerminalSlots.copyIcon;
	public static final d0.b_2 copyText = (d0.b_2) TerminalSlots.copyText;
	public static final d0.b_2 inputIcon = (d0.b_2) TerminalSlots.inputIcon;
	public static final d0.b_2 inputText = (d0.b_2) TerminalSlots.inputText;
	public static final d0.b_2 toggleIcon = (d0.b_2) TerminalSlots.toggleIcon;
	public static final d0.b_2 toggleText = (d0.b_2) TerminalSlots.toggleText;
	public static final d0.b_2 noteFirstButtonText = (d0.b_2) TerminalSlots.noteFirstButtonText;
	public static final d0.b_2 noteSecondButtonText = (d0.b_2) TerminalSlots.noteSecondButtonText;

	/**
	 * With only a private constructor, the class is a holder of fields.
	 */
	private TerminalComposables() {
	}
}
