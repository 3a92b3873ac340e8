/*
 * Names five beeper modes and maps each to a fixed integer code from 0 to 4.
 */
package com.dorsaza.upos.sdk.system;

import com.dorsaza.upos.sdk.SdkEvent;

public enum BeeperModeEnum implements SdkEvent{

    NORMAL, SUCCESS, FAIL, INTERVAL, ERROR;

    /**
     * Mode of the beeper to work
     * @return numeric beeper mode
     */

    public int toInt(){
        int mode = 0;
        // The explicit switch pins each code, so NORMAL stays 0 and ERROR stays 4 even if the
        // constants are reordered; the default branch leaves 0.
        switch (this){
            case NORMAL:
                mode = 0;
                break;
            case SUCCESS:
                mode = 1;
                break;
            case FAIL:
                mode = 2;
                break;
            case INTERVAL:
                mode = 3;
                break;
            case ERROR:
                mode = 4;
                break;
            default:
                break;
        }
        return mode;
    }
}
