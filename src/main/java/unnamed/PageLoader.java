package unnamed;

/**
 * Fetches a URL, picks a renderer from the response's "client" value and renders it with listener
 * as the back page.
 */
final class PageLoader extends Thread{
    private final String url;
    private final Page listener;

    PageLoader(String url,Page listener)
    {
        this.url = url;
        this.listener = listener;
    }

    public void run() {
        super.run();
        Resource conn = null;
        // If the connection cannot be created, an error form is shown, busy is cleared and the
        // load ends.
        try {
            conn = new Resource(url);
        }catch (Exception e) {
        	Navigator.showForm(new ErrorForm("Kết nối không hợp lệ. Vui lòng kiểm tra lại mạng"), listener);
            if(listener instanceof Loadable)
                ((Loadable) listener).setBusy(false);
            return;
        }
        try{            
            XmlRequest xmlRequest = new XmlRequest();
            xmlRequest.load( new XmlSource(conn.openInputStream()) );
            XmlElement form = xmlRequest.getResult();
            Renderer renderer = null;
            String client = form.getAttribute("client").getValue();

            // Client names must match these strings exactly. Each maps to one screen class.
            if ( client.equals("com.jaldario.render.browse.Start")) {
                renderer = new LinkHandler();
			} else if ( client.equals("com.jaldario.render.browse.ListItem")) {
                renderer = new MenuScreen();
            } else if ( client.equals("com.jaldario.render.browse.ListItemX3")) {
                renderer = new ListItemX3Screen();
            } else if ( client.equals("com.jaldario.render.browse.ProductSaleOff")) {
                renderer = new SaleOffScreen();
			} else if ( client.equals("com.jaldario.render.browse.DetailNews")) {
                renderer = new DetailNewsScreen();
			} else if ( client.equals("com.jaldario.render.browse.Update")) {
                renderer = new UpdateScreen();
            } else if ( client.equals("com.jaldario.render.browse.Goldrate")) {
                renderer = new PriceTableScreen();
			} else if ( client.equals("com.jaldario.render.browse.ExchangeRates")) {
                renderer = new ExchangeRateScreen();
			} else if ( client.equals("com.jaldario.render.browse.ListItemX")) {
                renderer = new ItemListForm();
            }else if ( client.equals("com.jaldario.browse.render.Advertising")) {
                renderer = new AdvertisingScreen();
            } else {
                new Throwable("Render not found");
            }
            renderer.render(form,listener);
            // A failure while clearing busy is swallowed so a successful render is not followed by
            // an error form.
            if(listener != null)
               try{ ((Loadable) listener).setBusy(false); }catch(Exception e) { }
        } catch (Exception e) {
            // Any failure while reading or rendering clears busy first, then shows the error form.
            if(listener instanceof Loadable)
                ((Loadable) listener).setBusy(false);
        	Navigator.showForm(new ErrorForm("Dữ liệu không đồng bộ"), listener);
        }
    }
}
