/*
 * Asks the operations server whether an app upgrade is available and delivers the parsed answer
 * through a callback. check builds the JSON body and URL, the nested Http helper runs the request
 * on a new thread, and the response handler parses the reply with Gson before calling
 * Callback.result. Every outcome, success or failure, is delivered on that background thread
 * rather than the caller's.
 */
package com.prilelor.newenergyandroid.common;

import com.google.gson.Gson;
import com.prilelor.newenergyandroid.Environments;
import com.prilelor.newenergyandroid.model.Resource;
import com.prilelor.newenergyandroid.model.UpgradeInfoRsp;
import com.prilelor.newenergyandroid.utils.BuglyHelper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateOTAChecker {
    public void check(Callback callback) throws JSONException {
        final String sub = "/openApi/ota/upgrade/info";
        String url = Environments.INSTANCE.getRealBaseUrl().replace("https://app", "https://operation") + sub;

        JSONObject body = new JSONObject();
        body.put("version", BuglyHelper.INSTANCE.getVersionName());
        body.put("appid", "NE1001");

        Http.post(url, body, new Http.Callback() {
            @Override
            public void response(String response) {
                Gson gson = new Gson();
                Resource res = gson.fromJson(response, Resource.class);
                // The envelope is parsed first, then its data field is serialised back to JSON and
                // parsed again, so whatever Gson built for that field becomes an UpgradeInfoRsp. A
                // parsing failure or a null envelope throws inside Http.request's try block and
                // reaches callback.error instead.
                UpgradeInfoRsp rsp = gson.fromJson(new Gson().toJson(res.data), UpgradeInfoRsp.class);
                callback.result(rsp);
            }

            @Override
            public void error(String msg) {
                callback.error(msg);
            }
        });
    }

    public interface MapCallback {
        void result(String url);

        void error(String message);
    }

    public interface Callback {
        void result(UpgradeInfoRsp rsp);

        void error(String msg);
    }

    private static class Http {
        public interface Callback {
            void response(String response);

            void error(String msg);
        }

        private static final String BOUNDARY = UUID.randomUUID().toString();
        /**
         * Used in milliseconds for both the connect and the read timeout.
         */
        private static final Integer TIMEOUT = 30000;

        public static void get(String url, Map<String, String> params, Callback callback) {
            request(url, "GET", params, null, callback);
        }

        public static void post(String url, JSONObject body, Callback callback) {
            request(url, "POST", null, body, callback);
        }

        public static void request(String url, String method, Map<String, String> params, JSONObject body, Callback callback) {
            new Thread(() -> {
                HttpURLConnection conn = null;
                try {
                    // A "?" is always appended, so a POST, or a GET without params, requests the
                    // url followed by an empty query.
                    String query = method.equals("GET") && params != null ? makeQueryString(params) : "";
                    URL u = new URL(url + "?" + query);
                    conn = (HttpURLConnection) u.openConnection();
                    // 设置请求方式为 GET/POST
                    conn.setRequestMethod(method);
                    // 设置是否启用缓存
                    conn.setUseCaches(false);
                    // 设置连接超时时长
                    conn.setConnectTimeout(TIMEOUT);
                    // 设置读取数据超时时长
                    conn.setReadTimeout(TIMEOUT);

                    // The body is written only for a POST with a non-null body. It is sent as
                    // UTF-8 JSON, and the writer is closed before the response code is read.
                    if (conn.getRequestMethod().equals("POST") && body != null) {

                        conn.setDoInput(true);

                        // 如果是POST请求，需要设置请求输出
                        conn.setDoOutput(true);

                        // 设置请求内容格式
                        conn.setRequestProperty("Content-Type", "application/json");

                        //构建输出流
                        OutputStreamWriter writer = new OutputStreamWriter(conn.getOutputStream(), StandardCharsets.UTF_8);

                        // 把数据传递给服务器端
                        writer.write(body.toString());
                        writer.flush();
                        writer.close();

                    }

                    // 连接服务器
                    conn.connect();

                    // 获取响应码
                    int responseCode = conn.getResponseCode();

                    // 请求网络成功
                    if (responseCode == 200) {
                        // Only status 200 counts as success; any other code is reported as "Status
                        // Code " plus the number. Exceptions report their message, which may be
                        // null.
                        callback.response(readResponse(conn));
                    } else {
                        callback.error("Status Code " + responseCode);
                    }
                } catch (Exception e) {
                    callback.error(e.getMessage());
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }).start();
        }

        private static String makeQueryString(Map<String, String> params) {
            List<String> query = new ArrayList<>(0);
            for (String key : params.keySet()) {
                // Keys and values are joined unencoded in the map's iteration order, so {a=1, b=2}
                // can yield "a=1&b=2".
                query.add(key + "=" + params.get(key));
            }
            return String.join("&", query);
        }

        private static String readResponse(HttpURLConnection conn) {
            try {
                InputStream inputStream = conn.getInputStream();
                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[256];
                int len = -1;

                while ((len = inputStream.read(buffer)) > 0) {
                    outStream.write(buffer, 0, len);
                }

                String result = new String(outStream.toByteArray(), StandardCharsets.UTF_8);
                inputStream.close();
                outStream.close();

                return result;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A read failure is printed and yields an empty string, which the caller still passes
            // to response as a success.
            return "";
        }
    }
}
