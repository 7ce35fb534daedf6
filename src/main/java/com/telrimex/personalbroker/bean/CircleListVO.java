package com.telrimex.personalbroker.bean;

/**圈子
 */
public class CircleListVO {
}
