/*
 * A command that, when executed, shows the Page it was built with through Navigator and ignores
 * the handler it receives.
 */
package unnamed;

final class ActionButton extends AppCommand
{
    private final Page action;
    private final ItemListForm owner;

    ActionButton(ItemListForm owner,String label,int type,int priority,Page action)
    {
        super(label,type,priority);
        this.owner = owner;
        this.action = action;
    }

    public void execute(CommandHandler handler) {
        Navigator.showScreen(action);
    }
}
