package com.telrimex.personalbroker.customerview;

/**
 * Lets a pull-to-refresh container ask its content whether a pull is allowed in each direction.
 */
public interface Pullable {

	/**
	 * 判断是否可以下滑
	 * @return true if it can pull down otherwise false
	 */
	boolean canPullDown();
	
	/**
	 * 判断是否可以上拉
	 * @return true if it can pull up otherwise false
	 */
	boolean canPullUp();

}
