/*
 * Holds a fixed target page and, when executed, shows it through Navigator whatever handler is
 * passed in.
 */
package unnamed;

final class ScreenCommand extends AppCommand {
	private final Page target;
	private final ContactScreen owner;

	ScreenCommand(ContactScreen owner, String name, int type, int priority,
			final Page target) {
		super(name, type, priority);
		this.owner = owner;
		this.target = target;
	}

	public void	execute(CommandHandler listener) {
		Navigator.showScreen(target);
	}
}
