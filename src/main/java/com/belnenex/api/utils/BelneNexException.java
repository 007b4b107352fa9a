/*
 * Checked exception that carries an integer code and an optional message. It prints both through
 * toString.
 */
package com.belnenex.api.utils;

import android.text.TextUtils;
import android.util.Log;

public class BelneNexException extends Exception{
	private static final long serialVersionUID = 4603982289671098930L;
	private int code;
	private String message;
	
	/**
	 * Leaves message null, so getMessage returns null and toString shows only the code.
	 */
	public BelneNexException(int code){
		this.code = code;
	}
	
	public BelneNexException(int code, String message){
		this.code = code;
		this.message = message;
	}
	
	/**
	 * Wrapping another exception always sets code -200 and stores that exception's full stack
	 * trace as the message.
	 */
	public BelneNexException(Exception e){
		code = -200;
		this.message = Log.getStackTraceString(e);
	}
	
	public int getCode() {
		return code;
	}

	/**
	 * Returns this class's own field, not the message passed up to Exception, which is never set.
	 */
	public String getMessage() {
		return message;
	}

	public void setCode(int code) {
		this.code = code;
	}

	/**
	 * Same effect as the wrapping constructor, applied to an existing instance.
	 */
	public void setException(Exception e) {
		this.code = -200;
		this.message = Log.getStackTraceString(e);
	}

	public void setMessage(String message) {
		this.message = message;
	}



	/**
	 * Prints BelneNexException <5> without a message, or BelneNexException <5 - text> with one.
	 */
	public String toString(){
		StringBuilder buff = TextUtils.isEmpty(message) ? new StringBuilder("BelneNexException <").append(code)
                : new StringBuilder("BelneNexException <").append(code).append(" - ").append(message);
	    return buff.append(">").toString();   
	}
}
