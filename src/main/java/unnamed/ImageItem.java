package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Item that paints an image over an optional background color.
 */
public class ImageItem extends BaseItem {
    private Image image;
    private int backgroundColor;
    private boolean loaded;
    private String source;
    /** Graphics anchor flags. */
    private int alignment;
    /** True when the image is anchored at its center. */
    private boolean centered;
    /** Horizontal offset from the left edge of the context area. */
    private Offset xOffset;
    /** Vertical offset from the top edge of the context area. */
    private Offset yOffset;

    public ImageItem() {
        this(-1, null, 0, 0, 0);
    }

    /**
     * Create an ImageItem.
     * @param bgColor background color, or -1 for none
     * @param name image source
     * @param align Graphics anchor flags
     * @param offsetX left offset
     * @param offsetY top offset
     */
    public ImageItem(int bgColor, String name, int align, int offsetX, int offsetY) {
        this(bgColor, name, align, new Offset(offsetX), new Offset(offsetY));
    }

    /**
     * Create an ImageItem.
     * @param bgColor background color, or -1 for none
     * @param name image source
     * @param align Graphics anchor flags
     * @param left horizontal offset from the edge of the layout area
     * @param top vertical offset from the edge of the layout area
     */
    public ImageItem(int bgColor, String name, int align, Offset left, Offset top) {
        backgroundColor = bgColor;
        source = name;
        alignment = align;
        xOffset = left;
        yOffset = top;

        // HCENTER | VCENTER: draw centered in the area
        centered = align == (Graphics.HCENTER | Graphics.VCENTER);
        // No source means nothing to load, so paint never tries.
        loaded = (name == null); // no source -> ignore loading
    }

    /**
     * Renders the image onto the given Graphics.
     */
    public void paint(int contentX, int contentY, int contentW, int contentH, Graphics g) {
        // Loading is deferred to the first paint. A failed load still sets loaded, so it is not
        // retried on each paint until invalidate.
        if (!loaded) {
            try {
                image = AppState.loadImage(source, this, false);
            } catch (IOException ex) {
                // plot nothing
            }
            loaded = true;
        }
        // lay ve mau nen

        if (backgroundColor != 0xFFFFFFFF) {
            g.setColor(backgroundColor);
            g.fillRect(contentX, contentY, contentW, contentH);
        }

        // chuyen toa do mep trai va mep tren
        int x = contentX + xOffset.resolve(contentW);
        int y = contentY + yOffset.resolve(contentH);

        // ve hinh
        if (image == null) return;
        if (centered) {
            // Centered anchoring puts the offset point at the middle of the area, e.g. contentX 0,
            // width 120, offset 0 gives x 60.
            x += contentW / 2;
            y += contentH / 2;
            g.drawImage(image, x, y, Graphics.HCENTER | Graphics.VCENTER);
        } else {
            // Moves the anchor point to the matching edge of the area so it lines up with the same
            // anchor on the image.
            if ((alignment & Graphics.HCENTER) == Graphics.HCENTER) {
                x += contentW / 2;
            } else if ((alignment & Graphics.RIGHT) == Graphics.RIGHT) {
                x += contentW;
            }
            if ((alignment & Graphics.VCENTER) == Graphics.VCENTER) {
                y += contentH / 2;
            } else if ((alignment & Graphics.BOTTOM) == Graphics.BOTTOM) {
                y += contentH;
            }
            g.drawImage(image, x, y, alignment);
        }
    }

    /**
     * Drops the image so that it is loaded again on the next paint.
     */
    public void invalidate() {
        // Without a source the image cannot be reloaded, so this is a no-op.
        if (source != null) {
            loaded = false;
            image = null;
        }
    }
}
