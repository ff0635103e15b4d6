package unnamed;

/**
 * Loads the start page while the splash screen shows; a page that cannot load ends in an error
 * form.
 */
class SplashThread extends Thread
{
	/**
	 * The splash needs nothing back: the first page, or the error form, replaces it.
	 */
	SplashThread(SplashScreen splash)
	{
	}

	public void run()
	{
		Navigator.loadInBackground(AppConfig.startUrl, null);
	}
}
