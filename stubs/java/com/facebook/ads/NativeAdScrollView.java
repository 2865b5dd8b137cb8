package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Audience Network native ads scroll view: an empty view.
 */
public class NativeAdScrollView extends View
{
	public NativeAdScrollView(Context context, NativeAdsManager ads, NativeAdView.Type type)
	{
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// Empty, so it takes no height unless it is given one.
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
	}
}
