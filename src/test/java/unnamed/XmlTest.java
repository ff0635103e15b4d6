/*
 * Parses UTF-8 bytes through XmlRequest and XmlSource into an XmlElement tree. Tests cover what
 * screens read from that tree, the errors for broken or cut-off input, and writing a tree back out
 * with XmlTextWriter.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.util.Vector;

import org.junit.Test;

public class XmlTest
{
    private static XmlElement parse(String xml) throws Exception {
        XmlRequest doc = new XmlRequest();
        doc.load(new XmlSource(new ByteArrayInputStream(xml.getBytes("UTF-8"))));
        return doc.getResult();
    }

    @Test
    public void pageParsesIntoTheTreeTheScreensRead() throws Exception {
        XmlElement root = parse("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<f client=\"c.ExchangeRates\" title=\"Tỷ giá\" time=\"08:30\">\n"
                + "<r CurrencyCode=\"USD\" Buy=\"20800\"/>\n<i href=\"http://h/1\">Điện &amp; thoại</i></f>");
        assertEquals("f", root.getTagName());
        assertEquals("Tỷ giá", root.getAttribute("title").getValue());
        assertNull(root.getAttribute("next"));
        // Whitespace between elements is kept as text nodes, so the four nodes are "\n", r, "\n"
        // and i.
        assertEquals(4, root.getNodeCount());
        assertEquals("\n", root.getNode(0));
        assertEquals("20800", ((XmlElement) root.getNode(1)).getAttribute("Buy").getValue());
        XmlElement item = (XmlElement) root.getNode(3);
        assertSame(item, root.childNamed("i"));
        // Entities in text are decoded, so &amp; reads back as &.
        assertEquals("Điện & thoại", item.getText());
        assertEquals("http://h/1", item.getAttribute("href").getValue());
    }

    @Test
    public void brokenXmlGivesParseErrorWithItsLine() throws Exception {
        try {
            parse("<f>\n<i>\n</f>");
            fail();
        } catch (ParseError e) {
            assertEquals(3, e.line);
        }
    }

    @Test
    public void truncatedXmlFails() throws Exception {
        try {
            // Input that ends inside open elements must throw an XmlException.
            parse("<f><i>");
            fail();
        } catch (XmlException e) {
        }
    }

    @Test
    public void writeDeclaresNamespacesAndPrefixes() throws Exception {
        XmlElement root = parse("<f xmlns=\"urn:f\">a&lt;b<i t=\"1\"></i><j/></f>");
        Vector attrs = new Vector();
        // The attribute's namespace has no prefix yet, so the writer declares p0 for it and
        // escapes its quotes as &quot;. The existing default namespace, the escaped text, the
        // empty i with its end tag and the self-closed j all come out as they were parsed.
        attrs.addElement(new XmlAttribute("urn:b", "id", "\"7\""));
        root.setAttributes(attrs);
        StringWriter out = new StringWriter();
        root.write(new XmlTextWriter(out));
        assertEquals("<f xmlns=\"urn:f\" xmlns:p0=\"urn:b\" p0:id=\"&quot;7&quot;\">a&lt;b<i t=\"1\"></i><j/></f>",
                out.toString());
    }
}
