// Stand-in for the maker's ad server (www.adserver.example): a plain HTTP server on 127.0.0.1 that answers
// the app's SOAP calls from apps.txt and serves icon.png for every app icon. Runs reach it as an HTTP proxy.
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AdServer {
	static final String DIR = "stubs/host/adserver/";

	public final String[] advdetail;
	public final List<String[]> apps = new ArrayList<String[]>();
	public final Map<String, Integer> clicks = new ConcurrentHashMap<String, Integer>();
	public volatile String fault;
	final HttpServer server;

	public AdServer() throws IOException {
		List<String> lines = Files.readAllLines(Paths.get(DIR + "apps.txt"));
		advdetail = lines.get(1).split(" ", 2)[1].split(" ");
		for (String line : lines.subList(2, lines.size())) {
			apps.add(line.split(" ", 2));
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/advmanagement/ws_advmanagement.asmx", this::soap);
		server.createContext("/advmanagement/icons/", exchange -> answer(exchange, 200, Files.readAllBytes(Paths.get(DIR + "icon.png"))));
		server.start();
	}

	// points this JVM's HTTP at the stand-in
	public AdServer proxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	void soap(HttpExchange exchange) throws IOException {
		String method = exchange.getRequestHeaders().getFirst("SOAPAction").replaceAll("\"|.*/", "");
		Map<String, String> property = new HashMap<String, String>();
		Matcher m = Pattern.compile("<(\\w+)>([^<]*)</\\1>").matcher(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		while (m.find()) {
			property.put(m.group(1), m.group(2));
		}
		List<String> values = new ArrayList<String>();
		if (fault == null && method.equals("get_advdetail")) {
			values.addAll(List.of(advdetail));
		} else if (fault == null && method.startsWith("get_app_packagename_listbanner")) {
			for (String[] app : apps) {
				if (!app[0].equals(property.get("packagename"))) {
					values.add(method.endsWith("_icon") ? app[0] : app[1]);
				}
			}
		} else if (fault == null && method.equals("request_clickcounter")) {
			values.add("" + clicks.merge(property.get("clickedpackage"), 1, Integer::sum));
		} else {
			String reason = fault != null ? fault : "unknown method " + method;
			answer(exchange, 500, envelope("<soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + reason + "</faultstring></soap:Fault>"));
			return;
		}
		StringBuilder result = new StringBuilder();
		for (String value : values) {
			result.append("<string>").append(value).append("</string>");
		}
		answer(exchange, 200, envelope("<" + method + "Response xmlns=\"ns_advmanagement\"><" + method + "Result>" + result + "</" + method + "Result></" + method + "Response>"));
	}

	static byte[] envelope(String body) {
		return ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>" + body
				+ "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
	}

	static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
