/*
 * Mutable holder of dial settings for a modem connection: three phone number slots, needOutLine
 * with outLineNumber and outDelayTime, and connTimeOut. ModemManager.connect checks only
 * phoneNumber1 and, when needOutLine is true, outLineNumber; it hands the whole object to the
 * connect action without checking the other fields.
 */
package com.dorsaza.upos.sdk.modem;

import com.dorsaza.upos.sdk.SdkEvent;

public class DialParamEntity  implements SdkEvent {
    private int connTimeOut;
    /**
     * When true, ModemManager.connect also requires outLineNumber to be non-null.
     */
    private boolean needOutLine;
    private int outDelayTime;
    private String outLineNumber;
    /**
     * The only phone number ModemManager.connect checks; a null value makes connect throw
     * SdkException.
     */
    private String phoneNumber1;
    private String phoneNumber2;
    private String phoneNumber3;

    public String getPhoneNumber1() {
        return this.phoneNumber1;
    }

    public void setPhoneNumber1(String phoneNumber1) {
        this.phoneNumber1 = phoneNumber1;
    }

    public String getPhoneNumber2() {
        return this.phoneNumber2;
    }

    public void setPhoneNumber2(String phoneNumber2) {
        this.phoneNumber2 = phoneNumber2;
    }

    public String getPhoneNumber3() {
        return this.phoneNumber3;
    }

    public void setPhoneNumber3(String phoneNumber3) {
        this.phoneNumber3 = phoneNumber3;
    }

    public boolean isNeedOutLine() {
        return this.needOutLine;
    }

    public void setNeedOutLine(boolean needOutLine) {
        this.needOutLine = needOutLine;
    }

    public String getOutLineNumber() {
        return this.outLineNumber;
    }

    public void setOutLineNumber(String outLineNumber) {
        this.outLineNumber = outLineNumber;
    }

    public int getOutDelayTime() {
        return this.outDelayTime;
    }

    public void setOutDelayTime(int outDelayTime) {
        this.outDelayTime = outDelayTime;
    }

    public int getConnTimeOut() {
        return this.connTimeOut;
    }

    public void setConnTimeOut(int connTimeOut) {
        this.connTimeOut = connTimeOut;
    }

    @Override
    public String toString() {
        // Used in ModemManager.connect's error log; null strings print as "null" and unset ints as
        // 0.
        return (("" + "phoneNumber1 is " + this.phoneNumber1 + ", ") + "phoneNumber2 is " + this.phoneNumber2 + ", ") + "phoneNumber3 is " + this.phoneNumber3 + ", " + "isNeedOutLine is " + this.needOutLine + ", " + "outLineNumber is " + this.outLineNumber + ", " + "outDelayTime is " + this.outDelayTime + ", " + "connTimeOut is " + this.connTimeOut;
    }
}
