package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A TextItem that displays an optional icon.
 * @see TextItem
 */
public class IconItem extends TextItem
{
    /** The icon for this Item. */
    protected Image icon;
    /** Icon alignment. */
    protected int iconAlign = Graphics.LEFT; // icon align to the left
    /** Calculated height of the icon. */
    protected int iconHeight;
    /** Calculated width of the icon. */
    protected int iconWidth;
    /** Text offset to the topline. */
    protected int textOffsetY;
    /** Whether the text is laid out and painted. */
    protected boolean visible = true;
    /** Calculated X-location of the icon. */
    protected int iconX;
    /** Calculated Y-location of the icon. */
    protected int iconY;

    /**
     * Create a new IconItem.
     *
     * @param text if specified, the label for this IconItem
     * @param icon if specified, the icon for this IconItem
     */
    public IconItem(String text, Image icon) {
        this(null, text, icon, null);
    }

    /**
     * Create a new IconItem.
     *
     * @param text if specified, label for this IconItem
     * @param icon if specified, the icon for this IconItem
     * @param attrs extra attributes to apply to this IconItem
     */
    public IconItem(String text, Image icon, AppStyle attrs) {
        this(null, text, icon, attrs);
    }

    /**
     * Create a new IconItem.
     *
     * @param id if specified, the identifier for this IconItem
     * @param text if specified, label for this IconItem
     * @param icon if specified, the icon for this IconItem
     * @param attrs extra attributes to apply to this IconItem
     */
    public IconItem(String id, String text, Image icon, AppStyle attrs) {
        super(id, text, Graphics.HCENTER | Graphics.VCENTER, attrs);
        if (icon != null) {
            setIcon(icon);
        }
    }

    /** Returns the tag name. */
    protected String tagName() { return "icon"; }

    /**
     * Layout icon and text in an IconItem.
     */
    protected void layout(int w, int w1, int h) {
        // Without an icon the item is plain text, or zero-sized when hidden.
        if (icon == null) {
            if (visible) {
                super.layout(w, w1, h);
                textOffsetY = 0;
            } else {
                width = 0;
                height = 0;
            }
            return;
        }

        // Get the icon dimensions
        int iconW = icon.getWidth();
        int iconH = icon.getHeight();
        iconWidth = iconW;
        iconHeight = iconH;

        if ( iconAlign == Graphics.LEFT || iconAlign == Graphics.RIGHT ) {
            // For side icons the reserved width includes the gap. The text gets what is left.
            iconWidth = (iconW += horizontalGap);
            w -= iconWidth;
            w1 -= iconWidth;

            int offsetY = 0;

            if ( visible ) {
                // Restores the width when the icon would leave the first line no room.
                if ( w1 <= 0 )
                    w1 += iconWidth; // restore original width
                super.layout(w, w1, h);
            }
            else { // no text
                width = 0;
                height = iconH;
            }

            // A valign of both TOP|BOTTOM or neither means centered. E.g. an icon 20 high beside
            // text 12 high gives textOffsetY 4, and the area grows to 20.
            if (iconH > height) { // text is too small vertically to hold the icon
                int valign = layout & (Graphics.TOP | Graphics.BOTTOM);
                if (valign == (Graphics.TOP | Graphics.BOTTOM) || valign == 0) {
                    textOffsetY = (iconH-height)/2;
                }
                else if (valign == Graphics.BOTTOM) {
                    textOffsetY = iconH - height;
                }
                else {
                    textOffsetY = 0;
                }
                height = iconH;
            }
            else if (height > iconH) { // text hangs out vertically; offset the icon
                textOffsetY = 0;

                int valign = layout & (Graphics.TOP | Graphics.BOTTOM);
                if (valign == (Graphics.TOP | Graphics.BOTTOM) || valign == 0)
                    offsetY = (height - iconH) / 2;
                else if (valign == Graphics.BOTTOM)
                    offsetY = (height - iconH);
            }
            else {
                textOffsetY = 0; // same size height
            }

            // For right-to-left text with a right icon, the text area takes the full remaining
            // width so the icon sits at its edge.
            if (rightToLeft && iconAlign == Graphics.RIGHT)
                width = w;
            width += iconWidth;

            iconX = (iconAlign == Graphics.LEFT)
                ? 0
                : w;

            iconY = offsetY;
        }
        else { // Vertical layout: icon above or below the text

            // Here the gap is added to the height; iconWidth stays the raw image width.
            iconHeight = (iconH += verticalGap);

            if (visible)
                super.layout(w, w1, h);
            else {
                height = 0;
                width = 0;
            }
            height += iconHeight;
            if ( iconWidth > width )
                width = iconWidth;

            // >>1 halves with floor, e.g. area 50 and icon 16 give iconX 17.
            if ( rightToLeft )
                iconX = (w1 - iconW) >> 1;
            else // Left-to-right
                iconX = (width  - iconW) >> 1;

            if ( iconAlign == Graphics.BOTTOM )
                iconY = height - iconH;
            else
                iconY = 0;
        }
    }

