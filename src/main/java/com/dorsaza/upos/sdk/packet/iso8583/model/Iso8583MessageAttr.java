package com.dorsaza.upos.sdk.packet.iso8583.model;

import com.dorsaza.upos.sdk.SdkEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * @description：ISO8583报文属性配置类
 */
public class Iso8583MessageAttr implements SdkEvent {

    /**
     * Both defaults are non-null, so a fresh instance can be read without calling the setters.
     */
    private BaseConfig baseCfg = new BaseConfig();          //8583基本配置
    private Map fieldAttrs = new HashMap();                 //8583域配置信息集

    /*------------------------------------------------------
    * Function:		getIso8583FieldAttrs
    * Description：    获取8583域配置信息集
    * Ouput：          无
    * Returned：	   返回8583域配置信息集
    *-------------------------------------------------------*/
    public Map getIso8583FieldAttrs() {
        return fieldAttrs;
    }

    /*------------------------------------------------------
    * Function:		setIso8583FieldAttrs
    * Description：    设置8583域配置信息集
    * @param or_fieldAttrs       8583域配置信息集map

    *-------------------------------------------------------*/
    public void setIso8583FieldAttrs(Map or_fieldAttrs) {
        // The map is kept by reference. Messages built from it read whatever it holds when they
        // are constructed.
        this.fieldAttrs = or_fieldAttrs;
    }

    /*------------------------------------------------------
    * Function:		getBaseCfg
    * Description：    获取8583基本配置信息
    *
    * Output：         无
    * Returned：	   返回8583基本配置信息
    *-------------------------------------------------------*/
    public BaseConfig getBaseCfg() {
        return baseCfg;
    }

    /*------------------------------------------------------
    * Function:		setBaseCfg
    * Description：    设置8583基本配置信息
    * @param or_baseCfg 8583基本配置信息
     *
    *-------------------------------------------------------*/
    public void setBaseCfg(BaseConfig or_baseCfg) {
        this.baseCfg = or_baseCfg;
    }
}
