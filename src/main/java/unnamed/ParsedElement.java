package unnamed;

import java.util.Vector;

/**
 * A start tag: tag name, namespace uri, attributes (XmlAttribute) and the namespaces in scope.
 */
public class ParsedElement extends Token
{
    private final String uri;
    private final Vector attributes;
    private final Namespace style;
    private final boolean empty;

    public ParsedElement(String uri, String tag, Vector attributes, Namespace style, boolean empty) {
        super(64, tag);
        this.uri = uri;
        this.attributes = attributes;
        this.style = style;
        this.empty = empty;
    }

    /** The tag name. */
    public String getValue() {
        return getText();
    }

    /** The namespace uri. */
    public String getName() {
        return uri;
    }

    public Vector getChildren() {
        return attributes;
    }

    public Namespace getStyle() {
        return style;
    }

    /** True for an empty-element tag such as {@code <x/>}. */
    public boolean isEmpty() {
        return empty;
    }
}
