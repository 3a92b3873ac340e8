/*
 * Declares an empty interface with no methods, so implementing it adds no obligations.
 */
package com.dorsaza.upos.sdk;

public interface SdkCallback {

}
