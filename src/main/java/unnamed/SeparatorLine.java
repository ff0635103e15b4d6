package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * An item that paints as a horizontal line separating two items.
 */
public class SeparatorLine extends LayoutItem
{
	private int color;

	public SeparatorLine(final int color, final int thickness)
	{
		// The thickness is passed to the superclass; paint uses it as the line height.
		super(0, 0, thickness, 0);
		this.color = color;
	}

	public void paint(final int x, final int y, final int width, final int height, final Graphics g)
	{
		g.setColor(color);
        // Draw line having 'thickness' height.
        // The line grows upward from y. Thickness 3 at y 10 covers rows 8 to 10.
        g.drawLine(x, y, x + width - 1, y);
        if (thickness > 1){
            for (int i=thickness-1; i>0; i--) {
                g.drawLine(x, y - i, x + width - 1, y - i);
            }
        }
	}

	public SeparatorLine()
	{
	}
}
