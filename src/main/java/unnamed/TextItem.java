package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
* Generic text item for displaying <code>String</code> data on the screen.
* 
* <p>
* <code>TextItem</code> is a non-editable item type. It displays data in
* <code>String</code> format.
* </p>
* 
* <p>
* The text is either wrapped at the available width and shown on multiple
* lines, or shown as one line that scrolls horizontally when it is wider than
* the available width.
* </p>
* 
*/
public class TextItem extends Item
{
	

	protected String text;
	protected Font font;
	protected String[] lines;
	protected int textColor;
	protected TextEffect decorator;
	protected boolean singleLine;
	protected boolean active = true;
	protected boolean scrolling;
	protected int scrollX;
	protected boolean scrollReversed;
	protected int scrollMode = 0;
	protected int viewWidth;
	protected int textWidth;
	protected int maxLines = Integer.MAX_VALUE;
	protected String ellipsis = "...";
	protected int ellipsisPosition = 0;
	protected boolean layoutDirty;
	protected int align;
	

	

	/**
	 * Constructor
	 * 
	 * @param label: label or title of the item
	 * @param text: short text message / description 
	 */
	public TextItem (String label, String text)
	{
		this(label, text, 0);
	}

	/**
	 * Constructor
	 * 
	 * @param label: label or title of the item
	 * @param text: short text message / description 
	 * @param style customized style object
	 */
	public TextItem(String label, String text, AppStyle style)
	{
		this(label, text, 0, style);
	}

	/**
	 * Constructor
	 * 
	 * @param label: label or title of the item
	 * @param text: short text message / description 
	 * @param layout
	 */
	public TextItem(String label, String text, int layout)
	{
		this(label, text, layout, null);
	}

	/**
	 * Constructor
	 * 
	 * @param label: label or title of the item
	 * @param text: short text message / description 
	 * @param layout
	 * @param style style object
	 */
	public TextItem(String label, String text, int layout, AppStyle style)
	{
		super(label, 0, layout, style);
		this.text = text;
	}

	/**
	 * Updates the <code>TextItem</code>.
	 * 
	 * @param elapsedTime
	 *            the time interval between this and the previous update calls.
	 * @param context
	 *            the context for this update session.
	 */
	public void update(long elapsedTime, Context context)
	{
		super.update(elapsedTime, context);

		// Only a single-line item (singleLine) whose text was wider than its view at layout
		// scrolls, and only while active is true.
		if ((active) && (singleLine) && (scrolling))
		{
			int speed = 1;

			// Mode 0 bounces. With textWidth 120 and viewWidth 100, scrollX falls to -21, where
			// the text end is inside the view, then climbs back to 0.
			if (scrollMode == 0)
			{
				if (scrollReversed)
				{
					scrollX += speed;
					if (scrollX >= 0)
					{
						scrollReversed = false;
					}
				}
				else
				{
					scrollX -= speed;
					if (scrollX + textWidth < viewWidth)
					{
						scrollReversed = true;
					}
				}
			}
			else if (scrollMode == 1)
			{
				// Mode 1 moves left. Once the text is wholly past the left edge, it restarts at
				// viewWidth.
				int newScrollX = scrollX - speed;
				if (newScrollX + textWidth < 0)
				{
					newScrollX = viewWidth;
				}

				scrollX = newScrollX;
			}
			else if (scrollMode == 2)
			{
				// Mode 2 moves right. Once past viewWidth, it restarts at -textWidth, just off the
				// left edge.
				int newScrollX = scrollX + speed;
				if (newScrollX > viewWidth)
				{
					newScrollX = -textWidth;
				}

				scrollX = newScrollX;
			}

			// The background is repainted on every tick while scrolling, because the text has
			// moved.
			renderBackground(context, 0, 0, width, height);
		}

		if (decorator != null)
		{
			decorator.update(this, elapsedTime, context);
		}
	}

	
	protected void applyBaseStyle(final AppStyle baseStyle)
	{
		super.applyBaseStyle(baseStyle);
		if (scrolling)
		{
			// A restyle puts scrolling text back at its start offset.
			scrollX = 0;
		}
	}

