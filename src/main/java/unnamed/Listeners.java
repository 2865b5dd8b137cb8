package unnamed;

/**
 * The callbacks of a request, called on the main thread.
 */
public class Listeners
{
	public interface SuccessListener<T>
	{
		void onResponse(T response);
	}

	public interface ErrorListener
	{
		void onErrorResponse(ApiError error);
	}
}
