/*
 * Static helpers for the editor. It finds the EditorView attached to spanned text and converts an
 * Android KeyEvent into the editor's KeyEvent2. It maps a horizontal position or advance inside a
 * text run to a character offset, with a measuring fallback below API 23. It also scales
 * dimensions by a factor of 0.7. getOffsetForX only turns an x coordinate into an advance from the
 * run's starting edge and leaves the offset search to getOffsetForAdvance.
 */
package editor;

import android.os.Build;
import android.text.TextPaint;
import android.view.KeyEvent;

import app.text.EditorView;

import app.text2.KeyCode;
import app.text2.KeyEvent2;
import app.text2.ModifierKey;
import app.text2.SpannedText;
import app.text2.VerticalMotion;

public abstract class EditorUtils {

    /**
     * Shared ActionLabel instances built from the values 0 through 3.
     */
    public static final ActionLabel MODE_ZERO = new ActionLabel(0);
    public static final ActionLabel MODE_ONE = new ActionLabel(1);
    public static final ActionLabel MODE_TWO = new ActionLabel(2);
    public static final ActionLabel MODE_THREE = new ActionLabel(3);

    /**
     * Returns the editorView of the span that getLastSpan yields for EditorViewSpan, or null when
     * that call yields no span.
     */
    public static final EditorView findRenderer(SpannedText spanned) {
        EditorViewSpan span = (EditorViewSpan) spanned.getLastSpan(EditorViewSpan.class);
        return span != null ? span.editorView : null;
    }

