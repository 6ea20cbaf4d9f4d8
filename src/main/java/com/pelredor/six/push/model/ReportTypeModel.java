package com.pelredor.six.push.model;

/**
 * A reason one can report for (getReportTypeList).
 */
public class ReportTypeModel {
    private int id;
    private String typeName;

    public int getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }
}
