package unnamed;

/**
 * A fixed offset in pixels from the edge of an area.
 */
public class Offset
{
	private final int value;

	public Offset(int value)
	{
		this.value = value;
	}

	/**
	 * The offset within an area of the given extent.
	 */
	public int resolve(int extent)
	{
		return value;
	}
}
