/*
 * Builds a price list from a data element: a three-column header, then for each child block its
 * name as a line followed by a table with one row per item giving its type, buy and sell values.
 * render stores the previous page for the back command and finally shows the screen.
 */
package unnamed;

import javax.microedition.lcdui.Command;

public class PriceTableScreen extends Loadable implements Renderer, CommandHandler {
	private AppCommand backCommand = new AppCommand("Trở về", Command.BACK, 0);
	private Page previous;
	
	public PriceTableScreen() {
		super(null);
		addCommand(this.backCommand);
		setCommandHandler(this);
	}

	public void render(XmlElement data, Page previous) {
		setTitle(data.getAttribute("title").getValue());
		this.previous = previous;
		
		// Header
		Table header = new Table(3, 1);
		header.setCell(0, 0, "Loại", AppState.DEFAULT_STYLE);
		header.setCell(1, 0, "Mua", AppState.DEFAULT_STYLE);
		header.setCell(2, 0, "Bán", AppState.DEFAULT_STYLE);
		append(header, AppState.TABLE_LAYOUT);
		
		int blockCount = data.getNodeCount();
		for (int i=0; i < blockCount; i++) {
			try {
				// A block that is not an element or lacks a name is skipped before anything is
				// added for it.
				XmlElement block = (XmlElement) data.getNode(i);
				
				addLine(block.getAttribute("name").getValue(), AppState.DEFAULT_STYLE);
				
				Table grid = new Table(3, 0);
				int itemCount = block.getNodeCount();
				
				for (int j=0; j < itemCount; j++) {
					try {
					XmlElement item = (XmlElement) block.getNode(j);
					// All three are read before the row is added, so an item missing one adds nothing.
					String type = item.getAttribute("type").getValue();
					String buy = item.getAttribute("buy").getValue();
					String sell = item.getAttribute("sell").getValue();
					int row = grid.addRow();
					grid.setCell(0, row, type, AppState.DEFAULT_STYLE);
					grid.setCell(1, row, buy, AppState.DEFAULT_STYLE);
					grid.setCell(2, row, sell, AppState.DEFAULT_STYLE);
					} catch (Exception ex) {
					}
				}
				
				// The grid is appended even with no valid items, so such a block shows its name
				// over an empty table.
				append(grid, AppState.TABLE_LAYOUT);
			} catch (Exception e) {
			}
		}
		Navigator.showScreen(this);
	}

	public void onCommand(AppCommand command, Page screen) {
		if (command == this.backCommand) {
			// Returns to the screen passed to render; this is null if render has not run.
			Navigator.showScreen(this.previous);
		}
	}

}
