/*
 * Gives each of three location fetch modes a fixed Criteria; from HIGH_ACCURACY to POWER_SAVE the
 * first argument rises 1000, 4000, 10000 and the second 5, 10, 15.
 */
package com.quanoria.android.apps.corelocation.model;

import location.Criteria;

public enum LocationFetchType {
    HIGH_ACCURACY(new Criteria(1000L, 5f, true, false)),
    BALANCED(new Criteria(4000L, 10f, false, false)),
    POWER_SAVE(new Criteria(10000L, 15f, false, true));

    private final Criteria criteria;

    LocationFetchType(Criteria criteria) {
        this.criteria = criteria;
    }

    public Criteria getCriteria() {
        return criteria;
    }
}
