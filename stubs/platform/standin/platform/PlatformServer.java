package standin.platform;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.cometd.bayeux.server.BayeuxServer;
import org.cometd.server.CometDServlet;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.ssl.SslContextFactory;

/**
 * Stand-in for the Valnomex platform (not part of the app): one HTTPS server on this machine,
 * with its own certificate (platform.p12, trusted through platform.pem), serving
 * - the Bayeux session at /delegate/cometd (CometD server, see {@link PlatformService}),
 * - POST /delegate/{sports,entertainment,shopping,share,sphinx} and /sync/{timeline,context,geo}
 *   (gzip), which answer STATUS_OK,
 * - POST /service/push?endPoint=register records a phone's push registration (RegisterParams).
 * - and POST /sync/context?endPoint=syncContactData keeps the phone's contacts for the call rules,
 *   setAliasData the aliases set on them; setAuthTokenData and syncSocialData are recorded.
 * - of those, POST /sync/context?endPoint=postEvent records the analytics event in its body,
 *   and /sync/geo?endPoint=getServices answers the services of the phone data's country.
 * Start: {@code mvn -q test-compile exec:java -Dexec.classpathScope=test
 * -Dexec.mainClass=standin.platform.PlatformServer [-Dexec.arguments=PORT]}.
 */
public class PlatformServer extends HttpServlet {

    /** phoneId to userId of every registered phone. */
    final Map<String, String> phones = new ConcurrentHashMap<>();
    /** The analytics events received, as JSON. */
    public final List<String> analyticsEvents = new CopyOnWriteArrayList<>();
    /** The parameters of each sphinx call (an audio upload), as JSON. */
    public final List<String> audioUploads = new CopyOnWriteArrayList<>();
    /** Each phone's timeline, as the sync/timeline calls keep it. */
    public final TimelineStore timeline = new TimelineStore();
    /** The push registrations received (RegisterParams), as JSON. */
    public final List<String> pushRegistrations = new CopyOnWriteArrayList<>();
    /** The delegate calls' answers, in order (a share's URL among them). */
    public final List<String> delegateAnswers = new CopyOnWriteArrayList<>();
    /** The phone's contacts as its last sync/context syncContactData call sent them, as JSON. */
    volatile String contactSync;
    /** The aliases the phone's sync/context setAliasData calls set, as JSON bodies. */
    final java.util.List<String> aliasSync = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The phone's sync/context setAuthTokenData and syncSocialData calls, as "endPoint body". */
    public final List<String> socialSync = new CopyOnWriteArrayList<>();
    private final Server server = new Server();
    private int port;

    /** Starts on the given port of localhost, or on a free one for 0. */
    /** The port that the first start(0) got; later start(0) calls take it again. */
    private static int freePort;

    /**
     * Starts on the port given, or with 0 on the same free port as the last stand-in in this
     * process: the app keeps its platform clients for the process, as they would keep one address.
     */
    public PlatformServer start(int port) throws Exception {
        SslContextFactory.Server ssl = new SslContextFactory.Server();
        ssl.setKeyStorePath("stubs/platform/platform.p12");
        ssl.setKeyStoreType("PKCS12");
        ssl.setKeyStorePassword("standin");
        ServerConnector connector = new ServerConnector(server, ssl);
        connector.setHost("localhost");
        connector.setPort(port == 0 ? freePort : port);
        server.addConnector(connector);
        ServletContextHandler context = new ServletContextHandler(server, "/");
        ServletHolder cometd = context.addServlet(CometDServlet.class, "/delegate/cometd/*");
        cometd.setAsyncSupported(true);
        cometd.setInitOrder(1);
        context.addServlet(new ServletHolder(this), "/");
        server.start();
        new PlatformService((BayeuxServer) context.getServletContext().getAttribute(BayeuxServer.ATTRIBUTE), this);
        this.port = connector.getLocalPort();
        if (port == 0) {
            freePort = this.port;
        }
        return this;
    }

    public void stop() throws Exception {
        server.stop();
    }

    /** The URL to give the app's "platformUrl" setting. */
    public String url() {
        return "https://localhost:" + port;
    }

    /** Registers a phone as the register call does, with the ids given. */
    public void addPhone(String userId, String phoneId) {
        phones.put(phoneId, userId);
    }

    String[] register() {
        String[] ids = {"user-" + UUID.randomUUID(), "phone-" + UUID.randomUUID()};
        phones.put(ids[1], ids[0]);
        return ids;
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String path = request.getRequestURI();
        boolean gzip = "gzip".equalsIgnoreCase(request.getHeader("Content-Encoding"));
        String body = read(gzip ? new GZIPInputStream(request.getInputStream()) : request.getInputStream());
        String answer;
        if (path.equals("/sync/context") && "postEvent".equals(request.getParameter("endPoint"))) {
            analyticsEvents.add(body);
            answer = "{\"status\":\"STATUS_OK\"}";
        } else if (path.equals("/service/push") && "register".equals(request.getParameter("endPoint"))) {
            pushRegistrations.add(body);
            answer = "{}";
        } else if (path.matches("/delegate/(sports|entertainment|shopping|share|sphinx)")) {
            answer = QueryRules.delegateAnswer(request.getParameter("endPoint"), request.getParameter("parameters"));
            if (path.endsWith("/sphinx")) {
                // the uploaded audio's id comes back as the cookie
                audioUploads.add(request.getParameter("parameters"));
                response.setHeader("Set-Cookie", "audio-" + audioUploads.size());
            }
            delegateAnswers.add(answer);
        } else if (path.matches("/sync/(timeline|context|geo)")) {
            answer = QueryRules.syncAnswer(request.getParameter("endPoint"), request.getParameter("requestInfo"));
            if ("setAliasData".equals(request.getParameter("endPoint"))) {
                aliasSync.add(body);
            }
            if ("syncContactData".equals(request.getParameter("endPoint"))) {
                contactSync = body;
            }
            if ("setAuthTokenData".equals(request.getParameter("endPoint")) || "syncSocialData".equals(request.getParameter("endPoint"))) {
                socialSync.add(request.getParameter("endPoint") + " " + body);
            }
            if (path.equals("/sync/geo") && "getServices".equals(request.getParameter("endPoint"))) {
                answer = QueryRules.servicesAnswer(body);
            }
            if (path.equals("/sync/timeline")) {
                answer = timeline.answer(request.getParameter("endPoint"), request.getParameter("requestInfo"), body, answer);
            }
        } else {
            response.sendError(404);
            return;
        }
        response.setContentType("application/json;charset=UTF-8");
        byte[] bytes = answer.getBytes("UTF-8");
        if (path.startsWith("/sync/")) {
            response.setHeader("Content-Encoding", "gzip");
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream out = new GZIPOutputStream(zipped)) {
                out.write(bytes);
            }
            bytes = zipped.toByteArray();
        }
        response.getOutputStream().write(bytes);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString("UTF-8");
    }

    public static void main(String[] args) throws Exception {
        PlatformServer platform = new PlatformServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8443);
        System.out.println("Stand-in platform at " + platform.url() + " (certificate stubs/platform/platform.pem)");
        platform.server.join();
    }
}
