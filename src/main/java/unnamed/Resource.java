package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * A document fetched over HTTP. The body is read whole when the resource is made, so an
 * unreachable server fails here, and counted in usedMemory().
 */
public class Resource
{
	private static long received;
	private final byte[] body;

	public Resource(String url) throws IOException {
		HttpConnection connection = (HttpConnection) Connector.open(url);
		InputStream in = null;
		try {
			in = connection.openInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			for (int n; (n = in.read(buffer)) > 0; )
				out.write(buffer, 0, n);
			body = out.toByteArray();
			received += body.length;
		} finally {
			if (in != null)
				in.close();
			connection.close();
		}
	}

	/** The body. */
	public InputStream openInputStream() {
		return new ByteArrayInputStream(body);
	}

	/** Bytes received by the app so far. */
	public static long usedMemory() {
		return received;
	}
}
