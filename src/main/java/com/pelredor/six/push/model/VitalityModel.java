package com.pelredor.six.push.model;

/**
 * The user's vitality (getUserVitality).
 */
public class VitalityModel {
    private int vitalityNum;

    public int getVitalityNum() {
        return vitalityNum;
    }
}
