package unnamed;

import java.util.Hashtable;

/**
 * The cookies of this run: host to cookie string.
 */
public class CookieJar
{
	public static final Hashtable cookies = new Hashtable();
}
