package unnamed;

/**
 * Turns a URL found in a child's style into one that can be loaded.
 */
public interface UrlResolver
{
	String resolve(String url, Item child);
}
