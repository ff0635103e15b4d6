/*
 * Display calls screens need: colors, showing canvases or pages, serial callbacks.
 */
package unnamed;

public interface DisplayHost
{
    public int getColor(int color);
    public void setScreen(GameCanvas canvas);
    public void setDisplayable(Page displayable);
    public void callSerially(Runnable fun);
}
