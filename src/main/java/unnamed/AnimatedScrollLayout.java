/*
 * Slides a scroll layout's content up into place. reset puts the offset at the full content
 * height, each update moves it toward zero, and items, cursor and focus are painted shifted down
 * by the current offset. The animation restarts when the layout is shown with content or laid out
 * while dirty, and stops once the offset reaches zero.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class AnimatedScrollLayout extends ScrollLayout {
    /**
     * Set once the offset reaches zero, so update stops animating until the next reset.
     */
    private boolean finished;

    private int minStep = 2;
    private int maxStep = -1;
    private int durationMs = 1600;

    private long startTime;

    private int offset;

    public void update(long time,Context context)
    {
        super.update(time, context);
        if(!finished)
        {
            int current = offset;
            int target = 0;

            // Once durationMs has elapsed, computeStep returns the target, so the slide always
            // ends by then.
            int pos = computeStep(current,target,time,contentHeight);

            highlight.renderBackground(context, -2,pos- 2,highlight.width + 4, highlight.height - pos + 4);

            this.offset = pos;

            if(pos == 0) finished=true;
        }
    }

    /**
     * Each step covers a third of the remaining distance, at least minStep and at most maxStep
     * unless that is -1. When durationMs is set, the result is also held within a linear ramp over
     * maxOffset. Example with offset 90 and maxOffset 90: step 30 gives 60, and at 400 ms the ramp
     * limit is 90 - 22 = 68, so 60 stands.
     */
    protected int computeStep(int offset,int target,long time,int maxOffset) {
        boolean p = offset > 0|| target > 0;

        int step = p ? Math.max(minStep, offset / 3) : Math.max(minStep, -offset / 3);

        if(maxStep != -1) if(step > maxStep) step = maxStep;

        boolean snaps = target < offset;

        offset = snaps ? offset - step : offset + step;

        if(snaps ? offset < target: offset > target ) offset = target;

        if(durationMs != -1)
        {
            long elapsed = time - startTime;

            if(elapsed > durationMs)
            {
                 return target;
            }

            int factor = (int) ((elapsed * maxOffset) / durationMs);

            if(snaps)
            {
                if(maxOffset-factor < offset) offset = maxOffset-factor;
            }
            else
            {
                if(factor-maxOffset > offset) offset  = factor-maxOffset;
            }
        }

        return offset;
    }

    protected void reset() {
        offset = contentHeight;
        dirty = false;
        finished = false;
        startTime = System.currentTimeMillis();
    }

    public void onShow()
    {
        super.onShow();
        if(contentHeight != 0 )reset();
    }

    protected void layoutItems(Item item,int preferredWidth, int preferredHeight,int hints)
    {
        super.layoutItems(item,preferredWidth, preferredHeight, hints);
        if(dirty)
        {
            reset();
        }
    }

    protected void paintItems(GroupItem parent,Item[] children,int bx,int by,int w,int h,int cx,int cy,int cw,int ch,Graphics graphics)
    {
        // While sliding, content is drawn lower by the offset and clipped to the height still
        // uncovered, padded by 2 pixels.
        boolean scroll = offset!=0;

        if(scroll)
        {
            graphics.clipRect(bx-1,by-1,w+2,h+2);
            by+=offset;
            graphics.clipRect(cx,by-2,cw,contentHeight-offset + 4);
        }

        super.paintItems(parent, children, bx, by, w, h, cx, cy, cw, ch, graphics);

        if(scroll)
        {
            graphics.setClip(cx,cy,cw,ch);
        }
    }

    public void paintCursor(BaseItem cursor,int x,int y,int width,int height,Graphics graphics)
    {
        super.paintCursor(cursor, x, y+offset,width,height-offset,graphics);
    }

    public void paintFocus(BaseItem focus,int x,int y,int width,int height,Graphics graphics)
    {
        super.paintFocus(focus, x, y+offset, width, height-offset, graphics);
    }

    protected void paint(AppStyle attributes)
    {
        super.paint(attributes);
    }
}
