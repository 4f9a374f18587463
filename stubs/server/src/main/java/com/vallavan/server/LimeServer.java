package com.vallavan.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Backend replacement for tests and the README start (a stand-in for the app's HTTP backend, not
 * that backend). On a loopback port it answers every path the app calls under /aiwo/ms-appWeb/
 * (also under /ms-appWeb/ or with no prefix), the two H5 pages the app opens (h5/zxxq.html?cid=,
 * h5/Index.html?roomid=), the Baidu place searches of the filter page (place/v2/search,
 * place/v2/suggestion) and the pictures it hands out (img/, upload/).
 * Request fields are read from the query, a url-encoded or multipart form, or a JSON body. Replies
 * are {"status": 0 ok / 1 error, "msg", "data"} plus "hasMore" and "nextPage" on house lists.
 * State is in memory: seeded from seed.json beside this class (room types, categories, cities,
 * landlords, price rules, houses with locks, reviews, articles, places); users, SMS codes, orders,
 * common guests, collections, follows, keys, feedback and uploads are made by the requests.
 * Start alone: java -cp <classes>:<gson jar>:<resources> com.vallavan.server.LimeServer [port]
 */
public class LimeServer {

    private static final int PAGE = 4;
    private static final DateTimeFormatter IN = DateTimeFormatter.ofPattern("y-M-d");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] STATUS = {"", "待确认", "待付款", "已取消", "已付款", "入住中", "已退房", "申诉中",
            "已完成", "待评价", "已评价", "已退款"};
    /** Endpoints whose reply body the app does not read: an error there also gets HTTP 400. */
    private static final Set<String> UNREAD = Set.of("order/uploadImg", "user/addUserDevice");

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private boolean print;
    private String msg;
    private int seq = 10000;

    private final List<String> roomTypes = new ArrayList<>();
    private final List<String[]> facilities = new ArrayList<>();
    private JsonArray categories;
    private final Map<Integer, JsonObject> cities = new LinkedHashMap<>();
    private final Map<String, JsonObject> landlords = new LinkedHashMap<>(), rules = new HashMap<>(),
            houses = new LinkedHashMap<>(), articles = new LinkedHashMap<>();
    private final List<JsonObject> reviews = new ArrayList<>();

    private final Map<String, JsonObject> users = new LinkedHashMap<>(), guests = new LinkedHashMap<>(),
            orders = new LinkedHashMap<>(), keys = new LinkedHashMap<>();
    private final Map<String, String> passwords = new HashMap<>(), phones = new HashMap<>(), sms = new HashMap<>(),
            binds = new HashMap<>(), devices = new HashMap<>(), tickets = new HashMap<>();
    /** "userId|roomId", "userId|landlordId", "userId|findId". */
    private final Set<String> collected = new HashSet<>(), followed = new HashSet<>(), saved = new HashSet<>();
    /** "roomId|yyyy-MM-dd" to rooms booked that night. */
    private final Map<String, Integer> booked = new HashMap<>();
    private final List<String> feedback = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<JsonObject> orderImgs = new ArrayList<>();
    private final Set<String> failing = new HashSet<>();

    /** Starts on 127.0.0.1; port 0 takes a free port. */
    public static LimeServer start(int port) {
        try {
            return new LimeServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private LimeServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        load();
        http.start();
    }

    public static void main(String[] args) {
        LimeServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.print = true;
        System.out.println("Lime backend replacement: " + server.url());
    }

    /** The base for the app's backend setting lime.server; also the base for the place searches. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    // ---- accessors for tests ----

    /** From now on these endpoints answer HTTP 503, as in an outage; no argument ends the outage. */
    public synchronized void fail(String... paths) {
        failing.clear();
        failing.addAll(List.of(paths));
    }

    /** The last SMS code made for this phone and not yet used, or null. */
    public synchronized String smsCode(String phone) {
        return sms.get(phone);
    }

    /** Answers a request as the app would get it, e.g. call("user/register", Map.of(...)). */
    public synchronized JsonObject call(String path, Map<String, String> params) {
        Req r = new Req();
        r.p.putAll(params);
        return answer(path, r);
    }

    public synchronized String userId(String phone) {
        return phones.get(phone);
    }

    public synchronized JsonObject user(String userId) {
        JsonObject u = users.get(userId);
        return u == null ? null : u.deepCopy();
    }

    public synchronized JsonObject order(String orderId) {
        JsonObject o = orders.get(orderId);
        return o == null ? null : o.deepCopy();
    }

    /** 0 for an unknown order. */
    public synchronized int orderStatus(String orderId) {
        return n(orders.get(orderId), "orderStatus");
    }

    /** What the app cannot do itself (landlord confirms, payment arrives, guest checks in...); 4 or 5 issues the key. */
    public synchronized void setOrderStatus(String orderId, int status) {
        JsonObject o = orders.get(orderId);
        if (o == null || status < 1 || status >= STATUS.length) {
            throw new IllegalArgumentException("order " + orderId + " status " + status);
        }
        if (status == 4 || status == 5) {
            issueKey(o);
        }
        status(o, status);
    }

    public synchronized List<String> feedback() {
        return new ArrayList<>(feedback);
    }

    /** "deviceType:deviceToken" the user's device was registered with, or null. */
    public synchronized String device(String userId) {
        return devices.get(userId);
    }

    /** The bytes of an uploaded file by the URL the server gave it, or null. */
    public synchronized byte[] file(String url) {
        return url == null || !url.startsWith(url()) ? null : files.get(url.substring(url().length()));
    }

    // ---- transport ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = parse(ex);
            String p = ex.getRequestURI().getPath().replaceFirst("^/(aiwo/)?(ms-appWeb/)?", "");
            String type = "application/json;charset=utf-8";
            int code = 200;
            byte[] out;
            synchronized (this) {
                if (failing.contains(p)) {
                    code = 503;
                    out = new byte[0];
                } else if (p.startsWith("place/v2/")) {
                    out = place(p, r).toString().getBytes(UTF_8);
                } else if (p.startsWith("h5/")) {
                    String page = page(p, r);
                    code = page == null ? 404 : 200;
                    type = "text/html;charset=utf-8";
                    out = (page == null ? html("页面不存在", "<p>页面不存在</p>") : page).getBytes(UTF_8);
                } else if (p.startsWith("img/")) {
                    type = "image/png";
                    out = png(p);
                } else if (p.startsWith("upload/")) {
                    type = "image/jpeg";
                    out = files.getOrDefault(p, new byte[0]);
                    code = files.containsKey(p) ? 200 : 404;
                } else {
                    JsonObject env = answer(p, r);
                    int status = env.get("status").getAsInt();
                    code = status == 404 ? 404 : status != 0 && UNREAD.contains(p) ? 400 : 200;
                    out = env.toString().getBytes(UTF_8);
                }
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
            ex.getResponseBody().write(out);
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private record Part(String name, byte[] bytes) {
    }

    private record Page(List<JsonObject> rows, boolean more, int next) {
    }

    private static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }

        Fail(String msg) {
            this(1, msg);
        }
    }

    private static final class Req {
        final Map<String, String> p = new HashMap<>();
        final List<Part> parts = new ArrayList<>();

        /** Absent, blank and the text "null" (an id the app appended while null) count as missing. */
        String opt(String k) {
            String v = p.get(k);
            return v == null || v.isBlank() || v.equals("null") ? null : v.trim();
        }

        String need(String k) {
            String v = opt(k);
            refuse(v == null, "缺少参数 " + k);
            return v;
        }

        int num(String k, int def) {
            String v = opt(k);
            return v == null ? def : Integer.parseInt(v);
        }

        List<byte[]> files(String name) {
            return parts.stream().filter(f -> f.name.equals(name)).map(Part::bytes).collect(Collectors.toList());
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.startsWith("multipart/")) {
            multipart(body, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
        } else if (ct.contains("json") || body.length > 0 && body[0] == '{') {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(new String(body, UTF_8)).getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    r.p.put(e.getKey(), e.getValue().getAsString());
                }
            }
        } else {
            form(new String(body, UTF_8), r.p);
        }
        return r;
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(k, UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        Pattern name = Pattern.compile("(?<![a-z])name=\"([^\"]*)\""), file = Pattern.compile("filename=\"");
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher m = name.matcher(h < 0 ? "" : part.substring(0, h));
            if (!m.find()) {
                continue;
            }
            String value = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            if (file.matcher(part.substring(0, h)).find()) {
                r.parts.add(new Part(m.group(1), value.getBytes(ISO_8859_1)));
            } else {
                r.p.put(m.group(1), new String(value.getBytes(ISO_8859_1), UTF_8));
            }
        }
    }

    private JsonObject answer(String path, Req r) {
        msg = "成功";
        JsonObject env = new JsonObject();
        try {
            Object data = api(path, r);
            env.addProperty("status", 0);
            env.addProperty("msg", msg);
            if (data instanceof Page pg) {
                env.add("data", gson.toJsonTree(pg.rows));
                env.addProperty("hasMore", pg.more ? 1 : 0);
                env.addProperty("nextPage", pg.more ? String.valueOf(pg.next) : null);
            } else {
                env.add("data", data == null ? JsonNull.INSTANCE : gson.toJsonTree(data));
            }
        } catch (Fail f) {
            env.addProperty("status", f.status);
            env.addProperty("msg", f.getMessage());
            env.add("data", JsonNull.INSTANCE);
        } catch (NumberFormatException | DateTimeParseException e) {
            env.addProperty("status", 1);
            env.addProperty("msg", "参数格式不正确");
            env.add("data", JsonNull.INSTANCE);
        }
        return env;
    }

    private Object api(String p, Req r) {
        refuse(r.opt("userId") != null && !users.containsKey(r.opt("userId")), "用户不存在");
        return switch (p) {
            case "dx/send" -> sendSms(r);
            case "user/login" -> login(r);
            case "user/register" -> register(r);
            case "user/updatePasswordByUserLoginName" -> resetPassword(r);
            case "user/thirdPartyLogin" -> users.get(binds.get(r.need("source") + ":" + r.need("openid")));
            case "user/thirdPartyLoginBinding" -> bindPhone(r);
            case "user/userByUserId" -> user(r);
            case "user/saveByUserIdOnAndroid" -> updateUser(r);
            case "user/saveByUserId" -> avatar(r);
            case "user/saveUserIdCards" -> idCard(r);
            case "user/feedBack" -> feedBack(r);
            case "user/addUserDevice" -> {
                devices.put(uid(r), r.opt("deviceType") + ":" + r.need("deviceToken"));
                yield null;
            }
            case "user/collection" -> {
                String u = uid(r);
                yield houses.values().stream().filter(h -> collected.contains(u + "|" + s(h, "roomId"))).map(h -> houseJson(h, u)).collect(Collectors.toList());
            }
            case "user/care" -> {
                String u = uid(r);
                yield landlords.values().stream().filter(l -> followed.contains(u + "|" + s(l, "landlordId"))).map(this::landlordJson).collect(Collectors.toList());
            }
            case "user/commonPeopleListByUserId" -> {
                String u = uid(r);
                yield guests.values().stream().filter(g -> s(g, "userId").equals(u)).collect(Collectors.toList());
            }
            case "user/saveCommonPeople" -> addGuest(user(r), r.need("cpRealName"), r.opt("cpIdCards"), r.opt("cpPhone"),
                    r.opt("cpBirthDate"), r.num("cpSex", 1), r.num("cpCertificatesType", 0));
            case "user/deleteCommonPeople" -> deleteGuest(r);
            case "aliFace/getVerifyToken" -> verifyToken();
            case "aliFace/checkFaceStatus" -> checkFace(r);
            case "index/typeList" -> categories;
            case "index/cityList", "more/allCityList" -> cities.values().stream()
                    .map(c -> obj("code", n(c, "code"), "name", s(c, "name"), "imgUrl", s(c, "imgUrl"))).collect(Collectors.toList());
            case "more/getDistrictList" -> districts(r);
            case "index/roomList", "more/roomList" -> roomList(r);
            case "room/getRoomByRoomId" -> houses.containsKey(r.need("roomId")) ? houseJson(house(r), r.opt("userId")) : null;
            case "room/priceDateByRoomId" -> calendar(house(r));
            case "room/collectionStatus" -> collected.contains(uid(r) + "|" + s(house(r), "roomId")) ? 1 : 0;
            case "room/saveUserCollection" -> toggle(collected, uid(r) + "|" + s(house(r), "roomId"), r.opt("collectionStatus"), "收藏");
            case "room/roomEvaluateListByRoomId" -> reviews(s(house(r), "roomId"));
            case "landlord/landlordBylandlordId" -> landlordJson(landlord(r));
            case "landlord/landlordRoomList" -> {
                String l = s(landlord(r), "landlordId");
                yield houses.values().stream().filter(h -> s(h, "landlordId").equals(l)).map(h -> houseJson(h, r.opt("userId"))).collect(Collectors.toList());
            }
            case "landlord/careStatus" -> followed.contains(uid(r) + "|" + s(landlord(r), "landlordId")) ? 1 : 0;
            case "landlord/saveUserCare" -> toggle(followed, uid(r) + "|" + s(landlord(r), "landlordId"), r.opt("careStatus"), "关注");
            case "find/getList" -> articles.values().stream().filter(a -> r.opt("findCityId") == null || r.opt("findCityId").equals(s(a, "findCityId")))
                    .map(a -> articleJson(a, r.opt("userId"))).collect(Collectors.toList());
            case "find/info" -> articleJson(article(r), r.opt("userId") == null ? null : uid(r));
            case "find/updateCollectionStatus" -> toggle(saved, uid(r) + "|" + s(article(r), "findId"), r.opt("findCollectionStatus"), "收藏");
            case "find/getListByUserId" -> {
                String u = uid(r);
                yield articles.values().stream().filter(a -> saved.contains(u + "|" + s(a, "findId"))).map(a -> articleJson(a, u)).collect(Collectors.toList());
            }
            case "order/createOrder" -> createOrder(r);
            case "order/getOrderList" -> orderList(r);
            case "order/getOrderInfo" -> order(r);
            case "order/cancelOrder" -> cancel(r);
            case "order/agreeRefund" -> refund(r);
            case "order/evaluate" -> evaluate(r);
            case "order/lookUploadFile" -> pictures(r);
            case "order/uploadImg" -> uploadPictures(r);
            case "pay/thirdPay" -> pay(r);
            case "lock/lockSendList" -> {
                JsonObject u = user(r);
                yield keys.values().stream().filter(k -> s(u, "userId").equals(s(k, "userId")) || s(u, "userLoginName").equals(s(k, "phone")))
                        .collect(Collectors.toList());
            }
            case "lock/lockSendInfo" -> key(r);
            case "lock/openValidate" -> openValidate(r);
            case "lock/sendKeyToInPeople" -> sendKey(r);
            default -> throw new Fail(404, "没有这个接口: " + p);
        };
    }

    // ---- users ----

    private String next() {
        return String.valueOf(++seq);
    }

    private JsonObject user(Req r) {
        return found(users.get(r.need("userId")), "用户不存在");
    }

    private String uid(Req r) {
        return s(user(r), "userId");
    }

    private Object sendSms(Req r) {
        String phone = r.need("phone");
        refuse(!phone.matches("1\\d{10}"), "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(phone, code);
        if (print) {
            System.out.println("SMS code for " + phone + ": " + code);
        }
        msg = "验证码已发送";
        return null;
    }

    private void checkCode(String phone, String code) {
        refuse(!code.equals(sms.get(phone)), "验证码错误");
        sms.remove(phone);
    }

    private JsonObject login(Req r) {
        String phone = r.need("userLoginName"), id = phones.get(phone);
        if ("1".equals(r.opt("type"))) {
            refuse(id == null || !r.need("userPassword").equals(passwords.get(id)), "手机号或密码错误");
        } else {
            String code = r.need("code");
            refuse(id == null, "该手机号未注册");
            checkCode(phone, code);
        }
        return users.get(id);
    }

    private JsonObject register(Req r) {
        String phone = r.need("userLoginName"), password = r.need("userPassword"), code = r.need("code");
        refuse(phones.containsKey(phone), "该手机号已注册");
        checkCode(phone, code);
        msg = "注册成功";
        return newUser(phone, password);
    }

    private JsonObject newUser(String phone, String password) {
        String id = next();
        JsonObject u = obj("userId", id, "userLoginName", phone, "userNickName", "用户" + phone.substring(phone.length() - 4), "userSex", 0);
        users.put(id, u);
        phones.put(phone, id);
        if (password != null) {
            passwords.put(id, password);
        }
        return u;
    }

    private JsonObject resetPassword(Req r) {
        String phone = r.need("userLoginName"), password = r.need("userPassword"), code = r.need("code"), id = phones.get(phone);
        refuse(id == null, "该手机号未注册");
        checkCode(phone, code);
        passwords.put(id, password);
        msg = "密码已修改";
        return users.get(id);
    }

    private JsonObject bindPhone(Req r) {
        String source = r.need("source"), openid = r.need("openid"), phone = r.need("mobilenumber");
        checkCode(phone, r.need("valcode"));
        JsonObject u = phones.containsKey(phone) ? users.get(phones.get(phone)) : newUser(phone, null);
        binds.put(source + ":" + openid, s(u, "userId"));
        return u;
    }

    private JsonObject updateUser(Req r) {
        JsonObject u = user(r);
        boolean changed = false;
        for (String k : new String[]{"userNickName", "userBirthday", "userCityName", "userSex"}) {
            String v = r.opt(k);
            if (v != null) {
                refuse(k.equals("userSex") && !v.matches("[12]"), "性别不正确");
                u.add(k, k.equals("userSex") ? new JsonPrimitive(Integer.parseInt(v)) : new JsonPrimitive(v));
                changed = true;
            }
        }
        refuse(!changed, "没有要修改的内容");
        return u;
    }

    private String store(byte[] bytes) {
        String name = "upload/" + next() + ".jpg";
        files.put(name, bytes);
        return url() + name;
    }

    private byte[] oneFile(Req r, String name) {
        List<byte[]> f = r.files(name);
        refuse(f.isEmpty() || f.get(0).length == 0, "缺少图片 " + name);
        return f.get(0);
    }

    private JsonObject avatar(Req r) {
        JsonObject u = user(r);
        u.addProperty("userImgUrl", store(oneFile(r, "userImg")));
        return u;
    }

    private JsonObject idCard(Req r) {
        JsonObject u = user(r);
        String name = r.need("idCardsName"), number = r.need("idCards");
        u.addProperty("userIdCardsImg", store(oneFile(r, "userIdCardsImg")));
        u.addProperty("userIdCardsName", name);
        u.addProperty("userIdCards", number);
        u.addProperty("userIdCardsInfoId", next());
        return u;
    }

    private Object feedBack(Req r) {
        user(r);
        String content = r.need("content");
        refuse(content.length() > 500, "内容不能超过500字");
        feedback.add(content);
        msg = "感谢您的反馈";
        return null;
    }

    private JsonObject addGuest(JsonObject u, String name, String idCards, String phone, String birth, int sex, int paperType) {
        String id = next();
        JsonObject g = obj("commonPeopleId", id, "userId", s(u, "userId"), "cpRealName", name, "cpIdCards", idCards, "cpPhone", phone,
                "cpBirthDate", birth, "cpSex", sex, "cpCertificatesType", paperType);
        guests.put(id, g);
        return g;
    }

    private Object deleteGuest(Req r) {
        refuse(guests.remove(r.need("commonPeopleId")) == null, "常用住客不存在");
        msg = "删除成功";
        return null;
    }

    private JsonObject verifyToken() {
        String ticket = next(), token = Long.toHexString(random.nextLong());
        tickets.put(ticket, token);
        return obj("ticketId", ticket, "token", token);
    }

    /** The verified person is the user: added as a common guest from the user's ID-card data. */
    private JsonObject checkFace(Req r) {
        JsonObject u = user(r);
        refuse(tickets.remove(r.need("ticketId")) == null, "认证记录不存在");
        String name = s(u, "userIdCardsName");
        msg = "认证成功";
        return addGuest(u, name == null ? s(u, "userNickName") : name, s(u, "userIdCards"), s(u, "userLoginName"), null, 1, 0);
    }

    // ---- cities, houses, landlords, articles ----

    private JsonObject city(String code) {
        return found(cities.get(Integer.parseInt(code)), "城市不存在");
    }

    private List<JsonObject> districts(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement d : city(r.need("code")).getAsJsonArray("districts")) {
            list.add(obj("key", d.getAsString(), "name", d.getAsString(), "value", d.getAsString()));
        }
        return list;
    }

    private JsonObject house(Req r) {
        return found(houses.get(r.need("roomId")), "房源不存在");
    }

    private JsonObject rule(JsonObject h) {
        JsonObject rule = rules.get(s(h, "rule")).deepCopy();
        rule.addProperty("normalPrice", n(h, "normalPrice"));
        rule.addProperty("weekendPrice", s(h, "weekendPrice"));
        rule.addProperty("maxPopulation", n(h, "maxPopulation"));
        return rule;
    }

    private JsonObject houseJson(JsonObject h, String userId) {
        JsonObject o = h.deepCopy();
        for (String k : new String[]{"rule", "facilities", "situation", "lock", "weekendPrice"}) {
            o.remove(k);
        }
        String id = s(h, "roomId");
        JsonObject rule = rule(h);
        JsonArray fac = new JsonArray();
        List<String> ids = new ArrayList<>(), names = new ArrayList<>();
        for (JsonElement e : h.getAsJsonArray("facilities")) {
            String[] f = facilities.get(e.getAsInt() - 1);
            fac.add(obj("roomFacilitiesId", e.getAsString(), "roomFacilitiesEnglishName", f[0], "roomFacilitiesNmae", f[1], "normalId", 1, "selectId", 0));
            ids.add(e.getAsString());
            names.add(f[1]);
        }
        int beds = 0;
        for (JsonElement e : h.getAsJsonArray("roomBed")) {
            beds += n(e.getAsJsonObject(), "number");
        }
        List<JsonObject> rv = reviews(id);
        double score = rv.stream().mapToInt(x -> n(x, "score")).average().orElse(0);
        return merge(o, obj("roomTypeName", roomTypes.get(n(h, "roomTypeId") - 1), "imgUrls", h.getAsJsonArray("roomImgUrl").get(0).getAsString(),
                "landlord", landlordJson(landlords.get(s(h, "landlordId"))), "roomPriceRuleId", s(rule, "priceRuleId"), "roomPriceRule", rule,
                "roomFacilities", fac, "roomFacilitiesIds", String.join(",", ids), "roomFacilitiesNmae", String.join(",", names),
                "bedNumber", beds, "eligiblePopulation", n(h, "maxPopulation"), "evaluateNumber", rv.size(),
                "evaluateScore", String.format(Locale.ROOT, "%.1f", score), "roomStatus", 1, "roomStatusMessage", "可预订",
                "collectionStatus", collected.contains(userId + "|" + id) ? 1 : 0, "roomAdrees", s(h, "roomAddress"),
                "roomUrl", url() + "h5/Index.html?roomid=" + id));
    }

    private Page roomList(Req r) {
        Set<String> types = set(r.opt("roomTypeId")), fac = set(r.opt("roomFacilitiesIds")), rentals = set(r.opt("rentalIds")),
                chambers = set(r.opt("chamberNumbers"));
        String city = r.opt("cityId"), word = r.opt("roomName"), now = r.opt("nowReservation"), lat = r.opt("latitude"), lng = r.opt("longitude");
        String dates = r.opt("date") != null ? r.opt("date") : r.opt("priceDates");
        boolean byArea = "yes".equals(r.opt("orderByArea"));
        // The filter's price slider ends at 1000: a maxMoney of 1000 or more sets no upper limit.
        int min = r.num("minMoney", 0), max = r.num("maxMoney", 0), people = r.num("maxPopulation", 0);
        LocalDate in = null, out = null;
        if (dates != null) {
            String[] d = dates.split(",");
            in = day(d[0]);
            out = d.length > 1 ? day(d[1]) : in.plusDays(1);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : houses.values()) {
            String cityName = s(cities.get(n(h, "roomCityId")), "name");
            int price = n(h, "normalPrice");
            Set<String> has = new HashSet<>();
            h.getAsJsonArray("facilities").forEach(e -> has.add(e.getAsString()));
            if (types != null && !types.contains(s(h, "roomTypeId")) || city != null && !city.equals(s(h, "roomCityId"))
                    || word != null && !(s(h, "roomName") + s(h, "roomAddress") + s(h, "district") + cityName).contains(word)
                    || price < min || max > 0 && max < 1000 && price > max || people > n(h, "maxPopulation")
                    || fac != null && !has.containsAll(fac) || rentals != null && !rentals.contains(s(h, "rentalId"))
                    || chambers != null && !chambers.contains(String.valueOf(Math.min(4, n(h, "chamberNumber"))))
                    || now != null && !now.equals(s(rule(h), "nowReservation"))
                    || byArea && r.opt("district") != null && !r.opt("district").equals(s(h, "district"))
                    || byArea && r.opt("city") != null && !r.opt("city").equals(cityName)
                    || in != null && !free(h, in, out, 1)) {
                continue;
            }
            JsonObject o = houseJson(h, r.opt("userId"));
            if (lat != null && lng != null) {
                o.addProperty("distance", metres(Double.parseDouble(lat), Double.parseDouble(lng), Double.parseDouble(s(h, "latitude")),
                        Double.parseDouble(s(h, "longitude"))));
            }
            rows.add(o);
        }
        if ("yes".equals(r.opt("orderByKm")) && lat != null && lng != null) {
            rows.sort(Comparator.comparingInt(o -> n(o, "distance")));
        } else if ("asc".equals(r.opt("orderBy"))) {
            rows.sort(Comparator.comparingInt(o -> n(o, "normalPrice")));
        } else if ("desc".equals(r.opt("orderBy"))) {
            rows.sort(Comparator.comparingInt((JsonObject o) -> n(o, "normalPrice")).reversed());
        }
        int page = Math.max(1, r.num("page", 1)), from = Math.min(rows.size(), (page - 1) * PAGE), to = Math.min(rows.size(), from + PAGE);
        return new Page(rows.subList(from, to), to < rows.size(), page + 1);
    }

    private static int metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return (int) Math.round(12742000 * Math.asin(Math.sqrt(a)));
    }

    /** Weekday nights cost normalPrice, the rule's weekend nights weekendPrice; rooms left = similarRoomNumber - booked. */
    private JsonObject day(JsonObject h, LocalDate d) {
        boolean weekend = Arrays.asList(s(rules.get(s(h, "rule")), "weekendSetting").split(",")).contains(String.valueOf(d.getDayOfWeek().getValue()));
        int left = n(h, "similarRoomNumber") - booked.getOrDefault(s(h, "roomId") + "|" + d, 0);
        return obj("priceDateId", s(h, "roomId") + "-" + d, "priceDate", d.toString(), "price", n(h, weekend ? "weekendPrice" : "normalPrice"),
                "status", left > 0 ? 1 : 0, "number", left);
    }

    /** The app's calendar runs to the end of next year. */
    private static LocalDate lastDay() {
        return LocalDate.now().withDayOfYear(1).plusYears(2).minusDays(1);
    }

    private List<JsonObject> calendar(JsonObject h) {
        List<JsonObject> list = new ArrayList<>();
        for (LocalDate d = LocalDate.now(); !d.isAfter(lastDay()); d = d.plusDays(1)) {
            list.add(day(h, d));
        }
        return list;
    }

    private boolean free(JsonObject h, LocalDate in, LocalDate out, int rooms) {
        for (LocalDate d = in; d.isBefore(out); d = d.plusDays(1)) {
            if (d.isBefore(LocalDate.now()) || d.isAfter(lastDay()) || n(day(h, d), "number") < rooms) {
                return false;
            }
        }
        return true;
    }

    private void book(JsonObject o, LocalDate from, int sign) {
        for (LocalDate d = from; d.isBefore(day(s(o, "leaveTime"))); d = d.plusDays(1)) {
            booked.merge(s(o, "roomId") + "|" + d, sign * n(o, "roomNumber"), Integer::sum);
        }
    }

    private List<JsonObject> reviews(String roomId) {
        List<JsonObject> list = reviews.stream().filter(x -> s(x, "roomId").equals(roomId)).collect(Collectors.toList());
        list.sort(Comparator.comparing((JsonObject x) -> Long.parseLong(s(x, "createTime"))).reversed());
        return list;
    }

    private JsonObject landlord(Req r) {
        return found(landlords.get(r.need("landlordId")), "房东不存在");
    }

    private JsonObject landlordJson(JsonObject l) {
        long fans = followed.stream().filter(f -> f.endsWith("|" + s(l, "landlordId"))).count();
        return merge(l.deepCopy(), obj("fansNumber", n(l, "fansNumber") + fans));
    }

    private JsonObject article(Req r) {
        return found(articles.get(r.need("findId")), "文章不存在");
    }

    private JsonObject articleJson(JsonObject a, String userId) {
        return merge(a.deepCopy(), obj("findCollectionStatus", saved.contains(userId + "|" + s(a, "findId")) ? 1 : 0, "findGoodStatus", 0,
                "findForwardUrl", url() + "h5/zxxq.html?cid=" + s(a, "findId")));
    }

    /** before is the state the app shows before the tap ("1" on, "0" off); absent flips the stored state. */
    private int toggle(Set<String> set, String key, String before, String what) {
        boolean on = before == null ? !set.contains(key) : !before.equals("1");
        if (on) {
            set.add(key);
        } else {
            set.remove(key);
        }
        msg = (on ? "已" : "已取消") + what;
        return on ? 1 : 0;
    }

    // ---- orders ----

    private JsonObject order(Req r) {
        return found(orders.get(r.need("orderId")), "订单不存在");
    }

    private static void status(JsonObject o, int status) {
        o.addProperty("orderStatus", status);
        o.addProperty("orderStatusMessage", STATUS[status]);
    }

    private static LocalDate day(String s) {
        return LocalDate.parse(s.trim(), IN);
    }

    /** Priced from each night's price: sum x rooms + cleaning + deposit; needs landlord confirmation (1) or payment (2). */
    private JsonObject createOrder(Req r) {
        JsonObject u = user(r), h = house(r), rule = rule(h);
        LocalDate in = day(r.need("inTime")), out = day(r.need("leaveTime"));
        String contact = r.need("contactsName"), phone = r.need("contactPhone");
        int rooms = r.num("roomNumber", 1), nights = (int) ChronoUnit.DAYS.between(in, out);
        JsonArray names = new JsonArray();
        for (String id : r.opt("inPeopleIds") == null ? new String[0] : r.opt("inPeopleIds").split(",")) {
            JsonObject g = guests.get(id.trim());
            refuse(!id.isBlank() && (g == null || !s(g, "userId").equals(s(u, "userId"))), "入住人不存在: " + id);
            if (g != null) {
                names.add(s(g, "cpRealName"));
            }
        }
        refuse(names.size() == 0, "请选择入住人");
        refuse(nights < 1, "离店日期须晚于入住日期");
        refuse(in.isBefore(LocalDate.now().plusDays(n(rule, "reservationDays"))), "该房源需提前" + n(rule, "reservationDays") + "天预订");
        refuse(nights < n(rule, "lestDayNumber") || nights > n(rule, "maxDayNumber"), "入住天数须在" + n(rule, "lestDayNumber") + "到" + n(rule, "maxDayNumber") + "天之间");
        refuse(rooms < 1 || rooms > n(h, "similarRoomNumber"), "最多可订" + n(h, "similarRoomNumber") + "间");
        refuse(!free(h, in, out, rooms), "所选日期房间不足");
        JsonArray prices = new JsonArray();
        int sum = 0;
        for (LocalDate d = in; d.isBefore(out); d = d.plusDays(1)) {
            int price = n(day(h, d), "price");
            sum += price;
            prices.add(obj("priceDate", d.toString(), "price", price));
        }
        String id = next(), type = roomTypes.get(n(h, "roomTypeId") - 1);
        List<String> people = new ArrayList<>();
        names.forEach(e -> people.add(e.getAsString()));
        JsonObject o = obj("orderId", id, "orderNumber", LocalDate.now().toString().replace("-", "") + id, "userId", s(u, "userId"),
                "roomId", s(h, "roomId"), "roomName", s(h, "roomName"), "landlordId", s(h, "landlordId"),
                "landlordPhone", s(landlords.get(s(h, "landlordId")), "landlordPhone"),
                "roomInformation", type + " · " + n(h, "chamberNumber") + "居 · 宜住" + n(h, "maxPopulation") + "人",
                "inTime", in.toString(), "leaveTime", out.toString(), "totalDays", nights, "roomNumber", rooms,
                "contactsName", contact, "contactPhone", phone, "contactEmail", r.opt("contactEmail"),
                "payMoney", sum * rooms + n(rule, "cleaningMoney") + n(rule, "deposit"), "refurnMoney", 0,
                "createTime", LocalDateTime.now().format(TIME), "isAppeal", 0,
                "orderInfo", obj("orderInfoId", id, "roomPriceId", s(rule, "priceRuleId"), "longitude", s(h, "longitude"), "latitude", s(h, "latitude"),
                        "unsubscribeRule", n(rule, "unsubscribeRule"), "hiddenTips", s(rule, "hiddenTips"), "deposit", n(rule, "deposit"),
                        "cleaningMoney", n(rule, "cleaningMoney"), "excessMoney", n(rule, "excessMoney"), "sumExcessMoney", 0,
                        "maxPopulation", n(h, "maxPopulation"), "inPeopleNames", String.join(",", people), "inPeopleName", names,
                        "orderInfoRoomPriceList", prices));
        status(o, n(rule, "nowReservation") == 1 ? 2 : 1);
        orders.put(id, o);
        book(o, in, 1);
        msg = "下单成功";
        return o;
    }

    /** Tabs: 1 all, 2 awaiting payment, 3 paid, 4 cancelled, 5 completed; newest first. */
    private List<JsonObject> orderList(Req r) {
        String uid = uid(r);
        List<Integer> tab = switch (r.num("orderStatusType", 1)) {
            case 2 -> List.of(2);
            case 3 -> List.of(4, 5, 7);
            case 4 -> List.of(3, 11);
            case 5 -> List.of(6, 8, 9, 10);
            default -> null;
        };
        List<JsonObject> list = orders.values().stream().filter(o -> s(o, "userId").equals(uid)
                && (tab == null || tab.contains(n(o, "orderStatus")))).collect(Collectors.toList());
        java.util.Collections.reverse(list);
        return list;
    }

    private Object cancel(Req r) {
        JsonObject o = order(r);
        refuse(n(o, "orderStatus") > 2, "当前订单不能取消");
        status(o, 3);
        book(o, day(s(o, "inTime")), -1);
        msg = "订单已取消";
        return null;
    }

    /** Paid (4): refund all, free the nights, drop the key -> 11. Checked in (5): check out, refund the deposit, free the nights left -> 6. */
    private Object refund(Req r) {
        JsonObject o = order(r);
        int st = n(o, "orderStatus");
        if (st == 4) {
            o.addProperty("refurnMoney", n(o, "payMoney"));
            book(o, day(s(o, "inTime")), -1);
            keys.values().removeIf(k -> s(o, "orderId").equals(s(k, "orderId")));
            o.remove("keySend");
            status(o, 11);
            msg = "退款成功";
        } else if (st == 5) {
            o.addProperty("refurnMoney", n(o.getAsJsonObject("orderInfo"), "deposit"));
            LocalDate today = LocalDate.now(), in = day(s(o, "inTime"));
            book(o, today.isAfter(in) ? today : in, -1);
            status(o, 6);
            msg = "已退房";
        } else {
            throw new Fail("当前订单不能退款");
        }
        return null;
    }

    private Object evaluate(Req r) {
        JsonObject o = order(r), u = user(r);
        String content = r.need("evaluateContent");
        int score = r.num("evaluateScore", 0);
        refuse(!s(o, "userId").equals(s(u, "userId")) || r.opt("roomId") != null && !r.opt("roomId").equals(s(o, "roomId")), "订单不属于该用户或房源");
        refuse(n(o, "orderStatus") != 8 && n(o, "orderStatus") != 9, "当前订单不能评价");
        refuse(score < 1 || score > 5, "评分须在1到5之间");
        reviews.add(obj("roomId", s(o, "roomId"), "name", s(u, "userNickName"), "score", score, "comment", content,
                "createTime", System.currentTimeMillis()));
        status(o, 10);
        msg = "评价成功";
        return null;
    }

    private JsonObject pictures(Req r) {
        JsonObject o = order(r);
        String roomId = r.opt("roomId") == null ? s(o, "roomId") : r.opt("roomId");
        JsonArray on = new JsonArray(), leave = new JsonArray(), present = new JsonArray();
        for (JsonObject p : orderImgs) {
            if (s(p, "orderId").equals(s(o, "orderId"))) {
                (n(p, "orderImgType") == 1 ? on : leave).add(p);
            }
        }
        JsonObject h = houses.get(roomId);
        refuse(h == null, "房源不存在");
        int i = 0;
        for (JsonElement e : h.getAsJsonArray("situation")) {
            present.add(obj("roomPresentSituationId", roomId + "-" + ++i, "roomId", roomId, "roomPresentSituationImgUrl", e.getAsString()));
        }
        return obj("orderImgListOn", on, "orderImgListLeave", leave, "roomPresentSituationList", present);
    }

    private Object uploadPictures(Req r) {
        JsonObject o = order(r);
        String type = r.need("orderImgType");
        List<byte[]> photos = r.files("file");
        refuse(!type.matches("[12]") || photos.isEmpty(), "缺少图片或图片类型");
        for (byte[] b : photos) {
            orderImgs.add(obj("orderImgId", next(), "orderId", s(o, "orderId"), "orderImgUrl", store(b), "orderImgType", Integer.parseInt(type)));
        }
        msg = "上传成功";
        return null;
    }

    /** Pay parameters only for an order awaiting payment; the payment itself is left to the pay stand-in. */
    private JsonObject pay(Req r) {
        JsonObject o = order(r);
        String type = r.need("type"), time = String.valueOf(System.currentTimeMillis() / 1000), nonce = Long.toHexString(random.nextLong());
        refuse(n(o, "orderStatus") != 2, "订单当前不可支付");
        String trade = "out_trade_no=" + s(o, "orderNumber") + "&total_amount=" + s(o, "payMoney") + "&timestamp=" + time;
        String sign = Integer.toHexString((trade + nonce).hashCode()).toUpperCase(Locale.ROOT);
        return switch (type) {
            case "0" -> obj("aliParam", "app_id=lime&method=alipay.trade.app.pay&" + trade + "&sign=" + sign);
            case "1" -> obj("appid", "YOUR_WECHAT_APP_ID", "partnerId", "1900000109", "prepayid", "wx" + s(o, "orderNumber"),
                    "noncestr", nonce, "timestamp", time, "sign", sign);
            default -> throw new Fail("不支持的支付方式");
        };
    }

    // ---- locks ----

    /** The house's lock gives the order a key: keyPassword = 48 digits + Base64 of the lock's key bytes. */
    private void issueKey(JsonObject o) {
        JsonObject h = houses.get(s(o, "roomId")), lock = h.getAsJsonObject("lock");
        if (lock == null || o.has("keySend")) {
            return;
        }
        String id = next(), password = String.format("%048d", Long.parseLong(id)) + s(lock, "key");
        keys.put(id, obj("keySendId", id, "userId", s(o, "userId"), "orderId", s(o, "orderId"), "lockName", s(lock, "lockName"),
                "lockType", s(lock, "lockType"), "deviceId", s(lock, "lockId"), "keyPassword", password, "roomName", s(h, "roomName"),
                "roomAddress", s(h, "roomAddress"), "roomImg", h.getAsJsonArray("roomImgUrl").get(0).getAsString(),
                "startTime", s(o, "inTime") + " 14:00", "endTime", s(o, "leaveTime") + " 12:00", "isAuth", "true", "isValidate", "false"));
        o.add("keySend", obj("keySendId", id, "keyPassword", password, "lockId", s(lock, "lockId")));
    }

    private JsonObject key(Req r) {
        return found(keys.get(r.need("keySendId")), "钥匙不存在");
    }

    /** Any face picture that decodes validates the key (no face matching here). */
    private JsonObject openValidate(Req r) {
        JsonObject k = key(r);
        byte[] img;
        try {
            img = Base64.getMimeDecoder().decode(r.need("imgFile"));
        } catch (IllegalArgumentException e) {
            img = new byte[0];
        }
        refuse(img.length == 0, "人脸图片无效");
        k.addProperty("isValidate", "true");
        msg = "验证通过";
        return k;
    }

    /** The guest gets a copy of the key that cannot be passed on; it is listed for the user with the guest's phone. */
    private Object sendKey(Req r) {
        JsonObject k = key(r), g = guests.get(r.need("inPeopleId"));
        refuse(!"true".equals(s(k, "isAuth")), "抱歉您没有权限发送钥匙");
        refuse(g == null || !s(g, "userId").equals(s(k, "userId")), "入住人不存在");
        String id = next();
        keys.put(id, merge(k.deepCopy(), obj("keySendId", id, "userId", null, "phone", s(g, "cpPhone"), "inPeopleId", s(g, "commonPeopleId"),
                "isAuth", "false", "isValidate", "false")));
        msg = "钥匙已发送给" + s(g, "cpRealName");
        return null;
    }

    // ---- pages, places, pictures ----

    private String page(String p, Req r) {
        if (p.equals("h5/zxxq.html") && articles.containsKey(r.opt("cid"))) {
            JsonObject a = articles.get(r.opt("cid"));
            return html(s(a, "findTitle"), "<p>" + esc(s(a, "findCreateTime")) + "</p><p>" + esc(s(a, "findIntroduction")) + "</p><img src=\""
                    + s(a, "findImgUrl") + "\" width=\"100%\"><p>" + esc(s(a, "findContent")) + "</p>");
        }
        if (p.equals("h5/Index.html") && houses.containsKey(r.opt("roomid"))) {
            JsonObject h = houseJson(houses.get(r.opt("roomid")), null);
            return html(s(h, "roomName"), "<img src=\"" + s(h, "imgUrls") + "\" width=\"100%\"><p>¥" + s(h, "normalPrice") + "/晚 · "
                    + esc(s(h, "roomTypeName")) + " · 宜住" + s(h, "maxPopulation") + "人</p><p>" + esc(s(h, "roomAddress")) + "</p><p>"
                    + esc(s(h, "roomDescribeIntroduce")) + "</p><p>房东：" + esc(s(h.getAsJsonObject("landlord"), "landlordNickName"))
                    + "</p><p>评分 " + s(h, "evaluateScore") + "（" + s(h, "evaluateNumber") + "条评价）</p>");
        }
        return null;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>" + esc(title)
                + "</h1>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * Baidu place search / suggestion in a city (region), or a search around a point (location=lat,lng&radius=metres):
     * places whose tag (旅游景点, 商圈, 停车场, 超市) or name contains the query.
     */
    private JsonObject place(String p, Req r) {
        boolean search = p.equals("place/v2/search");
        // Baidu's place API also requires an ak key and returns its results in pages sized by
        // page_size; this stub ignores ak and the paging parameters and returns every match in one
        // list.
        String q = r.opt(search && r.opt("q") != null ? "q" : "query"), region = r.opt("region"), at = search ? r.opt("location") : null;
        if (q == null || region == null && at == null || !search && !p.equals("place/v2/suggestion")) {
            return obj("status", 2, "message", "Parameter Invalid");
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : cities.values()) {
            if (region != null && !s(c, "name").startsWith(region.replaceAll("市$", ""))) {
                continue;
            }
            int i = 0;
            for (JsonElement e : c.getAsJsonArray("places")) {
                JsonObject pl = e.getAsJsonObject();
                i++;
                String[] ll = at == null ? null : at.split(",");
                if ((s(pl, "tag").contains(q) || s(pl, "name").contains(q)) && (ll == null || metres(Double.parseDouble(ll[0]),
                        Double.parseDouble(ll[1]), pl.get("lat").getAsDouble(), pl.get("lng").getAsDouble()) <= r.num("radius", 1000))) {
                    list.add(obj("uid", s(c, "code") + "-" + i, "name", s(pl, "name"), "key", s(pl, "name"), "value", s(pl, "name"),
                            "city", s(c, "name"), "district", s(pl, "district"), "address", s(c, "name") + s(pl, "district"),
                            "location", obj("lat", pl.get("lat"), "lng", pl.get("lng"))));
                }
            }
        }
        return obj("status", 0, "message", "ok", search ? "results" : "result", list);
    }

    /** A plain picture in a colour taken from its name, for the seed's image URLs. */
    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new Color(name.hashCode() | 0x404040));
        g.fillRect(0, 0, 160, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- seed and JSON helpers ----

    private void load() throws IOException {
        String text;
        try (InputStream in = LimeServer.class.getResourceAsStream("seed.json")) {
            text = new String(in.readAllBytes(), UTF_8);
        }
        JsonObject seed = new JsonParser().parse(text.replace("\"img/", "\"" + url() + "img/")).getAsJsonObject();
        seed.getAsJsonArray("roomTypes").forEach(e -> roomTypes.add(e.getAsString()));
        seed.getAsJsonArray("facilities").forEach(e -> facilities.add(e.getAsString().split(" ")));
        categories = seed.getAsJsonArray("categories");
        seed.getAsJsonArray("cities").forEach(e -> cities.put(e.getAsJsonObject().get("code").getAsInt(), e.getAsJsonObject()));
        index(seed, "landlords", "landlordId", landlords);
        index(seed, "rules", "priceRuleId", rules);
        index(seed, "houses", "roomId", houses);
        index(seed, "articles", "findId", articles);
        for (JsonElement e : seed.getAsJsonArray("reviews")) {
            JsonObject rv = e.getAsJsonObject();
            rv.addProperty("createTime", LocalDate.parse(s(rv, "date")).atStartOfDay(ZoneId.systemDefault()).toEpochSecond() * 1000);
            reviews.add(rv);
        }
    }

    private static void index(JsonObject seed, String list, String id, Map<String, JsonObject> into) {
        seed.getAsJsonArray(list).forEach(e -> into.put(s(e.getAsJsonObject(), id), e.getAsJsonObject()));
    }

    private static Set<String> set(String csv) {
        return csv == null ? null : Arrays.stream(csv.split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toSet());
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int n(JsonObject o, String k) {
        String v = s(o, k);
        return v == null || v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement j ? j : v instanceof Number x ? new JsonPrimitive(x)
                    : v == null ? JsonNull.INSTANCE : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static void refuse(boolean bad, String msg) {
        if (bad) {
            throw new Fail(msg);
        }
    }

    private static JsonObject found(JsonObject o, String msg) {
        refuse(o == null, msg);
        return o;
    }

    private static JsonObject merge(JsonObject into, JsonObject from) {
        from.entrySet().forEach(e -> into.add(e.getKey(), e.getValue()));
        return into;
    }
}
