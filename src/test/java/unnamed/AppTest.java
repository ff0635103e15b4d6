/*
 * Drives the whole app through App's helpers, with keys, pointer events and commands. Each test
 * starts from the menu that App.start returns, waits for a screen of an expected class, and
 * compares App.texts output, which shows each text of a screen followed by '|'. Going back is
 * checked by asserting that the right soft key brings back the very screen instance that opened a
 * page, so back navigation keeps earlier screens rather than rebuilding them. Pages come over HTTP
 * from files such as products.xml and news.xml, and a failing next page or load must leave a
 * screen usable.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextBox;

import org.junit.Before;
import org.junit.Test;

/**
 * The app logged in with the default password, its pages served by stubs/ on localhost.
 */
public class AppTest
{
	/**
	 * The menu screen that each test starts from; the back-key assertions compare against this
	 * instance.
	 */
	private MenuScreen menu;

	@Before
	public void start() throws Exception
	{
		menu = App.start();
	}

	/**
	 * Assumes the form's body holds a GroupItem as its first child, otherwise the cast throws.
	 * Tests call this again inside App.until because paging appends rows to the same group.
	 */
	private static Item[] rows(BaseForm form)
	{
		return ((GroupItem) form.body.getChildren()[0]).getChildren();
	}

	/**
	 * Passing a page as not lets a test wait for a second screen of a class already shown, as the
	 * news test does after its first article.
	 */
	private static Object waitFor(Class type, Page not) throws InterruptedException
	{
		return App.waitFor(type, not);
	}

	@Test
	public void menuRowsOpenTheirPagesAndBackReturns() throws Exception
	{
		assertEquals("Sản phẩm khuyến mãi|Tin tức|Giá vàng|Tỷ giá|Quảng cáo|Cập nhật|Khác|", App.texts(menu));
		// Keys count from the focused first row, so two DOWN presses then FIRE open the third row.
		App.key(Canvas.DOWN);
		App.key(Canvas.DOWN);
		App.key(Canvas.FIRE);
		PriceTableScreen gold = (PriceTableScreen) waitFor(PriceTableScreen.class, null);
		// a header row, then per block its name and one row per item
		assertEquals("Loại|Mua|Bán|SJC|1L|36,10|36,30|5C|36,05|36,35|PNJ|1L|35,90|36,20|Nhẫn|35,50|35,80|", App.texts(gold));
		// The right soft key returns to the same menu object, not a new one.
		App.key(App.RIGHT_SOFT);
		assertSame(menu, App.screen());

		// App.open loads more.xml with menu as its back page and waits for a MenuScreen.
		MenuScreen more = (MenuScreen) App.open("more.xml", menu, MenuScreen.class);
		// a child without a link gets no row, so each row opens its own link
		assertEquals("Điện thoại N95|Bài viết|Trang lạ|Trang hỏng|", App.texts(more));
		// FIRE on the first row opens its sale page; two right soft presses then unwind to more
		// and then to menu.
		App.key(Canvas.FIRE);
		waitFor(SaleOffScreen.class, null);
		App.key(App.RIGHT_SOFT);
		assertSame(more, App.screen());
		App.key(App.RIGHT_SOFT);
		assertSame(menu, App.screen());
		assertNotNull(more.exitCommand);
	}

	@Test
	public void exitAsksWithTheDataUsedAndBackReturns() throws Exception
	{
		App.key(App.RIGHT_SOFT);
		ExitDialog dialog = (ExitDialog) waitFor(ExitDialog.class, null);
		// Used data is shown in Kb by integer division by 1000, so 12345 bytes shows as 12.
		assertTrue(App.texts(dialog).startsWith("Bạn đã sử dụng hết: " + Resource.usedMemory() / 1000 + " Kb. \n"));
		// The right soft key in the dialog cancels and shows the menu again.
		App.key(App.RIGHT_SOFT);
		assertSame(menu, App.screen());
	}

