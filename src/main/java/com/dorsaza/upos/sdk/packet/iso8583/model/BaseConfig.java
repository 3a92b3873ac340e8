package com.dorsaza.upos.sdk.packet.iso8583.model;

import com.dorsaza.upos.sdk.packet.iso8583.enums.DataFormat;

/**
 * @description：8583基本配置类
 */
public class BaseConfig {

    /**
     * Defaults to 0, meaning no header bytes unless set.
     */
    private int    headLength     = 0;                    //包头长度
    private DataFormat format     = DataFormat.DEFAULT;  //报文格式

    /*------------------------------------------------------
    * Function:		getHeadLength
    * Description：    获取包头长度
    * Output：         无
    * Returned：	   返回包头长度
    *-------------------------------------------------------*/
    public int getHeadLength() {
        return headLength;
    }

    /*------------------------------------------------------
    * Function:		setHeadLength
    * Description：    设置包头长度
    * @param or_headLength 包头长度

    *-------------------------------------------------------*/
    public void setHeadLength(int or_headLength) {
        this.headLength = or_headLength;
    }

    /*------------------------------------------------------
    * Function:		getFormat
    * Description：    获取报文格式
    * Input：		   无
    * Output：         无
    * Returned：	   报文格式
    *-------------------------------------------------------*/
    public DataFormat getFormat() {
        return format;
    }

    /*------------------------------------------------------
    * Function:		setFormat
    * Description：    设置报文格式
    * @param or_format 设置报文格式

    *-------------------------------------------------------*/
    public void setFormat(DataFormat or_format) {
        // No null check is made, so a null format can be stored here.
        this.format = or_format;        /*报文类型*/
    }

}
