/*
 * Checks ByteUtils hex, BCD, text and integer conversions against fixed inputs, including the null
 * results for bad input.
 */
package com.dorsaza.upos.sdk.utils.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ByteUtilsTest {

	/** Hex, BCD, text and integer conversions. */
	@Test
	public void conversionsGiveTheRightValues() {
		byte[] b = {0x0A, (byte) 0xFF, 0x12};
		assertEquals("0AFF12", ByteUtils.bytes2HexString(b));
		assertEquals("0AFF12", ByteUtils.hex2Str(b));
		assertEquals("0aff12", ByteUtils.byteArray2HexString(b));
		assertArrayEquals(b, ByteUtils.hexString2ByteArray("0aFF12"));
		assertNull(ByteUtils.hexString2ByteArray("1G"));
		// An odd-length hex string gets a zero nibble at the end, so ABC gives AB C0.
		assertArrayEquals(new byte[] {(byte) 0xAB, (byte) 0xC0}, ByteUtils.hexString2Bytes("ABC"));
		assertArrayEquals(new byte[] {0x12, 0x34}, ByteUtils.toBCDDataBytes("1234"));
		assertNull(ByteUtils.toBCDDataBytes("12A4"));
		assertEquals("Straße", ByteUtils.ascii2Str(new byte[] {'S', 't', 'r', 'a', (byte) 0xC3, (byte) 0x9F, 'e'}));
		assertArrayEquals(new byte[] {1, 2, 3}, ByteUtils.merage(new byte[] {1}, new byte[] {2, 3}));
		// A length past the end is cut to the 2 bytes left after offset 1.
		assertArrayEquals(new byte[] {(byte) 0xFF, 0x12}, ByteUtils.subBytes(b, 1, 10));
		// Reads big-endian: 0x0A << 16 | 0xFF << 8 | 0x12. The 0xFF byte counts as 255, not -1, as
		// the single-byte read below also shows.
		assertEquals(0x0AFF12, ByteUtils.toInt(b));
		assertEquals(0xFF, ByteUtils.toInt(b, 1, 1));
	}
}
