// Stands in for the terminal's system beeper.
package com.dorsaza.upos.stubs;

import com.dorsaza.upos.uapi.device.beeper.BeeperStub;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A beeper that keeps the mode of every beep.
 */
public class BeeperStandIn extends BeeperStub {
	public final List<Integer> modes = new CopyOnWriteArrayList<>();

	@Override
	public void beep(int mode) {
		modes.add(mode);
	}
}
