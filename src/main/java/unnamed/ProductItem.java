package unnamed;

/**
 * A row of a product or news list: picture beside name, sale price and description; the picture
 * is fetched later by loadPicture(), from a background thread.
 */
public class ProductItem extends IconItem
{
	private final boolean withPicture;
	private String name, href, priceSaleOff, description, picture;

	public ProductItem(boolean withPicture)
	{
		super(null, null, AppState.ITEM_ICON);
		this.withPicture = withPicture;
	}

	public void setName(String name)
	{
		this.name = name;
		showText();
	}

	public void setHref(String href)
	{
		this.href = href;
	}

	public String getHref()
	{
		return href;
	}

	public void setPriceSaleOff(String priceSaleOff)
	{
		this.priceSaleOff = priceSaleOff;
		showText();
	}

	public void setDescription(String description)
	{
		this.description = description;
		showText();
	}

	public void setPicture(String picture)
	{
		this.picture = picture;
	}

	private void showText()
	{
		StringBuffer text = new StringBuffer(name);
		if (priceSaleOff != null)
		{
			text.append("\nGiá: ").append(priceSaleOff);
		}
		if (description != null)
		{
			text.append('\n').append(description);
		}
		setText(text.toString());
	}

	/**
	 * Loads the picture; an item whose picture cannot be had keeps none.
	 */
	public void loadPicture()
	{
		if (withPicture && picture != null)
		{
			try
			{
				setIcon(AppState.loadImage(picture, this, true));
			}
			catch (Exception e)
			{
			}
		}
	}
}
