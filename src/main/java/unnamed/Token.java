package unnamed;

/**
 * One parser event. Types (kXML 1 numbering): 8 end of document, 16 end tag, 64 start tag,
 * 128 text.
 */
public class Token
{
    private final int type;
    private final String text;

    public Token(int type, String text) {
        this.type = type;
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
