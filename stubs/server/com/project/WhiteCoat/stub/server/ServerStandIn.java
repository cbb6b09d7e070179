/*
 * Stand-in for the app's server (its REST API and its booking socket), which can't be had. Not part of the app:
 * it is compiled with the tests, and runs in-process in them or alone from the README's command.
 */
package com.project.WhiteCoat.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * REST on the JDK's HttpServer. Each path is the name of the NetworkService method that calls it
 * (GET with query parameters, or POST with a JSON body); every answer is the envelope
 * {"error_code", "message", "data"} that NetworkResponse reads. The state lives in memory, loaded
 * at start from a JSON seed file (default stubs/server/seed.json, relative to the project root),
 * and every answer is computed from that state and the request (see Endpoints).
 *
 * The booking socket runs on Java-WebSocket, on a port of its own (getSocketUrl()): a client joins
 * a booking's room with {"event_action": "join", "room_id"} and is sent {"room_id", "event_name":
 * "updateBooking", "event_action", "event_data": booking} whenever that booking's status changes,
 * and "requestUploadFile" with the booking when its doctor asks for files.
 *
 * Besides the app's calls it serves:
 * - POST /signIn {"email"}: issues a token for the seed user with that email (used by the sign-in
 *   stand-in); every other call needs "Authorization: Bearer <token>", else HTTP 401 with the
 *   seed's "unauthorized" error;
 * - GET /files/NAME: the files of the folder files/ beside the seed (health-plan PDFs and images);
 * - GET /videoRoom?token=: for the video stand-in (stubs/libs' VideoCall), the room of the
 *   booking that getTwilioToken gave this token, and who is in it.
 * - the payment gateways' pages (billing services, not rebuilt): GET /gateway/KIND/REF redirects to
 *   the app's result address, reporting the payment unpaid until a test pays with
 *   POST /gateway/KIND/REF/pay (see Endpoints.gatewayRedirect).
 *
 * Seed URLs: "{server}" in the state stands for this server's address, as the request reached it
 * (the pictures are under files/).
 *
 * Seed times: an appointment's "starts_in_minutes" (and a proposed consultation's
 * "recommended_start_in_minutes"/"recommended_end_in_minutes") and a doctor's
 * "timeslots_in_minutes" are turned at load into times from now ("appointment_time",
 * "recommended_start_date"/"recommended_end_date", "timeslots", in their time zone), and so is a
 * booking's "consult_end_in_minutes" ("consult_end_date", in the payment window's time zone).
 *
 * Use: new ServerStandIn().start(0) (0 = a free port), getPort(), getBaseUrl(), stop();
 * state() gives the live state (tests may read or change it); doctorTakesBooking(bookingId,
 * doctorId) and doctorRequestsFiles(bookingId) play the doctor's side, paymentExpires and
 * reactivateConsult the gateway's and the clinic's for a delivery order (Indonesia). Alone:
 * java ... com.project.WhiteCoat.stub.server.ServerStandIn [port [seed.json]].
 */
public class ServerStandIn {

    public static final Path DEFAULT_SEED = Paths.get("stubs", "server", "seed.json");
    static final DateTimeFormatter TIME_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final Path seedFile;
    private final Path filesDir;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private JsonObject state;
    private Endpoints endpoints;
    private HttpServer server;
    private ExecutorService executor;
    private BookingSocket socket;

    public ServerStandIn() {
        this(DEFAULT_SEED);
    }

    public ServerStandIn(Path seedFile) {
        this.seedFile = seedFile;
        this.filesDir = seedFile.toAbsolutePath().getParent().resolve("files");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ServerStandIn standIn = args.length > 1 ? new ServerStandIn(Paths.get(args[1])) : new ServerStandIn();
        standIn.start(port);
        System.out.println("Server stand-in at " + standIn.getBaseUrl() + ", booking socket at " + standIn.getSocketUrl());
    }

