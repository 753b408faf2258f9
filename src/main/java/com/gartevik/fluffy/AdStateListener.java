/*
 * Callback contract that implementers use to receive an ad visibility flag and an integer ad mode.
 */
package com.gartevik.fluffy;

public interface AdStateListener {

	public void setAdsVisible(boolean visible);
	
	public void setAdMode(int mode);
}
