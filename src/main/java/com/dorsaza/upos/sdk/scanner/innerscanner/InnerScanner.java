/*
 * Runs a camera barcode scan in a full-screen overlay window and reports a result through an
 * OnScanListener. startScanner claims the scan via isStart and posts showScanner to the main
 * looper. showScanner builds a SurfaceView, ViewfinderView and back button, adds them as a system
 * alert window, opens the camera once the surface exists, and starts a timeout timer. Decode
 * success (0), timeout (-3), the back button or a refused overlay (-4) each check isStart, report,
 * and call destroyScanner. destroyScanner clears isStart at once and posts removeScanner to stop
 * decoding and the timer, close the camera and remove the window.
 */
package com.dorsaza.upos.sdk.scanner.innerscanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.zxing.Result;
import com.dorsaza.upos.sdk.scanner.OnScanListener;
import com.dorsaza.upos.sdk.scanner.innerscanner.zxing.camera.CameraManager;
import com.dorsaza.upos.sdk.scanner.innerscanner.zxing.decoding.CaptureHandler;
import com.dorsaza.upos.sdk.scanner.innerscanner.zxing.decoding.CaptureListener;
import com.dorsaza.upos.sdk.scanner.innerscanner.zxing.decoding.InnerTimer;
import com.dorsaza.upos.sdk.scanner.innerscanner.zxing.decoding.InnerTimer.TimeOutListener;
import com.dorsaza.upos.sdk.scanner.innerscanner.zxing.view.ViewfinderView;

import java.io.IOException;

public class InnerScanner {
	public static final String TAG = "InnerScanner";
	
	private Context context;
	private Context appContext;
	private WindowManager mWindowManager;
	private CaptureHandler handler;
	private InnerTimer innerTimer;
	OnScanListener listener;
	
	private ViewfinderView viewfinderView;
	private Button backButton;
	private FrameLayout rootView;
	private SurfaceView surfaceView;
	private SurfaceHolder surfaceHolder; 
	/**
	 * Set by surfaceCallback when the overlay's surface exists, so the camera opens only once per
	 * surface.
	 */
	boolean hasSurface;
	private int timeOut;
	
	public void initScannerContext(Context context) {
		Log.d(TAG, "initScannerContext");
		this.context = context;
		this.appContext = context.getApplicationContext();
		this.listener = null;
		// Until startScanner supplies timeOutMs, the timeout is Integer.MAX_VALUE.
		this.timeOut = Integer.MAX_VALUE;
	}
	
	public void initScannerParam(Bundle bundle) {
		Log.d(TAG, "initScannerParam :" + bundle);
	}
	
	/**
	 * It is volatile because startScanner runs on the caller's thread while the callbacks and
	 * destroyScanner may run elsewhere.
	 */
	private volatile boolean isStart = false;

	public boolean startScanner(int timeOutMs, OnScanListener listener) {
		Log.d(TAG, "startScanner");
		
		// Only one scan may run at a time, and isStart is cleared again by destroyScanner.
		if(isStart)	
			return false;
			
		isStart = true;
		this.timeOut = timeOutMs;
		this.listener = listener;
		// The overlay is built later on the main thread, so true only means the scan was claimed,
		// and an overlay failure arrives later as -4.
		Handler handler = new Handler(context.getMainLooper());
		handler.post(new Runnable() {

			@Override
			public void run() {
				showScanner();  
			}
		});
		return true;
	}

	public void stopScanner() {
		Log.d(TAG, "stopScanner");
		destroyScanner();
	}
	

