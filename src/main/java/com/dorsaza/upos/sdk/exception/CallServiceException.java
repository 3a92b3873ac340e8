/*
 * Empty checked exception that SDK methods declare beside SdkException.
 */
package com.dorsaza.upos.sdk.exception;

import com.dorsaza.upos.sdk.SdkEvent;

public class CallServiceException extends Exception implements SdkEvent{
}
