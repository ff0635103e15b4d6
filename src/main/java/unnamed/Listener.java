/*
 * Single-method callback that receives an ActionScreen.
 */
package unnamed;

public abstract interface Listener
{
	public abstract void handle(ActionScreen screen);
}
