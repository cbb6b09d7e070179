/*
 * Mutable query state for the doctor list. The patient, country and specialisation are fixed at
 * construction, while the search text, order, view and page change as the user browses. Paging
 * moves forward one step per increaseOffset or jumps through setOffset.
 */
package com.project.WhiteCoat.model;

/**
 * The doctor list's request state: whose consult, where, which specialisation, the search text,
 * the order and view, and the page (offset, from 1).
 */
public class SelectDoctorModel {
    private final String childId;
    private final int country;
    private final String specialisationId;
    private String queryText = "";
    /**
     * Pages start at 1, not 0; increaseOffset moves 1 to 2 for the next page.
     */
    private int offset = 1;
    private int orderBy = 1;
    private int viewBy = 1;
    /**
     * A flag that callers set and read; this class never changes it itself, and it starts false.
     */
    private boolean isQuerying;

    public SelectDoctorModel(String childId, int country, String specialisationId) {
        this.childId = childId;
        this.country = country;
        this.specialisationId = specialisationId;
    }

    public String getChildId() {
        return childId;
    }

    public int getCountry() {
        return country;
    }

    /**
     * Returns the same value as getCountry; both read the one country field.
     */
    public int getPatientCountryOfResident() {
        return country;
    }

    public String getSpecialisationId() {
        return specialisationId;
    }

    public String getQueryText() {
        return queryText;
    }

    public void setQueryText(String queryText) {
        this.queryText = queryText;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void increaseOffset() {
        offset++;
    }

    public int getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public int getViewBy() {
        return viewBy;
    }

    public void setViewBy(int viewBy) {
        this.viewBy = viewBy;
    }

    public boolean isQuerying() {
        return isQuerying;
    }

    public void setQuerying(boolean querying) {
        isQuerying = querying;
    }
}
