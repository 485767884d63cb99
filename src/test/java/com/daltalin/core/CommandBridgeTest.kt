package com.daltalin.core

import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The command bridge's rules (job 13): the token opens it, commands run in the app, failures go back. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLinuxSymlink::class])
class CommandBridgeTest {
    /** Speaks the client's side of the handshake; returns what came back on the output and error streams. */
    private fun send(server: CommandServer, token: String, vararg args: String): Pair<String, String> {
        val loopback = InetAddress.getLoopbackAddress()
        ServerSocket(0, 1, loopback).use { errors ->
            Socket(loopback, server.serverSocket.localPort).use { socket ->
                val request = java.io.ByteArrayOutputStream()
                request.write("$token\n".toByteArray())
                request.write(errors.localPort shr 8)
                request.write(errors.localPort)
                request.write(args.size)
                for (arg in args) request.write("$arg\n".toByteArray())
                // a refused connection is closed at once: what it sent back is nothing
                val output = try {
                    socket.getOutputStream().write(request.toByteArray())
                    socket.getInputStream().readBytes().toString(Charsets.UTF_8)
                } catch (e: java.net.SocketException) { "" }
                errors.soTimeout = 200
                // like the client, which exits once the output ends: the error connection is closed unread
                val error = try { errors.accept().close(); "" } catch (e: java.net.SocketTimeoutException) { "(no error connection)" }
                return output to error
            }
        }
    }

    @Test
    fun onlyTheTokenRunsACommandInTheApp() {
        val context = startApp()
        val server = context.helper
        val file = File(context.filesDir, "page.html").apply { writeText("<p>") }

        val (uri, _) = send(server, server.token, "com.daltalin.packages.ContentUri.get", file.path)
        assertEquals(context.getContentUri(file).toString(), uri)
        assertTrue(uri, uri.startsWith("content://com.qamar.ide.web.FileProvider/"))

        assertEquals("" to "(no error connection)", send(server, "not-the-token", "com.daltalin.packages.ContentUri.get", file.path))
    }

    @Test
    fun aFailingCommandIsReportedToTheCaller() {
        val context = startApp()
        val (output, _) = send(context.helper, context.helper.token, "com.daltalin.packages.ContentUri.get")
        assertTrue(output, output.contains("Single file argument expected"))
    }
}
