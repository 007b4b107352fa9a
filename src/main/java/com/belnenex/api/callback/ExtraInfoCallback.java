/*
 * Callback interface that receives extra information as one string.
 */
package com.belnenex.api.callback;

public interface ExtraInfoCallback {
	public void onExtraInfo(String info);
}
