/*
 * Builds a sale product page from a form element: title, picture with name, then price, sale
 * price, time and description, and shows it on screen. render stores the page to return to and any
 * contact child, so commands act on what the last render saw. Back returns to that page; the
 * contact command, added only when a contact child exists, opens a ContactScreen on that child
 * with this screen as its way back.
 */
package unnamed;

import javax.microedition.lcdui.Command;

/**
 * A product on sale: picture and name, prices, time, description; its contact opens a
 * ContactScreen.
 */
public class SaleOffScreen extends Loadable implements Renderer, CommandHandler
{
	private final AppCommand backCommand = new AppCommand("Trở về", Command.BACK, 1);
	private final AppCommand contactCommand = new AppCommand("Liên hệ", Command.ITEM, 2);
	private Page previous;
	private XmlElement contact;

	public SaleOffScreen()
	{
		super(null);
		addCommand(backCommand);
		setCommandHandler(this);
	}

	public void render(XmlElement form, Page previous)
	{
		this.previous = previous;
		setTitle(form.getAttribute("title").getValue());
		addPicture(form.getAttribute("picture").getValue(), form.getAttribute("name").getValue());
		addAttribute("Giá: ", form, "price");
		addAttribute("Giá KM: ", form, "priceSaleOf");
		addAttribute("Thời gian: ", form, "time");
		addAttribute("", form, "description");
		// childNamed gives only the first direct child named contact, or null; a null leaves the
		// contact command off, so onCommand's contact branch is never reached with a null contact.
		contact = form.childNamed("contact");
		if (contact != null)
		{
			addCommand(contactCommand);
		}
		Navigator.showScreen(this);
	}

	public void onCommand(AppCommand cmd, Page src)
	{
		if (cmd == backCommand)
		{
			Navigator.showScreen(previous);
		}
		else if (cmd == contactCommand)
		{
			Navigator.showScreen(new ContactScreen(contact, this));
		}
	}
}
