/*
 * States 1 to 3: device not opened, connecting to the network, connected.
 */
package com.dorsaza.upos.uapi.network;

public class NetWorkState {
	/**
	 * 设备未打开
	 */
    public static final int STATE_IDLE = 1;
    
    /**
     * 设备正在联接网络
     */
    public static final int STATE_CONNECTING = 2;
    
    /**
     * 设备联接网络成功
     */
    public static final int STATE_CONNECTED = 3;
        
}