	@Test
	public void productGridLoadsPicturesPagesOnAndOpensTheSaleWithItsContact() throws Exception
	{
		ListItemX3Screen grid = (ListItemX3Screen) App.open("products.xml", menu, ListItemX3Screen.class);
		ProductItem first = (ProductItem) rows(grid)[0];
		assertEquals("Nokia N95\nGiá: 1.990.000", first.getText());
		// Pictures load in the background, so the test polls until the icon is set before checking
		// its 40-pixel width.
		App.until(() -> first.icon != null);
		assertEquals(40, first.icon.getWidth());
		// Moving down from the first page of three rows fetches the next page, which appends three
		// more for six.
		App.key(Canvas.DOWN);
		App.key(Canvas.DOWN);
		App.until(() -> rows(grid).length > 3);
		assertEquals(6, rows(grid).length);
		// "Chọn" waits until the new page's pictures are in, and works again after a next page
		// that fails
		App.until(() -> !grid.isBusy());
		// From the third row, three DOWN presses reach the sixth, the last one loaded.
		for (int i = 0; i < 3; i++)
		{
			App.key(Canvas.DOWN);
		}
		assertFalse(grid.isBusy());
		App.key(App.LEFT_SOFT);
		SaleOffScreen sale = (SaleOffScreen) waitFor(SaleOffScreen.class, null);
		assertEquals("Nokia N95|Giá: 2.490.000|Giá KM: 1.990.000|Thời gian: 01/06 - 30/06|Tặng thẻ nhớ 1GB.|", App.texts(sale));
		App.key(App.LEFT_SOFT);
		// The sale page's left soft key opens the seller's contact.
		ContactScreen contact = (ContactScreen) waitFor(ContactScreen.class, null);
		assertTrue(App.texts(contact).startsWith("Công ty: Công ty Điện thoại Việt|Điện thoại: 0438123456|Di động: 0912345678|"));
		// Calling goes out as a tel: platform request with the mobile number, which shows up in
		// App.messages; the sleep gives it time to be logged.
		App.key(App.LEFT_SOFT);
		App.key(Canvas.FIRE);
		Thread.sleep(300);
		assertTrue(App.messages.toString(), App.messages.contains("MIDlet requests that the device handle the following URL: tel:0912345678"));
		// Three right soft presses unwind contact, sale and grid in that order.
		App.key(App.RIGHT_SOFT);
		assertSame(sale, App.screen());
		App.key(App.RIGHT_SOFT);
		assertSame(grid, App.screen());
		App.key(App.RIGHT_SOFT);
		assertSame(menu, App.screen());
	}

	@Test
	public void aContactWithoutANumberCannotBeCalled() throws Exception
	{
		// The contact page is parsed from bytes and shown directly, with menu as its back page and
		// no network.
		XmlRequest page = new XmlRequest();
		page.load(new XmlSource(new ByteArrayInputStream("<c phone='' tell='' yahoo='' email='' address='Huế'>X</c>".getBytes())));
		ContactScreen contact = new ContactScreen(page.getResult(), menu);
		Navigator.showScreen(contact);
		// Each empty attribute shows the same placeholder text, while the non-empty address shows
		// as given.
		assertEquals("Công ty: X|Điện thoại: Không rõ|Di động: Không rõ|Yahoo: Không rõ|Email: Không rõ|Địa chỉ: Huế|", App.texts(contact));
		App.key(App.LEFT_SOFT);
		// With no number the call gives an ErrorForm, whose left soft key returns to the same
		// contact screen.
		App.key(Canvas.FIRE);
		ErrorForm error = (ErrorForm) waitFor(ErrorForm.class, null);
		assertEquals("Không xác định được số điện thoại|", App.texts(error));
		App.key(App.LEFT_SOFT);
		assertSame(contact, App.screen());
	}

