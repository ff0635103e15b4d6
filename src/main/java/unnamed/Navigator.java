/*
 * Static helpers that send page changes through one stored canvas and show an error form when a
 * switch throws. loadInBackground marks the page busy when it is Loadable, skipping that step
 * otherwise, and starts a PageLoader thread for the url.
 */
package unnamed;

public class Navigator
{
	/**
	 * Null until setCanvas runs; showScreen and showForm need it set first.
	 */
	private static GameCanvas canvas = null;

	public static void setCanvas(GameCanvas gamecanvas)
	{
		canvas = gamecanvas;
	}

	public static void loadInBackground(String url, Page page)
	{
		if (page != null)
		{
			try
			{
				((Loadable) page).setBusy(true);
			}
			catch (Exception e)
			{
			}
		}
		new PageLoader(url, page).start();
	}

	public static GameCanvas getCanvas()
	{
		return canvas;
	}

	public static void showScreen(Page page)
	{
		try
		{
			canvas.setScreen(page);
		}
		catch (Exception e)
		{
			showScreen(new ErrorForm("Kh\u00c3\u00b4ng t\u00c3\u00acm th\u00e1\u00ba\u00a5y ch\u00e1\u00bb\u00a9c n\u00c4\u0192ng n\u00c3\u00a0y"));
		}
	}

	public static void showForm(Form2 form, Page page)
	{
		try
		{
			Form2.show(canvas, form, page);
		}
		catch (Exception e)
		{
			showScreen(new ErrorForm("Kh\u00c3\u00b4ng t\u00c3\u00acm th\u00e1\u00ba\u00a5y ch\u00e1\u00bb\u00a9c n\u00c4\u0192ng n\u00c3\u00a0y"));
		}
	}
}
