/*
 * Lists the three M1 block value operations, PLUS, SUB and BACKUP, which carry the int codes 0, 1
 * and 2 that toInt returns.
 */
package com.dorsaza.upos.sdk.card.m1;

import com.dorsaza.upos.sdk.SdkEvent;

/**
 * @Description m1卡操作块类型枚举类
 */
public enum OperateTypeEnum implements SdkEvent {
	
	PLUS(0), SUB(1), BACKUP(2);
	
	private OperateTypeEnum(int mType) {
		this.mType = mType;
	}
	private int mType;
	
	/**
	 * @Description    操作块类型转换成int型
	 * @return    操作块类型类型int值
	 */
	public int toInt(){
		return mType;
	}

}
