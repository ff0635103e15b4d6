package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A screen with commands on the soft keys: the right key takes the first back/exit command, the
 * left key the only other one, or opens a menu of the others.
 */
public abstract class ActionScreen extends Screen
{
	private final Vector commands = new Vector();
	private CommandHandler handler;
	/** Index in the open command menu, -1 while it is closed. */
	private int menuIndex = -1;

	public void addCommand(AppCommand cmd)
	{
		addCommand(cmd, null);
	}

	/**
	 * Commands are kept in priority order.
	 */
	public void addCommand(AppCommand cmd, AppStyle style)
	{
		int i = 0;
		while (i < commands.size() && ((Command) commands.elementAt(i)).getPriority() <= cmd.getPriority())
		{
			i++;
		}
		commands.insertElementAt(cmd, i);
		repaint();
	}

	public void setCommandHandler(CommandHandler handler)
	{
		this.handler = handler;
	}

	public void handleCommand(AppCommand cmd)
	{
		if (handler != null)
		{
			handler.onCommand(cmd, this);
		}
	}

	private AppCommand rightCommand()
	{
		for (int i = 0; i < commands.size(); i++)
		{
			int type = ((Command) commands.elementAt(i)).getCommandType();
			if (type == Command.BACK || type == Command.EXIT || type == Command.CANCEL || type == Command.STOP)
			{
				return (AppCommand) commands.elementAt(i);
			}
		}
		return null;
	}

	/** The commands of the left key, in priority order. */
	private Vector leftCommands()
	{
		Vector left = new Vector();
		AppCommand right = rightCommand();
		for (int i = 0; i < commands.size(); i++)
		{
			if (commands.elementAt(i) != right)
			{
				left.addElement(commands.elementAt(i));
			}
		}
		return left;
	}

	/**
	 * Runs the first OK command; used when the select key finds nothing to select.
	 */
	protected void fireDefault()
	{
		for (int i = 0; i < commands.size(); i++)
		{
			if (((Command) commands.elementAt(i)).getCommandType() == Command.OK)
			{
				handleCommand((AppCommand) commands.elementAt(i));
				return;
			}
		}
	}

	/**
	 * Handles the soft keys and the open command menu; true if the key was taken.
	 */
	protected boolean commandKey(int keyCode)
	{
		GameCanvas canvas = AppState.canvas;
		int action = canvas.getGameAction(keyCode);
		Vector left = leftCommands();
		if (menuIndex >= 0)
		{
			if (action == Canvas.UP || action == Canvas.DOWN)
			{
				menuIndex = (menuIndex + (action == Canvas.UP ? left.size() - 1 : 1)) % left.size();
			}
			else if (action == Canvas.FIRE || canvas.isLeftSoftKey(keyCode, action))
			{
				AppCommand cmd = (AppCommand) left.elementAt(menuIndex);
				menuIndex = -1;
				handleCommand(cmd);
			}
			else
			{
				menuIndex = -1;
			}
			repaint();
			return true;
		}
		if (canvas.isLeftSoftKey(keyCode, action) && left.size() > 0)
		{
			if (left.size() == 1)
			{
				handleCommand((AppCommand) left.elementAt(0));
			}
			else
			{
				menuIndex = 0;
				repaint();
			}
			return true;
		}
		if (canvas.isRightSoftKey(keyCode, action) && rightCommand() != null)
		{
			handleCommand(rightCommand());
			return true;
		}
		return false;
	}

	/**
	 * A tap on the command bar works as the soft key under it; a tap in the open menu runs that
	 * command. True if the tap was taken.
	 */
	protected boolean commandPointer(int x, int y, int w, int h)
	{
		int bar = barHeight();
		Vector left = leftCommands();
		if (menuIndex >= 0)
		{
			int row = (y - (h - bar - left.size() * bar)) / bar;
			menuIndex = -1;
			if (row >= 0 && row < left.size() && x < w * 2 / 3)
			{
				handleCommand((AppCommand) left.elementAt(row));
			}
			repaint();
			return true;
		}
		if (y < h - bar)
		{
			return false;
		}
		return commandKey(x < w / 2 ? -6 : -7);
	}

	protected static int barHeight()
	{
		return Font.getDefaultFont().getHeight() + 4;
	}

	/**
	 * Draws the command bar at the bottom and, when open, the command menu above it.
	 */
	protected void paintCommands(Graphics g, int w, int h)
	{
		int bar = barHeight();
		Vector left = leftCommands();
		AppCommand right = rightCommand();
		g.setFont(Font.getDefaultFont());
		g.setColor(AppState.TITLE_COLOR);
		g.fillRect(0, h - bar, w, bar);
		g.setColor(0xFFFFFF);
		if (left.size() > 0)
		{
			g.drawString(left.size() == 1 ? ((Command) left.elementAt(0)).getLabel() : "Menu", 2, h - 2, Graphics.LEFT | Graphics.BOTTOM);
		}
		if (right != null)
		{
			g.drawString(right.getLabel(), w - 2, h - 2, Graphics.RIGHT | Graphics.BOTTOM);
		}
		if (menuIndex >= 0)
		{
			int top = h - bar - left.size() * bar;
			for (int i = 0; i < left.size(); i++)
			{
				g.setColor(i == menuIndex ? AppState.FOCUS_COLOR : 0xE0E0E0);
				g.fillRect(0, top + i * bar, w * 2 / 3, bar);
				g.setColor(0x000000);
				g.drawString(((Command) left.elementAt(i)).getLabel(), 2, top + i * bar + 2, Graphics.LEFT | Graphics.TOP);
			}
		}
	}
}
