// Stand-in for the app's cloud backend (the hosts api.service.example, connect-api.vendor.example, api.example and
// connect-api.example): a small HTTPS server with an in-memory store seeded from stubs/backend/seed.json.
// Every endpoint answers from the store and writes into it. Value items and legacy parameters live once per facility
// under "items"; in the seed, "@id" stands for the item and "$id" for its value.
package at.calbedor.stub;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.security.KeyStore;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;

import static java.nio.charset.StandardCharsets.*;

public final class BackendServer {
    static final String A = "/app/v1.0/resources", C = "/connect/v1.0/resources", U = C + "/service/user/{u}",
            UF = U + "/facility/{}", F = "/fcs/v1.0/resources/user/{u}", FN = F + "/nxg/facility/{}",
            H = "/hisdat/v1.0/resources/service/user/{u}";
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    interface Handler { Object go(Req r) throws Exception; }

    record Route(String method, String path, Pattern re, Handler h) {}

    static final class Http extends RuntimeException {
        final int status; final String code;
        Http(int status, String message) { this(status, message, null); }
        Http(int status, String message, String code) { super(message); this.status = status; this.code = code; }
    }

    final class Req {
        Matcher m; byte[] raw; String type; JsonObject u; String token; Headers out;
        Map<String, String> q = new HashMap<>();
        String s(int g) { return URLDecoder.decode(m.group(g), UTF_8); }
        int i(int g) { return Integer.parseInt(m.group(g)); }
        JsonElement json() { return JsonParser.parseString(new String(raw, UTF_8)); }
        JsonObject obj() { return json().getAsJsonObject(); }
        JsonObject fac(int g) { return facility(this, i(g)); }
    }

    private final String seedPath;
    private JsonObject db;
    private final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> updates = new ConcurrentHashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private HttpsServer server;
    private int seq = 9000;

