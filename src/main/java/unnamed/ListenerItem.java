package unnamed;

/**
 * Command that shows a given page when selected.
 */
final class ListenerItem extends AppCommand {
    private final Page listener;
    private final ItemOwner owner;

    /**
     * Creates a new ListenerItem.
     */
    ListenerItem(ItemOwner owner, String label, int type, int priority, Page target) {
        super(label, type, priority);
        this.owner = owner;
        listener = target;
    }

    /**
     * The handler argument is ignored; selection always shows the page given at construction.
     */
    public void select(CommandHandler list) {
        Navigator.showScreen(listener);
    }
}
