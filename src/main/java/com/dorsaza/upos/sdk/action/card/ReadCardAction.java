/*
 * Starts card reading on a set of slots by building one sub-action per slot and then running them
 * in turn. SWIPE gets a swipe reader, and ICC1, ICC2, ICC3 and RF each get an insert reader. Each
 * sub-action gets this instance, the shared listener and the timeout, and any non-null result it
 * gives is taken as a slot and gathered into the set returned through mRet. The public state field
 * moves from LISTENED to START_ACTION when execute begins, and to START_LISTENER once every
 * sub-action has run.
 */
package com.dorsaza.upos.sdk.action.card;

import android.os.Bundle;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.card2.ReadInsertCardAction;
import com.dorsaza.upos.sdk.action.card2.ReadSwipeCardAction;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.cardslot.CardTypeEnum;
import com.dorsaza.upos.sdk.cardslot.OnCardInfoListener;
import com.dorsaza.upos.sdk.exception.CallServiceException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ReadCardAction extends Action {
	private static final String TAG = "ReadCardAction";
	private Set<CardSlotTypeEnum> cardSlots;
	private Set<CardTypeEnum> cardTypes;
	private OnCardInfoListener listener;
	/**
	 * Starts as LISTENED, and execute never sets it back to that value.
	 */
	public ReadCardState state = ReadCardState.LISTENED;
	private int timeout;
	private Map<CardSlotTypeEnum, Bundle> extras;

	public ReadCardAction(Set<CardSlotTypeEnum> slots, Set<CardTypeEnum> cardTypes, int timeout, OnCardInfoListener listener, Map<CardSlotTypeEnum, Bundle> extras) {
		this.cardSlots = slots;
		this.timeout = timeout;
		this.listener = listener;
		this.cardTypes = cardTypes;
		this.extras = extras;
	}

	@Override
	public void execute(String param) throws CallServiceException {
		this.state = ReadCardState.START_ACTION;
		List<Action> actions = new ArrayList<>();
		Iterator<CardSlotTypeEnum> iter = this.cardSlots.iterator();
		while (iter.hasNext()) {
			CardSlotTypeEnum slot = iter.next();
			switch (slot) {
				case SWIPE:
					actions.add(new ReadSwipeCardAction(this.timeout, this.listener, this, this.extras));
					break;
				case ICC1:
					try {
						// Removes MAG_CARD from the caller's own set, so it stays removed for the
						// later insert sub-actions and after this call. An unmodifiable set throws
						// here; that is logged and the set is passed on unchanged.
						this.cardTypes.remove(CardTypeEnum.MAG_CARD);
					} catch (UnsupportedOperationException e) {
						Log.e(TAG, e.getMessage());
					}
					actions.add(new ReadInsertCardAction(this.timeout, this.listener, slot, this.cardTypes, this));
					break;
				case ICC2:
				case ICC3:
				case RF:
					try {
						this.cardTypes.remove(CardTypeEnum.MAG_CARD);
					} catch (UnsupportedOperationException e) {
						Log.e(TAG, e.getMessage());
					}
					actions.add(new ReadInsertCardAction(this.timeout, this.listener, slot, this.cardTypes, this));

			}
		}
		// The sub-actions run, and the result and the START_LISTENER state are published, all
		// under this object's lock, in the iteration order of the slot set.
		synchronized (this) {
			Set<CardSlotTypeEnum> slotsWithoutReader = new HashSet<>();
			Iterator<Action> actionIter = actions.iterator();
			while (actionIter.hasNext()) {
				Action act = actionIter.next();
				act.execute(null);
				// A null result adds nothing. Example: slots {SWIPE, RF} where only the RF
				// sub-action returns RF gives mRet = {RF}.
				CardSlotTypeEnum slot = (CardSlotTypeEnum) act.getRet();
				if (slot != null) {
					slotsWithoutReader.add(slot);
				}
			}
			this.mRet = slotsWithoutReader;
			this.state = ReadCardState.START_LISTENER;
		}
	}
}
