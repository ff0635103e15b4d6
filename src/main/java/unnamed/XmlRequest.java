package unnamed;

/**
 * A whole XML document; load(Parser) reads it to the end.
 */
public class XmlRequest extends XmlNode
{
	/** The root element, or null for an empty document. */
	public XmlElement getResult() {
		return getNodeCount() == 0 ? null : (XmlElement) getNode(0);
	}
}
