/*
 * Stand-in for com.github.codbking:PickTime (not served): a dialog with a date picker and a 24-hour
 * time picker, limited to the given number of years around today; a line shows the pick in the
 * message format, and 确定 hands the picked date and time to the OnSureLisener.
 */
package com.codbking.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.codbking.widget.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DatePickDialog extends Dialog {
    private int yearLimit = 10;
    private String messageFormat = "yyyy-MM-dd HH:mm";
    private OnSureLisener onSure;
    private DatePicker datePicker;
    private TimePicker timePicker;
    private TextView message;

    public DatePickDialog(Context context) {
        super(context);
    }

    public void setYearLimt(int yearLimit) {
        this.yearLimit = yearLimit;
    }

    /** TYPE_ALL, the only type, picks a date and a time. */
    public void setType(DateType type) {
    }

    public void setMessageFormat(String messageFormat) {
        this.messageFormat = messageFormat;
    }

    /** Callers pass null: no listener is kept. */
    public void setOnChangeLisener(OnChangeLisener onChange) {
    }

    public void setOnSureLisener(OnSureLisener onSure) {
        this.onSure = onSure;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context c = getContext();
        message = new TextView(c);
        datePicker = new DatePicker(c);
        timePicker = new TimePicker(c);
        timePicker.setIs24HourView(true);
        Calendar now = Calendar.getInstance();
        Calendar limit = (Calendar) now.clone();
        limit.add(Calendar.YEAR, -yearLimit);
        datePicker.setMinDate(limit.getTimeInMillis());
        limit.add(Calendar.YEAR, 2 * yearLimit);
        datePicker.setMaxDate(limit.getTimeInMillis());
        datePicker.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),
                (view, y, m, d) -> changed());
        timePicker.setOnTimeChangedListener((view, h, m) -> changed());
        Button sure = new Button(c);
        sure.setText("确定");
        sure.setOnClickListener(v -> {
            dismiss();
            if (onSure != null) {
                onSure.onSure(picked());
            }
        });
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(message);
        root.addView(datePicker);
        root.addView(timePicker);
        root.addView(sure);
        setContentView(root);
        changed();
    }

    private Date picked() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), timePicker.getHour(), timePicker.getMinute());
        return c.getTime();
    }

    private void changed() {
        message.setText(new SimpleDateFormat(messageFormat).format(picked()));
    }
}
