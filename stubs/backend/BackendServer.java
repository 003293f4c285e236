/*
 * Runs a loopback HTTP server on port 8421 whose single handler merges URL-decoded query and body
 * parameters, resolves the token header to a user name, and hands both to answer, which reads and
 * changes in-memory maps of passwords, SMS codes, tokens and friends. Every reply is status 200
 * with JSON holding code 0 and data, or code 1 and the thrown message. Paths under /friend need a
 * token from /login first. Friend request ids are list position plus one, so /friend/process finds
 * a request by id minus one.
 */
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.*;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's backend server, which can't be had here, written from the app's calls: an
 * HTTP server on this machine (port 8421, the manifest's SERVER_URL) keeping users, SMS codes,
 * tokens, friend requests and friends in memory; needSms is its start flag. SMS codes go to the
 * log, as the SMS gateway would send them. Answers are {code: 0 for success, message, data}.
 */
public class BackendServer {

    private final boolean needSms;
    private final HttpServer http;
    private final Map<String, String> passwords = new HashMap<>(), smsCodes = new HashMap<>(), tokens = new HashMap<>();
    private final Map<String, Set<String>> friends = new HashMap<>();
    private final List<Request> requests = new ArrayList<>();

    static class Request {
        long id;
        String userName, otherUserName, requestStatus = "PENDING";
    }

    public BackendServer(boolean needSms) throws IOException {
        this.needSms = needSms;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8421), 0);
        http.createContext("/", this::exchange);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** What the add-friend call of the user from does. */
    public synchronized long addFriendRequest(String from, String to) {
        Request request = new Request();
        request.id = requests.size() + 1;
        request.userName = from;
        request.otherUserName = to;
        requests.add(request);
        return request.id;
    }

    /** The code sent to phone, as its owner reads it. */
    public synchronized String sentSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    private void exchange(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
        for (String pair : (exchange.getRequestURI().getRawQuery() + "&" + body).split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                params.put(keyValue[0], URLDecoder.decode(keyValue[1], UTF_8));
            }
        }
        Map<String, Object> reply = new HashMap<>();
        try {
            reply.put("data", answer(exchange.getRequestURI().getPath(), params,
                    tokens.get(exchange.getRequestHeaders().getFirst("token"))));
            reply.put("code", 0);
        } catch (RuntimeException e) {
            reply.put("code", 1);
            reply.put("message", e.getMessage());
        }
        byte[] json = new Gson().toJson(reply).getBytes(UTF_8);
        exchange.sendResponseHeaders(200, json.length);
        exchange.getResponseBody().write(json);
        exchange.close();
    }

    /** Answers a call of user (null before login); a refused or malformed call throws its message. */
    private synchronized Object answer(String path, Map<String, String> params, String user) {
        String userName = params.get("userName");
        if (path.startsWith("/friend") && user == null) {
            throw new IllegalArgumentException("请先登录");
        }
        switch (path) {
            case "/configs":
                return Map.of("need_sms_verification_code", String.valueOf(needSms));
            case "/sms/send":
                smsCodes.put(params.get("phone"), String.format("%06d", new Random().nextInt(1000000)));
                System.out.println("SMS to " + params.get("phone") + ": 验证码 " + smsCodes.get(params.get("phone")));
                return null;
            case "/register/sms":
                if (!params.get("code").equals(smsCodes.get(userName))) {
                    throw new IllegalArgumentException("验证码错误");
                }
                smsCodes.remove(userName);
                // a right code registers as below
            case "/register":
                if (passwords.putIfAbsent(userName, params.get("password")) != null) {
                    throw new IllegalArgumentException("该手机号已注册");
                }
                return null;
            case "/login":
                if (!params.get("password").equals(passwords.get(userName))) {
                    throw new IllegalArgumentException("用户名或密码错误");
                }
                String token = UUID.randomUUID().toString();
                tokens.put(token, userName);
                return token;
            case "/friend/requests":
                return Map.of("content", requests.stream()
                        .filter(r -> r.otherUserName.equals(user) && r.requestStatus.equals("PENDING"))
                        .skip(20L * Integer.parseInt(params.get("page"))).limit(20).collect(Collectors.toList()));
            case "/friend/process":
                Request request = requests.get(Integer.parseInt(params.get("id")) - 1);
                if (!request.otherUserName.equals(user) || !request.requestStatus.equals("PENDING")) {
                    throw new IllegalArgumentException("该申请已处理");
                }
                boolean accept = Boolean.parseBoolean(params.get("accept"));
                request.requestStatus = accept ? "ACCEPT" : "REFUSE";
                if (accept) {
                    friendsOf(request.userName).add(user);
                    friendsOf(user).add(request.userName);
                }
                return null;
            case "/friends":
                return friendsOf(user).stream().map(name -> Map.of("userName", name))
                        .collect(Collectors.toList());
            default:
                throw new IllegalArgumentException("没有这个接口");
        }
    }

    private Set<String> friendsOf(String user) {
        return friends.computeIfAbsent(user, name -> new LinkedHashSet<>());
    }
}
