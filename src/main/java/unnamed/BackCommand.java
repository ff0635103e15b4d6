/*
 * Command whose execute shows the page it was built with through Navigator.showScreen, whichever
 * handler calls it.
 */
package unnamed;

final class BackCommand extends AppCommand
{
	private final MenuScreen owner;
	private final Page target;

	BackCommand(final MenuScreen owner, final String name, final int type, final int priority, final Page target)
	{
		super(name, type, priority);
		this.owner = owner;
		this.target = target;
	}

	public void execute(final CommandHandler handler)
	{
		Navigator.showScreen(target);
	}
}
