package unnamed;

/**
 * Told when an item of a list is selected.
 */
public interface ItemListener
{
	public void onSelect(Item item);
}
