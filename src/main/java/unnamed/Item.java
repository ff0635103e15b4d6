package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Base of the canvas widgets: style, parent, geometry; measure lays the item out, paint draws it
 * between a left and a right border.
 */
public abstract class Item implements Updatable
{
	protected String label;
	public int kind;
	/** MIDP LAYOUT_ bits. */
	public int layout;
	public AppStyle style;
	public Item parent;
	public int width, height, contentWidth, padding, margin, lineSpacing;
	public int maxHeight = Integer.MAX_VALUE;
	public int horizontalGap = 4, verticalGap = 2;
	/** Position along the layout axis and across it, set by the parent's layout. */
	public int pos, crossPos, dirtyFlag;
	public boolean rightToLeft, needsRepaint = true;
	private boolean valid;
	private boolean styled;

	/**
	 * The style is only stored here; it is applied on append or at the first measure, after the
	 * subclass fields are set.
	 */
	protected Item(String label, int kind, int layout, AppStyle style)
	{
		this.label = label;
		this.kind = kind;
		this.layout = layout;
		this.style = style;
	}

	public void update(long elapsedTime, Context context)
	{
	}

	protected void renderBackground(Context context, int x, int y, int w, int h)
	{
		repaint();
	}

	protected void applyBaseStyle(AppStyle baseStyle)
	{
		style = baseStyle;
		styled = true;
		applyStyle(baseStyle);
	}

	public void applyStyle(AppStyle baseStyle)
	{
		applyStyle(baseStyle, true);
	}

	public void applyStyle(AppStyle baseStyle, boolean updateXY)
	{
		if (updateXY)
		{
			padding = baseStyle.padding;
			margin = baseStyle.margin;
			lineSpacing = baseStyle.lineSpacing;
		}
	}

	protected void onAttach()
	{
	}

	protected void onDetach()
	{
	}

	/**
	 * Asks for a new layout of this item and its parents.
	 */
	public void invalidate()
	{
		valid = false;
		if (parent != null)
		{
			parent.invalidate();
		}
		else
		{
			repaint();
		}
	}

	public void repaint()
	{
		GameCanvas canvas = AppState.canvas;
		if (canvas != null)
		{
			canvas.refresh();
		}
	}

	public boolean isLaidOut()
	{
		return valid;
	}

	protected void fitWidth(int w)
	{
		contentWidth = w;
	}

	/**
	 * Sets width and height for a first line of firstLineWidth, later lines of lineWidth.
	 */
	protected abstract void layout(int firstLineWidth, int lineWidth, int maxHeight);

	public abstract void paint(int x, int y, int leftBorder, int rightBorder, Graphics g);

	protected String tagName()
	{
		return "item";
	}

	/**
	 * The select key on this item; true if the item took it.
	 */
	public boolean select()
	{
		return false;
	}

	/**
	 * Lays the item out (styling it first if no container did) and returns its width.
	 */
	public int measure(int firstLineWidth, int lineWidth, int maxHeight)
	{
		if (!styled && style != null)
		{
			applyBaseStyle(style);
		}
		this.maxHeight = maxHeight;
		layout(firstLineWidth, lineWidth, maxHeight);
		contentWidth = width;
		valid = true;
		return width;
	}

	public boolean isExpandable()
	{
		return (layout & 0x800) != 0;
	}

	public boolean isCentered()
	{
		return (layout & 3) == 3;
	}

	public boolean isRightAligned()
	{
		return (layout & 3) == 2;
	}
}
