/*
 * Builds a read-only form of contact details from one XML element and gives it back and call
 * commands. The constructor reads four attributes into fields, creates the commands whose labels
 * embed the two phone fields, registers itself as the command handler and then adds one label line
 * per field. onCommand matches the fired command by identity and either runs the back command or
 * asks the midlet to dial the matching stored number.
 */
package unnamed;

import javax.microedition.lcdui.Command;

import com.jaldario.tinkhuyenmai.polish.Midlet;

public class ContactScreen extends BaseForm implements CommandHandler
{
	private AppCommand backCommand;
	private AppCommand callMobileCommand;
	private AppCommand callHomeCommand;

	private String mobileNumber;
	private String homePhone;
	private String yahooId;
	private String emailAddress;

	public ContactScreen(XmlElement contact, Page backPage)
	{ // Load Contact
		super("Thông tin liên hệ", AppState.contactStyle);
		this.backCommand = null;
		this.callMobileCommand = null;
		this.callHomeCommand = null;

		// Every field starts as the same placeholder text, and an empty attribute leaves it in
		// place. The placeholder then appears both in the lines and in the call labels.
		this.mobileNumber = "Không rõ";
		this.homePhone = "Không rõ";
		this.yahooId = "Không rõ";
		this.emailAddress = "Không rõ";
		
		if (!contact.getAttribute("phone").getValue().equals(""))
		{
			this.mobileNumber = contact.getAttribute("phone").getValue(); // Di động
		}
		if (!contact.getAttribute("tell").getValue().equals(""))
		{
			this.homePhone = contact.getAttribute("tell").getValue(); // Điện thoại
		}
		if (!contact.getAttribute("yahoo").getValue().equals(""))
		{
			this.yahooId = contact.getAttribute("yahoo").getValue(); // Yahoo
		}
		if (!contact.getAttribute("email").getValue().equals(""))
		{
			this.emailAddress = contact.getAttribute("email").getValue(); // Email
		}

		this.backCommand = new ScreenCommand(this, "Trở về", Command.BACK, 1, backPage);
		addCommand(this.backCommand);
		// The labels read the final field values, so these commands must be built after the
		// attribute checks above.
		this.callMobileCommand = new AppCommand("Gọi: " + this.mobileNumber, Command.ITEM, 0);
		addCommand(this.callMobileCommand);
		this.callHomeCommand = new AppCommand("Gọi: " + this.homePhone, Command.ITEM, 1);
		addCommand(this.callHomeCommand);
		setCommandHandler(this);

		addLine("Công ty: " + contact.getText(), AppState.labelStyle);
		addLine("Điện thoại: " + this.homePhone, AppState.labelStyle);
		addLine("Di động: " + this.mobileNumber, AppState.labelStyle);
		addLine("Yahoo: " + this.yahooId, AppState.labelStyle);
		addLine("Email: " + this.emailAddress, AppState.labelStyle);
		// The address has no placeholder, so an empty attribute shows the label with nothing after
		// it.
		addLine("Địa chỉ: " + contact.getAttribute("address").getValue(), AppState.labelStyle);
	}

	public void onCommand(AppCommand command, Page currentScreen)
	{
		if (command == this.backCommand)
		{
			this.backCommand.execute(this);
			return;
		}
		if (command == this.callMobileCommand)
		{
			Midlet.instance.call(this.mobileNumber, this);
			return;
		}
		if (command == this.callHomeCommand)
		{
			Midlet.instance.call(this.homePhone, this);
			return;
		}
	}
}
