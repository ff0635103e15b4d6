/*
 * Full-screen canvas that hosts the app's Screen pages, shows a timed splash on first display and
 * forwards paint, key, pointer, size and command events to the active page. create builds the
 * single instance and registers it in AppState. setScreen swaps the active page, activating the
 * new one and deactivating the old one. While the splash shows, setScreen only remembers the page,
 * and run, queued from paint, fades the splash and then shows it. lastKey and ignoreKeyRelease
 * keep a page from getting repeats or releases for a key pressed before it became active.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

import teldetec.microedition.lcdui.Canvas;
import teldetec.microedition.lcdui.MIDhack;

public class GameCanvas extends Canvas implements Runnable, CommandListener
{
	/**
	 * Null until create runs, which makes the static size getters fall back to probe objects.
	 */
	private static GameCanvas instance;
	protected final MIDhack midlet;
	private DisplayHost displayHost;
	protected boolean active = true;
	/**
	 * True from create until run ends the splash; meanwhile paint only fills splashColor and
	 * setScreen stores the page in pendingScreen.
	 */
	private boolean showingSplash;
	private int splashColor;
	private Page pendingScreen;
	private long splashStartTime;
	private int lastKey;
	/**
	 * Counts repeats whose code differs from the pressed key; once it passes 100, repeatBlocked is
	 * set and restart runs once. The static setters below let other classes write both fields.
	 */
	private int repeatCount;
	private boolean repeatBlocked;
	/**
	 * Set during restart so hideNotify and showNotify leave the active page untouched while the
	 * canvas is hidden and shown again.
	 */
	private boolean transitioning;
	/**
	 * Set by setCommandHandler; while non-null, commandAction sends AppCommands here instead of to
	 * an active ActionScreen.
	 */
	private CommandHandler commandHandler;

	private GameCanvas(MIDhack midlet, DisplayHost displayHost)
	{
		this.midlet = midlet;
		this.displayHost = displayHost;
		this.fullHeight = super.getHeight();
		super.setFullScreenMode(true);
	}
	
	/**
	 * Only the first call builds the canvas; later calls return that same instance and ignore the
	 * argument.
	 */
	public static GameCanvas create(MIDhack midlet)
	{
		if (instance == null)
		{
			DisplayHost displayHost = MidpDisplayHost.create(midlet);
			instance = new GameCanvas(midlet, displayHost);
			AppState.midlet = midlet;
			AppState.canvas = instance;
			instance.showingSplash = true;
			instance.splashStartTime = System.currentTimeMillis();
			instance.displayHost.setScreen(instance);
		}
		return instance;
	}
	
	public int getColor(int color)
	{
		return this.displayHost.getColor(color);
	}

	protected Page currentScreen;
	protected Screen activeForm;

	public Page getCurrentScreen()
	{
		return this.currentScreen;
	}
	
	private Page requestedScreen;

	public void setScreen(Page screen)
	{
		// Cleared on every exit except the splash deferral, which leaves it set.
		this.requestedScreen = screen;
		if (this.showingSplash)
		{
			this.pendingScreen = screen;
			return;
		}
		if (screen == this.currentScreen)
		{
			repaint();
			this.requestedScreen = null;
			return;
		}
		if ((screen != null) && ((screen instanceof Screen)))
		{
			// A Form2 keeps an existing previousPage and otherwise records the page it was opened
			// from.
			if (((screen instanceof Form2)) && (this.currentScreen != screen))
			{
				Form2 form = (Form2) screen;
				if (form.previousPage == null)
				{
					form.previousPage = getInstance().currentScreen;
				}
			}
			Screen newForm = (Screen) screen;
			// A hidden canvas skips activation and sizing here; showNotify does both once it
			// appears.
			if (isShown())
			{
				// The handler belongs to the page that set it, so the switch drops it and restores
				// full-screen mode.
				if (this.commandHandler != null)
				{
					this.commandHandler = null;
					super.setFullScreenMode(true);
				}
				if (newForm != null)
				{
					newForm.activate();
				}
				if (this.width != 0)
				{
					screen.sizeChanged(this.width, this.height);
				}
			}
			Screen oldForm = this.activeForm;
			this.activeForm = newForm;
			this.currentScreen = screen;
			// The old page is deactivated only after the new one is installed.
			if (oldForm != null)
			{
				oldForm.deactivate();
			}
			if ((AppState.lastScreen != screen) && (!(screen instanceof ActionScreen)))
			{
				AppState.lastScreen = null;
			}
			// Swallows the release of the key that caused the switch, so the new page never sees a
			// release without its press.
			this.ignoreKeyRelease = true;
			if (!isShown())
			{
				this.displayHost.setScreen(this);
			}
			else
			{
				repaint();
			}
			this.requestedScreen = null;
			return;
		}
		// A non-Screen page is handed to the display host as its own displayable and the active
		// form is dropped; a null page skips this bookkeeping and goes straight to setDisplayable.
		if (screen != null)
		{
			if (this.activeForm != null)
			{
				this.activeForm.deactivate();
				this.activeForm = null;
			}
			this.currentScreen = screen;
		}
		this.displayHost.setDisplayable(screen);
		this.requestedScreen = null;
	}

	public final boolean isLeftSoftKey(int keyCode, int gameAction)
	{
		// Directional game actions are never soft keys; any other key is matched against a fixed
		// list of codes.
		if ((gameAction == LEFT) || (gameAction == RIGHT) || (gameAction == UP) || (gameAction == DOWN))
		{
			return false;
		}
		if (keyCode == -6)
		{
			return true;
		}
		if (keyCode == -21)
		{
			return true;
		}
		if (keyCode == 21)
		{
			return true;
		}
		if (keyCode == 57345)
		{
			return true;
		}
		if (keyCode == -1)
		{
			return true;
		}
		if (keyCode == -202)
		{
			return true;
		}
		return false;
	}

	public final boolean isRightSoftKey(int keyCode, int gameAction)
	{
		if ((gameAction == LEFT) || (gameAction == RIGHT) || (gameAction == UP) || (gameAction == DOWN))
		{
			return false;
		}
		if (keyCode == -7)
		{
			return true;
		}
		if (keyCode == -22)
		{
			return true;
		}
		if (keyCode == 22)
		{
			return true;
		}
		if (keyCode == 57346)
		{
			return true;
		}
		if (keyCode == -4)
		{
			return true;
		}
		if (keyCode == -203)
		{
			return true;
		}
		return false;
	}

	public final boolean isUnmappedKey(int keyCode, int gameAction)
	{
		if ((gameAction == LEFT) || (gameAction == RIGHT) || (gameAction == UP) || (gameAction == DOWN))
		{
			return false;
		}
		return false;
	}

	public boolean isSoftKey(int keyCode, int gameAction)
	{
		return (isLeftSoftKey(keyCode, gameAction)) || (isRightSoftKey(keyCode, gameAction)) || 
				(isUnmappedKey(keyCode, gameAction));
	}

	public int getGameAction(int keyCode)
	{
		int gameAction = super.getGameAction(keyCode);
		// A soft key that the platform also maps to FIRE reports 0, so pages do not treat it as
		// select.
		if ((gameAction == FIRE) && ((isLeftSoftKey(keyCode, gameAction)) || (isRightSoftKey(keyCode, gameAction))))
		{
			gameAction = 0;
		}
		return gameAction;
	}

	protected void PAINt(Graphics g)
	{
		// Each splash paint queues run, which repaints, so the fade steps forward one frame per
		// paint.
		if (this.showingSplash)
		{
			g.setColor(this.splashColor);
			g.fillRect(0, 0, this.width, this.height);
			g.setColor(0);
			this.displayHost.callSerially(this);
			return;
		}

		if (this.activeForm != null)
		{
			this.activeForm.paint(g);
		}
	}

	public static GameCanvas getInstance()
	{
		return instance;
	}

	private boolean ignoreKeyRelease;
	/**
	 * Cached screen size; 0 means not yet known, and the getters then query the canvas and store
	 * the result.
	 */
	private int width;
	private int height;
	protected int fullHeight;

	public void setCommandHandler(CommandHandler commandHandler)
	{
		this.commandHandler = commandHandler;
		super.setCommandListener(this);
	}

	protected void hideNotify()
	{
		if (this.transitioning)
		{
			return;
		}
		if (this.activeForm != null)
		{
			this.activeForm.suspend();
		}
	}

	protected void showNotify()
	{
		if (this.transitioning)
		{
			return;
		}
		if (this.fullHeight == 0)
		{
			this.fullHeight = getHeight();
		}
		setFullScreenMode(true);
		boolean startAnim = false;
		// The shared animation thread is created on the first show but started only after the
		// active page is activated and sized.
		if (AppState.animationThread == null)
		{
			startAnim = true;
			AppState.animationThread = new AnimationThread();
		}
		// Called to cache width and height when they are still 0, so the sizeChanged call below
		// gets real values.
		getScreenWidth();
		getScreenHeight();
		if (this.activeForm != null)
		{
			this.activeForm.activate();
			if (this.width != 0)
			{
				this.activeForm.sizeChanged(this.width, this.height);
			}
		}
		if (startAnim)
		{
			AppState.animationThread.start();
		}
	}

	protected void KeyPressed(int keyCode)
	{
		this.lastKey = keyCode;
		this.ignoreKeyRelease = false;
		if (this.activeForm != null)
		{
			this.activeForm.keyPressed(keyCode);
		}
	}

	protected void keyRepeated(int keyCode)
	{
		if (this.activeForm != null)
		{
			if (this.ignoreKeyRelease)
			{
				return;
			}
			// A repeat for a different code resets lastKey, so later repeats of that code are
			// ignored until a new press.
			if (keyCode != this.lastKey)
			{
				this.lastKey = Integer.MAX_VALUE;
				if (!this.repeatBlocked)
				{
					this.repeatCount += 1;
					if (this.repeatCount > 100)
					{
						this.repeatBlocked = true;
						new KeyRepeatThread(this).start();
						restart();
					}
				}
				return;
			}
			this.activeForm.keyRepeated(keyCode);
		}
	}

	protected void KeyReleased(int keyCode)
	{
		this.lastKey = Integer.MAX_VALUE;
		if (this.ignoreKeyRelease)
		{
			this.ignoreKeyRelease = false;
			return;
		}
		if (this.activeForm != null)
		{
			this.activeForm.keyReleased(keyCode);
		}
	}

	protected void pointerPressed(int x, int y)
	{
		if (this.activeForm != null)
		{
			this.activeForm.pointerPressed(x, y);
		}
	}

	protected void pointerReleased(int x, int y)
	{
		if (this.activeForm != null)
		{
			this.activeForm.pointerReleased(x, y);
		}
	}

	protected void pointerDragged(int x, int y)
	{
		if (this.activeForm != null)
		{
			this.activeForm.pointerDragged(x, y);
		}
	}

	public void sizeChanged(int w, int h)
	{
		setSize(w, h, false);
	}

	public void setSize(int w, int h, boolean draw)
	{
		this.width = w;
		this.height = h;
		if (this.activeForm != null)
		{
			this.activeForm.sizeChanged(w, h);
		}
		repaint();
	}

	/**
	 * A canvas height of 0 is not cached, so a later call queries again.
	 */
	public static int getScreenHeight()
	{
		int screenHeight = 0;
		if (instance != null)
		{
			screenHeight = instance.height;
			if (screenHeight == 0)
			{
				screenHeight = instance.getHeight();
				instance.height = screenHeight;
			}
		}
		else
		{
			screenHeight = new HeightProbe().getHeight();
		}
		return screenHeight;
	}

	public static int getScreenWidth()
	{
		int screenWidth = 0;
		if (instance != null)
		{
			screenWidth = instance.width; // width của instance
			if (screenWidth == 0)
			{
				screenWidth = instance.getWidth(); // Lấy chiều rộng màn hình
				instance.width = screenWidth;
			}
		}
		else
		{
			screenWidth = new WidthProbe().getWidth();
		}
		return screenWidth;
	}

	public void repaintRegion(int x, int y, int width, int height)
	{
		repaint(x, y, width, height);
	}

	public void refresh()
	{
		repaint();
	}
	
	public void commandAction(Command command, Displayable displayable)
	{
		// An AppCommand goes to the registered handler with the current page, otherwise to an
		// active ActionScreen; all other commands are dropped.
		if ((command instanceof AppCommand))
		{
			if (this.commandHandler != null)
			{
				this.commandHandler.onCommand((AppCommand) command, this.currentScreen);
			}
			else if ((this.activeForm instanceof ActionScreen))
			{
				((ActionScreen) this.activeForm).handleCommand((AppCommand) command);
			}
		}
	}

	/**
	 * Queues ShutdownTask on the display thread, waits 500 ms, puts this canvas back on the
	 * display and waits another 100 ms. The calling thread therefore blocks for about 600 ms.
	 */
	public void restart()
	{
		this.transitioning = true;
		ShutdownTask shutdownTask = new ShutdownTask(this);
		this.displayHost.callSerially(shutdownTask);
		try
		{
			Thread.sleep(500L);
		}
		catch (Exception e)
		{
		}
		this.displayHost.setScreen(this);
		try
		{
			Thread.sleep(100L);
		}
		catch (Exception e)
		{
		}
		this.transitioning = false;
	}

	public void run()
	{
		// Each step brightens the splash colour by a fixed increment. Once it would reach the
		// limit or 1500 ms have passed since create, the splash ends and the deferred page is
		// shown through setScreen.
		int i = this.splashColor + 197379;
		if ((i) < 16777215 && System.currentTimeMillis() - this.splashStartTime <= 1500L)
		{
			this.splashColor = i;
			repaint();
		}
		else
		{
			this.showingSplash = false;
			if (this.pendingScreen != null)
			{
				setScreen(this.pendingScreen);
				this.pendingScreen = null;
			}
		}
	}

	static int setRepeatCount(GameCanvas canvas, int repeatCount)
	{
		canvas.repeatCount = repeatCount;
		return repeatCount;
	}

	static boolean setRepeatBlocked(GameCanvas canvas, boolean repeatBlocked)
	{
		canvas.repeatBlocked = repeatBlocked;
		return repeatBlocked;
	}

}
