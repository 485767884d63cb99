package app.work;

import java.net.ServerSocket;

/** Runnable of the command client (kind 12): accepts the app's error connection and keeps it in the ref. */
public final class MultiTaskRunnable implements Runnable {
    public final M6.x_2 ref;
    public final int kind;
    public final ServerSocket serverSocket;

    public MultiTaskRunnable(M6.x_2 objectRef, int i, ServerSocket serverSocket) {
        this.ref = objectRef;
        this.kind = i;
        this.serverSocket = serverSocket;
    }

    @Override
    public final void run() {
        try {
            this.ref.f = this.serverSocket.accept();
            this.serverSocket.close();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }
}
