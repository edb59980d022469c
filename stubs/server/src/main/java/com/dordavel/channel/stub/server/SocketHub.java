/*
 * Stand-in for the front server's real-time socket, for the SDK's tests and the example run: a
 * socket.io server (engine.io protocol 3, as socket.io-client 1.0.x speaks it). A socket sends
 * "authentication" with the session JWT and gets "ready" (or "unauthorized"); "join"/"leave" with
 * "/user-chats/<id>" answer "joined"/"leaved"; "typing" is relayed to the others in the chat.
 * State sends its create/update/delete/push/typing events to the rooms of chats and users.
 */
package com.dordavel.channel.stub.server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonObject;

import java.util.Map;

class SocketHub {
    private static final String USER_ID = "userId";
    private static final String CHAT_ROOM_PREFIX = "/user-chats/";

    private final SocketIOServer io;

    SocketHub(int port, State state) {
        Configuration config = new Configuration();
        config.setHostname("localhost");
        config.setPort(port);
        config.setBossThreads(1);
        config.setWorkerThreads(2);
        config.getSocketConfig().setReuseAddress(true);
        io = new SocketIOServer(config);

        io.addEventListener("authentication", String.class, (client, jwt, ack) -> {
            String userId = state.userIdOf(jwt);
            if (userId == null) {
                client.sendEvent("unauthorized");
                return;
            }
            client.set(USER_ID, userId);
            client.joinRoom(userRoom(userId));
            client.sendEvent("ready");
        });
        io.addEventListener("heartbeat", Object.class, (client, data, ack) -> { });
        io.addEventListener("join", String.class, (client, room, ack) -> {
            String userId = client.get(USER_ID);
            if (userId != null && room.startsWith(CHAT_ROOM_PREFIX)
                    && state.ownsChat(userId, room.substring(CHAT_ROOM_PREFIX.length()))) {
                client.joinRoom(room);
                client.sendEvent("joined", room);
            }
        });
        io.addEventListener("leave", String.class, (client, room, ack) -> {
            client.leaveRoom(room);
            client.sendEvent("leaved", room);
        });
        io.addEventListener("typing", Map.class, (client, typing, ack) -> {
            String userId = client.get(USER_ID);
            Object chatId = typing.get("chatId");
            if (userId == null || chatId == null || !client.getAllRooms().contains(chatRoom(chatId.toString()))) return;
            @SuppressWarnings("unchecked") Map<String, Object> relayed = typing;
            relayed.put("personType", "user");
            relayed.put("personId", userId);
            relayed.put("createdAt", System.currentTimeMillis());
            io.getRoomOperations(chatRoom(chatId.toString())).sendEvent("typing", client, relayed);
        });
    }

    static String chatRoom(String chatId) {
        return CHAT_ROOM_PREFIX + chatId;
    }

    static String userRoom(String userId) {
        return "/users/" + userId;
    }

    /** Sends the payload (as plain maps and lists, which the server's JSON writer takes) to a room. */
    void emit(String room, String event, JsonObject payload) {
        io.getRoomOperations(room).sendEvent(event, State.GSON.fromJson(payload, Map.class));
    }

    void start() {
        io.start();
    }

    void stop() {
        io.stop();
    }

    /** Drops every connection, as a server restart would. */
    void disconnectAll() {
        io.getAllClients().forEach(client -> client.disconnect());
    }

    /** Connected sockets, for a check that a client got through. */
    int clients() {
        return io.getAllClients().size();
    }
}
