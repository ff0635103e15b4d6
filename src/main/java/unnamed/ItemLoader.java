package unnamed;

import java.util.Vector;

/**
 * Loads the pictures of product items in the background, then releases the owner's busy flag.
 */
final class ItemLoader extends Thread
{
    private final Vector items;
    private final Loadable owner;

    ItemLoader(Loadable owner,Vector items)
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
              ((ProductItem) items.elementAt(i)).loadPicture();
          }
          // Busy is released before the vector is emptied, after every picture has been loaded.
          owner.setBusy(false);
          items.removeAllElements();
    }
}
