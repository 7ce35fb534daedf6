package com.telrimex.personalbroker.bean;

/**
 * Adds an album name and image count to SuperVO.
 */
public class AlbumVO extends SuperVO {

	private static final long serialVersionUID = 1L;
	/**
	 * Primitive int, so an album that never had setImgNum called reports 0 rather than null.
	 */
	int imgNum;
	String albumName;
	/**
	 * @return the albumName
	 */
	public String getAlbumName() {
		return albumName;
	}
	/**
	 * @param albumName the albumName to set
	 */
	public void setAlbumName(String albumName) {
		this.albumName = albumName;
	}
	/**
	 * @return the imgNum
	 */
	public int getImgNum() {
		return imgNum;
	}
	/**
	 * @param imgNum the imgNum to set
	 */
	public void setImgNum(int imgNum) {
		this.imgNum = imgNum;
	}

}
