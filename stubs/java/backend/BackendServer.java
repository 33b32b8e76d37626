// Stand-in for the app's backend (sign-in and billing at app-server.example,
// www.api-server.example and api.backend.example) and for the access-token service at
// aip.baidubce.com: one small HTTPS server on 127.0.0.1:443, for tests and the start command.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Answers the URLs the app names with the JSON its beans read: the ApiResponse envelope
 * {code, msg, data}, code 200 on success and 400 with a message on a refusal. Members are kept in
 * memory. Robolectric loads this class once per sandbox while the port is one per machine, so the
 * started mark and the paid phones live in system properties, seen by every copy of the class.
 */
public final class BackendServer {
    private static final int SUCCESS = 200;
    private static final int REFUSED = 400;
    private static final String STARTED = "backend.started";
    private static final String PAID = "backend.paid.";
    private static final Gson GSON = new Gson();
    // Password of each registered phone.
    private static final Map<String, String> members = new ConcurrentHashMap<>();

    /**
     * Starts the server once per JVM, with the key pair the build makes in target/stub.p12. While
     * another test run on this machine holds the port, waits for it.
     */
    public static synchronized void start() throws Exception {
        if (System.getProperty(STARTED) != null) {
            return;
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream("target/stub.p12")) {
            keyStore.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        HttpsServer server;
        for (int attempt = 1; ; attempt++) {
            try {
                server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
                break;
            } catch (BindException busy) {
                if (attempt == 360) {
                    throw busy;
                }
                Thread.sleep(500);
            }
        }
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", BackendServer::handle);
        server.start();
        System.setProperty(STARTED, "true");
    }

    /**
     * Records a payment for the phone, as the payment service would after a real purchase.
     */
    public static void markPaid(String phone) {
        System.setProperty(PAID + phone, "true");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject request = GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        String phone = request != null && request.has("phone") ? request.get("phone").getAsString() : "";
        JsonObject reply = new JsonObject();
        switch (path) {
            case "/oauth/2.0/token":
                reply.addProperty("access_token", UUID.randomUUID().toString());
                reply.addProperty("expires_in", 2592000);
                break;
            case "/app/member/login": {
                String password = members.get(phone);
                if (password == null) {
                    envelope(reply, REFUSED, "用户不存在", JsonNull.INSTANCE);
                } else if (!password.equals(request.get("password").getAsString())) {
                    envelope(reply, REFUSED, "密码错误", JsonNull.INSTANCE);
                } else {
                    envelope(reply, SUCCESS, "登录成功", user(phone));
                }
                break;
            }
            case "/app/member/registerMember":
                if (members.putIfAbsent(phone, request.get("password").getAsString()) != null) {
                    envelope(reply, REFUSED, "该手机号已注册", JsonNull.INSTANCE);
                } else {
                    envelope(reply, SUCCESS, "注册成功", user(phone));
                }
                break;
            case "/app/member/getVipFlag":
                envelope(reply, SUCCESS, "成功", new JsonPrimitive(isPaid(phone) ? 1 : 0));
                break;
            case "/app/pay/unifiedOrder": {
                JsonObject order = new JsonObject();
                order.addProperty("prepayId", "wx" + UUID.randomUUID().toString().replace("-", ""));
                envelope(reply, SUCCESS, "下单成功", order);
                break;
            }
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static void envelope(JsonObject reply, int code, String msg, JsonElement data) {
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.add("data", data);
    }

    // A signed-in member: a fresh token each time and the paid flag.
    private static JsonObject user(String phone) {
        JsonObject user = new JsonObject();
        user.addProperty("phone", phone);
        user.addProperty("token", UUID.randomUUID().toString());
        user.addProperty("vip", isPaid(phone) ? 1 : 0);
        return user;
    }

    private static boolean isPaid(String phone) {
        return System.getProperty(PAID + phone) != null;
    }
}
