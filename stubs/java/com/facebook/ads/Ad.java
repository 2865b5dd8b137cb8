package com.facebook.ads;

/**
 * Stand-in for an Audience Network ad; the ad service is not rebuilt.
 */
public interface Ad
{
}
