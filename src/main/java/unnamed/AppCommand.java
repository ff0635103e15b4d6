package unnamed;

import javax.microedition.lcdui.Command;

/**
 * Command of a canvas screen; subclasses that act by themselves override execute.
 */
public class AppCommand extends Command
{
	public AppCommand(String label, int type, int priority)
	{
		super(label, type, priority);
	}

	public void execute(CommandHandler handler)
	{
	}
}
