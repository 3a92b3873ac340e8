/*
 * Progress marks for ReadCardAction: it starts at LISTENED, then moves to START_ACTION, then to
 * START_LISTENER.
 */
package com.dorsaza.upos.sdk.action.card;

public enum ReadCardState {
	START_ACTION,
	START_LISTENER,
	LISTENED;
}
