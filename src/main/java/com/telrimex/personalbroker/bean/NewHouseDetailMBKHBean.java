/*
 * Holds six String values in public fields, with plain accessors and a toString that prints all
 * six. Since the setters only assign, writing a public field directly has the same effect as
 * calling its setter.
 */
package com.telrimex.personalbroker.bean;

public class NewHouseDetailMBKHBean {
    /**
     * age is text, not a number, so any value, including a range or an empty string, is kept
     * unchanged. Nothing here parses or validates it.
     */
    public String age;
    public String liveSpace;
    public String profession;
    /**
     * purchaseBudget is likewise text, with no unit or numeric check.
     */
    public String purchaseBudget;
    public String purchasePurpose;
    public String workSpace;

    @Override
    public String toString() {
        // Concatenation prints an unset field as 'null', e.g. age='null', rather than throwing.
        return "NewHouseDetailMBKHBean{" +
                "age='" + age + '\'' +
                ", liveSpace='" + liveSpace + '\'' +
                ", profession='" + profession + '\'' +
                ", purchaseBudget='" + purchaseBudget + '\'' +
                ", purchasePurpose='" + purchasePurpose + '\'' +
                ", workSpace='" + workSpace + '\'' +
                '}';
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getLiveSpace() {
        return liveSpace;
    }

    public void setLiveSpace(String liveSpace) {
        this.liveSpace = liveSpace;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getPurchaseBudget() {
        return purchaseBudget;
    }

    public void setPurchaseBudget(String purchaseBudget) {
        this.purchaseBudget = purchaseBudget;
    }

    public String getPurchasePurpose() {
        return purchasePurpose;
    }

    public void setPurchasePurpose(String purchasePurpose) {
        this.purchasePurpose = purchasePurpose;
    }

    public String getWorkSpace() {
        return workSpace;
    }

    public void setWorkSpace(String workSpace) {
        this.workSpace = workSpace;
    }
}
