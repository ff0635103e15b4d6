/*
 * Base of canvas-drawn pages: every input and lifecycle hook is empty for subclasses to override,
 * and a size change repaints by asking the shared AppState canvas to refresh.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A page drawn on the GameCanvas; the canvas hands it paint, keys and pointer.
 */
public abstract class Screen implements Page
{
	public void activate()
	{
	}

	public void deactivate()
	{
	}

	public void suspend()
	{
	}

	public void sizeChanged(int w, int h)
	{
		repaint();
	}

	public abstract void paint(Graphics g);

	public void keyPressed(int keyCode)
	{
	}

	public void keyRepeated(int keyCode)
	{
		// A held key repeats as fresh presses, so a subclass that handles keyPressed gets repeats
		// too.
		keyPressed(keyCode);
	}

	public void keyReleased(int keyCode)
	{
	}

	public void pointerPressed(int x, int y)
	{
	}

	public void pointerReleased(int x, int y)
	{
	}

	public void pointerDragged(int x, int y)
	{
	}

	public void repaint()
	{
		// Before the canvas exists a repaint does nothing.
		if (AppState.canvas != null)
		{
			AppState.canvas.refresh();
		}
	}
}
