package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Audience Network interstitial; the ad service is not rebuilt. a() loads, and
 * the load succeeds on the main thread after the call returns, with nothing sent to a network;
 * b() tells whether one is loaded; c() shows it, and the empty ad closes at once.
 */
public class h implements a
{
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private j listener;
	private boolean loaded;

	public h(Context context, String placementId)
	{
	}

	public void a(j listener)
	{
		this.listener = listener;
	}

	public void a()
	{
		mainHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				loaded = true;
				if (listener != null)
				{
					listener.a(h.this);
				}
			}
		});
	}

	public boolean b()
	{
		return loaded;
	}

	public void c()
	{
		loaded = false;
		mainHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				if (listener != null)
				{
					listener.b(h.this);
				}
			}
		});
	}
}
