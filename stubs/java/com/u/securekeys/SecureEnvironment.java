package com.u.securekeys;

/**
 * Stand-in for the secure key store, which hides its keys: a key's value is the one that the
 * system property "securekeys.KEY" gives, so that api_splash points at a server of this machine.
 */
public class SecureEnvironment
{
	public static String a(String key)
	{
		return System.getProperty("securekeys." + key);
	}
}
