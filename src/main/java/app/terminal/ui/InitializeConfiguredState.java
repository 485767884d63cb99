package app.terminal.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.daltalin.terminal.AbstractTerminalWindow;

/**
 * Click actions of a terminal window, by kind: 0 dismisses the wide-layout note, 3 closes the window instead,
 * 1 pastes the clipboard into the running shell, 2 copies the screen text, 4 hides and 5 shows the extra keys.
 */
public final class InitializeConfiguredState implements L6.a_2 {
	public final AbstractTerminalWindow window;
	public final int kind;

	public InitializeConfiguredState(AbstractTerminalWindow window, int kind) {
		this.window = window;
		this.kind = kind;
	}

	@Override
	public final Object c() {
		AbstractTerminalWindow window = this.window;
		ClipboardManager clipboard = (ClipboardManager) window.context.getSystemService(Context.CLIPBOARD_SERVICE);
		SessionStateBase state = window.getState();
		switch (this.kind) {
			case 0:
				window.dismissedState.setValue(Boolean.TRUE);
				break;
			case 1:
				ClipData clip = clipboard.getPrimaryClip();
				if (state instanceof RunningState && clip != null && clip.getItemCount() > 0) {
					((RunningState) state).session.write(String.valueOf(clip.getItemAt(0).coerceToText(window.context)));
				}
				break;
			case 2:
				if (state instanceof SessionState) {
					clipboard.setPrimaryClip(ClipData.newPlainText("terminal", ((SessionState) state).getView().getTermSession().getTranscriptText()));
				}
				break;
			case 3:
				window.close();
				break;
			case 4:
				window.windowStyle.setShowCommonKeys(window.context, false);
				break;
			default:
				window.windowStyle.setShowCommonKeys(window.context, true);
				break;
		}
		return x6.n_2.a;
	}
}
