/*
 * Holds one namespace scope as a parent link, its current namespace mapping and a prefix;
 * XmlWriter's root scope has no parent.
 */
package unnamed;

public class NamespaceNode
{
    public NamespaceNode parent;
    /**
     * XmlWriter swaps this for a wider Namespace when it declares a prefix, so it changes after
     * construction.
     */
    public Namespace namespace;
    public String prefix;

    public NamespaceNode(NamespaceNode parent, Namespace namespace, String prefix) {
        this.parent = parent;
        this.namespace = namespace;
        this.prefix = prefix;
    }
}
