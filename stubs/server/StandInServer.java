// Stand-in for the app's PHP backend, for tests and the start command (not part of the app): an HTTP
// proxy front on 127.0.0.1 that hands plain requests to an internal HttpServer and tunnels CONNECT to
// an internal HttpsServer; both serve the same Api.
package server;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Start with {@link #start()}, point the JVM at it with {@link #setJvmProxy(StandInServer)}, end with
 * {@link #stop()}. The app's URLs stay as they are: every *.example host, http or https, reaches it.
 */
public final class StandInServer {

	/** Self-signed certificate for the app's host names; the same file serves as the trust store. */
	public static final String KEYSTORE = "stubs/server/standin.p12";
	public static final String KEYSTORE_PASSWORD = "standin";

	private final Api api = new Api();
	private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "stand-in-server");
		t.setDaemon(true);
		return t;
	});
	private HttpServer http;
	private HttpsServer https;
	private ServerSocket front;

	private StandInServer() {
	}

	/** Starts the server on an ephemeral 127.0.0.1 port. */
	public static StandInServer start() {
		StandInServer s = new StandInServer();
		try {
			InetSocketAddress any = new InetSocketAddress(InetAddress.getLoopbackAddress(), 0);
			s.http = HttpServer.create(any, 0);
			s.https = HttpsServer.create(any, 0);
			s.https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
			for (HttpServer h : new HttpServer[] { s.http, s.https }) {
				h.createContext("/", s.api);
				h.setExecutor(s.pool);
				h.start();
			}
			s.api.self = "127.0.0.1:" + s.http.getAddress().getPort();
			s.front = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
			s.pool.execute(s::acceptLoop);
			return s;
		} catch (Exception e) {
			s.stop();
			throw new IllegalStateException("stand-in server did not start", e);
		}
	}

	/** The proxy port the JVM's http(s).proxyPort must name. */
	public int port() {
		return front.getLocalPort();
	}

	public void stop() {
		try {
			if (front != null) {
				front.close();
			}
		} catch (IOException e) {
		}
		if (http != null) {
			http.stop(0);
		}
		if (https != null) {
			https.stop(0);
		}
		pool.shutdownNow();
	}

	/**
	 * Sets http.proxyHost/Port and https.proxyHost/Port to the server and javax.net.ssl.trustStore* to
	 * its certificate. Call it before the JVM's first https connection (the default SSL context reads
	 * the trust store once).
	 */
	public static void setJvmProxy(StandInServer server) {
		String port = String.valueOf(server.port());
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", port);
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", port);
		System.setProperty("javax.net.ssl.trustStore", keystore().toAbsolutePath().toString());
		System.setProperty("javax.net.ssl.trustStorePassword", KEYSTORE_PASSWORD);
		System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
	}

	/** Test hook, the only way to a paid item: sets item (an item id, or "vip"/"letter") to 1 in the user's itemPower. */
	public void grantItem(String uid, String itemId) {
		api.grantItem(uid, itemId);
	}

	/** Test hook, the only way to coins: gives the user n coins (恋币), with an entry in the statement. */
	public void giveCoins(String uid, int n) {
		api.payment.giveCoins(uid, n);
	}

	/** Test hook: the plain user name and password the server generated for a uid, or null. */
	public String[] account(String uid) {
		return api.account(uid);
	}

	/** Test hook: a field of the user's stored profile (a key of the user object), or null for no such user. */
	public String profile(String uid, String key) {
		return api.profile(uid, key);
	}

	/** Test hook: whether one user has greeted another. */
	public boolean greeted(String fromUid, String toUid) {
		return api.greeted(fromUid, toUid);
	}

	/** Test hook: the version that c=Login&a=CheckUpdate offers (the app's own is 1.0), its package served on the server's own address. */
	public void setVersion(String version) {
		api.release(version);
	}

	/** Test hook: the crash reports received (c=Index&a=ReportError), each with tag, appVersion, content and uid. */
	public java.util.List<java.util.Map<String, String>> reports() {
		return api.reports();
	}

	/** Test hook: a new member of the sex ("1" a man, "2" a woman) and age, as another device would register one; the uid. */
	public String member(String sex, int age) {
		synchronized (api) { return api.newUser(sex, age).uid; }
	}

	/** Test hook: a post by a member (imgs: picture addresses, comma-separated, or ""). */
	public void post(String uid, String content, String imgs) {
		synchronized (api) { api.talk.post(api.users.get(uid), content, imgs, "0"); }
	}

	/** Test hook: the verification code last sent to the user for the mobile number (UserFaith&a=SendVerifyCode), or null. */
	public String verifyCode(String uid, String mobile) {
		return api.faith.verifyCode(uid, mobile);
	}

	/** Test hook: a text message from one user to another, sent by the server itself. */
	public void sendMessage(String fromUid, String toUid, String text) {
		api.msgBox.sendMessage(fromUid, toUid, text);
	}

	/** Test hook: a member's comment on a post, made by the server itself. */
	public void comment(String uid, String talkId, String text) {
		synchronized (api) { api.talk.comment(uid, api.talk.post(talkId), null, text); }
	}

	static Path keystore() {
		return Paths.get(KEYSTORE);
	}

	private static SSLContext sslContext() throws Exception {
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (InputStream in = Files.newInputStream(keystore())) {
			ks.load(in, KEYSTORE_PASSWORD.toCharArray());
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, KEYSTORE_PASSWORD.toCharArray());
		SSLContext ctx = SSLContext.getInstance("TLS");
		ctx.init(kmf.getKeyManagers(), null, null);
		return ctx;
	}

	private void acceptLoop() {
		while (!front.isClosed()) {
			try {
				Socket client = front.accept();
				pool.execute(() -> relay(client));
			} catch (IOException e) {
				return;
			}
		}
	}

	/**
	 * CONNECT host:port is answered 200 and tunnelled to the HttpsServer. Anything else is one plain
	 * request in absolute form: its target is made a legal URI (raw bytes and spaces percent-encoded),
	 * it is marked Connection: close and it goes to the HttpServer.
	 */
	private void relay(Socket client) {
		try (Socket c = client) {
			InputStream in = new BufferedInputStream(c.getInputStream());
			String head = readHead(in);
			if (head.isEmpty()) {
				return;
			}
			int eol = head.indexOf("\r\n");
			String line = head.substring(0, eol);
			if (line.startsWith("CONNECT ")) {
				try (Socket s = new Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort())) {
					c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
					pipe(in, c, s, new byte[0]);
				}
				return;
			}
			int sp = line.indexOf(' '), last = line.lastIndexOf(' ');
			StringBuilder fwd = new StringBuilder(line.substring(0, sp + 1)).append(legalTarget(line.substring(sp + 1, last)))
					.append(line.substring(last)).append("\r\n");
			for (String h : head.substring(eol + 2).split("\r\n")) {
				String name = h.contains(":") ? h.substring(0, h.indexOf(':')).trim() : "";
				if (!name.isEmpty() && !name.equalsIgnoreCase("Connection") && !name.equalsIgnoreCase("Proxy-Connection")
						&& !name.equalsIgnoreCase("Keep-Alive")) {
					fwd.append(h).append("\r\n");
				}
			}
			fwd.append("Connection: close\r\n\r\n");
			try (Socket s = new Socket(InetAddress.getLoopbackAddress(), http.getAddress().getPort())) {
				pipe(in, c, s, fwd.toString().getBytes(StandardCharsets.ISO_8859_1));
			}
		} catch (IOException e) {
		}
	}

	/** Reads up to the blank line that ends a request head; bytes are kept as ISO-8859-1 chars. */
	private static String readHead(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		int ch, n = 0;
		while ((ch = in.read()) != -1) {
			b.write(ch);
			n = (ch == '\r' || ch == '\n') ? n + 1 : 0;
			if (n == 4) {
				break;
			}
		}
		return b.toString(StandardCharsets.ISO_8859_1);
	}

	private static String legalTarget(String target) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < target.length(); i++) {
			char ch = target.charAt(i);
			boolean escape = isHex(target, i + 1) && isHex(target, i + 2);
			if (ch > 0x20 && ch < 0x7f && "\"<>\\^`{|}".indexOf(ch) < 0 && (ch != '%' || escape)) {
				b.append(ch);
			} else {
				b.append('%').append(Character.toUpperCase(Character.forDigit(ch >> 4 & 0xF, 16)))
						.append(Character.toUpperCase(Character.forDigit(ch & 0xF, 16)));
			}
		}
		return b.toString();
	}

	private static boolean isHex(String s, int i) {
		return i < s.length() && Character.digit(s.charAt(i), 16) >= 0;
	}

	/** Sends first to the server, then copies both ways until the server side ends. */
	private void pipe(InputStream clientIn, Socket client, Socket server, byte[] first) throws IOException {
		OutputStream toServer = server.getOutputStream();
		toServer.write(first);
		toServer.flush();
		pool.execute(() -> {
			try {
				clientIn.transferTo(toServer);
				server.shutdownOutput();
			} catch (IOException e) {
			}
		});
		server.getInputStream().transferTo(client.getOutputStream());
	}
}
