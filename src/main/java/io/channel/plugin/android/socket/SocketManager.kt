/*
 * Keeps one socket.io connection to the chat gateway and tracks which chats are joined on it.
 * connect() asks the API for a gateway URL, opens a websocket-only socket with the library's own
 * reconnection turned off, and registers the listeners below. On connect it sends the JWT; on
 * "ready" it sets the store to READY and starts a heartbeat. Errors and unexpected drops go to
 * requestReconnect, which calls connect() again after a delay chosen from the attempt count.
 * Subscriptions are bound under BindAction keys so that unbind can cancel them.
 */
package io.channel.plugin.android.socket

import android.app.Application
import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.bind.BinderCollection
import com.dordavel.channel.plugin.android.bind.BinderController
import com.dordavel.channel.plugin.android.enumerate.SocketStatus
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.model.etc.Typing
import com.dordavel.channel.plugin.android.store.GlobalStore
import com.dordavel.channel.plugin.android.store.SocketStore
import com.dordavel.channel.plugin.android.util.L
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.util.draw.Display
import com.dordavel.io.socket.client.IO
import com.dordavel.io.socket.client.Socket
import com.dordavel.io.socket.emitter.Emitter
import com.dordavel.rx.Observable
import com.dordavel.rx.subjects.PublishSubject
import io.channel.com.google.gson.Gson
import io.channel.plugin.android.extension.bind
import io.channel.plugin.android.extension.call
import io.channel.plugin.android.extension.onError
import java.net.URISyntaxException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import org.json.JSONObject

internal class SocketManager : BinderController {
    companion object {
        /**
         * Lazy singleton. initialize must run before connect, or connect only logs and returns.
         */
        private val instance by lazy { SocketManager() }
        private val gson by lazy { Gson() }

        @JvmStatic
        fun initialize(application: Application) {
            instance.application = application
        }

        @JvmStatic
        fun get(): SocketManager {
            return instance
        }

        /**
         * Heartbeat period in milliseconds, which is 30 seconds.
         */
        private const val HEARTBEAT_INTERVAL = 30000L

        internal val attemptDelays: LongArray = longArrayOf(1, 2, 4, 8, 16, 30)
    }

    override val binderCollection: BinderCollection
        get() = _binderCollection
    private val _binderCollection = BinderCollection()

    private var application: Application? = null
    var channelId: String? = null

    private var socket: Socket? = null
    /**
     * Each onNext is one reconnect request, and requestReconnect counts these requests with scan.
     */
    private val reconnectionSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Holds chats the server confirmed with "joined". It is written by socket listeners and polled
     * by join's stream.
     */
    private val joinedChatMap = ConcurrentHashMap<String, Boolean>()
    /**
     * Maps each chat id to the hash codes of the callers holding it. The first holder triggers the
     * join and the last one to leave triggers the leave.
     */
    private val attachedActivityMap = HashMap<String, HashSet<Int>>()

    fun connect() {
        val application = application ?: run {
            L.e("Initialize first")
            return
        }

        L.e("SocketManager.connect(), Check connection: ${socket?.connected()}")
        // A live socket is kept as it is, so repeated calls do nothing while connected.
        if (socket?.connected() == true) {
            return
        }

        // Removes the old socket's listeners before a new one is made, so its later disconnect
        // cannot call onDisconnect and start a reconnect.
        releaseSocket()

        SocketStore.get().socketState.set(SocketStatus.CONNECTING)

        val routeInfoUrl = ResUtils.getString(application, "socket_gateway_endpoint")

        // If the route lookup fails, a reconnect is scheduled instead of an error being surfaced.
        Api.getApi().getRouteInfo(routeInfoUrl, channelId, "socket", "clientFront")
            .onError {
                L.e("SocketManager.connect(), onError")
                requestReconnect()
            }
            .call {
                L.e("SocketManager.connect(), Url received: ${it?.url}")
                try {
                    val socket = IO.socket(it?.url, IO.Options().apply {
                        // Retries are handled by requestReconnect, not by the library.
                        this.reconnection = false
                        this.transports = arrayOf("websocket")
                    })

                    socket.on(Socket.EVENT_CONNECT, onConnect)
                    socket.on(Socket.EVENT_CONNECT_ERROR, onError)
                    socket.on(Socket.EVENT_ERROR, onError)
                    socket.on(Socket.EVENT_DISCONNECT, onDisconnect)
                    socket.on("ready", onReady)
                    socket.on("joined", onJoined)
                    socket.on("leaved", onLeaved)
                    socket.on("unauthorized", onUnauthorized)
                    socket.on("create", SocketInterceptor.onCreate)
                    socket.on("update", SocketInterceptor.onUpdate)
                    socket.on("delete", SocketInterceptor.onDelete)
                    socket.on("typing", SocketInterceptor.onTyping)
                    socket.on("push", SocketInterceptor.onPush)

                    L.e("SocketManager.connect(), connect")
                    socket.connect()

                    // Set only after connect() is called. onDisconnect reads a non-null socket as
                    // a drop that was not requested.
                    this.socket = socket
                } catch (e: URISyntaxException) {
                    // A malformed gateway URL is rethrown unchecked inside the call block.
                    throw RuntimeException(e)
                }
            }.bind(this, BindAction.CONNECT_SOCKET)
    }

