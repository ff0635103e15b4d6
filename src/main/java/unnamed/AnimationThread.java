package unnamed;

/**
 * Updates the animations of the shown form about every 50 ms.
 */
class AnimationThread extends Thread
{
	private final Context context = new Context();

	public void run()
	{
		long last = System.currentTimeMillis();
		while (true)
		{
			try
			{
				Thread.sleep(50L);
			}
			catch (InterruptedException e)
			{
			}
			long now = System.currentTimeMillis();
			Page page = AppState.canvas.getCurrentScreen();
			if (page instanceof BaseForm)
			{
				((BaseForm) page).update(now - last, context);
			}
			last = now;
		}
	}
}
