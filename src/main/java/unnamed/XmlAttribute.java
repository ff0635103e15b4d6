package unnamed;

public class XmlAttribute
{
    String prefix;
    String localName;
    String value;

    public XmlAttribute(String prefix, String localName, String value) {
        // Prefix is never null, which toString relies on.
        this.prefix = prefix != null ? prefix : "";
        this.localName = localName;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getLocalName() {
        return localName;
    }

    public String getPrefix() {
        return prefix;
    }

    /**
     * Return a string representation of the attribute, suitable for
     * debugging.  This will not necessarily be the same representation
     * that was found in the XML document.
     */
    public String toString() {
        // Prefix "p0", name "id" and value "7" give {p0}id="7".
        return (!prefix.equals("") ? "{" + prefix + "}" + localName : localName)
            + "=\"" + value + "\"";
    }
}
