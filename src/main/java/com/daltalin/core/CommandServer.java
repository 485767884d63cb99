/*
 * Loopback command server that runs static methods named by clients. The constructor binds a
 * random port with a backlog of 50, creates a random UUID token and starts a thread running a
 * ServerTask that holds this server. execute serves one request stream. close sets closed, closes
 * the socket and interrupts that thread.
 */
package com.daltalin.core;

import android.util.Log;

import app.io.StreamUtils;

import editor.ServerTask;

import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.util.UUID;

public final class CommandServer implements Closeable {
  public final AppContextWrapper context;
  public final ServerSocket serverSocket;
  public final Thread acceptThread;
  public boolean closed;
  public final String token;

  public CommandServer(AppContextWrapper appContextWrapper) {
    try {
      M6.k_2.f("context", appContextWrapper);
      this.context = appContextWrapper;
      this.serverSocket = new ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress());
      String string = UUID.randomUUID().toString();
      M6.k_2.e("toString(...)", string);
      this.token = string;
      Thread thread = new Thread(new ServerTask(15, this));
      thread.start();
      this.acceptThread = thread;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  // Reads "Class.method" and its arguments, then invokes that static method reflectively.
  public final void execute(InputStream inputStream, OutputStream outputStream, OutputStream outputStream2) {
    try {
      // The first byte counts the command line plus its arguments. End of stream or 0 ends the
      // request with no reply, and 3 means a command line followed by two argument lines.
      int i = inputStream.read();
      if (i == -1) {
        return;
      }
      if (i == 0) {
        return;
      }
      String command = StreamUtils.readLine(inputStream);
      String[] args = new String[i - 1];
      for (int i2 = 0; i2 < i - 1; i2++) {
        args[i2] = StreamUtils.readLine(inputStream);
      }
      Log.i("K", "command " + command + ", args " + y6.l_2.N(args));
      // Text before the returned index becomes the class name, and text after it becomes the
      // method name.
      int dot = U6.i.O0(command, '.', 0, 6);
      String className = command.substring(0, dot);
      M6.k_2.e("substring(...)", className);
      String methodName = command.substring(dot + 1);
      M6.k_2.e("substring(...)", methodName);
      Class<?> cls = Class.forName(className);
      // The method must be declared on that class itself and take the context, the String array,
      // the input stream and both output streams. It is invoked with a null receiver, so it has to
      // be static.
      Method declaredMethod = cls.getDeclaredMethod(methodName, AppContextWrapper.class, args.getClass(), InputStream.class, OutputStream.class, OutputStream.class);
      Object[] objArr = new Object[5];
      objArr[0] = context;
      objArr[1] = args;
      objArr[2] = inputStream;
      objArr[3] = outputStream;
      objArr[4] = outputStream2;
      declaredMethod.invoke(null, objArr);
    } catch (Exception e) {
      // A missing class or method, or an exception from the target (wrapped by invoke), is written
      // as a stack trace to the first output stream.
      e.printStackTrace(new PrintStream(outputStream));
    }
  }

  @Override
  public final void close() {
    try {
      closed = true;
      this.serverSocket.close();
      this.acceptThread.interrupt();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