	protected void onDetach()
	{
		if (decorator != null)
		{
			decorator.onDetach(this);
			decorator.release();
		}
		super.onDetach();
	}

	protected void onAttach()
	{
		if (decorator != null)
		{
			decorator.onAttach(this);
			decorator.attach();
		}
		super.onAttach();
	}

	/**
	 * Returns the text label of this <code>TextItem</code>.
	 * 
	 * @return the text label of this item.
	 */
	public String getText()
	{
		return text;
	}

	/**
	 * Sets a new text label for this <code>TextItem</code>.
	 * 
	 * @param text
	 *            the text label for this item.
	 */
	public void setText(String text)
	{
		setText(text, null);
	}

	/**
	 * Sets a new text label for this <code>TextItem</code> with a style.
	 * 
	 * @param text
	 *            the text label for this item.
	 * @param style
	 *            that affects the text label.
	 */
	public void setText(String text, AppStyle style)
	{
		// The style is applied before the text, so a decorator change and the new text share one
		// relayout.
		if (style != null)
		{
			applyStyle(style);
		}

		// This is a reference comparison, so an equal but distinct string still forces a relayout.
		if (text != this.text)
		{
			this.text = text;
			// Null text drops the old lines, so paint draws nothing.
			if (text == null)
			{
				lines = null;
			}
			layoutDirty = true;
			invalidate(); // ask for new layout
		}
	}

	/**
	 * Returns the font used by this <code>TextItem</code>.
	 * 
	 * @return the font used by this item.
	 */
	public Font getFont()
	{
		// The font is resolved once, from the style or else the platform default, and cached.
		// applyStyle(style, true) replaces the cached value.
		if (font == null)
		{
			if (style != null)
			{
				font = style.getFont();
			}
			if (font == null)
			{
				font = Font.getDefaultFont();
			}
		}
		return font;
	}

	public void paint(int tx, int ty, int leftBorder, int rightBorder, Graphics g)
	{
		if (lines == null)
		{
			return;
		}

		int prevClipX = 0;
		int prevClipY = 0;
		int prevClipWidth = 0;
		int prevClipHeight = 0;

		// The clip is narrowed to the view width only for scrolling text, and it is restored after
		// drawing.
		if ((singleLine) && (scrolling))
		{
			prevClipX = g.getClipX();
			prevClipY = g.getClipY();
			prevClipWidth = g.getClipWidth();
			prevClipHeight = g.getClipHeight();
			g.clipRect(tx, ty, viewWidth, height);
		}

		// Lines are drawn anchored at their bottom, so the first line ends one font height below
		// ty.
		int textY = ty + getFontHeight();

		g.setFont(font);
		g.setColor(textColor);

		int h = getLineHeight();

		if (decorator != null)
		{
			if ((singleLine) && (scrolling))
			{
				tx += scrollX;
			}
			int textHAlign = align & ~0x30;
			decorator.paint(this, lines, textColor, tx, textY, leftBorder, rightBorder, h, width, textHAlign | 0x20, g);
		}
		else
		{
			int textHAlign = Graphics.LEFT;

			int textAlign = align;
			// The low two bits of align decide the position: 3 centres, 2 aligns right, anything
			// else aligns left.
			boolean center = (textAlign & 3) == 3;
			boolean right = (textAlign & 3) == 2;

			int tCX = 0;
			if (center)
			{
				tCX = leftBorder + ((rightBorder - leftBorder) / 2);
			}

			int textX = tx;

			if (right)
			{
				textX = tx + contentWidth - padding - margin;
				textHAlign = Graphics.RIGHT;
			}
			else if (center)
			{
				textX = tCX;
				textHAlign = Graphics.HCENTER;
			}
			else
			{
				textHAlign = Graphics.LEFT;
			}

			// Scrolling text ignores alignment and is drawn from the scroll offset.
			if (scrolling)
			{
				textHAlign = Graphics.LEFT;
				textX = tx + scrollX;
			}
			// text is drawn with its bottom at the font height below ty
			paintLines(lines, textColor, textX, textY, textX, textX, h, width, (scrolling ? 0 : textAlign & 3) | 0x20, g);

		}

		if ((singleLine) && (scrolling))
		{
			g.setClip(prevClipX, prevClipY, prevClipWidth, prevClipHeight);
		}
	}