    public synchronized void start(int port) throws IOException {
        state = loadSeed();
        endpoints = new Endpoints(state);
        tokens.clear();
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.start();
        socket = new BookingSocket(port == 0 ? 0 : port + 1);
        endpoints.bookingChanged = booking -> socket.push("updateBooking", booking);
        socket.start();
        try {
            if (!socket.started.await(10, TimeUnit.SECONDS)) throw new IOException("booking socket not started");
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            try {
                socket.stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** "ws://localhost:PORT/": what APIConstants.SOCKET_URL is set to. */
    public String getSocketUrl() {
        return "ws://localhost:" + socket.getPort() + "/";
    }

    /** The doctor takes the booking (pushed on the socket). */
    public synchronized void doctorTakesBooking(String bookingId, String doctorId) {
        endpoints.doctorTakesBooking(bookingId, doctorId);
    }

    /** The card processor's side, set only by a test: saved cards are charged (until then every charge is declined). */
    public synchronized void acceptCardCharges() {
        endpoints.cardChargesAccepted = true;
    }

    /** The gateway gives up the booking's delivery-order payment (Indonesia): cancelled, pushed on the socket. */
    public synchronized void paymentExpires(String bookingId) {
        endpoints.paymentExpires(bookingId);
    }

    /** The clinic reactivates the booking after its cancelled payment with that flag (pushed). */
    public synchronized void reactivateConsult(String bookingId, int flag) {
        endpoints.reactivateConsult(bookingId, flag);
    }

    /** The booking's doctor asks for files (pushed on the socket). */
    public synchronized void doctorRequestsFiles(String bookingId) {
        socket.push("requestUploadFile", endpoints.anyBooking(bookingId));
    }

    /** Whether a socket client has joined the booking's room. */
    public boolean isWatched(String bookingId) {
        return !socket.rooms.getOrDefault(bookingId, Collections.emptySet()).isEmpty();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** "http://localhost:PORT/": what APIConstants.BASE_URL is set to. */
    public String getBaseUrl() {
        return "http://localhost:" + getPort() + "/";
    }

    /** The live state (the seed as changed by the calls since start). */
    public JsonObject state() {
        return state;
    }

    private JsonObject loadSeed() throws IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8))
                .getAsJsonObject();
        for (JsonElement user : seed.getAsJsonArray("users")) {
            for (JsonElement appointment : arrayOf(user.getAsJsonObject(), "appointments")) {
                JsonObject a = appointment.getAsJsonObject();
                for (String[] key : new String[][]{{"starts_in_minutes", "appointment_time"},
                        {"recommended_start_in_minutes", "recommended_start_date"}, {"recommended_end_in_minutes", "recommended_end_date"}}) {
                    if (a.has(key[0])) {
                        a.addProperty(key[1], fromNow(a.get(key[0]).getAsLong(), a.get("timezone").getAsString()));
                        a.remove(key[0]);
                    }
                }
            }
            for (JsonElement booking : arrayOf(user.getAsJsonObject(), "bookings")) {
                JsonObject b = booking.getAsJsonObject();
                if (b.has("consult_end_in_minutes")) {
                    b.addProperty("consult_end_date", fromNow(b.remove("consult_end_in_minutes").getAsLong(),
                            seed.getAsJsonObject("settings").get("payment_window_timezone").getAsString()));
                }
            }
        }
        for (JsonElement doctor : arrayOf(seed, "doctors")) {
            JsonObject d = doctor.getAsJsonObject();
            if (d.has("timeslots_in_minutes")) {
                JsonArray slots = new JsonArray();
                for (JsonElement minutes : d.getAsJsonArray("timeslots_in_minutes")) {
                    slots.add(fromNow(minutes.getAsLong(), d.get("timezone").getAsString()));
                }
                d.add("timeslots", slots);
                d.remove("timeslots_in_minutes");
            }
        }
        return seed;
    }

    private static String fromNow(long minutes, String timezone) {
        return LocalDateTime.now(ZoneId.of(timezone)).plusMinutes(minutes).withNano(0).format(TIME_FORMAT);
    }

    static JsonArray arrayOf(JsonObject object, String key) {
        if (!object.has(key) || !object.get(key).isJsonArray()) {
            object.add(key, new JsonArray());
        }
        return object.getAsJsonArray(key);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("files/")) {
                serveFile(exchange, path.substring("files/".length()));
                return;
            }
            JsonObject params = readParams(exchange);
            String baseUrl = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
            synchronized (this) {
                if (path.startsWith("gateway/")) {
                    serveGateway(exchange, path.split("/"));
                    return;
                }
                if (path.equals("signIn")) {
                    reply(exchange, 200, success(signIn(params)));
                    return;
                }
                if (path.equals("videoRoom")) {
                    reply(exchange, 200, success(endpoints.videoRoom(params)));
                    return;
                }
                Endpoints.Endpoint endpoint = endpoints.get(path);
                if (endpoint == null) {
                    reply(exchange, 404, failure("not_found"));
                    return;
                }
                JsonObject user = userOf(exchange);
                if (user == null) {
                    reply(exchange, 401, failure("unauthorized"));
                    return;
                }
                reply(exchange, 200, success(endpoint.answer(user, params, new Endpoints.Request(baseUrl, filesDir, tokenOf(exchange)))));
            }
        } catch (ApiError e) {
            reply(exchange, 200, failure(e.errorKey));
        } catch (Exception e) {
            e.printStackTrace();
            reply(exchange, 500, failure("server_error"));
        } finally {
            exchange.close();
        }
    }

    /** gateway/KIND/REF: the gateway's page, a redirect; POST gateway/KIND/REF/pay: a test pays there. */
    private void serveGateway(HttpExchange exchange, String[] parts) throws IOException {
        if (parts.length == 4 && parts[3].equals("pay")) {
            endpoints.gatewayPay(parts[1], parts[2]);
            reply(exchange, 200, success(null));
        } else {
            exchange.getResponseHeaders().set("Location", endpoints.gatewayRedirect(parts[1], parts[2]));
            exchange.sendResponseHeaders(302, -1);
        }
    }

    private JsonElement signIn(JsonObject params) {
        String email = Endpoints.string(params, "email");
        for (JsonElement user : state.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(email)) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, user.getAsJsonObject().get("email").getAsString());
                JsonObject data = new JsonObject();
                data.addProperty("access_token", token);
                data.add("member_id", user.getAsJsonObject().getAsJsonObject("profile").get("member_id"));
                return data;
            }
        }
        throw new ApiError("unknown_account");
    }

    private static String tokenOf(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        return authorization.substring("Bearer ".length()).trim();
    }

    private JsonObject userOf(HttpExchange exchange) {
        String token = tokenOf(exchange);
        String email = token == null ? null : tokens.get(token);
        if (email == null) return null;
        for (JsonElement user : state.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("email").getAsString().equals(email)) return user.getAsJsonObject();
        }
        return null;
    }

    /** Query parameters (a repeated one as an array) and, for a POST, the JSON body's members. */
    private static JsonObject readParams(HttpExchange exchange) throws IOException {
        JsonObject params = new JsonObject();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                if (params.has(key)) {
                    JsonElement previous = params.get(key);
                    JsonArray values = previous.isJsonArray() ? previous.getAsJsonArray() : new JsonArray();
                    if (!previous.isJsonArray()) values.add(previous);
                    values.add(value);
                    params.add(key, values);
                } else {
                    params.addProperty(key, value);
                }
            }
        }
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            if (!body.isEmpty()) {
                JsonElement json = JsonParser.parseString(body);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                        params.add(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        return params;
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        Path file = filesDir.resolve(name).normalize();
        if (!file.startsWith(filesDir) || !Files.isRegularFile(file)) {
            reply(exchange, 404, failure("not_found"));
            return;
        }
        String type = Files.probeContentType(file);
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        byte[] bytes = Files.readAllBytes(file);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject success(JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("error_code", 0);
        envelope.addProperty("message", "");
        envelope.add("data", data == null ? JsonNull.INSTANCE : data);
        return envelope;
    }

    /** The envelope of the seed's error with this key ("errors" of the seed). */
    private JsonObject failure(String errorKey) {
        JsonObject error = state.getAsJsonObject("errors").getAsJsonObject(errorKey);
        JsonObject envelope = new JsonObject();
        envelope.add("error_code", error.get("error_code"));
        envelope.add("message", error.get("message"));
        envelope.add("data", JsonNull.INSTANCE);
        return envelope;
    }

    private void reply(HttpExchange exchange, int status, JsonObject envelope) throws IOException {
        String server = "http://" + exchange.getRequestHeaders().getFirst("Host");
        byte[] bytes = gson.toJson(envelope).replace("{server}", server).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static class BookingSocket extends WebSocketServer {
        final Map<String, Set<WebSocket>> rooms = new ConcurrentHashMap<>();
        final CountDownLatch started = new CountDownLatch(1);

        BookingSocket(int port) {
            super(new InetSocketAddress("localhost", port));
            setReuseAddr(true);
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            JsonObject json = JsonParser.parseString(message).getAsJsonObject();
            if ("join".equals(Endpoints.string(json, "event_action"))) {
                rooms.computeIfAbsent(Endpoints.string(json, "room_id"), room -> ConcurrentHashMap.newKeySet()).add(conn);
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            rooms.values().forEach(room -> room.remove(conn));
        }

        @Override
        public void onError(WebSocket conn, Exception e) {
            e.printStackTrace();
        }

        void push(String event, JsonObject booking) {
            String room = Endpoints.string(booking, "booking_id");
            JsonObject message = new JsonObject();
            message.addProperty("room_id", room);
            message.addProperty("event_name", event);
            message.addProperty("event_action", "update");
            message.add("event_data", booking);
            for (WebSocket conn : rooms.getOrDefault(room, Collections.emptySet())) {
                if (conn.isOpen()) conn.send(message.toString());
            }
        }
    }

    /** A refusal that the server answers with the seed's error of that key. */
    static class ApiError extends RuntimeException {
        final String errorKey;

        ApiError(String errorKey) {
            super(errorKey);
            this.errorKey = errorKey;
        }
    }
}
