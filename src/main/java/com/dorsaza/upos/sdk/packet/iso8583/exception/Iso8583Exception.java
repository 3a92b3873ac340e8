/*
 * Reports ISO 8583 processing errors: each instance hands CoreException the fixed tag ISO8583Error
 * together with the error code the caller supplies.
 */
package com.dorsaza.upos.sdk.packet.iso8583.exception;

import com.dorsaza.upos.sdk.SdkEvent;
import com.dorsaza.upos.sdk.core.base.exception.CoreException;

/**
 * @description：ISO8583异常类
 */
public class  Iso8583Exception extends CoreException implements SdkEvent{
	
	private static final String 	ERROR_TAG 	= "ISO8583Error";

	private static final long serialVersionUID = 1L;

	public Iso8583Exception(String aErrCode) {
		super(ERROR_TAG, aErrCode);
	}
	
}
