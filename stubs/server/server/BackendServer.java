/*
 * Stand-in for the app's backend server. It answers the two calls the app makes (POST v1/login.php with
 * the credentials in a form body, and POST v1/PedidosYPagos.php) with zips built from its own data files
 * (data/users.json and data/<idCompany>/*.json on the class path) and from the request; everything else is a 404.
 * Data strings "hoy", "hoy-N", "hoy+N" become dates (yyyy-MM-dd HH:mm:ss) N days from now, and
 * "millis:hoy-N" the same instant in epoch milliseconds, so due dates stay past or future over time.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/** Stand-in backend server on 127.0.0.1 for the app's login and order upload calls. */
public class BackendServer {

    /**
     * Answers are written without HTML escaping, so text such as "<" stays as is, and JSON nulls
     * are written out instead of being dropped.
     */
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    /**
     * Group 1 is the optional "millis:" prefix and group 2 an optional signed day count. For
     * example, "hoy-3" gives group 2 "-3", while "millis:hoy" has no group 2, which means 0 days.
     */
    private static final Pattern DATE_TOKEN = Pattern.compile("(millis:)?hoy([+-]\\d+)?");
    /**
     * Checked before the company id is put into a resource path, so an id holds only 1 to 40
     * letters, digits, '_' or '-', and never a '/' or '.'.
     */
    private static final Pattern COMPANY_ID = Pattern.compile("[A-Za-z0-9_-]{1,40}");
    /**
     * The name must follow ';' or whitespace, so the filename="..." of a file part does not match;
     * only name="..." does.
     */
    private static final Pattern PART_NAME = Pattern.compile("(?i)[;\\s]name=\"([^\"]*)\"");
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * The port requested from start(); 0 lets the system choose, and getPort reports the actual
     * one.
     */
    private final int requestedPort;
    /**
     * Null before start() and after stop(), so getPort and getBaseUrl work only while the server
     * runs.
     */
    private HttpServer http;
    /**
     * Both lists are appended to by the handler and copied by the getters; copy-on-write lets the
     * duplicate check and the copies iterate a stable snapshot.
     */
    private final List<JsonObject> acceptedOrders = new CopyOnWriteArrayList<>();
    private final List<JsonObject> receivedPayments = new CopyOnWriteArrayList<>();
    /** Test hook: the entry name of a granted login's and an accepted upload's answer (e.g. in a folder, or a name the app does not look for). */
    public volatile String answerEntry = "respuesta.json";
    /** The request URI of the last login call, as received. */
    public volatile String lastLoginUri = "";

    /** The company's data with the computed fields (bill balances, client "Saldo") filled in. */
    private record Catalog(JsonObject empresa, JsonArray clientes, JsonArray productos, JsonArray facturas) { }

    /** @param port the port to bind on 127.0.0.1; 0 picks a free one */
    public BackendServer(int port) {
        this.requestedPort = port;
    }

    public BackendServer() {
        this(0);
    }

