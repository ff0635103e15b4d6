/*
 * Shows a message as the caption of a form built with the error style and error title.
 */
package unnamed;

public class ErrorForm extends Form2
{
	public ErrorForm(String message)
	{
		super(null, null, null, FormStyles.errorStyle, AppState.formDefaults);
		setCaption(message, AppState.errorTitle);
	}
}
