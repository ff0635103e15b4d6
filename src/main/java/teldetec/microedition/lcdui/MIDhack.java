package teldetec.microedition.lcdui;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Base of the application MIDlet: the platform's startApp shows the password form, and only its
 * confirmation starts the application (initclone, then STARTAPP).
 */
public abstract class MIDhack extends MIDlet
{
	static MIDhack m;
	static Display d;

	public abstract void initclone();

	protected abstract void STARTAPP();

	/**
	 * Shows the password form on the first start; a resume keeps the current screen.
	 */
	protected void startApp()
	{
		if (m == null)
		{
			m = this;
			d = Display.getDisplay(this);
			d.setCurrent(new LoginForm());
		}
	}
}
