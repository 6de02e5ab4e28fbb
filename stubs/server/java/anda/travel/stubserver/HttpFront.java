// Replacement for the ride-hailing backend, which can't be had here (see StubServer).
// The HTTP side: one handler for every path. It parses the call (headers, query, form or
// multipart body), finds the route by path, checks the token for "token/..." paths, runs the
// route with the state locked and answers in the envelope the app's network layer reads
// (anda.travel.network.RetrofitUtil): {"code":200,"msg":"...","data":...}, other codes for
// errors. Files and H5 pages the server holds are answered as they are.
package anda.travel.stubserver;

import anda.travel.passenger.client.constants.ProtocolCodes;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class HttpFront {

    static final int SUCCESS = 200;
    static final String SUCCESS_MSG = "成功";
    /** answer to an unknown or expired token: the app's "非法token,请重新登录" */
    static final int TOKEN_INVALID = ProtocolCodes.TOKEN_INVALID;

    private final StubServer server;
    private final Store store;
    private final Map<String, Route> routes;
    private HttpServer http;
    private ExecutorService executor;

    HttpFront(StubServer server, Store store, Map<String, Route> routes) {
        this.server = server;
        this.store = store;
        this.routes = routes;
    }

    void start(String host, int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stubserver-http");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            Call call = new Call(exchange.getRequestMethod(), path);
            for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
                if (!header.getValue().isEmpty()) {
                    call.headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
                }
            }
            parseForm(exchange.getRequestURI().getRawQuery(), call.params);
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = call.header("content-type");
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), call.params);
            } else if (contentType != null && contentType.startsWith("multipart/")) {
                parseMultipart(body, boundary(contentType), call);
            }

            ServedFile file;
            synchronized (store) {
                file = routes.containsKey(path) ? null : store.file(path);
            }
            if (file != null) {
                send(exchange, 200, file.contentType, file.bytes);
                log(call, 200, file.contentType);
                return;
            }

            int status = 200;
            JSONObject envelope = new JSONObject(true);
            synchronized (store) {
                try {
                    Object data = answer(call);
                    call.code = SUCCESS;
                    if (call.msg == null) {
                        call.msg = SUCCESS_MSG;
                    }
                    envelope.put("code", SUCCESS);
                    envelope.put("msg", call.msg);
                    if (data != null) {
                        envelope.put("data", data);
                    }
                } catch (NotFound e) {
                    status = 404;
                    call.code = 404;
                    call.msg = "接口不存在：/" + path;
                    envelope.put("code", call.code);
                    envelope.put("msg", call.msg);
                } catch (ApiError e) {
                    call.code = e.code;
                    call.msg = e.getMessage();
                    envelope.put("code", e.code);
                    envelope.put("msg", e.getMessage());
                    if (e.data != null) {
                        envelope.put("data", e.data);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    status = 500;
                    call.code = 500;
                    call.msg = "服务器错误：" + e;
                    envelope.put("code", call.code);
                    envelope.put("msg", call.msg);
                }
                call.responseBody = JSON.toJSONString(envelope, SerializerFeature.DisableCircularReferenceDetect);
                store.calls.add(call);
            }
            send(exchange, status, "application/json;charset=UTF-8", call.responseBody.getBytes(StandardCharsets.UTF_8));
            log(call, status, call.responseBody);
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            exchange.close();
        }
    }

    /** With the state locked: the failure a test asked for, the token check, then the route */
    private Object answer(Call call) {
        ApiError failure = store.failures.get(call.path);
        if (failure != null) {
            throw failure;
        }
        Route route = routes.get(call.path);
        if (route == null) {
            throw new NotFound();
        }
        if (call.path.startsWith("token/")) {
            call.passenger = store.passengerByToken(call.token());
            if (call.passenger == null) {
                throw new ApiError(TOKEN_INVALID, "登录已失效，请重新登录");
            }
        } else {
            call.passenger = store.passengerByToken(call.token());
        }
        return route.handle(call);
    }

    private void log(Call call, int status, String answer) {
        if (server.isVerbose()) {
            System.out.println("[stubserver] " + call.method + " /" + call.path + " " + call.params
                    + (call.files.isEmpty() ? "" : " files=" + call.files.keySet())
                    + " -> " + status + " " + (answer.length() > 300 ? answer.substring(0, 300) + "…" : answer));
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static String boundary(String contentType) {
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.startsWith("boundary=")) {
                String boundary = part.substring("boundary=".length());
                return boundary.startsWith("\"") ? boundary.substring(1, boundary.length() - 1) : boundary;
            }
        }
        throw new ApiError(ApiError.PARAM_ERROR, "multipart 缺少 boundary");
    }

    /** Text parts become parameters, parts with a file name become uploads */
    static void parseMultipart(byte[] body, String boundary, Call call) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            int headersEnd = indexOf(body, headerEnd, start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + headerEnd.length, next - 2);
            String name = null;
            String fileName = null;
            String type = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring("content-type:".length()).trim();
                }
            }
            if (name != null) {
                if (fileName != null) {
                    String key = name; // several files under one name: files, files#2, files#3...
                    for (int n = 2; call.files.containsKey(key); n++) {
                        key = name + "#" + n;
                    }
                    call.files.put(key, new Call.Upload(fileName, type, content));
                } else {
                    call.params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attribute(String line, String name) {
        String key = name + "=\"";
        int at = 0;
        while ((at = line.indexOf(key, at)) >= 0) {
            // "name=" must not be the tail of "filename="
            if (at == 0 || line.charAt(at - 1) == ' ' || line.charAt(at - 1) == ';') {
                int end = line.indexOf('"', at + key.length());
                return line.substring(at + key.length(), end);
            }
            at += key.length();
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static class NotFound extends RuntimeException {
    }
}