	@Test
	public void newsListOpensTheArticleAndPagesOn() throws Exception
	{
		ItemListForm news = (ItemListForm) App.open("news.xml", menu, ItemListForm.class);
		// A news row's text is the title, a newline, then the summary.
		assertEquals("Giảm giá mùa hè\nGiảm đến 30% tất cả điện thoại.", ((TextItem) rows(news)[0]).getText());
		App.key(Canvas.FIRE);
		DetailNewsScreen article = (DetailNewsScreen) waitFor(DetailNewsScreen.class, null);
		assertEquals("Giảm giá mùa hè|01/06/2008|Từ ngày 1/6, tất cả điện thoại được giảm giá đến 30%. Chương trình kéo dài đến hết tháng.|",
				App.texts(article));
		App.key(App.RIGHT_SOFT);
		assertSame(news, App.screen());
		App.key(Canvas.DOWN);
		App.key(Canvas.DOWN);
		// As in the product grid, moving down fetches a second page and the list grows from three
		// rows to six.
		App.until(() -> rows(news).length > 3);
		assertEquals(6, rows(news).length);
		// the second page's next page fails; its last article still opens
		App.until(() -> !news.isBusy());
		// Three DOWN presses reach the sixth row, and FIRE must still open it after the failed
		// fetch; waiting with article as not requires a new DetailNewsScreen.
		for (int i = 0; i < 3; i++)
		{
			App.key(Canvas.DOWN);
		}
		App.key(Canvas.FIRE);
		waitFor(DetailNewsScreen.class, article);
		// Two right soft presses go article, list, menu.
		App.key(App.RIGHT_SOFT);
		App.key(App.RIGHT_SOFT);
		assertSame(menu, App.screen());
	}

	@Test
	public void forwardListenerHandsACommandToItsScreen() throws Exception
	{
		// A command created here is not one of the menu's and leaves the menu showing; the menu's
		// own sendCommand, passed the same way, opens SendSmsForm.
		AppState.canvas.setCommandHandler(new ForwardListener(menu));
		AppState.canvas.commandAction(new AppCommand("Gửi tặng", Command.ITEM, 5), AppState.canvas);
		assertSame(menu, App.screen());
		AppState.canvas.commandAction(menu.sendCommand, AppState.canvas);
		waitFor(SendSmsForm.class, null);
	}

	@Test
	public void exchangeRatesNestBuyAndTransferInOneColumn() throws Exception
	{
		ExchangeRateScreen rates = (ExchangeRateScreen) App.open("rates.xml", menu, ExchangeRateScreen.class);
		// Three numbers follow each currency code under two headings, so buy and transfer share
		// the first column.
		assertTrue(App.texts(rates).startsWith("08:30 01/06/2008|Ngoại tệ|Mua(TM/CK)|Bán|USD|16100|16110|16120|EUR|"));
		App.key(App.RIGHT_SOFT);
		assertSame(menu, App.screen());
	}

	@Test
	public void advertisingWithoutABackPageGoesOnToItsNextPage() throws Exception
	{
		// Opened with a null back page, so the right soft key leaves the ad showing. Among the
		// left soft key's choices, the second leads to ContactScreen and the first to the ad's
		// next page, a MenuScreen.
		AdvertisingScreen ad = (AdvertisingScreen) App.open("ad.xml", null, AdvertisingScreen.class);
		assertEquals("Mua điện thoại, nhận ngay quà tặng!|", App.texts(ad));
		App.key(App.RIGHT_SOFT);
		assertSame(ad, App.screen());
		App.key(App.LEFT_SOFT);
		App.key(Canvas.DOWN);
		App.key(Canvas.FIRE);
		assertTrue(waitFor(ContactScreen.class, null) != null);
		App.key(App.RIGHT_SOFT);
		App.key(App.LEFT_SOFT);
		App.key(Canvas.UP);
		App.key(Canvas.FIRE);
		waitFor(MenuScreen.class, null);
	}

