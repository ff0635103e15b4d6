package unnamed;

/**
 * A source of tokens. Errors are unchecked.
 */
public abstract class Parser
{
    /** Returns and consumes the next token. */
    public abstract Token nextToken();

    /** Returns the next token without consuming it. */
    public abstract Token peek();

    /**
     * Consumes the next token, which must be the end tag of the given type, namespace and name.
     */
    public void readEndTag(int type, String ns, String tag) {
        Token t = nextToken();
        if (t.getType() != type || !tag.equals(((EndTagToken) t).getName()) || !ns.equals(((EndTagToken) t).getNamespace()))
            throw new XmlException("expected </" + tag + ">", null, -1, -1);
    }
}
