/*
 * Stand-in for the app's server, which is not here: a small HTTP server for the one path the app
 * calls, POST /restws/mem/entities/push_notification_token/. It checks basic auth (the user must
 * be the accountKey sent, with a password), stores the registrationId per account and answers
 * 200; a request without credentials gets 401. Start it with
 *   java stubs/server/stubserver/PushTokenServer.java [port]
 * on the port that the app's online_care_base_url names (8089).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PushTokenServer {

	public static final String PATH = "/restws/mem/entities/push_notification_token/";

	private final HttpServer server;
	private final Map<String, String> registrationIds = new ConcurrentHashMap<>();

	public PushTokenServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext(PATH, this::handle);
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	/**
	 * @return the registration id stored for the account, or null.
	 */
	public String registrationIdOf(String accountKey) {
		return registrationIds.get(accountKey);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		String[] credentials = basicAuth(exchange.getRequestHeaders().getFirst("Authorization"));
		int status;
		if (credentials == null || credentials[1].isEmpty() || !credentials[0].equals(form.get("accountKey"))) {
			status = HttpURLConnection.HTTP_UNAUTHORIZED;
		} else if (form.get("registrationId") == null) {
			status = HttpURLConnection.HTTP_BAD_REQUEST;
		} else {
			registrationIds.put(credentials[0], form.get("registrationId"));
			System.out.println("Stored registration id for account " + credentials[0]);
			status = HttpURLConnection.HTTP_OK;
		}
		exchange.sendResponseHeaders(status, -1);
		exchange.close();
	}

	private static String[] basicAuth(String header) {
		if (header == null || !header.startsWith("Basic ")) {
			return null;
		}
		String decoded = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
		int colon = decoded.indexOf(':');
		return colon < 0 ? null : new String[] {decoded.substring(0, colon), decoded.substring(colon + 1)};
	}

	private static Map<String, String> parseForm(String body) {
		Map<String, String> form = new HashMap<>();
		for (String pair : body.split("&")) {
			int equals = pair.indexOf('=');
			if (equals > 0) {
				form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
			}
		}
		return form;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
		new PushTokenServer(port).start();
		System.out.println("Push token server listening on http://localhost:" + port + PATH);
	}
}
