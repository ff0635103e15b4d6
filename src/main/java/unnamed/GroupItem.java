package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A container of items laid out one under another by a ScrollRowLayout, with a focused child that
 * up and down move; the focused child is kept in view.
 */
public class GroupItem extends Item
{
	protected final Vector items = new Vector();
	protected int focusIndex;
	protected ScrollLayout scrollLayout = new ScrollRowLayout();
	/** Whether the focus is drawn around the focused child. */
	public boolean focusVisible;
	private int viewHeight;

	public GroupItem(String label, AppStyle style)
	{
		super(label, 0, 0, style);
	}

	public void append(Item item, AppStyle itemStyle)
	{
		item.parent = this;
		if (itemStyle != null)
		{
			item.applyBaseStyle(itemStyle);
		}
		synchronized (items)
		{
			items.addElement(item);
		}
		item.onAttach();
		invalidate();
	}

	public Item[] getChildren()
	{
		synchronized (items)
		{
			Item[] children = new Item[items.size()];
			items.copyInto(children);
			return children;
		}
	}

	public int getFocusIndex()
	{
		return focusIndex;
	}

	public Item getFocusedItem()
	{
		Item[] children = getChildren();
		return focusIndex < children.length ? children[focusIndex] : null;
	}

	public int getFlags()
	{
		return 0;
	}

	/**
	 * Moves the focus one child up (-1) or down (1); a focused group moves inside itself first,
	 * and a focused child taller than the view scrolls through first. False at either end.
	 */
	public boolean moveFocus(int dir)
	{
		Item focused = getFocusedItem();
		if (focused instanceof GroupItem && ((GroupItem) focused).moveFocus(dir))
		{
			invalidate();
			return true;
		}
		if (focused != null && focused.height > viewHeight)
		{
			int offset = scrollLayout.getScrollOffset();
			int step = viewHeight / 3;
			if (dir > 0 && focused.pos + focused.height + offset > viewHeight)
			{
				scrollLayout.scroll(Math.max(offset - step, viewHeight - focused.pos - focused.height), false);
				repaint();
				return true;
			}
			if (dir < 0 && focused.pos + offset < 0)
			{
				scrollLayout.scroll(Math.min(offset + step, -focused.pos), false);
				repaint();
				return true;
			}
		}
		int next = focusIndex + dir;
		if (next < 0 || next >= getChildren().length)
		{
			return false;
		}
		focusIndex = next;
		onFocus(next);
		invalidate();
		return true;
	}

	/**
	 * Selects the focused child (FIRE); true if it was taken.
	 */
	public boolean fire()
	{
		Item focused = getFocusedItem();
		if (focused instanceof GroupItem)
		{
			return ((GroupItem) focused).fire();
		}
		return focused != null && onSelect(focused);
	}

	/**
	 * Focuses the child under y (relative to this item); a second tap on it selects it.
	 */
	public boolean pointerPressed(int x, int y)
	{
		Item[] children = getChildren();
		int top = y - scrollLayout.getScrollOffset();
		for (int i = 0; i < children.length; i++)
		{
			Item child = children[i];
			if (top >= child.pos && top < child.pos + child.height)
			{
				if (child instanceof GroupItem)
				{
					focusIndex = i;
					invalidate();
					return ((GroupItem) child).pointerPressed(x - child.crossPos, top - child.pos);
				}
				if (i == focusIndex)
				{
					return onSelect(child);
				}
				focusIndex = i;
				onFocus(i);
				invalidate();
				return true;
			}
		}
		return false;
	}

	protected void onFocus(int index)
	{
	}

	protected boolean onSelect(Item item)
	{
		return item.select();
	}

	public void update(long elapsedTime, Context context)
	{
		Item[] children = getChildren();
		for (int i = 0; i < children.length; i++)
		{
			children[i].update(elapsedTime, context);
		}
		scrollLayout.update(System.currentTimeMillis(), context);
	}

	protected void layout(int firstLineWidth, int lineWidth, int maxHeight)
	{
		viewHeight = maxHeight;
		scrollLayout.layoutItems(this, lineWidth, maxHeight, maxHeight);
		width = lineWidth;
		height = Math.min(scrollLayout.totalLength, maxHeight);
	}

	public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g)
	{
		int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
		g.clipRect(x, y, width, height);
		scrollLayout.paintItems(this, getChildren(), x, y, width, height, g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight(), g);
		g.setClip(cx, cy, cw, ch);
	}
}
