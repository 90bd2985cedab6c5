// Stand-in for the SDK's servers (pay API, app config, log server, area list, feedback back-end,
// the Paytm gateway's fetch-payment-options call, the web login page, a host page of the SDK's
// JavaScript bridge and an IP echo for AppInfo.getNetIp). It runs on 127.0.0.1 with the JDK's
// com.sun.net.httpserver only, checks the request sign as pay.http.callback.HttpRequest computes
// it, decodes request_data and log_data (Base64 of UTF-8 JSON), keeps orders, saved
// cards and log events in memory and computes every answer from the request and the data files
// under stubs/server/data/.
package stub.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class StubBackend {

    /** The key literal HttpRequest appends to the sign string. */
    public static final String SIGN_KEY = "YOUR_SIGN_KEY";
    /** The sign HttpRequest sends when its request skips signing. */
    public static final String SKIPPED_SIGN = "n_e_m_o";
    /** Data files, relative to the project root (the working directory of tests and of the start). */
    public static final File DATA = new File("stubs/server/data");

    /** One request as the backend received it: request_data decoded and merged into fields. */
    public static final class Request {
        public final String path;
        public final Map<String, String> fields;

        Request(String path, Map<String, String> fields) {
            this.path = path;
            this.fields = Collections.unmodifiableMap(fields);
        }

        @Override
        public String toString() {
            return path + " " + fields;
        }
    }

    /** An order made by pay/order; txStatus is set by the Cashfree result report. */
    public static final class Order {
        public final String orderId;
        public final String payType;
        public final String token;
        public final Map<String, String> fields;
        public volatile String txStatus;

        Order(String orderId, String payType, String token, Map<String, String> fields) {
            this.orderId = orderId;
            this.payType = payType;
            this.token = token;
            this.fields = Collections.unmodifiableMap(fields);
        }

        String phone() {
            String phone = fields.get("phone_number");
            return isEmpty(phone) ? fields.get("vdm_phone_number") : phone;
        }

        @Override
        public String toString() {
            return orderId + " " + payType + " " + txStatus + " " + fields;
        }
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
    private final List<Map<String, Object>> events = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
    private final List<Order> orders = Collections.synchronizedList(new ArrayList<Order>());
    private final Map<String, List<Map<String, Object>>> savedCards = new LinkedHashMap<>();
    private final AtomicInteger sequence = new AtomicInteger(1000);

    private StubBackend(HttpServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
    }

    public static StubBackend start() {
        try {
            // The server listens on the loopback address only, so only processes on the same
            // machine reach it. Port 0 lets the operating system pick a free port, and baseUrl
            // reads the chosen port back from the bound address.
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            // The worker threads are daemons, so a backend that is never stopped does not keep the
            // JVM from exiting.
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-backend");
                t.setDaemon(true);
                return t;
            });
            StubBackend backend = new StubBackend(server, executor);
            backend.loadSavedCards();
            server.createContext("/", backend::handle);
            server.setExecutor(executor);
            server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("stub backend did not start", e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        // stop(0) does not wait for exchanges still in progress before it closes the listener.
        server.stop(0);
        executor.shutdownNow();
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public List<Map<String, Object>> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public List<Order> orders() {
        synchronized (orders) {
            return new ArrayList<>(orders);
        }
    }

    /** Saved cards by phone number, each card in the shape pay/get_bank_card_list answers. */
    public Map<String, List<Map<String, Object>>> savedCards() {
        synchronized (savedCards) {
            Map<String, List<Map<String, Object>>> copy = new LinkedHashMap<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : savedCards.entrySet()) {
                copy.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
            return copy;
        }
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> raw = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), raw);
            byte[] body = readAll(ex.getRequestBody());
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            Object jsonBody = null;
            if (body.length > 0) {
                String text = new String(body, StandardCharsets.UTF_8);
                if ((contentType != null && contentType.contains("json")) || text.trim().startsWith("{")) {
                    jsonBody = Json.parse(text);
                } else {
                    parseForm(text, raw);
                }
            }

            if (path.endsWith("fetchPaymentOptions")) {
                Map<String, String> fields = new LinkedHashMap<>(raw);
                flatten(jsonBody, fields);
                record(path, fields);
                sendJson(ex, fetchPaymentOptions(fields));
                return;
            }
            if (path.endsWith("/ip")) {
                // AppInfo.getNetIp(url): a flat JSON object with the caller's address
                record(path, raw);
                Map<String, Object> ip = new LinkedHashMap<>();
                ip.put("ip", ex.getRemoteAddress().getAddress().getHostAddress());
                sendJson(ex, ip);
                return;
            }
            if (path.endsWith("/sdk-page")) {
                // the host page of the SDK's JavaScript bridge (the start's examples/sdk-page.txt)
                record(path, raw);
                sendHtml(ex, read(new File(DATA, "sdk-page.html")));
                return;
            }
            if (path.endsWith("/login")) {
                record(path, raw);
                sendHtml(ex, loginPage(raw));
                return;
            }

            Map<String, String> fields = decodeFields(raw);
            record(path, fields);
            if (!known(path)) {
                sendJson(ex, 404, failure(0, "unknown path " + path));
                return;
            }
            if (!signOk(raw)) {
                sendJson(ex, failure(0, "sign error"));
                return;
            }
            sendJson(ex, answer(path, fields));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                sendJson(ex, 500, failure(0, "stub backend error: " + e));
            } catch (IOException | RuntimeException ignored) {
                // the answer had been sent already
            }
        } finally {
            ex.close();
        }
    }

    /** The form paths, matched on the end of the path whatever base URL the caller uses. */
    private static final String[] PATHS = {"pay/get_pay_type_v2", "pay/order", "pay/get_bank_card_list",
            "pay/del_bank_card", "pay/get_city", "pay/get_phone", "pay/send_tran_param", "config/get",
            "api/general/area_list", "/log", "feedback/get_key", "feedback/get_service_code"};

    private static boolean known(String path) {
        for (String p : PATHS) {
            if (path.endsWith(p)) {
                return true;
            }
        }
        return false;
    }

    private Map<String, Object> answer(String path, Map<String, String> f) throws IOException {
        if (path.endsWith("pay/get_pay_type_v2")) {
            return payTypes(f);
        } else if (path.endsWith("pay/order")) {
            return order(f);
        } else if (path.endsWith("pay/get_bank_card_list")) {
            return cardList(f);
        } else if (path.endsWith("pay/del_bank_card")) {
            return deleteCard(f);
        } else if (path.endsWith("pay/get_city")) {
            return city(f);
        } else if (path.endsWith("pay/get_phone")) {
            return phone(f);
        } else if (path.endsWith("pay/send_tran_param")) {
            return tranParams(f);
        } else if (path.endsWith("config/get")) {
            return config(f);
        } else if (path.endsWith("api/general/area_list")) {
            return areas(f);
        } else if (path.endsWith("/log")) {
            return log(f);
        } else if (path.endsWith("feedback/get_key")) {
            return feedbackKey(f);
        } else if (path.endsWith("feedback/get_service_code")) {
            return serviceCode(f);
        }
        return failure(0, "unknown path " + path);
    }

    // ---------------------------------------------------------------- pay API

    /** pay/get_pay_type_v2: the options of the mid in pay_options.json, else its "default". */
    private Map<String, Object> payTypes(Map<String, String> f) throws IOException {
        String mid = f.get("mid");
        if (isEmpty(mid)) {
            return failure(0, "mid is required");
        }
        Map<String, Object> options = data("pay_options.json");
        Object data = options.containsKey(mid) ? options.get(mid) : options.get("default");
        if (data == null) {
            return failure(0, "no pay type for mid " + mid);
        }
        Map<String, Object> out = success();
        out.put("data", data);
        return out;
    }

    /** pay/order: keeps the order and answers the Paytm or Cashfree order shape, flat. */
    private Map<String, Object> order(Map<String, String> f) throws IOException {
        for (String key : new String[]{"m_order_id", "uid", "mid", "pay_type", "pay_amount"}) {
            if (isEmpty(f.get(key))) {
                return failure(-501, key + " is required");
            }
        }
        double amount;
        try {
            amount = Double.parseDouble(f.get("pay_amount"));
        } catch (NumberFormatException e) {
            return failure(-501, "pay_amount is not a number");
        }
        if (!(amount > 0)) {
            return failure(-501, "pay_amount must be greater than 0");
        }
        String payType = f.get("pay_type");
        Map<String, Object> gateways = data("gateways.json");
        if (!(gateways.get(payType) instanceof Map)) {
            return failure(0, "unsupported pay_type " + payType);
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> gateway = (Map<String, Object>) gateways.get(payType);

        String orderId = String.valueOf(gateway.get("orderPrefix")) + sequence.incrementAndGet();
        String token = UUID.randomUUID().toString().replace("-", "");
        Order order = new Order(orderId, payType, token, new LinkedHashMap<>(f));
        orders.add(order);

        String phone = order.phone();
        String callbackUrl = isEmpty(f.get("callback_url")) ? str(gateway.get("callbackUrl")) : f.get("callback_url");
        Map<String, Object> out = success();
        if ("paytm".equals(payType)) {
            out.put("CALLBACK_URL", callbackUrl);
            out.put("CHANNEL_ID", gateway.get("CHANNEL_ID"));
            out.put("CHECKSUMHASH", md5(orderId + "|" + f.get("mid") + "|" + f.get("pay_amount") + "|" + token));
            out.put("INDUSTRY_TYPE_ID", gateway.get("INDUSTRY_TYPE_ID"));
            out.put("MID", f.get("mid"));
            out.put("MOBILE_NO", phone);
            out.put("ORDER_ID", orderId);
            out.put("TXN_AMOUNT", f.get("pay_amount"));
            out.put("TOKEN", token);
            out.put("CUST_ID", f.get("uid"));
            out.put("WEBSITE", gateway.get("WEBSITE"));
        } else {
            out.put("appId", gateway.get("appId"));
            out.put("customerEmail", f.get("uid") + "@" + gateway.get("emailDomain"));
            out.put("customerName", f.get("uid"));
            out.put("customerPhone", phone);
            out.put("notifyUrl", callbackUrl);
            out.put("orderAmount", f.get("pay_amount"));
            out.put("orderId", orderId);
            out.put("token", token);
        }
        return out;
    }

    /** pay/get_bank_card_list: the cards saved for phone_number. */
    private Map<String, Object> cardList(Map<String, String> f) {
        String phone = f.get("phone_number");
        if (isEmpty(phone)) {
            return failure(0, "phone_number is required");
        }
        List<Object> cards;
        synchronized (savedCards) {
            List<Map<String, Object>> saved = savedCards.get(phone);
            cards = saved == null ? new ArrayList<>() : new ArrayList<Object>(saved);
        }
        Map<String, Object> out = success();
        out.put("data", cards);
        return out;
    }

    /** pay/del_bank_card: removes card_id from the cards of phone_number. */
    private Map<String, Object> deleteCard(Map<String, String> f) {
        String phone = f.get("phone_number");
        String cardId = f.get("card_id");
        if (isEmpty(phone) || isEmpty(cardId)) {
            return failure(0, "phone_number and card_id are required");
        }
        synchronized (savedCards) {
            List<Map<String, Object>> saved = savedCards.get(phone);
            if (saved != null) {
                for (Map<String, Object> card : saved) {
                    if (cardId.equals(card.get("cardId"))) {
                        saved.remove(card);
                        return success();
                    }
                }
            }
        }
        return failure(0, "no card " + cardId + " for " + phone);
    }

    /** pay/get_city: the location of the mid in cities.json. */
    private Map<String, Object> city(Map<String, String> f) throws IOException {
        String mid = f.get("mid");
        Object location = isEmpty(mid) ? null : data("cities.json").get(mid);
        if (!(location instanceof Map)) {
            return failure(0, "no location for mid " + mid);
        }
        Map<String, Object> out = success();
        out.putAll(castMap(location));
        return out;
    }

    /** pay/get_phone: the phone number of the uid in phones.json. */
    private Map<String, Object> phone(Map<String, String> f) throws IOException {
        String uid = f.get("uid");
        Object phone = isEmpty(uid) ? null : data("phones.json").get(uid);
        if (phone == null) {
            return failure(0, "no phone for uid " + uid);
        }
        Map<String, Object> out = success();
        out.put("phone", String.valueOf(phone));
        return out;
    }

    /**
     * pay/send_tran_param: the Cashfree SDK's result for order_id. A successful result that carries
     * card_save=1 and card_number saves the card for the order's phone.
     */
    private Map<String, Object> tranParams(Map<String, String> f) throws IOException {
        String orderId = isEmpty(f.get("order_id")) ? f.get("orderId") : f.get("order_id");
        Order order = findOrder(orderId);
        if (order == null) {
            return failure(0, "no order " + orderId);
        }
        order.txStatus = f.get("txStatus");
        if ("SUCCESS".equals(order.txStatus) && "1".equals(f.get("card_save")) && !isEmpty(f.get("card_number"))
                && !isEmpty(order.phone())) {
            saveCard(order.phone(), f);
        }
        return success();
    }

    private void saveCard(String phone, Map<String, String> f) throws IOException {
        String number = f.get("card_number").replace(" ", "");
        Map<String, Object> cards = data("cards.json");
        Object scheme = castMap(cards.get("schemes")).get(number.substring(0, 1));
        Object bank = castMap(cards.get("banks")).get(number.length() > 6 ? number.substring(0, 6) : number);
        String last4 = number.length() > 4 ? number.substring(number.length() - 4) : number;
        String first6 = number.length() > 6 ? number.substring(0, 6) : "";
        StringBuilder masked = new StringBuilder(first6);
        while (masked.length() < number.length() - last4.length()) {
            masked.append('X');
        }
        masked.append(last4);
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("name", f.get("card_holder"));
        card.put("bankName", bank != null ? String.valueOf(bank) : scheme == null ? "" : String.valueOf(scheme));
        card.put("cardId", "card_" + sequence.incrementAndGet());
        card.put("cardScheme", scheme == null ? "" : String.valueOf(scheme));
        card.put("cardType", "CREDIT_CARD");
        card.put("maskedCard", masked.toString());
        synchronized (savedCards) {
            List<Map<String, Object>> saved = savedCards.get(phone);
            if (saved == null) {
                saved = new ArrayList<>();
                savedCards.put(phone, saved);
            }
            for (Map<String, Object> other : saved) {
                if (masked.toString().equals(other.get("maskedCard"))) {
                    return;
                }
            }
            saved.add(card);
        }
    }

    private Order findOrder(String orderId) {
        synchronized (orders) {
            for (Order order : orders) {
                if (order.orderId.equals(orderId)) {
                    return order;
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- app config, areas, log, feedback

    /** config/get: the body of data/config/&lt;group&gt;.json with status 1. */
    private Map<String, Object> config(Map<String, String> f) throws IOException {
        String group = f.get("group");
        if (isEmpty(group) || !group.matches("[A-Za-z0-9_.-]+") || group.startsWith(".")) {
            return failure(0, "group is required");
        }
        File file = new File(new File(DATA, "config"), group + ".json");
        if (!file.isFile()) {
            return failure(0, "unknown group " + group);
        }
        Map<String, Object> out = success();
        out.putAll(castMap(Json.parse(read(file))));
        return out;
    }

    /** api/general/area_list: the states of partner (the mid) in areas.json, else its "default". */
    private Map<String, Object> areas(Map<String, String> f) throws IOException {
        Map<String, Object> areas = data("areas.json");
        String partner = f.get("partner");
        Object names = !isEmpty(partner) && areas.containsKey(partner) ? areas.get(partner) : areas.get("default");
        if (!(names instanceof List)) {
            return failure(0, "no areas for partner " + partner);
        }
        List<Object> list = new ArrayList<>();
        for (Object name : (List<?>) names) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", name);
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        Map<String, Object> out = success();
        out.put("data", data);
        return out;
    }

    /** /log: log_data is Base64 of the UTF-8 JSON array of events. */
    private Map<String, Object> log(Map<String, String> f) {
        String logData = f.get("log_data");
        Object decoded;
        try {
            decoded = Json.parse(new String(Base64.getMimeDecoder().decode(logData), StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            return failure(0, "log_data is not Base64 of a JSON array");
        }
        if (!(decoded instanceof List)) {
            return failure(0, "log_data is not Base64 of a JSON array");
        }
        for (Object event : (List<?>) decoded) {
            if (event instanceof Map) {
                events.add(castMap(event));
            }
        }
        return success();
    }

    /** feedback/get_key: the chat credentials in feedback.json. */
    private Map<String, Object> feedbackKey(Map<String, String> f) throws IOException {
        Map<String, Object> feedback = data("feedback.json");
        Map<String, Object> out = success();
        out.put("appId", feedback.get("appId"));
        out.put("appKey", feedback.get("appKey"));
        out.put("domain", feedback.get("domain"));
        return out;
    }

    /** feedback/get_service_code: the service code of the user's language (feedback.json). */
    private Map<String, Object> serviceCode(Map<String, String> f) throws IOException {
        if (isEmpty(f.get("mid")) || isEmpty(f.get("uid"))) {
            return failure(0, "mid and uid are required");
        }
        Map<String, Object> feedback = data("feedback.json");
        Map<String, Object> codes = castMap(feedback.get("serviceCodes"));
        String language = f.get("language");
        Object code = !isEmpty(language) && codes.containsKey(language) ? codes.get(language) : codes.get("default");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("service_code", code);
        data.put("staff_service", feedback.get("staffService"));
        Map<String, Object> out = success();
        out.put("data", data);
        return out;
    }

    // ---------------------------------------------------------------- Paytm gateway, login page

    /**
     * The Paytm SDK's fetch-payment-options call (JSON head/body with txnToken): answers the pay
     * modes of paytm_pay_options.json for a Paytm order this backend made with that token, and a
     * reply without body otherwise.
     */
    private Map<String, Object> fetchPaymentOptions(Map<String, String> f) throws IOException {
        Order order = findOrder(f.get("orderId"));
        Map<String, Object> head = new LinkedHashMap<>();
        head.put("requestId", null);
        head.put("responseTimestamp", String.valueOf(System.currentTimeMillis()));
        head.put("version", "v1");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("head", head);
        if (order == null || !"paytm".equals(order.payType) || !order.token.equals(f.get("txnToken"))
                || (!isEmpty(f.get("mid")) && !f.get("mid").equals(order.fields.get("mid")))) {
            return out;
        }
        Map<String, Object> resultInfo = new LinkedHashMap<>();
        resultInfo.put("resultStatus", "S");
        resultInfo.put("resultCode", "0000");
        resultInfo.put("resultMsg", "Success");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("resultInfo", resultInfo);
        body.put("orderId", order.orderId);
        body.put("txnAmount", order.fields.get("pay_amount"));
        body.putAll(data("paytm_pay_options.json"));
        out.put("body", body);
        return out;
    }

    /** Name of the JS interface WebLoginActivity adds, and the method of JsBridge the page calls. */
    static final String LOGIN_JS = "vdmLoginJs";
    static final String LOGIN_JS_METHOD = "onLoginSuccess";

    /**
     * The web login page: GET shows a phone form; POST (or GET with phone) issues a login code and
     * hands it to the app through window.vdmLoginJs.
     */
    private String loginPage(Map<String, String> f) {
        String phone = f.get("phone");
        StringBuilder b = new StringBuilder();
        b.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">")
                .append("<title>Log in</title></head><body>");
        if (phone == null || !phone.trim().matches("[0-9]{10}")) {
            if (phone != null) {
                b.append("<p id=\"error\">Enter a 10-digit phone number.</p>");
            }
            b.append("<form id=\"login\" method=\"post\" action=\"login\">")
                    .append("<label for=\"phone\">Phone number</label> ")
                    .append("<input id=\"phone\" name=\"phone\" type=\"tel\" maxlength=\"10\">")
                    .append("<button id=\"submit\" type=\"submit\">Log in</button></form>");
        } else {
            String code = "vdm_" + UUID.randomUUID().toString().replace("-", "");
            b.append("<p id=\"done\">Logged in as ").append(phone.trim()).append(".</p>")
                    .append("<p id=\"code\">").append(code).append("</p>")
                    .append("<script>if (window.").append(LOGIN_JS).append(") { window.").append(LOGIN_JS)
                    .append('.').append(LOGIN_JS_METHOD).append("('").append(code).append("'); }</script>");
        }
        return b.append("</body></html>").toString();
    }

    // ---------------------------------------------------------------- sign and encodings

    /** The sign HttpRequest.buildParams computes over every field but sign, or n_e_m_o. */
    static boolean signOk(Map<String, String> raw) {
        String sign = raw.get("sign");
        if (sign == null) {
            return false;
        }
        if (SKIPPED_SIGN.equals(sign)) {
            return true;
        }
        return sign.equals(sign(raw));
    }

    public static String sign(Map<String, String> fields) {
        TreeMap<String, String> sorted = new TreeMap<>(fields);
        sorted.remove("sign");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (e.getValue() != null) {
                sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        sb.append(SIGN_KEY);
        // HttpRequest takes String.getBytes(), the platform charset
        return md5(sb.toString(), Charset.defaultCharset());
    }

    private static Map<String, String> decodeFields(Map<String, String> raw) {
        Map<String, String> fields = new LinkedHashMap<>(raw);
        String requestData = fields.get("request_data");
        if (requestData != null) {
            Object decoded;
            try {
                // The MIME decoder skips line breaks and any other character outside the Base64
                // alphabet, so request_data wrapped into lines still decodes.
                decoded = Json.parse(new String(Base64.getMimeDecoder().decode(requestData), StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                // not Base64 of JSON: left as it came, the answer then misses the fields inside
                return fields;
            }
            if (decoded instanceof Map) {
                fields.remove("request_data");
                for (Map.Entry<String, Object> e : castMap(decoded).entrySet()) {
                    Object v = e.getValue();
                    fields.put(e.getKey(), v instanceof String ? (String) v : Json.write(v));
                }
            }
        }
        return fields;
    }

    // ---------------------------------------------------------------- helpers

    private void record(String path, Map<String, String> fields) {
        requests.add(new Request(path, new LinkedHashMap<>(fields)));
    }

    private void loadSavedCards() throws IOException {
        Map<String, Object> saved = castMap(data("cards.json").get("saved"));
        if (saved == null) {
            return;
        }
        for (Map.Entry<String, Object> e : saved.entrySet()) {
            List<Map<String, Object>> cards = new ArrayList<>();
            for (Object card : (List<?>) e.getValue()) {
                cards.add(new LinkedHashMap<>(castMap(card)));
            }
            savedCards.put(e.getKey(), cards);
        }
    }

    private static Map<String, Object> data(String name) throws IOException {
        return castMap(Json.parse(read(new File(DATA, name))));
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object o) {
        return (Map<String, Object>) o;
    }

    private static Map<String, Object> success() {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", 1);
        out.put("msg", "");
        return out;
    }

    private static Map<String, Object> failure(int status, String msg) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", status);
        out.put("msg", msg);
        return out;
    }

    private static void flatten(Object json, Map<String, String> into) {
        if (!(json instanceof Map)) {
            return;
        }
        for (Map.Entry<String, Object> e : castMap(json).entrySet()) {
            Object v = e.getValue();
            if (v instanceof Map) {
                flatten(v, into);
            } else {
                into.put(e.getKey(), v instanceof String ? (String) v : Json.write(v));
            }
        }
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (isEmpty(text)) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            // URLDecoder reads a raw + as a space, so a Base64 value such as request_data has to
            // arrive percent-encoded to decode intact.
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange ex, Map<String, Object> body) throws IOException {
        sendJson(ex, 200, body);
    }

    private static void sendJson(HttpExchange ex, int code, Map<String, Object> body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", Json.write(body));
    }

    private static void sendHtml(HttpExchange ex, String html) throws IOException {
        send(ex, 200, "text/html; charset=utf-8", html);
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static String md5(String text) {
        return md5(text, StandardCharsets.UTF_8);
    }

    private static String md5(String text, Charset charset) {
        try {
            byte[] md = MessageDigest.getInstance("MD5").digest(text.getBytes(charset));
            StringBuilder hex = new StringBuilder();
            for (byte x : md) {
                hex.append(String.format("%02x", x & 0xFF));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String str(Object o) {
        return o == null ? null : String.valueOf(o);
    }
}
