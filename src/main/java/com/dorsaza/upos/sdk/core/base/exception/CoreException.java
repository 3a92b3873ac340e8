/*
 * Exception carrying an error code and a module name; the module defaults to "Core" when only a
 * code is given.
 */
package com.dorsaza.upos.sdk.core.base.exception;

import com.dorsaza.upos.sdk.SdkEvent;

public class CoreException extends Exception implements SdkEvent {
    private static final long serialVersionUID = 1L;
    /**
     * Simple name of the runtime class, so a subclass records its own name.
     */
    private final String className;
    private String errCode;
    private String errModule;

    /**
     * Neither constructor passes text to Exception, so getMessage() returns null and the detail
     * lives only in errCode.
     */
    public CoreException(String errCode) {
        this.className = getClass().getSimpleName();
        this.errModule = "Core";
        this.errCode = "";
        this.errCode = errCode;
    }

    public CoreException(String errModule, String errCode) {
        this.className = getClass().getSimpleName();
        this.errModule = "Core";
        this.errCode = "";
        this.errCode = errCode;
        this.errModule = errModule;
    }

    public String getErrCode() {
        return this.errCode;
    }

    public String getErrModule() {
        return this.errModule;
    }
}
