// Stands in for the terminal's device service, the separate app with the devices behind it.
package com.dorsaza.upos.stubs;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.uapi.ErrorCodes;
import com.dorsaza.upos.uapi.card.cpu.CPUCardHandler;
import com.dorsaza.upos.uapi.card.mifare.M1CardHandler;
import com.dorsaza.upos.uapi.device.beeper.Beeper;
import com.dorsaza.upos.uapi.device.cashbox.CashBoxDriver;
import com.dorsaza.upos.uapi.device.led.LEDDriver;
import com.dorsaza.upos.uapi.device.modem.IModemDriver;
import com.dorsaza.upos.uapi.device.pinpad.PinPad;
import com.dorsaza.upos.uapi.device.printer.Printer;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;
import com.dorsaza.upos.uapi.device.reader.mag.MagCardReader;
import com.dorsaza.upos.uapi.device.readerled.LedDevice;
import com.dorsaza.upos.uapi.device.scanner.Scanner;
import com.dorsaza.upos.uapi.device.serialport.SerialPortDevice;
import com.dorsaza.upos.uapi.emv.EmvService;
import com.dorsaza.upos.uapi.ipc.DeviceServiceStub;
import com.dorsaza.upos.uapi.network.NetWorkHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The device service with one stand-in per device. It accepts every login, answers getDeviceInfo
 * and queryInfo from the Bundles it was built with and keeps the settings it is sent. Its binder is
 * what a test hands to Robolectric for the SDK's bindService.
 */
public class DeviceServiceStandIn extends DeviceServiceStub {
	private static final String TAG = "DeviceServiceStandIn";

	public final BeeperStandIn beeper = new BeeperStandIn();
	public final LedDriverStandIn cashDrawerLed = new LedDriverStandIn();
	public final PrinterStandIn printer = new PrinterStandIn();
	public final LedDeviceStandIn led = new LedDeviceStandIn();
	public final ModemStandIn modem = new ModemStandIn();
	/** Serial ports by number, 1 to 4. */
	public final SerialPortStandIn[] serialPorts = new SerialPortStandIn[5];
	public final MagCardReaderStandIn magReader = new MagCardReaderStandIn();
	/** Card readers by slot: 1-3 ICC, 4-6 PSAM, 7 RF. */
	public final IccCardReaderStandIn[] cardReaders = new IccCardReaderStandIn[8];
	public final PinPadStandIn pinPad = new PinPadStandIn();
	public final EmvStandIn emv = new EmvStandIn();
	public final NetWorkStandIn network = new NetWorkStandIn();
	public final CashBoxStandIn cashBox = new CashBoxStandIn();
	public final ScannerStandIn scanner = new ScannerStandIn();

	/** What the last login sent. */
	public volatile Bundle loginExtras;
	public volatile String loginCommand;
	/** What setConfig (the clock), setMode and updateSetting (by tag: command, parameter) were sent. */
	public volatile String config;
	public volatile int mode;
	public final Map<String, String[]> settings = new ConcurrentHashMap<>();

	private final Bundle deviceInfo;
	private final Map<String, Bundle> queryInfo;

	/**
	 * @param deviceInfo what getDeviceInfo answers (keys of DeviceInfoKeys)
	 * @param queryInfo what queryInfo answers, by tag (e.g. a Bundle with "AUTHDATA")
	 */
	public DeviceServiceStandIn(Bundle deviceInfo, Map<String, Bundle> queryInfo) {
		this.deviceInfo = deviceInfo;
		this.queryInfo = queryInfo;
		for (int port = 1; port <= 4; port++) {
			serialPorts[port] = new SerialPortStandIn();
		}
		for (int slot = 1; slot <= 7; slot++) {
			cardReaders[slot] = new IccCardReaderStandIn();
		}
	}

	/** A callback into the caller. */
	interface Callback {
		void run() throws RemoteException;
	}

	/** Calls back from another thread, as the service does once the call that caused it has returned. */
	static void later(final Callback callback) {
		new Thread(() -> {
			try {
				callback.run();
			} catch (RemoteException e) {
				Log.e(TAG, "callback with remote exception", e);
			}
		}).start();
	}

	@Override
	public int sendCommand(Bundle inBundle, String command) {
		loginExtras = inBundle;
		loginCommand = command;
		return ErrorCodes.RESULT_SUCCESS;
	}

	/** The SDK's logout calls this; the service has nothing to do for it. */
	@Override
	public void connectService() {
	}

	@Override
	public Bundle getDeviceInfo() {
		return new Bundle(deviceInfo);
	}

	@Override
	public Beeper getSystemDevice() {
		return beeper;
	}

	@Override
	public LEDDriver getCashDrawerDevice() {
		return cashDrawerLed;
	}

	@Override
	public Printer getPrinter() {
		return printer;
	}

	@Override
	public LedDevice getLedDevice() {
		return led;
	}

	@Override
	public IModemDriver getModemDevice() {
		return modem;
	}

	/** Null for a port other than 1 to 4. */
	@Override
	public SerialPortDevice getSerialPortDevice(int port) {
		return port >= 1 && port <= 4 ? serialPorts[port] : null;
	}

	@Override
	public MagCardReader getMagReaderDevice() {
		return magReader;
	}

	/** Null for a slot other than 1 to 7. */
	@Override
	public IccCardReader getCardReaderDevice(int slotId) {
		return slotId >= 1 && slotId <= 7 ? cardReaders[slotId] : null;
	}

	@Override
	public CPUCardHandler getCpuCard(IccCardReader iccCardReader) {
		return iccCardReader == null ? null : ((IccCardReaderStandIn) iccCardReader).cpu;
	}

	@Override
	public M1CardHandler getMemoryCard(IccCardReader iccCardReader) {
		return iccCardReader == null ? null : ((IccCardReaderStandIn) iccCardReader).m1;
	}

	@Override
	public PinPad getPinpadDevice() {
		return pinPad;
	}

	@Override
	public EmvService getEmvHandler() {
		return emv;
	}

	@Override
	public NetWorkHandler getExtraService() {
		return network;
	}

	@Override
	public void setConfig(String path) {
		config = path;
	}

	@Override
	public void setMode(int mode) {
		this.mode = mode;
	}

	@Override
	public void updateSetting(String tag, String strCmd, String strPara) {
		settings.put(tag, new String[] {strCmd, strPara});
	}

	/** Null for a tag it was not given. */
	@Override
	public Bundle queryInfo(String tag) {
		Bundle info = queryInfo.get(tag);
		return info == null ? null : new Bundle(info);
	}

	@Override
	public CashBoxDriver getPortDevice() {
		return cashBox;
	}

	@Override
	public Scanner getScanner() {
		return scanner;
	}
}
