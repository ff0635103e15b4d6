package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Confirming the exit dialog ends the MIDlet, so this runs in its own JVM. */
public class ExitTest
{
	@Test
	public void confirmedExitDialogEndsTheMidlet() throws Exception
	{
		App.start();
		App.key(App.RIGHT_SOFT);
		App.waitFor(ExitDialog.class, null);
		App.key(App.LEFT_SOFT);
		Thread.sleep(300);
		assertTrue(App.ended());
	}
}
