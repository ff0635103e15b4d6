package unnamed;

/**
 * Command that shows a given page when selected.
 */
final class ListenerItem extends AppCommand {
    private final Page target;
    private final ListItemX3Screen owner;

    /**
     * Creates a new ListenerItem.
     */
    ListenerItem(ListItemX3Screen owner, String label, int type, int priority, Page target) {
        super(label, type, priority);
        this.owner = owner;
        this.target = target;
    }

    /**
     * The handler argument is ignored; selection always shows the page given at construction.
     */
    public void execute(CommandHandler handler) {
        Navigator.showScreen(target);
    }
}