    /** Fit the layout in the given width. */
    protected void fitWidth(int w) {
        int halign = iconAlign;

        if ((halign == Graphics.TOP) || (halign == Graphics.BOTTOM)) {
            // This reads width before super.fitWidth runs.
            int dx = w - width;
            iconX += dx/2;
        } else if (iconAlign == Graphics.RIGHT) {
            iconX = w - iconWidth;
        }
        super.fitWidth(w);
    }

    /**
     * Renders the Item onto the given Graphics.
     */
    public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
        if (icon != null) {
            // iconX and iconY come from layout, relative to the item's origin.
            g.drawImage(icon, x+iconX, y+iconY, Graphics.TOP | Graphics.LEFT);
            if (iconAlign == Graphics.LEFT) {
                x += iconWidth;
                leftBorder += iconWidth;
                y += textOffsetY;
            } else if (iconAlign == Graphics.RIGHT) {
                rightBorder -= iconWidth;
                y += textOffsetY;
            } else if (iconAlign == Graphics.TOP) {
                y += iconHeight;
            }
        }
        if (visible) super.paint(x, y, leftBorder, rightBorder, g);
    }

    /** Apply the given stylesheet attributes. */
    public void applyStyle(AppStyle attr) {
        // Convert the icon alignment attribute
        Integer ialign = attr.getInteger(7);
        if (ialign != null) {
            // Values outside 0..4 leave iconAlign unchanged.
            switch (ialign.intValue()) {
            case 0:
                iconAlign = Graphics.LEFT;
                break;
            case 1:
                iconAlign = Graphics.RIGHT;
                break;
            case 2:
                iconAlign = Graphics.TOP;
                break;
            case 3:
                iconAlign = Graphics.BOTTOM;
                break;
            case 4:
                iconAlign = Graphics.HCENTER | Graphics.VCENTER;
                break;
            }
        }
        String icon_ = attr.getString(6);
        if (icon_ != null) {
            // Resolve the icon URL against the nearest resolver.
            Item item = this;
            Item parent;
            // Climbs to the nearest UrlResolver, stopping at the topmost ancestor. On exit, item
            // is the child directly under the item reached.
            for (parent = this.parent;
                 parent != null && !(parent instanceof UrlResolver) && parent.parent != null;
                 parent = parent.parent) {
                item = parent;
            }

            // With no resolver, the icon URL is used unchanged.
            if (parent instanceof UrlResolver) {
                icon_ = ((UrlResolver)parent).resolve(icon_ , item);
            }
            try {
                Image img = AppState.loadImage(icon_ , this, true);
                // A failed or null load keeps the previous icon.
                if (img != null) icon = img;
            } catch (IOException ex) {
                // do nothing
            }
        }

        // Runs after the icon fields are set.
        super.applyStyle(attr);
    }

    /** Apply the given attributes. */
    public void applyStyle(AppStyle attr, boolean global) {
        super.applyStyle(attr, global);
    }

    /**
     * Change the icon for this <code>IconItem</code>.
     * @param img an image
     */
    public void setIcon(Image img) {
        setIcon(img, null);
    }

    /**
     * Change the icon for this <code>IconItem</code>.
     * @param img the Image
     * @param attr extra style attributes for the Image
     */
    public void setIcon(Image img, AppStyle attr) {
        // Skips all work when neither the image nor the style changes.
        if (img == icon && (attr == null || attr == style)) {
            return; // icon is unchanged, and no styles were applied
        }

        if (attr != null) {
            applyStyle(attr);
        }

        icon = img;
        // A full relayout is needed only when the item is laid out and the size or style may have
        // changed; otherwise a repaint is enough. A null image causes no relayout.
        if ( isLaidOut() && icon != null &&
            (attr != null ||
             iconWidth != img.getWidth() || iconHeight != img.getHeight()) ) {
            invalidate();
        }
        else if ( needsRepaint ) {
            repaint();
        }
    }

    /**
     * Change the icon alignment for this IconItem.
     *
     * @param align new icon alignment
     */
    public void setAlign(int align) {
        // iconX, iconY and the area size all derive from iconAlign in layout.
        iconAlign = align;
        invalidate();
    }
}
