package unnamed;

import java.util.Vector;

/**
 * Clears product items in the background, then releases the owner's busy flag.
 */
final class ItemClearer extends Thread
{
    private final Vector items;
    private final Loadable owner;

    ItemClearer(Loadable owner,Vector items)
    {
        this.owner = owner;
        this.items = items;
    }

    public void run() {
          try {
            Thread.sleep(100L);
          }catch (InterruptedException e) {
          }

          for(int i = 0,len=items.size(); i < len; i++)
          {
              ((ProductItem) items.elementAt(i)).clear();
          }
          // Busy is released before the vector is emptied, after every item has been cleared.
          owner.setBusy(false);
          items.removeAllElements();
    }
}