	public int getLineHeight()
	{
		return getFontHeight() + lineSpacing;
	}

	/**
	 * When a decorator is set, its measurement is used instead of the font's.
	 */
	public int stringWidth2(String text)
	{
		if (decorator != null)
		{
			return decorator.stringWidth(text);
		}
		return getFont().stringWidth(text);
	}

	public int charWidth(char c)
	{
		// This reads the font field directly, so font must already be set by layout or getFont.
		return font.charWidth(c);
	}

	public int getFontHeight()
	{
		if (decorator != null)
		{
			return decorator.getFontHeight();
		}
		return getFont().getHeight();
	}

	private int lastLimit;
	private int cachedWidth, cachedHeight;

	/**
	 * The second argument is used as the available width. With no pending change and the same
	 * value as last time, the cached size is reused.
	 */
	protected void layout(int firstLineWidth, int availableWidth, int maxHeight)
	{
		if ((text != null) && (font == null))
		{
			font = Font.getDefaultFont();
		}

		if (text == null)
		{
			width = 0;
			height = 0;
			lines = null;
			return;
		}

		boolean noChange = !layoutDirty;

		if ((noChange) && (availableWidth == lastLimit))
		{
			width = cachedWidth;
			height = cachedHeight;
			return;
		}

		layoutDirty = false;
		lastLimit = availableWidth;

		if (singleLine)
		{
			// In this mode the text stays on one line. If it is 150 wide against a limit of 100,
			// width becomes 100 and scrolling starts.
			viewWidth = availableWidth;
			lines = new String[] { text };
			final int textWidth = stringWidth2(text);
			if (textWidth > availableWidth)
			{
				scrolling = true;
				this.textWidth = textWidth;
				scrollReversed = false;
				width = availableWidth;
			}
			else
			{
				scrolling = false;
				width = textWidth;
			}

			height = getFontHeight();
		}
		else
		{
			String[] lines2 = wrapText(text, firstLineWidth, availableWidth);
			int fontHeight = getFontHeight();

			// Spacing is counted only between lines: 3 lines with font 12 and spacing 2 give
			// 3*14-2 = 40.
			height = lines2.length * (fontHeight + lineSpacing) - lineSpacing;

			int lineWidth = 0;

			if (decorator != null)
			{
				lineWidth = decorator.wrap(this, lines2);
			}
			else
				for (int i = 0; i < lines2.length; i++)
				{
					int w = stringWidth2(lines2[i]);
					if (w > lineWidth)
					{
						lineWidth = w;
					}
				}
			// The width is the widest wrapped line, or whatever the decorator reports.
			width = lineWidth;
			lines = lines2;
		}
		cachedWidth = width;
		cachedHeight = height;
	}

	String[] wrapText(String text, int firstLineWidth, int lineWidth)
	{
		if (decorator != null)
		{
			return decorator.wrap(this, text, textColor, font, firstLineWidth, lineWidth, maxLines, ellipsis, ellipsisPosition);
		}
		else
		{
			return wrapTextEllipsis(text, textColor, font, firstLineWidth, lineWidth, maxLines, ellipsis, ellipsisPosition);
		}
	}

	public String[] wrapText(String text, int color, Font font, int firstLineWidth, int lineWidth)
	{
		return TextWrapper.wrap(text, font, firstLineWidth, lineWidth);
	}

	public String[] wrapTextEllipsis(String text, int color, Font font, int firstLineWidth, int lineWidth, int maxLines, String ellipsis, int position)
	{
		return TextWrapper.wrap(text, font, firstLineWidth, lineWidth, maxLines, ellipsis, position);
	}

