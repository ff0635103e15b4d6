package unnamed;

import java.util.Vector;

/**
 * A list of lines backed by a Vector.
 */
public class LineList
{
	private final Vector items = new Vector();

	public void add(Object item)
	{
		items.addElement(item);
	}

	public int size()
	{
		return items.size();
	}

	public Object get(int index)
	{
		return items.elementAt(index);
	}

	public void set(int index, Object item)
	{
		items.setElementAt(item, index);
	}

	public void remove(int index)
	{
		items.removeElementAt(index);
	}

	/**
	 * Copies the items into array and returns it.
	 */
	public Object[] toArray(Object[] array)
	{
		items.copyInto(array);
		return array;
	}
}