    /** Starts the stand-in on port of the address api.service.example resolves to (else 127.0.0.1), with the keystore -Dbackend.keystore and the seed -Dbackend.seed. */
    public static BackendServer start(int port) throws Exception {
        BackendServer b = new BackendServer(System.getProperty("backend.seed", "stubs/backend/seed.json"));
        char[] pw = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("backend.keystore", "target/backend-keystore.p12"))) { ks.load(in, pw); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        InetAddress at;
        try { at = InetAddress.getByName("api.service.example"); } catch (UnknownHostException e) { at = InetAddress.getLoopbackAddress(); }
        b.server = HttpsServer.create(new InetSocketAddress(at, port), 0);   // the address the hosts file gives the app's hosts
        b.server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        b.server.createContext("/", b::handle);
        b.server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; }));
        b.server.start();
        return b;
    }

    public void stop() { server.stop(0); }

    /** The store, e.g. for a test to read a confirmation token that a real backend would mail. */
    public synchronized JsonObject store() { return db; }

    /** Puts the store back to the seed. */
    public synchronized void reset() throws IOException {
        db = JsonParser.parseString(Files.readString(Path.of(seedPath))).getAsJsonObject();
        tokens.clear();
        updates.clear();
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 443);
        Thread.currentThread().join();
    }

    private void on(String method, String path, Handler h) {
        String re = path.replace(".", "\\.").replace("{u}", "(?<u>\\d+)").replace("{}", "([^/]+)");
        routes.add(new Route(method, path, Pattern.compile(re), h));
    }

    private synchronized void handle(HttpExchange x) throws IOException {
        Req r = new Req();
        int status = 200;
        Object res;
        try {
            r.raw = x.getRequestBody().readAllBytes();
            r.type = x.getRequestHeaders().getFirst("Content-Type");
            r.out = x.getResponseHeaders();
            String query = x.getRequestURI().getRawQuery();
            if (query != null) for (String kv : query.split("&")) {
                String[] p = kv.split("=", 2);
                r.q.put(URLDecoder.decode(p[0], UTF_8), p.length > 1 ? URLDecoder.decode(p[1], UTF_8) : "");
            }
            Route route = null;
            for (Route rt : routes) {
                Matcher m = rt.re.matcher(x.getRequestURI().getRawPath());
                if (rt.method.equals(x.getRequestMethod()) && m.matches()) { route = rt; r.m = m; break; }
            }
            if (route == null) throw new Http(404, "Not found");
            String auth = x.getRequestHeaders().getFirst("Authorization");
            r.token = auth == null ? null : auth.replaceFirst("^Bearer ", "");
            r.u = r.token == null || !tokens.containsKey(r.token) ? null : user(tokens.get(r.token));
            String path = route.path;
            boolean open = path.matches("(" + A + "/(loginNew|health|version|maintenance|weather|webView|svg|user/logout)|" + C + "/public).*");
            if (!open && r.u == null) throw new Http(401, "Invalid or expired token");
            if (path.contains("{u}") && !r.m.group("u").equals(r.u.get("id").getAsString()))
                throw new Http(403, "Forbidden");
            res = route.h.go(r);
        } catch (Http e) {
            status = e.status;
            res = o("code", e.code == null ? String.valueOf(e.status) : e.code, "message", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 400;
            res = o("code", "400", "message", "Bad request: " + e);
        }
        if (res instanceof Integer) { status = (Integer) res; res = null; }
        byte[] body = res == null ? new byte[0] : (res instanceof String ? (String) res : GSON.toJson(res)).getBytes(UTF_8);
        x.getResponseHeaders().set("Content-Type", res instanceof String ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        x.getResponseBody().write(body);
        x.close();
    }

    // ---- JSON helpers ----

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static String str(JsonObject o, String k) {
        return o == null || o.get(k) == null || o.get(k).isJsonNull() ? null : o.get(k).getAsString();
    }

    static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static JsonObject obj(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonObject()) o.add(k, new JsonObject());
        return o.getAsJsonObject(k);
    }

    /** The element of a whose field k equals v (as text). */
    static JsonObject find(JsonArray a, String k, Object v) {
        for (JsonElement e : a) if (String.valueOf(v).equals(str(e.getAsJsonObject(), k))) return e.getAsJsonObject();
        throw new Http(404, "Not found: " + k + " " + v);
    }

    static void merge(JsonObject into, JsonObject from) { from.entrySet().forEach(e -> into.add(e.getKey(), e.getValue())); }

    static JsonObject msg(String m) { return o("code", "OK", "message", m); }

    /** A deep copy of e with "@id" replaced by the item and "$id" by its value. */
    static JsonElement out(JsonElement e, JsonObject items) {
        if (e == null || e.isJsonNull()) return e;
        if (e.isJsonPrimitive()) {
            String s = e.getAsJsonPrimitive().isString() ? e.getAsString() : "";
            String id = s.length() > 1 ? s.substring(1) : "";
            if (s.startsWith("@") && items.has(id)) return out(items.get(id), items);
            if (s.startsWith("$") && items.has(id)) return items.getAsJsonObject(id).get("value");
            return e;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(out(x, items)));
            return a;
        }
        JsonObject c = new JsonObject();
        e.getAsJsonObject().entrySet().forEach(en -> c.add(en.getKey(), out(en.getValue(), items)));
        return c;
    }

    // ---- store helpers ----

    JsonObject user(int id) { return find(db.getAsJsonArray("users"), "id", id); }

    JsonObject userByEmail(String email) {
        for (JsonElement e : db.getAsJsonArray("users"))
            if (email != null && email.equalsIgnoreCase(str(e.getAsJsonObject(), "email"))) return e.getAsJsonObject();
        return null;
    }

    static boolean has(JsonObject o, String k, int id) { return o.has(k) && o.getAsJsonArray(k).contains(new JsonPrimitive(id)); }

    /** The access level the facility's access list gives user u (e.g. FACILITY_MANAGER), or null (owner, installer). */
    static String level(JsonObject u, JsonObject f) {
        for (JsonElement e : f.has("access") ? f.getAsJsonArray("access") : new JsonArray())
            if (str(u, "id").equals(str(e.getAsJsonObject(), "userId"))) return str(e.getAsJsonObject(), "accessLevel");
        return null;
    }

    JsonObject facility(Req r, int id) {
        JsonObject f = db.getAsJsonObject("facilities").getAsJsonObject(String.valueOf(id));
        if (f == null) throw new Http(404, "Facility not found");
        if (!has(r.u, "facilities", id) && !has(r.u, "serviceFacilities", id)) throw new Http(403, "No access to this facility");
        return f;
    }

    static JsonObject items(JsonObject f) { return obj(f, "items"); }

    JsonObject owner(JsonObject f) { return f.has("ownerId") && !f.get("ownerId").isJsonNull() ? user(f.get("ownerId").getAsInt()) : null; }

    /** The owner's contacts as the access rights list them: the login mail, and each phone number (shown if published). */
    List<JsonObject> ownerContacts(JsonObject ow) {
        List<JsonObject> c = new ArrayList<>(List.of(o("infoType", "MAIL", "value", ow.get("email"), "showInApp", true)));
        for (JsonElement e : ow.has("contactData") ? ow.getAsJsonArray("contactData") : new JsonArray())
            if ("PHONE".equals(str(e.getAsJsonObject(), "type")))
                c.add(o("infoType", "MOBILE", "value", e.getAsJsonObject().get("value"), "showInApp", e.getAsJsonObject().get("publish")));
        return c;
    }

    JsonObject country(String code) {
        for (JsonElement c : db.getAsJsonArray("countries")) if (c.getAsJsonObject().get("code").getAsString().equals(code)) return c.getAsJsonObject();
        return o("code", code, "name", code, "label", code, "countryIso", code);
    }

    /** A connect-style address {street, zip, city, country} in the app's Address shape. */
    JsonObject addr(JsonObject a) {
        return a == null ? null : o("streetLine1", a.get("street"), "plz", a.get("zip"), "city", a.get("city"), "country", country(str(a, "country")));
    }

    JsonObject userData(JsonObject u) {
        JsonObject p = u.getAsJsonObject("profile");
        return o("id", u.get("id"), "email", u.get("email"), "firstName", p.get("firstname"), "lastName", p.get("surname"),
                "salutation", p.get("salutation"), "title", p.get("title"), "customerId", p.get("customerId"),
                "facilityCount", arr(u, "facilities").size(), "address", addr(p.getAsJsonObject("address")),
                "permissions", u.get("permissions"), "temperatureUnit", u.get("temperatureUnit"));
    }

    JsonObject facilityAddress(JsonObject f) {
        JsonObject ow = owner(f);
        return "true".equals(str(f, "inheritOwnerAddress")) && ow != null ? ow.getAsJsonObject("profile").getAsJsonObject("address") : f.getAsJsonObject("address");
    }

    JsonArray facilityList(JsonObject u, String key) {
        JsonArray a = new JsonArray();
        for (JsonElement id : arr(u, key)) {
            JsonObject f = db.getAsJsonObject("facilities").getAsJsonObject(id.getAsString()), e = new JsonObject(), ow = owner(f);
            for (String k : new String[]{"id", "name", "description", "facilityGeneration", "facilityState", "mqtt", "status", "boilerState", "lockType", "touchVersion"})
                if (f.has(k)) e.add(k, f.get(k));
            boolean service = has(u, "serviceFacilities", id.getAsInt());
            e.addProperty("relation", service ? "INSTALLATEUR" : Objects.requireNonNullElse(level(u, f), "BESITZER"));
            e.addProperty("isServiceFacility", service);
            e.add("address", addr(facilityAddress(f)));
            if (ow != null) {
                JsonObject p = ow.getAsJsonObject("profile");
                e.add("contact", o("id", ow.get("id"), "contactType", "OWNER", "firstName", p.get("firstname"), "lastName", p.get("surname"),
                        "saluation", p.get("salutation"), "title", p.get("title"), "customerNr", p.get("customerId"),
                        "facilityCount", arr(ow, "facilities").size(), "address", addr(p.getAsJsonObject("address"))));
            }
            a.add(e);
        }
        return a;
    }

    /** The connect facility info: v1 reads facilityName/address/owner/systemInfo, v2 systemInfo/operatingData maps. */
    JsonObject info(JsonObject f) {
        JsonObject i = o("facilityName", f.get("description"), "inheritOwnerAddress", f.get("inheritOwnerAddress"), "address", facilityAddress(f),
                "displayPassword", f.get("displayPassword"), "systemInfo", f.get("systemInfo"), "operatingData", f.get("operatingData"));
        JsonObject ow = owner(f);
        if (ow != null) i.add("owner", o("firstname", ow.getAsJsonObject("profile").get("firstname"), "surname",
                ow.getAsJsonObject("profile").get("surname"), "address", ow.getAsJsonObject("profile").get("address")));
        JsonArray props = new JsonArray();
        for (String k : new String[]{"systemInfo", "operatingData"}) obj(f, k).entrySet().forEach(e -> props.add(e.getValue()));
        i.add("additionalProps", props);
        return i;
    }

    static String equipment(JsonObject f) { return obj(obj(f, "systemInfo"), "equipmentNumber").get("value").getAsString(); }

    /** A legacy (GEN_3200) parameter takes a key of its stringListKeyValues, one of their texts, or a plain value. */
    static void setLegacy(JsonObject p, String v) {
        // a NUMBER parameter with whole steps keeps whole numbers, as the controller does ("56.0" -> "56")
        if ("NUMBER".equals(str(p, "parameterType")) && p.has("stepWidth") && !str(p, "stepWidth").contains(".") && v.matches("-?\\d+\\.0*"))
            v = v.substring(0, v.indexOf('.'));
        JsonObject map = p.getAsJsonObject("stringListKeyValues");
        String key = v;
        if (map != null) for (Map.Entry<String, JsonElement> e : map.entrySet()) if (e.getValue().getAsString().equals(v)) key = e.getKey();
        boolean listed = map != null && map.has(key);
        p.addProperty("valueKey", listed ? key : v);
        p.addProperty("valueText", listed ? map.get(key).getAsString() : v);
        p.addProperty("value", listed ? key : v);
    }

    /** A legacy facility whose state key is 3 ("data offline") answers its controller calls with 410. */
    static JsonObject online(JsonObject f) {
        if ("3".equals(str(obj(f, "facilityState"), "valueKey"))) throw new Http(410, "Facility offline");
        return f;
    }

    JsonObject legacyParam(JsonObject f, String menuTypeParamId) {
        JsonObject p = items(f).getAsJsonObject(menuTypeParamId);
        if (p == null) throw new Http(404, "Unknown parameter " + menuTypeParamId);
        return p;
    }

    JsonArray componentList(JsonObject f) {
        JsonObject items = items(f);
        JsonArray a = new JsonArray();
        for (Map.Entry<String, JsonElement> en : obj(obj(f, "nxg"), "components").entrySet()) {
            JsonObject d = out(en.getValue(), items).getAsJsonObject(), values = new JsonObject();
            for (String view : new String[]{"topView", "listView"})
                for (JsonElement v : arr(d, view)) arr(v.getAsJsonObject(), "valueItems").forEach(x -> values.add(str(x.getAsJsonObject(), "name"), x));
            arr(d, "allView").forEach(x -> values.add(str(x.getAsJsonObject(), "name"), x));
            a.add(o("componentId", Integer.parseInt(en.getKey()), "displayType", d.get("displayType"), "id", en.getKey(),
                    "index", d.get("componentIndex"), "type", d.get("componentType"), "valueItems", values));
        }
        return a;
    }

    JsonObject picture(JsonObject holder, JsonObject body) {
        JsonObject p = obj(holder, "picture");
        boolean same = Objects.equals(str(p, "hashCode"), str(body, "hashCode"));
        return o("imageData", same || !p.has("imageData") ? "" : str(p, "imageData"), "hashCode", p.has("hashCode") ? str(p, "hashCode") : "");
    }

    JsonObject upload(JsonObject holder, JsonObject body) {
        String data = body.get("imageData").getAsString(), hash = Integer.toHexString(data.hashCode());
        holder.add("picture", o("imageData", data, "hashCode", hash));
        return o("hashCode", hash);
    }

    String token6() { return String.format("%06d", new Random().nextInt(1_000_000)); }

    JsonObject newAccess(String level, JsonObject b) {
        JsonObject known = userByEmail(str(b, "email"));
        JsonObject p = known == null ? null : known.getAsJsonObject("profile");
        return o("userId", known == null ? ++seq : known.get("id").getAsInt(), "email", b.get("email"), "accessLevel", level,
                "allowMessages", b.has("allowMessages") && b.get("allowMessages").getAsBoolean(),
                "firstname", p == null ? "" : str(p, "firstname"), "surname", p == null ? "" : str(p, "surname"),
                "fullName", p == null ? str(b, "email") : str(p, "firstname") + " " + str(p, "surname"),
                "contactInfos", List.of(o("type", "EMAIL", "value", b.get("email"), "publish", true)));
    }

    JsonObject hisdat(Req r) {
        JsonObject f = null;
        for (Map.Entry<String, JsonElement> e : db.getAsJsonObject("facilities").entrySet())
            if (r.s(2).equals(str(e.getValue().getAsJsonObject(), "name"))) f = facility(r, Integer.parseInt(e.getKey()));
        if (f == null) throw new Http(404, "Facility not found");
        JsonObject b = r.obj(), res = new JsonObject(), data = obj(f, "chartData"), rs = obj(b, "resolution");
        LocalDateTime from = LocalDateTime.parse(str(b, "from"), TS), to = LocalDateTime.parse(str(b, "to"), TS);
        int n = str(rs, "value") == null ? 1 : Math.max(1, rs.get("value").getAsInt());
        String unit = String.valueOf(str(rs, "unit"));
        ChronoUnit cu = unit.startsWith("minute") ? ChronoUnit.MINUTES : unit.startsWith("hour") ? ChronoUnit.HOURS
                : unit.startsWith("week") ? ChronoUnit.WEEKS : unit.startsWith("month") ? ChronoUnit.MONTHS
                : unit.startsWith("year") ? ChronoUnit.YEARS : ChronoUnit.DAYS;
        for (Map.Entry<String, JsonElement> p : obj(b, "parameters").entrySet()) {
            JsonArray profile = data.getAsJsonArray(p.getKey()), points = new JsonArray();
            if (profile == null || profile.isEmpty()) continue;
            DoubleSummaryStatistics st = new DoubleSummaryStatistics();
            for (LocalDateTime t = from; t.isBefore(to) && points.size() < 5000; t = t.plus(n, cu)) {
                double v = profile.get((cu.compareTo(ChronoUnit.DAYS) < 0 ? t.getHour() : t.getDayOfYear()) % profile.size()).getAsDouble();
                st.accept(v);
                points.add(o("timestamp", t.format(TS), "value", v));
            }
            JsonObject ag = new JsonObject();
            JsonElement fns = p.getValue().getAsJsonObject().get("summaryAggregations");
            if (fns != null && fns.isJsonArray() && st.getCount() > 0) for (JsonElement fn : fns.getAsJsonArray()) {
                double v = switch (fn.getAsString()) {
                    case "min" -> st.getMin(); case "max" -> st.getMax(); case "sum" -> st.getSum(); default -> st.getAverage();
                };
                ag.addProperty(fn.getAsString(), Math.round(v * 10) / 10.0);
            }
            res.add(p.getKey(), o("aggregates", ag, "data", points));
        }
        return res;
    }

    JsonObject uploadFile(Req r, JsonObject f) {
        String body = new String(r.raw, ISO_8859_1), boundary = "--" + r.type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        JsonObject file = new JsonObject();
        for (String part : body.split(Pattern.quote(boundary))) {
            int k = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(k < 0 ? "" : part.substring(0, k));
            if (!name.find()) continue;
            String content = part.substring(k + 4).replaceFirst("\r\n$", "");
            Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, k));
            if (fn.find()) { file.addProperty("filename", fn.group(1)); file.addProperty("size", content.length()); }
            else file.addProperty(name.group(1), content);
        }
        if (!obj(f, "availableFiles").has(String.valueOf(str(file, "filetype")))) throw new Http(400, "Unknown file type");
        arr(f, "files").add(file);
        return msg("File uploaded");
    }

    private BackendServer(String seedPath) throws IOException {
        this.seedPath = seedPath;
        reset();

        // ---- public ----
        on("GET", A + "/health", r -> o("status", db.has("health") ? str(db, "health") : "UP"));
        on("GET", A + "/version", r -> {
            String[] v = r.q.getOrDefault("version", "0").split("\\D+"), min = db.get("minVersion").getAsString().split("\\D+");
            int c = 0;
            for (int i = 0; c == 0 && i < Math.max(v.length, min.length); i++)
                c = Integer.compare(i < v.length && !v[i].isEmpty() ? Integer.parseInt(v[i]) : 0, i < min.length ? Integer.parseInt(min[i]) : 0);
            return o("valid", c >= 0);
        });
        on("GET", A + "/maintenance", r -> db.get("maintenance"));
        on("GET", A + "/weather", r -> {
            JsonArray days = obj(db, "weather").getAsJsonArray(r.q.getOrDefault("zip", "")), a = new JsonArray();
            long today = LocalDate.now(ZoneOffset.UTC).toEpochDay() * 86400;
            boolean fahrenheit = Boolean.parseBoolean(r.q.get("fahrenheit"));
            if (days != null) for (int i = 0; i < days.size(); i++) {
                double t = days.get(i).getAsJsonObject().get("dayTemperature").getAsDouble();
                a.add(o("time", today + i * 86400L, "dayTemperature", fahrenheit ? t * 9 / 5 + 32 : t, "icon", days.get(i).getAsJsonObject().get("icon")));
            }
            return a;
        });
        on("GET", A + "/webView/getWebViewContent/{}/{}", r -> {
            String html = str(obj(db, "webView"), r.s(1));
            if (html == null) throw new Http(404, "No page " + r.s(1));
            return html.replace("{lang}", r.s(2));
        });
        on("GET", A + "/svg/{}", r -> Optional.ofNullable(obj(db, "svg").get(r.s(1))).orElseThrow(() -> new Http(404, "No SVG")));
        on("POST", A + "/loginNew", r -> {
            JsonObject b = r.obj(), u = userByEmail(str(b, "userName"));
            if (u == null || !u.get("password").getAsString().equals(str(b, "password"))) throw new Http(401, "Wrong user name or password");
            if (!u.get("activated").getAsBoolean()) throw new Http(403, "User not activated", "ECON_userNotActive");
            String token = UUID.randomUUID().toString(), device = str(b, "deviceId");
            tokens.put(token, u.get("id").getAsInt());
            if (b.has("pushToken")) u.add("pushToken", b.get("pushToken"));
            r.out.set("Authorization", token);
            return o("userId", u.get("id"), "deviceId", device == null || device.isEmpty() ? UUID.randomUUID().toString() : device, "validity", 3600);
        });
        on("GET", C + "/public/countries", r -> db.get("countries"));
        on("POST", C + "/public/registration", r -> {
            JsonObject b = r.obj(), d = b.getAsJsonObject("registerData");
            if (!b.has("acceptToc") || !b.get("acceptToc").getAsBoolean()) throw new Http(400, "Terms not accepted");
            if (userByEmail(str(d, "email")) != null) throw new Http(409, "E-mail address already registered", "ECON_userExists");
            if (!Objects.equals(str(d, "password"), str(d, "passwordRepeat"))) throw new Http(400, "Passwords differ");
            JsonObject u = o("id", ++seq, "email", d.get("email"), "password", d.get("password"), "activated", false, "confirmToken", token6(),
                    "permissions", List.of(), "temperatureUnit", "Celsius", "facilities", List.of(), "favorites", List.of(),
                    "appConfig", o("pushError", "true", "pushInfo", "true", "pushWarning", "true", "appLanguage", ""));
            d.remove("password");
            d.remove("passwordRepeat");
            u.add("profile", d);
            db.getAsJsonArray("users").add(u);
            System.out.println("[backend] confirmation token for " + str(u, "email") + ": " + str(u, "confirmToken"));
            return msg("Registration successful, a confirmation token has been sent");
        });
        on("POST", C + "/public/registration/confirmation/app/{}", r -> {
            JsonObject u = userByEmail(str(r.obj(), "username"));
            if (u == null || !r.s(1).equals(str(u, "confirmToken"))) throw new Http(400, "Token invalid");
            u.addProperty("activated", true);
            u.remove("confirmToken");
            return msg("User activated");
        });
        on("POST", C + "/public/registration/requestNewToken", r -> {
            JsonObject u = userByEmail(str(r.obj(), "username"));
            if (u == null || u.get("activated").getAsBoolean()) throw new Http(400, "No pending registration");
            u.addProperty("confirmToken", token6());
            System.out.println("[backend] confirmation token for " + str(u, "email") + ": " + str(u, "confirmToken"));
            return msg("New token sent");
        });
        on("PUT", C + "/public/user/password/reset", r -> {
            JsonObject u = userByEmail(str(r.obj(), "email"));
            if (u == null) throw new Http(404, "Unknown e-mail address");
            u.addProperty("resetToken", token6());
            System.out.println("[backend] password reset token for " + str(u, "email") + ": " + str(u, "resetToken"));
            return msg("Reset token sent");
        });
        on("POST", C + "/public/user/password", r -> {
            JsonObject b = r.obj();
            for (JsonElement e : db.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                if (str(b, "token") != null && str(b, "token").equals(str(u, "resetToken"))) {
                    if (!Objects.equals(str(b, "password"), str(b, "passwordRepeat"))) throw new Http(400, "Passwords differ");
                    u.add("password", b.get("password"));
                    u.remove("resetToken");
                    return msg("Password changed");
                }
            }
            throw new Http(400, "Token invalid");
        });

        // ---- app API: user ----
        on("GET", A + "/user/logout", r -> { tokens.remove(r.token); return msg("Logged out"); });
        on("POST", A + "/user/updatePushToken", r -> { r.u.add("pushToken", r.obj().get("pushToken")); return msg("Push token stored"); });
        on("GET", A + "/user/getUserData", r -> userData(r.u));
        on("GET", A + "/user/getFacilities", r -> facilityList(r.u, "facilities"));
        on("GET", A + "/user/getServiceFacilities", r -> facilityList(r.u, "serviceFacilities"));
        on("GET", A + "/user/getFavorites", r -> facilityList(r.u, "favorites"));
        on("GET", A + "/user/addFavorite/{}", r -> {
            r.fac(1);
            if (!has(r.u, "favorites", r.i(1))) arr(r.u, "favorites").add(r.i(1));
            return msg("Favorite added");
        });
        on("GET", A + "/user/removeFavorite/{}", r -> { arr(r.u, "favorites").remove(new JsonPrimitive(r.i(1))); return msg("Favorite removed"); });
        on("GET", A + "/user/getLanguages", r -> db.get("languages"));
        on("GET", A + "/user/getAppConfig", r -> obj(r.u, "appConfig"));
        on("PUT", A + "/user/setAppConfig", r -> { merge(obj(r.u, "appConfig"), r.obj()); return msg("App config stored"); });
        on("PUT", A + "/user/uploadPicture", r -> upload(r.u, r.obj()));
        on("PUT", A + "/user/downloadPicture", r -> picture(r.u, r.obj()));
        on("GET", A + "/user/deletePicture", r -> { r.u.remove("picture"); return msg("Picture deleted"); });
        on("GET", A + "/user/getNotifications", r -> arr(r.u, "notifications"));
        on("GET", A + "/user/getNotificationDetails/{}", r -> find(arr(r.u, "notifications"), "id", r.i(1)));
        on("GET", A + "/user/setNotificationState/{}", r -> {
            find(arr(r.u, "notifications"), "id", r.i(1)).addProperty("checked", true);
            return msg("Notification read");
        });
        on("GET", A + "/user/deleteNotification/{}", r -> {
            arr(r.u, "notifications").remove(find(arr(r.u, "notifications"), "id", r.i(1)));
            return msg("Notification deleted");
        });

        // ---- app API: legacy (GEN_3200) facility ----
        on("GET", A + "/facility/getFacilityDetails/{}", r -> {
            JsonObject f = online(r.fac(1));
            if (!f.has("detail")) throw new Http(404, "No details for this facility");
            return out(f.get("detail"), items(f));
        });
        on("GET", A + "/facility/getAccessRights/{}", r -> {
            JsonObject f = r.fac(1), ow = owner(f);
            JsonArray a = new JsonArray();
            if (ow != null) a.add(o("firstName", ow.getAsJsonObject("profile").get("firstname"), "lastName", ow.getAsJsonObject("profile").get("surname"),
                    "accessLevel", "OWNER", "relation", "BESITZER", "inherited", false,
                    "contactInfos", ownerContacts(ow)));
            for (JsonElement e : arr(f, "access")) {
                JsonObject x = e.getAsJsonObject();
                a.add(o("firstName", x.get("firstname"), "lastName", x.get("surname"), "accessLevel", x.get("accessLevel"),
                        "relation", x.get("accessLevel"), "inherited", false,
                        "contactInfos", List.of(o("infoType", "MAIL", "value", x.get("email"), "showInApp", true))));
            }
            return a;
        });
        on("GET", A + "/facility/getErrors/{}", r -> arr(r.fac(1), "errors"));
        on("GET", A + "/facility/getErrorDetail/{}/{}", r -> {
            JsonObject e = find(arr(r.fac(1), "errors"), "errorId", r.i(2));
            return o("message", e, "solutionList", e.get("solutionList"), "quitable", String.valueOf(e.get("unquit").getAsBoolean()));
        });
        on("GET", A + "/facility/quitError/{}/{}", r -> {
            JsonArray errors = arr(r.fac(1), "errors");   // an acknowledged error leaves the facility's list
            errors.remove(find(errors, "errorId", r.i(2)));
            return msg("Error acknowledged");
        });
        on("PUT", A + "/facility/setParam/{}", r -> {
            JsonObject b = r.obj();
            setLegacy(legacyParam(online(r.fac(1)), str(b, "menuType") + "_" + str(b, "paramId")), str(b, "value"));
            return msg("Parameter set");
        });
        on("PUT", A + "/facility/setTimeWindow/{}", r -> {
            JsonObject b = r.obj(), w = b.getAsJsonObject("window");
            for (JsonElement c : obj(online(r.fac(1)), "detail").getAsJsonArray("userMenus")) {
                if (!c.getAsJsonObject().has("timeWindows")) continue;   // arr() would add an empty list the app can't read
                JsonArray windows = arr(c.getAsJsonObject(), "timeWindows");
                for (JsonElement tw : windows)
                    if (str(tw.getAsJsonObject(), "winId").equals(str(w, "winId"))) {
                        for (JsonElement day : b.getAsJsonArray("days")) windows.get(day.getAsInt() - 1).getAsJsonObject().add("phases", w.get("phases"));
                        return msg("Heating times set");
                    }
            }
            throw new Http(404, "Unknown time window");
        });
        on("PUT", A + "/facility/setComponentName/{}", r -> {
            JsonObject b = r.obj();
            for (JsonElement c : obj(online(r.fac(1)), "detail").getAsJsonArray("userMenus")) {
                JsonObject comp = c.getAsJsonObject();
                if (str(comp, "level").equals(str(b, "level")) && str(comp, "subLevel").equals(str(b, "subLevel"))) {
                    comp.add("label", b.get("name"));
                    return msg("Component name changed");
                }
            }
            throw new Http(404, "Unknown component");
        });
        on("PUT", A + "/facility/setFacilityName/{}", r -> { r.fac(1).addProperty("description", new String(r.raw, UTF_8)); return msg("Facility name changed"); });
        on("PUT", A + "/facility/uploadPicture/{}", r -> upload(r.fac(1), r.obj()));
        on("PUT", A + "/facility/downloadPicture/{}", r -> picture(r.fac(1), r.obj()));
        on("GET", A + "/facility/deletePicture/{}", r -> { r.fac(1).remove("picture"); return msg("Picture deleted"); });

        // ---- connect: the user ----
        on("GET", U, r -> o("userData", r.u.get("profile")));
        on("PUT", U, r -> { merge(r.u.getAsJsonObject("profile"), r.obj()); return msg("Profile saved"); });
        on("DELETE", U, r -> {
            db.getAsJsonArray("users").remove(r.u);
            tokens.values().removeIf(id -> id == r.u.get("id").getAsInt());
            return msg("Account deleted");
        });
        on("PUT", U + "/password", r -> {
            JsonObject b = r.obj();
            if (!r.u.get("password").getAsString().equals(str(b, "oldPassword"))) throw new Http(422, "Old password wrong");
            if (!Objects.equals(str(b, "password"), str(b, "passwordRepeat"))) throw new Http(400, "Passwords differ");
            r.u.add("password", b.get("password"));
            return msg("Password changed");
        });
        on("PUT", U + "/username", r -> {
            JsonObject b = r.obj(), other = userByEmail(str(b, "username"));
            if (!r.u.get("password").getAsString().equals(str(b, "password"))) throw new Http(403, "Password wrong");
            if (other != null && other != r.u) throw new Http(409, "User name already taken");
            r.u.add("email", b.get("username"));
            r.u.getAsJsonObject("profile").add("email", b.get("username"));
            return msg("User name changed");
        });
        on("PUT", U + "/temperatureUnit", r -> { r.u.add("temperatureUnit", r.obj().get("temperatureUnit")); return msg("Temperature unit changed"); });
        on("GET", U + "/contactData", r -> arr(r.u, "contactData"));
        on("POST", U + "/contactData", r -> {
            JsonObject c = r.obj();
            c.addProperty("id", ++seq);
            c.add("assignedFacilities", new JsonArray());
            arr(r.u, "contactData").add(c);
            return msg("Contact data created");
        });
        on("PUT", U + "/contactData/{}", r -> { merge(find(arr(r.u, "contactData"), "id", r.i(2)), r.obj()); return msg("Contact data saved"); });
        on("DELETE", U + "/contactData/{}", r -> {
            arr(r.u, "contactData").remove(find(arr(r.u, "contactData"), "id", r.i(2)));
            return msg("Contact data deleted");
        });
        on("POST", U + "/testMessage", r -> {
            JsonObject b = r.obj(), t = obj(obj(r.u, "testMessages"), str(b, "type"));
            int count = t.has("count") ? t.get("count").getAsInt() : 0;
            if (count >= 3) throw new Http(429, "No test messages left");
            t.addProperty("count", count + 1);
            t.add("recipient", b.get("recipient"));
            return msg("Test message sent");
        });
        on("GET", U + "/testMessage", r -> {
            JsonObject t = obj(obj(r.u, "testMessages"), r.q.get("type"));
            return o("count", 3 - (t.has("count") ? t.get("count").getAsInt() : 0), "maxTries", 3, "messageDeliveryEnabled", true, "type", r.q.get("type"));
        });
        on("GET", U + "/manager", r -> arr(r.u, "managers"));
        on("POST", U + "/manager", r -> {
            JsonObject a = newAccess("ACCOUNT_MANAGER", r.obj());
            a.addProperty("managerId", str(a, "userId"));
            arr(r.u, "managers").add(a);
            return msg("Account manager created");
        });
        on("PUT", C + "/service/user/{}/manager/{}", r -> {
            merge(find(arr(user(r.i(1)), "managers"), "managerId", r.i(2)), r.obj());
            return msg("Account manager saved");
        });
        on("DELETE", C + "/service/user/{}/manager/{}", r -> {
            JsonArray a = arr(user(r.i(1)), "managers");
            a.remove(find(a, "managerId", r.i(2)));
            return msg("Account manager removed");
        });
        on("DELETE", U + "/notification/all", r -> { r.u.add("notifications", new JsonArray()); return msg("Notifications deleted"); });

        // ---- connect: facilities ----
        on("POST", U + "/facility", r -> {
            JsonObject b = r.obj();
            for (Map.Entry<String, JsonElement> e : db.getAsJsonObject("facilities").entrySet()) {
                JsonObject f = e.getValue().getAsJsonObject();
                if (!equipment(f).equals(str(b, "equipmentNumber"))) continue;
                if (owner(f) != null) throw new Http(409, "Facility already registered");
                if (!f.get("displayPassword").getAsString().equals(str(b, "displayPassword"))) throw new Http(403, "Display password wrong");
                f.add("ownerId", r.u.get("id"));
                f.add("description", b.get("name"));
                f.addProperty("inheritOwnerAddress", str(b, "inheritOwnerAddress"));
                if (b.has("address")) f.add("address", b.get("address"));
                arr(r.u, "facilities").add(Integer.parseInt(e.getKey()));
                return o("data", Integer.parseInt(e.getKey()), "message", "Facility registered");
            }
            throw new Http(404, "No facility with this equipment number");
        });
        on("DELETE", UF, r -> {
            JsonObject f = r.fac(2);
            if (owner(f) != r.u) throw new Http(403, "Only the owner can remove a facility");
            f.add("ownerId", JsonNull.INSTANCE);
            for (String k : new String[]{"facilities", "favorites"}) arr(r.u, k).remove(new JsonPrimitive(r.i(2)));
            return msg("Facility removed");
        });
        on("GET", UF + "/header", r -> {
            JsonObject f = r.fac(2);
            boolean service = has(r.u, "serviceFacilities", r.i(2));
            return o("facilityName", f.get("description"), "allowMessages", f.get("allowMessages"), "equipmentNumber", equipment(f),
                    "roles", List.of(service ? "TECHNICIAN" : Objects.requireNonNullElse(level(r.u, f), "OWNER")));
        });
        on("GET", UF + "/info", r -> info(r.fac(2)));
        on("GET", C.replace("v1.0", "v2.0") + "/service/user/{u}/facility/{}/info", r -> info(r.fac(2)));
        on("PUT", UF + "/info", r -> {
            JsonObject f = r.fac(2), b = r.obj();
            if (b.has("facilityName")) f.add("description", b.get("facilityName"));
            if (b.has("inheritOwnerAddress")) f.addProperty("inheritOwnerAddress", str(b, "inheritOwnerAddress"));
            if (b.has("address")) f.add("address", b.get("address"));
            return msg("Facility data saved");
        });
        on("PUT", UF + "/updateDisplayPassword", r -> { r.fac(2).add("displayPassword", r.obj().get("displayPassword")); return msg("Display password saved"); });
        on("GET", UF + "/access", r -> arr(r.fac(2), "access"));
        on("PUT", UF + "/access/customerService", r -> {
            JsonArray a = arr(r.fac(2), "access");
            for (JsonElement e : a.deepCopy()) if ("CUSTOMER_SERVICE".equals(str(e.getAsJsonObject(), "accessLevel"))) a.remove(e);
            if (r.obj().get("activate").getAsBoolean())
                a.add(o("userId", 1, "email", db.get("customerServiceEmail"), "accessLevel", "CUSTOMER_SERVICE", "allowMessages", true,
                        "firstname", "", "surname", "", "fullName", "Customer service", "contactInfos", List.of()));
            return msg("Customer service access saved");
        });
        on("POST", UF + "/display/access", r -> {
            JsonObject f = r.fac(2), b = r.obj(), d = find(arr(f, "displays"), "displayId", str(b, "displayId"));
            JsonObject a = newAccess("GEN_3200".equals(str(f, "facilityGeneration")) ? "GUEST" : "NXG_GUEST", b);
            a.add("display", o("displayId", d.get("displayId")));
            arr(f, "access").add(a);
            return msg("Display user created");
        });
        on("POST", UF + "/access/{}", r -> {
            JsonObject b = r.obj();
            arr(r.fac(2), "access").add(newAccess(r.s(3).equals("service") ? "TECHNICIAN" : "FACILITY_MANAGER", b));
            return msg("Access created");
        });
        on("PUT", UF + "/access/{}/{}", r -> { merge(find(arr(r.fac(2), "access"), "userId", r.i(4)), r.obj()); return msg("Access saved"); });
        on("DELETE", UF + "/access/{}/{}", r -> {
            JsonArray a = arr(r.fac(2), "access");
            JsonObject e = find(a, "userId", r.i(4));
            // the type names which access of the user goes: service the installer's, manager any other
            if (r.s(3).equals("service") != "TECHNICIAN".equals(str(e, "accessLevel")))
                throw new Http(404, "The user has no " + r.s(3) + " access to this facility");
            a.remove(e);
            return msg("Access removed");
        });
        on("GET", UF + "/display", r -> out(arr(r.fac(2), "displays"), items(r.fac(2))));
        on("POST", UF + "/display", r -> {
            JsonObject f = r.fac(2), d = r.obj();
            d.addProperty("displayId", ++seq);
            d.add("generation", f.get("facilityGeneration"));
            arr(f, "displays").add(d);
            return msg("Display created");
        });
        on("PUT", UF + "/display/{}", r -> {
            JsonObject f = r.fac(2), b = r.obj(), d = find(arr(f, "displays"), "displayId", r.i(3));
            JsonElement vi = b.get("displayNameValueItem");
            if (vi == null) d.add("displayName", b.get("displayName"));
            else if (vi.isJsonObject()) items(f).getAsJsonObject(str(vi.getAsJsonObject(), "id")).add("value", vi.getAsJsonObject().get("value"));
            else throw new Http(400, "displayNameValueItem is no JSON object");
            return msg("Display saved");
        });
        on("DELETE", UF + "/display/{}", r -> {
            JsonArray a = arr(r.fac(2), "displays");
            a.remove(find(a, "displayId", r.i(3)));
            return msg("Display removed");
        });
        on("PUT", UF + "/display/{}/access/{}", r -> { merge(find(arr(r.fac(2), "access"), "userId", r.i(4)), r.obj()); return msg("Display user saved"); });
        on("DELETE", UF + "/display/{}/access/{}", r -> {
            JsonArray a = arr(r.fac(2), "access");
            a.remove(find(a, "userId", r.i(4)));
            return msg("Display user removed");
        });
        on("POST", UF + "/notificationSubscription", r -> {
            r.fac(2);
            JsonArray fs = arr(find(arr(r.u, "contactData"), "id", str(r.obj(), "contactDataId")), "assignedFacilities");
            if (!fs.contains(new JsonPrimitive(r.i(2)))) fs.add(r.i(2));
            return msg("Subscribed");
        });
        on("DELETE", UF + "/notificationSubscription/{}", r -> {
            arr(find(arr(r.u, "contactData"), "id", r.i(3)), "assignedFacilities").remove(new JsonPrimitive(r.i(2)));
            return msg("Unsubscribed");
        });
        on("GET", U + "/nxg/facility/{}/available-files", r -> obj(r.fac(2), "availableFiles"));

        // ---- fcs: legacy components, parameters, charts ----
        on("GET", F + "/facility/{}/componentList", r -> arr(r.fac(2), "componentList"));
        on("GET", F + "/facility/{}/component/{}", r -> {
            JsonObject f = r.fac(2);
            JsonElement c = obj(f, "fcsComponents").get(r.s(3));
            if (c == null) throw new Http(404, "Unknown component");
            JsonObject a = out(c, items(f)).getAsJsonObject(), top = a.getAsJsonObject("topView");
            // each config parameter answers with its id (menuType_paramId), by which the app reads and writes it
            if (top != null && top.has("configParams")) for (Map.Entry<String, JsonElement> en : top.getAsJsonObject("configParams").entrySet()) {
                JsonObject p = en.getValue().getAsJsonObject();
                p.addProperty("id", str(p, "menuType") + "_" + str(p, "paramId"));
            }
            return a;
        });
        on("GET", F + "/facility/{}/parameter/{}", r -> legacyParam(r.fac(2), r.s(3)));
        on("PUT", F + "/facility/{}/parameter/{}", r -> {
            JsonObject p = legacyParam(r.fac(2), r.s(3));
            String v = str(r.obj(), "value");
            if (v != null && v.equals(str(p, "value"))) return 304;
            setLegacy(p, v);
            return msg("Parameter set");
        });
        on("PUT", F + "/facility/{}/parameter/{}/notification/config", r -> {
            legacyParam(r.fac(2), r.s(3)).add("paramNotificationConfig", r.obj());
            return msg("Notification configuration saved");
        });
        on("GET", F + "/facility/{}/charts", r -> arr(r.fac(2), "charts"));
        on("GET", FN + "/charts", r -> arr(r.fac(2), "charts"));

        // ---- fcs: NXG / SPS ----
        Handler nxgInfo = r -> {
            JsonObject f = r.fac(2), items = items(f);
            if (items.has("conn.lastUpdate")) items.getAsJsonObject("conn.lastUpdate").addProperty("value", OffsetDateTime.now().toString());
            return out(obj(obj(f, "nxg"), "info"), items);
        };
        on("GET", FN + "/info", nxgInfo);
        on("GET", F.replace("v1.0", "v2.0") + "/nxg/facility/{}/info", nxgInfo);
        on("GET", FN + "/app/component-list", r -> componentList(r.fac(2)));
        Handler component = r -> {
            JsonObject f = r.fac(2);
            JsonElement c = obj(obj(f, "nxg"), "components").get(r.s(3));
            if (c == null) throw new Http(404, "Unknown component");
            return out(c, items(f));
        };
        on("GET", FN + "/app/component/{}", component);
        on("GET", FN + "/all/component/{}", component);
        on("POST", FN + "/value-item-list", r -> {
            JsonObject items = items(r.fac(2));
            JsonArray a = new JsonArray();
            for (JsonElement id : r.json().getAsJsonArray()) if (items.has(id.getAsString())) a.add(out(items.get(id.getAsString()), items));
            return a;
        });
        on("PUT", F + "/facility/nxg/{}/value", r -> {
            JsonObject f = r.fac(2), items = items(f);
            if (!"CONNECTED".equals(str(items.getAsJsonObject("conn.connectionStatus"), "value"))) throw new Http(404, "Facility offline");
            for (JsonElement e : r.json().getAsJsonArray()) {
                JsonObject v = e.getAsJsonObject(), it = items.getAsJsonObject(str(v, "id"));
                if (it == null) throw new Http(400, "Unknown value item " + str(v, "id"));
                if (!it.has("editable") || !it.get("editable").getAsBoolean()) throw new Http(400, "Value item not editable: " + str(v, "id"));
                it.add("value", v.get("value"));
                if (it.has("possibleValues")) for (JsonElement pv : it.getAsJsonArray("possibleValues"))
                    if (pv.getAsJsonObject().get("value").equals(v.get("value"))) it.add("displayValue", pv.getAsJsonObject().get("displayValue"));
            }
            String id = UUID.randomUUID().toString();
            updates.put(r.s(2) + "/" + id, "FINISHED");
            return o("correlationId", id);
        });
        on("GET", F + "/facility/nxg/{}/value/update/status/{}", r -> {
            r.fac(2);
            String s = updates.get(r.s(2) + "/" + r.s(3));
            if (s == null) throw new Http(404, "Unknown correlation id");
            return o("code", "OK", "message", "Value updated", "status", s);
        });
        on("POST", FN + "/file", r -> uploadFile(r, r.fac(2)));

        // ---- historic data ----
        on("POST", H + "/hisdat/{}", this::hisdat);
        on("POST", H + "/nxg/hisdat/{}", this::hisdat);
    }
}
