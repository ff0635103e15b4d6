package unnamed;

import java.io.IOException;
import java.util.Vector;

/**
 * A node with child nodes in document order: XmlElement children and String text.
 */
public class XmlNode
{
	private final Vector nodes = new Vector();

	public int getNodeCount() {
		return nodes.size();
	}

	/** The XmlElement or String at index i. */
	public Object getNode(int i) {
		return nodes.elementAt(i);
	}

	/** Adds a text node; the type is not kept. */
	public void addChars(int type, String text) {
		nodes.addElement(text);
	}

	/** Creates the element for a start tag. */
	public XmlElement createElement(String namespace, String tagName) {
		return new XmlElement();
	}

	/**
	 * Reads child nodes up to the next end tag or the end of the document, which is left
	 * unconsumed.
	 */
	public void load(Parser p) {
		for (Token t; (t = p.peek()).getType() != 16 && t.getType() != 8; ) {
			if (t instanceof ParsedElement) {
				ParsedElement pe = (ParsedElement) t;
				XmlElement child = createElement(pe.getNamespace(), pe.getTagName());
				child.setParent(this);
				nodes.addElement(child);
				child.load(p);
			} else {
				addChars(t.getType(), p.nextToken().getText());
			}
		}
	}

	public void write(XmlWriter target) throws IOException {
		writeChildren(target);
	}

	public void writeChildren(XmlWriter target) throws IOException {
		for (int i = 0; i < nodes.size(); i++) {
			Object node = nodes.elementAt(i);
			if (node instanceof XmlNode)
				((XmlNode) node).write(target);
			else
				target.writeChars(128, (String) node);
		}
	}

	/** The first child element with the given tag name, or null. */
	public XmlElement childNamed(String tag) {
		for (int i = 0; i < nodes.size(); i++) {
			Object node = nodes.elementAt(i);
			if (node instanceof XmlElement && tag.equals(((XmlElement) node).getTagName()))
				return (XmlElement) node;
		}
		return null;
	}

	/** The text children joined. */
	public String getText() {
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < nodes.size(); i++)
			if (nodes.elementAt(i) instanceof String)
				text.append(nodes.elementAt(i));
		return text.toString();
	}
}
