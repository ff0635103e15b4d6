package unnamed;

public class EndTagToken extends Token
{
    String text;
    Namespace namespaces;
    String name;

    public EndTagToken(int line, Namespace namespaces, String text, String name) {
        super(line, null);
        this.namespaces = namespaces;
        // Text is never null; absent text becomes "".
        this.text = text != null ? text : "";
        this.name = name;
    }

    /**
     * Return the tag name.
     */
    public String getName() {
        return name;
    }

    /**
     * Return the text given to the tag, empty if none.
     */
    public String getText() {
        return text;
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
