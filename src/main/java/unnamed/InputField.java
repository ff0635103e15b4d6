/*
 * Draws a text item inside a grey frame that spans the line. The select key opens a native TextBox
 * with the label, the current text, the size limit and the constraints. commandAction copies the
 * edited string back and makes the shared canvas current again. Every command from the box is
 * handled the same way.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;

/**
 * A text field on the canvas; the select key edits it in an LCDUI TextBox.
 */
public class InputField extends TextItem implements CommandListener
{
	private final int maxSize;
	private final int constraints;
	private final Command okCommand = new Command("OK", Command.OK, 0);

	public InputField(String label, String text, int maxSize, int constraints, AppStyle style)
	{
		// A null text is stored as an empty string.
		super(label, text != null ? text : "", style);
		this.maxSize = maxSize;
		this.constraints = constraints;
	}

	public boolean select()
	{
		// A MIDP TextBox throws IllegalArgumentException when the text is longer than maxSize or
		// violates the constraints.
		TextBox box = new TextBox(label, text, maxSize, constraints);
		box.addCommand(okCommand);
		box.setCommandListener(this);
		Display.getDisplay(AppState.midlet).setCurrent(box);
		return true;
	}

	public void commandAction(Command cmd, Displayable box)
	{
		setText(((TextBox) box).getString());
		Display.getDisplay(AppState.midlet).setCurrent(AppState.canvas);
	}

	protected void layout(int firstLineWidth, int lineWidth, int maxHeight)
	{
		super.layout(firstLineWidth, lineWidth, maxHeight);
		// The frame spans the whole line width, however short the text is.
		width = lineWidth;
	}

	public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g)
	{
		g.setColor(0x808080);
		// Drawn at width-1 and height-1 so the frame stays inside the item's bounds.
		g.drawRect(x, y, width - 1, height - 1);
		// The text is inset 2 pixels from the left edge of the frame.
		super.paint(x + 2, y, leftBorder, rightBorder, g);
	}
}
