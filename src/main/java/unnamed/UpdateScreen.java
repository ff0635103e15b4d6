/*
 * Shows the text of a form element under its title and keeps the element's href. The update
 * command passes that href to the Midlet's openWeb, and back returns to the page that render was
 * given.
 */
package unnamed;

import javax.microedition.lcdui.Command;

import com.jaldario.tinkhuyenmai.polish.Midlet;

/**
 * Tells of a new version; its command opens the download address.
 */
public class UpdateScreen extends Loadable implements Renderer, CommandHandler
{
	private final AppCommand backCommand = new AppCommand("Trở về", Command.BACK, 1);
	private final AppCommand updateCommand = new AppCommand("Cập nhật", Command.OK, 0);
	private Page previous;
	private String href;

	public UpdateScreen()
	{
		super(null);
		addCommand(backCommand);
		addCommand(updateCommand);
		setCommandHandler(this);
	}

	public void render(XmlElement form, Page previous)
	{
		this.previous = previous;
		setTitle(form.getAttribute("title").getValue());
		href = form.getAttribute("href").getValue();
		// getText joins only the element's own text children, so text inside nested elements is
		// left out.
		addLine(form.getText(), AppState.textStyle);
		Navigator.showScreen(this);
	}

	public void onCommand(AppCommand cmd, Page src)
	{
		if (cmd == backCommand)
		{
			Navigator.showScreen(previous);
		}
		else if (cmd == updateCommand)
		{
			Midlet.instance.openWeb(href, this);
		}
	}
}
