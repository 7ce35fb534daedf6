/*
 * Holds the detail data of one building project in forty-three fields, all strings except
 * lpbqList, which is a string array. Every setter stores its argument and returns the same object,
 * so a whole record can be filled in one chained expression such as new
 * BuildingDetailVO().setName(n).setCity(c).setPrice(p). No setter checks, converts or links
 * values, so each field holds exactly the text it was given, and a field never set stays null.
 */
package com.telrimex.personalbroker.bean;

/**楼盘详情
 */
public class BuildingDetailVO extends SuperVO {

    /**
     * Because lpbqList carries its brackets after the name inside this String declaration, it
     * alone is a String[] while the rest are plain String. The fields have no access modifier, so
     * code in the same package can read and write them directly; the setters add nothing beyond
     * assignment, so both routes give the same state. Amounts, rates, areas, counts, dates and
     * coordinates are all kept as text, so any arithmetic, sorting or comparison has to parse them
     * first and must cope with null or non-numeric text.
     */
    String   address,//详细地址
    ageLimit,//七大70年
    area,//所在
    buildingLicences,//建筑许可证
    city,
    coordinateX,
    coordinateY,//坐标
    coveredArea,//建筑面积
    cumulativepeople,//累计报名人数
    devCompanyName,//开发商
    disgustFacilities,//厌恶设施
    favorableDescribe,//app有利益说明
    favorableToSelf,//给自己的有利条件
    favorableToUser,//给用户的有利条件
    fees,//物业费
    floorArea, //项目用地
    greeningRate,//绿化率
    wylx, //物业类型
    waterElectricity,//供水供电市政
    volumeRate,//容积率
    totalmoney, //总金额
    totalMoneyMix, //最大总金额
    tiexiMoneyMax, //最大补贴
    shoufudaiMsg,//首付说明
    residentNum,//住户数量
    propertyCompany,//物业公司
    stayDate,//入住时间
    price,//均价
    province ,// 省
    name,//楼盘名称
    zhumengjijin,//筑梦基金
    yearInCome,//署名年收入
    parkingNum,//停车位
    openTime,//开盘时间
    lpbqList[],//楼盘标签
    jzlx,//建筑类型
    initialnumber,//起始数量
    joinPeopleCount,//入驻人数
    hotWay,//热门途径
    max_policy; //最高优势政策
    /**
     * share_url and policy are declared apart from the block above but behave the same; policy and
     * max_policy are separate fields, and setting one leaves the other unchanged.
     */
    String share_url,policy;

    public String getShare_url() {
        return share_url;
    }

    /**
     * The return value is the receiver itself, not a copy, so every step in a chain changes the
     * same object.
     */
    public BuildingDetailVO setShare_url(String share_url) {
        this.share_url = share_url;
        return this;
    }

    public String getPolicy() {
        return policy;
    }

