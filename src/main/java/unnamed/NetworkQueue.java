package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Sends each request on a thread of its own, tries it again while its RetryStrategy allows, and
 * hands the answer or the last error to it on the main thread.
 */
public class NetworkQueue
{
	private final NetworkStack stack;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public NetworkQueue(NetworkStack stack)
	{
		this.stack = stack;
	}

	public <T> void add(final ServiceRequest<T> request)
	{
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					final T result = request.parseResponse(perform(request));
					mainHandler.post(new Runnable()
					{
						@Override
						public void run()
						{
							request.deliverResponse(result);
						}
					});
				}
				catch (final ApiError error)
				{
					mainHandler.post(new Runnable()
					{
						@Override
						public void run()
						{
							request.deliverError(error);
						}
					});
				}
			}
		}).start();
	}

	private ServerResponse perform(ServiceRequest<?> request) throws ApiError
	{
		while (true)
		{
			try
			{
				return stack.performRequest(request);
			}
			catch (ApiError error)
			{
				request.getRetryStrategy().retry(error);
			}
		}
	}
}
