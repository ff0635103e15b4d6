/*
 * Lays out a grid whose rows are Item arrays as wide as the column count. Layout splits the line
 * width equally among the columns, measures each cell 4 px narrower than its column, and makes
 * each row as tall as its tallest cell plus 4. Paint draws a grey border around each cell and the
 * cell 2 px inside it. setCell and addRow invalidate the item so that layout runs again.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A grid of cells in columns of equal width; a cell holds a text or another item, such as a
 * nested table.
 */
public class Table extends Item
{
	private int columns;
	/** One Item[] of cells per row. */
	private final Vector rows = new Vector();
	private int[] rowHeights = new int[0];

	public Table()
	{
		this(0, 0);
	}

	public Table(int columns, int rows)
	{
		super(null, 0, 0, null);
		this.columns = columns;
		for (int i = 0; i < rows; i++)
		{
			addRow();
		}
	}

	public void addColumn()
	{
		columns++;
		for (int i = 0; i < rows.size(); i++)
		{
			Item[] row = (Item[]) rows.elementAt(i);
			// A row made for 2 columns gets a third slot, which stays null; layout and paint skip
			// null cells.
			Item[] wider = new Item[columns];
			System.arraycopy(row, 0, wider, 0, row.length);
			rows.setElementAt(wider, i);
		}
	}

	/**
	 * Adds an empty row and returns its index.
	 */
	public int addRow()
	{
		rows.addElement(new Item[columns]);
		invalidate();
		return rows.size() - 1;
	}

	public void setCell(int column, int row, String text, AppStyle cellStyle)
	{
		setCell(column, row, new TextItem(null, text), cellStyle);
	}

	public void setCell(int column, int row, Item cell, AppStyle cellStyle)
	{
		cell.parent = this;
		if (cellStyle != null)
		{
			cell.applyBaseStyle(cellStyle);
		}
		((Item[]) rows.elementAt(row))[column] = cell;
		invalidate();
	}

	protected void layout(int firstLineWidth, int lineWidth, int maxHeight)
	{
		// Example: a lineWidth of 100 over 3 columns gives cellWidth 33 and width 99, and the 1 px
		// left over is unused; zero columns gives 0 rather than dividing by zero.
		int cellWidth = columns == 0 ? 0 : lineWidth / columns;
		// Paint walks rowHeights, not rows, so a row added after this layout is not painted until
		// layout runs again.
		rowHeights = new int[rows.size()];
		height = 0;
		for (int r = 0; r < rowHeights.length; r++)
		{
			Item[] row = (Item[]) rows.elementAt(r);
			for (int c = 0; c < columns; c++)
			{
				if (row[c] != null)
				{
					row[c].measure(cellWidth - 4, cellWidth - 4, maxHeight);
					// A cell 20 px tall makes a row of at least 24, leaving the 2 px margins above
					// and below that paint uses.
					rowHeights[r] = Math.max(rowHeights[r], row[c].height + 4);
				}
			}
			height += rowHeights[r];
		}
		width = cellWidth * columns;
	}

	public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g)
	{
		// width is cellWidth times columns from layout, so this gives the same cellWidth that
		// layout used.
		int cellWidth = columns == 0 ? 0 : width / columns;
		int top = y;
		for (int r = 0; r < rowHeights.length; r++)
		{
			Item[] row = (Item[]) rows.elementAt(r);
			for (int c = 0; c < columns; c++)
			{
				int left = x + c * cellWidth;
				g.setColor(0x808080);
				g.drawRect(left, top, cellWidth - 1, rowHeights[r] - 1);
				if (row[c] != null)
				{
					row[c].paint(left + 2, top + 2, left + 2, left + cellWidth - 2, g);
				}
			}
			top += rowHeights[r];
		}
	}
}
