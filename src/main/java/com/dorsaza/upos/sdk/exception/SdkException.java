/*
 * Empty checked exception the managers throw when a precondition fails.
 */
package com.dorsaza.upos.sdk.exception;

import com.dorsaza.upos.sdk.SdkEvent;

public class SdkException extends Exception implements SdkEvent {
}
