package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Opening the download address ends the MIDlet, so this runs in its own JVM. */
public class UpdateTest
{
	@Test
	public void updateCommandOpensTheDownloadAddressAndEnds() throws Exception
	{
		UpdateScreen update = (UpdateScreen) App.open("update.xml", App.start(), UpdateScreen.class);
		App.key(App.LEFT_SOFT);
		Thread.sleep(300);
		assertTrue(App.messages.contains("MIDlet requests that the device handle the following URL: " + App.base + "/app.jad"));
		assertTrue(App.ended());
	}
}