    /**
     * Builds a KeyEvent2 from four parts taken independently from the Android event: the mapped
     * key code, the typed character, the action and the held modifiers. A key outside the listed
     * codes still produces an event, with a null key code but possibly a character, so callers
     * must handle a null key code.
     */
    public static final KeyEvent2 fromKeyEvent(KeyEvent e) {
        M6.k_2.f("<this>", e);
        KeyCode key_code;
        // Digits and letters map one to one, and editing, navigation and modifier keys map to
        // their editor counterparts.
        switch (e.getKeyCode()) {
            case KeyEvent.KEYCODE_0: {
                key_code = KeyCode.ZERO;
                break;
            }
            case KeyEvent.KEYCODE_1: {
                key_code = KeyCode.ONE;
                break;
            }
            case KeyEvent.KEYCODE_2: {
                key_code = KeyCode.TWO;
                break;
            }
            case KeyEvent.KEYCODE_3: {
                key_code = KeyCode.THREE;
                break;
            }
            case KeyEvent.KEYCODE_4: {
                key_code = KeyCode.FOUR;
                break;
            }
            case KeyEvent.KEYCODE_5: {
                key_code = KeyCode.FIVE;
                break;
            }
            case KeyEvent.KEYCODE_6: {
                key_code = KeyCode.SIX;
                break;
            }
            case KeyEvent.KEYCODE_7: {
                key_code = KeyCode.SEVEN;
                break;
            }
            case KeyEvent.KEYCODE_8: {
                key_code = KeyCode.EIGHT;
                break;
            }
            case KeyEvent.KEYCODE_9: {
                key_code = KeyCode.NINE;
                break;
            }
            case KeyEvent.KEYCODE_A: {
                key_code = KeyCode.A;
                break;
            }
            case KeyEvent.KEYCODE_B: {
                key_code = KeyCode.B;
                break;
            }
            case KeyEvent.KEYCODE_C: {
                key_code = KeyCode.C;
                break;
            }
            case KeyEvent.KEYCODE_D: {
                key_code = KeyCode.D;
                break;
            }
            case KeyEvent.KEYCODE_E: {
                key_code = KeyCode.E;
                break;
            }
            case KeyEvent.KEYCODE_F: {
                key_code = KeyCode.F;
                break;
            }
            case KeyEvent.KEYCODE_G: {
                key_code = KeyCode.G;
                break;
            }
            case KeyEvent.KEYCODE_H: {
                key_code = KeyCode.H;
                break;
            }
            case KeyEvent.KEYCODE_I: {
                key_code = KeyCode.I;
                break;
            }
            case KeyEvent.KEYCODE_J: {
                key_code = KeyCode.J;
                break;
            }
            case KeyEvent.KEYCODE_K: {
                key_code = KeyCode.K;
                break;
            }
            case KeyEvent.KEYCODE_L: {
                key_code = KeyCode.L;
                break;
            }
            case KeyEvent.KEYCODE_M: {
                key_code = KeyCode.M;
                break;
            }
            case KeyEvent.KEYCODE_N: {
                key_code = KeyCode.N;
                break;
            }
            case KeyEvent.KEYCODE_O: {
                key_code = KeyCode.O;
                break;
            }
            case KeyEvent.KEYCODE_P: {
                key_code = KeyCode.P;
                break;
            }
            case KeyEvent.KEYCODE_Q: {
                key_code = KeyCode.Q;
                break;
            }
            case KeyEvent.KEYCODE_R: {
                key_code = KeyCode.R;
                break;
            }
            case KeyEvent.KEYCODE_S: {
                key_code = KeyCode.S;
                break;
            }
            case KeyEvent.KEYCODE_T: {
                key_code = KeyCode.T;
                break;
            }
            case KeyEvent.KEYCODE_U: {
                key_code = KeyCode.U;
                break;
            }
            case KeyEvent.KEYCODE_V: {
                key_code = KeyCode.V;
                break;
            }
            case KeyEvent.KEYCODE_W: {
                key_code = KeyCode.W;
                break;
            }
            case KeyEvent.KEYCODE_X: {
                key_code = KeyCode.X;
                break;
            }
            case KeyEvent.KEYCODE_Y: {
                key_code = KeyCode.Y;
                break;
            }
            case KeyEvent.KEYCODE_Z: {
                key_code = KeyCode.Z;
                break;
            }
            // On Android KEYCODE_DEL is the backspace key, while KEYCODE_FORWARD_DEL further down
            // is the key that deletes forward, mapped to DELETE.
            case KeyEvent.KEYCODE_DEL: {
                key_code = KeyCode.BACKSPACE;
                break;
            }
            case KeyEvent.KEYCODE_TAB: {
                key_code = KeyCode.TAB;
                break;
            }
            case KeyEvent.KEYCODE_ENTER: {
                key_code = KeyCode.ENTER;
                break;
            }
            case KeyEvent.KEYCODE_MOVE_HOME: {
                key_code = KeyCode.HOME;
                break;
            }
            case KeyEvent.KEYCODE_MOVE_END: {
                key_code = KeyCode.END;
                break;
            }
            // Left and right variants collapse into one code, so KeyEvent2 cannot tell which side
            // was pressed; the same holds for Ctrl and Alt below.
            case KeyEvent.KEYCODE_SHIFT_LEFT:
            case KeyEvent.KEYCODE_SHIFT_RIGHT: {
                key_code = KeyCode.SHIFT;
                break;
            }
            case KeyEvent.KEYCODE_CTRL_LEFT:
            case KeyEvent.KEYCODE_CTRL_RIGHT: {
                key_code = KeyCode.CTRL;
                break;
            }
            case KeyEvent.KEYCODE_ALT_LEFT:
            case KeyEvent.KEYCODE_ALT_RIGHT: {
                key_code = KeyCode.ALT;
                break;
            }
            case KeyEvent.KEYCODE_FORWARD_DEL: {
                key_code = KeyCode.DELETE;
                break;
            }
            case KeyEvent.KEYCODE_SPACE: {
                key_code = KeyCode.SPACE;
                break;
            }
            case KeyEvent.KEYCODE_DPAD_LEFT: {
                key_code = KeyCode.LEFT;
                break;
            }
            case KeyEvent.KEYCODE_DPAD_RIGHT: {
                key_code = KeyCode.RIGHT;
                break;
            }
            case KeyEvent.KEYCODE_DPAD_UP: {
                key_code = KeyCode.UP;
                break;
            }
            case KeyEvent.KEYCODE_DPAD_DOWN: {
                key_code = KeyCode.DOWN;
                break;
            }
            // Any other key, such as function keys or punctuation, leaves key_code null.
            default: {
                key_code = null;
            }
        }
        // getUnicodeChar returns 0 when the key produces no character, and then character stays
        // null.
        Character character = null;
        if (e.getUnicodeChar() != 0) try {
            // The code point becomes a String, and only its first UTF-16 unit is kept, so a code
            // point above U+FFFF yields just its leading surrogate.
            String str = new String(new int[] {e.getUnicodeChar()}, 0, 1);
            character = str.length() == 0 ? null : Character.valueOf(str.charAt(0));
        } catch (Exception ex) {
            // A failed conversion is printed and leaves character null; the event is still built.
            ex.printStackTrace();
        }
        VerticalMotion direction;
        // ACTION_UP, ACTION_DOWN and ACTION_MULTIPLE map to the matching VerticalMotion, and any
        // other action value throws AssertionError.
        switch (e.getAction()) {
            case KeyEvent.ACTION_UP: {
                direction = VerticalMotion.UP;
                break;
            }
            case KeyEvent.ACTION_DOWN: {
                direction = VerticalMotion.DOWN;
                break;
            }
            case KeyEvent.ACTION_MULTIPLE: {
                direction = VerticalMotion.MULTIPLE;
                break;
            }
            default: {
                throw new AssertionError();
            }
        }
        // Modifiers are checked in the order Ctrl, Shift, Alt and added to the collection from
        // p7.b_2.d(); p7.b_2.b then turns it into the list passed to KeyEvent2.
        z6.b_2 modifier_keys = p7.b_2.d();
        if (e.isCtrlPressed())
            modifier_keys.add(ModifierKey.CTRL);
        if (e.isShiftPressed())
            modifier_keys.add(ModifierKey.SHIFT);
        if (e.isAltPressed())
            modifier_keys.add(ModifierKey.ALT);
        java.util.List modifiers = p7.b_2.b(modifier_keys);
        return new KeyEvent2(key_code, character, direction, modifiers);
    }

