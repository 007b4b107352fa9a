package com.belnenex.api.callback;

/**
 * 获取接收端屏幕截图回调接口
 */
public interface ScreenshotCallback{
	/**
	 * 获取接收端屏幕截图
	 * @param bytes 截图的数据
	 */
	public void onSuccess(byte[] bytes);
	
	/**
	 * 获取接收端屏幕截图出错
	 */
	public void onError(Exception e);

}
