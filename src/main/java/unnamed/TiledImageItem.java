/*
 * Paints an image repeated across a rectangle, optionally over a solid fill. The image is loaded
 * on the first paint and cached until reset clears it. Tile counts come from the image size plus
 * the gaps, and tileMode picks the layout: 1 fills a grid, 2 draws one row and any other value
 * draws one column. Each layout is placed by the Graphics anchor bits in alignment, after the x
 * and y offsets are resolved against the area.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class TiledImageItem extends BaseItem {
	private String imagePath;
	private Image image;
	private boolean loaded;
	private int alignment;
	private int backgroundColor;
	private int tileMode;
	private int horizontalGap;
	private int verticalGap;
	private boolean wrap;
	private Offset xOffset;
	private Offset yOffset;

	public TiledImageItem(int backgroundColor, String imagePath, int tileMode,
			int alignment, int horizontalGap, int verticalGap, boolean wrap,
			int xOffset, int yOffset) {
		this(backgroundColor, imagePath, tileMode,
			alignment, horizontalGap, verticalGap, wrap,
			new Offset(xOffset), new Offset(yOffset));
						
	}

	public TiledImageItem(int backgroundColor, String imagePath, int tileMode,
			int alignment, int horizontalGap, int verticalGap, boolean wrap,
			Offset xOffset, Offset yOffset) {
		this.horizontalGap = horizontalGap;
		this.verticalGap = verticalGap;
		this.backgroundColor = backgroundColor;
		this.tileMode = tileMode;
		this.imagePath = imagePath;
		this.alignment = alignment;
		this.wrap = wrap;
		this.xOffset = xOffset;
		this.yOffset = yOffset;
	}

	public void paint(int left, int top, int width, int height, Graphics graphics) {

		// Loading is tried once. A failure still sets loaded, so there is no retry until reset
		// clears the flag. Without a path there is nothing to load.
		if (!loaded && imagePath != null) {
			try {
				image = AppState.loadImage(imagePath, this, false);
			} catch (IOException e) {
				// image stays null and nothing is drawn
			}
			loaded = true;
		}
		// A value of -1 skips the fill, so whatever is under transparent parts of the image stays
		// visible.
		if (backgroundColor != -1) {
			graphics.setColor(backgroundColor);
			graphics.fillRect(left, top, width, height);
		}
		int curX = left + xOffset.resolve(width);				
		int curY = top + yOffset.resolve(height);
		if (image != null) {
			// Each cell is the image plus its trailing gap. For width 50, image width 10 and gap
			// 2: cellWidth is 12, (50+2)/12-1 gives last index 3, and lastWidth is 10+3*12 = 46.
			// With wrap on, 46 < 50 adds a fifth tile and lastWidth becomes 58, overflowing the
			// area instead of leaving it short.
			int cellWidth = image.getWidth() + horizontalGap;
			int cellHeight = image.getHeight() + verticalGap;
			int imagesHorizontal = (width + horizontalGap) / cellWidth - 1; // index,
																			// not
																			// length
			if (imagesHorizontal < 0) {
				imagesHorizontal = 0;
			}
			int lastWidth = cellWidth - horizontalGap + imagesHorizontal * cellWidth;
			if (lastWidth < width && wrap) {
				imagesHorizontal++;
				lastWidth += cellWidth;
			}
			// Rows are counted the same way as columns, with the same wrap rule.
			int imagesVertical = (height + verticalGap) / cellHeight - 1;
			if (imagesVertical < 0) {
				imagesVertical = 0;
			}
			int lastHeight = cellHeight - verticalGap + imagesVertical * cellHeight;
			if (lastHeight < height && wrap) {
				imagesVertical++;
				lastHeight += cellHeight;
			}

			// Grid mode moves the whole block by the leftover space, so each tile is drawn with a
			// fixed top-left anchor and alignment is applied only here.
			if (tileMode == 1) {
				if ((alignment & Graphics.VCENTER) == Graphics.VCENTER) {
					curY += (height - lastHeight) / 2;
				} else if ((alignment & Graphics.BOTTOM) == Graphics.BOTTOM) {
					curY += height - lastHeight;
				}				
				if ((alignment & Graphics.HCENTER) == Graphics.HCENTER) {
					curX += (width - lastWidth) / 2;
				} else if ((alignment & Graphics.RIGHT) == Graphics.RIGHT) {
					curX += width - lastWidth;
				}

				int startX = curX;
				int startY = curY;

				for (int i = 0; i <= imagesVertical; i++) {
					for (int j = 0; j <= imagesHorizontal; j++) {
						graphics.drawImage(image, curX, curY,
								Graphics.LEFT | Graphics.TOP );
						curX += cellWidth;
					}
					curY += cellHeight;
					curX = startX;
				}
			} else if (tileMode == 2) {
				if ((alignment & Graphics.HCENTER) == Graphics.HCENTER) {
					curX += (width - lastWidth) / 2
							+ (cellWidth - horizontalGap) / 2;
				} else if ((alignment & Graphics.RIGHT) == Graphics.RIGHT) {
					curX += width - lastWidth + (cellWidth - horizontalGap);
				}				
				if ((alignment & Graphics.VCENTER) == Graphics.VCENTER) {
					curY += height / 2;
				} else if ((alignment & Graphics.BOTTOM) == Graphics.BOTTOM) {
					curY += height;
				}				
				for (int j = 0; j <= imagesHorizontal; j++) {
					graphics.drawImage(image, curX, curY, alignment);
					curX += cellWidth;
				}
			} else {
				if ((alignment & Graphics.HCENTER) == Graphics.HCENTER) {
					curX += width / 2;
				} else if ((alignment & Graphics.RIGHT) == Graphics.RIGHT) {
					curX += width;
				}				
				if ((alignment & Graphics.VCENTER) == Graphics.VCENTER) {
					curY += (height - lastHeight) / 2
							+ (cellHeight - verticalGap) / 2;
				} else if ((alignment & Graphics.BOTTOM) == Graphics.BOTTOM) {
					curY += height - lastHeight + (cellHeight - verticalGap);
				}				
				for (int i = 0; i <= imagesVertical; i++) {
					graphics.drawImage(image, curX, curY, alignment);
					curY += cellHeight;
				}
			}
		}
	}

	/**
	 * Forces the next paint to load the image again, even after a failed load.
	 */
	public void reset() {
		loaded = false;
		image = null;
	}

	/**
	 * With no path and no background, paint draws nothing.
	 */
	public TiledImageItem() {
		this(-1, null, 0, 0, 0, 0, false, 0, 0);
	}
}
