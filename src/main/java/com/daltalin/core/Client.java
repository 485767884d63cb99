/*
 * Command-line client that connects to the loopback port in APP_PORT, sends APP_PASSWORD and its
 * own arguments, and then relays streams. It opens a loopback server socket with a backlog of 1
 * and gives it to a MultiTaskRunnable on a background thread. After joining that thread it reads
 * the error socket from socket2.f, then starts three workers: one on the main socket's output, one
 * on its input and one on the error socket's input.
 */
package com.daltalin.core;

import androidx.annotation.Keep;

import app.work.MultiTaskRunnable;
import editor.SocketAction;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

final class Client {
  @Keep
  public static final void main(String[] strArr) {
    try {
      M6.k_2.f("args", strArr);
      String env = System.getenv("APP_PORT");
      M6.k_2.c(env);
      int i = Integer.parseInt(env);
      String env2 = System.getenv("APP_PASSWORD");
      M6.k_2.c(env2);
      Socket socket = new Socket(InetAddress.getLoopbackAddress(), i);
      ServerSocket serverSocket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
      M6.x_2 socket2 = new M6.x_2();
      Thread thread = new Thread(new MultiTaskRunnable(socket2, 12, serverSocket));
      thread.start();
      // Handshake: password line, local error port (2 bytes), argument count, then one line per argument.
      OutputStream outputStream = socket.getOutputStream();
      outputStream.write(U6.p_2.q0(env2));
      outputStream.write(10);
      short localPort = (short)serverSocket.getLocalPort();
      // The port goes out high byte first. write keeps only the low eight bits, so port 40000
      // (0x9C40) is sent as 0x9C then 0x40, even though the short cast makes it negative.
      outputStream.write(localPort >> 8);
      outputStream.write(localPort);
      // Only the low eight bits of the count are sent, so 256 arguments would be announced as 0.
      outputStream.write(strArr.length);
      for (String str : strArr) {
        outputStream.write(U6.p_2.q0(str));
        outputStream.write(10);
      }
      // The join comes before socket2.f is read, because that holder was handed only to the
      // background runnable. If the field is still null, M6.k_2.l is called and null is thrown.
      thread.join();
      Object errorSocket = socket2.f;
      if (errorSocket == null) {
        M6.k_2.l("errorSocket");
        throw null;
      }
      Socket socket3 = (Socket)errorSocket;
      OutputStream os = socket.getOutputStream();
      InputStream inputStream = socket.getInputStream();
      InputStream inputStream2 = socket3.getInputStream();
      new B6.a_2(0, new Invoker(new SocketAction(socket, 25, os), 0)).start();
      new B6.a_2(0, new Invoker(new StreamCopier(inputStream, 0), 0)).start();
      new B6.a_2(0, new Invoker(new StreamCopier(inputStream2, 1), 0)).start();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
