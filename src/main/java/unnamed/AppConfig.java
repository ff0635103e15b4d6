package unnamed;

/**
 * Settings from the JAD: the start page and the text of the gift SMS.
 */
public class AppConfig
{
	public static String startUrl = AppState.midlet.getAppProperty("Start-URL");
	public static String smsMessage = AppState.midlet.getAppProperty("SMS-Message");
}
