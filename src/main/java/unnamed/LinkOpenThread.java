/*
 * Thread that loads the href of the node's "a" child with no previous page; any exception, such as
 * a missing child or href, ends it silently.
 */
package unnamed;

final class LinkOpenThread extends Thread
{
	private final LinkHandler handler;
	private final XmlElement node;

	LinkOpenThread(LinkHandler handler, XmlElement node)
	{
		this.handler = handler;
		this.node = node;
	}

	public void run()
	{
		try
		{
			XmlElement link = node.childNamed("a");
			Navigator.loadInBackground(link.getAttribute("href").getValue(), null);
		}
		catch (Exception e)
		{
			new Throwable();
		}
	}
}
