/*
 * Shows a paged list of product items built from an XML form. render fills and displays it, select
 * opens the chosen item's href unless busy, and moving onto the last item fetches the next page.
 * Fetched pages come back through loadItems, whose ItemLoader clears the busy flag after pictures
 * load.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Command;

public class ListItemX3Screen extends Loadable  implements Renderer, CommandHandler{
	private AppCommand backButton = null;
	private AppCommand selectButton = new AppCommand("Chọn",Command.OK,0);
	private ItemList itemList = new ItemList(null);
	private Item focusedItem = null;
	private String nextUrl = null;
	public ListItemX3Screen() {
		super(null);
		this.setCommandHandler(this);
		setContent(itemList);
		addCommand(selectButton);
	}

	public void render(XmlElement form,Page backPage) {
		this.setTitle(form.getAttribute("title").getValue());
		loadItems(form);
		addBackButton(form,backPage);
		Navigator.showScreen(this);
	}

	public void loadItems(XmlElement form) {
		Vector products = new Vector();
		int len = form.getNodeCount();
		for (int i = 0; i < len; i++) {
			try {
				XmlElement el = (XmlElement) form.getNode(i);
				// A node missing any of these attributes throws and is skipped by the empty catch
				// below.
				ProductItem item = new ProductItem(true);
				item.setName(el.getAttribute("name").getValue());
				item.setHref(el.getAttribute("href").getValue());
				item.setPriceSaleOff(el.getAttribute("priceSaleOf").getValue());
				item.setPicture(el.getAttribute("picture").getValue());
				products.addElement(item);
				// Items are appended rather than replaced, so each fetched page extends the
				// existing list.
				itemList.append(item);
			} catch (Exception e) {
			}
		}
		ItemLoader loader = new ItemLoader(this,products);
		loader.start();
		try{
			// With no "next" attribute, nextUrl stays null and paging is off.
			nextUrl= form.getAttribute("next").getValue();
		}catch (Exception e){
			nextUrl = null;
		} 
	}

	public void addBackButton(XmlElement form,Page backPage) {
		backButton = new ListenerItem(this,"Trở về",Command.BACK, 1,backPage);
		addCommand(backButton);
	}

	public void onCommand(AppCommand button,Page screen) {
		if(button == backButton){
			backButton.execute(this);
		}else if(button == selectButton){
			if( !isBusy() ) {
				Navigator.loadInBackground(((ProductItem) (itemList.getSelectedItem()))
						.getHref(), this );
			}
		}
	}

	public void onFocusChanged(Item item, int index) {
		// Only the last item triggers paging, and setBusy blocks a repeat request until the load
		// finishes or fails.
		if(index+1==itemList.getItems().length && !isBusy() && nextUrl!=null){
			try{
				setBusy(true);
				Resource conn =new Resource(nextUrl);
				XmlRequest req = new XmlRequest();
				// The next page is downloaded and parsed on the calling thread; only the loadItems
				// callback runs on the new thread.
				req.load( new XmlSource(conn.openInputStream()) );
				new DelayedCallbackThread(this, req).start();
			}catch(Exception e){
				// A failed fetch clears busy so a later move onto the last item can retry.
				setBusy(false);
			}
		}
	}

	public void onCursorMove(int scrollPos) {
		super.onCursorMove(scrollPos);
		// onFocusChanged runs only when the selected item actually changes, not on every cursor
		// move.
		if ( itemList.getSelectedItem()!=focusedItem ) {
			focusedItem = itemList.getSelectedItem();
			onFocusChanged(focusedItem, itemList.getSelectedIndex());
		}
	}
}
