/*
 * Carries fifteen broker profile values as strings behind plain getters and setters with no
 * checks, so whatever text is set comes back unchanged. Nothing links the fields: each setter
 * touches only its own field, and toString joins them all into one line of text.
 */
package com.telrimex.personalbroker.bean;

public class BrokerDetailVO {

    /**
     * These fields are package-private and start as null; counts, years of service and the money
     * total are kept as text, so any sum or comparison has to parse them first and cope with null
     * or non-numeric values.
     */
    String area, //所在区
            base_image_url,//照片前缀
            city, //所在市
            error_msg,
            industry_experience, //服务年限
            name, //经纪人姓名
            org_name,//所属的公司名称
            phone,//电话
            province,//所在省
            record_count, //对扫次数
            result,
            self_pic,//经纪人头像
            sex,
            sign_count,//签单数量
            total_money; //总金额

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBase_image_url() {
        return base_image_url;
    }

    /**
     * Holds only the prefix; this class never joins it with self_pic, so a full image address has
     * to be built by the caller.
     */
    public void setBase_image_url(String base_image_url) {
        this.base_image_url = base_image_url;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public String getIndustry_experience() {
        return industry_experience;
    }

    public void setIndustry_experience(String industry_experience) {
        this.industry_experience = industry_experience;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getRecord_count() {
        return record_count;
    }

    public void setRecord_count(String record_count) {
        this.record_count = record_count;
    }

    public String getResult() {
        return result;
    }

    /**
     * result and error_msg sit beside the profile data in the same object, and nothing here checks
     * them or ties them to the other fields.
     */
    public void setResult(String result) {
        this.result = result;
    }

    public String getSelf_pic() {
        return self_pic;
    }

    public void setSelf_pic(String self_pic) {
        this.self_pic = self_pic;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSign_count() {
        return sign_count;
    }

    public void setSign_count(String sign_count) {
        this.sign_count = sign_count;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    @Override
    public String toString() {
        // Fields appear in declaration order, and a null field prints as the word null inside
        // quotes, for example area='null', so an unset value looks the same as the text null.
        return "BrokerDetailVO{" +
                "area='" + area + '\'' +
                ", base_image_url='" + base_image_url + '\'' +
                ", city='" + city + '\'' +
                ", error_msg='" + error_msg + '\'' +
                ", industry_experience='" + industry_experience + '\'' +
                ", name='" + name + '\'' +
                ", org_name='" + org_name + '\'' +
                ", phone='" + phone + '\'' +
                ", province='" + province + '\'' +
                ", record_count='" + record_count + '\'' +
                ", result='" + result + '\'' +
                ", self_pic='" + self_pic + '\'' +
                ", sex='" + sex + '\'' +
                ", sign_count='" + sign_count + '\'' +
                ", total_money='" + total_money + '\'' +
                '}';
    }
}
