/*
 * Stand-in for the front server (the real one can't be had), for the SDK's tests and the example
 * run: the REST endpoints the SDK calls (ChannelApi, SimpleChannelApi, the socket route) on one
 * port and a socket.io endpoint on another, answering from the in-memory State of this run.
 * Requests under /stub/ play a manager's side (reply, typing, close, a marketing chat) and the in-app push.
 * GET .../user-chats/{id}/messages/file?key= serves the bytes State.putFile keeps under the key.
 *
 * Tests: StubServer server = StubServer.start(8989, 8990); ... server.state() ...; server.stop();
 * Standalone: main [restPort [socketPort]], defaults 8989 and 8990.
 */
package com.dordavel.channel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.javalin.Javalin;
import io.javalin.http.Context;
import io.javalin.http.HandlerType;
import io.javalin.http.HttpResponseException;
import io.javalin.http.UploadedFile;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import static com.dordavel.channel.stub.server.State.obj;

public final class StubServer {
    /** The plugin key of seed.json. */
    public static final String PLUGIN_KEY = "stub-plugin-key";

    private interface Answer {
        Object get(Context ctx);
    }

    private final State state = new State();
    private final Javalin http;
    private final SocketHub socket;

    private StubServer(int restPort, int socketPort, boolean log) {
        socket = new SocketHub(socketPort, state);
        state.hub = socket;
        http = Javalin.create(config -> {
            config.showJavalinBanner = false;
            if (log) config.requestLogger.http((ctx, ms) -> System.out.println(ctx.method() + " " + ctx.fullUrl() + " -> " + ctx.statusCode()));
        });
        http.exception(Exception.class, (e, ctx) -> {
            if (e instanceof State.ApiException api) {
                ctx.status(api.status).contentType("application/json").result(State.GSON.toJson(api.body));
                return;
            }
            if (!(e instanceof HttpResponseException)) e.printStackTrace();
            int status = e instanceof HttpResponseException response ? response.getStatus() : 400;
            ctx.status(status).contentType("application/json").result(State.GSON.toJson(State.errors(State.error(String.valueOf(e.getMessage()), null, null))));
        });
        http.error(404, ctx -> {
            if (!String.valueOf(ctx.res().getContentType()).startsWith("application/json")) {
                ctx.contentType("application/json").result(State.GSON.toJson(State.errors(State.error("not found: " + ctx.method() + " " + ctx.path(), null, null))));
            }
        });

        route(HandlerType.GET, "/available/countries", ctx -> state.seed("countries"));
        route(HandlerType.GET, "/available/languages", ctx -> state.seed("languages"));
        route(HandlerType.GET, "/socket/route", ctx -> obj("routeInfo", obj("url", "http://localhost:" + socketPort)));
        route(HandlerType.GET, "/packages/{packageId}/versions/latest", ctx -> {
            JsonObject versions = state.seed("packages").getAsJsonObject();
            String version = State.str(versions, ctx.pathParam("packageId"));
            if (version == null) throw new State.ApiException(404, "package not found: " + ctx.pathParam("packageId"));
            return obj("packageId", ctx.pathParam("packageId"), "version", version, "from", ctx.queryParam("from"));
        });

        String front = "/front/v5";
        route(HandlerType.POST, front + "/elastic/plugins/{key}/boot", ctx -> {
            Map<String, String> form = new HashMap<>();
            ctx.formParamMap().forEach((key, values) -> form.put(key, values.isEmpty() ? null : values.get(0)));
            return state.boot(ctx.pathParam("key"), ctx.header("Accept-Language"), form);
        });
        route(HandlerType.POST, front + "/channels/{channelId}/events", ctx -> {
            state.trackEvent(state.userOf(ctx.formParam("sessionJWT")), ctx.pathParam("channelId"),
                    ctx.formParam("name"), ctx.formParam("property"));
            return null;
        });
        route(HandlerType.POST, front + "/channels/{channelId}/touch", ctx -> state.touch(state.userOf(ctx.formParam("sessionJWT"))));
        route(HandlerType.GET, front + "/channels/{channelId}/follow-up-schemas", ctx -> state.followUpSchemas(me(ctx), ctx.pathParam("channelId")));
        route(HandlerType.GET, front + "/channels/{channelId}/lounge", ctx -> state.lounge(me(ctx), ctx.pathParam("channelId")));
        route(HandlerType.GET, front + "/channels/{channelId}/lounge-media",
                ctx -> state.loungeMedia(me(ctx), ctx.pathParam("channelId"), ctx.queryParams("types")));
        route(HandlerType.GET, front + "/app/{name}/connect", ctx -> state.messengerConnect(me(ctx), ctx.pathParam("name"), restPort));
        for (String marketing : new String[]{"campaigns", "one-time-msgs"}) {
            route(HandlerType.GET, front + "/" + marketing + "/{id}/users/{userId}/click", ctx -> {
                state.record(marketing + ".click", ctx.pathParam("id"), ctx.pathParam("userId"), ctx.queryParam("url"));
                return null;
            });
            route(HandlerType.PUT, front + "/" + marketing + "/{id}/view", ctx -> {
                state.record(marketing + ".view", ctx.pathParam("id"), ctx.header("x-session") == null ? null : me(ctx), null);
                return null;
            });
        }
        route(HandlerType.POST, front + "/elastic/push-tokens", ctx -> state.addPushToken(me(ctx), body(ctx)));
        route(HandlerType.DELETE, front + "/elastic/push-tokens/{key}", ctx -> {
            state.deletePushToken(ctx.pathParam("key"), me(ctx));
            return null;
        });
        route(HandlerType.DELETE, front + "/elastic/push-tokens/{key}/of", ctx -> {
            state.deletePushToken(ctx.pathParam("key"), ctx.queryParam("userId"));
            return null;
        });
        route(HandlerType.GET, front + "/managers", ctx -> state.managers(me(ctx), ctx.queryParams("managerIds")));

        String chat = front + "/user-chats/{userChatId}";
        String message = chat + "/messages/{messageId}";
        route(HandlerType.POST, front + "/user-chats", ctx -> state.createChat(me(ctx), null, null));
        route(HandlerType.POST, front + "/support-bots/{supportBotId}/revisions/{revisionId}/user-chats",
                ctx -> state.createChat(me(ctx), ctx.pathParam("supportBotId"), ctx.pathParam("revisionId")));
        route(HandlerType.GET, front + "/user-chats", ctx -> state.userChats(me(ctx), ctx.queryParam("sortOrder"),
                ctx.queryParam("since"), integer(ctx.queryParam("limit"))));
        route(HandlerType.PUT, front + "/user-chats/read/all", ctx -> {
            state.read(me(ctx), null);
            return null;
        });
        route(HandlerType.GET, chat, ctx -> state.userChat(me(ctx), ctx.pathParam("userChatId")));
        route(HandlerType.PUT, chat + "/handle", ctx -> state.handleChat(me(ctx), ctx.pathParam("userChatId")));
        route(HandlerType.DELETE, chat + "/leave", ctx -> {
            state.leaveChat(me(ctx), ctx.pathParam("userChatId"));
            return null;
        });
        route(HandlerType.POST, chat + "/messages", ctx -> state.sendMessage(me(ctx), ctx.pathParam("userChatId"), body(ctx)));
        route(HandlerType.POST, chat + "/messages/file", ctx -> {
            UploadedFile file = ctx.uploadedFile("file");
            if (file == null) throw new State.ApiException(422, "no file part");
            if (state.uploadsFail) throw new State.ApiException(500, "upload failed");
            try (InputStream in = file.content()) {
                state.putFile(file.filename(), in.readAllBytes());
            } catch (IOException e) {
                throw new State.ApiException(400, "unreadable file part");
            }
            String type = file.contentType() != null && file.contentType().startsWith("image/") ? "image" : "file";
            JsonArray files = new JsonArray();
            files.add(obj("id", file.filename(), "name", file.filename(), "size", file.size(), "type", type, "key", file.filename(),
                    "chatId", ctx.pathParam("userChatId")));
            return state.sendMessage(me(ctx), ctx.pathParam("userChatId"), obj("files", files));
        });
        route(HandlerType.GET, chat + "/messages", ctx -> state.messages(me(ctx), ctx.pathParam("userChatId"),
                ctx.queryParam("since"), integer(ctx.queryParam("limit")), ctx.queryParam("sortOrder")));
        // a file's bytes by its key, at the URL File.getUrl builds for a chat's file
        http.addHttpHandler(HandlerType.GET, chat + "/messages/file", ctx -> {
            byte[] bytes = state.file(ctx.queryParam("key"));
            if (bytes == null) throw new State.ApiException(404, "file not found: " + ctx.queryParam("key"));
            ctx.contentType("application/octet-stream").result(bytes);
        });
        route(HandlerType.PUT, chat + "/messages/read", ctx -> {
            state.read(me(ctx), ctx.pathParam("userChatId"));
            return null;
        });
        route(HandlerType.PUT, chat + "/messages/receive", ctx -> {
            state.receive(me(ctx), ctx.pathParam("userChatId"));
            return null;
        });
        route(HandlerType.DELETE, message, ctx -> state.deleteMessage(me(ctx), ctx.pathParam("userChatId"), ctx.pathParam("messageId")));
        route(HandlerType.POST, message + "/support-bot/buttons/{index}", ctx -> state.clickSupportBot(me(ctx),
                ctx.pathParam("userChatId"), ctx.pathParam("messageId"), Integer.parseInt(ctx.pathParam("index"))));
        route(HandlerType.GET, message + "/translate", ctx -> state.translate(me(ctx), ctx.pathParam("userChatId"),
                ctx.pathParam("messageId"), ctx.queryParam("language")));
        route(HandlerType.POST, message + "/form", ctx -> state.submitForm(me(ctx), ctx.pathParam("userChatId"),
                ctx.pathParam("messageId"), body(ctx)));

        route(HandlerType.PATCH, front + "/users/me", ctx -> state.updateUser(me(ctx), body(ctx)));
        route(HandlerType.DELETE, front + "/users/me/pop-up", ctx -> {
            state.closePopUp(me(ctx));
            return null;
        });
        route(HandlerType.PATCH, front + "/users/me/tags", ctx -> state.changeTags(me(ctx), ctx.queryParams("tags"), true));
        route(HandlerType.DELETE, front + "/users/me/tags", ctx -> state.changeTags(me(ctx), ctx.queryParams("tags"), false));

        // the stand-in's own requests: a manager's side and the in-app push
        route(HandlerType.POST, "/stub/user-chats/{userChatId}/manager-messages", ctx -> {
            JsonObject body = body(ctx);
            return state.managerMessage(ctx.pathParam("userChatId"), State.str(body, "managerId"), State.str(body, "plainText"), body.get("form"));
        });
        route(HandlerType.POST, "/stub/user-chats/{userChatId}/manager-typing", ctx -> {
            JsonObject body = body(ctx);
            state.managerTyping(ctx.pathParam("userChatId"), State.str(body, "managerId"), State.str(body, "action"));
            return null;
        });
        route(HandlerType.POST, "/stub/user-chats/{userChatId}/close",
                ctx -> state.closeChat(ctx.pathParam("userChatId"), State.str(body(ctx), "managerId")));
        route(HandlerType.POST, "/stub/users/{userId}/marketing-chats", ctx -> {
            JsonObject body = body(ctx);
            return state.marketingChat(ctx.pathParam("userId"), State.str(body, "managerId"), State.str(body, "plainText"),
                    State.str(body, "exposureType"), body.get("files"));
        });
        route(HandlerType.POST, "/stub/users/{userId}/push", ctx -> {
            JsonObject body = body(ctx);
            return state.push(ctx.pathParam("userId"), State.str(body, "chatId"), State.str(body, "messageId"));
        });

        socket.start();
        http.start("localhost", restPort);
    }

