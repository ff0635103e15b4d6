package stubs;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpServer;

/**
 * Stands in for the app's content server: serves the files of one folder on localhost
 * (xml as text/xml with ${base} replaced by this server's address, png as image/png, 404 otherwise).
 * Usage: ContentServer [port, default 8080] [folder, default stubs/pages].
 */
public class ContentServer {
	public static void main(String[] args) throws IOException {
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
				args.length > 1 ? args[1] : "stubs/pages");
		System.out.println("Serving on http://localhost:" + server.getAddress().getPort() + "/");
	}

	/** Starts serving folder on port (0 picks a free one: read it from getAddress().getPort()). */
	public static HttpServer start(int port, String folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		String base = "http://localhost:" + server.getAddress().getPort();
		server.createContext("/", ex -> {
			File f = new File(folder, ex.getRequestURI().getPath());
			String name = f.getName();
			byte[] body = null;
			String type = null;
			if (f.isFile() && name.endsWith(".xml")) {
				type = "text/xml; charset=utf-8";
				body = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)
						.replace("${base}", base).getBytes(StandardCharsets.UTF_8);
			} else if (f.isFile() && name.endsWith(".png")) {
				type = "image/png";
				body = Files.readAllBytes(f.toPath());
			}
			if (body == null) {
				ex.sendResponseHeaders(404, -1);
			} else {
				ex.getResponseHeaders().set("Content-Type", type);
				ex.sendResponseHeaders(200, body.length);
				try (OutputStream out = ex.getResponseBody()) {
					out.write(body);
				}
			}
			ex.close();
		});
		server.start();
		return server;
	}
}
