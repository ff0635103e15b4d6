package unnamed;

/**
 * Anything the canvas can show: a canvas-drawn Screen or an LCDUI Displayable.
 */
public interface Page
{
	public void sizeChanged(int w, int h);
}
