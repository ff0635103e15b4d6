package unnamed;

/**
 * An XML error with its position (-1 when unknown). The cause is kept here, as CLDC has no
 * exception chaining.
 */
public class XmlException extends RuntimeException
{
    public final Exception cause;
    public final int line;
    public final int column;

    public XmlException(String msg, Exception cause, int line, int column) {
        super(msg);
        this.cause = cause;
        this.line = line;
        this.column = column;
    }
}
