/*
 * Wraps a kXML 2 pull parser with a lookahead of one token: peek reads an event and holds it, and
 * nextToken hands it over and clears the slot. Start tags become ParsedElement with their
 * attributes and namespace scope, and end tags become EndTagToken. Text becomes type 128, and any
 * other event, such as the end of the document, becomes type 8. A failure records the parser's
 * line and column and is thrown as ParseError.
 */
package unnamed;

import java.io.InputStream;
import java.util.Vector;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;

/**
 * Reads UTF-8 XML from a stream into tokens through the kXML 2 pull parser, with namespaces
 * resolved. Bad input throws ParseError with the line and column reached.
 */
public class XmlSource extends Parser
{
    public int line;
    public int column;
    private final XmlPullParser parser = new KXmlParser();
    private Token next;

    public XmlSource(InputStream in) {
        try {
            // The pull parser accepts feature changes only before parsing starts, so namespaces
            // are turned on before input is set.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(in, "UTF-8");
        } catch (Exception e) {
            throw error(e);
        }
    }

    public Token nextToken() {
        Token t = peek();
        // Clearing the slot makes the next peek read a new event; otherwise the same token would
        // come back on every call.
        next = null;
        return t;
    }

    public Token peek() {
        if (next == null)
            next = read();
        return next;
    }

    private Token read() {
        try {
            int type = parser.next();
            if (type == XmlPullParser.START_TAG) {
                Vector attributes = new Vector();
                for (int i = 0; i < parser.getAttributeCount(); i++)
                    attributes.addElement(new XmlAttribute(parser.getAttributeNamespace(i),
                            parser.getAttributeName(i), parser.getAttributeValue(i)));
                return new ParsedElement(parser.getNamespace(), parser.getName(), attributes,
                        scope(), parser.isEmptyElementTag());
            }
            if (type == XmlPullParser.END_TAG)
                return new EndTagToken(16, scope(), parser.getNamespace(), parser.getName());
            return new Token(type == XmlPullParser.TEXT ? 128 : 8, parser.getText());
        } catch (Exception e) {
            throw error(e);
        }
    }

    /** The namespace bindings in scope at the current tag. */
    private Namespace scope() throws Exception {
        Namespace ns = Namespace.ROOT;
        // getNamespaceCount at the current depth counts the bindings declared at this level and
        // all outer levels, and they are added outermost first. As a result the innermost binding
        // sits at the head of the chain, and Namespace lookups find it first. For example, a
        // prefix a declared on an outer tag and declared again on an inner tag yields two nodes,
        // and the inner one wins.
        for (int i = 0; i < parser.getNamespaceCount(parser.getDepth()); i++) {
            String prefix = parser.getNamespacePrefix(i);
            // A default namespace has a null prefix, which is stored as "" so that Namespace's
            // equals checks never see null.
            ns = new Namespace(ns, prefix == null ? "" : prefix, parser.getNamespaceUri(i));
        }
        return ns;
    }

    private ParseError error(Exception e) {
        // The position stays in the public fields, so callers can report where the input failed;
        // error returns the exception and each call site throws it.
        line = parser.getLineNumber();
        column = parser.getColumnNumber();
        return new ParseError(this, e.getMessage(), e);
    }
}
