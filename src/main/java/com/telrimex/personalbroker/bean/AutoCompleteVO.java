/*
 * Holds three strings, name, phone and id; each setter stores its value and returns the same
 * object, so an entry can be filled in one chained expression.
 */
package com.telrimex.personalbroker.bean;

public class AutoCompleteVO extends SuperVO {
	
	String name,phone,id;
	public String getId() {
		return id;
	}
	public AutoCompleteVO setId(String id) {
		this.id = id;
		return this;
	}
	public String getName() {
		return name;
	}
	public AutoCompleteVO setName(String name) {
		this.name = name;
		return this;
	}
	public String getPhone() {
		return phone;
	}
	public AutoCompleteVO setPhone(String phone) {
		this.phone = phone;
		return this;
	}

}
