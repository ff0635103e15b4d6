package teldetec.microedition.lcdui;

import javax.microedition.lcdui.Graphics;

/**
 * LCDUI canvas whose subclasses paint in PAINt and take keys in KeyPressed and KeyReleased.
 */
public abstract class Canvas extends javax.microedition.lcdui.Canvas
{
	protected abstract void PAINt(Graphics g);

	public void paint(Graphics g)
	{
		PAINt(g);
	}

	protected void keyPressed(int keyCode)
	{
		KeyPressed(keyCode);
	}

	protected void keyReleased(int keyCode)
	{
		KeyReleased(keyCode);
	}

	protected void KeyPressed(int keyCode)
	{
	}

	protected void KeyReleased(int keyCode)
	{
	}
}
