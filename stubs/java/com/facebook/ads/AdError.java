package com.facebook.ads;

/**
 * Stand-in for an Audience Network ad error.
 */
public class AdError
{
	private final String message;

	public AdError(String message)
	{
		this.message = message;
	}

	public String getErrorMessage()
	{
		return message;
	}
}
