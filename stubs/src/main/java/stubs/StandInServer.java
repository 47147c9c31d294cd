package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.MathContext;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the servers the app calls and that can't be had here. It listens on 127.0.0.1
 * and answers from the data files in stubs/data:
 * <ul>
 * <li>/rate?from=A&amp;to=B: the exchange-rate service, units of B per unit of A, computed from
 * the units-per-dollar table rates.properties; 404 for an unknown code.</li>
 * <li>/data/price.xml, /data/video.xml: the licence prices and the tutorial video's addresses
 * (the app maker's web server).</li>
 * <li>/feedback.php: takes the feedback form and keeps each post in {@link #feedback}.</li>
 * <li>/get_expired_time.php: the licence server; it always refuses, answering "0" for any
 * device.</li>
 * </ul>
 * The app's host names reach it through the hosts file stubs/hosts; it serves on port 80, the
 * port the app's URLs imply.
 */
public final class StandInServer {
	private static final String DATA = "stubs/data/";

	/** The feedback posts received, newest last, each as its form-encoded body. */
	public static final List<String> feedback = new CopyOnWriteArrayList<String>();

	private StandInServer() {
	}

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/rate", StandInServer::rate);
		server.createContext("/data/", exchange -> send(exchange, 200, new String(Files.readAllBytes(
				Paths.get(DATA + exchange.getRequestURI().getPath().substring("/data/".length()))), "UTF-8")));
		server.createContext("/get_expired_time.php", exchange -> send(exchange, 200, "0"));
		server.createContext("/feedback.php", exchange -> {
			feedback.add(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
			send(exchange, 200, "ok");
		});
		server.start();
		return server;
	}

	private static void rate(HttpExchange exchange) throws IOException {
		Properties rates = new Properties();
		try (FileInputStream in = new FileInputStream(DATA + "rates.properties")) {
			rates.load(in);
		}
		String from = null;
		String to = null;
		for (String pair : String.valueOf(exchange.getRequestURI().getQuery()).split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2 && kv[0].equals("from")) {
				from = rates.getProperty(kv[1]);
			} else if (kv.length == 2 && kv[0].equals("to")) {
				to = rates.getProperty(kv[1]);
			}
		}
		if (from == null || to == null) {
			send(exchange, 404, "unknown currency");
		} else {
			send(exchange, 200, new BigDecimal(to).divide(new BigDecimal(from), MathContext.DECIMAL64).toPlainString());
		}
	}

	private static void send(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes("UTF-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
