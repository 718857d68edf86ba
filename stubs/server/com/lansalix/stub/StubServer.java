// Stand-in for the app's API server (not to be had): a small working server on localhost with its own
// RSA key pair. It decrypts each request body as RUtil encrypts it, keeps users, files, feedback and
// translations in memory and answers {code, msg, attr} computed from the requests. Billing leaves
// every user unpaid (only setVip, a test's own call, makes one VIP); the SMS code is printed, not
// texted; translation marks the source text with the target language.
package com.lansalix.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lansalix.text.constant.Constant;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;

public class StubServer {
    private static StubServer shared;

    /** Settings the answers are made from. */
    public volatile int asrSwitch = 0;
    /** While true every request is dropped unanswered, as by a network that is down. */
    public volatile boolean down;
    public String qqAppID = "1101234567", qqAppSecret = "qq-secret", wxAppID = "wx1234567890abcdef", wxAppSecret = "wx-secret";
    public String serviceQQ = "800012345", businessContacts = "business@lansalix.com";
    public String shareTitle = "语音转文字", shareDesc = "语音、翻译、文本文件，一个应用全搞定";
    public String[] tools = {"文字识别", "文本比对", "字数统计"};
    public String[][] plans = {{"1", "月度会员", "18.00"}, {"2", "年度会员", "98.00"}};

    private final HttpServer server;
    private final KeyPair keys;
    private final String url;
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final Map<Integer, JSONObject> users = new ConcurrentHashMap<>();
    private final Map<Integer, JSONObject> files = new ConcurrentHashMap<>();
    private final Map<Integer, JSONObject> translations = new ConcurrentHashMap<>();
    private final List<JSONObject> feedback = new ArrayList<>();
    private final List<JSONObject> orders = new ArrayList<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> served = new ConcurrentHashMap<>();

