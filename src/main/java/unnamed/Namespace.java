package unnamed;

/**
 * An immutable chain of prefix to uri bindings; the nearest binding of a prefix wins.
 */
public class Namespace
{
    /** The root binding: no prefix, no namespace. */
    public static final Namespace ROOT = new Namespace(null, "", "");

    private final Namespace parent;
    private final String prefix;
    private final String uri;

    public Namespace(Namespace parent, String prefix, String uri) {
        this.parent = parent;
        this.prefix = prefix;
        this.uri = uri;
    }

    /** The prefix of the nearest binding of uri that no nearer binding shadows, or null. */
    public String prefixFor(String uri) {
        for (Namespace n = this; n != null; n = n.parent)
            if (n.uri.equals(uri) && uri.equals(uriFor(n.prefix)))
                return n.prefix;
        return null;
    }

    /** The uri bound to prefix, or null. */
    public String uriFor(String prefix) {
        for (Namespace n = this; n != null; n = n.parent)
            if (n.prefix.equals(prefix))
                return n.uri;
        return null;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getUri() {
        return uri;
    }

    public Namespace getParent() {
        return parent;
    }
}
