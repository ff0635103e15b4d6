package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A full-screen canvas that is never shown; it tells the screen size before the GameCanvas exists.
 */
class HeightProbe extends Canvas
{
	HeightProbe()
	{
		setFullScreenMode(true);
	}

	protected void paint(Graphics g)
	{
	}
}
