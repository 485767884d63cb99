package editor;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Action of the command client (kind 25): hands this process's standard input to the app over the socket. The
 * process ends when the app closes the output, so this waits once the input is done.
 */
public final class SocketAction implements L6.a_2 {
    public final Socket socket;
    public final int kind;
    public final OutputStream stream;

    public SocketAction(Socket socket, int i, OutputStream outputStream) {
        this.socket = socket;
        this.kind = i;
        this.stream = outputStream;
    }

    @Override
    public final Object c() {
        try {
            InputStream inputStream = System.in;
            D4.a_2.l(inputStream, this.stream, 8192);
            this.socket.shutdownOutput();
            Thread.sleep(Long.MAX_VALUE);
        } catch (java.net.SocketException e) {
            throw sneakyThrow(e);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return x6.n_2.a;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
