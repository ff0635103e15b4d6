/*
 * Lays widgets out with measure, paints them into a fresh 100x60 image and reads pixels back. rgb
 * masks off alpha, and ink reports whether any pixel in a rectangle is not white. Each canvas()
 * call replaces image, so the pixels read always come from the most recent canvas() image.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

/**
 * Widgets lay out and paint into a MIDP Image.
 */
public class WidgetTest
{
	private Image image;
	private Font font;
	private int lh;

	@Before
	public void setUp()
	{
		TestDevice.init();
		font = Font.getDefaultFont();
		lh = font.getHeight();
	}

	private Graphics canvas()
	{
		// A new mutable MIDP image starts all white, which is what ink compares against.
		image = Image.createImage(100, 60);
		return image.getGraphics();
	}

	private int rgb(int x, int y)
	{
		int[] p = new int[1];
		image.getRGB(p, 0, 1, x, y, 1, 1);
		return p[0] & 0xFFFFFF;
	}

	/** Whether any pixel of the rectangle is not white. */
	private boolean ink(int x, int y, int w, int h)
	{
		for (int i = 0; i < w * h; i++)
		{
			// Walks the rectangle row by row: with w = 4, i = 5 reads column x + 1 of row y + 1.
			if (rgb(x + i % w, y + i / w) != 0xFFFFFF)
			{
				return true;
			}
		}
		return false;
	}

	@Test
	public void textItemWrapsToTheWidth()
	{
		String text = "aaaa bbbb cccc dddd";
		// Two pixels of slack over "aaaa bbbb" force at least two lines, so the second line must
		// show ink and nothing may be painted right of w.
		int w = font.stringWidth("aaaa bbbb") + 2;
		TextItem item = new TextItem(null, text);
		item.measure(w, w, 100);
		assertTrue(item.width <= w && item.height >= 2 * lh);
		item.paint(0, 0, 0, w, canvas());
		assertTrue(ink(0, lh, w, lh));
		assertFalse(ink(w, 0, 100 - w, 60));

		WrappedTextItem wrapped = new WrappedTextItem();
		wrapped.setText(text);
		// The style switches the font to large bold. The height must equal TextWrapper's line
		// count for that font times its height, and the first line must paint past where the
		// default font's first line would end.
		wrapped.applyStyle(new AppStyle(null, 0, -1).set(38, "large bold"));
		wrapped.measure(w, w, 100);
		Font big = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
		String[] lines = TextWrapper.wrap(text, big, w, w);
		assertEquals(lines.length * big.getHeight(), wrapped.height);
		wrapped.paint(0, 0, 0, w, canvas());
		int small = font.stringWidth(lines[0]);
		assertTrue(ink(small, 0, big.stringWidth(lines[0]) - small, big.getHeight()));
	}

	@Test
	public void iconSitsBesideTextAndRadioFollowsSelection()
	{
		Image icon = Image.createImage(10, 10);
		Graphics g = icon.getGraphics();
		g.setColor(0xFF0000);
		g.fillRect(0, 0, 10, 10);
		IconItem item = new IconItem("Hi", icon);
		item.measure(100, 100, 100);
		// A 10-pixel icon, a 4-pixel gap, then the text: red at (5, 5), blank from x 10 to 13, ink
		// from x 14.
		assertEquals(14 + font.stringWidth("Hi"), item.width);
		item.paint(0, 0, 0, 100, canvas());
		assertEquals(0xFF0000, rgb(5, 5));
		assertFalse(ink(10, 0, 4, lh));
		assertTrue(ink(14, 0, item.width - 14, lh));

		CheckItem radio = new CheckItem("Opt", null, 1, new AppStyle(null, 0x0000FF, -1));
		radio.measure(100, 100, 100);
		radio.paint(0, 0, 0, 100, canvas());
		// An unselected radio leaves (5, 5) white; once selected it paints there in the style's
		// blue.
		assertEquals(0xFFFFFF, rgb(5, 5));
		radio.setSelected(true);
		radio.paint(0, 0, 0, 100, canvas());
		assertEquals(0x0000FF, rgb(5, 5));
	}

