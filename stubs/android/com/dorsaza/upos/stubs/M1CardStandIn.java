// Stands in for the Mifare One (M1) card handler of one reader slot.
package com.dorsaza.upos.stubs;

import com.dorsaza.upos.uapi.card.mifare.M1CardHandlerStub;
import com.dorsaza.upos.uapi.card.mifare.M1CardStatus;

import java.util.Arrays;

/**
 * Works on the slot's M1 card, four blocks to a sector: authenticating a sector with the card's
 * UID and key opens its blocks to reading, writing and value changes.
 */
public class M1CardStandIn extends M1CardHandlerStub {
	private final IccCardReaderStandIn reader;
	private Card authCard;
	private int authSector = -1;

	M1CardStandIn(IccCardReaderStandIn reader) {
		this.reader = reader;
	}

	@Override
	public synchronized int authenticate(int keyType, int blockAddr, byte[] key, byte[] uid) {
		Card card = reader.card;
		boolean ok = card != null && card.uid != null && Arrays.equals(card.uid.getBytes(), uid)
				&& Arrays.equals(card.key, key);
		authCard = ok ? card : null;
		authSector = ok ? blockAddr / 4 : -1;
		return ok ? M1CardStatus.STATUS_OK : M1CardStatus.STATUS_FAIL;
	}

	@Override
	public synchronized int readBlock(int blockAddr, byte[] block) {
		byte[] data = block(blockAddr);
		if (data == null) {
			return M1CardStatus.STATUS_FAIL;
		}
		System.arraycopy(data, 0, block, 0, Math.min(16, block.length));
		return M1CardStatus.STATUS_OK;
	}

	@Override
	public synchronized int writeBlock(int blockAddr, byte[] block) {
		if (block(blockAddr) == null) {
			return M1CardStatus.STATUS_FAIL;
		}
		reader.card.blocks.put(blockAddr, Arrays.copyOf(block, 16));
		return M1CardStatus.STATUS_OK;
	}

	/**
	 * Adds (cmd 0) or subtracts (cmd 1) the little-endian amount in pValue to or from the value
	 * block (value, inverted value, value, address bytes kept). Other commands name no target
	 * block here and fail.
	 */
	@Override
	public synchronized int transfer(int cmd, int blockAddr, byte[] pValue, int expect_len) {
		byte[] data = block(blockAddr);
		if (data == null || (cmd != 0 && cmd != 1)) {
			return M1CardStatus.STATUS_FAIL;
		}
		int amount = littleEndian(pValue, Math.min(Math.min(expect_len, pValue.length), 4));
		int value = littleEndian(data, 4) + (cmd == 0 ? amount : -amount);
		data = Arrays.copyOf(data, 16);
		for (int i = 0; i < 4; i++) {
			data[i] = (byte) (value >> (8 * i));
			data[4 + i] = (byte) ~data[i];
			data[8 + i] = data[i];
		}
		reader.card.blocks.put(blockAddr, data);
		return M1CardStatus.STATUS_OK;
	}

	/** The block's 16 bytes, or null unless its sector of the card still in the slot is authenticated. */
	private byte[] block(int blockAddr) {
		if (reader.card == null || reader.card != authCard || blockAddr / 4 != authSector) {
			return null;
		}
		byte[] data = reader.card.blocks.get(blockAddr);
		return data != null ? data : new byte[16];
	}

	private static int littleEndian(byte[] data, int length) {
		int value = 0;
		for (int i = length - 1; i >= 0; i--) {
			value = value << 8 | (data[i] & 0xFF);
		}
		return value;
	}
}
