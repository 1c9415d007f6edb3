// Stand-in for the date-time pick dialog library (com.codbking.widget), which no reachable registry serves.
package com.codbking.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.codbking.widget.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * A dialog with a title, the framework's DatePicker and 24-hour TimePicker; its message shows the
 * current pick and 确定 closes it and hands the pick (seconds 0) to the OnSureLisener.
 */
public class DatePickDialog extends Dialog {

    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private final TextView title;
    private final TextView message;
    private String messageFormat = "yyyy-MM-dd HH:mm";
    private OnChangeLisener onChangeLisener;
    private OnSureLisener onSureLisener;

    public DatePickDialog(Context context) {
        super(context);
        title = new TextView(context);
        title.setTextSize(20);
        message = new TextView(context);
        datePicker = new DatePicker(context);
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        Button sure = new Button(context);
        sure.setText("确定");

        Calendar now = Calendar.getInstance();
        datePicker.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int month, int day) {
                        changed();
                    }
                });
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hour, int minute) {
                changed();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (onSureLisener != null) {
                    onSureLisener.onSure(getDate());
                }
            }
        });

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(title);
        layout.addView(message);
        layout.addView(datePicker);
        layout.addView(timePicker);
        layout.addView(sure);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(layout);
        setContentView(scrollView);
        showMessage();
    }

    /** Lets the pick go n years before or after this year. */
    public void setYearLimt(int n) {
        Calendar limit = Calendar.getInstance();
        int year = limit.get(Calendar.YEAR);
        limit.set(year - n, Calendar.JANUARY, 1, 0, 0, 0);
        datePicker.setMinDate(limit.getTimeInMillis());
        limit.set(year + n, Calendar.DECEMBER, 31, 23, 59, 59);
        datePicker.setMaxDate(limit.getTimeInMillis());
    }

    @Override
    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    /** TYPE_YMDHM is the only type: the pickers show the date and the time to the minute. */
    public void setType(DateType type) {
    }

    public void setMessageFormat(String format) {
        messageFormat = format;
        showMessage();
    }

    public void setOnChangeLisener(OnChangeLisener onChangeLisener) {
        this.onChangeLisener = onChangeLisener;
    }

    public void setOnSureLisener(OnSureLisener onSureLisener) {
        this.onSureLisener = onSureLisener;
    }

    private void changed() {
        showMessage();
        if (onChangeLisener != null) {
            onChangeLisener.onChanged(getDate());
        }
    }

    private void showMessage() {
        message.setText(new SimpleDateFormat(messageFormat).format(getDate()));
    }

    private Date getDate() {
        Calendar date = Calendar.getInstance();
        date.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
        date.set(Calendar.MILLISECOND, 0);
        return date.getTime();
    }
}
