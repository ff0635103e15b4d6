package unnamed;

public class PriceTableScreen extends Loadable implements CommandHandler {
	private AppCommand backCommand = new AppCommand("Trở về", 2, 0);
	private Screen previous;
	
	public PriceTableScreen() {
		super(null);
		addCommand(this.backCommand);
		setCommandHandler(this);
	}

	/**
	 * Builds a three-column header grid, then for each child block a name header and a grid of
	 * type, buy and sell cells. The screen is shown only after all content has been added.
	 */
	public void build (XmlElement data, Screen previous) {
		setTitle(data.findChild("title").getValue());
		this.previous = previous;
		
		// Header
		Grid header = new Grid(3, 1);
		header.setCell(0, 0, "Loại", AppState.DEFAULT_STYLE);
		header.setCell(1, 0, "Mua", AppState.DEFAULT_STYLE);
		header.setCell(2, 0, "Bán", AppState.DEFAULT_STYLE);
		setContent(header, AppState.TABLE_LAYOUT);
		
		int size3 = data.getChildCount();
		for (int i=0; i < size3; i++) {
			// A block that throws is skipped silently, so one malformed entry does not stop the
			// rest of the table from showing.
			try {
				XmlElement block = (XmlElement) data.getChild(i);
				
				addHeader(block.findChild("name").getValue(), AppState.DEFAULT_STYLE);
				
				Grid grid = new Grid();
				int size2 = block.getChildCount();
				
				for (int j=0; j < size2; j++) {
					// An item that throws is skipped and the other items in its block are still
					// read.
					try {
					XmlElement item = (XmlElement) block.getChild(j);
					int row_count = grid.rowCount();
					if (row_count == 0) {
						grid.addRow();
						grid.addRow();
						grid.addRow();
					}
					grid.setCell(0, row_count, item.findChild("type").getValue(), AppState.DEFAULT_STYLE);
					grid.setCell(1, row_count, item.findChild("buy").getValue(), AppState.DEFAULT_STYLE);
					grid.setCell(2, row_count, item.findChild("sell").getValue(), AppState.DEFAULT_STYLE);					
					} catch (Exception ex) {
					}
				}
				
				setContent(grid, AppState.TABLE_LAYOUT);
			} catch (Exception e) {
			}
		}
		Navigator.showScreen(this);
	}

	public void handleCommand(AppCommand command, Screen screen) {
		if (command == this.backCommand) {
			// Returns to the screen passed to build; this is null if build has not run.
			Navigator.showScreen(this.previous);
		}
	}

}
