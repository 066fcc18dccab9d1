/*
 * Stand-in for the app's content interface http://interface.example/… : a local HTTP server that
 * computes each answer from the query and its data file content.json (on the test classpath).
 * start() makes it the JVM's HTTP proxy, so those requests arrive here in absolute form.
 */
package stubs;

import com.alibaba.fastjson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.stream.Collectors;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class ContentServer {
	private static final String H = "http://interface.example/";
	private static final LocalDateTime T0 = LocalDateTime.of(2016, 6, 30, 8, 30);

	/** A list entry: its NewsBean-shaped JSON and what the filters read. */
	private record Item(JSONObject bean, int type, int channel, String title, List<String> keywords) {}

	private final List<JSONObject> channels = new ArrayList<>();
	private final List<Item> items = new ArrayList<>();
	private final List<String> suggest;
	private final String partner;
	private final HttpServer server;

	public static ContentServer start() {
		return start("/content.json");
	}

	/** As start(), answering from the data file at this classpath path. */
	public static ContentServer start(String data) {
		try {
			ContentServer s = new ContentServer(data);
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(s.port()));
			return s;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void stop() {
		server.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	public int port() { return server.getAddress().getPort(); }

	private ContentServer(String data) throws IOException {
		JSONObject d;
		try (InputStream in = ContentServer.class.getResourceAsStream(data)) {
			d = JSON.parseObject(new String(in.readAllBytes(), UTF_8));
		}
		partner = d.getString("partner");
		suggest = d.getJSONArray("suggest").toJavaList(String.class);
		for (Object o : d.getJSONArray("channels")) {
			JSONArray c = (JSONArray) o;
			channels.add(new JSONObject(true).fluentPut("id", c.getIntValue(0)).fluentPut("name", c.getString(1)));
			add(c.getJSONArray(2), 0, c.getIntValue(0), "科普中国·" + c.getString(1));
		}
		add(d.getJSONArray("videos"), 1, -1, "科普中国·视频");
		add(d.getJSONArray("apps"), 4, -1, "科普中国·应用");
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** Entries are [id, title, "keyword keyword"]; every other field is derived from them. */
	private void add(JSONArray list, int type, int channel, String source) {
		for (int i = 0; i < list.size(); i++) {
			JSONArray a = list.getJSONArray(i);
			String id = a.getString(0), t = a.getString(1);
			List<String> kw = List.of(a.getString(2).split(" "));
			String k = String.join("、", kw);
			JSONObject b = new JSONObject(true).fluentPut("resourceId", id).fluentPut("partner", partner)
					.fluentPut("originalUrl", H + "res/" + id + ".html").fluentPut("title", t)
					.fluentPut("description", type == 1 ? "视频《" + t + "》用生动的画面讲述" + k + "的科学知识。"
							: type == 4 ? "「" + t + "」是一款以" + k + "为主题的科普应用，边玩边学。"
							: t + "。本文围绕" + k + "，用通俗的语言讲清背后的科学道理。")
					.fluentPut("lastmod", T0.minusHours(17L * items.size()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
					.fluentPut("source", source).fluentPut("guideImage", H + "img/" + id + ".png");
			if (type == 1) b.put("videoFile", H + "video/" + id + ".mp4");
			b.fluentPut("sortIndex", String.valueOf(i + 1)).fluentPut("resourceType", type).fluentPut("keyword", kw);
			if (type == 4) b.put("packageLink", H + "app/" + id + ".html");
			items.add(new Item(b, type, channel, t, kw));
		}
	}

	private void handle(HttpExchange x) throws IOException {
		int code = 404;
		String body = "not found";
		try {
			Object o = answer(x.getRequestURI().getPath(), query(x.getRequestURI().getRawQuery()));
			if (o != null) { code = 200; body = JSON.toJSONString(o); }
		} catch (IllegalArgumentException e) {
			code = 400;
			body = "bad request";
		}
		byte[] out = body.getBytes(UTF_8);
		x.getResponseHeaders().set("Content-Type", (code == 200 ? "application/json" : "text/plain") + "; charset=utf-8");
		x.sendResponseHeaders(code, out.length);
		try (OutputStream o = x.getResponseBody()) { o.write(out); }
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<>();
		if (raw != null) for (String p : raw.split("&")) {
			String[] kv = p.split("=", 2);
			q.putIfAbsent(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
		}
		return q;
	}

	private static int num(Map<String, String> q, String key, int def) {
		String v = q.get(key);
		return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
	}

	/** Page p (1-based) of size n. */
	private static <T> List<T> page(List<T> l, int p, int n) {
		long from = (long) (p - 1) * n;
		return p < 1 || n < 1 || from >= l.size() ? List.of() : l.subList((int) from, (int) Math.min(l.size(), from + n));
	}

	/** Items of type t and channel c (null: any) with k in the title or keywords (empty: any). */
	private List<JSONObject> select(Integer t, Integer c, String k) {
		return items.stream().filter(i -> (t == null || i.type() == t) && (c == null || i.channel() == c)
				&& (k.isEmpty() || i.title().contains(k) || i.keywords().contains(k))).map(Item::bean).collect(Collectors.toList());
	}

	private Object answer(String path, Map<String, String> q) {
		Integer ch = q.containsKey("channelId") ? num(q, "channelId", 0) : null;
		int no = num(q, "pageNo", 1);
		switch (path) {
			case "/getChannelList.json": return new JSONObject(true).fluentPut("channels", channels);
			case "/suggest.json": return new JSONObject(true).fluentPut("keywords", page(suggest, num(q, "page", 1), 6));
			case "/getColumnArticleList.json": return page(select(0, ch, ""), no, 10);
			case "/getColumnVideoList.json": return page(select(1, null, ""), no, 10);
			case "/getColumnAppList.json": return page(select(4, null, ""), no, 10);
			case "/getResourceList.json": {
				int t = num(q, "resourceType", 0);
				String k = q.getOrDefault("Keyword", "");
				return page(select(t == 0 ? null : t, ch, "null".equals(k) ? "" : k), no, num(q, "pageSize", 10));
			}
			case "/getResource.json":
				for (Item i : items) {
					JSONObject b = i.bean(), d = new JSONObject(true);
					if (!b.getString("resourceId").equals(q.get("resourceId")) || !partner.equals(q.get("partner"))) continue;
					for (String f : "title originalUrl description lastmod keyword source".split(" ")) d.put(f, b.get(f));
					return d.fluentPut("guideimage", b.get("guideImage")).fluentPut("content", "<p>" + b.get("description") + "</p>");
				}
				return null;
			default: return null;
		}
	}
}
