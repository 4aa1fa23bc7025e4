/* Stand-in for the app's backend server (the hosts in ApiUrls, ServerUrls and friends): a small working server on the JDK's com.sun.net.httpserver, not the real backend. */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiFunction;

/**
 * The app runs in its own test environment (http hosts) with the JVM's http.proxyHost and
 * http.proxyPort pointing here, so requests arrive as proxy requests with absolute URIs
 * (http://host/path?query). Any host is accepted and the route is picked by the end of the path,
 * so the same endpoint answers under every base URL (…/api/, …/v1/, …/v2/).
 * <p>
 * Every answer is HTTP 200 with the envelope the app parses (ran1…storage.QfqBaseDataModel):
 * {@code {"status":0,"msg":"ok","model":…,"ext":{uid,token,coin,cash,today,ts,sc,ltype,systime}}};
 * a refusal has status 1 and the reason in msg. Unknown paths get the success envelope with an
 * empty model and are logged.
 */
public class StandInServer {

    private static volatile StandInServer current;

    public final BackendState state = new BackendState();
    /** Requests served, by route (or by path for unknown ones). */
    public final Map<String, Integer> hits = new ConcurrentHashMap<>();
    public final List<String> unknownPaths = new CopyOnWriteArrayList<>();

    private final Map<String, BiFunction<String, Map<String, String>, Object>> routes = new LinkedHashMap<>();
    /** Routes whose answers wait until released: a network that has not answered yet. */
    private final Map<String, java.util.concurrent.CountDownLatch> holds = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private HttpServer server;
    private ExecutorService executor;

    public StandInServer() {
        BackendState s = state;
        route((r, p) -> s.abTestConfig(p), "home/pullupappconfigconfig2");
        route((r, p) -> s.user(p), "getuser");
        route((r, p) -> s.homeSetting(p), "home/getcheckinsetting");
        route((r, p) -> s.withdrawList(p), "withdrawlist", "hong-bao-withdraw/withdraw-list");
        route((r, p) -> new LinkedHashMap<>(), "blank");
        route((r, p) -> s.otherTabs(p), "othertabs");
        route((r, p) -> s.checkin(p), "home/checkin");
        route((r, p) -> s.multipleDo(p), "charge/multipledo");
        route((r, p) -> s.firstAward(p), "home/dofirst", "hong-bao-withdraw/first-award");
        route((r, p) -> s.withdraw(p), "withdraw/withdraw");
        route((r, p) -> s.withdrawDetail(p), "hong-bao-withdraw/withdraw-detail");
        route((r, p) -> s.needVerify(p), "hong-bao-withdraw/verification-code");
        route((r, p) -> s.getVerifyCode(p), "vipc/getverifycode");
        route((r, p) -> s.verify(p), "vipc/verify");
        route((r, p) -> s.isAward(p), "hong-bao-withdraw/is-award");
        route((r, p) -> s.signAward(p), "hong-bao-withdraw/sign-award");
        route((r, p) -> s.floatAward(p), "hong-bao-withdraw/award-float-hong-bao");
        route((r, p) -> s.walletAward(p), "hong-bao-withdraw/my-wallet-award");
        route((r, p) -> s.videoMakeAward(p), "hong-bao-withdraw/video-make-award");
        route((r, p) -> s.videoMakeStatus(p), "hong-bao-withdraw/video-make-status");
        route((r, p) -> s.isShowFloat(p), "hong-bao-withdraw/is-show-float-hong-bao");
        route((r, p) -> s.bigGift(p), "lucky-draw/big-gift");
        route((r, p) -> s.awardBigGift(p), "lucky-draw/award-big-gift");
        route((r, p) -> s.drawChip(p), "lucky-draw/draw-product-chip");
        route((r, p) -> s.wechatUser(p), "weixin/getuserinfo");
        route((r, p) -> s.bindWechat(p), "share/bindwechat");
        route((r, p) -> s.bindShareCode(p), "bindsharecode");
        route((r, p) -> s.memberFlag(p), "home/setmemberflag");
        route((r, p) -> s.deviceToken(p), "home/umengdevicetoken");
        route((r, p) -> s.noInstallList(p), "getthreedaynoinstalllist");
        route((r, p) -> s.appUpdate(p), "appupdate");
        route((r, p) -> s.screenStatus(p), "channel/screen-status");
        // The ad platform (ServerUrls): SDK config, login, checks and the app's own ads.
        route((r, p) -> s.adConfig(p), "jbhuowa");
        route((r, p) -> s.bindUser(p), "binduser");
        route((r, p) -> s.checkMatch(p), "checkismatch");
        route((r, p) -> s.defenceConfig(p), "defencebrushconfig");
        route((r, p) -> s.defenceIsRisk(p), "defencebrushisrisk");
        route((r, p) -> s.riskDeviceCheck(p), "riskdevicecheck");
        route((r, p) -> s.riskDeviceCollect(p), "riskdevicecollect");
        route((r, p) -> s.ownAds(p), "ads/list");
        route(s::report, "eventreport", "sensorsdata/track", "savesensorsproperties", "home/recommend2summary0602",
                "sa", "app_info");
    }

