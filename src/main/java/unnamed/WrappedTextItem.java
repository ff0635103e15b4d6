/*
 * Text item that lays out and draws multi-line text through a parsed TextStyle when the applied
 * style supplies one, and otherwise uses the parent's font-based wrapping and painting. applyStyle
 * parses one string style entry into textStyle, the wrap methods build a TextLayout from it and
 * remember the lines they produced. paintLines reuses that layout when it is handed the same
 * array, rebuilds it from the joined lines otherwise, and draws it at a position adjusted by the
 * anchor flags.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class WrappedTextItem extends TextItem
{
	protected transient TextStyle textStyle;
	protected transient TextLayout wrapper;
	/**
	 * Compared by reference in paintLines to decide whether wrapper still matches the lines being
	 * drawn.
	 */
	private String[] lastLines;

	public WrappedTextItem()
	{
		super(null, null);
		this.singleLine = false;
	}

	public int getFontHeight()
	{
		if (this.textStyle == null)
		{
			return super.getFontHeight();
		}
		return this.textStyle.getHeight();
	}

	public int stringWidth2(String text)
	{
		if (this.textStyle == null)
		{
			return super.stringWidth2(text);
		}
		return this.textStyle.measure(text);
	}

	public String[] wrapText(String text, int color, Font font, int firstLineWidth, int lineWidth)
	{
		if (this.textStyle == null)
		{
			return super.wrapText(text, color, font, firstLineWidth, lineWidth);
		}
		// When the style yields no layout, the parent wraps and wrapper stays null.
		this.wrapper = this.textStyle.createLayout(text, color);
		if (this.wrapper == null)
		{
			return super.wrapText(text, color, font, firstLineWidth, lineWidth);
		}
		this.wrapper.configure(firstLineWidth, lineWidth, lineSpacing, padding);
		String[] wrapped = this.wrapper.split(text);
		this.lastLines = wrapped;
		return wrapped;
	}

	public String[] wrapTextEllipsis(String text, int color, Font font, int firstLineWidth, int lineWidth, int maxLines, String ellipsis, int position)
	{
		// Without a style this uses plain wrapping.
		if (this.textStyle == null)
		{
			return super.wrapTextEllipsis(text, color, font, firstLineWidth, lineWidth, maxLines, ellipsis, position);
		}
		this.wrapper = this.textStyle.createLayout(text, color);
		if (this.wrapper == null)
		{
			return super.wrapTextEllipsis(text, color, font, firstLineWidth, lineWidth, maxLines, ellipsis, position);
		}
		this.wrapper.configureEllipsis(firstLineWidth, lineWidth, lineSpacing, padding, maxLines, ellipsis, this.textStyle);
		String[] wrapped = this.wrapper.split(text);
		this.lastLines = wrapped;
		return wrapped;
	}

	public void applyStyle(AppStyle baseStyle)
	{
		super.applyStyle(baseStyle);
		String str = baseStyle.getString(38);
		// A missing entry keeps any textStyle parsed earlier.
		if (str != null)
		{
			this.textStyle = TextStyle.parse(str);
		}
	}

	public void paintLines(String[] lines, int color, int x, int y, int left, int right, int lineHeight, int width, int flags, Graphics g)
	{
		// A different array, such as lines wrapped by the parent, is joined with newlines and laid
		// out again, so the drawn text matches what the caller passes.
		if ((lines != this.lastLines) && (this.textStyle != null))
		{
			StringBuffer joined = new StringBuffer();
			for (int i = 0; i < lines.length; i++)
			{
				joined.append(lines[i]);
				if (i != lines.length - 1)
				{
					joined.append('\n');
				}
			}
			this.wrapper = this.textStyle.createLayout(joined.toString(), color);
			this.lastLines = lines;
		}
		if (this.wrapper == null)
		{
			super.paintLines(lines, color, x, y, left, right, lineHeight, width, flags, g);
		}
		else
		{
			// With both low flag bits set, x is centred between left and right; for
			// example, 10 and 110 give 60.
			if ((flags & 0x3) == 3)
			{
				x = left + (right - left) / 2;
			}
			else if ((flags & 0x2) == 2)
			{
				x = right;
			}
			// Bit 5 moves the text up by the style height, or by half of it when bit 4 is also
			// set; a height of 20 moves y up by 20 or by 10.
			if ((flags & 0x20) == 0x20)
			{
				int styleHeight = this.textStyle.getHeight();
				if ((flags & 0x30) == 0x30)
				{
					y -= styleHeight / 2;
				}
				else
				{
					y -= styleHeight;
				}
			}
			this.wrapper.draw(x, y, g);
		}
	}

	/**
	 * Draws with the Graphics object's current font and the anchor as given; the color argument is
	 * not applied here.
	 */
	public void drawText(String text, int color, int x, int y, int anchor, Graphics g)
	{
		g.drawString(text, x, y, anchor);
	}
}
