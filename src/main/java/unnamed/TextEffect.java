package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A decorator that measures, wraps and draws the lines of a TextItem (style attribute 88). This
 * plain one draws them in the style's font as TextItem would; effects override paint.
 */
public class TextEffect
{
	/** Whether each TextItem gets its own instance. */
	public boolean clonable;
	protected Font font;

	public void update(TextItem item, long elapsedTime, Context context)
	{
	}

	public void onAttach(TextItem item)
	{
	}

	public void onDetach(TextItem item)
	{
	}

	public void attach()
	{
	}

	public void release()
	{
	}

	public void applyStyle(AppStyle style)
	{
		applyStyle(style, true);
	}

	public void applyStyle(AppStyle style, boolean updateFont)
	{
		if (updateFont)
		{
			font = style.getFont();
		}
	}

	protected Font getFont()
	{
		return font != null ? font : Font.getDefaultFont();
	}

	public int stringWidth(String text)
	{
		return getFont().stringWidth(text);
	}

	public int getFontHeight()
	{
		return getFont().getHeight();
	}

	public String[] wrap(TextItem item, String text, int color, Font font, int firstLineWidth, int lineWidth, int maxLines, String ellipsis, int position)
	{
		return TextWrapper.wrap(text, font, firstLineWidth, lineWidth, maxLines, ellipsis, position);
	}

	/**
	 * Returns the width of the widest line.
	 */
	public int wrap(TextItem item, String[] lines)
	{
		int width = 0;
		for (int i = 0; i < lines.length; i++)
		{
			width = Math.max(width, stringWidth(lines[i]));
		}
		return width;
	}

	/**
	 * Draws the lines in this font through the item's paintLines.
	 */
	public void paint(TextItem item, String[] lines, int color, int x, int y, int left, int right, int lineHeight, int width, int flags, Graphics g)
	{
		g.setFont(getFont());
		item.paintLines(lines, color, x, y, left, right, lineHeight, width, flags, g);
	}
}
