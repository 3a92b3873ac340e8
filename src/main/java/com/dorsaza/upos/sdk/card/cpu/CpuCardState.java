package com.dorsaza.upos.sdk.card.cpu;

/**
 * Lifecycle of the CPU card held by CpuCardManager: quited until init succeeds, then inited
 * until quit.
 */
public enum CpuCardState {
	/**
	 * The starting state, and the state again after quit.
	 */
	QUITED,

	INITED;
}
