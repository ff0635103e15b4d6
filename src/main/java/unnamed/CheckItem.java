/*
 * Draws a text item with an optional radio or checkbox icon at its left. applyStyle loads icons
 * named in the style, or marks them "none"; layout then fills any still-missing icon with a drawn
 * default, reserves the icon column and works out vertical offsets; paint draws currentIcon and
 * shifts the text past it. setSelected swaps currentIcon between the on and off icons. The drawn
 * defaults are static, so all items share the ones made first, in that first item's iconColor.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An item that can show a radio button or checkbox icon next to its text.
 * The icon shown depends on the selected state of the item.
 */

public class CheckItem extends IconItem
{
	// default radio and checkbox icons
	private static Image radioOnImage;
	private static Image radioOffImage;
	private static Image checkOnImage;
	private static Image checkOffImage;
	



	// user defined checkbox images
	private Image onIcon;
	private Image offIcon;
	private boolean isCheckbox;

	public boolean selected;

	// Icon which is currently painted
	private Image currentIcon;
	private int checkIconWidth;

	private int labelOffsetY;
	private int iconOffsetY;

	// true for radio and checkbox items
	public boolean hasIcon;
	private int iconColor;
	private int checkType;
	private boolean noOnIcon;
	private boolean noOffIcon;

	public CheckItem(String label, Image icon,int kind)
	{
		this(label, icon, kind, null);
	}

	/**
	 * Constructor
	 * 
	 * @param _text label text
	 * @param _icon icon image
	 * @param kind 1 for a radio button, 2 for a checkbox, otherwise no check icon
	 * @param s style
	 */
	public CheckItem(String _text, Image _icon, int kind, AppStyle s)
	{
		super(_text, _icon,s);
		this.checkType = kind;
		// Only kinds 1 and 2 get an icon; other kinds lay out and paint as a plain IconItem.
		hasIcon = kind == 1 || kind == 2;
		isCheckbox = kind == 2;
		this.kind = 3;
	}

	protected String tagName()
	{
		return checkType == 1 	? "radiobox" 	:
				checkType == 2 	? "checkbox" 	:
				checkType == 3	? "listitem" 	:
									"popup";
	}

	protected void layout(int firstLineWidth, int lineWidth, int maxHeight)
	{
		if (!hasIcon)
		{
			super.layout(firstLineWidth, lineWidth, maxHeight);
			return;
		}

		// Icons set by applyStyle are kept; only missing ones not marked "none" get the drawn
		// default.
		if ((onIcon == null) && (!noOnIcon))
		{
			onIcon = checkedIcon();
		}

		if ((offIcon == null) && (!noOffIcon))
		{
			offIcon = uncheckedIcon();
		}

		// (RADIO || CHECK): layout icon and text with fixed gap between
		int iw = onIcon == null ? 0 : onIcon.getWidth();
		if ((!noOffIcon) && (offIcon.getWidth() > iw))
		{
			iw = offIcon.getWidth();
		}
		iw +=  horizontalGap;
		checkIconWidth = iw;

		int ih = onIcon == null ? 0 : onIcon.getHeight();
		if ((!noOffIcon) && (offIcon.getHeight() > ih))
		{
			ih = offIcon.getHeight();
		}

		super.layout(firstLineWidth - iw, lineWidth - iw, maxHeight);
		width = width + iw;

		// When the icon is taller, the label moves instead: centred with 0x30 set, bottom-aligned
		// with only 0x20, else top. An icon 12 high and text 10 high, centred, give labelOffsetY
		// 1.
		if (height < ih)
		{
			iconOffsetY = 0;

			if ((layout & 0x30) == 48)
			{
				labelOffsetY = (ih - height) / 2;
			}
			else
			{
				if ((layout & 0x20) == 32)
				{
					labelOffsetY = ih - height;
				}
				else
				{
					labelOffsetY = 0;
				}
			}

			height = ih;
		}
		else
		{
			// Text 20 high and an icon 12 high give iconOffsetY 4 when centred and 8 when
			// bottom-aligned.
			if ((layout & 0x30) == 48)
			{
				iconOffsetY = (height - ih) / 2;
			}
			else
				if ((layout & 0x20) == 32)
				{
					iconOffsetY = height - ih;
				}
				else
				{
					iconOffsetY = 0;
				}
			labelOffsetY = 0;
		}
		// Picks the icon for the current selected value, so a direct write to the public field
		// shows after the next layout.
		if (selected)
		{
			currentIcon = onIcon;
		}
		else
		{
			currentIcon = offIcon;
		}
	}

