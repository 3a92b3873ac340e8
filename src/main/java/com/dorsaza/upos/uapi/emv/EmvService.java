package com.dorsaza.upos.uapi.emv;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * EMV服务接口 (AIDL)
 *
 * 服务端由 EmvServiceStub 实现，客户端通过 EmvServiceProxy 调用
 */
public interface EmvService extends IInterface {

    /**
     * 开始EMV交易处理
     *
     * @param context 交易参数
     * @param callback 回调接口
     * @return 处理结果
     * @throws RemoteException 远程调用异常
     */
    int startProcess(android.os.Bundle context, EmvCallback callback) throws RemoteException;

    /**
     * 设置EMV配置参数
     *
     * @param config EMV配置参数包
     * @return 处理结果
     * @throws RemoteException 远程调用异常
     */
    int setConfig(android.os.Bundle config) throws RemoteException;

    /**
     * 加载AID参数列表
     *
     * @param aidList AID参数列表
     * @return 处理结果
     * @throws RemoteException 远程调用异常
     */
    int loadAidList(List aidList) throws RemoteException;

    /**
     * 加载CAPK参数列表
     *
     * @param capkList CAPK参数列表
     * @return 处理结果
     * @throws RemoteException 远程调用异常
     */
    int loadCapkList(List capkList) throws RemoteException;

    /**
     * 获取AID参数列表
     *
     * @return AID参数列表
     * @throws RemoteException 远程调用异常
     */
    List getAidList() throws RemoteException;

    /**
     * 获取CAPK参数列表
     *
     * @return CAPK参数列表
     * @throws RemoteException 远程调用异常
     */
    List getCapkList() throws RemoteException;

    /**
     * 处理EMV数据
     *
     * @param inData 输入数据
     * @param inLen 输入数据长度
     * @return 输出数据
     * @throws RemoteException 远程调用异常
     */
    byte[] processData(byte[] inData, int inLen) throws RemoteException;

    /**
     * 验证EMV数据
     *
     * @param signData 签名数据
     * @param data 需要验证的数据
     * @return 验证结果
     * @throws RemoteException 远程调用异常
     */
    int verifyData(byte[] signData, byte[] data) throws RemoteException;

    /**
     * 注册事件回调
     *
     * @param type 事件类型
     * @param callback 回调接口
     * @return 处理结果
     * @throws RemoteException 远程调用异常
     */
    int registerCallback(int type, EmvCallback callback) throws RemoteException;

    /**
     * 获取EMV状态
     *
     * @return EMV状态码
     * @throws RemoteException 远程调用异常
     */
    int getStatus() throws RemoteException;

    /**
     * 反注册事件回调
     *
     * @param callback 要反注册的回调接口
     * @param type 事件类型
     * @return 处理结果
     * @throws RemoteException 远程调用异常
     */
    int unregisterCallback(EmvCallback callback, int type) throws RemoteException;

    /**
     * 设置超时时间
     *
     * @param timeout 超时时间
     * @throws RemoteException 远程调用异常
     */
    void setTimeout(int timeout) throws RemoteException;

    /**
     * 设置调试模式
     *
     * @param debug 是否启用调试模式
     * @throws RemoteException 远程调用异常
     */
    void setDebugMode(boolean debug) throws RemoteException;

    /**
     * 设置是否强制联机授权
     *
     * @param force 是否强制联机
     * @throws RemoteException 远程调用异常
     */
    void setForceOnline(boolean force) throws RemoteException;

    /**
     * 通知EMV事件
     *
     * @param type 事件类型
     * @param data 事件数据
     * @throws RemoteException 远程调用异常
     */
    void notifyEvent(int type, android.os.Bundle data) throws RemoteException;

    /**
     * 添加AID参数（单个添加）
     *
     * @param aidPara AID参数
     * @throws RemoteException 远程调用异常
     */
    void addAid(EmvAidPara aidPara) throws RemoteException;

    /**
     * 添加CAPK参数（单个添加）
     *
     * @param capk CAPK参数
     * @throws RemoteException 远程调用异常
     */
    void addCapk(EmvCapk capk) throws RemoteException;

    /**
     * 设置语言
     *
     * @param language 语言
     * @throws RemoteException 远程调用异常
     */
    void setLanguage(String language) throws RemoteException;
}
