/*
 * Runs on its own thread so networking and parsing stay off the caller. A failure to create the
 * Resource shows a connection error form, and any later failure, including a missing client
 * attribute, shows a data error form. Both paths return to backPage and clear its busy flag when
 * it is Loadable.
 */
package unnamed;

/**
 * Fetches a URL, picks a renderer from the response's "client" value and renders it; backPage is
 * where the user goes back to.
 */
final class PageLoader extends Thread{
    private final String url;
    private final Page backPage;

    PageLoader(String url,Page backPage)
    {
        this.url = url;
        this.backPage = backPage;
    }

    public void run() {
        Resource conn = null;
        try {
            // Only construction of the Resource is guarded here; a failure opening its stream
            // lands in the later handler.
            conn = new Resource(url);
        }catch (Exception e) {
        	Navigator.showForm(new ErrorForm("Kết nối không hợp lệ. Vui lòng kiểm tra lại mạng"), backPage);
            if(backPage instanceof Loadable)
                ((Loadable) backPage).setBusy(false);
            return;
        }
        try{            
            XmlRequest xmlRequest = new XmlRequest();
            xmlRequest.load( new XmlSource(conn.openInputStream()) );
            XmlElement form = xmlRequest.getResult();
            Renderer renderer = null;
            String client = form.getAttribute("client").getValue();

            // Each known client value maps to one screen class, and the value must match exactly,
            // including its dotted prefix.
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
            // If no client value matched, renderer is still null here, so this call throws and the
            // data error form is shown.
            renderer.render(form,backPage);
            // The cast sits in a try, so a backPage that is not Loadable is ignored instead of
            // failing after a successful render.
            if(backPage != null)
               try{ ((Loadable) backPage).setBusy(false); }catch(Exception e) { }
        } catch (Exception e) {
            if(backPage instanceof Loadable)
                ((Loadable) backPage).setBusy(false);
        	Navigator.showForm(new ErrorForm("Dữ liệu không đồng bộ"), backPage);
        }
    }
}
