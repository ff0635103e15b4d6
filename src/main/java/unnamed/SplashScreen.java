package unnamed;

/**
 * The splash screen starts its worker thread from the constructor, as soon as it is built.
 */
public class SplashScreen extends BaseForm {
	public SplashScreen() {
		super(null, AppState.SPLASH);		
		new SplashThread(this).start();
	}	
}
