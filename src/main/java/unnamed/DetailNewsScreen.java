/*
 * Renders a news article page: the title, the picture captioned with that title, an optional time
 * line and the article text. Back returns to the page passed to render.
 */
package unnamed;

import javax.microedition.lcdui.Command;

/**
 * A news article: picture and title, time and the article text.
 */
public class DetailNewsScreen extends Loadable implements Renderer, CommandHandler
{
	private final AppCommand backCommand = new AppCommand("Trở về", Command.BACK, 1);
	private Page previous;

	public DetailNewsScreen()
	{
		super(null);
		// Back is always present, so it is added once here rather than in render.
		addCommand(backCommand);
		setCommandHandler(this);
	}

	public void render(XmlElement form, Page previous)
	{
		this.previous = previous;
		String title = form.getAttribute("title").getValue();
		setTitle(title);
		addPicture(form.getAttribute("picture").getValue(), title);
		// The empty prefix makes the line just the time value; the line is skipped when the
		// attribute is absent.
		addAttribute("", form, "time");
		addLine(form.getText(), AppState.textStyle);
		Navigator.showScreen(this);
	}

	public void onCommand(AppCommand cmd, Page src)
	{
		if (cmd == backCommand)
		{
			Navigator.showScreen(previous);
		}
	}
}
