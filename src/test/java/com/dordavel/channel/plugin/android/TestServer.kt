package com.dordavel.channel.plugin.android

import android.os.Looper
import com.dordavel.channel.plugin.android.open.listener.ChannelPluginListener
import com.dordavel.channel.stub.server.StubServer
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * The server stand-in on the ports the SDK's settings name, one for the whole test run.
 */
object TestServer {
    /**
     * Lazy, so the server starts once on first use and is shared by every test class.
     */
    val server: StubServer by lazy { StubServer.start(8989, 8990) }

    /**
     * Runs the main looper until the condition holds; requests and the socket run on their own
     * threads and hand their results to it. What they posted by then is run too, so a state
     * read as changed has also told its binders.
     */
    fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            // Sleeps between polls to give the other threads time instead of spinning.
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Sets a host app's listener (ChannelIO.setListener) that notes each callback it hears as "name argument". */
    fun listen(): List<String> = ArrayList<String>().also { heard ->
        ChannelIO.setListener(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChannelPluginListener::class.java)) { _, method, args ->
            heard += listOf(method.name).plus(args.orEmpty()).joinToString(" ")
            // Boolean methods get false and the rest get null; a proxy returning null for a
            // primitive boolean throws.
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as ChannelPluginListener)
    }
}
