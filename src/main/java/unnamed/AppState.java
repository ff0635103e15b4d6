/*
 * Static state shared by every screen. The MIDlet, canvas, last screen and animation thread are
 * assigned by other code, and the fonts and colour constants feed the style objects. Several style
 * fields refer to the same AppStyle object. Changing the attributes or fields of one of them
 * therefore changes all its aliases. loadImage chooses between a network fetch and a jar resource
 * by the URL's prefix.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import teldetec.microedition.lcdui.MIDhack;

/**
 * Shared state of the running app: the MIDlet, the canvas, the animation thread, the styles and
 * the image loader.
 */
public class AppState
{
	public static MIDhack midlet;
	public static GameCanvas canvas;
	public static Page lastScreen;
	public static AnimationThread animationThread;

	public static final int FOCUS_COLOR = 0xFF8000;
	public static final int TITLE_COLOR = 0x004080;

	private static final Font SMALL = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	private static final Font BOLD = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

	/**
	 * formDefaults, dialogStyle and contactStyle below are this same object, not copies.
	 */
	public static AppStyle formStyle = new AppStyle(null, 0x000000, 0xFFFFFF);
	public static AppStyle formDefaults = formStyle;
	public static AppStyle SPLASH = new AppStyle(null, 0x000000, 0xFFFFFF);
	public static AppStyle dialogStyle = formStyle;
	public static AppStyle contactStyle = formStyle;
	/**
	 * A background of -1 means no fill, so text in this style is drawn on whatever lies beneath
	 * it.
	 */
	public static AppStyle messageStyle = new AppStyle(null, 0x000000, -1);
	public static AppStyle textStyle = messageStyle;
	public static AppStyle labelStyle = new AppStyle(BOLD, 0x004080, -1);
	public static AppStyle inputStyle = new AppStyle(null, 0x000000, 0xF0F0F0);
	public static AppStyle tableStyle = new AppStyle(SMALL, 0x000000, -1);
	/**
	 * DEFAULT_STYLE and TABLE_LAYOUT share the small font of tableStyle.
	 */
	public static AppStyle DEFAULT_STYLE = tableStyle;
	public static AppStyle TABLE_LAYOUT = tableStyle;
	public static AppStyle MENU_STYLE = messageStyle;
	public static AppStyle ITEM_ICON = new AppStyle(null, 0x000000, -1);
	public static AppStyle COMMAND_STYLE = messageStyle;

	public static String errorTitle = "Lỗi";
	public static String noticeTitle = "Thông báo";

	/**
	 * An image from an http URL or from the jar.
	 */
	public static Image loadImage(String url, Object owner, boolean cache) throws IOException
	{
		// Any string starting with "http", https included, is fetched through Resource; anything
		// else is taken as a path inside the jar.
		if (url.startsWith("http"))
		{
			return Image.createImage(new Resource(url).openInputStream());
		}
		return Image.createImage(url);
	}

	public static Image loadIcon(String url, Object owner, boolean cache) throws IOException
	{
		return loadImage(url, owner, cache);
	}
}
