// Stand-in for the app's web service (a game's server, not rebuilt): the HTTP side, plus the outside hosts (picture storage, sign-in, store validation) by path.
package webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Imitates the app's server on the loopback address only, keeping uploaded pictures in memory, so
 * they are lost when it stops.
 */
public class WebService {
    final Data data = new Data();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();   // uploaded pictures by file name
    final HttpServer server;
    final ExecutorService pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "webservice"); t.setDaemon(true); return t; });
    int tokens;

    WebService(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
    }

    /** Starts on the port given (0 = a free port) and returns at once. */
    public static WebService start(int port) throws IOException {
        WebService w = new WebService(port);
        w.server.start();
        return w;
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        WebService w = start(args.length > 0 ? Integer.parseInt(args[0]) : 8085);
        System.out.println("web service stand-in on http://localhost:" + w.port());
        Thread.currentThread().join();
    }

    // ---- parameters ----

    /** A value the app encoded (Base64 of UTF-8) is decoded; any other value is read as sent. */
    static String dec(String v) {
        if (v == null) return "";
        String s = tryB64(v);
        if (s == null && v.indexOf(' ') >= 0) s = tryB64(v.replace(' ', '+'));   // a '+' sent unescaped
        return s == null ? v : s;
    }

    static String tryB64(String v) {
        String s = v.replaceAll("[\\r\\n]", "").replace('-', '+').replace('_', '/');
        if (s.isEmpty() || s.length() % 4 != 0 || !s.matches("[A-Za-z0-9+/]+={0,2}")) return null;
        try {
            String r = StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(Base64.getDecoder().decode(s))).toString();
            for (char c : r.toCharArray()) if (c < 0x20 && c != '\n' && c != '\r' && c != '\t') return null;
            return r;
        } catch (Exception e) {
            return null;
        }
    }

    static void form(String text, Map<String, String> p) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            try {
                p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                p.put(k, v);
            }
        }
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    static String lastSegment(String path) {
        String s = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        return s.substring(s.lastIndexOf('/') + 1);
    }

    /** multipart/form-data: fields go to p, files are stored under their file name. */
    void multipart(byte[] body, String type, Map<String, String> p) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!m.find()) return;
        byte[] sep = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1), crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int start = at + sep.length + 2, next = indexOf(body, sep, start);
            if (next < 0) break;
            int h = indexOf(body, crlf2, start);
            if (h > 0 && h < next) {
                String head = new String(body, start, h - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, h + 4, Math.max(h + 4, next - 2));
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (file.find() && !file.group(1).isEmpty()) files.put(lastSegment(file.group(1).replace('\\', '/')), content);
                else if (name.find()) p.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    // ---- HTTP ----

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            Map<String, String> p = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.UTF_8);
            if (type.contains("multipart/")) multipart(body, type, p);
            else if (!text.trim().startsWith("{")) form(text, p);
            String reply;
            try {
                reply = service(lastSegment(path), p);
            } catch (Exception e) {
                reply = "Err";
            }
            if (reply != null) { send(ex, 200, reply); return; }
            // Any login succeeds. The body and credentials are never checked, and each call just
            // gets the next counter-based token, whereas a real sign-in service rejects wrong
            // credentials.
            if (path.endsWith("/auth/login")) {
                int t;
                synchronized (this) { t = ++tokens; }
                send(ex, 200, "{\"access_token\":\"token-" + t + "\",\"token_type\":\"bearer\",\"expires_in\":86400}");
            } else if (path.endsWith("/files/delete")) {
                Matcher m = Pattern.compile("\"(/[^\"]*)\"").matcher(text.replace("\\/", "/") + " \"" + p.getOrDefault("urls", "") + "\"");   // JSON may escape '/'
                while (m.find()) files.remove(lastSegment(m.group(1)));
                send(ex, 200, "{}");
            } else if (path.endsWith("/files") && method.equals("POST")) {
                send(ex, 200, "{\"savedFilesUrls\":[" + Data.q(p.getOrDefault("fileItems[0].path", "/")) + "]}");
            } else if (path.contains("/devapi/v2/api/validate/") || path.contains("/IapService.svc/getpurchases")) {
                send(ex, 200, notPurchased());
            } else if (method.equals("GET") && path.matches("(?i)/.+/[^/]+\\.(png|jpg|jpeg|gif)")) {
                String name = lastSegment(path);
                byte[] b = files.get(name);
                ex.getResponseHeaders().set("Content-Type", name.toLowerCase().endsWith(".png") || b == null ? "image/png" : "image/jpeg");
                // A picture that was never uploaded still comes back with status 200 as a
                // generated one-colour PNG, whereas a real storage host would report the file as
                // missing.
                sendBytes(ex, 200, b != null ? b : placeholder(name));
            } else {
                send(ex, 404, "Not found");
            }
        } finally {
            ex.close();
        }
    }

    static String notPurchased() {
        return "{\"purchaseState\":1,\"consumptionState\":1,\"developerPayload\":\"\",\"purchaseTime\":0,\"purchaseTimeMillis\":0}";
    }

    /** A small one-colour PNG, its colour taken from the name. */
    static byte[] placeholder(String name) throws IOException {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int y = 0; y < 48; y++) for (int x = 0; x < 48; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(img, "png", b);
        return b.toByteArray();
    }

    static void send(HttpExchange ex, int code, String text) throws IOException {
        boolean json = text.startsWith("[") || text.startsWith("{");
        ex.getResponseHeaders().set("Content-Type", (json ? "application/json" : "text/plain") + "; charset=utf-8");
        sendBytes(ex, code, text.getBytes(StandardCharsets.UTF_8));
    }

    static void sendBytes(HttpExchange ex, int code, byte[] b) throws IOException {
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    // ---- the service paths (the last path segment); null = not a service path ----

    String service(String name, Map<String, String> p) {
        Data d = data;
        switch (name) {
            case "EventsGetListVer4": return d.eventsGetList(param(p, "StrSearch"), param(p, "StrIndexFrom"), param(p, "StrIndexTo"));
            case "IqGetListVer4": return d.iqGetList();
            case "GroupGetList": {
                int[] last = new int[10];
                for (int g = 0; g < 10; g++) last[g] = Data.num(param(p, "StrG" + g), 0);
                return d.groupGetList(last);
            }
            case "CommentsGetMinMaxId": return d.commentsMinMax(Data.num(param(p, "StrGroupId"), -1));
            case "CommentsGetListVer6":
                return d.commentsGetList(param(p, "StrSearch"), Data.num(param(p, "StrGroupId"), -1), Data.num(param(p, "StrId"), 0), param(p, "StrType"));
            case "AddCommentsVer6":
                return d.addComment(param(p, "StrId"), Data.num(param(p, "StrGroupId"), -1), param(p, "StrUserId"), param(p, "StrBody"), Data.num(param(p, "StrModel"), -1));
            case "UsersGetListVer6": return d.usersGetList(param(p, "StrSearch"), param(p, "StrId"), param(p, "StrIndexFrom"), param(p, "StrIndexTo"));
            case "UserGetByIdVer4": {   // the app sends this StrId without encoding
                String raw = p.getOrDefault("StrId", "");
                return d.userGetById(d.user(raw) != null ? raw : dec(raw));
            }
            case "UsersGetList2Ver4":
                return d.usersGetList2(param(p, "StrSearch"), param(p, "StrId"), Data.num(param(p, "StrIdx"), 0), param(p, "StrIndexFrom"), param(p, "StrIndexTo"));
            case "UsersGetSovarVer4": return d.usersGetSovar(param(p, "StrId"));
            case "KaminCheck": return d.kaminCheck(param(p, "StrId1"), param(p, "StrId2"));
            case "GKaminCheck": return d.gKaminCheck(param(p, "StrGId1"), param(p, "StrGId2"));
            case "KaminGetListVer6": return d.kaminGetList(param(p, "StrSearch"), param(p, "StrUId"), param(p, "StrIndexFrom"), param(p, "StrIndexTo"));
            case "UGroupGetOneVer8": return d.uGroupGetOne(param(p, "StrUId"));
            case "UGroupsGetList": return d.uGroupsGetList();
            case "GKaminGetListVer8_2": return d.gKaminGetList(param(p, "StrGId"), param(p, "StrIndexFrom"), param(p, "StrIndexTo"));
            case "GKamin2GetCount": return d.gKamin2GetCount(param(p, "StrKId"), param(p, "StrUId"));
            case "GKamin2GetListVer8": return d.gKamin2GetList(param(p, "StrKId"), param(p, "StrGId"));
            case "UsersAddVer8":
                return d.usersAdd(param(p, "StrId"), param(p, "StrName"), param(p, "StrImg"), param(p, "StrHidden"), param(p, "StrHdt"), param(p, "StrDId"));
            case "BacktoryGet":
                return "[{\"UserName\":\"quranhefzi\",\"Pass\":\"storage-pass\",\"XBAI\":\"auth-id-1\",\"XBAK\":\"auth-key-1\",\"XBSI\":\"storage-id-1\"}]";
            case "UsersDel": return d.usersDel(param(p, "StrId"));
            case "BannedGetList": return d.bannedGetList();
            case "VersionGetAc": return "access-token-1";
            case "VersionGetKVer6": return "PUBLIC-KEY-" + (param(p, "StrMarket").isEmpty() ? "bazar" : param(p, "StrMarket"));
            case "VersionCheckJhbin": return notPurchased();
            case "UsersUpdate3Ver6_9": return d.usersUpdate3(param(p, "StrId"), param(p, "StrModel"));
            case "SaleAdd":
                return d.saleAdd(param(p, "StrId"), param(p, "StrProduct"), param(p, "StrDT"), param(p, "StrToken"), param(p, "StrDPayload"), param(p, "StrMarket"));
            default: return null;
        }
    }

    static String param(Map<String, String> p, String name) { return dec(p.get(name)); }
}
