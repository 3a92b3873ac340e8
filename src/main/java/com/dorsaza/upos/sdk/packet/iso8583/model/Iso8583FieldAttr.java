package com.dorsaza.upos.sdk.packet.iso8583.model;

import com.dorsaza.upos.sdk.packet.iso8583.enums.DataFormat;
import com.dorsaza.upos.sdk.packet.iso8583.enums.FieldType;
import com.dorsaza.upos.sdk.packet.iso8583.enums.PadDirection;

/**
 * @description：ISO8583 域属性配置信息类
 */
public class Iso8583FieldAttr {

    /**
     * Key strings for the field settings. The exact spelling, including case and hyphens, is what
     * a lookup must match.
     */
    public static final String BIT_NO_KEY = "BitNo";                //域号
    public static final String TYPE_KEY = "Type";                //数据类型
    public static final String LENGTH_KEY = "Length";              //长度
    public static final String PADDING_DIRECT_KEY = "Padding-Direct";      //补齐方向
    public static final String PADDING_CHAR_KEY = "Padding-Char";         //补齐字符
    public static final String SEND_FMT_KEY = "sendFmt";            //发送格式
    public static final String RECV_FMT_KEY = "recvFmt";            //接收格式

    /**
     * These are all unset until their setters run. The enum and String fields start as null.
     */
    private int iBitNo;     //域号
    private FieldType strType;  //数据类型
    private int iLength;    //长度
    private PadDirection strPadDir;//补齐方向
    private String strPadChar;  //补齐字符
    private DataFormat strSendFmt;   //报文发送格式
    private DataFormat strRecvFmt;    //报文接收格式

    public Iso8583FieldAttr() {

    }

    /*------------------------------------------------------
    * Function:		getBitNo
    * Description：    获取域号
    * Ouput：          无
    * Returned：	   返回域号
    *-------------------------------------------------------*/
    public int getBitNo() {
        return iBitNo;
    }
    /*------------------------------------------------------
    * Function:		setBitNo
    * Description：    设置域号
    * @param iBitNo  域号

    *-------------------------------------------------------*/
    public void setBitNo(int iBitNo) {
        this.iBitNo = iBitNo;
    }

    /*------------------------------------------------------
    * Function:		getType
    * Description：    获取域数据类型
    * Ouput：          域数据类型
    * Returned：	   返回域数据类型
    *-------------------------------------------------------*/
    public FieldType getType() {
        return strType;
    }

    /*------------------------------------------------------
    * Function:		setType
    * Description：    设置域类型
    * @param strType  域类型

    *-------------------------------------------------------*/
    public void setType(FieldType strType) {
        this.strType = strType;
    }

    /*------------------------------------------------------
    * Function:		getLength
    * Description：    获取域数据长度
    * Ouput：          域数据长度
    * Returned：	   返回域数据长度
    *-------------------------------------------------------*/
    public int getLength() {
        return iLength;
    }

    /*------------------------------------------------------
    * Function:		setLength
    * Description：    设置域数据长度
    * @param iLength  域数据长度

    *-------------------------------------------------------*/
    public void setLength(int iLength) {
        this.iLength = iLength;
    }

    /*------------------------------------------------------
    * Function:		getPadDir
    * Description：    补齐方向
    * Output：         补齐方向
    * Returned：	   返回补齐方向
    *-------------------------------------------------------*/
    public PadDirection getPadDir() {
        return strPadDir;
    }

    /*------------------------------------------------------
    * Function:		setPadDir
    * Description：    设置补齐方向
    * @param  strPadDir  补齐方向

    *-------------------------------------------------------*/
    public void setPadDir(PadDirection strPadDir) {
        this.strPadDir = strPadDir;
    }

    /*------------------------------------------------------
    * Function:		getPadChar
    * Description：    获取补齐字符
    * Output：         补齐字符
    * Returned：	   返回补齐字符
    *-------------------------------------------------------*/
    public String getPadChar() {
        return strPadChar;
    }

    /*------------------------------------------------------
    * Function:		setPadChar
    * Description：    设置补齐字符
    * @param  strPadChar  补齐字符

    *-------------------------------------------------------*/
    public void setPadChar(String strPadChar) {
        this.strPadChar = strPadChar;
    }

    /*------------------------------------------------------
    * Function:		getSendFmt
    * Description：    获取发送格式
    * Output：         发送格式
    * Returned：	   返回发送格式
    *-------------------------------------------------------*/
    public DataFormat getSendFmt() {
        return strSendFmt;
    }

    /*------------------------------------------------------
    * Function:		setSendFmt
    * Description：    设置发送格式
    * @param   strSendFmt   发送格式

    *-------------------------------------------------------*/
    public void setSendFmt(DataFormat strSendFmt) {
        this.strSendFmt = strSendFmt;
    }

    /*------------------------------------------------------
    * Function:		getRecvFmt
    * Description：    获取接收格式
    * Output：         接收格式
    * Returned：	   返回接收格式
    *-------------------------------------------------------*/
    public DataFormat getRecvFmt() {
        return strRecvFmt;
    }

    /*------------------------------------------------------
    * Function:		setRecvFmt
    * Description：    设置接收格式
    * @param   strRecvFmt  接收格式

    *-------------------------------------------------------*/
    public void setRecvFmt(DataFormat strRecvFmt) {
        this.strRecvFmt = strRecvFmt;
    }

    @Override
    public String toString() {
        // Every enum field must be set before this is called, because name() is invoked on each
        // one and a null throws a NullPointerException.
        return "Iso8583FieldAttr [iBitNo=" + iBitNo + ", strType=" + strType.name() + ", iLength=" + iLength + ", strPadDir=" + strPadDir.name() +
                ", strPadChar=" + strPadChar + ", strSendFmt=" + strSendFmt.name()
                + ", strRecvFmt=" + strRecvFmt.name() + "]";
    }

}
