/*
 * Builds a menu screen from a data element and opens the chosen entry. render sets the title, adds
 * commands and menu rows, then shows the screen; onSelect loads the selected row's link in the
 * background with this screen as the previous page, and onCommand routes the screen's commands.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Command;

public class MenuScreen extends Loadable implements Renderer, CommandHandler, ItemListener {
	public AppCommand backCommand = null;
	public AppCommand exitCommand = null;
	public AppCommand helpCommand = new AppCommand("Hướng dẫn", Command.ITEM, 4);
	public AppCommand sendCommand = new AppCommand("Gửi tặng", Command.ITEM, 5);
	public AppCommand registerCommand = new AppCommand("Đăng kí", Command.ITEM, 6);	
	private Vector links = new Vector();
	private Menu menu = new Menu(null, 1, AppState.MENU_STYLE);

	public MenuScreen() {
		super(null);
		setContent(menu);
		menu.setListener(this);
	    this.setCommandHandler(this);
	}

	public void render(XmlElement data, Page previous) {
		setTitle(data.getAttribute("title").getValue());
		addCommands(data, previous);
		addLinks(data);
		Navigator.showScreen(this);
	}

	/**
	 * A child adds its menu row and its link together or not at all, so entry i of links holds the
	 * href of menu row i.
	 */
	public void addLinks(XmlElement data) {
		int size = data.getNodeCount();
		for (int i=0; i < size; i++) {
			try {
				XmlElement item = (XmlElement) data.getNode(i);
				
				String label = item.getText();
				// A child without an href throws here, before its row is added.
				String link = item.getAttribute("href").getValue();
				menu.addItem(label, null, AppState.ITEM_ICON);
				this.links.addElement(link);
			} catch (Exception e) {
			}
		}
	}

	public void addCommands(XmlElement data, Page previous) {
		// Back and exit commands exist only if the data has "back" or "exit" attributes. Otherwise
		// the fields stay null.
		if (data.getAttribute("back") != null) {
			this.backCommand = new BackCommand(this, "Trở về", Command.BACK, 1, previous);
			this.addCommand(this.backCommand);
		}

		if (data.getAttribute("exit") != null) {
			this.exitCommand = new ExitCommand(this, "Thoát", Command.EXIT, 3, data, previous);
			this.addCommand(this.exitCommand);
		}
		// Send, register and help are added on every call; back and exit only when their
		// attributes exist.
		this.addCommand(sendCommand);
		this.addCommand(registerCommand);
		this.addCommand(helpCommand, AppState.COMMAND_STYLE);

	}

	public void onCommand(AppCommand command, Page screen) {
		if (command == this.backCommand) {
			backCommand.execute(this);
		} else if (command == this.exitCommand) {
			this.exitCommand.execute(this);
		} else if (command == this.helpCommand) {
		} else if (command == this.registerCommand) {
		} else if (command == this.sendCommand) {
			// Send opens an SMS form owned by this screen; help and register have no action.
			Navigator.showScreen(new SendSmsForm(this));				
		}
	}

	public void onSelect(Item item) {
		int index = menu.getSelectedIndex();
		String link = (String)this.links.elementAt(index);		
		Navigator.loadInBackground(link, this);
	}

}
