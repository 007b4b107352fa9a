/*
 * Callback interface that receives device information as one string.
 */
package com.belnenex.api.callback;

public interface DeviceInfoCallback{
	public void deviceinfo(String info);
}