    public static StubServer start(int restPort, int socketPort) {
        return new StubServer(restPort, socketPort, false);
    }

    public State state() {
        return state;
    }

    /** Sockets connected now. */
    public int socketClients() {
        return socket.clients();
    }

    /** Drops every socket connection; the clients reconnect by themselves. */
    public void dropSockets() {
        socket.disconnectAll();
    }

    public void stop() {
        http.stop();
        socket.stop();
    }

    public static void main(String[] args) {
        int restPort = args.length > 0 ? Integer.parseInt(args[0]) : 8989;
        int socketPort = args.length > 1 ? Integer.parseInt(args[1]) : 8990;
        StubServer server = new StubServer(restPort, socketPort, true);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Front-server stand-in: REST http://localhost:" + restPort + "/, socket.io http://localhost:"
                + socketPort + ", plugin key " + PLUGIN_KEY);
    }

    /** Answers are written as JSON under the state's lock, so no change interleaves with the writing. */
    private void route(HandlerType method, String path, Answer answer) {
        http.addHttpHandler(method, path, ctx -> {
            String json;
            synchronized (state) {
                Object result = answer.get(ctx);
                json = result == null ? null : State.GSON.toJson(result);
            }
            if (json != null) ctx.contentType("application/json").result(json);
        });
    }

    private String me(Context ctx) {
        return state.userOf(ctx.header("x-session"));
    }

    private static JsonObject body(Context ctx) {
        String body = ctx.body();
        return body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
    }

    private static Integer integer(String value) {
        return value == null ? null : Integer.valueOf(value);
    }
}
