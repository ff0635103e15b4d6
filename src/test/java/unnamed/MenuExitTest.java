package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A menu whose exit holds an http address opens it and ends the MIDlet, so this has its own JVM. */
public class MenuExitTest
{
	@Test
	public void exitWithAnAddressOpensItAndEnds() throws Exception
	{
		App.open("more.xml", App.start(), MenuScreen.class);
		App.key(App.LEFT_SOFT);
		App.key(App.LEFT_SOFT);
		Thread.sleep(300);
		assertTrue(App.messages.contains("MIDlet requests that the device handle the following URL: " + App.base + "/start.xml"));
		assertTrue(App.ended());
	}
}
