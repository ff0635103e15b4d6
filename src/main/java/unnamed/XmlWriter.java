package unnamed;

import java.io.IOException;
import java.io.Writer;

public abstract class XmlWriter extends Writer
{
    /**
     * Current namespace scope, starting at the root namespace.
     */
    protected NamespaceNode scope = new NamespaceNode(null, Namespace.ROOT, null);

    /**
     * Write character data for the document.
     *
     * @param type character data type
     * @param str value for character data
     * @throws java.io.IOException if an I/O error occurs in the output stream
     */
    public abstract void writeChars(int type, String str) throws IOException;

    /**
     * Writes the given qualified name within the given namespace scope.
     *
     * @param ns  namespace scope of the name
     * @param qName the qualified name
     * @throws java.io.IOException if an I/O error occurs in the output stream
     */
    protected abstract void declareNamespace(Namespace ns, String qName) throws IOException;

    /**
     * Finishes writing the current document.
     *
     * @throws java.io.IOException if an error occurs in the output stream
     */
    public abstract void finish() throws IOException;

    /* *************************************************
     *         Namespace Functions
     *
     */

    /**
     * Writes a namespace qualified attribute to the current element.
     * If the namespace has no prefix yet, a new one is declared.
     *
     * @param nsUri namespace uri
     * @param attrName attribute name
     * @param value value for the attribute
     * @throws java.io.IOException if an I/O error occurs in the output stream
     */
    public void writeNamespacedAttribute(String nsUri, String attrName, String value) throws IOException {
        // Null and "" both mean no namespace, and the attribute is written unprefixed.
        if ( nsUri == null || "".equals(nsUri) ) {
            // if the namespace is the default namespace, then write it as a
            // non-namespace qualified attribute.
            writeAttribute(attrName, value);
        }
        else {
            String prefix = scope.namespace.prefixFor(nsUri);

            // see if we have a prefix else create one
            if ( prefix == null || prefix.equals("") ) {
                // Tries p0, p1, ... and takes the first one not bound in the current scope. This
                // always ends, because only finitely many prefixes are bound.
                for (int p = 0;; p++) {
                    prefix = "p" + p;
                    if (null == scope.namespace.uriFor(prefix))
                        break;
                }

                // The binding joins the current scope, so later attributes with the same URI reuse
                // the prefix. The xmlns declaration is written before the attribute that uses it.
                scope.namespace = new Namespace(scope.namespace, prefix, nsUri);
                writeAttribute("xmlns:" + prefix, nsUri);
            }

            writeAttribute(prefix + ":" + attrName, value);
        }
    }

    /**
     * Writes a name qualified by the given namespace URI, then writes the
     * xmlns declarations for every mapping that is new in that scope.
     *
     * @param ns  the Namespace, or null for the current scope
     * @param uri the namespace URI of the name
     * @param name local name
     * @throws java.io.IOException if an I/O error occurs in the output stream
     */
    public void writeQualifiedAttribute(Namespace ns, String uri, String name)
        throws IOException {
        if ( ns == null )
            ns = scope.namespace; // default to current scope

        if ( uri == null ) // default attribute is namespace-less attribute
            uri = ""; // of current scope

        String prefix = ns.prefixFor(uri);

        // create the prefix if needed
        if ( prefix == null ) {
            // A missing binding becomes a default-namespace binding chained onto ns. The xmlns
            // loop below then declares it.
            ns = new Namespace(ns, "", uri);
            prefix = "";
        }

        String pName = (prefix.length() == 0) ? name : prefix + ':' + name;

        // The scope is captured before declareNamespace so the loop can tell which bindings are
        // new.
        Namespace saveNS = scope.namespace;

        declareNamespace(ns, pName);

        // if there is a new scope, now write the namespaces that need to be
        // declared

        Namespace cNS = ns;

        if ( cNS != saveNS ) {
            // Walks from ns up to saved scope or root. Declares only bindings that are still
            // effective in ns (not shadowed by a nearer one with the same prefix) and differ from
            // the saved scope.
            do {
                prefix = cNS.getPrefix();
                uri = cNS.getUri();

                if ( ns.uriFor(prefix).equals(uri) &&
                    !uri.equals(saveNS.uriFor(prefix)) )
                {
                    String attName = prefix.equals("") ? "xmlns"
                                                       : "xmlns:" + prefix;
                    writeAttribute(attName, uri);
                }

                cNS = cNS.getParent();
            } while ( cNS != null && cNS != saveNS );
        }
    }

    /**
     * Writes an attribute.
     *
     * @param name name of the attribute
     * @param value value of the attribute
     * @throws java.io.IOException if an I/O error occurs in the output stream
     */
    public abstract void writeAttribute(String name, String value) throws IOException;
}
