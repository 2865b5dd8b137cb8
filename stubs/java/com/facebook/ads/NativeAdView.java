package com.facebook.ads;

/**
 * Stand-in for the Audience Network native ad view's types.
 */
public class NativeAdView
{
	public enum Type
	{
		HEIGHT_120
	}
}
