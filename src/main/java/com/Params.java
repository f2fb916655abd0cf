/*
 * Holds advertising and packaging settings as string key–value pairs in one shared static map,
 * filled once when the class is first loaded. Flags and numbers such as ShowBanner, BannerPosition
 * or packageTime are stored as text, so readers must parse them.
 */
package com;

import java.util.HashMap;

/**
 * desc:参数
 */
public class Params {
    /**
     * Public and mutable, so any caller can read or overwrite an entry after class loading; get on
     * a missing key returns null.
     */
    public static HashMap<String, String> ADParameter = new HashMap<>();
    
    static {
        //广告参数
        ADParameter.put("variantName", "ym_oppoad");
        ADParameter.put("variantDesc", "官方广告");
        ADParameter.put("gameName", "拆家我最快");
        
        ADParameter.put("OPPOADAppID", "YOUR_OPPO_AD_APP_ID");
        ADParameter.put("OPPOADInsertID", "YOUR_OPPO_AD_INSERT_ID");
        ADParameter.put("OPPOADInsertVideoID", "YOUR_OPPO_AD_INSERT_VIDEO_ID");
        ADParameter.put("OPPOADBannerID", "YOUR_OPPO_AD_BANNER_ID");
        ADParameter.put("OPPOADNativeID", "YOUR_OPPO_AD_NATIVE_ID");
        ADParameter.put("OPPOADVideoID", "YOUR_OPPO_AD_VIDEO_ID");
        ADParameter.put("OPPOADSplashID", "YOUR_OPPO_AD_SPLASH_ID");
        
        ADParameter.put("BQAppName", "拆家我最快");
        ADParameter.put("ToponProjectName", "cjwzk_zxr");
        
        ADParameter.put("isHideNativeByScreen", "false");
        ADParameter.put("ShowBanner", "1");
        ADParameter.put("BannerPosition", "0");
        ADParameter.put("mainBannerShow", "1");
        ADParameter.put("playBGM", "0");
        
        //打包配置的时间戳
        ADParameter.put("packageTime", "1640331199123");
    }
    
    private Params(){
    
    }
}
