package com.jaldario.tinkhuyenmai.polish;

/**
 * Runs the application start of the MIDlet on its own thread.
 */
class zuby implements Runnable
{
	private final Midlet midlet;

	zuby(Midlet midlet)
	{
		this.midlet = midlet;
	}

	public void run()
	{
		midlet.startApp0123456789();
	}
}
