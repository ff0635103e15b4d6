package unnamed;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes XML text to a Writer. A start tag stays open for attributes until content or its end
 * follows; an element with no content ends as {@code <x/>}.
 */
public class XmlTextWriter extends XmlWriter
{
    private final Writer out;
    private boolean open;

    public XmlTextWriter(Writer out) {
        this.out = out;
    }

    /** Starts the element qName and enters its scope (the node keeps qName for the end tag). */
    protected void declareNamespace(Namespace ns, String qName) throws IOException {
        closeStart();
        write("<" + qName);
        open = true;
        scope = new NamespaceNode(scope, ns, qName);
    }

    public void writeAttribute(String name, String value) throws IOException {
        write(" " + name + "=\"");
        escape(value);
        write('"');
    }

    public void writeChars(int type, String str) throws IOException {
        closeStart();
        escape(str);
    }

    /** Ends the current element and leaves its scope. */
    public void finish() throws IOException {
        write(open ? "/>" : "</" + scope.prefix + ">");
        open = false;
        scope = scope.parent;
    }

    private void closeStart() throws IOException {
        if (open)
            write('>');
        open = false;
    }

    private void escape(String s) throws IOException {
        for (int i = 0; i < s.length(); i++) {
            int k = "&<>\"".indexOf(s.charAt(i));
            write(k < 0 ? String.valueOf(s.charAt(i)) : new String[] {"&amp;", "&lt;", "&gt;", "&quot;"}[k]);
        }
    }

    public void write(char[] buf, int off, int len) throws IOException {
        out.write(buf, off, len);
    }

    public void flush() throws IOException {
        out.flush();
    }

    public void close() throws IOException {
        out.close();
    }
}
