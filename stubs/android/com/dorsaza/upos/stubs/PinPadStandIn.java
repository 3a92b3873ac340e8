// Stands in for the terminal's PIN pad and its key store.
package com.dorsaza.upos.stubs;

import android.os.Bundle;

import com.dorsaza.upos.uapi.ErrorCodes;
import com.dorsaza.upos.uapi.device.pinpad.OnPinPadInputListener;
import com.dorsaza.upos.uapi.device.pinpad.PinPadStub;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A PIN pad that keeps the keys loaded into it and works with them: DES for 8-byte keys, triple
 * DES for 16 or 24, data zero-padded to 8 bytes; the MAC is the last CBC block. The cardholder's
 * PIN is the one set in {@link #pin}; input reports each key and then the PIN (startPinInput) or
 * the PIN encrypted with the given key (getPinBlock), from another thread. Settings are kept in
 * {@link #config}, which getPinPadConfig, getSetting and queryStringDefault answer from.
 */
public class PinPadStandIn extends PinPadStub {
	public final Map<Integer, byte[]> keys = new ConcurrentHashMap<>();
	public final Map<Integer, Integer> keyUsage = new ConcurrentHashMap<>();
	public final Bundle config = new Bundle();
	public final Set<Integer> functions = new HashSet<>();
	public volatile byte[] info = new byte[0];
	/** The digits the cardholder keys in. */
	public volatile String pin = "";
	private volatile boolean busy;

	@Override
	public int selectKeyGroup(int keyCategoryType) {
		config.putInt("key_group", keyCategoryType);
		return ErrorCodes.RESULT_SUCCESS;
	}

	@Override
	public int loadKey(int keyIndex, byte[] keyValue, int keyLen, boolean keyType) {
		keys.put(keyIndex, Arrays.copyOf(keyValue, keyLen));
		return ErrorCodes.RESULT_SUCCESS;
	}

	@Override
	public int loadKeyWithChecksum(int checkModel, byte[] keyValue, int keyLength, int keyId, boolean autoCheck) {
		return loadKey(keyId, keyValue, keyLength, false);
	}

	@Override
	public int setKeyUsage(int keyID, int mode) {
		keyUsage.put(keyID, mode);
		return ErrorCodes.RESULT_SUCCESS;
	}

	@Override
	public int writeKeyData(int offset, int appLen, byte[] inBuffer, int index) {
		byte[] key = keys.getOrDefault(index, new byte[0]);
		key = Arrays.copyOf(key, Math.max(key.length, offset + appLen));
		System.arraycopy(inBuffer, 0, key, offset, appLen);
		keys.put(index, key);
		return ErrorCodes.RESULT_SUCCESS;
	}

	/** data holds the message followed by its 8-byte MAC. */
	@Override
	public int verifyMac(int iLen, byte[] data, int key) {
		byte[] mac = calculateMac(key, 0, iLen - 8, data);
		return mac != null && Arrays.equals(mac, Arrays.copyOfRange(data, iLen - 8, iLen))
				? ErrorCodes.RESULT_SUCCESS : ErrorCodes.RESULT_ERROR_7036;
	}

	@Override
	public byte[] getKeyCheckValue(int checkValueLength, int keyIndex) {
		byte[] check = crypt(keys.get(keyIndex), "ECB", Cipher.ENCRYPT_MODE, new byte[8], 8);
		return check == null ? null : Arrays.copyOf(check, checkValueLength);
	}

	@Override
	public int encryptData(int muTheKeyType, int muWkeyID, byte[] dataIn, int muLen, int muMkeyID, byte[] dataOut) {
		byte[] out = crypt(keys.get(muWkeyID), "ECB", Cipher.ENCRYPT_MODE, dataIn, muLen);
		if (out == null) {
			return ErrorCodes.RESULT_ERROR_7039;
		}
		System.arraycopy(out, 0, dataOut, 0, Math.min(out.length, dataOut.length));
		return ErrorCodes.RESULT_SUCCESS;
	}

	@Override
	public byte[] calculateMac(int keyId, int muKeyType, int length, byte[] data) {
		byte[] out = crypt(keys.get(keyId), "CBC", Cipher.ENCRYPT_MODE, data, length);
		return out == null ? null : Arrays.copyOfRange(out, out.length - 8, out.length);
	}

	@Override
	public byte[] decryptData(int key, byte[] data, int muLen, int muWkeyID, int muKeyType) {
		return crypt(keys.get(muWkeyID), "ECB", Cipher.DECRYPT_MODE, data, muLen);
	}

	@Override
	public byte[] encryptPinBlock(int key, byte[] muIV, int muTheKeyType, int length, int muLmkeyID) {
		return crypt(keys.get(key), "ECB", Cipher.ENCRYPT_MODE, pin.getBytes(), pin.length());
	}

	@Override
	public boolean isKeyExist(int keyID) {
		return keys.containsKey(keyID);
	}

	@Override
	public boolean isReady() {
		return !busy;
	}

	@Override
	public byte[] getPinPadInfo() {
		return info;
	}

	@Override
	public int startPinInput(OnPinPadInputListener listener, int timeOut) {
		return input(listener, pin.getBytes());
	}

	@Override
	public int getPinBlock(byte[] key, int length, int mode, OnPinPadInputListener listener) {
		byte[] block = crypt(key, "ECB", Cipher.ENCRYPT_MODE, pin.getBytes(), pin.length());
		return block == null ? ErrorCodes.RESULT_ERROR_7021 : input(listener, block);
	}

	@Override
	public boolean isBusy() {
		return busy;
	}

	@Override
	public boolean isKeyInjected() {
		return !keys.isEmpty();
	}

	@Override
	public void setInputTimeout(int timeout) {
		config.putInt("timeout", timeout);
	}

	@Override
	public void setDisplayMessage(String message, int line) {
		config.putString("message" + line, message);
	}

	@Override
	public void setInputMode(int mode) {
		config.putInt("input_mode", mode);
	}

	@Override
	public void setPinLengths(int[] length) {
		config.putIntArray("pin_lengths", length);
	}

	@Override
	public Bundle getPinPadConfig() {
		return new Bundle(config);
	}

	@Override
	public boolean isFunctionSupported(int function) {
		return functions.contains(function);
	}

	/** Answers config's string under section. */
	@Override
	public String getSetting(int indicate, String section, String defVal) {
		return config.getString(section, defVal);
	}

	/** Answers config's string under keyItem. */
	@Override
	public String queryStringDefault(int Model, String keyItem, String defVal) {
		return config.getString(keyItem, defVal);
	}

	/** Reports each digit of the PIN, then the data, from another thread. */
	private int input(final OnPinPadInputListener listener, final byte[] data) {
		final String entered = pin;
		busy = true;
		DeviceServiceStandIn.later(() -> {
			for (char digit : entered.toCharArray()) {
				listener.onKeyPressed((byte) digit);
			}
			busy = false;
			listener.onInputData(ErrorCodes.RESULT_SUCCESS, data);
		});
		return ErrorCodes.RESULT_SUCCESS;
	}

	/** The first length bytes of data, zero-padded, through the key; null without a usable key. */
	private static byte[] crypt(byte[] key, String mode, int opMode, byte[] data, int length) {
		if (key == null) {
			return null;
		}
		try {
			String algorithm = key.length == 8 ? "DES" : "DESede";
			if (key.length == 16) {
				key = Arrays.copyOf(key, 24);
				System.arraycopy(key, 0, key, 16, 8);
			}
			Cipher cipher = Cipher.getInstance(algorithm + "/" + mode + "/NoPadding");
			SecretKeySpec spec = new SecretKeySpec(key, algorithm);
			if (mode.equals("CBC")) {
				cipher.init(opMode, spec, new IvParameterSpec(new byte[8]));
			} else {
				cipher.init(opMode, spec);
			}
			byte[] padded = new byte[(length + 7) / 8 * 8];
			System.arraycopy(data, 0, padded, 0, length);
			return cipher.doFinal(padded);
		} catch (GeneralSecurityException e) {
			return null;
		}
	}
}
