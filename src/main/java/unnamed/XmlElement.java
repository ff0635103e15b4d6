package unnamed;

import java.io.IOException;
import java.util.Vector;

public class XmlElement
 extends XmlNode  
{
	protected String name;
	protected String value;
	protected Vector children;
	protected XmlNode parent;
	protected Namespace style;

	// must return this; checked in setParent
	public XmlElement init(XmlNode parent, String name, String value,
			Vector children) {
		this.parent = parent;
		return this;
	}

	/**
	 * Defers to the parent whenever one is set. Only a parentless element uses the inherited
	 * lookup.
	 */
	public XmlElement findAttribute(String namespace, String name) {
		return parent == null ? super.findAttribute(namespace, name)
				: parent.findAttribute(namespace, name);		
	}

	public XmlAttribute getChild(int i) {
		return (XmlAttribute) children.elementAt(i);
	}

	public XmlAttribute findChild(String name){
		// Passes an empty namespace, so only children whose prefix equals "" match. A null
		// namespace would match any prefix.
		return findChildByAttribute("", name);
	}

	public XmlAttribute findChildByAttribute(String namespace, String name) {
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			XmlAttribute child = getChild(i);
			// name must not be null.
			if (name.equals(child.getLocalName())
					&& (namespace == null || namespace.equals(child.getPrefix()))) {				
				return child;
			}
		}
		return null;
	}

	public int getChildCount() {
		// Null children count as none, so findChild returns null instead of throwing.
		return children == null ? 0 : children.size();
	}
	
	public String getValue() {
		return value;
	}
	
	public String getName() {
		return name;
	}

	public Namespace getStyle() {
		return style;
	}
	

	public void load(Parser target) {
		ParsedElement pe = (ParsedElement) target.getElement();
		value = pe.getValue();
		name = pe.getName();
		children = pe.getChildren();
		setStyle(pe.getStyle());
		super.load(target);
		// A non-empty element that produced no nodes gets an empty character node, so getNodeCount
		// is nonzero afterwards.
		if (pe != null && !pe.isEmpty() && getNodeCount() == 0) {
			addChars(256, "");
		}
		
		target.emit(16, pe.getName(), pe.getValue());
	}
	
	public void setChildren(Vector children) {
		this.children = children;
	}
	
	protected void setParent(XmlNode parent) {
		this.parent = parent;
		if (init(parent, name, value, children) != this) {
			throw new RuntimeException("init must return this");
		}
	}

	public void setStyle(Namespace style) {
		this.style = style;
	}


	public void write(XmlWriter target) throws IOException {
		// Writes the element's own name first, then each child as a namespaced attribute, then
		// nested nodes, with finish last.
		target.writeQualifiedAttribute(getStyle(), getName(), getValue());
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			XmlAttribute attr = getChild(i);
			target.writeNamespacedAttribute(
					attr.getPrefix(), attr.getLocalName(), attr.getValue()); 
		}
		writeChildren(target);
		target.finish();
	}
	

}
