/*
 * Login lifecycle states that MainAction and its service callbacks move through.
 */
package com.dorsaza.upos.sdk.action.device;

public enum ConnectState {
	LOGINING,

	LOGINED,

	LOGOUTING,

	LOGOUTED;
}
