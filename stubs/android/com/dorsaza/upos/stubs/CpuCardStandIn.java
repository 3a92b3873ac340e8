// Stands in for the CPU card handler of one reader slot (contact, PSAM or contactless).
package com.dorsaza.upos.stubs;

import com.dorsaza.upos.sdk.utils.common.ByteUtils;
import com.dorsaza.upos.uapi.ErrorCodes;
import com.dorsaza.upos.uapi.card.cpu.APDUCmd;
import com.dorsaza.upos.uapi.card.cpu.CPUCardHandlerStub;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.Arrays;

/**
 * Powers the slot's card on (its ATR), gives random bytes and passes it APDUs, which it answers
 * from its table; a command it was not taught gets SW 6D00 (instruction not supported).
 */
public class CpuCardStandIn extends CPUCardHandlerStub {
	private final IccCardReaderStandIn reader;

	CpuCardStandIn(IccCardReaderStandIn reader) {
		this.reader = reader;
	}

	@Override
	public boolean isCardActive() {
		reader.powered = reader.card != null;
		return reader.powered;
	}

	/** Fills buf with random bytes from the card. */
	@Override
	public boolean getRandom(byte[] buf) {
		if (reader.card == null) {
			return false;
		}
		new SecureRandom().nextBytes(buf);
		return true;
	}

	@Override
	public int transceive(APDUCmd cmd) {
		Card card = reader.card;
		if (card == null) {
			return ErrorCodes.RESULT_ERROR_1007;
		}
		if (!reader.powered) {
			return ErrorCodes.RESULT_ERROR_1003;
		}
		ByteArrayOutputStream command = new ByteArrayOutputStream();
		command.write(cmd.getCla());
		command.write(cmd.getIns());
		command.write(cmd.getP1());
		command.write(cmd.getP2());
		if (cmd.getLc() > 0) {
			command.write(cmd.getLc());
			command.write(cmd.getDataIn(), 0, cmd.getLc());
		}
		if (cmd.getLe() > 0) {
			command.write(cmd.getLe());
		}
		byte[] answer = card.answers.get(ByteUtils.bytes2HexString(command.toByteArray()));
		if (answer == null) {
			answer = new byte[] {0x6D, 0x00};
		}
		cmd.setDataOut(Arrays.copyOf(answer, answer.length - 2));
		cmd.setDataOutLen(answer.length - 2);
		cmd.setSwa(answer[answer.length - 2]);
		cmd.setSwb(answer[answer.length - 1]);
		return ErrorCodes.RESULT_SUCCESS;
	}

	@Override
	public boolean isCardPresent() {
		return reader.card != null;
	}

	/** Powers the card off. */
	@Override
	public void reset() {
		reader.powered = false;
	}

	/** Powers the card on and writes its ATR into atr. */
	@Override
	public boolean setPowerOn(byte[] atr) {
		Card card = reader.card;
		reader.powered = card != null;
		if (card == null) {
			return false;
		}
		System.arraycopy(card.atr, 0, atr, 0, Math.min(card.atr.length, atr.length));
		return true;
	}
}
