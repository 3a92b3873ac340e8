/*
 * Contract for turning a message object into its wire form and back, failing with CoreException.
 */
package com.dorsaza.upos.sdk.packet;

import com.dorsaza.upos.sdk.core.base.exception.CoreException;

public interface Packer {
    Object pack(Object obj) throws CoreException;

    Object unpack(Object obj) throws CoreException;
}
