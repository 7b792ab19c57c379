import com.sun.net.httpserver.*;

import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.*;
import javax.imageio.ImageIO;
import javax.net.ssl.*;

/**
 * Stands in for the online recognition service (aip.baidubce.com) on 127.0.0.1:443: it issues
 * tokens for any non-empty client id and secret, and answers a photo from the share of red, green
 * and blue it measures in it. Arguments: a PKCS12 keystore and its password. run.sh starts it.
 */
public class AipServer {
    private static final Set<String> TOKENS = Collections.synchronizedSet(new HashSet<>());

    public static void main(String[] args) throws Exception {
        KeyStore keyStore = KeyStore.getInstance(new File(args[0]), args[1].toCharArray());
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509");
        keyManagers.init(keyStore, args[1].toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/oauth/2.0/token", AipServer::token);
        server.createContext("/rest/2.0/image-classify/v1/plant", e -> classify(e, new String[]{"月季", "绿萝", "蓝雪花"}, false, "非植物"));
        server.createContext("/rest/2.0/image-classify/v1/animal", e -> classify(e, new String[]{"赤狐", "树蛙", "蓝鲸"}, true, "非动物"));
        server.start();
    }

    private static void token(HttpExchange exchange) throws IOException {
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        if (query.getOrDefault("client_id", "").isEmpty() || query.getOrDefault("client_secret", "").isEmpty()) {
            send(exchange, 401, "{\"error\":\"invalid_client\"}");
            return;
        }
        String token = UUID.randomUUID().toString();
        TOKENS.add(token);
        send(exchange, 200, "{\"access_token\":\"" + token + "\"}");
    }

    /** names answer red, green and blue; the refusal answers alone when green leads, or else doesn't. */
    private static void classify(HttpExchange exchange, String[] names, boolean greenRefused, String refusal) throws IOException {
        if (!TOKENS.contains(form(exchange.getRequestURI().getRawQuery()).get("access_token"))) {
            send(exchange, 200, "{\"error_code\":110,\"error_msg\":\"Access token invalid\"}");
            return;
        }
        String image = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("image");
        BufferedImage picture = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(image)));
        double[] sums = new double[3];
        for (int rgb : picture.getRGB(0, 0, picture.getWidth(), picture.getHeight(), null, 0, picture.getWidth())) {
            sums[0] += rgb >> 16 & 0xff;
            sums[1] += rgb >> 8 & 0xff;
            sums[2] += rgb & 0xff;
        }
        List<Integer> order = new ArrayList<>(List.of(0, 1, 2));
        order.sort((a, b) -> Double.compare(sums[b], sums[a]));
        boolean refused = (order.get(0) == 1) == greenRefused;
        StringJoiner results = new StringJoiner(",", "{\"result\":[", "]}");
        for (int i : refused ? order.subList(0, 1) : order) {
            results.add(String.format("{\"name\":\"%s\",\"score\":\"%.4f\"}", refused ? refusal : names[i],
                    sums[i] / (sums[0] + sums[1] + sums[2] + 1)));
        }
        send(exchange, 200, results.toString());
    }

    private static Map<String, String> form(String text) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : String.valueOf(text).split("&")) {
            String[] field = pair.split("=", 2);
            fields.put(field[0], field.length > 1 ? URLDecoder.decode(field[1], StandardCharsets.UTF_8) : "");
        }
        return fields;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
