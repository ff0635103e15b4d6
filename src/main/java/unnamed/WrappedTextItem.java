package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Wraps and paints through a TextStyle layout when one is set; otherwise it uses TextItem's own
 * behaviour.
 */
public class WrappedTextItem extends TextItem
{
	protected transient TextStyle textStyle;
	protected transient TextLayout wrapper;
	private String[] lastLines;

	public WrappedTextItem()
	{
		super(null, null);
		this.singleLine = false;
	}

	public int getFontHeight()
	{
		if (this.textStyle == null)
		{
			return super.getFontHeight();
		}
		return this.textStyle.getHeight();
	}

	public int stringWidth2(String paramString)
	{
		if (this.textStyle == null)
		{
			return super.stringWidth2(paramString);
		}
		return this.textStyle.measure(paramString);
	}

	public String[] wrapText(String paramString, int paramInt1, Font paramFont, int paramInt2, int paramInt3)
	{
		if (this.textStyle == null)
		{
			return super.wrapText(paramString, paramInt1, paramFont, paramInt2, paramInt3);
		}
		// A null layout from the style falls back to plain wrapping.
		this.wrapper = this.textStyle.createLayout(paramString, paramInt1);
		if (this.wrapper == null)
		{
			return super.wrapText(paramString, paramInt1, paramFont, paramInt2, paramInt3);
		}
		this.wrapper.configure(paramInt2, paramInt3, lineSpacing, padding);
		String[] arrayOfString = this.wrapper.split(paramString);
		// Keeping this array lets paintLines tell, by reference, that the current layout already
		// matches these lines.
		this.lastLines = arrayOfString;
		return arrayOfString;
	}

	public String[] wrapTextEllipsis(String paramString1, int paramInt1, Font paramFont, int paramInt2, int paramInt3, int paramInt4, String paramString2, int paramInt5)
	{
		// Without a style this uses plain wrapping.
		if (this.textStyle == null)
		{
			return super.wrapTextEllipsis(paramString1, paramInt1, paramFont, paramInt2, paramInt3, paramInt4, paramString2, paramInt5);
		}
		this.wrapper = this.textStyle.createLayout(paramString1, paramInt1);
		if (this.wrapper == null)
		{
			return super.wrapTextEllipsis(paramString1, paramInt1, paramFont, paramInt2, paramInt3, paramInt4, paramString2, paramInt5);
		}
		this.wrapper.configureEllipsis(paramInt2, paramInt3, lineSpacing, padding, paramInt4, paramString2, this.textStyle);
		String[] arrayOfString = this.wrapper.split(paramString1);
		this.lastLines = arrayOfString;
		return arrayOfString;
	}

	public void applyStyle(AppStyle paramAttributes)
	{
		super.applyStyle(paramAttributes);
		// Only a present attribute replaces the style; a missing one keeps the previous style.
		String str = paramAttributes.getString(38);
		if (str != null)
		{
			this.textStyle = TextStyle.parse(str);
		}
	}

	public void paintLines(String[] paramArrayOfString, int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, int paramInt8, Graphics paramGraphics)
	{
		// Lines not produced by the last wrap call are rejoined with '\n' and laid out again.
		// Equal content in a new array still triggers a rebuild.
		if ((paramArrayOfString != this.lastLines) && (this.textStyle != null))
		{
			StringBuffer localStringBuffer = new StringBuffer();
			for (int i = 0; i < paramArrayOfString.length; i++)
			{
				localStringBuffer.append(paramArrayOfString[i]);
				if (i != paramArrayOfString.length - 1)
				{
					localStringBuffer.append('\n');
				}
			}
			this.wrapper = this.textStyle.createLayout(localStringBuffer.toString(), paramInt1);
			this.lastLines = paramArrayOfString;
		}
		if (this.wrapper == null)
		{
			super.paintLines(paramArrayOfString, paramInt1, paramInt2, paramInt3, paramInt4, paramInt5, paramInt6, paramInt7, paramInt8, paramGraphics);
		}
		else
		{
			// With both low flag bits set, x is centred between paramInt4 and paramInt5; for
			// example, 10 and 110 give 60.
			if ((paramInt8 & 0x3) == 3)
			{
				paramInt2 = paramInt4 + (paramInt5 - paramInt4) / 2;
			}
			else if ((paramInt8 & 0x2) == 2)
			{
				paramInt2 = paramInt5;
			}
			// Bit 0x20 lifts y by the full style height, or by half of it when bit 0x10 is also
			// set.
			if ((paramInt8 & 0x20) == 32)
			{
				int k = this.textStyle.getHeight();
				if ((paramInt8 & 0x30) == 48)
				{
					paramInt3 -= k / 2;
				}
				else
				{
					paramInt3 -= k;
				}
			}
			this.wrapper.draw(paramInt2, paramInt3, paramGraphics);
		}
	}

	public void drawText(String paramString, int paramInt1, int paramInt2, int paramInt3, int paramInt4, Graphics paramGraphics)
	{
		paramGraphics.drawString(paramString, paramInt2, paramInt3, paramInt4);
	}
}
