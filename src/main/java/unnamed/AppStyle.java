/*
 * A style as plain data. Items and forms read the public font, colour and spacing fields directly.
 * Any further values sit in a Hashtable keyed by int, boxed as Integer. The typed getters cast
 * whatever is stored, so a missing key gives null, and a value of another type throws
 * ClassCastException.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Font;

/**
 * A style: font, colours, spacing and numbered attributes that items read.
 */
public class AppStyle
{
	public Font font;
	public int textColor;
	/** Background colour, -1 for none. */
	public int background = -1;
	public int padding;
	public int margin;
	public int lineSpacing;
	public int defaultAlign;
	private final Hashtable attributes = new Hashtable();

	public AppStyle(Font font, int textColor, int background)
	{
		this.font = font;
		this.textColor = textColor;
		// Overwrites the -1 default; passing -1 keeps the style without a background.
		this.background = background;
	}

	/**
	 * Sets a numbered attribute; returns this style.
	 */
	public AppStyle set(int key, Object value)
	{
		attributes.put(new Integer(key), value);
		// Returning this allows chains such as style.set(1, a).set(2, b).
		return this;
	}

	public Font getFont()
	{
		return font;
	}

	public int getTextColor()
	{
		return textColor;
	}

	public Object getObject(int key)
	{
		return attributes.get(new Integer(key));
	}

	public Integer getInteger(int key)
	{
		return (Integer) getObject(key);
	}

	public Boolean getBoolean(int key)
	{
		return (Boolean) getObject(key);
	}

	public String getString(int key)
	{
		return (String) getObject(key);
	}

	public ColorValue getColorValue(int key)
	{
		return (ColorValue) getObject(key);
	}
}
