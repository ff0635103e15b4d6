package unnamed;

import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

import stubs.ContentServer;

/**
 * Starts the MIDlet in MicroEmulator in this JVM, against the stubs/ content server on a free
 * port (a copy of the JAD points at it), and drives it as a user would.
 */
final class App
{
	static String base;
	static Form loginForm;
	/** The messages of the host, such as its platform requests. */
	static final Vector messages = new Vector();

	static synchronized void boot() throws Exception
	{
		if (base != null)
		{
			return;
		}
		base = "http://localhost:" + ContentServer.start(0, "stubs/pages").getAddress().getPort();
		String jad = new String(Files.readAllBytes(Paths.get("src/main/jad/app.jad")), "UTF-8");
		Files.createDirectories(Paths.get("target"));
		Files.write(Paths.get("target/test.jad"), jad.replace("http://localhost:8080", base).getBytes("UTF-8"));
		System.setProperty("sms.log", "target/sms-test.txt");
		Files.deleteIfExists(Paths.get("target/sms-test.txt"));
		Message.addListener(new MessageListener()
		{
			public void showMessage(int level, String title, String text, Throwable throwable)
			{
				messages.addElement(text);
			}
		});
		Headless.main(new String[] { "--appclassloader", "system", "--propertiesjad", "target/test.jad", "--impl", "stubs.SmsRadio",
				"com.jaldario.tinkhuyenmai.polish.Midlet" });
		until(() -> current() != null);
		loginForm = (Form) current();
	}

	/** Boots and logs in with the default password once; returns a fresh top menu. */
	static MenuScreen start() throws Exception
	{
		boot();
		if (Navigator.getCanvas() == null)
		{
			login("guest", "", "");
			waitFor(MenuScreen.class, null);
		}
		return (MenuScreen) open("menu.xml", null, MenuScreen.class);
	}

	static Displayable current()
	{
		return MIDletBridge.getMIDletAccess().getDisplayAccess().getCurrent();
	}

	static boolean ended()
	{
		return !(MIDletBridge.getMIDletAccess().midlet instanceof com.jaldario.tinkhuyenmai.polish.Midlet);
	}

	/** Fills the password form and confirms it. */
	static void login(String old, String password, String again)
	{
		Form form = loginForm;
		((TextField) form.get(0)).setString(old);
		((TextField) form.get(1)).setString(password);
		((TextField) form.get(2)).setString(again);
		((CommandListener) form).commandAction(new Command("Confirmation", Command.OK, 2), form);
	}

	static Page screen()
	{
		return Navigator.getCanvas().getCurrentScreen();
	}

	/** Waits for a screen of the type other than the given one. */
	static Object waitFor(Class type, Page not) throws InterruptedException
	{
		for (int i = 0; i < 150; i++)
		{
			if (Navigator.getCanvas() != null && type.isInstance(screen()) && screen() != not)
			{
				return screen();
			}
			Thread.sleep(100);
		}
		fail("no " + type.getName() + " but " + (Navigator.getCanvas() == null ? current() : screen()));
		return null;
	}

	/** Loads a stubs/ page as a link of the back page would. */
	static Object open(String page, Page back, Class type) throws InterruptedException
	{
		Page before = screen();
		Navigator.loadInBackground(page.startsWith("http") ? page : base + "/" + page, back);
		return waitFor(type, before);
	}

	/** Waits up to 5 s for the condition. */
	static void until(BooleanSupplier condition) throws InterruptedException
	{
		for (int i = 0; i < 50 && !condition.getAsBoolean(); i++)
		{
			Thread.sleep(100);
		}
	}

	/** Presses a key (a game action, or a raw key code when negative) on the canvas. */
	static void key(int key) throws InterruptedException
	{
		int code = key > 0 ? AppState.canvas.getKeyCode(key) : key;
		AppState.canvas.KeyPressed(code);
		AppState.canvas.KeyReleased(code);
		Thread.sleep(50);
	}

	static final int LEFT_SOFT = -6, RIGHT_SOFT = -7;

	/** The texts of the items of a form, in order, each followed by '|'. */
	static String texts(BaseForm form) throws Exception
	{
		StringBuffer out = new StringBuffer();
		texts(form.body, out);
		return out.toString();
	}

	private static void texts(Item item, StringBuffer out) throws Exception
	{
		if (item instanceof TextItem)
		{
			out.append(((TextItem) item).getText()).append('|');
		}
		else if (item instanceof GroupItem)
		{
			Item[] children = ((GroupItem) item).getChildren();
			for (int i = 0; i < children.length; i++)
			{
				texts(children[i], out);
			}
		}
		else if (item instanceof Table)
		{
			Field rows = Table.class.getDeclaredField("rows");
			rows.setAccessible(true);
			Vector cells = (Vector) rows.get(item);
			for (int r = 0; r < cells.size(); r++)
			{
				Item[] row = (Item[]) cells.elementAt(r);
				for (int c = 0; c < row.length; c++)
				{
					if (row[c] != null)
					{
						texts(row[c], out);
					}
				}
			}
		}
	}
}
