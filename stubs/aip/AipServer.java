/*
 * Unlike the real service, any non-empty client id and secret get a token, and tokens live only in
 * this process's memory and never expire.
 */
import com.sun.net.httpserver.*;

import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import javax.net.ssl.*;

/**
 * Stands in for the online recognition service (aip.baidubce.com): it issues tokens for any client
 * id and secret, and answers a photo from its shares of red, green and blue. Arguments: a PKCS12
 * keystore and its password.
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
        String query = exchange.getRequestURI().getRawQuery();
        if (param(query, "client_id").isEmpty() || param(query, "client_secret").isEmpty()) {
            send(exchange, 401, "{\"error\":\"invalid_client\"}");
            return;
        }
        String token = UUID.randomUUID().toString();
        TOKENS.add(token);
        send(exchange, 200, "{\"access_token\":\"" + token + "\"}");
    }

    private static void classify(HttpExchange exchange, String[] names, boolean greenRefused, String refusal) throws IOException {
        if (!TOKENS.contains(param(exchange.getRequestURI().getRawQuery(), "access_token"))) {
            send(exchange, 200, "{\"error_code\":110}");
            return;
        }
        // Unlike the real service, a body with no image, or one that cannot be decoded, gets no
        // JSON error here, and the exchange fails instead.
        String image = param(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "image");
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

    private static String param(String form, String name) {
        Matcher matcher = Pattern.compile("(^|&)" + name + "=([^&]*)").matcher(String.valueOf(form));
        return matcher.find() ? URLDecoder.decode(matcher.group(2), StandardCharsets.UTF_8) : "";
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
