// Stand-in for the merchant API server at https://api.merchant.example, which is not here.
package example.merchant.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves Sms/send, merchant/register and device/print/order_tpl on 127.0.0.1:443 (the hosts file
 * in stubs/ maps api.merchant.example there) with the certificate of the keystore named by
 * javax.net.ssl.trustStore. Takes form posts and answers {"status", "msg", "data"}; its state is
 * in memory. An SMS is "sent" by printing it to standard output.
 */
public class MerchantApiServer {

    interface Endpoint {
        JSONObject answer(Map<String, String> form) throws Exception;
    }

    /** The registered merchants by phone, each with the form it registered with. */
    public final Map<String, Map<String, String>> merchants = Collections.synchronizedMap(new HashMap<String, Map<String, String>>());
    private final Map<String, String> smsCodes = Collections.synchronizedMap(new HashMap<String, String>());
    private final SecureRandom random = new SecureRandom();
    private final PrivateKey privateKey;
    private final HttpsServer server;

    public static MerchantApiServer start() throws Exception {
        return new MerchantApiServer();
    }

    private MerchantApiServer() throws Exception {
        String pem = new String(Files.readAllBytes(Paths.get("stubs/merchant_private_key.pem")), StandardCharsets.US_ASCII);
        byte[] key = Base64.getMimeDecoder().decode(pem.replaceAll("-----[^-]+-----", ""));
        privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(key));

        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        route("/api/Sms/send", this::sendSms);
        route("/api/merchant/register", this::register);
        route("/api/device/print/order_tpl", this::orderTpl);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private JSONObject sendSms(Map<String, String> form) {
        Map<String, String> sign;
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            sign = parse(new String(cipher.doFinal(Base64.getDecoder().decode(form.get("sign"))), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return answer("0", "签名无法解密", "");
        }
        String phone = sign.get("phone");
        if (phone == null || !phone.matches("\\d{11}")) {
            return answer("0", "手机号应为11位数字", "");
        }
        if ("register".equals(sign.get("type")) && merchants.containsKey(phone)) {
            return answer("0", "该手机号已注册", "");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[SMS to " + phone + "] 您的注册验证码是 " + code + "（app " + sign.get("app_id") + "）");
        return answer("1", "验证码已发送", "");
    }

    private JSONObject register(Map<String, String> form) {
        String phone = form.get("phone");
        String code = form.get("msn_code");
        if (phone == null || code == null || !code.equals(smsCodes.get(phone))) {
            return answer("0", "短信验证码错误", "");
        }
        String password = form.get("password");
        if (password == null || !password.equals(form.get("password_confirmed"))) {
            return answer("0", "两次输入的密码不一致", "");
        }
        if (merchants.containsKey(phone)) {
            return answer("0", "该手机号已注册", "");
        }
        smsCodes.remove(phone);
        merchants.put(phone, form);
        return answer("1", "注册成功", "");
    }

    /** The statement of the orders in stubs/orders.txt (time, amount, pay way) within the range. */
    private JSONObject orderTpl(Map<String, String> form) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setLenient(false);
        Date start;
        Date end;
        try {
            start = format.parse(form.get("time_start"));
            end = format.parse(form.get("time_end"));
        } catch (Exception e) {
            return answer("0", "时间格式应为 yyyy-MM-dd HH:mm:ss", "");
        }
        if (start.after(end)) {
            return answer("0", "开始时间不能大于结束时间", "");
        }
        int count = 0;
        BigDecimal total = BigDecimal.ZERO;
        Map<String, Integer> wayCounts = new TreeMap<String, Integer>();
        Map<String, BigDecimal> wayTotals = new TreeMap<String, BigDecimal>();
        for (String line : Files.readAllLines(Paths.get("stubs/orders.txt"), StandardCharsets.UTF_8)) {
            String[] order = line.split(",");
            Date time = format.parse(order[0]);
            if (time.before(start) || time.after(end)) {
                continue;
            }
            BigDecimal amount = new BigDecimal(order[1]);
            count++;
            total = total.add(amount);
            wayCounts.merge(order[2], 1, Integer::sum);
            wayTotals.merge(order[2], amount, BigDecimal::add);
        }
        StringBuilder data = new StringBuilder(form.get("time_start") + " 至 " + form.get("time_end"));
        data.append("\r\n订单 ").append(count).append(" 笔 合计 ").append(total).append(" 元");
        for (String way : wayCounts.keySet()) {
            data.append("\r\n").append(way).append(' ').append(wayCounts.get(way)).append(" 笔 ").append(wayTotals.get(way)).append(" 元");
        }
        return answer("1", "ok", data.toString());
    }

    private void route(String path, final Endpoint endpoint) {
        server.createContext(path, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                JSONObject answer;
                try {
                    answer = endpoint.answer(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                } catch (Exception e) {
                    answer = answer("0", "服务器错误: " + e, "");
                }
                byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
    }

    /** Reads "a=1&b=2", form-encoded. */
    private static Map<String, String> parse(String text) throws Exception {
        Map<String, String> fields = new HashMap<String, String>();
        for (String field : text.split("&")) {
            int equals = field.indexOf('=');
            if (equals > 0) {
                fields.put(URLDecoder.decode(field.substring(0, equals), "UTF-8"), URLDecoder.decode(field.substring(equals + 1), "UTF-8"));
            }
        }
        return fields;
    }

    private static JSONObject answer(String status, String msg, String data) {
        Map<String, String> answer = new LinkedHashMap<String, String>();
        answer.put("status", status);
        answer.put("msg", msg);
        answer.put("data", data);
        return new JSONObject(answer);
    }
}
