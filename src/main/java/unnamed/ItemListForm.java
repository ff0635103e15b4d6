package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Command;

/**
 * Form showing a list of articles.
 */
public class ItemListForm extends Loadable implements Renderer, CommandHandler
{
    /** Back command. */
    private AppCommand backButton = null;
    private AppCommand selectButton = new AppCommand("Chọn", Command.OK, 0);

    /** ArticleItem list. */
    private ItemList itemList = new ItemList(null);
    
    /** Current ArticleItem. */
    private Item currentItem = null;

    /** URL of the next page. */
    private String nextUrl = null;

    /**
     * Khoi gan ItemListForm va them buttons.
     * 
     */
    public ItemListForm() {
        // The URL is not known until content is loaded.
        super(null); // chua xac dinh url

        setCommandHandler(this);
        setContent(itemList);
        addCommand(selectButton); 
    }

    /**
     * Shows the form.
     *
     * @param eleRoot root
     * @param retPage Page
     */
    public void render(XmlElement eleRoot, Page retPage) {
        // tieu de lay tu root
        setTitle(eleRoot.getAttribute("title").getValue());

        // doc cac items
        loadItems(eleRoot);

        // return button
        addBackButton(eleRoot, retPage);

        // hien form
        Navigator.showScreen(this);
    }

    /** Generate the article list. */
    public void loadItems(XmlElement eleRoot) {
        Vector articles = new Vector();

        // Children missing any of name, href, description or picture throw and are skipped. They
        // are added to neither list.
        int count = eleRoot.getNodeCount();
        for (int a=0; a<count; a++) {
            try {
                XmlElement newItem = (XmlElement)eleRoot.getNode(a);

                ProductItem article = new ProductItem(true);

                article.setName(newItem.getAttribute("name").getValue());
                article.setHref(newItem.getAttribute("href").getValue());
                article.setDescription(newItem.getAttribute("description").getValue());
                article.setPicture(newItem.getAttribute("picture").getValue());
                
                articles.addElement(article);
                itemList.append(article);
            } catch (Exception e) {
                // ignore unrecognized elements
            }
        }

        // xu ly danh sach trong thread rieng
        Thread thread = new ItemLoader(this, articles);
        thread.start();

        try {
            // Without a "next" attribute, paging stops.
            nextUrl = eleRoot.getAttribute("next").getValue();
        } catch (Exception e) {
            nextUrl = null;
        }
    }

    /** Them back button. */
    public void addBackButton(XmlElement eleRoot, Page retPage) {
        backButton = new ActionButton(this, "Trở về", Command.BACK, 1, retPage);
        addCommand(backButton);
    }

    public void onCommand(AppCommand cmd, Page src) {
        if (cmd == backButton) {
            // Delegates to the button, which shows retPage.
            backButton.execute(this);
        } else if (cmd == selectButton) {
            showArticle();
        }
    }

    /**
     * Mo bai viet dang chon.
     */
    private void showArticle() {
        // Ignored while a page load is in progress.
        if ( !isBusy() ) {
            // The list only ever receives ProductItem instances, so the cast holds.
            ProductItem article = (ProductItem)itemList.getSelectedItem();
            Navigator.loadInBackground(article.getHref(), this);
        }
    }

    /**
     * Loads the next page when the last item is reached.
     */
    public void onItemShown(Item item, int pos) {
        // Fires only on the last item, when no load is running and a next page exists.
        // setBusy(true) is set first so repeated cursor moves do not start a second fetch; a
        // failed fetch clears it again.
        if (pos+1 == itemList.getItems().length && !isBusy() && nextUrl != null) {
            try {
                setBusy(true);

                XmlRequest loader = new XmlRequest();
                // The content is fetched and parsed on the calling thread; only result handling
                // moves to the callback thread.
                loader.load(new XmlSource(new Resource(nextUrl).openInputStream()));

                // xu ly ket qua trong thread rieng
                Thread executor = new DelayedCallbackThread(this, loader);
                executor.start();
            } catch (Exception e) {
                setBusy(false);
            }
        }
    }

    /**
     * Called when the cursor moves; reports a change of the selected item.
     *
     * @param index new cursor index
     */
    public void onCursorMove(int index) {
        super.onCursorMove(index);

        // Reports only actual changes of selected item, so repeated moves onto the same item do
        // not refetch.
        if (itemList.getSelectedItem() != currentItem) {
            currentItem = itemList.getSelectedItem();
            onItemShown(currentItem, itemList.getSelectedIndex());
        }
    }

}
