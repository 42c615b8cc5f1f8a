// Stand-in for the Dailymotion API server: GET /playlist/<id>/videos, 10 videos of playlist.json a page.
package dailymotion;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.net.InetSocketAddress;

public class PlaylistServer {

	/** On a free local port; api.url points ApiClient at it. */
	public static HttpServer start() throws IOException {
		JsonArray videos = new JsonParser().parse(new FileReader("stubs/playlist.json")).getAsJsonArray();
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/playlist/", exchange -> {
			int page = Integer.parseInt(exchange.getRequestURI().getQuery().replaceAll(".*\\bpage=(\\d+).*", "$1"));
			JsonArray list = new JsonArray();
			// Always serves 10 per page and ignores limit, which the real Dailymotion API honours.
			for (int i = (page - 1) * 10; i < Math.min(page * 10, videos.size()); i++)
				list.add(videos.get(i));
			JsonObject body = new JsonObject();
			body.addProperty("page", page);
			body.addProperty("limit", 10);
			body.addProperty("has_more", page * 10 < videos.size());
			body.add("list", list);
			byte[] out = body.toString().getBytes("UTF-8");
			exchange.sendResponseHeaders(200, out.length);
			exchange.getResponseBody().write(out);
			exchange.close();
		});
		server.start();
		System.setProperty("api.url", "http://localhost:" + server.getAddress().getPort());
		return server;
	}
}
