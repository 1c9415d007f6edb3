// Stand-in for the date-time pick dialog library (com.codbking.widget), which no reachable registry serves.
package com.codbking.widget.bean;

public enum DateType {
    /** Year, month, day, hour and minute. */
    TYPE_YMDHM
}
