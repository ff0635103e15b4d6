package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import teldetec.microedition.lcdui.MIDhack;

/**
 * Implements DisplayHost on the MIDP Display of the given midlet, forwarding each call to that
 * Display.
 */
public class MidpDisplayHost implements DisplayHost
{
    Display display;

    protected MidpDisplayHost(MIDhack midlet)
    {
        display = Display.getDisplay(midlet);
    }

    public void callSerially(Runnable fun)
    {
        display.callSerially(fun);
    }

    public int getColor(int color)
    {
        return display.getColor(color);
    }

    public void setScreen(GameCanvas canvas)
    {
        display.setCurrent(canvas);
    }

    public void setDisplayable(Page displayable)
    {
        // Throws ClassCastException if the Page is not also a Displayable.
        Displayable d = (Displayable) displayable;
        display.setCurrent(d);
    }

    public void setDisplayable(Displayable displayable)
    {
        display.setCurrent(displayable);
    }
    /**
     * Factory that wraps the midlet's Display in a new host.
     */
    public static MidpDisplayHost create(MIDhack midlet)
    {
        return new MidpDisplayHost(midlet);
    }
}
