package unnamed;

import javax.microedition.lcdui.Font;

/**
 * A font given by a spec of words (style attribute 38): "small" or "large" (else medium), and
 * any of "bold" and "italic", e.g. "large bold".
 */
public class TextStyle
{
	final Font font;

	private TextStyle(Font font)
	{
		this.font = font;
	}

	public static TextStyle parse(String spec)
	{
		int size = spec.indexOf("small") >= 0 ? Font.SIZE_SMALL : spec.indexOf("large") >= 0 ? Font.SIZE_LARGE : Font.SIZE_MEDIUM;
		int style = (spec.indexOf("bold") >= 0 ? Font.STYLE_BOLD : 0) | (spec.indexOf("italic") >= 0 ? Font.STYLE_ITALIC : 0);
		return new TextStyle(Font.getFont(Font.FACE_SYSTEM, style, size));
	}

	public int getHeight()
	{
		return font.getHeight();
	}

	public int measure(String text)
	{
		return font.stringWidth(text);
	}

	/**
	 * The text in this style and colour, one line per '\n' until split wraps it.
	 */
	public TextLayout createLayout(String text, int color)
	{
		return new TextLayout(this, text, color);
	}
}
