/*
 * Drives a contact CPU card through power-on, APDU exchange and deactivation. Each method first
 * requires that the MainAction singleton exists, is LOGINED and has a reader, and throws
 * SdkException otherwise; it then runs one Action and reads its result. The state field ties the
 * calls together: init sets it to INITED on success, exchange refuses to run unless it is INITED,
 * and quit resets it to QUITED. init and quit are synchronized, but exchange is not.
 */
package com.dorsaza.upos.sdk.card.cpu;

import android.util.Log;

import com.dorsaza.upos.sdk.SdkEvent;
import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.card.ic.IcCardInitAction;
import com.dorsaza.upos.sdk.action.card.ic.IcExchangeAction;
import com.dorsaza.upos.sdk.action.card.ic.IcQuitAction;
import com.dorsaza.upos.sdk.action.device.ConnectState;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.exception.SdkException;

/**
 * @Description cpu卡 管理API类
 */
public class CpuCardManager implements SdkEvent {
	
	private final static String TAG = "IcCardManager";
	
	/**
	 * Starts as QUITED, so exchange fails until an init succeeds.
	 */
	private CpuCardState state = CpuCardState.QUITED;
	
	/**
	 * @Description   cpu卡上电
	 * @param atr   卡复位信息缓存，为空时使用512字节缓存
	 * @param cardSlotTypeEnum    卡槽类型
	 * @return   true：上电成功   false：上电失败
	 * @throws SdkException    sdk异常
	 * @throws CallServiceException    调用服务异常
	 */
	public synchronized boolean init(byte[] atr, CardSlotTypeEnum cardSlotTypeEnum) throws SdkException, CallServiceException {
		if(MainAction.getInstance() == null || (MainAction.getInstance() != null && MainAction.getInstance().getState() != ConnectState.LOGINED)){
			Log.e(TAG, "main action is " + MainAction.getInstance() + " in IcCardManager init");
			if(MainAction.getInstance() != null) {
				Log.e(TAG, "main action status is " + MainAction.getInstance().getState());
			}
			throw new SdkException();
		}
		if(MainAction.getInstance().getReader() == null) {
			Log.e(TAG, "failed to get reader when init cpu card");
			throw new SdkException();
		}
		byte[] atrBuffer;
		// A null or empty atr is replaced by a new local 512-byte buffer, so the caller cannot see
		// the reset data in that case. A non-empty array is passed on as given.
		if ( (atr == null) || (atr.length <= 0) ) {
			atrBuffer = new byte[512];
		} else {
			atrBuffer = atr;
		}
		Action action = new IcCardInitAction(atrBuffer, cardSlotTypeEnum);
		action.execute(null);
		// The init action's result is cast to Boolean. A false result leaves state unchanged, so a
		// card that was INITED earlier stays INITED.
		boolean ret = (Boolean) action.getRet();
		if(ret) {
			state = CpuCardState.INITED;
		}
		return ret;
	}
	
	/**
	 * @Description    cpu卡apdu指令交互
	 * @param apdu    apdu 传参实体
	 * @return    交互结果
	 * @throws SdkException    sdk异常
	 * @throws CallServiceException    调用服务异常
	 */
	public int exchange(Apdu apdu) throws SdkException, CallServiceException {
		if(MainAction.getInstance() == null || (MainAction.getInstance() != null && MainAction.getInstance().getState() != ConnectState.LOGINED)){
			Log.e(TAG, "main action is " + MainAction.getInstance() + " in IcCardManager exchange");
			if(MainAction.getInstance() != null) {
				Log.e(TAG, "main action status is " + MainAction.getInstance().getState());
			}
			throw new SdkException();
		}
		if(MainAction.getInstance().getReader() == null) {
			Log.e(TAG, "failed to get reader when exchange cpu card");
			throw new SdkException();
		}
		// exchange checks only this flag, not the card itself, so it depends on init and quit
		// being the only places that write state.
		if(state != CpuCardState.INITED) {
			Log.e(TAG, "ic card is not inited");
			throw new SdkException();
		}
		Action action = new IcExchangeAction(apdu);
		action.execute(null);
		return (Integer) action.getRet();
	}
	
	/**
	 * @Description    cpu卡去激活
	 * @throws SdkException    sdk异常
	 * @throws CallServiceException    调用服务异常
	 */
	public synchronized void quit() throws SdkException, CallServiceException {
		if(MainAction.getInstance() == null || (MainAction.getInstance() != null && MainAction.getInstance().getState() != ConnectState.LOGINED)){
			Log.e(TAG, "main action is " + MainAction.getInstance() + " in IcCardManager quit");
			if(MainAction.getInstance() != null) {
				Log.e(TAG, "main action status is " + MainAction.getInstance().getState());
			}
			throw new SdkException();
		}
		if(MainAction.getInstance().getReader() == null) {
			Log.e(TAG, "failed to get reader when quit cpu card");
			throw new SdkException();
		}
		new IcQuitAction().execute(null);
		// State is reset only after the quit action returns; if that action throws, state stays as
		// it was.
		state = CpuCardState.QUITED;
	}

}
