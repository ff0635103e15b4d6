/*
 * Asks for a phone number and sends the configured SMS text to it. Back returns to the page given
 * at construction, and send reports its outcome in a notice or error form.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextField;

public class SendSmsForm extends BaseForm implements CommandHandler  {
	private Page previousScreen;

	private AppCommand sendButton = new AppCommand("Gửi", Command.OK, 0);
	private AppCommand backButton = new AppCommand("Trở về", Command.BACK, 0);
	private InputField phoneField = new InputField(null,
			null, 12, TextField.NUMERIC, AppState.inputStyle);
	
	public SendSmsForm(Page previousScreen) {
		super(null, AppState.formStyle);
		this.previousScreen = previousScreen;

		addCommand(sendButton);
		addCommand(backButton);
		append(new TextItem(null, "Gửi đến số", AppState.labelStyle), AppState.labelStyle);
		append(phoneField, AppState.inputStyle);
		
		setCommandHandler(this);
	}

	public void	onCommand(AppCommand command, Page screen) {
		if (command == backButton) {
			Navigator.showScreen(previousScreen);
		}
		else if (command == sendButton) {
			try {
				// The number is read from the field at the moment of sending, so an empty or
				// edited field is sent as it stands.
				SmsSender.sendSms(AppConfig.smsMessage, phoneField.getText(), 5000); 
				Navigator.showForm(new NoticeForm("Gửi tin nhắn thành công. Cảm ơn bạn!"
												, 1000)
								, previousScreen);
			} catch (IllegalArgumentException iae) {			
				// An invalid number returns to this form rather than previousScreen, so the user
				// can enter the number again.
				Navigator.showForm(
						new ErrorForm("Số điện thoại không có thật. Mời nhập lại số điện thoại")
						, this);
			} catch (IOException ioe) {
				Navigator.showForm(new ErrorForm("Gửi tin nhắn thất bại."), previousScreen);
			}
		}
	}
}