	/**
	 * Draws the lines with their bottom at y, one lineHeight apart; flags&3 of 3 centres them
	 * between left and right, of 2 aligns them to right.
	 */
	public void paintLines(String[] lines, int color, int x, int y, int left, int right, int lineHeight, int width, int flags, Graphics g)
	{
		int anchor = Graphics.LEFT;
		if ((flags & 3) == 3)
		{
			x = left + (right - left) / 2;
			anchor = Graphics.HCENTER;
		}
		else if ((flags & 3) == 2)
		{
			x = right;
			anchor = Graphics.RIGHT;
		}
		g.setColor(color);
		for (int i = 0; i < lines.length; i++)
		{
			g.drawString(lines[i], x, y, anchor | Graphics.BOTTOM);
			y += lineHeight;
		}
	}

	protected void fitWidth(int val)
	{
		// Only a narrower width forces a new layout; a wider one keeps the current lines.
		if (val < width)
		{
			layout(val, val, maxHeight);
		}
		super.fitWidth(val);
	}

	public void applyStyle(AppStyle baseStyle)
	{
		TextEffect newDecorator = (TextEffect) baseStyle.getObject(88);
		if (newDecorator != null)
		{
			if ((decorator == null) || (decorator.getClass() != newDecorator.getClass()))
			{
				// must change class or instantiate
				if (newDecorator.clonable)
				{
					try
					{
						newDecorator = (TextEffect) newDecorator.getClass().newInstance();
					}
					catch (Exception e)
					{
					}
				}

				if (decorator != null)
				{
					decorator.onDetach(this);
				}
				decorator = newDecorator;
				decorator.onAttach(this);
			}
			else
			{// just apply style
				// With the same decorator class, the current instance is kept and only restyled.
				newDecorator = decorator;
			}
			newDecorator.applyStyle(baseStyle);

			layoutDirty = true;
		}
		else if (decorator != null)
		{
			decorator.onDetach(this);
			decorator = null;
			layoutDirty = true;
		}
		// Without an explicit value, the style's defaultAlign is used, so alignment never carries
		// over from an earlier style.
		Integer value = baseStyle.getInteger(388);
		if (value != null)
		{
			align = value;
		}
		else
		{
			align = baseStyle.defaultAlign;
		}

		super.applyStyle(baseStyle);
	}

	public void applyStyle(AppStyle baseStyle, boolean updateXY)
	{
		super.applyStyle(baseStyle, updateXY);

		if (updateXY)
		{
			// font update
			textColor = baseStyle.getTextColor();
			font = baseStyle.getFont();
		}

		// common text update

		// color
		ColorValue color = baseStyle.getColorValue(-17);
		if (color != null)
		{
			textColor = color.getRgb();
		}

		// scroll
		Boolean value = baseStyle.getBoolean(150);
		if (value != null)
		{
			// singleLine becomes the negation of this boolean. Layout is marked dirty only when
			// the flag actually changes.
			if (value.booleanValue() == singleLine)
			{
				singleLine = !value.booleanValue();
				layoutDirty = true;
			}
		}
		else if (updateXY && singleLine)
		{
			singleLine = false;
			layoutDirty = true;
		}

		value = baseStyle.getBoolean(253);
		if (value != null)
		{
			active = value.booleanValue();
		}

		// scrollmode
		Integer scrollValue = baseStyle.getInteger(328);
		if (scrollValue != null)
		{
			scrollMode = scrollValue.intValue();
		}

		if ((!updateXY) && (decorator != null))
		{
			decorator.applyStyle(baseStyle, false);
		}

		// text wrapper style
		scrollValue = baseStyle.getInteger(369);
		if ((scrollValue != null) && (scrollValue.intValue() != maxLines))
		{
			maxLines = scrollValue.intValue();
			// Zero or a negative value means no limit.
			if (maxLines <= 0){
				maxLines = Integer.MAX_VALUE;
			}
			layoutDirty = true;
		}
		scrollValue = baseStyle.getInteger(412);

		if (scrollValue != null)
		{
			ellipsisPosition = scrollValue;
		}

	}

	protected String tagName()
	{
		return kind == 2	? "button" 						:
				kind == 1 	? "a" 							: 
									"p";
	}

}
