package unnamed;

/**
 * Receives the commands of a page.
 */
public interface CommandHandler
{
	public void onCommand(AppCommand cmd, Page src);
}
