/*
 * Routes scanner setup, start and stop either to an in-process camera scanner or to service
 * actions, depending on the mode chosen by the last initScanner call. Every call first needs a
 * logged-in MainAction and throws SdkException otherwise. startScan wraps the listener so results
 * reach the main thread, and stopScan uses whichever path is currently selected.
 */
package com.dorsaza.upos.sdk.scanner;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.dorsaza.upos.sdk.SdkEvent;
import com.dorsaza.upos.sdk.action.device.ConnectState;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.action.scanner.InitScannerAction;
import com.dorsaza.upos.sdk.action.scanner.StartScanAction;
import com.dorsaza.upos.sdk.action.scanner.StopScanAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.exception.SdkException;
import com.dorsaza.upos.sdk.scanner.innerscanner.InnerScanner;

public class ScannerManager implements SdkEvent {
	public static final String TAG = "ScannerManager";
	
	private Context context;
	
	public void initContext(Context context) {
		this.context = context;
	}

    /**
     * 初始化扫描配置参数
     * @param bundle 初始化参数，其中 useFrontCcd（默认 true）为 false 时使用内置扫描器。
     * @throws SdkException  执行此方法失败,抛出异常。
     * @throws CallServiceException  调用底层服务失败,抛出异常。
     */
    public void initScanner(Bundle bundle) throws SdkException, CallServiceException {
        // Fails unless MainAction exists and is in LOGINED state, and the state is logged before
        // throwing.
        if(MainAction.getInstance() == null || (MainAction.getInstance()!= null && MainAction.getInstance().getState()!= ConnectState.LOGINED)){
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in ScannerManager initScanner");
            if(MainAction.getInstance()!=null){
                Log.e(TAG, "main action status is " + MainAction.getInstance().getState());
            }
            throw new SdkException();
        }

        // useFrontCcd is inverted: absent or true selects the service actions, false selects the
        // inner scanner, so a bundle without the key leaves useInnerScanner false.
        useInnerScanner = false;
        useInnerScanner = bundle.getBoolean("useFrontCcd",true);//default use front ccd.
        useInnerScanner = !useInnerScanner;
        if(useInnerScanner){
            // One InnerScanner is kept across calls, and each init refreshes its context, which
            // also resets its listener and timeout.
            if(innerScanner == null){
                innerScanner = new InnerScanner();
            }
            innerScanner.initScannerContext(context);
            innerScanner.initScannerParam(bundle);
        }else{
            InitScannerAction initScannerAction = new InitScannerAction(bundle);
            initScannerAction.execute(null);
        }
    }

    private InnerScanner innerScanner = null;
    /**
     * Set only by initScanner and read by startScan and stopScan; it starts false, so without an
     * init both take the service-action path.
     */
    private volatile boolean useInnerScanner;

    /**
     * 打开摄像头进入扫描模式，进行扫描，得到结果后异步通过{@link com.dorsaza.upos.sdk.scanner.OnScanListener}返回
     * @param timeOutMs 超时时间，扫描时间超过timeOutMs无有效的条码和二维码结果，则认为失败，会返回失败结果。
     * @param listener 扫描结果监听
     * @throws SdkException  执行此方法失败,抛出异常。
     * @throws CallServiceException  调用底层服务失败,抛出异常。
     */
    public void startScan(int timeOutMs, OnScanListener listener) throws SdkException, CallServiceException {
        if(MainAction.getInstance() == null || (MainAction.getInstance()!= null && MainAction.getInstance().getState()!= ConnectState.LOGINED)){
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in ScannerManager startScan");
            if(MainAction.getInstance()!=null){
                Log.e(TAG, "main action status is " + MainAction.getInstance().getState());
            }
            throw new SdkException();
        }
        if(listener == null){
            throw new SdkException();
        }

        // Wrapping here means both paths deliver onScanResult on the main thread.
        listener = new MainThreadScanListener(listener);
        if(useInnerScanner){
            // Choosing the inner scanner requires a prior initScanner in that mode, or this
            // throws.
            if(innerScanner == null){
                Log.e(TAG, "innerScanner is null");
                throw new SdkException();
            }else{
                // startScanner returns false while an earlier scan is still running, which
                // surfaces here as SdkException.
                if(!innerScanner.startScanner(timeOutMs, listener)){
                    Log.e(TAG, "innerScanner start failed");
                    throw new SdkException();
                }
            }
        }else{
            StartScanAction startScanAction = new StartScanAction(timeOutMs, listener);
            startScanAction.execute(null);
        }
    }

    /**
     * 此方法调用之后会停止扫描。
     * @throws SdkException  执行此方法失败,抛出异常。
     * @throws CallServiceException  调用底层服务失败,抛出异常。
     */
    public void stopScan() throws SdkException, CallServiceException {
        if(MainAction.getInstance() == null || (MainAction.getInstance()!= null && MainAction.getInstance().getState()!= ConnectState.LOGINED)){
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in ScannerManager stopScan");
            if(MainAction.getInstance()!=null){
                Log.e(TAG, "main action status is " + MainAction.getInstance().getState());
            }
            throw new SdkException();
        }

        // Stops through whichever path the last initScanner selected.
        if(useInnerScanner){
            if(innerScanner == null){
                Log.e(TAG, "innerScanner is null");
                throw new SdkException();
            }else{
                innerScanner.stopScanner();
            }
        }else{
            StopScanAction stopScanAction = new StopScanAction();
            stopScanAction.execute(null);
        }
    }
}
