/*
 * Exposes M1 card operations on single blocks: authentication, reading, writing and value
 * operations. Every method follows the same path: it requires that the MainAction singleton
 * exists, is LOGINED and has a reader, then validates its own arguments, then builds one Action,
 * executes it and returns the result cast to Integer. Failed preconditions throw SdkException,
 * while service failures come from the action as CallServiceException. Unlike the CPU card
 * manager, this class keeps no state, so no call order is enforced between authority and the block
 * calls.
 */
package com.dorsaza.upos.sdk.card.m1;

import android.util.Log;

import com.dorsaza.upos.sdk.SdkEvent;
import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.mifare.AuthorityAction;
import com.dorsaza.upos.sdk.action.mifare.OperateBlockAction;
import com.dorsaza.upos.sdk.action.mifare.ReadBlockAction;
import com.dorsaza.upos.sdk.action.mifare.WriteBlockAction;
import com.dorsaza.upos.sdk.action.device.ConnectState;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.exception.SdkException;

/**
 * @Description m1卡类型卡管理 API 类
 */
public class M1CardManager implements SdkEvent {
	
	private final static String TAG = "M1CardManager";
	
	
	/**
	 * @Description    对M1卡的某一块进行安全认证
	 * @param authEntity    m1卡验证实体
	 * @return    验证结果
	 * @throws SdkException    sdk异常
	 * @throws CallServiceException    调用服务异常
	 */
	public int authority(AuthEntity authEntity) throws SdkException, CallServiceException {
		// True when there is no instance or its state is anything other than LOGINED. The extra
		// status log runs only when there is an instance to report on.
		if(MainAction.getInstance() == null || (MainAction.getInstance() != null && MainAction.getInstance().getState() != ConnectState.LOGINED)){
			Log.e(TAG, "main action is " + MainAction.getInstance() + " in M1CardManager authority");
			if(MainAction.getInstance() != null) {
				Log.e(TAG, "main action status is " + MainAction.getInstance().getState());
			}
			throw new SdkException();
		}
		if(MainAction.getInstance().getReader() == null) {
			Log.e(TAG, "failed to get reader when auth m1 card");
			throw new SdkException();
		}
		// Block 0 is accepted. Only a null entity, a negative block number or a null key is
		// rejected; the key length and the serial number are not checked here.
		if(authEntity == null || authEntity.getBlkNo() < 0 || authEntity.getPwd() == null) {
			Log.e(TAG, "params in authority error");
			throw new SdkException();
		}
		Action action = new AuthorityAction(authEntity);
		action.execute(null);
		// The cast expects the action to have stored an Integer, and that value is returned
		// exactly as the service reported it.
		return (Integer) action.getRet();
	}
	
	/**
	 * @Description     读取M1卡某块内数据
	 * @param blk     块实体
	 * @return    读数据结果
	 * @throws SdkException    sdk异常
	 * @throws CallServiceException    调用服务异常
	 */
	public int readBlock(BlockEntity blk) throws SdkException, CallServiceException {
		if(MainAction.getInstance() == null || (MainAction.getInstance() != null && MainAction.getInstance().getState() != ConnectState.LOGINED)){
			Log.e(TAG, "main action is " + MainAction.getInstance() + " in M1CardManager readBlock");
			if(MainAction.getInstance() != null) {
				Log.e(TAG, "main action status is " + MainAction.getInstance().getState());
			}
			throw new SdkException();
		}
		if(MainAction.getInstance().getReader() == null) {
			Log.e(TAG, "failed to get reader when auth m1 card");
			throw new SdkException();
		}
		// readBlock and writeBlock apply the same checks: a null data array is rejected, but its
		// length is not compared with any block size.
		if(blk == null || blk.getBlkNo() < 0 || blk.getBlkData() == null) {
			Log.e(TAG, "params in readBlock error");
			throw new SdkException();
		}
		Action action = new ReadBlockAction(blk);
		action.execute(null);
		return (Integer) action.getRet();
	}
	
	/**
	 * @Description    将数据写入M1卡某块上
	 * @param blk    块实体
	 * @return    写卡结果
	 * @throws SdkException    sdk异常
	 * @throws CallServiceException    调用服务异常
	 */
	public int writeBlock(BlockEntity blk) throws SdkException, CallServiceException {
		if(MainAction.getInstance() == null || (MainAction.getInstance() != null && MainAction.getInstance().getState() != ConnectState.LOGINED)){
			Log.e(TAG, "main action is " + MainAction.getInstance() + " in M1CardManager writeBlock");
			if(MainAction.getInstance() != null) {
				Log.e(TAG, "main action status is " + MainAction.getInstance().getState());
			}
			throw new SdkException();
		}
		if(MainAction.getInstance().getReader() == null) {
			Log.e(TAG, "failed to get reader when auth m1 card");
			throw new SdkException();
		}
		if(blk == null || blk.getBlkNo() < 0 || blk.getBlkData() == null) {
			Log.e(TAG, "params in writeBlock error");
			throw new SdkException();
		}
		Action action = new WriteBlockAction(blk);
		action.execute(null);
		return (Integer) action.getRet();
	}
	
	/**
	 * @Description    M1卡操作块
	 * @param operateTypeEnum   操作类型
	 * @param block   块号
	 * @param valueLen  数据长度
	 * @param value   数据
	 * @return   操作结果
	 * @throws SdkException   sdk异常
	 * @throws CallServiceException    调用服务异常
	 */
	public int operateBlock(OperateTypeEnum operateTypeEnum, int block, int valueLen, byte[] value) throws SdkException, CallServiceException{
		if(MainAction.getInstance() == null || (MainAction.getInstance() != null && MainAction.getInstance().getState() != ConnectState.LOGINED)){
			Log.e(TAG, "main action is " + MainAction.getInstance() + " in M1CardManager operateBlock");
			if(MainAction.getInstance() != null) {
				Log.e(TAG, "main action status is " + MainAction.getInstance().getState());
			}
			throw new SdkException();
		}
		if(MainAction.getInstance().getReader() == null) {
			Log.e(TAG, "failed to get reader when auth m1 card");
			throw new SdkException();
		}
		// A valueLen of 0 is allowed, and valueLen is not compared with value.length, so a call
		// with valueLen 8 and a 4-byte array passes this check.
		if(block < 0 || valueLen < 0 || value == null) {
			Log.e(TAG, "params in operateBlock error");
			throw new SdkException();
		}
		// operateTypeEnum is not checked here, so a null type goes straight to the action.
		Action action = new OperateBlockAction(operateTypeEnum, block, valueLen, value);
		action.execute(null);
		return (Integer) action.getRet();

	}

}
