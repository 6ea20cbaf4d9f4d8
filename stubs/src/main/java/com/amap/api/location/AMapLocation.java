/*
 * Stand-in for the AMap location SDK (com.amap.api.location.AMapLocation): a fix with its
 * address parts, as AMapLocationClient reports it.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** getLocationType of a satellite fix. */
    public static final int LOCATION_TYPE_GPS = 1;

    private int mErrorCode;
    private String mErrorInfo = "success";
    private int mLocationType = LOCATION_TYPE_GPS;
    private String mCountry = "";
    private String mProvince = "";
    private String mCity = "";
    private String mDistrict = "";
    private String mStreet = "";
    private String mStreetNum = "";
    private String mRoad = "";
    private String mAddress = "";
    private String mCityCode = "";
    private String mAdCode = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public String getErrorInfo() {
        return mErrorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        mErrorInfo = errorInfo;
    }

    public int getLocationType() {
        return mLocationType;
    }

    public void setLocationType(int locationType) {
        mLocationType = locationType;
    }

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String country) {
        mCountry = country;
    }

    public String getProvince() {
        return mProvince;
    }

    public void setProvince(String province) {
        mProvince = province;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public void setDistrict(String district) {
        mDistrict = district;
    }

    public String getStreet() {
        return mStreet;
    }

    public void setStreet(String street) {
        mStreet = street;
    }

    public String getStreetNum() {
        return mStreetNum;
    }

    public void setStreetNum(String streetNum) {
        mStreetNum = streetNum;
    }

    public String getRoad() {
        return mRoad;
    }

    public void setRoad(String road) {
        mRoad = road;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getCityCode() {
        return mCityCode;
    }

    public void setCityCode(String cityCode) {
        mCityCode = cityCode;
    }

    public String getAdCode() {
        return mAdCode;
    }

    public void setAdCode(String adCode) {
        mAdCode = adCode;
    }
}