	@Test
	public void giftSmsNeedsANumberAndGoesOutThroughTheRadio() throws Exception
	{
		// The menu's left soft key, then DOWN and FIRE, opens the gift SMS form.
		App.key(App.LEFT_SOFT);
		App.key(Canvas.DOWN);
		App.key(Canvas.FIRE);
		SendSmsForm form = (SendSmsForm) waitFor(SendSmsForm.class, null);
		// Sending with an empty number shows an ErrorForm; its left soft key returns to the form.
		App.key(App.LEFT_SOFT);
		ErrorForm error = (ErrorForm) waitFor(ErrorForm.class, null);
		assertEquals("Số điện thoại không có thật. Mời nhập lại số điện thoại|", App.texts(error));
		App.key(App.LEFT_SOFT);
		assertSame(form, App.screen());

		App.key(Canvas.DOWN);
		// FIRE on the input field shows a TextBox. The test fills it and sends OK to the field
		// itself, then waits for the canvas to be current before reading the copied text.
		App.key(Canvas.FIRE);
		TextBox box = (TextBox) App.current();
		box.setString("0912345678");
		((InputField) form.body.getChildren()[1]).commandAction(new Command("OK", Command.OK, 0), box);
		App.until(() -> App.current() == AppState.canvas);
		assertEquals("0912345678", ((InputField) form.body.getChildren()[1]).getText());
		App.key(App.LEFT_SOFT);
		assertTrue(waitFor(NoticeForm.class, null) != null);
		// The sms line holds the address with port 5000, a tab, and the configured message. The
		// whole file is compared, so it passes only when this is its single line; after the notice
		// the menu comes back without a key press.
		assertEquals("sms://0912345678:5000\t" + AppConfig.smsMessage + "\n",
				new String(Files.readAllBytes(Paths.get("target/sms-test.txt")), "UTF-8"));
		waitFor(MenuScreen.class, null);
		assertSame(menu, App.screen());
	}

	@Test
	public void loadErrorsShowAFormThatLeadsBack() throws Exception
	{
		// Three load failures: a page type the app does not handle, malformed XML, and a port
		// nothing listens on. Each must show its message, leave menu not busy, and lead back to
		// menu with the left soft key.
		String[] pages = { "unknown.xml", "broken.xml", "http://localhost:1/menu.xml" };
		String[] messages = { "Dữ liệu không đồng bộ|", "Dữ liệu không đồng bộ|", "Kết nối không hợp lệ. Vui lòng kiểm tra lại mạng|" };
		for (int i = 0; i < pages.length; i++)
		{
			ErrorForm error = (ErrorForm) App.open(pages[i], menu, ErrorForm.class);
			assertEquals(messages[i], App.texts(error));
			assertTrue(!menu.isBusy());
			App.key(App.LEFT_SOFT);
			assertSame(menu, App.screen());
		}
	}

	@Test
	public void pointerFocusesThenOpensARowAndKeyRepeatsRestartTheDisplay() throws Exception
	{
		Item gold = rows(menu)[2];
		// Targets the middle of the third row in canvas coordinates: for example, bar 20, pos 40
		// and height 20 give 20 + 2 + 40 + 10 = 72.
		int y = ActionScreen.barHeight() + 2 + gold.pos + gold.height / 2;
		// a tap on the stand-in canvas of a restart reaches the canvas as a press and a release,
		// not as two presses that open the row
		CanvasAdapter adapter = new CanvasAdapter(AppState.canvas);
		adapter.pointerPressed(GameCanvas.getScreenWidth() / 2, y);
		adapter.pointerReleased(GameCanvas.getScreenWidth() / 2, y);
		// The first tap only focuses the row, opening nothing; a second press on the focused row
		// opens PriceTableScreen.
		assertTrue(((CheckItem) gold).selected);
		assertFalse(menu.isBusy());
		AppState.canvas.pointerPressed(GameCanvas.getScreenWidth() / 2, y);
		waitFor(PriceTableScreen.class, null);
		App.key(App.RIGHT_SOFT);

		// A sampler thread records the current displayable's class every 50 ms for about 1.5 s
		// while 101 key repeats of the right soft key reach the canvas. The repeats must at some
		// point put a CanvasAdapter on the display, and afterwards the canvas must be current
		// again with menu still showing.
		final Vector shown = new Vector();
		new Thread()
		{
			public void run()
			{
				for (int i = 0; i < 30; i++)
				{
					shown.addElement(App.current().getClass());
					try
					{
						Thread.sleep(50);
					}
					catch (InterruptedException e)
					{
					}
				}
			}
		}.start();
		for (int i = 0; i <= 100; i++)
		{
			AppState.canvas.keyRepeated(App.RIGHT_SOFT);
		}
		Thread.sleep(1000);
		assertTrue(shown.contains(CanvasAdapter.class));
		assertSame(AppState.canvas, App.current());
		assertSame(menu, App.screen());
	}
}
