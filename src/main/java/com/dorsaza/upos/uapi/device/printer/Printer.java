package com.dorsaza.upos.uapi.device.printer;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of the printer: content is appended to a page, then printed with startPrint.
 */
public interface Printer extends IInterface {

	/**
	 * @return 0 on success
	 * @throws RemoteException the remote exception
	 */
	int initPrinter() throws RemoteException;

	/**
	 * @return the printer status
	 * @throws RemoteException the remote exception
	 */
	int getStatus() throws RemoteException;

	/**
	 * @param config keys "graylevel" (int) and "reverse" (boolean)
	 * @throws RemoteException the remote exception
	 */
	void setConfig(Bundle config) throws RemoteException;

	/**
	 * @param bitmap the image
	 * @return the result code
	 * @throws RemoteException the remote exception
	 */
	int appendImage(Bitmap bitmap) throws RemoteException;

	/**
	 * @param text the text
	 * @param fontSize the font size
	 * @param bold the bold
	 * @return the result code
	 * @throws RemoteException the remote exception
	 */
	int appendPrnText(String text, int fontSize, boolean bold) throws RemoteException;

	/**
	 * @param text the template text
	 * @return the result code
	 * @throws RemoteException the remote exception
	 */
	int appendPrnTplText(String text) throws RemoteException;

	/**
	 * @param num the number of units
	 * @param unit the unit (line or point)
	 * @throws RemoteException the remote exception
	 */
	void feedPaper(int num, int unit) throws RemoteException;

	/**
	 * @throws RemoteException the remote exception
	 */
	void cutPaper() throws RemoteException;

	/**
	 * Asynchronous; the result arrives through the listener.
	 *
	 * @param listener the listener
	 * @throws RemoteException the remote exception
	 */
	void startPrint(OnPrintListener listener) throws RemoteException;
}
