/*
 * Full-screen canvas that hands painting, key and pointer calls unchanged to the GameCanvas it was
 * built with, so that object does all drawing and input handling.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import teldetec.microedition.lcdui.Canvas;

class CanvasAdapter extends Canvas
{
	private final GameCanvas owner;

	public CanvasAdapter(final GameCanvas owner)
	{
		this.owner = owner;
		this.setFullScreenMode(true);
	}

	public void showNotify()
	{
		// Full-screen mode is set again each time the canvas is shown, not only at construction.
		this.setFullScreenMode(true);
	}

	protected void PAINt(final Graphics g)
	{
		owner.paint(g);
	}

	protected void KeyPressed(final int keyCode)
	{
		owner.KeyPressed(keyCode);
	}

	protected void KeyReleased(final int keyCode)
	{
		owner.KeyReleased(keyCode);
	}

	protected void keyRepeated(final int keyCode)
	{
		owner.keyRepeated(keyCode);
	}

	protected void pointerDragged(final int x, final int y)
	{
		owner.pointerDragged(x, y);
	}

	protected void pointerPressed(final int x, final int y)
	{
		owner.pointerPressed(x, y);
	}

	protected void pointerReleased(final int x, final int y)
	{
		owner.pointerReleased(x, y);
	}

}
