package unnamed;

import javax.microedition.midlet.MIDlet;

import org.microemu.app.Headless;

/**
 * Boots MicroEmulator's headless device with an empty MIDlet in this JVM, so tests can use MIDP
 * Images, Graphics, Fonts, Display and RMS.
 */
public final class TestDevice
{
	/** The running MIDlet; set once init returns. */
	public static MIDlet midlet;

	public static synchronized void init()
	{
		if (midlet == null)
		{
			System.setProperty("java.awt.headless", "true");
			Headless.main(new String[] { "--appclassloader", "system", Stub.class.getName() });
		}
	}

	/** The MIDlet Headless starts. */
	public static class Stub extends MIDlet
	{
		protected void startApp()
		{
			midlet = this;
		}

		protected void pauseApp()
		{
		}

		protected void destroyApp(boolean unconditional)
		{
		}
	}
}
