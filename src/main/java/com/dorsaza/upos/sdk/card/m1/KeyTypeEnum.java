/*
 * Names the two M1 key types, KEY_A and KEY_B, which toInt maps to 0 and 1.
 */
package com.dorsaza.upos.sdk.card.m1;

import com.dorsaza.upos.sdk.SdkEvent;

/**
 * @Description m1卡密钥类型枚举类
 */
public enum KeyTypeEnum implements SdkEvent {
	
	KEY_A(0), KEY_B(1);
	
	private KeyTypeEnum(int type){
		this.mType = type;
	}
	private int mType;
	
	public int toInt(){
		return mType;
	}

}
