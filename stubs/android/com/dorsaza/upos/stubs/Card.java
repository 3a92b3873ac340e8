// Stands in for a physical card: what a test or example swipes or inserts through the stand-in readers.
package com.dorsaza.upos.stubs;

import com.dorsaza.upos.sdk.utils.common.ByteUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * A card for the stand-in readers. Fill in the fields the card type has: tracks for a magnetic
 * card, ATR and APDU answers for a CPU or PSAM card, UID, key and blocks for an M1 card.
 */
public class Card {
	/** A CardTypeEnum name, e.g. "MAG_CARD", "CPUCARD", "M1CARD". */
	public final String type;
	public String tk1;
	public String tk2;
	public String tk3;
	/** The serial number, reported as "m1_sn" and checked by M1 authentication. */
	public String uid;
	/** Answer to reset, given on power-on. */
	public byte[] atr = new byte[0];
	/** The M1 key of every sector, for key A and key B. */
	public byte[] key;
	/** M1 blocks by number, 16 bytes each; a block never written reads as zeros. */
	public final Map<Integer, byte[]> blocks = new HashMap<>();
	/** APDU answers (data, SW1, SW2) by command in upper-case hex: CLA INS P1 P2 [Lc data] [Le]. */
	public final Map<String, byte[]> answers = new HashMap<>();

	public Card(String type) {
		this.type = type;
	}

	/** Teaches the card its answer to a command; both in hex. */
	public Card answer(String commandHex, String answerHex) {
		answers.put(commandHex.toUpperCase(), ByteUtils.hexString2Bytes(answerHex));
		return this;
	}
}
