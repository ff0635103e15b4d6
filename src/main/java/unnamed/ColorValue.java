package unnamed;

/**
 * A colour given in a style.
 */
public class ColorValue
{
	private final int rgb;

	public ColorValue(int rgb)
	{
		this.rgb = rgb;
	}

	public int getRgb()
	{
		return rgb;
	}
}
