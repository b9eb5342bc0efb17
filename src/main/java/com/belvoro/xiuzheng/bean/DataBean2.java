/*
 * Carries one flat set of user-profile and account values, with every scalar one kept as a String,
 * plus two lists of ProvinceListBean and IdentityListBean entries. Each field is package-private
 * and reached through a plain getter and setter. These store and return the reference unchanged
 * with no checks, so a field left unset reads back as null. The province list has two accessor
 * pairs that share one field, and Content is the only field whose name starts with a capital
 * letter.
 */
package com.belvoro.xiuzheng.bean;

import java.util.List;

public class DataBean2 {
    /**
     * Scalar values stay as raw Strings, and nothing numeric, dated or flag-like in them is parsed
     * here, so callers must convert them and handle null or malformed text themselves.
     */
    String headPortrait;
    String nickname;
    String birthday;
    String sex;
    String identity;
    String overhang;
    String storeCode;
    String offTheStocks;
    String obligation;
    String waitForReceiving;
    String isPayment;
    String fen;
    String region;
    String isEnter;
    String personalIcon;
    String type;

    public String getFen() {
        return fen;
    }

    public void setFen(String fen) {
        this.fen = fen;
    }

    /**
     * Backs both getProvincelist/setProvincelist and getProvinceList/setProvinceList, so a list
     * set through either pair is returned by both getters.
     */
    List<ProvinceListBean> provincelist;

    public List<ProvinceListBean> getProvincelist() {
        return provincelist;
    }

    public void setProvincelist(List<ProvinceListBean> provincelist) {
        this.provincelist = provincelist;
    }

    public String getPersonalIcon() {
        return personalIcon;
    }

    public void setPersonalIcon(String personalIcon) {
        this.personalIcon = personalIcon;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    /**
     * Reads the same field as getProvincelist and differs only in the capitalisation of the name,
     * so both spellings reach one list.
     */
    public List<ProvinceListBean> getProvinceList() {
        return provincelist;
    }

    public void setProvinceList(List<ProvinceListBean> provinceList) {
        this.provincelist = provinceList;
    }

    /**
     * getIdentityList returns the stored reference, so changes made to that list are seen by this
     * bean.
     */
    List<IdentityListBean> identityList;

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getObligation() {
        return obligation;
    }

    public void setObligation(String obligation) {
        this.obligation = obligation;
    }

    public String getOverhang() {
        return overhang;
    }

    public void setOverhang(String overhang) {
        this.overhang = overhang;
    }

    public String getWaitForReceiving() {
        return waitForReceiving;
    }

    public void setWaitForReceiving(String waitForReceiving) {
        this.waitForReceiving = waitForReceiving;
    }

    public String getOffTheStocks() {
        return offTheStocks;
    }

    public void setOffTheStocks(String offTheStocks) {
        this.offTheStocks = offTheStocks;
    }

    public String getIsPayment() {
        return isPayment;
    }

    public void setIsPayment(String isPayment) {
        this.isPayment = isPayment;
    }

    public String getIsEnter() {
        return isEnter;
    }

    public void setIsEnter(String isEnter) {
        this.isEnter = isEnter;
    }

    /**
     * Unlike the other fields, this name is capitalised, so setContent can assign it without this.
     * because its parameter, content, differs in case and does not shadow it.
     */
    String Content;

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public List<IdentityListBean> getIdentityList() {
        return identityList;
    }

    public void setIdentityList(List<IdentityListBean> identityList) {
        this.identityList = identityList;
    }

    String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
