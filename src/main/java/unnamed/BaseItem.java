package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A painter of a rectangle (background, border, focus, separator); not an Item.
 */
public abstract class BaseItem
{
	public BaseItem()
	{
	}

	public abstract void paint(int x, int y, int w, int h, Graphics g);
}
