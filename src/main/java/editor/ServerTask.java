package editor;

import android.util.Log;

import app.io.StreamUtils;

import com.daltalin.core.CommandServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;

/**
 * Runnable of the command bridge (kind 15): accepts the shell clients of a CommandServer. A client sends the
 * token line and the port of its error socket; a wrong token closes the connection before anything runs.
 */
public final class ServerTask implements Runnable {
    public final int kind;
    public final Object target;

    public ServerTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        CommandServer server = (CommandServer) this.target;
        while (!server.closed) {
            try {
                Socket socket = server.serverSocket.accept();
                try {
                    InputStream inputStream = socket.getInputStream();
                    if (!server.token.equals(StreamUtils.readLine(inputStream))) {
                        Log.w("K", "command refused: wrong token");
                        continue;
                    }
                    int port = (inputStream.read() << 8) | inputStream.read();
                    Socket errorSocket = new Socket(InetAddress.getLoopbackAddress(), port & 0xffff);
                    try {
                        OutputStream outputStream = socket.getOutputStream();
                        OutputStream errorStream = errorSocket.getOutputStream();
                        server.execute(inputStream, outputStream, errorStream);
                        outputStream.flush();
                        errorStream.flush();
                        // The client exits as soon as either stream ends: the output ends first, and the error
                        // connection is left open until the client, having printed the output, exits.
                        socket.close();
                        errorSocket.getInputStream().read();
                    } finally {
                        errorSocket.close();
                    }
                } finally {
                    socket.close();
                }
            } catch (Exception e) {
                if (!server.closed) {
                    e.printStackTrace();
                }
            }
        }
    }
}
