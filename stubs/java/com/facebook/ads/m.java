package com.facebook.ads;

/**
 * Stand-in for the Audience Network native ad: b holds the media cache flag.
 */
public class m
{
	public enum b
	{
		e
	}
}