	private Image checkedIcon()
	{

		// Checkbox on: two nested square outlines crossed by both diagonals.
		if (isCheckbox)
		{
			if (checkOnImage == null)
			{
				checkOnImage = Image.createImage(12, 12);
				Graphics g = checkOnImage.getGraphics();
				g.setColor(iconColor);
				g.drawRect(0, 0, 11, 11);
				g.drawRect(1, 1, 9, 9);
				g.drawLine(0, 0, 11, 11);
				g.drawLine(11, 0, 0, 11);
			}
			return checkOnImage;
		}
		else
		{// draw round radiobutton
			// Radio on: an iconColor square holding a white disc with a 5-pixel iconColor dot in
			// its middle.
			if (radioOnImage == null)
			{
				radioOnImage = Image.createImage(11, 11);
				Graphics g = radioOnImage.getGraphics();
				g.setColor(iconColor);
				g.fillRect(0, 0, 12, 12);
				g.setColor(0x00FFFFFF);
				g.fillArc(1, 1, 9, 9, 0, 360);
				g.setColor(iconColor);
				g.fillArc(3, 3, 5, 5, 0, 360);
			}
			return radioOnImage;
		}
	}

	private Image uncheckedIcon()
	{

		// The off icons are the same shapes without the cross or the dot.
		if (isCheckbox)
		{
			if (checkOffImage == null)
			{
				checkOffImage = Image.createImage(12, 12);
				Graphics g = checkOffImage.getGraphics();
				g.setColor(iconColor);
				g.drawRect(0, 0, 11, 11);
				g.drawRect(1, 1, 9, 9);
			}
			return checkOffImage;
		}
		else
		{// draw round radiobutton
			if (radioOffImage == null)
			{
				radioOffImage = Image.createImage(11, 11);
				Graphics g = radioOffImage.getGraphics();
				g.setColor(iconColor);
				g.fillRect(0, 0, 12, 12);
				g.setColor(0x00FFFFFF);
				g.fillArc(1, 1, 9, 9, 0, 360);
			}
			return radioOffImage;
		}
	}

	public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g)
	{
		if (hasIcon)
		{
			int ix = x;
			int iy = y + iconOffsetY;
			// Both x and leftBorder move right by the icon column before the text is painted.
			x += checkIconWidth;
			leftBorder += checkIconWidth;
			if (currentIcon != null)
			{
				g.drawImage(currentIcon, ix, iy, Graphics.TOP | Graphics.LEFT);
			}
			y += labelOffsetY;
		}
		super.paint(x, y, leftBorder, rightBorder, g);
	}

	public void applyStyle(AppStyle baseStyle)
	{
		super.applyStyle(baseStyle);
		if (hasIcon)
		{ // prepare icon
			AppStyle pstyle = null;
			if (parent != null)
			{
				pstyle = parent.style;
			}

			// For radio items, style keys 11 and 12 name the on and off icons, falling back to the
			// parent's style; "none" suppresses that icon, and a null name leaves the field for
			// layout's default.
			String icon = null;
			if (checkType == 1)
			{
				icon = baseStyle.getString(11);
				if (icon == null && pstyle != null)
				{
					icon = pstyle.getString(11);
				}

				if ("none".equals(icon))
				{
					noOnIcon = true;
				}
				else
				{
					setIcon(icon, false);
				}
			}

			if (checkType == 1)
			{
				icon = baseStyle.getString(12);
				if (icon == null && pstyle != null)
				{
					icon = pstyle.getString(12);
				}
				if ("none".equals(icon))
				{
					noOffIcon = true;
				}
				else
				{
					setIcon(icon, true);
				}
			}

			// This colour is used only for default icons not yet drawn.
			iconColor = baseStyle.getTextColor();
		}

	}

	private void setIcon(String atr, boolean off)
	{
		if(atr==null){
			return;
		}
		// A failed load is ignored, leaving the field as it was.
		try
		{
			if (off)
			{
				offIcon = AppState.loadIcon(atr, this, true);
			}
			else
			{
				onIcon = AppState.loadIcon(atr, this, true);
			}

		}
		catch (IOException e)
		{
		}
	}

	/**
	 * Sets the selected state and the icon that goes with it.
	 * 
	 * @param newSelection
	 */
	public void setSelected(boolean newSelection)
	{
		if (newSelection == selected)
		{
			return;
		}
		selected = newSelection;
		if (this.selected)
		{
			currentIcon = onIcon;
		}
		else
		{
			currentIcon = offIcon;
		}
	}

}
