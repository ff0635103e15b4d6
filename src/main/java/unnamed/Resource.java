package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * A document fetched over HTTP. The body is read whole and counted in usedMemory().
 */
public class Resource
{
	private static long received;
	private final HttpConnection connection;

	public Resource(String url) throws IOException {
		connection = (HttpConnection) Connector.open(url);
	}

	/** Reads the body, closes the connection and returns the body. */
	public InputStream openInputStream() throws IOException {
		try {
			InputStream in = connection.openInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			for (int n; (n = in.read(buffer)) > 0; )
				body.write(buffer, 0, n);
			in.close();
			received += body.size();
			return new ByteArrayInputStream(body.toByteArray());
		} finally {
			connection.close();
		}
	}

	/** Bytes received by the app so far. */
	public static long usedMemory() {
		return received;
	}
}
