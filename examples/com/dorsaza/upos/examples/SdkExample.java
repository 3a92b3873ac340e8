package com.dorsaza.upos.examples;

import com.dorsaza.upos.Terminal;
import com.dorsaza.upos.sdk.cardslot.CardInfoEntity;
import com.dorsaza.upos.sdk.cardslot.CardSlotManager;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.cardslot.CardTypeEnum;
import com.dorsaza.upos.sdk.printer.BoldEnum;
import com.dorsaza.upos.sdk.printer.FontConfig;
import com.dorsaza.upos.sdk.printer.FontSizeEnum;
import com.dorsaza.upos.sdk.printer.PrinterManager;
import com.dorsaza.upos.sdk.system.BaseSystemManager;
import com.dorsaza.upos.stubs.Card;
import com.dorsaza.upos.stubs.DeviceServiceStandIn;
import com.dorsaza.upos.stubs.PrinterStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.EnumSet;
import java.util.TreeMap;

/**
 * The SDK on the device-service stand-in: logs in, reads the device information, prints a line of
 * text and reads a card swiped through the stand-in. Run it with
 * {@code mvn -B -q test -Dtest=SdkExample -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {

	@Test
	public void run() throws Exception {
		// The terminal's device service: the stand-in, handed to Robolectric for the SDK's bindService.
		DeviceServiceStandIn service = Terminal.bind();
		BaseSystemManager system = BaseSystemManager.getInstance();

		// Log in with the 8-digit id; the status arrives on the main thread.
		final int[] status = {-1};
		// status starts at -1, which marks that no answer has come yet; the callback overwrites
		// it.
		system.deviceServiceLogin(RuntimeEnvironment.getApplication(), null, "12345678", s -> status[0] = s);
		Terminal.waitFor(() -> status[0] != -1);
		System.out.println("login status: " + status[0]);
		System.out.println("serial number: " + system.readSN());
		System.out.println("device info: " + new TreeMap<>(system.getDeviceInfo()));

		// Print a line of text; the print result arrives on the main thread.
		PrinterManager printer = new PrinterManager();
		System.out.println("initPrinter: " + printer.initPrinter());
		FontConfig font = new FontConfig();
		font.setSize(FontSizeEnum.BIG);
		font.setBold(BoldEnum.BOLD);
		System.out.println("setPrnText: " + printer.setPrnText("Hello from the UPos SDK", font));
		// An Integer holder, so that null rather than some int code means no result yet.
		final Integer[] printed = {null};
		printer.startPrint(result -> printed[0] = result);
		Terminal.waitFor(() -> printed[0] != null);
		System.out.println("print result: " + printed[0]);
		for (Object item : service.printer.printed.get(0).items) {
			PrinterStandIn.Text text = (PrinterStandIn.Text) item;
			System.out.println("printed page holds: \"" + text.text + "\" (font size " + text.fontSize
					+ ", bold " + text.bold + ")");
		}

		// Wait for a magnetic card, then swipe one through the stand-in's reader.
		CardSlotManager cardSlot = new CardSlotManager();
		final CardInfoEntity[] card = {null};
		// readCard returns at once and its return value is printed first; the callback fires only
		// after the swipe below.
		System.out.println("slots without a reader: " + cardSlot.readCard(EnumSet.of(CardSlotTypeEnum.SWIPE),
				EnumSet.of(CardTypeEnum.MAG_CARD), 60, (code, info) -> {
					System.out.println("card read, code " + code);
					card[0] = info;
				}, null));
		// Track 3 is left unset, so its line shows what a missing track reads as.
		Card swiped = new Card("MAG_CARD");
		swiped.tk1 = "B6228480012345678^ZHANG/SAN^28121010000000000000";
		swiped.tk2 = "6228480012345678=28121010000000000000";
		service.magReader.swipe(swiped);
		// Blocks until the callback has stored the card; card[0] is read only after that.
		Terminal.waitFor(() -> card[0] != null);
		System.out.println("card type: " + card[0].getActuralEnterType());
		System.out.println("track 1: " + card[0].getTk1() + " (LRC " + card[0].getTk1ValidResult() + ")");
		System.out.println("track 2: " + card[0].getTk2() + " (LRC " + card[0].getTk2ValidResult() + ")");
		System.out.println("track 3: " + card[0].getTk3() + " (LRC " + card[0].getTk3ValidResult() + ")");

		// Ends the session that deviceServiceLogin opened.
		system.deviceServiceLogout();
		System.out.println("logged out");
	}
}
