/*
 * Packs Iso8583Message objects into bytes with the template-loaded Iso8583Packer and unpacks them
 * again. Each test checks the exact bytes against hand-built hex, and checks that repacking the
 * unpacked message gives the same bytes. The packer comes from a static getInstance, so its field
 * attributes are shared by every test. For that reason the test that adds field 100 removes it in
 * a finally, and the template test asks for the shipped template again in a finally.
 */
package com.dorsaza.upos.sdk.packet.iso8583;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;

import com.dorsaza.upos.sdk.packet.iso8583.enums.DataFormat;
import com.dorsaza.upos.sdk.packet.iso8583.exception.Iso8583Exception;
import com.dorsaza.upos.sdk.packet.iso8583.enums.FieldType;
import com.dorsaza.upos.sdk.packet.iso8583.model.BitField;
import com.dorsaza.upos.sdk.packet.iso8583.model.Iso8583FieldAttr;
import com.dorsaza.upos.sdk.packet.iso8583.model.Iso8583Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HexFormat;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class Iso8583PackerTest {
	private static final String TPL = "Iso8583/8583Tpl.xml";
	private final Context ctx = RuntimeEnvironment.getApplication();

	/**
	 * With the shipped template: LLVAR prefix, odd BCD, left and right padding, 64-bit bitmap;
	 * a truncated message is refused.
	 */
	@Test
	public void packsToTheTemplateWireFormatAndUnpacksTheSameFields() throws Exception {
		Iso8583Packer packer = Iso8583Packer.getInstance(ctx);
		Iso8583Message msg = new Iso8583Message(ctx, TPL);
		msg.setMsgCode("0200");
		msg.setBitData(2, "1234567890123");
		msg.setBitData(3, "000000");
		msg.setBitData(4, "1000");
		msg.setBitData(11, "123");
		msg.setBitData(41, "TERM1");
		byte[] wire = packer.pack(msg);
		// The bitmap 70 20 00 00 00 80 00 00 sets bits 2, 3 and 4 (0x70), bit 11 (0x20 in the byte
		// for bits 9-16) and bit 41 (0x80 in the byte for bits 41-48). Field 2 has 13 digits, so
		// it carries the prefix 13, and the odd count is packed into 7 bytes with a leading zero
		// nibble. Field 4 "1000" is zero-filled on the left to 12 digits, and field 11 to 6.
		assertEquals("0200" + "7020000000800000" + "13" + "01234567890123" + "000000" + "000000001000"
				+ "000123" + "5445524D31202020", hex(wire));

		Iso8583Message back = packer.unpack(wire);
		assertEquals("0200", back.getMsgCode());
		assertEquals("1234567890123", field(back, 2));
		assertEquals("000000", field(back, 3));
		assertEquals("000000001000", field(back, 4));
		assertEquals("000123", field(back, 11));
		// Field 41 comes back with the three trailing spaces that packing added, not as the five
		// characters that were set.
		assertEquals("TERM1   ", field(back, 41));
		assertArrayEquals(wire, packer.pack(back));
		try {
			// Dropping the last 3 bytes cuts into field 41, so unpack must throw rather than
			// return a short field.
			packer.unpack(Arrays.copyOf(wire, wire.length - 3));
			fail("truncated message unpacked");
		} catch (Iso8583Exception expected) {
		}
	}

	/** LLLVAR: 2-byte BCD length prefix; a field above 64 sets bit 1 and a 128-bit bitmap. */
	@Test
	public void lllvarFieldAbove64UsesTwoBytePrefixAndSecondaryBitmap() throws Exception {
		Iso8583Packer packer = Iso8583Packer.getInstance(ctx);
		// This raw map belongs to the shared packer, so a put here is seen by every later pack and
		// unpack until it is removed.
		Map attrs = packer.getIso8583MsgAttr().getIso8583FieldAttrs();
		Iso8583FieldAttr attr = new Iso8583FieldAttr();
		attr.setBitNo(100);
		attr.setType(FieldType.LLLVAR);
		attr.setLength(999);
		attr.setSendFmt(DataFormat.ASC);
		attr.setRecvFmt(DataFormat.ASC);
		attrs.put(100, attr);
		try {
			Iso8583Message msg = new Iso8583Message(ctx, TPL);
			msg.setMsgCode("0800");
			String value = "X".repeat(105);
			msg.setBitData(100, value);
			byte[] wire = packer.pack(msg);
			// The 16-byte bitmap starts with 0x80 for bit 1 and has 0x10 in the byte for bits
			// 97-104, its fourth bit being 100. The value 0105 is the length 105 in two BCD bytes.
			assertEquals("0800" + "80000000000000000000000010000000" + "0105" + "58".repeat(105), hex(wire));

			Iso8583Message back = packer.unpack(wire);
			assertEquals(value, field(back, 100));
			// Packing and unpacking 105 bytes leave the attribute's maximum length at 999.
			assertEquals(999, attr.getLength());
			assertArrayEquals(wire, packer.pack(back));
		} finally {
			attrs.remove(100);
		}
	}

	/** A template attribute outside the seven known names makes loading fail. */
	@Test
	public void unknownTemplateAttributeIsRefused() throws Exception {
		try {
			Iso8583Packer.getInstance(ctx, "Iso8583/UnknownAttr.xml");
			fail("template with an unknown attribute was loaded");
		} catch (Iso8583Exception expected) {
		} finally {
			// This runs whether or not the load above failed.
			Iso8583Packer.getInstance(ctx, TPL);
		}
	}

	private static String field(Iso8583Message msg, int bitNo) {
		// Decodes the field's raw bytes with the platform default charset.
		return new String(((BitField) msg.getIsoFields().get(bitNo)).getValue());
	}

	private static String hex(byte[] b) {
		return HexFormat.of().withUpperCase().formatHex(b);
	}
}
