// Stand-in for the date-time pick dialog library (com.codbking.widget), which no reachable registry serves.
package com.codbking.widget;

import java.util.Date;

public interface OnChangeLisener {
    void onChanged(Date date);
}
