package com.dorsaza.upos.sdk.card.m1;

import static com.dorsaza.upos.sdk.utils.common.ByteUtils.hexString2Bytes;
import static org.junit.Assert.*;

import com.dorsaza.upos.Terminal;
import com.dorsaza.upos.sdk.cardslot.CardInfoEntity;
import com.dorsaza.upos.sdk.cardslot.CardSlotManager;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.cardslot.CardTypeEnum;
import com.dorsaza.upos.stubs.Card;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.EnumSet;

@RunWith(RobolectricTestRunner.class)
public class M1CardManagerTest {
	/** After authority with the card's serial, a written block reads back and PLUS/SUB change a value block. */
	@Test
	public void blocksReadBackAndValueChanges() throws Exception {
		Card card = new Card("M1CARD");
		card.uid = "04A1B2C3";
		card.key = hexString2Bytes("A0A1A2A3A4A5");
		Terminal.login().cardReaders[7].insert(card);
		final CardInfoEntity[] found = {null};
		new CardSlotManager().readCard(EnumSet.of(CardSlotTypeEnum.RF), EnumSet.of(CardTypeEnum.M1CARD), 30,
				(code, info) -> found[0] = info, null);
		Terminal.waitFor(() -> found[0] != null);
		M1CardManager m1 = new M1CardManager();
		AuthEntity auth = new AuthEntity();
		auth.setKeyType(KeyTypeEnum.KEY_A);
		auth.setBlkNo(4);
		auth.setPwd(card.key);
		// The serial given to authority is the card number readCard reported, which is the uid set
		// on the card above.
		auth.setSerialNo(found[0].getCardNo());
		assertEquals(0, m1.authority(auth));
		BlockEntity written = new BlockEntity();
		written.setBlkNo(5);
		written.setBlkData(hexString2Bytes("00112233445566778899AABBCCDDEEFF"));
		assertEquals(0, m1.writeBlock(written));
		BlockEntity read = new BlockEntity();
		read.setBlkNo(5);
		assertEquals(0, m1.readBlock(read));
		// Only the first 16 bytes, one block, are compared with what was written.
		assertArrayEquals(written.getBlkData(), Arrays.copyOf(read.getBlkData(), 16));
		written.setBlkNo(6);
		// A value block: its first twelve bytes hold 100 little-endian (64000000), its bitwise
		// inverse (9BFFFFFF) and 100 again.
		written.setBlkData(hexString2Bytes("640000009BFFFFFF6400000006F906F9"));
		assertEquals(0, m1.writeBlock(written));
		// Operands are four little-endian bytes: PLUS 0x012C = 300, then SUB 20. 100 + 300 − 20 =
		// 380 = 0x17C, so the block reads back as 7C010000, then its inverse 83FEFFFF, then
		// 7C010000 again.
		assertEquals(0, m1.operateBlock(OperateTypeEnum.PLUS, 6, 4, new byte[] {0x2C, 0x01, 0, 0}));
		assertEquals(0, m1.operateBlock(OperateTypeEnum.SUB, 6, 4, new byte[] {20, 0, 0, 0}));
		read.setBlkNo(6);
		assertEquals(0, m1.readBlock(read));
		assertArrayEquals(hexString2Bytes("7C01000083FEFFFF7C010000"), Arrays.copyOf(read.getBlkData(), 12));
	}
}