    fun reconnect() {
        L.e("SocketManager.reconnect()")
        // disconnect sets socket to null, so connect's connected check fails and a fresh socket is
        // built.
        disconnect()
        connect()
    }

    fun disconnect() {
        L.e("SocketManager.disconnect()")
        clear()
        releaseSocket()
    }

    /**
     * 1. EVENT_CONNECT 이벤트 수신
     * 2. EVENT_AUTH 이벤트 발송
     */
    private val onConnect = Emitter.Listener {
        L.e("SocketManager.onConnect(), ${isRunning(BindAction.SOCKET_RECONNECT_SUBSCRIPTION)}")
        // Cancels the reconnect chain, so the attempt count restarts. After three failed tries and
        // a success, the next failure starts a new scan at 1.
        unbind(BindAction.SOCKET_RECONNECT_SUBSCRIPTION)
        
        val jwt = GlobalStore.get().jwt.get()
        // With no JWT the server cannot authenticate this socket, so it is closed.
        if (jwt == null) {
            disconnect()
        } else {
            emit("authentication", jwt)
        }
    }

    /**
     * 1. 화면이 잠겨 있으면 연결 해제
     * 2. READY 상태로 변경 후 heartbeat 주기적 발송
     */
    private val onReady = Emitter.Listener {
        L.e("SocketManager.onReady()")
        if (Display.isLocked()) {
            disconnect()
        } else {
            SocketStore.get().socketState.set(SocketStatus.READY)
            // The first heartbeat is sent after 1 ms and then every 30000 ms. It is bound under
            // HEARTBEAT so that onDisconnect can stop it.
            Observable.interval(1, HEARTBEAT_INTERVAL, TimeUnit.MILLISECONDS)
                .subscribe {
                    L.e("SocketManager.onReady(), heartbeat")
                    emit("heartbeat", "")
                }
                .bind(this, BindAction.HEARTBEAT)
        }
    }

    private val onJoined = Emitter.Listener {
        L.e("SocketManager.onJoined(), $it")

        try {
            val data = it.getOrNull(0) as? String
                ?: return@Listener

            // Takes the third path segment. "/user-chats/abc" splits into "", "user-chats" and
            // "abc", giving "abc". Shorter paths are ignored.
            val chatId = data.split('/')
                .getOrNull(2)
                ?: return@Listener

            L.e("SocketManager.onJoined(), also, $chatId ${it.getOrNull(0) as? String}")
            joinedChatMap[chatId] = true
        } catch (e: Exception) {
            L.e(e.message)
        }
    }

    private val onLeaved = Emitter.Listener {
        L.e("SocketManager.onLeaved(), $it")

        try {
            val data = it.getOrNull(0) as? String
                ?: return@Listener

            val chatId = data.split('/')
                .getOrNull(2)
                ?: return@Listener

            L.e("SocketManager.onLeaved(), also, $chatId ${it.getOrNull(0) as? String}")
            joinedChatMap.remove(chatId)
        } catch (e: Exception) {
            L.e(e.message)
        }
    }

    private val onError = Emitter.Listener {
        L.e("SocketManager.onError(), $it")

        SocketStore.get().socketState.set(SocketStatus.ERROR)
        requestReconnect()
    }

    private val onDisconnect = Emitter.Listener {
        L.e("SocketManager.onDisconnect(), $it")
        // A disconnect that arrives while this socket is still held counts as an error and leads
        // to a reconnect. Otherwise the state becomes DISCONNECTED.
        val error = socket != null
        releaseSocket()

        unbind(BindAction.HEARTBEAT)

        if (error) {
            SocketStore.get().socketState.set(SocketStatus.ERROR)
            requestReconnect()
        } else {
            SocketStore.get().socketState.set(SocketStatus.DISCONNECTED)
        }
    }

