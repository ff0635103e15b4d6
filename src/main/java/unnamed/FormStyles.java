package unnamed;

/**
 * Styles of the error and notice forms.
 */
public class FormStyles
{
	public static AppStyle errorStyle = new AppStyle(null, 0x000000, 0xFFE0E0);
	public static AppStyle noticeStyle = new AppStyle(null, 0x000000, 0xE0FFE0);
}
