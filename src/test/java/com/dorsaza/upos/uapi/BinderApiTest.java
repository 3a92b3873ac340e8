/*
 * Checks the AIDL-style interfaces by wrapping each service object or listener with remote, so
 * that every call is written to a Parcel by a Proxy and read back by the Stub. Each test asserts
 * both what the call returns through the proxy and what s, or a local subclass, recorded.
 * Callbacks and overridden methods append to calls. await takes these in exact order and then
 * clears the list, so each await covers only what happened since the previous one. Each test
 * instance gets its own s.
 */
package com.dorsaza.upos.uapi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.dorsaza.upos.Terminal;
import com.dorsaza.upos.stubs.Card;
import com.dorsaza.upos.stubs.DeviceServiceStandIn;
import com.dorsaza.upos.stubs.EmvStandIn;
import com.dorsaza.upos.stubs.IccCardReaderStandIn;
import com.dorsaza.upos.stubs.MagCardReaderStandIn;
import com.dorsaza.upos.stubs.PinPadStandIn;
import com.dorsaza.upos.stubs.PrinterStandIn;
import com.dorsaza.upos.stubs.ScannerStandIn;
import com.dorsaza.upos.uapi.card.cpu.APDUCmd;
import com.dorsaza.upos.uapi.card.cpu.CPUCardHandler;
import com.dorsaza.upos.uapi.card.cpu.CPUCardHandlerStub;
import com.dorsaza.upos.uapi.card.mifare.M1CardHandler;
import com.dorsaza.upos.uapi.card.mifare.M1CardHandlerStub;
import com.dorsaza.upos.uapi.device.beeper.BeeperStub;
import com.dorsaza.upos.uapi.device.cashbox.CashBoxDriverStub;
import com.dorsaza.upos.uapi.device.cashbox.CashBoxListenerStub;
import com.dorsaza.upos.uapi.device.led.LEDDriverStub;
import com.dorsaza.upos.uapi.device.modem.DialParam;
import com.dorsaza.upos.uapi.device.modem.IModemDriver;
import com.dorsaza.upos.uapi.device.modem.ModemDriverStub;
import com.dorsaza.upos.uapi.device.modem.OnDialListenerStub;
import com.dorsaza.upos.uapi.device.pinpad.OnPinPadInputListener;
import com.dorsaza.upos.uapi.device.pinpad.OnPinPadInputListenerStub;
import com.dorsaza.upos.uapi.device.pinpad.PinPad;
import com.dorsaza.upos.uapi.device.pinpad.PinPadStub;
import com.dorsaza.upos.uapi.device.printer.OnPrintListenerStub;
import com.dorsaza.upos.uapi.device.printer.Printer;
import com.dorsaza.upos.uapi.device.printer.PrinterStub;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReaderStub;
import com.dorsaza.upos.uapi.device.reader.icc.OnSearchIccCardListenerStub;
import com.dorsaza.upos.uapi.device.reader.mag.MagCardInfoEntity;
import com.dorsaza.upos.uapi.device.reader.mag.MagCardReader;
import com.dorsaza.upos.uapi.device.reader.mag.MagCardReaderStub;
import com.dorsaza.upos.uapi.device.reader.mag.OnSearchMagCardListener;
import com.dorsaza.upos.uapi.device.reader.mag.OnSearchMagCardListenerStub;
import com.dorsaza.upos.uapi.device.readerled.LedDeviceStub;
import com.dorsaza.upos.uapi.device.scanner.ScanListener;
import com.dorsaza.upos.uapi.device.scanner.Scanner;
import com.dorsaza.upos.uapi.device.scanner.ScannerStub;
import com.dorsaza.upos.uapi.device.serialport.SerialPortDevice;
import com.dorsaza.upos.uapi.device.serialport.SerialPortDeviceStub;
import com.dorsaza.upos.uapi.emv.EmvAidPara;
import com.dorsaza.upos.uapi.emv.EmvCallback;
import com.dorsaza.upos.uapi.emv.EmvCallbackStub;
import com.dorsaza.upos.uapi.emv.EmvCapk;
import com.dorsaza.upos.uapi.emv.EmvCardLog;
import com.dorsaza.upos.uapi.emv.EmvService;
import com.dorsaza.upos.uapi.emv.EmvServiceStub;
import com.dorsaza.upos.uapi.ipc.DeviceService;
import com.dorsaza.upos.uapi.ipc.DeviceServiceStub;
import com.dorsaza.upos.uapi.network.NetWorkHandler;
import com.dorsaza.upos.uapi.network.NetWorkHandlerStub;
import com.dorsaza.upos.uapi.network.NetWorkListener;
import com.dorsaza.upos.uapi.network.NetWorkListenerStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

