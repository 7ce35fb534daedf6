package com.telrimex.personalbroker.bean;

/**
 * Row of the building list. Flags such as is_collected and is_commit_user are Strings, not
 * booleans, so the caller compares the text.
 */
public class BuildingListVO extends SuperVO{
	
	/**
	 * Twelve package-private Strings, all null until set; distance and price are text and not
	 * parsed here.
	 */
	String address,building_id,distance,name,price,imgUrl,commission_rule,is_collected,dynamic_content,house_area_scope,house_room_scope,is_commit_user;

	/**
	 * @return the building_id
	 */
	public String getBuilding_id() {
		return building_id;
	}

	/**
	 * @param building_id the building_id to set
	 */
	public void setBuilding_id(String building_id) {
		this.building_id = building_id;
	}

	/**
	 * @param house_area_scope
	 */
	public void setHouse_area_scope(String house_area_scope) {
		this.house_area_scope = house_area_scope;
	}

	public String getHouse_area_scope() {
		return house_area_scope;
	}

	public void setHouse_room_scope(String house_room_scope) {
		this.house_room_scope = house_room_scope;
	}

	public String getHouse_room_scope() {
		return house_room_scope;
	}
	/**
	 * @return the distance
	 */
	public String getDistance() {
		return distance;
	}

	/**
	 * Text flag; this class defines no set of allowed values.
	 */
	public void setIs_commit_user(String is_commit_user) {
		this.is_commit_user = is_commit_user;
	}

	public String getIs_commit_user() {
		return is_commit_user;
	}

	/**
	 * @param distance the distance to set
	 */
	public void setDistance(String distance) {
		this.distance = distance;
	}

	/**
	 * @return the address
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * @param address the address to set
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the price
	 */
	public String getPrice() {
		return price;
	}

	/**
	 * @param price the price to set
	 */
	public void setPrice(String price) {
		this.price = price;
	}

	/**
	 * @return the imgUrl
	 */
	public String getImgUrl() {
		return imgUrl;
	}

	/**
	 * @param imgUrl the imgUrl to set
	 */
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getCommission_rule() {
		return commission_rule;
	}

	public void setCommission_rule(String commission_rule) {
		this.commission_rule = commission_rule;
	}

	public String getDynamic_content() {
		return dynamic_content;
	}

	public void setDynamic_content(String dynamic_content) {
		this.dynamic_content = dynamic_content;
	}

	public String getIs_collected() {
		return is_collected;
	}

	public void setIs_collected(String is_collected) {
		this.is_collected = is_collected;
	}

}
