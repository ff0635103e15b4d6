package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Places the children of a GroupItem along one axis and keeps a scroll offset; paints the visible
 * children and the focus around the selected one.
 */
public abstract class ScrollLayout implements Updatable
{
	protected boolean horizontal, smoothScroll, circular, dirty;
	protected int spacing, pendingFlags, contentHeight, totalLength;
	/** The focused child, and the item whose background an animation repaints. */
	protected Item selected, highlight;
	private int scrollOffset;

	public int getScrollOffset()
	{
		return scrollOffset;
	}

	public void scroll(int target, boolean smooth)
	{
		scrollOffset = target;
	}

	public void update(long time, Context context)
	{
	}

	public void onShow()
	{
	}

	/**
	 * Stacks the children one under another at the available width.
	 */
	protected void layoutItems(Item parent, int availableWidth, int availableHeight, int hints)
	{
		Item[] children = ((GroupItem) parent).getChildren();
		int pos = 0;
		for (int i = 0; i < children.length; i++)
		{
			children[i].measure(availableWidth, availableWidth, hints);
			children[i].pos = pos;
			children[i].crossPos = 0;
			pos += children[i].height + spacing;
		}
		dirty = pos != totalLength;
		highlight = parent;
		contentHeight = totalLength = pos;
	}

	protected void paintItems(GroupItem group, Item[] children, int x, int y, int w, int h, int cx, int cy, int cw, int ch, Graphics g)
	{
		for (int i = 0; i < children.length; i++)
		{
			Item child = children[i];
			int top = y + child.pos;
			if (top < cy + ch && top + child.height > cy)
			{
				int left = x + child.crossPos;
				child.paint(left, top, left, left + child.width, g);
			}
		}
		if (group.focusVisible && selected != null)
		{
			paintFocus(null, x, y + selected.pos, w, selected.height, g);
		}
	}

	public void paintCursor(BaseItem cursor, int x, int y, int w, int h, Graphics g)
	{
		paintFocus(cursor, x, y, w, h, g);
	}

	public void paintFocus(BaseItem focus, int x, int y, int w, int h, Graphics g)
	{
		if (focus != null)
		{
			focus.paint(x, y, w, h, g);
		}
		else
		{
			g.setColor(AppState.FOCUS_COLOR);
			g.drawRect(x, y - 1, w - 1, h + 1);
		}
	}

	public AppStyle getItemRect(int itemRectFlags, Item child, int currentRectFlags, AppStyle style)
	{
		return style;
	}

	protected void paint(AppStyle style)
	{
	}
}
