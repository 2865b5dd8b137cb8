package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Audience Network native ads manager; the ad service is not rebuilt. a(flag)
 * loads, and the load succeeds on the main thread after the call returns, with nothing sent to a
 * network.
 */
public class q
{
	private a listener;

	public q(Context context, String placementId, int count)
	{
	}

	public void a(a listener)
	{
		this.listener = listener;
	}

	public void a(m.b flag)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				if (listener != null)
				{
					listener.a();
				}
			}
		});
	}

	public interface a
	{
		void a();

		void a(c error);
	}
}