    /**
     * Requires left <= x <= right, otherwise it throws IllegalArgumentException. The advance is
     * measured from the run's starting edge. For a run from 100 to 200 with x = 130, a
     * left-to-right run passes 30 and a right-to-left run passes 200 - 130 = 70.
     */
    public static final int getOffsetForX(TextPaint paint, char[] text, int start, int end, int contextStart, int contextEnd, boolean isRtl, float left, float right, float x) {
        M6.k_2.f("<this>", paint);
        M6.k_2.f("text", text);
        if (!(left <= x && x <= right))
            throw new IllegalArgumentException("The run doesn't contain the passed x position");
        if (!isRtl) {
            return getOffsetForAdvance(paint, text, start, end, contextStart, contextEnd, false, x - left);
        } else {
            return getOffsetForAdvance(paint, text, start, end, contextStart, contextEnd, true, right - x);
        }
    }

    /**
     * On API 23 and later the paint's own getOffsetForAdvance does the work with context and
     * direction. The older path measures forward from start only and ignores contextStart,
     * contextEnd and isRtl.
     */
    public static final int getOffsetForAdvance(TextPaint paint, char[] text, int start, int end, int contextStart, int contextEnd, boolean isRtl, float advance) {
        M6.k_2.f("<this>", paint);
        M6.k_2.f("text", text);
        if (Build.VERSION.SDK_INT >= 23) {
            return paint.getOffsetForAdvance(text, start, end, contextStart, contextEnd, isRtl, advance);
        } else {
            float[] measured_advance = new float[1];
            // breakText counts how many characters from start fit within advance and stores their
            // measured width in measured_advance[0]; adding start turns that count into an offset
            // in text.
            int offset = start + paint.breakText(text, start, end - start, advance, measured_advance);
            // Round to the nearer character boundary.
            if (offset == text.length || advance - measured_advance[0] <= paint.measureText(text, offset, 1) / 2)
                return offset;
            // For example, with advance 25, two fitting characters measuring 20 and a next
            // character 8 wide, the remainder 5 exceeds half of 8, so the offset moves past that
            // character.
            return offset + 1;
        }
    }

    /**
     * Divides by 0.7 before passing the float to O6.a_2.R, so scaleUp(700) passes 1000.0.
     */
    public static final int scaleUp(int dimension) {
        return O6.a_2.R(dimension / 0.7f);
    }

    /**
     * Multiplies by 0.7 before passing the float to O6.a_2.R, so scaleDown(1000) passes 700.0 and
     * scaleDown(-1000) passes -700.0.
     */
    public static final int scaleDown(int dimension) {
        return O6.a_2.R(dimension * 0.7f);
    }

}
