package com.facebook.ads;

/**
 * Stand-in for the Audience Network native ad: its media cache flag.
 */
public class NativeAdBase
{
	public enum MediaCacheFlag
	{
		ALL
	}
}
