package unnamed;

public class EndTagToken extends Token
{
    String namespace;
    Namespace namespaces;
    String name;

    public EndTagToken(int type, Namespace namespaces, String namespace, String name) {
        super(type, null);
        this.namespaces = namespaces;
        // The namespace is never null; an absent one becomes "".
        this.namespace = namespace != null ? namespace : "";
        this.name = name;
    }

    /**
     * Return the tag name.
     */
    public String getName() {
        return name;
    }

    /**
     * Return the namespace uri of the tag, empty if none.
     */
    public String getNamespace() {
        return namespace;
    }

    /**
     * Return the namespaces of the tag.
     */
    public Namespace getNamespaces() {
        return namespaces;
    }

    /**
     * Return a string representation of the token (for debugging) including
     * its type and tag name.
     */
    public String toString() {
        // Shows only the local name, without any prefix.
        return "EndTag </" + name + ">";
    }
}
