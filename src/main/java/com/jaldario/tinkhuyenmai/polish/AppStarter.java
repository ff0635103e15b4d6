package com.jaldario.tinkhuyenmai.polish;

/**
 * Runs the application start of the MIDlet on its own thread.
 */
class AppStarter implements Runnable
{
	private final Midlet midlet;

	AppStarter(Midlet midlet)
	{
		this.midlet = midlet;
	}

	public void run()
	{
		midlet.startApp0123456789();
	}
}
