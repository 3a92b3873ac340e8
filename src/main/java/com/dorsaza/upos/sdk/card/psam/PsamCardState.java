package com.dorsaza.upos.sdk.card.psam;

/**
 * Lifecycle of the PSAM card held by PsamCardManager: quited until init succeeds, then inited
 * until quit.
 */
public enum PsamCardState {
    /**
     * The starting state, and the state again after quit.
     */
    QUITED,

    INITED;
}