    public StubServer() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        keys = generator.generateKeyPair();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        url = "http://localhost:" + server.getAddress().getPort() + "/";
        served.put("help.html", "<html><body><h1>帮助中心</h1></body></html>".getBytes(StandardCharsets.UTF_8));
        for (String banner : new String[]{"banner1.png", "banner2.png"}) {
            served.put(banner, Files.readAllBytes(Paths.get("stubs/server", banner)));
        }
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
    }

    /** The server of this JVM, started on first use, with the app's API address and key pointed at it. */
    public static synchronized StubServer shared() throws Exception {
        if (shared == null) {
            shared = new StubServer();
            Constant.BASE_URL = shared.url;
            Constant.RSA_PUBLIC_KEY = shared.publicKey();
        }
        return shared;
    }

    public String url() {
        return url;
    }

    public String publicKey() {
        return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    /** The code the last smsCode request for this number would have texted. */
    public String smsCode(String telphone) {
        return smsCodes.get(telphone);
    }

    public JSONObject user(int userId) {
        return users.get(userId);
    }

    public synchronized List<JSONObject> orders() {
        return new ArrayList<>(orders);
    }

    /** A test's own call: billing never makes a user VIP. */
    public void setVip(int userId) {
        users.get(userId).put("isVip", 1);
    }

    /** A user as if registered earlier; returns its id. */
    public int addUser(String nickName) {
        JSONObject user = new JSONObject();
        user.put("userId", ids.incrementAndGet());
        user.put("nickName", nickName);
        user.put("avatar", "");
        user.put("isVip", 0);
        users.put(user.getIntValue("userId"), user);
        return user.getIntValue("userId");
    }

    private String decrypt(byte[] body) throws Exception {
        byte[] data = Base64.getDecoder().decode(new String(body, StandardCharsets.UTF_8).trim());
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i += 128) {
            out.write(cipher.doFinal(data, i, Math.min(128, data.length - i)));
        }
        return out.toString("UTF-8");
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (down) {
            exchange.close();
            return;
        }
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] answer;
        String type = "application/json;charset=UTF-8";
        if (served.containsKey(path)) {
            answer = served.get(path);
            type = path.endsWith(".png") ? "image/png" : path.endsWith(".html") ? "text/html;charset=UTF-8" : "text/plain;charset=UTF-8";
        } else {
            JSONObject result = new JSONObject();
            try {
                JSONObject request = JSON.parseObject(decrypt(exchange.getRequestBody().readAllBytes()));
                result.put("attr", answer(path, request));
                result.put("code", 200);
                result.put("msg", "success");
            } catch (Refused e) {
                result.put("code", e.code);
                result.put("msg", e.getMessage());
            } catch (Exception e) {
                result.put("code", 500);
                result.put("msg", String.valueOf(e));
            }
            answer = result.toJSONString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private JSONObject signedIn(JSONObject request) {
        JSONObject user = users.get(request.getIntValue("userId"));
        if (user == null) {
            throw new Refused(401, "请先登录");
        }
        return user;
    }

    private JSONObject owned(Map<Integer, JSONObject> store, JSONObject request) {
        JSONObject item = store.get(request.getIntValue("id"));
        if (item == null || item.getIntValue("userId") != signedIn(request).getIntValue("userId")) {
            throw new Refused(403, "无权访问该记录");
        }
        return item;
    }

    private synchronized JSONObject findOrMake(String key, String value) {
        for (JSONObject user : users.values()) {
            if (value.equals(user.getString(key))) {
                return user;
            }
        }
        JSONObject user = users.get(addUser("用户" + value.substring(Math.max(0, value.length() - 4))));
        user.put(key, value);
        return user;
    }

    private JSONObject loginAnswer(JSONObject user) {
        JSONObject attr = new JSONObject();
        attr.put("userId", user.getIntValue("userId"));
        attr.put("asrSwitch", asrSwitch);
        attr.put("isVip", user.getIntValue("isVip"));
        return attr;
    }

    private static JSONObject obj(Object... keysAndValues) {
        JSONObject obj = new JSONObject(new LinkedHashMap<>());
        for (int i = 0; i < keysAndValues.length; i += 2) {
            obj.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return obj;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private List<JSONObject> mine(Map<Integer, JSONObject> store, JSONObject user, Comparator<JSONObject> order) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject item : store.values()) {
            if (item.getIntValue("userId") == user.getIntValue("userId") && !item.getBooleanValue("cleared")) {
                list.add(item);
            }
        }
        list.sort(order);
        return list;
    }

    private synchronized Object answer(String path, JSONObject request) {
        JSONObject attr = new JSONObject();
        switch (path) {
            case "api/activate": {
                JSONObject user = users.get(request.getIntValue("userId"));
                attr.put("userId", user == null ? 0 : user.getIntValue("userId"));
                attr.put("asrSwitch", asrSwitch);
                return attr;
            }
            case "api/index": {
                List<JSONObject> banners = new ArrayList<>();
                banners.add(obj("type", 1, "link", url + "help.html", "image", url + "banner1.png"));
                banners.add(obj("type", 2, "link", "com.lansalix.text.ui.tool.ToolActivity", "image", url + "banner2.png"));
                JSONObject user = users.get(request.getIntValue("userId"));
                attr.put("bannerList", banners);
                attr.put("qqAppID", qqAppID);
                attr.put("qqAppSecret", qqAppSecret);
                attr.put("wxAppID", wxAppID);
                attr.put("wxAppSecret", wxAppSecret);
                attr.put("isVip", user == null ? 0 : user.getIntValue("isVip"));
                attr.put("qq", serviceQQ);
                return attr;
            }
            case "api/login": {
                JSONObject user = findOrMake("openid", request.getString("openid"));
                user.put("nickName", request.getString("nickName"));
                user.put("avatar", request.getString("avatar"));
                user.put("sex", request.getIntValue("sex"));
                return loginAnswer(user);
            }
            case "api/get/smsCode": {
                String code = String.format("%04d", new Random().nextInt(10000));
                smsCodes.put(request.getString("telphone"), code);
                System.out.println("[stub server] SMS code for " + request.getString("telphone") + ": " + code);
                return attr;
            }
            case "api/telphone/login": {
                String code = smsCodes.get(request.getString("telphone"));
                if (code == null || !code.equals(request.getString("code"))) {
                    throw new Refused(400, "验证码错误");
                }
                smsCodes.remove(request.getString("telphone"));
                return loginAnswer(findOrMake("telphone", request.getString("telphone")));
            }
            case "api/personal/index": {
                JSONObject user = signedIn(request);
                int unread = 0;
                for (JSONObject entry : feedback) {
                    if (entry.getIntValue("userId") == user.getIntValue("userId") && !entry.getBooleanValue("shown")) {
                        unread++;
                    }
                }
                attr.put("avatar", user.getString("avatar"));
                attr.put("nickName", user.getString("nickName"));
                attr.put("userId", user.getIntValue("userId"));
                attr.put("isVip", user.getIntValue("isVip"));
                attr.put("qq", serviceQQ);
                attr.put("businessContacts", businessContacts);
                attr.put("helpCenter", url + "help.html");
                attr.put("shareUrl", url + "share?invite=" + user.getIntValue("userId"));
                attr.put("shareDesc", shareDesc);
                attr.put("shareTitle", shareTitle);
                attr.put("advertTime", 0);
                attr.put("isRead", unread);
                return attr;
            }
            case "api/feedback": {
                JSONObject entry = new JSONObject();
                entry.put("userId", signedIn(request).getIntValue("userId"));
                entry.put("content", request.getString("content"));
                entry.put("time", now());
                feedback.add(entry);
                return attr;
            }
            case "api/feedback/msg": {
                JSONObject user = signedIn(request);
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject entry : feedback) {
                    if (entry.getIntValue("userId") == user.getIntValue("userId")) {
                        entry.put("shown", true);
                        list.add(entry);
                    }
                }
                attr.put("feedbackList", list);
                return attr;
            }
            case "api/recharge": {
                List<JSONObject> list = new ArrayList<>();
                for (String[] plan : plans) {
                    list.add(obj("id", Integer.parseInt(plan[0]), "name", plan[1], "price", plan[2]));
                }
                attr.put("isVip", signedIn(request).getIntValue("isVip"));
                attr.put("vipList", list);
                return attr;
            }
            case "api/pay": {
                JSONObject user = signedIn(request);
                JSONObject order = new JSONObject();
                order.put("userId", user.getIntValue("userId"));
                order.put("vipId", request.getIntValue("vipId"));
                // The prepayid, partnerid, noncestr and sign in this answer are all made up
                // locally. WeChat Pay issues a prepay id from its own order service and checks
                // sign as a signature over the other fields, so a real WeChat client would not
                // accept this order.
                order.put("prepayid", "wx" + System.nanoTime());
                orders.add(order);
                attr.put("appid", wxAppID);
                attr.put("partnerid", "1900000109");
                attr.put("prepayid", order.getString("prepayid"));
                attr.put("packageValue", "Sign=WXPay");
                attr.put("noncestr", Long.toHexString(new Random().nextLong()));
                attr.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                attr.put("sign", Integer.toHexString(order.hashCode()));
                return attr;
            }
            case "api/tool": {
                List<JSONObject> list = new ArrayList<>();
                for (int i = 0; i < tools.length; i++) {
                    list.add(obj("id", i + 1, "name", tools[i]));
                }
                attr.put("toolList", list);
                return attr;
            }
            case "api/file/translate": {
                JSONObject user = signedIn(request);
                JSONObject item = new JSONObject();
                item.put("id", ids.incrementAndGet());
                item.put("userId", user.getIntValue("userId"));
                item.put("source", request.getString("content"));
                item.put("language", request.getString("language"));
                item.put("result", "[" + request.getString("language") + "] " + request.getString("content"));
                item.put("isStar", 0);
                translations.put(item.getIntValue("id"), item);
                attr.put("translateList", mine(translations, user, Comparator.comparingInt(t -> t.getIntValue("id"))));
                return attr;
            }
            case "api/file/star": {
                JSONObject item = owned(translations, request);
                item.put("isStar", 1 - item.getIntValue("isStar"));
                return attr;
            }
            case "api/file/clear": {
                for (JSONObject item : mine(translations, signedIn(request), Comparator.comparingInt(t -> 0))) {
                    item.put("cleared", true);
                }
                return attr;
            }
            case "api/add/file": {
                JSONObject file = new JSONObject();
                file.put("id", ids.incrementAndGet());
                file.put("userId", signedIn(request).getIntValue("userId"));
                file.put("fileName", request.getString("fileName"));
                file.put("content", request.getString("content"));
                file.put("time", now());
                file.put("isTop", 0);
                files.put(file.getIntValue("id"), file);
                return attr;
            }
            case "api/file/library": {
                Comparator<JSONObject> order = Comparator.comparingInt(f -> -f.getIntValue("isTop"));
                attr.put("fileList", mine(files, signedIn(request), order.thenComparingInt(f -> -f.getIntValue("id"))));
                return attr;
            }
            case "api/file/detail":
                return owned(files, request);
            case "api/delete/file":
                files.remove(owned(files, request).getIntValue("id"));
                return attr;
            case "api/update/fileName":
                owned(files, request).put("fileName", request.getString("fileName"));
                return attr;
            case "api/file/top": {
                JSONObject file = owned(files, request);
                file.put("isTop", 1 - file.getIntValue("isTop"));
                return attr;
            }
            case "api/file/edit":
                owned(files, request).put("content", request.getString("content"));
                return attr;
            case "api/file/trans": {
                JSONObject file = owned(files, request);
                served.put("files/" + file.getIntValue("id") + ".txt", file.getString("content").getBytes(StandardCharsets.UTF_8));
                attr.put("status", 0);
                return attr;
            }
            case "api/file/trans/result": {
                JSONObject file = owned(files, request);
                String name = "files/" + file.getIntValue("id") + ".txt";
                attr.put("status", served.containsKey(name) ? 1 : 0);
                attr.put("url", served.containsKey(name) ? url + name : null);
                return attr;
            }
            default:
                throw new Refused(404, "no such endpoint: " + path);
        }
    }
}