/**
 * Every call of the Binder API goes from its Proxy through real Parcels to the Stub of a
 * device-service stand-in (or a recording listener) and back; the stand-ins answer from their input.
 */
@RunWith(RobolectricTestRunner.class)
public class BinderApiTest {
	/** What the listeners and recording stand-ins were called with, in order. */
	private final List<String> calls = new CopyOnWriteArrayList<>();
	/**
	 * The device info holds sn SN7, and queryInfo knows only the key auth. connectService is
	 * overridden only to record "connect".
	 */
	private final DeviceServiceStandIn s = new DeviceServiceStandIn(bundle("sn", "SN7"),
			Collections.singletonMap("auth", bundle("AUTHDATA", "granted"))) {
		@Override
		public void connectService() {
			calls.add("connect");
		}
	};

	/**
	 * asInterface gives the local object itself, and a Proxy for its binder seen from another
	 * process: a binder without a local interface that passes each transaction on.
	 */
	private static <T extends IInterface> T remote(IInterface local, Function<IBinder, T> asInterface) {
		// On the stub's own binder, asInterface finds the local interface and must return the very
		// object that was passed in.
		assertSame(local, asInterface.apply(local.asBinder()));
		// This binder has no local interface attached, so asInterface builds a Proxy. onTransact
		// hands each parcel to the real stub's transact, the way a transaction from another
		// process would arrive.
		T proxy = asInterface.apply(new Binder() {
			@Override
			protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
				return local.asBinder().transact(code, data, reply, flags);
			}
		});
		// The full class name serves as the failure message.
		assertTrue(proxy.getClass().getName(), proxy.getClass().getSimpleName().endsWith("Proxy"));
		return proxy;
	}

	private static Bundle bundle(String key, String value) {
		Bundle bundle = new Bundle();
		bundle.putString(key, value);
		return bundle;
	}

	private void await(String... expected) throws InterruptedException {
		// Waits for at least as many calls as expected, then requires the exact list, so an extra
		// or reordered call fails.
		Terminal.waitFor(() -> calls.size() >= expected.length);
		assertEquals(Arrays.asList(expected), calls);
		// Clears the list so the next await starts from empty.
		calls.clear();
	}

	@Test
	public void deviceServiceCallsAndDevicesCross() throws Exception {
		DeviceService p = remote(s, DeviceServiceStub::asInterface);
		// The extras and the command reach s as they were sent.
		assertEquals(ErrorCodes.RESULT_SUCCESS, p.sendCommand(bundle("sdkId", "12345678"), "login"));
		assertEquals("12345678", s.loginExtras.getString("sdkId"));
		assertEquals("login", s.loginCommand);
		p.connectService();
		await("connect");
		assertEquals("SN7", p.getDeviceInfo().getString("sn"));
		IccCardReader reader = p.getCardReaderDevice(7);
		// Each getter's result crosses as a binder. Read back in this process it must equal the
		// matching field of s, with the CPU and M1 handlers belonging to the reader in slot 7.
		assertArrayEquals(new Object[] {s.beeper, s.cashDrawerLed, s.printer, s.led, s.modem, s.serialPorts[3],
				s.magReader, s.cardReaders[7], s.cardReaders[7].cpu, s.cardReaders[7].m1, s.pinPad, s.emv,
				s.network, s.cashBox, s.scanner}, new Object[] {p.getSystemDevice(), p.getCashDrawerDevice(),
				p.getPrinter(), p.getLedDevice(), p.getModemDevice(), p.getSerialPortDevice(3), p.getMagReaderDevice(),
				reader, p.getCpuCard(reader), p.getMemoryCard(reader), p.getPinpadDevice(), p.getEmvHandler(),
				p.getExtraService(), p.getPortDevice(), p.getScanner()});
		// There is no serial port 5, so the call gives null.
		assertNull(p.getSerialPortDevice(5));
		p.setConfig("20250102030405");
		p.setMode(2);
		p.updateSetting("tag", "cmd", "para");
		assertEquals("20250102030405", s.config);
		assertEquals(2, s.mode);
		assertArrayEquals(new String[] {"cmd", "para"}, s.settings.get("tag"));
		assertEquals("granted", p.queryInfo("auth").getString("AUTHDATA"));
		// A key without an entry gives null, not an empty Bundle.
		assertNull(p.queryInfo("other"));
	}

	@Test
	public void serialPortAndModemLoopBytesBack() throws Exception {
		SerialPortDevice port = remote(s.serialPorts[2], SerialPortDeviceStub::asInterface);
		assertEquals(0, port.connect("/dev/ttyS1"));
		assertEquals("/dev/ttyS1", s.serialPorts[2].device);
		// Sends 3 of the 4 bytes, so the port holds 1, 2, 3.
		assertEquals(3, port.send(new byte[] {1, 2, 3, 4}, 3));
		byte[] buffer = new byte[4];
		// Reads 2 of them into a 4-byte buffer, which leaves the buffer's last two bytes at 0 and
		// byte 3 still in the port.
		assertEquals(2, port.recv(buffer, 2, 500));
		assertArrayEquals(new byte[] {1, 2, 0, 0}, buffer);
		port.clrBuffer();
		// clrBuffer dropped the byte left over, so nothing is read.
		assertEquals(0, port.recv(buffer, 4, 500));
		assertEquals(0, port.disconnect());
		assertNull(s.serialPorts[2].device);

		IModemDriver modem = remote(s.modem, ModemDriverStub::asInterface);
		modem.configure(bundle("baud", "9600"));
		assertEquals("9600", s.modem.config.getString("baud"));
		DialParam param = new DialParam();
		param.setNumber("5551234");
		// The listener is remoted too, so the dial status crosses back through its own Proxy.
		assertEquals(0, modem.dial(param, remote(new OnDialListenerStub() {
			@Override
			public void onDialStatus(int status) {
				calls.add("dial " + status);
			}
		}, OnDialListenerStub::asInterface)));
		await("dial 0");
		assertEquals("5551234", s.modem.dialled.getNumber());
		assertTrue(modem.isLineReady());
		assertEquals(3, modem.sendData(new byte[] {5, 6, 7}));
		byte[] data = new byte[2];
		// Asks for as many bytes as the array holds, which is 2 of the 3 sent.
		assertEquals(2, modem.receiveData(data));
		assertArrayEquals(new byte[] {5, 6}, data);
		modem.reset();
		// After reset nothing is left to receive.
		assertEquals(0, modem.receiveData(data));
		modem.hangUp();
		assertFalse(modem.isLineReady());
	}

	@Test
	public void cardReadersAndCardsCross() throws Exception {
		IccCardReaderStandIn slot = s.cardReaders[1];
		IccCardReader reader = remote(slot, IccCardReaderStub::asInterface);
		assertTrue(reader.configure(bundle("mode", "emv")));
		assertEquals("emv", slot.config.getString("mode"));
		// The card answers one APDU: the command 00 A4 04 00 02 A0 A0 gets the data 6F 01 and the
		// status 90 00.
		Card card = new Card("CPUCARD").answer("00A4040002A0A0", "6F019000");
		card.uid = "0A0B";
		card.atr = new byte[] {0x3B, 0x65};
		card.key = new byte[] {1, 2, 3, 4, 5, 6};
		slot.insert(card);
		assertTrue(reader.isReady());
		// Searches for M1 or CPU cards. The callback reports the code, the card type and m1_sn,
		// which holds the uid 0A0B as bytes.
		reader.searchCard(remote(new OnSearchIccCardListenerStub() {
			@Override
			public void onCardFound(int code, Bundle data) {
				calls.add("icc " + code + " " + data.getString("CardType") + " " + new String(data.getByteArray("m1_sn")));
			}
		}, OnSearchIccCardListenerStub::asInterface), 1000, new String[] {"M1CARD", "CPUCARD"});
		await("icc 0 CPUCARD 0A0B");

		CPUCardHandler cpu = remote(slot.cpu, CPUCardHandlerStub::asInterface);
		assertTrue(cpu.isCardPresent());
		byte[] atr = new byte[2];
		// setPowerOn fills the given 2-byte array with the card's ATR.
		assertTrue(cpu.setPowerOn(atr));
		assertArrayEquals(card.atr, atr);
		byte[] random = new byte[8];
		assertTrue(cpu.getRandom(random));
		// An all-zero result would mean nothing was filled.
		assertFalse(Arrays.equals(new byte[8], random));
		APDUCmd select = new APDUCmd();
		select.setIns((byte) 0xA4);
		select.setP1((byte) 4);
		select.setLc(2);
		// With CLA and P2 left at 0, this builds the same command the card answers.
		select.setDataIn(new byte[] {(byte) 0xA0, (byte) 0xA0});
		assertEquals(0, cpu.transceive(select));
		assertArrayEquals(new byte[] {0x6F, 0x01}, Arrays.copyOf(select.getDataOut(), select.getDataOutLen()));
		// Masking swa keeps 0x90 from sign-extending: (byte) 0x90 is -112, & 0xFF gives 144, and
		// shifting it 8 bits gives 0x9000. OR with swb 0 leaves 0x9000.
		assertEquals(0x9000, (select.getSwa() & 0xFF) << 8 | select.getSwb());
		cpu.reset();
		// After reset the same command fails with 1003, yet the card still counts as active.
		assertEquals(ErrorCodes.RESULT_ERROR_1003, cpu.transceive(select));
		assertTrue(cpu.isCardActive());
		reader.close();
		// Closing the reader leaves transceive failing with the same code.
		assertEquals(ErrorCodes.RESULT_ERROR_1003, cpu.transceive(select));

		M1CardHandler m1 = remote(slot.m1, M1CardHandlerStub::asInterface);
		// Authenticates with the card's key and its uid bytes before the block writes and reads.
		assertEquals(0, m1.authenticate(0, 4, card.key, card.uid.getBytes()));
		byte[] block = "sixteen bytes..!".getBytes();
		assertEquals(0, m1.writeBlock(5, block));
		byte[] read = new byte[16];
		assertEquals(0, m1.readBlock(5, read));
		assertArrayEquals(block, read);
		// Transfers the 4-byte value 100 to block 6.
		assertEquals(0, m1.transfer(0, 6, new byte[] {100, 0, 0, 0}, 4));
		assertEquals(0, m1.readBlock(6, read));
		// Block 6 then holds the 4 value bytes followed by their bitwise complements: ~100 is -101
		// and ~0 is -1.
		assertArrayEquals(new byte[] {100, 0, 0, 0, ~100, -1, -1, -1}, Arrays.copyOf(read, 8));

		// Records "stop" so the order of stopping and finding can be checked.
		MagCardReaderStandIn magIn = new MagCardReaderStandIn() {
			@Override
			public synchronized void stopSearch() {
				calls.add("stop");
				super.stopSearch();
			}
		};
		MagCardReader mag = remote(magIn, MagCardReaderStub::asInterface);
		OnSearchMagCardListener swiped = remote(new OnSearchMagCardListenerStub() {
			@Override
			public void onCardFound(int code, MagCardInfoEntity info) {
				calls.add("mag " + code + " " + info.getTk2() + " " + info.getTk2ValidResult());
			}
		}, OnSearchMagCardListenerStub::asInterface);
		mag.setIsCheckLrc(false);
		// The search parameters reach the reader object as they were sent.
		mag.searchCardWithParams(swiped, 1000, bundle("amount", "100"));
		assertEquals("100", magIn.searchParams.getString("amount"));
		mag.stopSearch();
		Card magCard = new Card("MAG_CARD");
		magCard.tk2 = "6222=2512";
		// The card is swiped while no search runs, and the search started next still reports it.
		magIn.swipe(magCard);
		mag.searchCard(swiped, 1000);
		// "stop" comes first, then a single card report, so the stopped search delivered nothing.
		await("stop", "mag 0 6222=2512 2");
	}

	@Test
	public void printerAndSmallDevicesCross() throws Exception {
		Printer printer = remote(s.printer, PrinterStub::asInterface);
		assertEquals(0, printer.initPrinter());
		// The status set on the printer object crosses unchanged.
		s.printer.status = 7;
		assertEquals(7, printer.getStatus());
		s.printer.status = 0;
		printer.setConfig(bundle("density", "3"));
		assertEquals(0, printer.appendImage(Bitmap.createBitmap(2, 3, Bitmap.Config.ARGB_8888)));
		assertEquals(0, printer.appendPrnText("Total 9.99", 24, true));
		assertEquals(0, printer.appendPrnTplText("{{tpl}}"));
		printer.feedPaper(3, 1);
		printer.cutPaper();
		printer.startPrint(remote(new OnPrintListenerStub() {
			@Override
			public void onPrintResult(int result) {
				calls.add("print " + result);
			}
		}, OnPrintListenerStub::asInterface));
		await("print 0");
		// The items sit in append order: image, text, template string, feed, cut. The page config
		// holds density.
		List<Object> items = s.printer.printed.get(0).items;
		Bitmap image = (Bitmap) items.get(0);
		PrinterStandIn.Text text = (PrinterStandIn.Text) items.get(1);
		PrinterStandIn.Feed feed = (PrinterStandIn.Feed) items.get(3);
		// One string gathers the config, image size, text, font size, bold flag, template, feed
		// count and unit, so a mismatch shows all of them at once.
		assertEquals("3 2x3 Total 9.99 24 true {{tpl}} 3 1", s.printer.printed.get(0).config.getString("density") + " "
				+ image.getWidth() + "x" + image.getHeight() + " " + text.text + " " + text.fontSize + " " + text.bold
				+ " " + items.get(2) + " " + feed.num + " " + feed.unit);
		assertTrue(items.get(4) instanceof PrinterStandIn.Cut);

		remote(s.beeper, BeeperStub::asInterface).beep(3);
		assertEquals(Collections.singletonList(3), s.beeper.modes);
		remote(s.cashDrawerLed, LEDDriverStub::asInterface).setLedState(2, true);
		assertEquals(Collections.singletonMap(2, true), s.cashDrawerLed.states);
		// Only checks that the LED device gives itself back locally and a Proxy remotely.
		remote(s.led, LedDeviceStub::asInterface);
		// Setting the cash box listener makes the box report status 0 through the remoted listener
		// without any other call.
		remote(s.cashBox, CashBoxDriverStub::asInterface).setListener(remote(new CashBoxListenerStub() {
			@Override
			public void onStatusChanged(int status) {
				calls.add("drawer " + status);
			}
		}, CashBoxListenerStub::asInterface));
		await("drawer 0");

		// Records "stop" before stopping, as the mag reader subclass does.
		ScannerStandIn scanIn = new ScannerStandIn() {
			@Override
			public synchronized void stopScan() {
				calls.add("stop");
				super.stopScan();
			}
		};
		Scanner scanner = remote(scanIn, ScannerStub::asInterface);
		scanner.initScanner(bundle("type", "qr"));
		assertEquals("qr", scanIn.params.getString("type"));
		// A local listener; each startScan below passes it through a Proxy of its own.
		ScanListener scanned = new ScanListener() {
			@Override
			public void onScanResult(int ret, byte[] data) {
				calls.add("scan " + ret + " " + new String(data));
			}
		};
		scanner.startScan(60000, remote(scanned, ScanListener::asInterface));
		// The code is presented only after this stop, so the first scan reports nothing and the
		// second scan gets the code.
		scanner.stopScan();
		scanIn.present("6901234");
		scanner.startScan(2000, remote(scanned, ScanListener::asInterface));
		await("stop", "scan 0 6901234");
	}

	@Test
	public void pinPadKeysAndInputCross() throws Exception {
		// Records the extra arguments of four pinpad calls as they arrive through the Stub, then
		// defers to PinPadStandIn.
		PinPadStandIn padIn = new PinPadStandIn() {
			@Override
			public int encryptData(int type, int key, byte[] in, int len, int master, byte[] out) {
				calls.add("encrypt " + type + " " + master);
				return super.encryptData(type, key, in, len, master, out);
			}

			@Override
			public byte[] decryptData(int key, byte[] in, int len, int workKey, int type) {
				calls.add("decrypt " + key + " " + type);
				return super.decryptData(key, in, len, workKey, type);
			}

			@Override
			public byte[] encryptPinBlock(int key, byte[] iv, int type, int len, int master) {
				calls.add("pinBlock " + iv.length + " " + type + " " + len + " " + master);
				return super.encryptPinBlock(key, iv, type, len, master);
			}

			@Override
			public int getPinBlock(byte[] key, int len, int mode, OnPinPadInputListener listener) {
				calls.add("getPinBlock " + len + " " + mode);
				return super.getPinBlock(key, len, mode, listener);
			}
		};
		PinPad pad = remote(padIn, PinPadStub::asInterface);
		byte[] des = {1, 35, 69, 103, -119, -85, -51, -17};
		byte[] tdes = "0123456789abcdef".getBytes();
		// Only the first 8 of the 12 bytes are stored, as key 1.
		assertEquals(0, pad.loadKey(1, Arrays.copyOf(des, 12), 8, true));
		// The key lands in slot 2, the fourth argument, not in slot 3.
		assertEquals(0, pad.loadKeyWithChecksum(3, tdes, 16, 2, false));
		// Writes 6 bytes of des at offset 8 of key 3, so that key becomes 14 bytes with 8 leading
		// zeros.
		assertEquals(0, pad.writeKeyData(8, 6, des, 3));
		byte[] written = new byte[14];
		System.arraycopy(des, 0, written, 8, 6);
		assertArrayEquals(new byte[][] {des, tdes, written},
				new byte[][] {padIn.keys.get(1), padIn.keys.get(2), padIn.keys.get(3)});
		assertEquals(0, pad.setKeyUsage(1, 5));
		assertEquals(5, (int) padIn.keyUsage.get(1));
		assertTrue(pad.isKeyExist(2));
		assertTrue(pad.isKeyInjected());
		assertFalse(pad.isBusy());
		assertTrue(pad.isReady());

		// s.pinPad, given the same keys and PIN, computes the expected values locally without any
		// proxy.
		PinPadStandIn oracle = s.pinPad;
		oracle.keys.putAll(padIn.keys);
		oracle.pin = padIn.pin = "1234";
		byte[] data = "12345678ABC".getBytes();
		byte[] mac = pad.calculateMac(2, 7, 11, data);
		assertArrayEquals(oracle.calculateMac(2, 7, 11, data), mac);
		byte[] signed = Arrays.copyOf(data, 19);
		// Places the 8-byte MAC after the 11 data bytes, 19 bytes in all, which verifyMac accepts.
		System.arraycopy(mac, 0, signed, 11, 8);
		assertEquals(0, pad.verifyMac(19, signed, 2));
		assertArrayEquals(oracle.getKeyCheckValue(4, 2), pad.getKeyCheckValue(4, 2));
		byte[] cipher = new byte[16];
		// The 11 bytes encrypt into a 16-byte block; decrypting gives the data followed by 5 zero
		// bytes.
		assertEquals(0, pad.encryptData(7, 2, data, 11, 8, cipher));
		assertArrayEquals(Arrays.copyOf(data, 16), pad.decryptData(5, cipher, 16, 2, 6));
		// The block must equal the one the local object gives for other iv, type, length and
		// master arguments.
		assertArrayEquals(oracle.encryptPinBlock(1, null, 0, 0, 0), pad.encryptPinBlock(1, new byte[8], 3, 4, 9));
		// Only the overridden calls are recorded, in call order, with their arguments as sent.
		await("encrypt 7 8", "decrypt 5 6", "pinBlock 8 3 4 9");

		padIn.info = new byte[] {9, 8};
		assertArrayEquals(padIn.info, pad.getPinPadInfo());
		padIn.functions.add(5);
		assertTrue(pad.isFunctionSupported(5));
		assertEquals(0, pad.selectKeyGroup(4));
		pad.setInputTimeout(30);
		pad.setDisplayMessage("Enter PIN", 2);
		pad.setInputMode(1);
		pad.setPinLengths(new int[] {4, 6});
		Bundle config = pad.getPinPadConfig();
		// The setters land in the pinpad config: key group, timeout, input mode, and the message
		// for index 2 under message2.
		assertEquals("4 30 1 Enter PIN", config.getInt("key_group") + " " + config.getInt("timeout") + " "
				+ config.getInt("input_mode") + " " + config.getString("message2"));
		assertArrayEquals(new int[] {4, 6}, config.getIntArray("pin_lengths"));
		// getSetting reads that same key and returns the default only when the key is missing.
		assertEquals("Enter PIN", pad.getSetting(3, "message2", "none"));
		// message9 was never set, so the default comes back.
		assertEquals("none", pad.queryStringDefault(3, "message9", "none"));

		OnPinPadInputListener input = remote(new OnPinPadInputListenerStub() {
			@Override
			public void onInputData(int status, byte[] data) {
				calls.add("data " + status + " " + Arrays.toString(data));
			}

			@Override
			public void onKeyPressed(byte keyCode) {
				calls.add("key " + (char) keyCode);
			}
		}, OnPinPadInputListenerStub::asInterface);
		assertEquals(0, pad.startPinInput(input, 30));
		// The pinpad presses each PIN digit in turn, then sends the PIN as the bytes 49 to 52, the
		// ASCII codes of 1234.
		await("key 1", "key 2", "key 3", "key 4", "data 0 [49, 50, 51, 52]");
		assertEquals(0, pad.getPinBlock(des, 8, 2, input));
		String block = Arrays.toString(oracle.encryptPinBlock(1, null, 0, 0, 0));
		// getPinBlock runs the same key presses, but the data sent is the PIN block the local
		// object computes.
		await("getPinBlock 8 2", "key 1", "key 2", "key 3", "key 4", "data 0 " + block);
	}

	@Test
	public void emvCallsCross() throws Exception {
		// Records the lengths of the two arrays that verifyData compares.
		EmvStandIn emvIn = new EmvStandIn() {
			@Override
			public int verifyData(byte[] signData, byte[] data) {
				calls.add("verify " + signData.length + " " + data.length);
				return super.verifyData(signData, data);
			}
		};
		EmvService emv = remote(emvIn, EmvServiceStub::asInterface);
		// An empty subclass, so every callback method keeps its default.
		EmvCallbackStub callback = new EmvCallbackStub() {
		};
		EmvCallback remoteCallback = remote(callback, EmvCallbackStub::asInterface);
		assertEquals(0, emv.startProcess(bundle("amount", "100"), remoteCallback));
		assertEquals("100", emvIn.context.getString("amount"));
		// The callback read out of the parcel wraps the same forwarding binder that the proxy
		// holds.
		assertSame(remoteCallback.asBinder(), emvIn.processCallback.asBinder());
		assertEquals(0, emv.setConfig(bundle("country", "0156")));
		EmvAidPara aid = new EmvAidPara();
		aid.setAidLength(5);
		EmvCapk capk = new EmvCapk();
		capk.setCaPublicKeyIndex((byte) 9);
		assertEquals(0, emv.loadAidList(Arrays.asList(aid, aid)));
		assertEquals(0, emv.loadCapkList(Collections.singletonList(capk)));
		// addAid appends a default AID with length 0 after the two loaded copies.
		emv.addAid(new EmvAidPara());
		emv.addCapk(capk);
		List<?> aids = emv.getAidList();
		assertEquals("5 5 0", ((EmvAidPara) aids.get(0)).getAidLength() + " " + ((EmvAidPara) aids.get(1)).getAidLength()
				+ " " + ((EmvAidPara) aids.get(2)).getAidLength());
		List<?> capks = emv.getCapkList();
		// One loaded and one added CAPK, with the added one second and its index 9.
		assertEquals(2, capks.size());
		assertEquals(9, ((EmvCapk) capks.get(1)).getCaPublicKeyIndex());
		// Returns the first 3 of the 4 bytes.
		assertArrayEquals(new byte[] {1, 2, 3}, emv.processData(new byte[] {1, 2, 3, 4}, 3));
		assertEquals(0, emv.verifyData(new byte[] {7, 7}, new byte[] {7, 7}));
		// Arrays of different lengths give 8010 instead of 0.
		assertEquals(ErrorCodes.RESULT_ERROR_8010, emv.verifyData(new byte[] {7, 7}, new byte[] {7}));
		await("verify 2 2", "verify 2 1");
		// Passed without remote, so the local object itself crosses and is stored as registered
		// for 2.
		assertEquals(0, emv.registerCallback(2, callback));
		assertSame(callback, emvIn.callbacks.get(2));
		emvIn.status = 6;
		assertEquals(6, emv.getStatus());
		assertEquals(0, emv.unregisterCallback(callback, 2));
		emv.setTimeout(60);
		emv.setDebugMode(true);
		emv.setForceOnline(true);
		emv.setLanguage("en");
		// setConfig and the four setters all write into one config bundle.
		Bundle config = emvIn.config;
		assertEquals("0156 60 true true en", config.getString("country") + " " + config.getInt("timeout") + " "
				+ config.getBoolean("debug") + " " + config.getBoolean("force_online") + " " + config.getString("language"));
		emv.notifyEvent(3, bundle("pin", "ok"));
		// Events are stored flat: the event code first, then its bundle.
		assertEquals(3, emvIn.events.get(0));
		assertEquals("ok", ((Bundle) emvIn.events.get(1)).getString("pin"));

		// A card log's raw data crosses a parcel at the length it has.
		EmvCardLog log = new EmvCardLog();
		log.setRawData(new byte[] {1, 2, 3});
		Parcel parcel = Parcel.obtain();
		log.writeToParcel(parcel, 0);
		// Rewinds so the read starts at the first byte written.
		parcel.setDataPosition(0);
		assertArrayEquals(new byte[] {1, 2, 3}, ((EmvCardLog) EmvCardLog.CREATOR.createFromParcel(parcel)).getRawData());
		parcel.recycle();
	}

	@Test
	public void networkCallsAndListenerCross() throws Exception {
		NetWorkHandler net = remote(s.network, NetWorkHandlerStub::asInterface);
		NetWorkListenerStub recorder = new NetWorkListenerStub() {
			@Override
			public void onConnected(int mode) {
				calls.add("connected " + mode);
			}

			@Override
			public void onDisconnected(int mode) {
				calls.add("disconnected " + mode);
			}

			@Override
			public void onEvent(int mode, Bundle bundle) {
				calls.add("event " + mode + " " + bundle.getString("remote_ip") + " " + bundle.getInt("count"));
			}

			@Override
			public void onError(int errno) {
				calls.add("error " + errno);
			}
		};
		NetWorkListener listener = remote(recorder, NetWorkListenerStub::asInterface);
		// Pinging before open reports error 10100 to the listener.
		net.ping("127.0.0.1", 3, listener);
		await("error " + ErrorCodes.RESULT_ERROR_10100);
		assertTrue(net.addListener(4, listener));
		assertEquals(0, net.open(bundle("apn", "cmnet")));
		assertEquals("cmnet", s.network.config.getString("apn"));
		// Opening reports a connection with mode 4 to the listener added under 4.
		await("connected 4");
		net.ping("127.0.0.1", 3, listener);
		// After open, the ping reports an event with mode 0 that carries the address and the
		// count.
		await("event 0 127.0.0.1 3");
		// Calling the proxy directly shows that listener methods cross as well.
		listener.onDisconnected(4);
		await("disconnected 4");
		assertTrue(net.addListener(5, recorder));
		assertTrue(net.removeListener(5, recorder));
		// A second remove of the same listener finds nothing and returns false.
		assertFalse(net.removeListener(5, recorder));
		net.setListener(recorder);
		// The local object is passed, so the network object holds that same instance.
		assertSame(recorder, s.network.listener);
	}
}
