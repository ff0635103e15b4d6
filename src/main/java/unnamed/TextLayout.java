package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The lines of a text in a TextStyle: split wraps them through TextWrapper to the configured
 * widths, inset by the padding on both sides; draw paints them from their top-left corner.
 */
public class TextLayout
{
	private final TextStyle style;
	private final int color;
	private int firstLineWidth, lineWidth, lineSpacing, padding;
	private int maxLines = Integer.MAX_VALUE;
	private String ellipsis;
	private String[] lines;

	TextLayout(TextStyle style, String text, int color)
	{
		this.style = style;
		this.color = color;
		lines = TextWrapper.split(text, '\n');
	}

	public void configure(int firstLineWidth, int lineWidth, int lineSpacing, int padding)
	{
		this.firstLineWidth = firstLineWidth;
		this.lineWidth = lineWidth;
		this.lineSpacing = lineSpacing;
		this.padding = padding;
	}

	/**
	 * As configure, and cuts the text to maxLines lines, the last ending in ellipsis (drawn in
	 * this layout's style, not ellipsisStyle).
	 */
	public void configureEllipsis(int firstLineWidth, int lineWidth, int lineSpacing, int padding, int maxLines, String ellipsis, TextStyle ellipsisStyle)
	{
		configure(firstLineWidth, lineWidth, lineSpacing, padding);
		this.maxLines = maxLines;
		this.ellipsis = ellipsis;
	}

	public String[] split(String text)
	{
		lines = TextWrapper.wrap(text, style.font, firstLineWidth - 2 * padding, lineWidth - 2 * padding, maxLines, ellipsis, 0);
		return lines;
	}

	public void draw(int x, int y, Graphics g)
	{
		g.setFont(style.font);
		g.setColor(color);
		for (int i = 0; i < lines.length; i++)
		{
			g.drawString(lines[i], x + padding, y, Graphics.TOP | Graphics.LEFT);
			y += style.getHeight() + lineSpacing;
		}
	}
}
