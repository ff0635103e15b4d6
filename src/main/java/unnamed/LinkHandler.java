/*
 * Renders a node by starting a LinkOpenThread to load its link.
 */
package unnamed;

public class LinkHandler implements Renderer
{
	public void render(XmlElement node, Page target)
	{
		new LinkOpenThread(this, node).start();
	}
}
