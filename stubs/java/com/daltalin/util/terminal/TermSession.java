/*
 * Stand-in for the terminal emulator library's session (repackaged into com.daltalin.util.terminal), which no
 * registry serves. Written from its callers: it pumps a child process's output into a small screen model
 * (lines of text, carriage return, backspace, clear, ANSI sequences skipped) and sends input to the process.
 * There is no pty here, so it does the two line-discipline steps a pty would: echo and CR -> LF on input.
 */
package com.daltalin.util.terminal;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class TermSession {
    /** Called on the main thread after the screen changed. */
    public interface UpdateCallback {
        void onUpdate();
    }

    private final List<StringBuilder> lines = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private InputStream termIn;
    private OutputStream termOut;
    private Thread reader;
    private boolean utf8 = true;
    private volatile boolean running;
    private int column;
    private UpdateCallback updateCallback;

    public TermSession() {
        lines.add(new StringBuilder());
    }

    public void setTermIn(InputStream in) {
        termIn = in;
    }

    public void setTermOut(OutputStream out) {
        termOut = out;
    }

    public void setDefaultUTF8Mode(boolean utf8Mode) {
        utf8 = utf8Mode;
    }

    public void setUpdateCallback(UpdateCallback callback) {
        updateCallback = callback;
    }

    /** Starts reading the process output into the screen. */
    public void initializeEmulator(int columns, int rows) {
        if (reader != null) {
            return;
        }
        running = true;
        reader = new Thread(() -> {
            byte[] buffer = new byte[4096];
            try {
                int n;
                while ((n = termIn.read(buffer)) != -1) {
                    String text = new String(buffer, 0, n, utf8 ? StandardCharsets.UTF_8 : StandardCharsets.ISO_8859_1);
                    synchronized (lines) {
                        append(text);
                    }
                    notifyUpdate();
                }
            } catch (IOException ignored) {
                // the process or the session ended
            }
            running = false;
            onProcessExit();
        }, "TermSession reader");
        reader.setDaemon(true);
        reader.start();
    }

    protected void onProcessExit() {
        notifyUpdate();
    }

    public boolean isRunning() {
        return running;
    }

    /** Input as typed: shown (echo) and sent with CR turned into LF. */
    public void write(String data) {
        synchronized (lines) {
            append(data.replace("\r", "\r\n"));
        }
        notifyUpdate();
        try {
            termOut.write(data.replace('\r', '\n').getBytes(StandardCharsets.UTF_8));
            termOut.flush();
        } catch (IOException | NullPointerException e) {
            // the process is gone: input is dropped
        }
    }

    /** The screen as text, one line per row. */
    public String getTranscriptText() {
        synchronized (lines) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < lines.size(); i++) {
                if (i > 0) {
                    sb.append('\n');
                }
                sb.append(lines.get(i));
            }
            return sb.toString();
        }
    }

    public void finish() {
        running = false;
        try {
            if (termOut != null) {
                termOut.close();
            }
            if (termIn != null) {
                termIn.close();
            }
        } catch (IOException ignored) {
        }
    }

    private void notifyUpdate() {
        UpdateCallback callback = updateCallback;
        if (callback != null) {
            mainHandler.post(callback::onUpdate);
        }
    }

    private void append(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            StringBuilder line = lines.get(lines.size() - 1);
            if (c == 27) {   // ESC [ params letter: "2J" clears the screen, anything else is skipped
                int j = i + 1;
                if (j < text.length() && text.charAt(j) == '[') {
                    j++;
                    while (j < text.length() && (Character.isDigit(text.charAt(j)) || text.charAt(j) == ';' || text.charAt(j) == '?')) {
                        j++;
                    }
                    if (j < text.length() && text.charAt(j) == 'J' && text.substring(i + 2, j).equals("2")) {
                        lines.clear();
                        lines.add(new StringBuilder());
                        column = 0;
                    }
                }
                i = Math.min(j, text.length() - 1);
            } else if (c == '\n') {
                lines.add(new StringBuilder());
                column = 0;
            } else if (c == '\r') {
                column = 0;
            } else if (c == '\b') {
                column = Math.max(0, column - 1);
            } else if (c == 12) {   // form feed: clear
                lines.clear();
                lines.add(new StringBuilder());
                column = 0;
            } else if (c >= ' ' || c == '\t') {
                if (column < line.length()) {
                    line.setCharAt(column, c);
                } else {
                    line.append(c);
                }
                column++;
            }
        }
        while (lines.size() > 2000) {
            lines.remove(0);
        }
    }
}
