package unnamed;

class ForwardListener implements CommandHandler
{
    private final ActionScreen target;

    ForwardListener(ActionScreen target) {
        this.target = target;
    }

    /**
     * The source page is ignored.
     */
    public void onCommand(AppCommand cmd, Page src) {
        // Forward the command to the target screen
        target.handleCommand(cmd);
    }
}