    public BuildingDetailVO setPolicy(String policy) {
        this.policy = policy;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public BuildingDetailVO setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getAgeLimit() {
        return ageLimit;
    }

    public BuildingDetailVO setAgeLimit(String ageLimit) {
        this.ageLimit = ageLimit;
        return this;
    }

    public String getArea() {
        return area;
    }

    public BuildingDetailVO setArea(String area) {
        this.area = area;
        return this;
    }

    public String getBuildingLicences() {
        return buildingLicences;
    }

    public BuildingDetailVO setBuildingLicences(String buildingLicences) {
        this.buildingLicences = buildingLicences;
        return this;
    }

    public String getCity() {
        return city;
    }

    public BuildingDetailVO setCity(String city) {
        this.city = city;
        return this;
    }

    public String getCoordinateX() {
        return coordinateX;
    }

    /**
     * The two coordinates are independent strings and nothing pairs them, so setting only one
     * leaves the other null or at its old value; a caller using the position should check both.
     */
    public BuildingDetailVO setCoordinateX(String coordinateX) {
        this.coordinateX = coordinateX;
        return this;
    }

    public String getCoordinateY() {
        return coordinateY;
    }

    public BuildingDetailVO setCoordinateY(String coordinateY) {
        this.coordinateY = coordinateY;
        return this;
    }

    public String getCoveredArea() {
        return coveredArea;
    }

    public BuildingDetailVO setCoveredArea(String coveredArea) {
        this.coveredArea = coveredArea;
        return this;
    }

    /**
     * cumulativepeople, joinPeopleCount and initialnumber are separate fields with no sum or link
     * between them here; each getter returns only what its own setter stored.
     */
    public String getCumulativepeople() {
        return cumulativepeople;
    }

    public BuildingDetailVO setCumulativepeople(String cumulativepeople) {
        this.cumulativepeople = cumulativepeople;
        return this;
    }

    public String getDevCompanyName() {
        return devCompanyName;
    }

    public BuildingDetailVO setDevCompanyName(String devCompanyName) {
        this.devCompanyName = devCompanyName;
        return this;
    }

    public String getDisgustFacilities() {
        return disgustFacilities;
    }

    public BuildingDetailVO setDisgustFacilities(String disgustFacilities) {
        this.disgustFacilities = disgustFacilities;
        return this;
    }

    public String getFavorableDescribe() {
        return favorableDescribe;
    }

    public BuildingDetailVO setFavorableDescribe(String favorableDescribe) {
        this.favorableDescribe = favorableDescribe;
        return this;
    }

    public String getFavorableToSelf() {
        return favorableToSelf;
    }

    public BuildingDetailVO setFavorableToSelf(String favorableToSelf) {
        this.favorableToSelf = favorableToSelf;
        return this;
    }

    public String getFavorableToUser() {
        return favorableToUser;
    }

    public BuildingDetailVO setFavorableToUser(String favorableToUser) {
        this.favorableToUser = favorableToUser;
        return this;
    }

    public String getFees() {
        return fees;
    }

    public BuildingDetailVO setFees(String fees) {
        this.fees = fees;
        return this;
    }

    public String getFloorArea() {
        return floorArea;
    }

    public BuildingDetailVO setFloorArea(String floorArea) {
        this.floorArea = floorArea;
        return this;
    }

    public String getGreeningRate() {
        return greeningRate;
    }

    public BuildingDetailVO setGreeningRate(String greeningRate) {
        this.greeningRate = greeningRate;
        return this;
    }

    public String getHotWay() {
        return hotWay;
    }

    public BuildingDetailVO setHotWay(String hotWay) {
        this.hotWay = hotWay;
        return this;
    }

    public String getMax_policy() {
        return max_policy;
    }

    public BuildingDetailVO setMax_policy(String max_policy) {
        this.max_policy = max_policy;
        return this;
    }

    public String getInitialnumber() {
        return initialnumber;
    }

    public BuildingDetailVO setInitialnumber(String initialnumber) {
        this.initialnumber = initialnumber;
        return this;
    }

    public String getJoinPeopleCount() {
        return joinPeopleCount;
    }

    public BuildingDetailVO setJoinPeopleCount(String joinPeopleCount) {
        this.joinPeopleCount = joinPeopleCount;
        return this;
    }

    public String getJzlx() {
        return jzlx;
    }

    public BuildingDetailVO setJzlx(String jzlx) {
        this.jzlx = jzlx;
        return this;
    }

    /**
     * Returns the stored array itself, so a caller writing into it changes the array held by this
     * object; it is null if never set.
     */
    public String[] getLpbqList() {
        return lpbqList;
    }

    /**
     * Keeps the caller's array reference without copying, so later changes the caller makes to
     * that array show through getLpbqList.
     */
    public BuildingDetailVO setLpbqList(String[] lpbqList) {
        this.lpbqList = lpbqList;
        return this;
    }

    public String getName() {
        return name;
    }

    public BuildingDetailVO setName(String name) {
        this.name = name;
        return this;
    }

    public String getOpenTime() {
        return openTime;
    }

    public BuildingDetailVO setOpenTime(String openTime) {
        this.openTime = openTime;
        return this;
    }

    public String getParkingNum() {
        return parkingNum;
    }

    public BuildingDetailVO setParkingNum(String parkingNum) {
        this.parkingNum = parkingNum;
        return this;
    }

    /**
     * Returned unparsed; an unset price comes back as null, not as zero or an empty string.
     */
    public String getPrice() {
        return price;
    }

    public BuildingDetailVO setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getPropertyCompany() {
        return propertyCompany;
    }

    public BuildingDetailVO setPropertyCompany(String propertyCompany) {
        this.propertyCompany = propertyCompany;
        return this;
    }

    public String getProvince() {
        return province;
    }

    public BuildingDetailVO setProvince(String province) {
        this.province = province;
        return this;
    }

    public String getResidentNum() {
        return residentNum;
    }

    public BuildingDetailVO setResidentNum(String residentNum) {
        this.residentNum = residentNum;
        return this;
    }

    /**
     * saleState is declared at the end of the class, which Java allows since a field may be used
     * in methods anywhere in its class body; it is still null until setSaleState runs.
     */
    public String getSaleState() {
        return saleState;
    }

    public BuildingDetailVO setSaleState(String saleState) {
        this.saleState = saleState;
        return this;
    }

    public String getShoufudaiMsg() {
        return shoufudaiMsg;
    }

    public BuildingDetailVO setShoufudaiMsg(String shoufudaiMsg) {
        this.shoufudaiMsg = shoufudaiMsg;
        return this;
    }

    public String getStayDate() {
        return stayDate;
    }

    public BuildingDetailVO setStayDate(String stayDate) {
        this.stayDate = stayDate;
        return this;
    }

    public String getTiexiMoneyMax() {
        return tiexiMoneyMax;
    }

    public BuildingDetailVO setTiexiMoneyMax(String tiexiMoneyMax) {
        this.tiexiMoneyMax = tiexiMoneyMax;
        return this;
    }

    /**
     * totalMoneyMix, totalmoney and tiexiMoneyMax are three unrelated fields; the class computes
     * none of them from another, and getTotalmoney differs from getTotalMoneyMix only by case and
     * suffix, so pick the accessor carefully.
     */
    public String getTotalMoneyMix() {
        return totalMoneyMix;
    }

    public BuildingDetailVO setTotalMoneyMix(String totalMoneyMix) {
        this.totalMoneyMix = totalMoneyMix;
        return this;
    }

    public String getTotalmoney() {
        return totalmoney;
    }

    public BuildingDetailVO setTotalmoney(String totalmoney) {
        this.totalmoney = totalmoney;
        return this;
    }

    public String getVolumeRate() {
        return volumeRate;
    }

    public BuildingDetailVO setVolumeRate(String volumeRate) {
        this.volumeRate = volumeRate;
        return this;
    }

    public String getWaterElectricity() {
        return waterElectricity;
    }

    public BuildingDetailVO setWaterElectricity(String waterElectricity) {
        this.waterElectricity = waterElectricity;
        return this;
    }

    public String getWylx() {
        return wylx;
    }

    public BuildingDetailVO setWylx(String wylx) {
        this.wylx = wylx;
        return this;
    }

    /**
     * yearInCome is kept as text, so an income threshold check has to parse it first.
     */
    public String getYearInCome() {
        return yearInCome;
    }

    public BuildingDetailVO setYearInCome(String yearInCome) {
        this.yearInCome = yearInCome;
        return this;
    }

    public String getZhumengjijin() {
        return zhumengjijin;
    }

    public BuildingDetailVO setZhumengjijin(String zhumengjijin) {
        this.zhumengjijin = zhumengjijin;
        // Returns this even as the last call of a chain, so a whole chain of setters evaluates to
        // the filled object, ready to pass on.
        return this;
    }

    /**
     * 销售状态
     */
    String saleState;
}