	@Test
	public void imagesTilesAndLinesPaint()
	{
		new ImageItem(0x00FF00, "/unnamed/tile.png", Graphics.TOP | Graphics.LEFT, 5, 5).paint(0, 0, 20, 20, canvas());
		// The image sits 5 pixels in from the top-left corner, so (4, 4) shows the green
		// background and (5, 5) the image.
		assertEquals(0x00FF00, rgb(4, 4));
		assertEquals(0xFF0000, rgb(5, 5));
		// 4x4 tiles 2 apart: a 3x3 grid in 20x20
		new TiledImageItem(-1, "/unnamed/tile.png", 1, Graphics.TOP | Graphics.LEFT, 2, 2, false, 0, 0).paint(0, 0, 20, 20, canvas());
		// Tiles start at 0, 6 and 12, so (12, 15) lies inside the last tile, while x 4 to 5 is a
		// gap and x 18 to 19 lies past the grid.
		assertEquals(0xFF0000, rgb(12, 15));
		assertFalse(ink(4, 4, 2, 2) || ink(18, 0, 2, 20));
		// made without arguments they paint nothing
		new ImageItem().paint(0, 0, 20, 20, canvas());
		// Paints into the same image as the empty ImageItem, so the blank check covers both.
		new TiledImageItem().paint(0, 0, 20, 20, image.getGraphics());
		assertFalse(ink(0, 0, 20, 20));
		new SeparatorLine(0x0000FF, 3).paint(0, 10, 20, 0, canvas());
		// A thickness of 3 at y = 10 fills rows 8 to 10 across the full 20 pixels, with rows 7 and
		// 11 left blank.
		assertEquals(0x0000FF, rgb(0, 8));
		assertEquals(0x0000FF, rgb(19, 10));
		assertFalse(ink(0, 7, 20, 1) || ink(0, 11, 20, 1));
	}

	@Test
	public void groupScrollsTheFocusedChildIntoViewAndSlidesIn()
	{
		// Six one-line rows in a view three lines high. After four focus moves and a new measure,
		// the focused row must lie wholly inside the view, and the focus color must appear at its
		// left edge.
		GroupItem group = new GroupItem(null, null);
		for (int i = 0; i < 6; i++)
		{
			group.append(new TextItem(null, "row " + i), null);
		}
		group.focusVisible = true;
		group.measure(100, 100, 3 * lh);
		for (int i = 0; i < 4; i++)
		{
			assertTrue(group.moveFocus(1));
		}
		group.measure(100, 100, 3 * lh);
		int top = group.getFocusedItem().pos + group.scrollLayout.getScrollOffset();
		assertTrue(top >= 0 && top + lh <= 3 * lh);
		group.paint(0, 0, 0, 100, canvas());
		assertEquals(AppState.FOCUS_COLOR, rgb(0, top));

		// a focused child taller than the view shows its bottom, and scrolls through before the
		// focus could leave it
		GroupItem tall = new GroupItem(null, null);
		// One six-line item in a two-line view starts scrolled to -4 line heights, showing its
		// bottom. Moving up scrolls back to 0 in fewer than 20 moves before the focus is refused,
		// and moving down works again.
		tall.append(new TextItem(null, "1\n2\n3\n4\n5\n6"), null);
		tall.measure(100, 100, 2 * lh);
		assertEquals(-4 * lh, tall.scrollLayout.getScrollOffset());
		int moves = 0;
		while (moves < 20 && tall.moveFocus(-1))
		{
			moves++;
		}
		assertTrue(moves > 0 && moves < 20);
		assertEquals(0, tall.scrollLayout.getScrollOffset());
		assertTrue(tall.moveFocus(1));

		GroupItem sliding = new GroupItem(null, null);
		// With AnimatedScrollLayout the first paint shows nothing, and after 40 update calls the
		// text is in view.
		sliding.scrollLayout = new AnimatedScrollLayout();
		sliding.append(new TextItem(null, "WWWW"), null);
		sliding.measure(100, 100, 50);
		sliding.paint(0, 0, 0, 100, canvas());
		assertFalse(ink(0, 0, 100, lh));
		for (int i = 0; i < 40; i++)
		{
			sliding.update(0, null);
		}
		sliding.paint(0, 0, 0, 100, canvas());
		assertTrue(ink(0, 0, 100, lh));
	}
}
