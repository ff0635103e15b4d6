package unnamed;

import java.util.Vector;

/**
 * A start tag: tag name, namespace uri, attributes (XmlAttribute) and the namespaces in scope.
 */
public class ParsedElement extends Token
{
    private final String uri;
    private final Vector attributes;
    private final Namespace namespaces;
    private final boolean empty;

    public ParsedElement(String uri, String tag, Vector attributes, Namespace namespaces, boolean empty) {
        super(64, tag);
        this.uri = uri;
        this.attributes = attributes;
        this.namespaces = namespaces;
        this.empty = empty;
    }

    /** The tag name. */
    public String getTagName() {
        return getText();
    }

    /** The namespace uri. */
    public String getNamespace() {
        return uri;
    }

    public Vector getAttributes() {
        return attributes;
    }

    public Namespace getNamespaces() {
        return namespaces;
    }

    /** True for an empty-element tag such as {@code <x/>}. */
    public boolean isEmpty() {
        return empty;
    }
}