    private val onUnauthorized = Emitter.Listener {
        L.e("SocketManager.onUnauthorized() $it")

        SocketStore.get().socketState.set(SocketStatus.DISCONNECTED)
        disconnect()
    }

    fun isReady(): Boolean {
        // The socket must be connected and also past authentication (READY). Being connected alone
        // is not enough.
        return (socket?.connected() ?: false) && SocketStore.get().socketState.get() == SocketStatus.READY
    }

    fun join(chatId: String, hashCode: Int): Observable<String> {
        L.e("SocketManager.join($chatId), ${isReady()} ${joinedChatMap.containsKey(chatId)} ${attachedActivityMap[chatId]?.joinToString(",")}")
        // "join" is sent only by the first holder while ready. A second holder of the same chat
        // relies on the existing join.
        if (isReady() && !joinedChatMap.containsKey(chatId) && !attachedActivityMap.containsKey(chatId)) {
            emit("join", "/user-chats/$chatId")
        }

        // The caller is recorded even when not ready, and the returned stream then waits.
        attachedActivityMap.getOrPut(chatId) {
            HashSet()
        }.add(hashCode)

        // Checks joinedChatMap every 100 ms, emits chatId once it is present, then completes. If
        // no "joined" ever arrives it keeps polling until the caller disposes it.
        return Observable.just(chatId)
            .delay(100, TimeUnit.MILLISECONDS)
            .repeat()
            .skipWhile {
                L.e("SocketManager.join($chatId), skipWhile, $it ${joinedChatMap.containsKey(chatId)} ${joinedChatMap.map { "${it.key}: ${it.value}" }.joinToString(", ")}")
                !joinedChatMap.containsKey(it)
            }
            .take(1)
    }

    fun leave(chatId: String, hashCode: Int) {
        L.e("SocketManager.leave($chatId), ${isReady()} ${joinedChatMap.containsKey(chatId)} ${attachedActivityMap[chatId]?.joinToString(",")}")
        // Drops this caller and removes the chat entry once its set is empty, so a later join
        // counts as a first holder again.
        if (attachedActivityMap.containsKey(chatId)) {
            attachedActivityMap[chatId]?.remove(hashCode)

            if (attachedActivityMap[chatId]?.size == 0) {
                attachedActivityMap.remove(chatId)
            }
        }

        if (isReady() && joinedChatMap.containsKey(chatId) && !attachedActivityMap.containsKey(chatId)) {
            // The joined entry is removed right away rather than waiting for "leaved", so a quick
            // re-join sends "join" again.
            joinedChatMap.remove(chatId)
            emit("leave", "/user-chats/$chatId")
        }
    }

    fun typing(typing: Typing) {
        L.e("SocketManager.typing()")
        // Gson turns the Typing into a JSON string, which is wrapped in a JSONObject for the
        // socket.io payload.
        emit("typing", JSONObject(gson.toJson(typing)))
    }

    internal fun emit(name: String, data: Any?) {
        // the authentication token is kept out of the log
        L.e("SocketManager.emit(), $name ${if (name == "authentication") "" else data}")
        // Nothing is sent when there is no socket or the data is null, and this happens silently.
        socket?.takeIf { data != null }
            ?.emit(name, data)
    }

    private fun requestReconnect() {
        L.e("SocketManager.requestReconnect(), isRunning, ${isRunning(BindAction.SOCKET_RECONNECT_SUBSCRIPTION)}")
        // The counting chain is built once per reconnect cycle, and later calls only push a
        // request. With switchMap, a new count replaces the pending delay of the previous one, so
        // only the newest request leads to connect().
        if (!isRunning(BindAction.SOCKET_RECONNECT_SUBSCRIPTION)) {
            reconnectionSubject.scan(0) { acc, _ -> acc + 1 }
                .switchMap(ReconnectDelayMapper)
                .call {
                    L.e("SocketManager.requestReconnect(), call")
                    connect()
                }
                .bind(this, BindAction.SOCKET_RECONNECT_SUBSCRIPTION)
        }

        // This must come after the subscribe above, because a PublishSubject does not replay
        // earlier values.
        reconnectionSubject.onNext(Unit)
    }

    private fun releaseSocket() {
        L.e("SocketManager.releaseSocket()")
        // Joined and held chats are forgotten, so callers must call join again after a new
        // connection.
        joinedChatMap.clear()
        attachedActivityMap.clear()

        try {
            // off() runs before disconnect() so that the disconnect event finds no listeners.
            // Exceptions here are swallowed so that socket is always set to null.
            socket?.off()
            socket?.disconnect()
        } catch (e: Exception) {
            // ignore
        }
        socket = null
    }
}
