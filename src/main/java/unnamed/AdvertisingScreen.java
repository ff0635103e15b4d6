/*
 * Turns a fetched advertisement page into a form and answers its soft-key commands. render reads
 * the title, the picture with the page text, the href, an optional contact child and an optional
 * next attribute. It adds a command only when its data is present, then shows the screen.
 * onCommand matches the command objects by identity and uses the fields that render stored, so
 * render must run before any command arrives.
 */
package unnamed;

import javax.microedition.lcdui.Command;

import com.jaldario.tinkhuyenmai.polish.Midlet;

/**
 * An advertisement: banner picture and text; "Xem" opens its address, "Liên hệ" its contact,
 * "Tiếp tục" its next page, and Back appears only when there is a page to go back to.
 */
public class AdvertisingScreen extends Loadable implements Renderer, CommandHandler
{
	/**
	 * addCommand keeps commands in ascending priority, so View (0) comes first on the left key;
	 * Back is the only BACK-type command, so it goes to the right key.
	 */
	private final AppCommand backCommand = new AppCommand("Trở về", Command.BACK, 1);
	private final AppCommand viewCommand = new AppCommand("Xem", Command.OK, 0);
	private final AppCommand contactCommand = new AppCommand("Liên hệ", Command.ITEM, 2);
	private final AppCommand nextCommand = new AppCommand("Tiếp tục", Command.ITEM, 3);
	private Page previous;
	private String href;
	private XmlElement contact;
	private XmlAttribute next;

	public AdvertisingScreen()
	{
		super(null);
		setCommandHandler(this);
	}

	public void render(XmlElement form, Page previous)
	{
		this.previous = previous;
		setTitle(form.getAttribute("title").getValue());
		addPicture(form.getAttribute("picture").getValue(), form.getText());
		href = form.getAttribute("href").getValue();
		addCommand(viewCommand);
		contact = form.childNamed("contact");
		if (contact != null)
		{
			addCommand(contactCommand);
		}
		// Kept as the attribute itself and read only when Next is pressed.
		next = form.getAttribute("next");
		if (next != null)
		{
			addCommand(nextCommand);
		}
		// With a null previous there is nowhere to return to, so no Back is offered.
		if (previous != null)
		{
			addCommand(backCommand);
		}
		Navigator.showScreen(this);
	}

	public void onCommand(AppCommand cmd, Page src)
	{
		if (cmd == backCommand)
		{
			Navigator.showScreen(previous);
		}
		else if (cmd == viewCommand)
		{
			Midlet.instance.openWeb(href, this);
		}
		else if (cmd == contactCommand)
		{
			Navigator.showScreen(new ContactScreen(contact, this));
		}
		else if (cmd == nextCommand)
		{
			Navigator.loadInBackground(next.getValue(), this);
		}
	}
}
