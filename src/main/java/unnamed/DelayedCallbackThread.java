/*
 * Passes the request's parsed result to the callback's loadItems on this thread, then sleeps half
 * a second.
 */
package unnamed;

final class DelayedCallbackThread extends Thread
{
    private final XmlRequest data;
    private final Loadable callback;

    DelayedCallbackThread(Loadable callback,XmlRequest data)
    {
        this.callback = callback;
      this.data = data;
    }


    public void run() {
        callback.loadItems(data.getResult());
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
        }
    }
}
