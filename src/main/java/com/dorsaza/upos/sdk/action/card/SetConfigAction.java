/*
 * Applies per-slot configuration bundles one map entry at a time, in the map's order. SWIPE
 * entries go to SetSwipeConfigAction, and ICC1 to ICC3 and RF entries go to SetIccConfigAction.
 */
package com.dorsaza.upos.sdk.action.card;

import android.os.Bundle;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.card2.SetIccConfigAction;
import com.dorsaza.upos.sdk.action.card2.SetSwipeConfigAction;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.exception.CallServiceException;

import java.util.Map;

public class SetConfigAction extends Action {
	private Map<CardSlotTypeEnum, Bundle> configs;

	public SetConfigAction(Map<CardSlotTypeEnum, Bundle> configs) {
		this.configs = configs;
	}

	@Override
	public void execute(String param) throws CallServiceException {
		// Starts true and turns false once any ICC or RF configuration reports false, and never
		// goes back to true. The swipe action's result is not read, and the loop goes on to later
		// entries.
		mRet = true;
		for (Map.Entry<CardSlotTypeEnum, Bundle> entry : configs.entrySet()) {
			switch (entry.getKey()) {
				case SWIPE:
					new SetSwipeConfigAction(entry.getValue()).execute(null);
					break;
				case ICC1:
				case ICC2:
				case ICC3:
				case RF:
					Action act1 = new SetIccConfigAction(entry.getKey(), entry.getValue());
					act1.execute(null);
					if (!(Boolean) act1.getRet()) {
						mRet = false;
						break;
					}
			}
		}
	}
}
