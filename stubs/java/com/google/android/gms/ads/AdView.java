package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for AdMob's banner; the ad service is not rebuilt. It is an empty view, and a load
 * succeeds on the main thread after loadAd returns, with nothing sent to a network.
 */
public class AdView extends View
{
	private boolean loaded;

	public AdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void loadAd(AdRequest request)
	{
		post(new Runnable()
		{
			@Override
			public void run()
			{
				loaded = true;
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// Empty, so it takes no height unless it is given one.
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
	}

	public void resume()
	{
	}

	public void pause()
	{
	}

	public void destroy()
	{
	}
}
