/*
 * Stacks a group's children vertically in a scrollable column. layoutItems sets each child's
 * position, keeps the focused child in view, aligns children horizontally within the widest one
 * and records whether the column overflows or should be centered. paintItems and getItemRect then
 * rely on those results.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class ScrollRowLayout extends ScrollLayout{
	private boolean centered;
	private boolean overflowing;

	public ScrollRowLayout() {        
		horizontal = false;
		smoothScroll = true;
		circular = false;
	}

	protected void layoutItems(Item parent,int availableWidth,int availableHeight,int hints)
	{
		GroupItem group = (GroupItem) parent;
		int selectedIndex = group.getFocusIndex();
		int maxWidth,pos;
		maxWidth = pos = 0;

		Item[] children = group.getChildren();
		int childWidth = availableWidth;
		int childHeight = 0;

		// Example with heights 20 and 30 and spacing 4: positions 0 and 24, total length 54.
		for(int i = 0; i < children.length; i++)
		{
			Item child = children[i];


			// Children are measured with availableWidth as both bounds.
			int w = child.measure(childWidth,childWidth,hints);


			childHeight = child.height;
			if(w > maxWidth) maxWidth = w;

			boolean last = i == children.length-1;

			// An expandable last child is pushed to the bottom: with available height 100, a
			// 30-pixel child at 24 moves to 70.
			if(last && child.isExpandable() && pos+child.height < availableHeight)
			{
				pos = availableHeight-child.height;
			}

			child.pos = pos;
			child.crossPos = 0;

			pos += childHeight + (last ? 0 : spacing);
			// The focused child is scrolled into view, its top to zero if above, or its bottom to
			// the visible bottom if below.
			if (i == selectedIndex) 
			{
				if (child.pos + getScrollOffset() < 0) 
				{
					scroll(-child.pos, true);
				} 
				else if (pos + getScrollOffset() > availableHeight)
				{
					scroll(availableHeight - pos, true);
				}
				selected = child;
			}
			if(child.dirtyFlag != 0) pendingFlags = 3;
		}

		for(int i = 0; i < children.length; i++)
		{
			Item child = children[i];

			if(child.isCentered())
			{
				// Example: widest 80 and child 50 move the child 15 pixels right.
				child.crossPos += (maxWidth-child.width) >> 1;
			}
			else if(child.isRightAligned())
			{
				child.crossPos += maxWidth-child.width;
			}
		}

		contentHeight = maxWidth;
		if(pos > availableHeight) {
			overflowing = true;
		} else {
			overflowing = false;
		}
		totalLength = pos;
		// Centering needs both flag bits 0x2 and 0x800 set on the group.
		if ((group.getFlags() & 2) == 2 && (group.getFlags() & 0x800) == 0x800) {
			centered = true;
		} else {
			centered = false;			
		}
	}
	public AppStyle getItemRect(int itemRectFlags, Item childSource,int currentRectFlags, AppStyle attrs)
	{
		if(childSource == null) return null;
		// The scroll is adjusted so the requested child lies within the column before the base
		// rect is computed.
		if(overflowing && childSource != null) { 
			if(getScrollOffset() + childSource.pos < 0) 
			{
				scroll(-childSource.pos, true);
			} 
			else if(getScrollOffset() + childSource.pos + childSource.height > totalLength) 
			{
				scroll(totalLength-childSource.pos-childSource.height, true);
			}
		}
		return super.getItemRect(itemRectFlags, childSource, currentRectFlags, attrs);
	}

	protected void paint(AppStyle attrs) {
		super.paint(attrs);
	}

	protected void paintItems(GroupItem g, Item[] children, int bx, int by,int w, int h, int cx, int cy, int cw, int ch, Graphics graphics) {

		// When centered, the rows start half the leftover height down.
		if(centered) {
			by += (h - totalLength) / 2;
		}

		if(overflowing) {
			graphics.clipRect(bx, by, w, h);
		}

		// Rows are drawn shifted by the scroll offset, and when centered in height 100 with total
		// length 60 they also start 20 pixels lower.
		super.paintItems(g, children, bx, by + getScrollOffset(), w, h, cx, cy, cw, ch, graphics);

		if(overflowing) {
			graphics.setClip(cx, cy, cw, ch);
		}		
	}
}
