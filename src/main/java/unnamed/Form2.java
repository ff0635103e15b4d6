package unnamed;

import javax.microedition.lcdui.Command;

import com.jaldario.tinkhuyenmai.polish.Midlet;

/**
 * A message form with one command, optionally closing by itself after a duration; it returns to
 * previousPage, or offers to exit when there is none.
 */
public class Form2 extends BaseForm implements CommandHandler
{
	public Page previousPage;
	private final AppStyle textStyle;
	private int duration;

	/**
	 * @param command the form's command, or null for "Đồng ý"
	 */
	public Form2(String title, String message, AppCommand command, AppStyle style, AppStyle textStyle)
	{
		super(title, style);
		this.textStyle = textStyle;
		if (message != null)
		{
			addLine(message, textStyle);
		}
		addCommand(command != null ? command : new AppCommand("Đồng ý", Command.OK, 0));
		setCommandHandler(this);
	}

	public void setCaption(String message, String title)
	{
		setTitle(title);
		addLine(message, textStyle);
	}

	public void setDuration(int ms)
	{
		duration = ms;
	}

	/**
	 * With a duration, a timer closes the form unless another screen was shown first.
	 */
	public void activate()
	{
		if (duration > 0)
		{
			new Thread()
			{
				public void run()
				{
					try
					{
						Thread.sleep(duration);
					}
					catch (InterruptedException e)
					{
					}
					if (Navigator.getCanvas().getCurrentScreen() == Form2.this)
					{
						close();
					}
				}
			}.start();
		}
	}

	public void onCommand(AppCommand cmd, Page src)
	{
		close();
	}

	private void close()
	{
		if (previousPage != null)
		{
			Navigator.showScreen(previousPage);
		}
		else
		{
			Midlet.instance.exit();
		}
	}

	public static void show(GameCanvas canvas, Form2 form, Page back)
	{
		if (back != null)
		{
			form.previousPage = back;
		}
		canvas.setScreen(form);
	}
}
