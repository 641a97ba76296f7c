/*
 * Stand-in for the ad SDK (com.google.android.gms.ads), which is not served here: why an ad failed.
 */
package com.google.android.gms.ads;

/**
 * Carries no code, message or domain, unlike the SDK's AdError.
 */
public class AdError {
}
