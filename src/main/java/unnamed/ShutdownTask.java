package unnamed;

import javax.microedition.lcdui.Display;

/**
 * Hands the display to a CanvasAdapter of the canvas while the canvas restarts.
 */
class ShutdownTask implements Runnable
{
	private final GameCanvas canvas;

	ShutdownTask(GameCanvas canvas)
	{
		this.canvas = canvas;
	}

	public void run()
	{
		Display.getDisplay(AppState.midlet).setCurrent(new CanvasAdapter(canvas));
	}
}
