/*
 * Runs HttpRequest and Resource against a JDK HttpServer on a free localhost port. The server logs
 * each request's method, URI, body, K header and Cookie header. The path /post answers 302 with a
 * cookie and a Location of /next, and every other path answers the single byte 'k'. The cookie jar
 * is cleared first so the first logged request carries no cookie.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class HttpRequestTest
{
    /**
     * Each entry ends in ';', so the whole request sequence compares as one string.
     */
    private final StringBuffer log = new StringBuffer();
    private HttpServer server;
    private String base;

    @Before
    public void start() throws Exception {
        CookieJar.cookies.clear();
        // Port 0 lets the system pick a free port, which base then reads back.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        base = "http://localhost:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange x) throws java.io.IOException {
        // The \A delimiter makes the whole body one token; an empty body has no token and logs as
        // "".
        Scanner body = new Scanner(x.getRequestBody()).useDelimiter("\\A");
        log.append(x.getRequestMethod() + " " + x.getRequestURI() + " " + (body.hasNext() ? body.next() : "")
                + " K=" + x.getRequestHeaders().getFirst("K") + " Cookie=" + x.getRequestHeaders().getFirst("Cookie") + ";");
        if (x.getRequestURI().getPath().equals("/post")) {
            x.getResponseHeaders().add("Set-Cookie", "s=1");
            x.getResponseHeaders().add("Location", "http://localhost:" + x.getLocalAddress().getPort() + "/next");
            // A length of -1 sends the 302 with no body.
            x.sendResponseHeaders(302, -1);
        } else {
            x.sendResponseHeaders(200, 1);
            x.getResponseBody().write('k');
        }
        x.close();
    }

    @Test
    public void postsParamsAndHeadersThenFollows302WithTheCookie() throws Exception {
        XmlRequest doc = new XmlRequest();
        // The page describes the request. Params are joined in order, "a=1" then "&b=2", and the
        // whitespace text between elements does not reach the body.
        doc.load(new XmlSource(new ByteArrayInputStream(("<x><url href=\"" + base + "/post\" method=\"post\">"
                + "<header key=\"K\">v</header> <param>a=1</param><param>&amp;b=2</param></url></x>").getBytes("UTF-8"))));
        HttpRequest request = new HttpRequest(doc.getResult());
        // The redirect is followed with a GET that carries the cookie from the 302, but neither
        // the K header nor the body.
        assertEquals("POST /post a=1&b=2 K=v Cookie=null;GET /next  K=null Cookie=s=1;", log.toString());
        assertEquals("/a/b.xml?q=1", request.fetch(base + "/a/b.xml?q=1"));
    }

    @Test
    public void resourceReturnsTheBodyAndCountsIt() throws Exception {
        long before = Resource.usedMemory();
        InputStream in = new Resource(base + "/r").openInputStream();
        assertEquals('k', in.read());
        assertEquals(-1, in.read());
        // Reading the one-byte body raises the used-data count by exactly 1.
        assertEquals(before + 1, Resource.usedMemory());
    }
}
