package com.facebook.ads;

/**
 * Stand-in for the Audience Network native ad view's types.
 */
public class o
{
	public enum a
	{
		HEIGHT_120
	}
}
