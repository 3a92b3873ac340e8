/*
 * Base for one service call: execute stores its outcome in mRet, which getRet returns.
 */
package com.dorsaza.upos.sdk.action;

import com.dorsaza.upos.sdk.exception.CallServiceException;

public abstract class Action
{
	protected Object mRet;

	public abstract void execute(String param)throws CallServiceException;

	public Object getRet(){
        return mRet;
    }
}
