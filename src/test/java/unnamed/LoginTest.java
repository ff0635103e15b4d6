/*
 * Walks the password form. A wrong password gives an Alert titled "Wrong password", and a new
 * password whose confirmation differs gives another; in both cases no canvas is created. A
 * matching pair is stored as UTF-8 in record 1 of guest_rms_key and opens the canvas, whose splash
 * leads on to the menu. Exit on the login form then ends the MIDlet.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class LoginTest
{
	@Test
	public void passwordFormGatesTheAppAndStoresANewPassword() throws Exception
	{
		App.boot();
		App.login("wrong", "", "");
		assertEquals("Wrong password", ((Alert) App.current()).getTitle());
		assertNull(Navigator.getCanvas());
		App.login("guest", "secret", "other");
		assertEquals("Inconsistent with the new password:", ((Alert) App.current()).getTitle());
		assertNull(Navigator.getCanvas());

		App.login("guest", "secret", "secret");
		// false makes openRecordStore fail if the login did not create the store.
		RecordStore store = RecordStore.openRecordStore("guest_rms_key", false);
		assertEquals("secret", new String(store.getRecord(1), "utf-8"));
		store.closeRecordStore();
		// the canvas fades in the splash, then the start page follows its link to the menu
		assertTrue(App.screen() == null || App.screen() instanceof SplashScreen);
		App.waitFor(MenuScreen.class, null);

		((CommandListener) App.loginForm).commandAction(new Command("Exit", Command.EXIT, 2), App.loginForm);
		assertTrue(App.ended());
	}
}
