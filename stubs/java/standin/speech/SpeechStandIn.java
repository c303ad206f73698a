// Stand-in for the real-time speech transcription service that VoiceConversionDialog reaches through
// com.garmero.voice XFWebSocketClient (a host that is not rebuilt here). It does NO speech recognition:
// it accepts the handshake when the query carries appid, ts and signa, answers {"action":"started"} on
// open, counts the binary audio frames and answers each with a "result" whose words only say how much
// audio it has received ("收到 N 字节音频", type "1"); the end marker {"end":true} gets the same words as a
// final result (type "0") and the connection is closed. Point the app at it with the system property
// garmero.speechUrl=url().
package standin.speech;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class SpeechStandIn extends WebSocketServer {

    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception startError;

    private SpeechStandIn(int port) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        setReuseAddr(true);
    }

    /** Starts the service on 127.0.0.1; port 0 picks a free port. */
    public static SpeechStandIn start(int port) {
        SpeechStandIn server = new SpeechStandIn(port);
        server.start();
        try {
            if (!server.started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("speech stand-in did not start");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        if (server.startError != null) throw new IllegalStateException("speech stand-in could not start on port " + port, server.startError);
        return server;
    }

    /** "ws://127.0.0.1:PORT/v1/ws", the value for the system property garmero.speechUrl. */
    public String url() {
        return "ws://127.0.0.1:" + getPort() + "/v1/ws";
    }

    @Override
    public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket conn, Draft draft, ClientHandshake request)
            throws InvalidDataException {
        ServerHandshakeBuilder response = super.onWebsocketHandshakeReceivedAsServer(conn, draft, request);
        Map<String, String> query = query(request.getResourceDescriptor());
        // Only the presence of appid, ts and signa is checked: signa is never compared with a
        // signature computed from appid and ts, so any non-empty values pass, unlike the real
        // transcription service, which rejects a handshake whose signa does not match.
        for (String key : new String[]{"appid", "ts", "signa"}) {
            String v = query.get(key);
            if (v == null || v.isEmpty()) throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, "缺少参数 " + key);
        }
        return response;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String sid = UUID.randomUUID().toString();
        conn.setAttachment(new long[1]);
        JsonObject msg = message("started", "", "success");
        msg.addProperty("sid", sid);
        conn.send(msg.toString());
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer frame) {
        long[] received = conn.getAttachment();
        byte[] bytes = new byte[frame.remaining()];
        frame.get(bytes);
        if (isEnd(bytes)) {
            conn.send(message("result", transcription(received[0], "0"), "success").toString());
            conn.close(CloseFrame.NORMAL, "end");
            return;
        }
        received[0] += bytes.length;
        conn.send(message("result", transcription(received[0], "1"), "success").toString());
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        conn.send(message("error", "", "只接受二进制音频帧").toString());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            startError = ex;
            started.countDown();
        }
    }

    private static JsonObject message(String action, String data, String desc) {
        JsonObject msg = new JsonObject();
        msg.addProperty("action", action);
        msg.addProperty("code", "0");
        msg.addProperty("data", data);
        msg.addProperty("desc", desc);
        return msg;
    }

    /** {"cn":{"st":{"rt":[{"ws":[{"cw":[{"w":...}]}]}],"type":...}}} naming the bytes received. */
    private static String transcription(long bytes, String type) {
        JsonObject word = new JsonObject();
        word.addProperty("w", "收到 " + bytes + " 字节音频");
        JsonArray cw = new JsonArray();
        cw.add(word);
        JsonObject ws = new JsonObject();
        ws.add("cw", cw);
        JsonArray wsArr = new JsonArray();
        wsArr.add(ws);
        JsonObject rt = new JsonObject();
        rt.add("ws", wsArr);
        JsonArray rtArr = new JsonArray();
        rtArr.add(rt);
        JsonObject st = new JsonObject();
        st.add("rt", rtArr);
        st.addProperty("type", type);
        JsonObject cn = new JsonObject();
        cn.add("st", st);
        JsonObject root = new JsonObject();
        root.add("cn", cn);
        return root.toString();
    }

    /** The client's end marker: the JSON {"end":true} sent as a binary frame. */
    private static boolean isEnd(byte[] bytes) {
        if (bytes.length == 0 || bytes.length > 64 || bytes[0] != '{') return false;
        try {
            JsonElement e = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
            return e.isJsonObject() && e.getAsJsonObject().has("end") && e.getAsJsonObject().get("end").getAsBoolean();
        } catch (RuntimeException notJson) {
            return false;
        }
    }

    private static Map<String, String> query(String resource) {
        Map<String, String> out = new HashMap<>();
        int q = resource.indexOf('?');
        if (q < 0) return out;
        for (String pair : resource.substring(q + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    public static void main(String[] args) throws InterruptedException {
        SpeechStandIn server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                server.stop();
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
        }));
        Thread.currentThread().join();
    }
}
