package unnamed;

import java.io.IOException;
import java.util.Vector;

public class XmlElement
 extends XmlNode  
{
	protected String namespace;
	protected String tagName;
	protected Vector attributes;
	protected XmlNode parent;
	protected Namespace namespaces;

	// must return this; checked in setParent
	public XmlElement init(XmlNode parent, String namespace, String tagName,
			Vector attributes) {
		this.parent = parent;
		return this;
	}

	/**
	 * Defers to the parent whenever one is set. Only a parentless element uses the inherited
	 * factory.
	 */
	public XmlElement createElement(String namespace, String tagName) {
		return parent == null ? super.createElement(namespace, tagName)
				: parent.createElement(namespace, tagName);		
	}

	public XmlAttribute getAttribute(int i) {
		return (XmlAttribute) attributes.elementAt(i);
	}

	public XmlAttribute getAttribute(String name){
		// Passes an empty namespace, so only attributes whose prefix equals "" match. A null
		// namespace would match any prefix.
		return getAttribute("", name);
	}

	public XmlAttribute getAttribute(String namespace, String name) {
		int attributeCount = getAttributeCount();
		for (int i = 0; i < attributeCount; i++) {
			XmlAttribute child = getAttribute(i);
			// name must not be null.
			if (name.equals(child.getLocalName())
					&& (namespace == null || namespace.equals(child.getPrefix()))) {				
				return child;
			}
		}
		return null;
	}

	public int getAttributeCount() {
		// Null attributes count as none, so getAttribute returns null instead of throwing.
		return attributes == null ? 0 : attributes.size();
	}
	
	public String getTagName() {
		return tagName;
	}
	
	public String getNamespace() {
		return namespace;
	}

	public Namespace getNamespaces() {
		return namespaces;
	}
	

	public void load(Parser parser) {
		ParsedElement pe = (ParsedElement) parser.nextToken();
		tagName = pe.getTagName();
		namespace = pe.getNamespace();
		attributes = pe.getAttributes();
		setNamespaces(pe.getNamespaces());
		super.load(parser);
		// A non-empty element that produced no nodes gets an empty character node, so getNodeCount
		// is nonzero afterwards.
		if (pe != null && !pe.isEmpty() && getNodeCount() == 0) {
			addChars(256, "");
		}
		
		parser.readEndTag(16, pe.getNamespace(), pe.getTagName());
	}
	
	public void setAttributes(Vector attributes) {
		this.attributes = attributes;
	}
	
	protected void setParent(XmlNode parent) {
		this.parent = parent;
		if (init(parent, namespace, tagName, attributes) != this) {
			throw new RuntimeException("init must return this");
		}
	}

	public void setNamespaces(Namespace namespaces) {
		this.namespaces = namespaces;
	}


	public void write(XmlWriter target) throws IOException {
		// Writes the element's own name first, then each attribute as a namespaced one, then
		// nested nodes, with finish last.
		target.writeQualifiedAttribute(getNamespaces(), getNamespace(), getTagName());
		int count = getAttributeCount();
		for (int i = 0; i < count; i++) {
			XmlAttribute attr = getAttribute(i);
			target.writeNamespacedAttribute(
					attr.getPrefix(), attr.getLocalName(), attr.getValue()); 
		}
		writeChildren(target);
		target.finish();
	}
	

}
