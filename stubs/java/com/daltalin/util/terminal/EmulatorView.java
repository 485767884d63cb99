/*
 * Stand-in for the terminal emulator library's view (repackaged into com.daltalin.util.terminal), which no
 * registry serves. Written from its callers: it draws the session's screen text (last rows that fit) in the
 * colour scheme and text size given, and sends typed text and keys to the session.
 */
package com.daltalin.util.terminal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

public class EmulatorView extends View implements GestureDetector.OnGestureListener {
    private final TermSession session;
    private final DisplayMetrics metrics;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private int background = 0xff000000;

    public EmulatorView(Context context, TermSession session, DisplayMetrics metrics) {
        super(context);
        this.session = session;
        this.metrics = metrics;
        paint.setTypeface(Typeface.MONOSPACE);
        paint.setColor(0xffffffff);
        setTextSize(10);
        setFocusable(true);
        setFocusableInTouchMode(true);
        gestures = new GestureDetector(context, this);
        session.setUpdateCallback(this::invalidate);
    }

    public TermSession getTermSession() {
        return session;
    }

    /** Size in sp. */
    public void setTextSize(int size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, metrics));
        invalidate();
    }

    public void setColorScheme(ColorScheme scheme) {
        paint.setColor(scheme.getForegroundColor());
        background = scheme.getBackgroundColor();
        invalidate();
    }

    public void onResume() {
        // This stub always starts the session at 80 columns and 24 rows, whatever the view's size,
        // unlike the library's view, which sizes the emulator to fit itself.
        session.initializeEmulator(80, 24);
        invalidate();
    }

    public void onPause() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(background);
        float height = paint.getFontSpacing();
        String[] rows = session.getTranscriptText().split("\n", -1);
        int visible = Math.max(1, (int) (getHeight() / height));
        float y = height;
        for (int i = Math.max(0, rows.length - visible); i < rows.length; i++) {
            canvas.drawText(rows[i], 0, y - paint.descent(), paint);
            y += height;
        }
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_NULL;
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                session.write(text.toString());
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                session.write("\u007f");
                return true;
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            session.write("\r");
        } else if (keyCode == KeyEvent.KEYCODE_DEL) {
            session.write("\u007f");
        } else if (event.getUnicodeChar() != 0) {
            session.write(new String(Character.toChars(event.getUnicodeChar())));
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    /**
     * This stub ignores scrolls and flings, so only the last rows that fit are ever drawn, unlike
     * the library's view, which scrolls back through the transcript.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
