package unnamed;

import javax.microedition.lcdui.Display;

/**
 * After a blocked run of key repeats: waits, clears the repeat state and makes the canvas current
 * again.
 */
class KeyRepeatThread extends Thread
{
	private final GameCanvas canvas;

	KeyRepeatThread(GameCanvas canvas)
	{
		this.canvas = canvas;
	}

	public void run()
	{
		try
		{
			Thread.sleep(1000L);
		}
		catch (InterruptedException e)
		{
		}
		GameCanvas.setRepeatCount(canvas, 0);
		GameCanvas.setRepeatBlocked(canvas, false);
		Display.getDisplay(AppState.midlet).setCurrent(canvas);
	}
}
