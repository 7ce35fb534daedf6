/*
 * Holds identity, bank, company and location strings for a certification record, fourteen in all.
 * Setters return the same object for chaining, except setStatus_chinese, which returns nothing; no
 * setter checks or converts its value.
 */
package com.telrimex.personalbroker.bean;

public class CertificationVO extends SuperVO{
	
	/**
	 * status and status_chinese are independent fields; setting the code does not update the text,
	 * so both must be set together, or status can read "3" while status_chinese still holds the
	 * earlier text.
	 */
	String  bank_card_address, //开户行
			bank_card_id, //开户行所有者id
			id_number,//身份证号
    id_pic_f,//身份证正面
    id_pic_b,//身份证反面
    status,//认证状态，1-待审核，2-已审核，3-审核失败
    status_chinese,//认证状态中文，待审核，已审核，审核失败
    org_name,//公司名称
    org_pic,//公司图片
    org_code,//公司营业执照号码
    city,//所在市
    province,//所在省
    area,//所在区
    base_image_url;//图片前缀

	/**
	 * The status code is kept as text, so a comparison has to use the string form, for example
	 * "1", or parse it first.
	 */
	public String getStatus() {
		return status;
	}

	public CertificationVO setStatus(String status) {
		this.status = status;
		return this;
	}

	public String getId_number() {
		return id_number;
	}

	public CertificationVO setId_number(String id_number) {
		this.id_number = id_number;
		return this;
	}

	public String getBank_card_address() {
		return bank_card_address;
	}

	public CertificationVO setBank_card_address(String bank_card_address) {
		this.bank_card_address = bank_card_address;
		return this;
	}

	public String getId_pic_f() {
		return id_pic_f;
	}

	public CertificationVO setId_pic_f(String id_pic_f) {
		this.id_pic_f = id_pic_f;
		return this;
	}

	public String getId_pic_b() {
		return id_pic_b;
	}

	public CertificationVO setId_pic_b(String id_pic_b) {
		this.id_pic_b = id_pic_b;
		return this;
	}

	public String getBank_card_id() {
		return bank_card_id;
	}

	public CertificationVO setBank_card_id(String bank_card_id) {
		this.bank_card_id = bank_card_id;
		return this;
	}

	public String getBase_image_url() {
		return base_image_url;
	}

	/**
	 * Stores only the prefix; nothing here joins it with id_pic_f, id_pic_b or org_pic, so the
	 * caller has to build full image addresses.
	 */
	public CertificationVO setBase_image_url(String base_image_url) {
		this.base_image_url = base_image_url;
		return this;
	}

	public String getStatus_chinese() {
		return status_chinese;
	}

	/**
	 * Returns void, so in a chain like setStatus(s).setStatus_chinese(t) it must be the last call,
	 * or the text has to be set in a separate statement.
	 */
	public void setStatus_chinese(String status_chinese) {
		this.status_chinese = status_chinese;
	}


	public String getOrg_code() {
		return org_code;
	}

	public CertificationVO setOrg_code(String org_code) {
		this.org_code = org_code;
		return this;
	}

	public String getOrg_pic() {
		return org_pic;
	}

	public CertificationVO setOrg_pic(String org_pic) {
		this.org_pic = org_pic;
		return this;
	}

	public String getCity() {
		return city;
	}

	public CertificationVO setCity(String city) {
		this.city = city;
		return this;
	}

	public String getProvince() {
		return province;
	}

	public CertificationVO setProvince(String province) {
		this.province = province;
		return this;
	}

	public String getArea() {
		return area;
	}

	public CertificationVO setArea(String area) {
		this.area = area;
		return this;
	}

	public String getOrg_name() {
		return org_name;
	}

	public CertificationVO setOrg_name(String org_name) {
		this.org_name = org_name;
		return this;
	}

}
