/*
 * Sends one HTTP request described by an XML node and keeps one cookie string per host in the
 * shared CookieJar table. The constructor opens the url child's href, picks POST only when method
 * is exactly "post", then walks the url children: param text goes into the request body and header
 * children become request properties. Both the constructor and fetch send any stored cookie for
 * the host, store any Set-Cookie reply and follow a 302 by calling fetch on its Location.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class HttpRequest
{
	/**
	 * Performs the request described by the node's "url" child during construction. Any failure is
	 * rethrown unchecked. The streams and the connection are closed either way.
	 */
	public HttpRequest(XmlElement node)
	{
		HttpConnection connection = null;
		OutputStream outputStream = null;
		InputStream inputStream = null;
		try
		{
			XmlElement urlNode = node.childNamed("url");
			String path = urlNode.getAttribute("href").getValue();
			String method = urlNode.getAttribute("method").getValue();
			connection = (HttpConnection) Connector.open(path);
			// The comparison is case-sensitive, so "POST" gets GET.
			if (method.equals("post"))
			{
				connection.setRequestMethod(HttpConnection.POST);
			}
			else
			{
				connection.setRequestMethod(HttpConnection.GET);
			}
			int paramCount = urlNode.getNodeCount();
			for (int i = 0; i < paramCount; i++)
			{
				// A child that fails, such as one that is not an XmlElement, is skipped and the
				// loop goes on.
				try
				{
					XmlElement paramNode = (XmlElement) urlNode.getNode(i);
					if (paramNode.getTagName().equals("param"))
					{
						// The stream is opened on the first param and reused, so the texts of all
						// params are written back to back with no separator.
						if (outputStream == null)
						{
							outputStream = connection.openOutputStream();
						}
						// getBytes uses the platform's default encoding.
						outputStream.write(paramNode.getText().getBytes());
					}
					else if (paramNode.getTagName().equals("header"))
					{
						connection.setRequestProperty(paramNode.getAttribute("key").getValue(), paramNode.getText());
					}
				}
				catch (Exception e)
				{
				}
			}
			// The cookie has to be set before openInputStream sends the request. A Set-Cookie
			// reply replaces the host's stored entry rather than adding to it.
			if (CookieJar.cookies.get(connection.getHost()) != null)
			{
				connection.setRequestProperty("Cookie", (String) CookieJar.cookies.get(connection.getHost()));
			}
			inputStream = connection.openInputStream();
			if (connection.getHeaderField("Set-Cookie") != null)
			{
				CookieJar.cookies.put(connection.getHost(), connection.getHeaderField("Set-Cookie"));
			}
			inputStream.read();
			// Only status 302 is followed, and the string fetch returns is dropped.
			if (connection.getResponseCode() == 302)
			{
				fetch(connection.getHeaderField("Location"));
			}
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
		finally
		{
			close(outputStream, inputStream, connection);
		}
	}
	
	/**
	 * Sends a request to urlPath with the host's cookie, stores any Set-Cookie, reads one byte and
	 * follows a 302 recursively before returning the file part of urlPath. Each level closes its
	 * own connection in finally.
	 */
	public String fetch(String urlPath)
	{
		HttpConnection connection = null;
		InputStream inputStream = null;
		try
		{
			connection = (HttpConnection) Connector.open(urlPath);
			if (CookieJar.cookies.get(connection.getHost()) != null)
			{
				connection.setRequestProperty("Cookie", (String) CookieJar.cookies.get(connection.getHost()));
			}
			StringBuffer buffer = new StringBuffer();
			inputStream = connection.openInputStream();
			if (connection.getHeaderField("Set-Cookie") != null)
			{
				CookieJar.cookies.put(connection.getHost(), connection.getHeaderField("Set-Cookie"));
			}
			inputStream.read();
			if (connection.getResponseCode() == 302)
			{
				fetch(connection.getHeaderField("Location"));
			}
			return connection.getFile();
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
		finally
		{
			close(null, inputStream, connection);
		}
	}

	// Closes whichever of the three was opened; a failure to close is ignored
	private static void close(OutputStream outputStream, InputStream inputStream, Connection connection)
	{
		try
		{
			if (outputStream != null)
			{
				outputStream.close();
			}
		}
		catch (IOException e)
		{
		}
		try
		{
			if (inputStream != null)
			{
				inputStream.close();
			}
		}
		catch (IOException e)
		{
		}
		try
		{
			if (connection != null)
			{
				connection.close();
			}
		}
		catch (IOException e)
		{
		}
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
