package unnamed;

/**
 * ParseError is an exception carrying the position in the XML source.
 */
class ParseError extends XmlException
{
    private final XmlSource source;

    /**
     * Construct a new ParseError.
     *
     * @param ins source whose line and column are reported
     * @param msg text description of error
     * @param e cause of the error
     */
    ParseError(XmlSource ins, String msg, Exception e) {
        // Line and column are read when the error is built, not when it is thrown.
        super(msg, e, ins.line, ins.column);
        source = ins;
    }
}
