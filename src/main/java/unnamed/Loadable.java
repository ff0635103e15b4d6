package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A form rendered from a fetched page: a main content item, a busy flag while a load runs, and
 * hooks for the cursor and for appending the items of a further page.
 */
public class Loadable extends BaseForm
{
	private boolean busy;
	private Item content;

	/**
	 * The url is not known before the page has loaded; every caller passes null.
	 */
	public Loadable(String url)
	{
		super(null, AppState.formStyle);
	}

	public void setContent(Item item)
	{
		content = item;
		append(item, null);
	}

	public void setBusy(boolean busy)
	{
		this.busy = busy;
		repaint();
	}

	public boolean isBusy()
	{
		return busy;
	}

	/**
	 * Called after each key or tap with the focus index of the content.
	 */
	public void onCursorMove(int index)
	{
	}

	/**
	 * Appends the items of a further page.
	 */
	public void loadItems(XmlElement form)
	{
	}

	/**
	 * Shows a picture beside a text; the picture loads in the background.
	 */
	protected void addPicture(String picture, String text)
	{
		ProductItem item = new ProductItem(true);
		item.setName(text);
		item.setPicture(picture);
		append(item, null);
		Vector items = new Vector();
		items.addElement(item);
		new ItemLoader(this, items).start();
	}

	/**
	 * Adds the line prefix + value when the page has the attribute.
	 */
	protected void addAttribute(String prefix, XmlElement form, String name)
	{
		XmlAttribute attribute = form.getAttribute(name);
		if (attribute != null)
		{
			addLine(prefix + attribute.getValue(), AppState.textStyle);
		}
	}

	public void keyPressed(int keyCode)
	{
		super.keyPressed(keyCode);
		cursorMoved();
	}

	public void pointerPressed(int x, int y)
	{
		super.pointerPressed(x, y);
		cursorMoved();
	}

	private void cursorMoved()
	{
		if (content instanceof GroupItem)
		{
			onCursorMove(((GroupItem) content).getFocusIndex());
		}
	}

	public void paint(Graphics g)
	{
		super.paint(g);
		if (busy)
		{
			g.setColor(AppState.FOCUS_COLOR);
			g.fillRect(GameCanvas.getScreenWidth() - 8, 2, 6, 6);
		}
	}
}
