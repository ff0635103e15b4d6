package unnamed;

import javax.microedition.lcdui.Command;

public class ExchangeRateScreen extends Loadable 
implements Renderer, CommandHandler
{
	private AppCommand backButton = new AppCommand("Trở về", Command.BACK, 0);
	private Page previousScreen;

	
	public ExchangeRateScreen() {
		super(null);
		addCommand(backButton);
		setCommandHandler(this);
	}

	/**
	 * Expects "title" and "time" attributes. These lookups sit outside the try, so if either is
	 * missing the call throws before the screen is shown.
	 */
	public void render(XmlElement xml, Page previousScreen) {
		setTitle(xml.getAttribute("title").getValue());
		this.previousScreen = previousScreen;
		addLine(xml.getAttribute("time").getValue(), AppState.textStyle);

		Table table = new Table();
		append(table, AppState.tableStyle);
		table.addColumn();
		table.addColumn();
		table.addColumn();
		// Row 0 holds the headers, and data rows are added after it.
		table.addRow();
		table.setCell(0, 0, "Ngoại tệ", AppState.textStyle);	
		table.setCell(1, 0, "Mua(TM/CK)", AppState.textStyle);	
		table.setCell(2, 0, "Bán", AppState.textStyle);
		int rowCount = xml.getNodeCount();
		for (int i = 0; i < rowCount; i++) {
			try {
				// Each node must be an element with CurrencyCode, Buy, Transfer and Sell attributes.
				XmlElement row = (XmlElement) xml.getNode(i);
				// All four are read before the row is added, so a row missing one adds nothing.
				String code = row.getAttribute("CurrencyCode").getValue();
				String sell = row.getAttribute("Sell").getValue();

				// Buy and Transfer share column 1 as a nested table of one column and two rows,
				// matching the "Mua(TM/CK)" header.
				Table buyTransfer = new Table(1, 2);
				buyTransfer.setCell(0, 0, row.getAttribute("Buy").getValue(), AppState.textStyle);
				buyTransfer.setCell(0, 1, row.getAttribute("Transfer").getValue(), AppState.textStyle);

				int tableRow = table.addRow();
				table.setCell(0, tableRow, code, AppState.textStyle);
				table.setCell(1, tableRow, buyTransfer, AppState.textStyle);
				table.setCell(2, tableRow, sell, AppState.textStyle);
			}
			catch (Exception e) {
				// rows that cannot be read are skipped
			}
		}
		Navigator.showScreen(this);	
	}

	public void onCommand(AppCommand command, Page screen) {
		if (command == backButton) {
			Navigator.showScreen(previousScreen);
		}
	}
	
}
