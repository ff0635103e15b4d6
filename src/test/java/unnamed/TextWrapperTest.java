/*
 * Checks TextWrapper with the device's default font, which requires TestDevice.init to have
 * started the headless device first.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Font;

import org.junit.Before;
import org.junit.Test;

/**
 * TextWrapper splits, wraps to a width and at newlines, and cuts to maxLines.
 */
public class TextWrapperTest
{
	private Font font;

	@Before
	public void setUp()
	{
		TestDevice.init();
		font = Font.getDefaultFont();
	}

	@Test
	public void splitsAtEachDivider()
	{
		// A trailing divider yields a final empty string, so "a,b," gives three parts.
		assertArrayEquals(new String[] { "a", "b", "" }, TextWrapper.split("a,b,", ','));
	}

	@Test
	public void wrapsEveryLineWithinTheWidth()
	{
		String text = "aaaa bbbb cccc dddd eeee";
		// For every width from 20 to 79, no line may be wider than the width, and the joined lines
		// with spaces removed must give back every letter, so wrapping drops only spaces.
		for (int w = 20; w < 80; w++)
		{
			String[] lines = TextWrapper.wrap(text, font, w, w);
			StringBuffer joined = new StringBuffer();
			for (int i = 0; i < lines.length; i++)
			{
				assertTrue(lines[i] + " wider than " + w, font.stringWidth(lines[i]) <= w);
				joined.append(lines[i]);
			}
			assertEquals("aaaabbbbccccddddeeee", joined.toString().replace(" ", ""));
		}
	}

	@Test
	public void breaksAtNewlines()
	{
		String[] lines = { "a", "b", "" };
		assertArrayEquals(lines, TextWrapper.wrap("a\nb\n", font, 100, 100));
		// "\r\n" counts as one break, giving the same lines as "\n".
		assertArrayEquals(lines, TextWrapper.wrap("a\r\nb\r\n", font, 100, 100));
	}

	@Test
	public void cutsToMaxLinesWithAnEllipsisAtEitherEnd()
	{
		String text = "aaaa bbbb cccc dddd";
		int w = font.stringWidth("aaaa bbbb");
		// The last argument picks where the ellipsis goes: 0 cuts the end of the last kept line, 1
		// its start. Either way the line stays within w.
		String[] end = TextWrapper.wrap(text, font, w, w, 2, "..", 0);
		String[] start = TextWrapper.wrap(text, font, w, w, 2, "..", 1);
		assertEquals(2, end.length);
		assertTrue(end[1], end[1].startsWith("bbbb") && end[1].endsWith(".."));
		assertTrue(start[1], start[1].startsWith("..") && start[1].endsWith("dddd"));
		assertTrue(font.stringWidth(end[1]) <= w && font.stringWidth(start[1]) <= w);
	}
}