    private void route(BiFunction<String, Map<String, String>, Object> handler, String... keys) {
        for (String key : keys) {
            routes.put(key, handler);
        }
    }

    /** Starts on 127.0.0.1; port 0 picks a free port. Returns the port. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        current = this;
        return port();
    }

    public int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server == null) {
            return;
        }
        String port = String.valueOf(port());
        server.stop(0);
        executor.shutdownNow();
        server = null;
        if (port.equals(System.getProperty("http.proxyPort"))) {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        if (current == this) {
            current = null;
        }
    }

    /** Starts a server on a free port and points the JVM's http proxy at it. */
    public static StandInServer startAsProxy() throws IOException {
        StandInServer s = new StandInServer();
        int port = s.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return s;
    }

    /** The server started last, or null. */
    public static StandInServer current() {
        return current;
    }

    /** How many requests the route (or unknown path) got. */
    public int hits(String route) {
        return hits.getOrDefault(route.toLowerCase(), 0);
    }

    /** Answers to the route (e.g. "ads/list") wait from now until release(route). */
    public void hold(String route) {
        holds.put(route.toLowerCase(), new java.util.concurrent.CountDownLatch(1));
    }

    /** Lets the held answers of the route go. */
    public void release(String route) {
        java.util.concurrent.CountDownLatch latch = holds.remove(route.toLowerCase());
        if (latch != null) {
            latch.countDown();
        }
    }

    /** The route key that ends the path, the longest one winning; null if none. */
    String findRoute(String path) {
        String p = path.toLowerCase();
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        String best = null;
        for (String key : routes.keySet()) {
            boolean match = p.equals(key) || p.endsWith("/" + key) || (key.equals("app_info") && p.contains("/app_info/"));
            if (match && (best == null || key.length() > best.length())) {
                best = key;
            }
        }
        if (best == null && (p.contains("statistic") || p.contains("report") || p.contains("track"))) {
            best = p.substring(p.lastIndexOf('/') + 1);
            routes.putIfAbsent(best, state::report);
        }
        return best;
    }

    private void handle(HttpExchange ex) throws IOException {
        String answer;
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getRawPath() == null ? "/" : uri.getRawPath();
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(uri.getRawQuery(), params);
            parseBody(readAll(ex.getRequestBody()), params);
            String route;
            synchronized (state) {
                route = findRoute(path);
            }
            java.util.concurrent.CountDownLatch latch = route == null ? null : holds.get(route);
            if (latch != null) {
                latch.await();
            }
            answer = answer(ex.getRequestMethod(), uri.toString(), path, params);
        } catch (Exception e) {
            e.printStackTrace();
            answer = "{\"status\":1,\"msg\":\"server error: " + e.getClass().getSimpleName() + "\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Answers one request as the envelope JSON; usable without HTTP too. */
    public String answer(String method, String url, String path, Map<String, String> params) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        synchronized (state) {
            String route = findRoute(path);
            if (route == null) {
                String key = path.toLowerCase();
                hits.merge(key, 1, Integer::sum);
                unknownPaths.add(method + " " + url);
                System.out.println("[StandInServer] unknown path, generic answer: " + method + " " + url);
                envelope.put("status", 0);
                envelope.put("msg", "ok");
                envelope.put("model", new LinkedHashMap<>());
            } else {
                hits.merge(route, 1, Integer::sum);
                try {
                    Object model = routes.get(route).apply(route, params);
                    envelope.put("status", 0);
                    envelope.put("msg", "ok");
                    envelope.put("model", model);
                } catch (BackendState.Refusal r) {
                    envelope.put("status", 1);
                    envelope.put("msg", r.getMessage());
                }
            }
            envelope.put("ext", state.ext());
        }
        return gson.toJson(envelope);
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void parseBody(String body, Map<String, String> params) {
        String b = body.trim();
        if (b.isEmpty()) {
            return;
        }
        if (b.startsWith("{")) {
            try {
                JsonObject obj = JsonParser.parseString(b).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
                    JsonElement v = e.getValue();
                    params.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
                return;
            } catch (RuntimeException ignored) {
                // not JSON after all: read it as a form
            }
        }
        parseForm(b, params);
    }

    private static void parseForm(String raw, Map<String, String> params) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Runs the server alone for a look from outside: java server.StandInServer [port]. */
    public static void main(String[] args) throws Exception {
        StandInServer s = new StandInServer();
        int port = s.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[StandInServer] listening on 127.0.0.1:" + port);
        Thread.currentThread().join();
    }
}
