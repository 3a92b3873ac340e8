package com.dorsaza.upos.uapi.device.pinpad;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * pinpad相关操作.
 */
public interface PinPad extends IInterface {

	/**
	 * 选择密钥组.
	 *
	 * @param keyCategoryType    the keyCategoryType
	 * @return the result code
	 * @throws RemoteException
	 */
	int selectKeyGroup(int keyCategoryType) throws RemoteException;

	/**
	 * 导入密钥
	 *
	 * @param keyIndex   the key id
	 * @param keyType    the keyType
	 * @param keyLen     the keyLen
	 * @param keyValue   the keyValue
	 * @return the result code
	 * @throws RemoteException
	 */
	int loadKey(int keyIndex, byte[] keyValue, int keyLen, boolean keyType) throws RemoteException;

	/**
	 * 导入密钥.
	 *
	 * @param keyId       the key id
	 * @param keyValue    the keyValue
	 * @param keyLength   the keyLength
	 * @param autoCheck   是否开启自动验证
	 * @param checkModel  the checkModel
	 * @return the result code
	 * @throws RemoteException
	 */
	int loadKeyWithChecksum(int checkModel, byte[] keyValue, int keyLength, int keyId, boolean autoCheck) throws RemoteException;

	/**
	 * 设置所有密钥内mac模式.
	 *
	 * @param mode the mode
	 * @return the result code
	 * @throws RemoteException
	 */
	int setKeyUsage(int keyID, int mode) throws RemoteException;

	/**
	 * 写入密钥信息.
	 *
	 * @param offset 写入偏移值
	 * @param appLen                    the appLen
	 * @param inBuffer                  the inBuffer
	 * @param index                     密钥索引
	 * @return the result code
	 * @throws RemoteException
	 */
	int writeKeyData(int offset, int appLen, byte[] inBuffer, int index) throws RemoteException;

	/**
	 * 验证传递进来的data的正确性.
	 *
	 * @param key                       the key
	 * @param data                      the data
	 * @param  iLen                     the iLen
	 * @return Value the value
	 * @throws RemoteException
	 */
	int verifyMac(int iLen, byte[] data, int key) throws RemoteException;

	/**
	 * 加载密钥校验值
	 * @param keyIndex the key index
	 * @param checkValueLength the checkValueLength
	 * @return the byte[] values
	 * @throws RemoteException
	 */
	byte[] getKeyCheckValue(int checkValueLength,int keyIndex) throws RemoteException;

	/**
	 * 使用密钥对数据进行加密.
	 *
	 * @param muMkeyID                 密钥索引
	 * @param muWkeyID                 密钥索引
	 * @param dataIn                   需要加密的数据
	 * @param muLen                    需要加密数据数据长度
	 * @param dataOut                  the out data
	 * @param  muTheKeyType            密钥类型
	 * @return the result code
	 * @throws RemoteException
	 */
	int encryptData(int muTheKeyType, int muWkeyID, byte[] dataIn, int muLen, int muMkeyID, byte[] dataOut) throws RemoteException;

	/**
	 * 计算mac.
	 *
	 * @param muKeyType 密钥类型
	 * @param length the len
	 * @param keyId 密钥索引
	 * @param data the data
	 * @return the mac
	 * @throws RemoteException
	 */
	byte[] calculateMac(int keyId,int muKeyType,int length,byte[] data)throws RemoteException;

	/**
	 * 对称解密.
	 *
	 * @param key 密钥类型
	 * @param data 需要解密的信息
	 * @param muLen 需要解密信息的长度
	 * @param muKeyType 密钥类型
	 * @throws RemoteException
	 */
	byte[] decryptData(int key,byte[] data,int muLen ,int muWkeyID,int muKeyType)throws RemoteException;

	/**
	 * 加密PIN.
	 *
	 * @param length 输入数据的最大长度
	 * @param muIV 向量
	 * @param muLmkeyID 本地主密钥密钥索引
	 * @param muTheKeyType 密钥类型
	 * @param key 密钥索引
	 * @throws RemoteException
	 */
	byte[] encryptPinBlock(int key,byte[] muIV,int muTheKeyType,int length,int muLmkeyID)throws RemoteException;

	/**
	 * 判断密钥是否存在.
	 *
	 * @param keyID 密钥索引
	 * @throws RemoteException
	 */
	boolean isKeyExist(int keyID)throws RemoteException;

	/**
	 * 判断设备是否准备就绪.
	 *
	 * @throws RemoteException
	 */
	boolean isReady()throws RemoteException;

	/**
	 * 获取密码键盘信息.
	 *
	 * @throws RemoteException
	 */
	byte[] getPinPadInfo()throws RemoteException;

	/**
	 * 开启pin的输入流程.
	 *
	 * @param  timeOut 超时时间
	 * @param  listener onPinPadInputListener
	 * @return the result code
	 * @throws RemoteException
	 */
	int startPinInput(OnPinPadInputListener listener, int timeOut)throws RemoteException;

	/**
	 * 加密PIN.
	 *
	 * @param key 本地主密钥密钥索引
	 * @param length 输入数据的最大长度
	 * @param mode 密钥类型
	 * @param listener onPinPadInputListener
	 * @throws RemoteException
	 * @return the result code
	 */
	int getPinBlock(byte[] key, int length, int mode, OnPinPadInputListener listener)throws RemoteException;

	/**
	 * 获取pin 是否正忙
	 *
	 * @return  true 忙  false 空闲
	 * @throws RemoteException
	 */
	boolean isBusy()throws RemoteException;

	/**
	 * 获取密钥是否注入
	 *
	 * @return  true 已注入  false 未注入
	 * @throws RemoteException
	 */
	boolean isKeyInjected()throws RemoteException;

	/**
	 * 设置pin输入超时时间.
	 *
	 * @param timeout 输入超时时间
	 * @throws RemoteException
	 */
	void setInputTimeout(int timeout)throws RemoteException;

	/**
	 * 设置pin面板显示的消息.
	 *
	 * @param message the message
	 * @param line the line
	 * @throws RemoteException
	 */
	void setDisplayMessage(String message, int line)throws RemoteException;

	/**
	 * 设置密码键盘输入模式.
	 *
	 * @param mode 输入模式
	 * @throws RemoteException
	 */
	void setInputMode(int mode)throws RemoteException;

	/**
	 * 设置输入密码长度.
	 *
	 * @param length 密码长度
	 * @throws RemoteException
	 */
	void setPinLengths(int[] length)throws RemoteException;

	/**
	 * 获取密码键盘配置.
	 *
	 * @return 返回的bundle
	 * @throws RemoteException
	 */
	Bundle getPinPadConfig()throws RemoteException;

	/**
	 * 判断键盘是否支持某种功能.
	 *
	 * @param function 功能
	 * @throws RemoteException
	 */
	boolean isFunctionSupported(int function)throws RemoteException;

	/**
	 * 获取键盘的某种设置.
	 *
	 * @param indicate the indicate
	 * @param section the section
	 * @param defVal 默认值
	 * @throws RemoteException
	 */
	String getSetting(int indicate,String section,String defVal)throws RemoteException;

	/**
	 * 查询SETTING 中项目的值.
	 *
	 * @param Model 设置项
	 * @param keyItem 项目
	 * @param defVal 默认值
	 * @throws RemoteException
	 */
	String queryStringDefault(int Model,String keyItem, String defVal )throws RemoteException;

}
