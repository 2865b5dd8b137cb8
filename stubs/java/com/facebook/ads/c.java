package com.facebook.ads;

/**
 * Stand-in for an Audience Network ad error: b() is its message.
 */
public class c
{
	private final String message;

	public c(String message)
	{
		this.message = message;
	}

	public String b()
	{
		return message;
	}
}
