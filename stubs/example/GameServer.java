// Stand-in for the game's servers (stats.example and gamestudio.example), not the real ones: answers
// /ios/event.php with the config text its starter gives it and records every request it receives (path,
// query string and form body), among them referer_api.php and error_reporter.php. Point both host names
// at 127.0.0.1 (for the JVM: -Djdk.net.hosts.file=src/test/hosts) and start it on port 80.
package example;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GameServer {
	public volatile String config;
	public final List<String> received = new CopyOnWriteArrayList<String>();
	private final HttpServer server;

	public GameServer(int port, String config) throws IOException {
		this.config = config;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/ios/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			received.add(path + "?" + exchange.getRequestURI().getRawQuery() + " " + body);
			byte[] answer = (path.endsWith("/event.php") ? this.config : "").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	/** Usage: GameServer [config text, e.g. "ad_type=admob&hide_ad=1"] */
	public static void main(String[] args) throws IOException {
		new GameServer(80, args.length > 0 ? args[0] : "");
		System.out.println("Stand-in game server on 127.0.0.1:80");
	}
}
