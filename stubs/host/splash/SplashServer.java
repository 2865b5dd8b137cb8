package splash;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the splash server behind api_splash, on this machine's loopback address. It answers
 * GET /TYPE/196 with the file TYPE.json of the folder that it is given, and 404 for anything else.
 */
public class SplashServer
{
	private final HttpServer server;

	public SplashServer(final File dataDir) throws IOException
	{
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", new HttpHandler()
		{
			@Override
			public void handle(HttpExchange exchange) throws IOException
			{
				String[] parts = exchange.getRequestURI().getPath().split("/");
				File reply = new File(dataDir, (parts.length == 3 ? parts[1] : "") + ".json");
				boolean found = exchange.getRequestMethod().equals("GET") && parts.length == 3
						&& parts[2].equals("196") && reply.isFile();
				byte[] body = found ? Files.readAllBytes(reply.toPath()) : new byte[0];
				exchange.getResponseHeaders().set("Content-Type", "application/json");
				exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				exchange.close();
			}
		});
		server.start();
	}

	/**
	 * What api_splash is set to: requests go to this URL followed by TYPE/196.
	 */
	public String baseUrl()
	{
		return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
	}

	public void stop()
	{
		server.stop(0);
	}
}
