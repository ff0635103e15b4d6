package unnamed;

import javax.microedition.lcdui.Command;

import com.jaldario.tinkhuyenmai.polish.Midlet;

public class ExitDialog extends BaseForm implements CommandHandler
{
    private AppCommand okItem = new AppCommand("Đồng ý", Command.OK, 0);
    private AppCommand backItem = new AppCommand("Trở về", Command.BACK, 0);
    private Page returnTarget;

    /**
     * Create an ExitDialog.
     *
     * @param message the message to display in the dialog
     * @param target the page to return to when the user cancels the dialog
     */
    public ExitDialog(String message, Page target) {
        // Dialog with no title.
        super(null, AppState.dialogStyle);

        returnTarget = target;

        addLine(message + "\nBạn có đồng ý thoát ứng dụng hay không?", AppState.messageStyle);
        addCommand(okItem);
        addCommand(backItem);
        setCommandHandler(this);
    }

    /**
     * Handles the dialog commands.
     */
    public void onCommand(AppCommand cmd, Page src) {
        if (cmd == backItem) {
            Navigator.showScreen(returnTarget);
        } else if (cmd == okItem) {
            // Calls notifyDestroyed directly: Midlet.destroyApp only shows this dialog again.
            Midlet.instance.notifyDestroyed();
        } 
    }
}