    /**
     * Binds only the loopback address, with the default backlog, and routes every path to handle,
     * which does its own dispatch.
     */
    public synchronized BackendServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public synchronized void stop() {
        // Stops at once, without waiting for exchanges in progress; a later start() binds again,
        // on a new port if 0 was requested.
        if (http != null) http.stop(0);
        http = null;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:8080/ (what the app's base URL setting takes). */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** Orders accepted so far, as uploaded (pedido entries) plus "idCompany" and "user". */
    public List<JsonObject> getAcceptedOrders() {
        // Returns a copy, so later uploads do not change a list the caller holds.
        return new ArrayList<>(acceptedOrders);
    }

    /** Payments received so far (pagos entries for known bills) plus "idCompany" and "user". */
    public List<JsonObject> getReceivedPayments() {
        return new ArrayList<>(receivedPayments);
    }

    public static void main(String[] args) throws IOException {
        // The optional first argument is the port; without one the server listens on 8080.
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println(server.getBaseUrl());
    }

    // region HTTP

    private void handle(HttpExchange ex) throws IOException {
        // Only two exact method/path pairs answer 200 with a zip. A failed login or upload is
        // still a 200; its error is carried in the zip's respuesta.json.
        try {
            String path = ex.getRequestURI().getPath();
            byte[] zip;
            if ("POST".equals(ex.getRequestMethod()) && path.equals("/v1/login.php")) {
                // The URI includes any query string, so it shows what the app put in the URL
                // besides the form body.
                lastLoginUri = ex.getRequestURI().toString();
                zip = login(query(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            } else if ("POST".equals(ex.getRequestMethod()) && path.equals("/v1/PedidosYPagos.php")) {
                zip = upload(multipart(ex.getRequestBody().readAllBytes(), ex.getRequestHeaders().getFirst("Content-Type")));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", ("No encontrado: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"smartretail.zip\"");
            send(ex, 200, "application/zip", zip);
        } catch (RuntimeException e) {
            // A RuntimeException from any step becomes a 500 whose body is the exception text. An
            // IOException is not caught here and propagates to HttpServer.
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            // Closed in every case, so each exchange is released even after a 500.
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // A fixed length is sent; for HttpServer a length of 0 would mean chunked encoding, but
        // every body here holds at least one byte.
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Splits on '&' before decoding, so an encoded "%26" stays inside its value; for example,
     * "password=a%26b" gives "a&b". A pair without '=' maps to "", and a repeated key keeps its
     * last value.
     */
    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    /** Splits a multipart/form-data body into its parts' contents by part name. */
    private static Map<String, byte[]> multipart(byte[] body, String contentType) {
        Map<String, byte[]> parts = new HashMap<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (!b.find()) return parts;
        // Every part after the first is preceded by CRLF, "--" and the boundary; the CRLF belongs
        // to the delimiter, not to the previous part's content.
        byte[] delimiter = ("\r\n--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        // the first delimiter may open the body without the leading CRLF
        int pos = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        while (pos >= 0) {
            // pos points at "--boundary", so start is the first byte after the boundary text. The
            // next delimiter search begins at the CRLF ending this part.
            int start = pos + delimiter.length - 2;
            // "--" right after the boundary marks the closing delimiter, which ends the parse.
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            // A part without a blank line after its headers, or without a following delimiter,
            // ends the parse and the part is dropped.
            int next = headersEnd < 0 ? -1 : indexOf(body, delimiter, headersEnd + 4);
            if (next < 0) break;
            Matcher name = PART_NAME.matcher(new String(body, start, headersEnd - start, StandardCharsets.UTF_8));
            // The content runs from after the blank line up to the CRLF before the next delimiter.
            // Parts without a name are skipped, and a repeated name keeps the last part.
            if (name.find()) parts.put(name.group(1), Arrays.copyOfRange(body, headersEnd + 4, next));
            // Skips the CRLF so that pos points at "--boundary", as it does for the first part.
            pos = next + 2;
        }
        return parts;
    }

    /**
     * A plain byte-by-byte search; it gives -1 when the pattern is longer than the data left from
     * 'from'.
     */
    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /**
     * Entries are written in map order, and callers pass LinkedHashMaps, so the answer entry
     * always comes first.
     */
    private static byte[] zip(Map<String, JsonElement> entries) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zos = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, JsonElement> e : entries.entrySet()) {
                zos.putNextEntry(new ZipEntry(e.getKey()));
                zos.write(GSON.toJson(e.getValue()).getBytes(StandardCharsets.UTF_8));
                zos.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    // endregion

    // region Login

    private byte[] login(Map<String, String> q) {
        // Missing parameters become "", which never matches a user entry that has the key.
        String userName = q.getOrDefault("user", ""), company = q.getOrDefault("idCompany", "");
        JsonObject user = findUser(userName);
        String error = null;
        // An unknown user and a wrong password get the same message. A missing password parameter
        // gives null here, which never equals the stored string.
        if (user == null || !str(user, "password").equals(q.get("password"))) {
            error = "Usuario o contraseña incorrectos";
        } else if (!COMPANY_ID.matcher(company).matches() || resource(company, "empresa.json") == null) {
            error = "Empresa no encontrada: " + company;
        } else if (!str(user, "idCompany").equals(company)) {
            error = "El usuario " + userName + " no pertenece a la empresa " + company;
        }
        Map<String, JsonElement> entries = new LinkedHashMap<>();
        // An error zip holds only respuesta.json, under that fixed name rather than answerEntry.
        if (error != null) {
            entries.put("respuesta.json", answer(401, "error", error));
            return zip(entries);
        }
        Catalog catalog = catalog(company);
        // isTotal changes only the message text; the full catalog is sent either way.
        boolean total = "1".equals(q.get("isTotal"));
        JsonObject answer = answer(200, "ok", String.format("Bienvenido %s. Descarga %s: %d clientes, %d productos, %d facturas",
                userName, total ? "total" : "parcial", catalog.clientes().size(), catalog.productos().size(),
                catalog.facturas().size()));
        answer.addProperty("str_tipo", str(user, "tipo"));
        answer.addProperty("str_lugar", str(user, "lugar"));
        entries.put(answerEntry, answer);
        entries.put("empresa.json", catalog.empresa());
        entries.put("clientes.json", catalog.clientes());
        entries.put("productos.json", catalog.productos());
        entries.put("facturas.json", catalog.facturas());
        return zip(entries);
    }

    /**
     * isSuccess is false only for the status "error", so every 200 "ok" answer reports success.
     */
    private static JsonObject answer(int code, String status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        answer.addProperty("isSuccess", !"error".equals(status));
        return answer;
    }

    // endregion

    // region Orders and payments upload

    private byte[] upload(Map<String, byte[]> parts) {
        // Both parts are trimmed text; a missing part becomes "", which fails the user lookup.
        String userName = text(parts.get("user")), company = text(parts.get("idCompany"));
        JsonObject user = findUser(userName);
        Map<String, JsonElement> entries = new LinkedHashMap<>();
        if (user == null) {
            entries.put("respuesta.json", answer(401, "error", "Usuario desconocido: " + userName));
            return zip(entries);
        }
        if (!str(user, "idCompany").equals(company)) {
            entries.put("respuesta.json", answer(401, "error", "El usuario " + userName + " no pertenece a la empresa " + company));
            return zip(entries);
        }
        JsonObject orders = null, payments = null;
        // The PedidosYPagos part is itself a zip. If the part is missing, the stream is empty, no
        // entries are read and the reply is the "no orders" 400.
        try (ZipInputStream zis = new ZipInputStream(new ByteArrayInputStream(parts.getOrDefault("PedidosYPagos", new byte[0])))) {
            for (ZipEntry e; (e = zis.getNextEntry()) != null; ) {
                // Entry names are matched case-insensitively by substring, with "pedidos" tested
                // first; a later matching entry replaces an earlier one.
                String name = e.getName().toLowerCase(Locale.ROOT);
                if (name.contains("pedidos")) orders = JsonParser.parseString(new String(zis.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                else if (name.contains("facturas")) payments = JsonParser.parseString(new String(zis.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException | RuntimeException e) {
            entries.put("respuesta.json", answer(400, "error", "Archivo PedidosYPagos inválido: " + e.getMessage()));
            return zip(entries);
        }
        if (orders == null) {
            entries.put("respuesta.json", answer(400, "error", "No se recibió el archivo de pedidos (PedidosYPagos)"));
            return zip(entries);
        }
        Catalog catalog = catalog(company);
        JsonArray statuses = new JsonArray();
        int accepted = 0;
        for (JsonElement element : array(orders, "pedido")) {
            JsonObject order = element.getAsJsonObject();
            String folio = str(order, "str_folio");
            String why = checkOrder(order, catalog);
            // For example, a second upload of folio "A-1" for the same company passes checkOrder,
            // is not stored again, and still gets b_sincro 1 with "Pedido ya registrado".
            boolean duplicate = why == null && acceptedOrders.stream().anyMatch(o ->
                    str(o, "idCompany").equals(company) && str(o, "str_folio").equals(folio));
            if (why == null && !duplicate) acceptedOrders.add(stamp(order, company, userName));
            // Duplicates count as accepted, so the "aceptados" figure can exceed the number of
            // newly stored orders.
            if (why == null) accepted++;
            JsonObject status = new JsonObject();
            status.addProperty("str_folio", folio);
            status.addProperty("b_sincro", why == null ? 1 : 0);
            status.addProperty("str_mensaje", why != null ? why : duplicate ? "Pedido ya registrado" : "OK");
            statuses.add(status);
        }
        int paid = 0, refused = 0;
        for (JsonElement element : payments == null ? new JsonArray() : array(payments, "pagos")) {
            JsonObject payment = element.getAsJsonObject();
            // A payment is kept only if its bill exists and belongs to the named client. Missing
            // numbers read as 0, which matches only a bill or client whose id is 0.
            JsonObject bill = find(catalog.facturas(), "idFactura", num(payment, "factura_id_factura"));
            if (bill != null && num(bill, "cliente") == num(payment, "factura_cliente_id_cliente")) {
                receivedPayments.add(stamp(payment, company, userName));
                paid++;
            } else {
                refused++;
            }
        }
        entries.put(answerEntry, answer(200, "ok", String.format(
                "Pedidos recibidos: %d (aceptados: %d, rechazados: %d). Pagos recibidos: %d%s", statuses.size(), accepted,
                statuses.size() - accepted, paid, refused > 0 ? ", rechazados por factura desconocida: " + refused : "")));
        JsonObject pedidos = new JsonObject();
        pedidos.add("pedidos", statuses);
        // The statuses keep the order of the uploaded pedido entries.
        entries.put("pedidos.json", pedidos);
        return zip(entries);
    }

    /** Null when the order can be taken, else why not (shown to the seller). */
    private static String checkOrder(JsonObject order, Catalog catalog) {
        double clientId = num(order, "cliente_id_cliente");
        JsonObject client = find(catalog.clientes(), "idCliente", clientId);
        if (client == null) return "Cliente desconocido: " + (long) clientId;
        if (!bool(client, "vigente")) return "Cliente no vigente: " + str(client, "nombre");
        JsonArray lines = array(order, "pedido_d");
        if (lines.size() == 0) return "Pedido sin productos";
        for (JsonElement line : lines) {
            double productId = num(line.getAsJsonObject(), "producto_id_producto");
            JsonObject product = find(catalog.productos(), "idProducto", productId);
            if (product == null) return "Producto desconocido: " + (long) productId;
            if (!bool(product, "activo")) return "Producto inactivo: " + str(product, "clave");
        }
        // Saldo comes from the bill files, which are re-read on every call, so orders accepted
        // earlier do not raise it.
        double balance = num(client, "Saldo"), credit = num(client, "credito"), total = num(order, "mn_total_pedido");
        // For example, Saldo 800 plus an order of 250 gives 1050, which exceeds a credit of 1000
        // and is refused unless the client has excederCredito set.
        if (!bool(client, "excederCredito") && balance + total > credit) {
            return String.format(Locale.ROOT, "Crédito insuficiente: saldo $%.2f + pedido $%.2f excede el límite $%.2f",
                    balance, total, credit);
        }
        return null;
    }

    private static JsonObject stamp(JsonObject received, String company, String user) {
        // The stored copy is independent of the parsed request. idCompany and user replace any
        // values the client sent under those keys.
        JsonObject copy = received.deepCopy();
        copy.addProperty("idCompany", company);
        copy.addProperty("user", user);
        return copy;
    }

    // endregion

    // region Data

    private static JsonObject findUser(String name) {
        // users.json is parsed on every call; if it is missing, no user is found and every login
        // and upload fails.
        JsonElement users = resource(null, "users.json");
        return users == null ? null : find(users.getAsJsonArray(), "user", name);
    }

    /**
     * Bills get abonado = all that is paid (their own abonado plus their abonosList payments), saldo = total - abonado
     * and pagado; clients "Saldo" = their bills' saldo.
     */
    private static Catalog catalog(String company) {
        // The files are parsed afresh on each call, so these added fields never accumulate between
        // requests. If a data file is missing, getAsJsonArray fails on null and handle answers
        // 500.
        JsonArray bills = resource(company, "facturas.json").getAsJsonArray();
        for (JsonElement e : bills) {
            JsonObject bill = e.getAsJsonObject();
            double paid = num(bill, "abonado");
            for (JsonElement p : array(bill, "abonosList")) {
                JsonObject payment = p.getAsJsonObject();
                // Each abonosList payment also gets its bill's idFactura and cliente, so it can be
                // matched without its parent.
                payment.add("idFactura", bill.get("idFactura"));
                payment.add("cliente", bill.get("cliente"));
                paid += num(payment, "abonado");
            }
            // For example, total 1000 with abonado 200 and payments of 150 and 50 gives abonado
            // 400, saldo 600 and pagado false. An overpaid bill gets a negative saldo.
            double balance = round(num(bill, "total") - paid);
            bill.addProperty("abonado", round(paid));
            bill.addProperty("saldo", balance);
            bill.addProperty("pagado", balance <= 0);
        }
        JsonArray clients = resource(company, "clientes.json").getAsJsonArray();
        for (JsonElement e : clients) {
            JsonObject client = e.getAsJsonObject();
            double balance = 0;
            for (JsonElement b : bills) {
                // Ids are compared as doubles, so 7 and 7.0 match; negative bill balances lower
                // the client's Saldo.
                if (num(b.getAsJsonObject(), "cliente") == num(client, "idCliente")) balance += num(b.getAsJsonObject(), "saldo");
            }
            client.addProperty("Saldo", round(balance));
        }
        return new Catalog(resource(company, "empresa.json").getAsJsonObject(), clients,
                resource(company, "productos.json").getAsJsonArray(), bills);
    }

    /** data/[company/]name from the class path with its date tokens resolved, or null when missing. */
    private static JsonElement resource(String company, String name) {
        // The name has no leading '/', so it resolves relative to this class's package, under
        // server/data/ on the class path.
        try (InputStream in = BackendServer.class.getResourceAsStream("data/" + (company == null ? "" : company + "/") + name)) {
            return in == null ? null : resolve(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Walks the whole tree and replaces values in place. Only strings that are entirely a date
     * token change; "hoy mismo" stays text.
     */
    private static JsonElement resolve(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) array.set(i, resolve(array.get(i)));
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) entry.setValue(resolve(entry.getValue()));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = DATE_TOKEN.matcher(e.getAsString());
            if (m.matches()) {
                // Truncated to the minute and shifted by whole days. A "millis:" token gives the
                // same instant as epoch milliseconds in the system time zone.
                LocalDateTime date = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES)
                        .plusDays(m.group(2) == null ? 0 : Long.parseLong(m.group(2)));
                return m.group(1) == null ? new JsonPrimitive(DATE_TIME.format(date))
                        : new JsonPrimitive(date.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
            }
        }
        return e;
    }

    private static JsonObject find(JsonArray array, String key, Object value) {
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            // A Double compares numerically, and only against objects that have the key. Any other
            // value is compared with the key's text, which is "" when the key is missing.
            if (value instanceof Double ? o.has(key) && num(o, key) == (Double) value : str(o, key).equals(value)) return o;
        }
        return null;
    }

    private static JsonArray array(JsonObject o, String key) {
        // A missing or non-array value gives a fresh empty array, so loops over it simply do
        // nothing.
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static double num(JsonObject o, String key) {
        // A missing or JSON-null value reads as 0, so an absent id or amount takes part in
        // comparisons and sums as zero.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0;
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    private static String text(byte[] part) {
        // Trimming drops spaces and line breaks that a form part may carry around its value.
        return part == null ? "" : new String(part, StandardCharsets.UTF_8).trim();
    }

    private static double round(double value) {
        // Rounds to cents, halves up: 600.456 becomes 60045.6, which rounds to 60046 and gives
        // 600.46.
        return Math.round(value * 100) / 100.0;
    }

    // endregion
}
