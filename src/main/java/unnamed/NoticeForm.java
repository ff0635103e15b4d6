/*
 * Shows a message as the caption of a notice-styled form. The second constructor also passes a
 * duration to setDuration.
 */
package unnamed;

public class NoticeForm extends Form2
{
	public NoticeForm(String message)
	{
		super(null, null, null, FormStyles.noticeStyle, AppState.formDefaults);
		setCaption(message, AppState.noticeTitle);
	}
	
	public NoticeForm(String message, int duration)
	{
		super(null, null, null, FormStyles.noticeStyle, AppState.formDefaults);
		setCaption(message, AppState.noticeTitle);
		setDuration(duration);
	}
}
