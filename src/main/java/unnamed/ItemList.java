package unnamed;

/**
 * A focusable list of items; the focus is drawn around the selected one.
 */
public class ItemList extends GroupItem
{
	public ItemList(String label)
	{
		super(label, null);
		focusVisible = true;
	}

	public void append(Item item)
	{
		append(item, null);
	}

	public Item getSelectedItem()
	{
		return getFocusedItem();
	}

	public int getSelectedIndex()
	{
		return getFocusIndex();
	}

	public Item[] getItems()
	{
		return getChildren();
	}
}
