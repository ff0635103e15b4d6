package unnamed;

/**
* Interface for objects that can be updated over time.
*/
public interface Updatable
{
	/**
	 * Updates this object.
	 * 
	 * @param 	elapsedTime				the time interval between this and the previous update calls.
	 * @param 	context				the context for this update session.
	 */
	void update (long elapsedTime, Context context);
}
