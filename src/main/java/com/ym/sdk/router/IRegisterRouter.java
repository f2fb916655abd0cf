/*
 * One record that YMSDK.init loads, taken in ascending order of getLevel.
 */
package com.ym.sdk.router;

/**
 * SDK 注册记录：名称、加载顺序、入口类和插件类（JSON，接口名到实现类名）
 */
public interface IRegisterRouter {
    String getName();
    
    Integer getLevel();
    
    String getSdkClass();
    
    String getPluginClass();
}
