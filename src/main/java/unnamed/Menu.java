package unnamed;

import javax.microedition.lcdui.Image;

/**
 * A choice list of CheckItem rows; the choice icon follows the focus and selecting a row tells
 * the listener.
 */
public class Menu extends ItemList
{
	private final int type;
	private ItemListener listener;

	public Menu(String label, int type, AppStyle style)
	{
		super(label);
		this.type = type;
		this.style = style;
	}

	public void setListener(ItemListener listener)
	{
		this.listener = listener;
	}

	public void addItem(String text, Image icon, AppStyle itemStyle)
	{
		CheckItem row = new CheckItem(text, icon, type, itemStyle);
		row.setSelected(getChildren().length == focusIndex);
		append(row, itemStyle);
	}

	protected void onFocus(int index)
	{
		Item[] rows = getChildren();
		for (int i = 0; i < rows.length; i++)
		{
			((CheckItem) rows[i]).setSelected(i == index);
		}
	}

	protected boolean onSelect(Item item)
	{
		if (listener != null)
		{
			listener.onSelect(item);
		}
		return true;
	}
}
