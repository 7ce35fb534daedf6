/* Stand-in for the Baidu map SDK's com.baidu.mapapi.map.LogoPosition (the SDK's own spelling). */
package com.baidu.mapapi.map;

public enum LogoPosition {
    logoPostionRightBottom
}