	final void showScanner() {
        CameraManager.init(appContext);
        
        viewfinderView = new ViewfinderView(appContext);
        backButton = new Button(appContext);
        backButton.setText("返回");
        backButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
				Log.d(TAG, "backButton onClick");
				// A scan already ended (its teardown still queued) reports nothing more.
				if (!isStart)
					return;
				listener.onScanResult(-4, null);
				destroyScanner();
            }
        });

        // A fresh SurfaceView has no surface yet, so hasSurface starts false and the camera waits
        // for surfaceCreated.
        hasSurface = false;
        surfaceView = new SurfaceView(appContext);
        surfaceHolder = surfaceView.getHolder();
        
        rootView = new FrameLayout(appContext);
		FrameLayout.LayoutParams sLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		surfaceView.setLayoutParams(sLayoutParams);
		rootView.addView(surfaceView);
        
        FrameLayout.LayoutParams vLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		viewfinderView.setLayoutParams(vLayoutParams);
		rootView.addView(viewfinderView);
        
		FrameLayout.LayoutParams bLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,Gravity.BOTTOM);
		bLayoutParams.setMargins(100, 0, 100, 50);
		backButton.setTextColor(0xFF000000);
		backButton.setBackgroundColor(Color.parseColor("#AAFFFFFF"));
		backButton.setLayoutParams(bLayoutParams);
		rootView.addView(backButton);
		
		LayoutParams windowLayoutParams = new LayoutParams();
		mWindowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
		// TYPE_SYSTEM_ALERT needs the overlay permission, or addView throws; the scan then ends as
		// cancelled (-4).
		windowLayoutParams.type = LayoutParams.TYPE_SYSTEM_ALERT;
		windowLayoutParams.format = PixelFormat.RGBA_8888;
		// The overlay takes no key focus but still receives touches, so the back button works, and
		// it keeps the screen on during the scan.
		windowLayoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_KEEP_SCREEN_ON;
		windowLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
		Point screenSize = new Point();
		mWindowManager.getDefaultDisplay().getSize(screenSize);
		windowLayoutParams.x = 0;
		windowLayoutParams.y = 0;
		windowLayoutParams.width = screenSize.x;
		windowLayoutParams.height = screenSize.y;
		try {
			mWindowManager.addView(rootView, windowLayoutParams);
		} catch (RuntimeException e) {
			Log.e(TAG, "overlay window refused", e);
			listener.onScanResult(-4, null);
			// The listener has already been told of the cancel, and the return skips camera and
			// timer setup for a window that was never added.
			destroyScanner();
			return;
		}
        
        
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(surfaceCallback);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        // The timer starts only after the window is shown, counting the timeOut given to
        // startScanner.
        innerTimer = new InnerTimer(timeOutListener, timeOut);
		innerTimer.start();
    }

	private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
		public void surfaceDestroyed(SurfaceHolder holder) {
			Log.d(TAG, "surfaceDestroyed");
			hasSurface = false;
		}

		public void surfaceCreated(SurfaceHolder holder) {
			Log.d(TAG, "surfaceCreated");
			if (!hasSurface) {
				hasSurface = true;
				initCamera(holder);
			}
		}

		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {
			Log.d(TAG, "surfaceChanged");
		}
	};
   

    /**
     * Opens the camera on the given surface and creates the decode handler once; if opening
     * throws, it returns without a handler, so only the timeout or the back button can end the
     * scan.
     */
    final void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        if (handler == null) {
            handler = new CaptureHandler(viewfinderView, captureListener, null, null);
        }
    }
    
    final void destroyScanner() {
    	// Clearing isStart first makes later decode, timeout and click callbacks return early, and
    	// it lets a new startScanner pass.
    	this.isStart = false;;
    	Handler handler = new Handler(context.getMainLooper());
		// Posts share the main looper's queue, so this removal runs before a showScanner posted by
		// a later startScanner.
		handler.post(new Runnable() {
			@Override
			public void run() {
				removeScanner();
			}
		});
    }
    
    /**
     * Tears down in order: decode handler, timer, camera, then the overlay, always on the main
     * thread as posted by destroyScanner.
     */
    final void removeScanner() {
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        if(innerTimer != null){
        	innerTimer.shutdown();
    		innerTimer = null;
        }
        CameraManager.get().closeDriver();
        try{
            if(rootView != null){
				// If the window was never added, removeView throws and the catch swallows it,
				// leaving the view fields set until the next showScanner replaces them.
				mWindowManager.removeView(rootView);
            	rootView.removeView(surfaceView);
            	rootView.removeView(viewfinderView);
            	rootView.removeView(backButton);
            	rootView = null;
            	surfaceView = null;
            	viewfinderView = null;
            	backButton = null;
            }
        }catch(Exception e){
        }
    }
	
	private CaptureListener captureListener = new CaptureListener(){
		@Override
		public void decodeSuccess(Result result) {
			Log.d(TAG, "decodeSuccess result text:"+result.getText());
			// Ignores results that arrive after the scan has already ended.
			if (!isStart)
				return;
			// The decoded text is sent as bytes in the platform default charset.
			listener.onScanResult(0, result.getText().getBytes());
			destroyScanner();
		}
	};
	
	private TimeOutListener timeOutListener = new TimeOutListener() {
		@Override
		public void onTimeOut() {
			Log.d(TAG, "onTimeOut");
			if (!isStart)
				return;
			listener.onScanResult(-3, null);
			destroyScanner();
         }
	};
}
