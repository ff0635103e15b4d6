package unnamed;

import com.jaldario.tinkhuyenmai.polish.Midlet;

final class ExitCommand extends AppCommand
{
	private final MenuScreen owner;
	private final XmlElement node;
	private final Page returnTarget;

	ExitCommand(final MenuScreen owner, final String name, final int type, final int priority, final XmlElement node, final Page returnTarget)
	{
		super(name, type, priority);
		this.owner = owner; 
		this.node = node;
		this.returnTarget = returnTarget;
	}

	public void execute(final CommandHandler handler)
	{
		String s = node.getAttribute("exit").getValue();
		if (s.indexOf("http://") != -1)
			// Mở web
			Midlet.instance.openWeb(s, this.returnTarget);
		else
			Midlet.instance.exit();
	}
}
