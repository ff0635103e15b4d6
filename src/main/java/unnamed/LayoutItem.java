package unnamed;

/**
 * A painter of a rectangle that draws a line of a thickness.
 */
public abstract class LayoutItem extends BaseItem
{
	protected int thickness;

	public LayoutItem(int x, int y, int thickness, int length)
	{
		this.thickness = thickness;
	}

	public LayoutItem()
	{
	}
}
