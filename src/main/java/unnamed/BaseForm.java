/*
 * Paints a full-screen form: an optional title bar, the body GroupItem between two 2-pixel
 * margins, and the command bar with its menu on top. The body is laid out again only when it has
 * been invalidated or the available size has changed. Keys go first to the command handling, then
 * move the focus or select in the body. Taps are handled the same way, after conversion to body
 * coordinates.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A titled form of items that scrolls between the title bar and the command bar.
 */
public class BaseForm extends ActionScreen
{
	protected String title;
	protected AppStyle style;
	protected final GroupItem body;
	private int laidWidth, laidHeight;

	public BaseForm(String title, AppStyle style)
	{
		this.title = title;
		this.style = style;
		body = new GroupItem(null, style);
	}

	public void setTitle(String title)
	{
		this.title = title;
		repaint();
	}

	public void append(Item item, AppStyle itemStyle)
	{
		body.append(item, itemStyle);
	}

	public void addLine(String text, AppStyle lineStyle)
	{
		append(new TextItem(null, text, lineStyle), lineStyle);
	}

	public void update(long elapsedTime, Context context)
	{
		body.update(elapsedTime, context);
	}

	public void paint(Graphics g)
	{
		int w = GameCanvas.getScreenWidth();
		int h = GameCanvas.getScreenHeight();
		int bar = barHeight();
		g.setClip(0, 0, w, h);
		// Without a style, or with a background of -1, the form is filled white.
		g.setColor(style != null && style.background != -1 ? style.background : 0xFFFFFF);
		g.fillRect(0, 0, w, h);
		int top = 0;
		if (title != null)
		{
			top = bar;
			g.setColor(AppState.TITLE_COLOR);
			g.fillRect(0, 0, w, bar);
			g.setColor(0xFFFFFF);
			g.setFont(Font.getDefaultFont());
			g.drawString(title, w / 2, 2, Graphics.HCENTER | Graphics.TOP);
		}
		// Room left after the title bar, the command bar and the two 2-pixel margins; for example
		// h=320 with bar=20 and a title gives 320-20-20-4=276.
		int bodyHeight = h - top - bar - 4;
		if (!body.isLaidOut() || w != laidWidth || bodyHeight != laidHeight)
		{
			laidWidth = w;
			laidHeight = bodyHeight;
			// Both the first line and the later lines get the screen width less the 2-pixel
			// margins on each side.
			body.measure(w - 4, w - 4, bodyHeight);
		}
		body.paint(2, top + 2, 2, w - 2, g);
		// Resets the clip to the whole screen so the command bar and menu can draw below the body
		// area.
		g.setClip(0, 0, w, h);
		paintCommands(g, w, h);
	}

	public void keyPressed(int keyCode)
	{
		if (commandKey(keyCode))
		{
			return;
		}
		int action = AppState.canvas.getGameAction(keyCode);
		if (action == Canvas.UP || action == Canvas.DOWN)
		{
			body.moveFocus(action == Canvas.UP ? -1 : 1);
		}
		else if (action == Canvas.FIRE && !body.fire())
		{
			fireDefault();
		}
	}

	public void pointerPressed(int x, int y)
	{
		int w = GameCanvas.getScreenWidth();
		if (!commandPointer(x, y, w, GameCanvas.getScreenHeight()))
		{
			// Undoes the offsets used in paint: the 2-pixel margin and, when there is a title, the
			// bar height.
			body.pointerPressed(x - 2, y - (title != null ? barHeight() : 0) - 2);
		}
	}
}
