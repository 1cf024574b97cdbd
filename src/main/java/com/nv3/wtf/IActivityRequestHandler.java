/*
 * Declares one callback through which callers ask an implementer to show or hide ads.
 */
package com.nv3.wtf;

public interface IActivityRequestHandler {
	public void showAds(boolean show);
}
