package com.telrimex.personalbroker.customerview;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.utils.DateFormatUtil;
import com.telrimex.personalbroker.utils.LogUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker wrapped in an AlertDialog. Call init before anything else, because
 * the builder and the picker are created there and show() and initDate use them directly.
 */
public class CustomerDatePicker implements View.OnClickListener, DatePicker.OnDateChangedListener {
    AlertDialog alertDialog;
    Context context;
    AlertDialog.Builder builder;
    String selectDate = "";
    int year = 0;
    int month = 0;
    int day = 0;
    DateCommitListener commitListener;
    DateCancelListener cancelListener;
    DatePicker datePicker;

    DateFormatUtil dateFormatUtil = DateFormatUtil.getFormatInstance();

    public CustomerDatePicker(Context context) {
        this.context = context;
    }



    public void init() {
        builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.popup_date_picker, null);
        builder.setView(view);
        initView(view);
    }

    private void initView(View v) {
        dateFormatUtil.setFormat("yyyy-MM-dd");
        datePicker = (DatePicker) v.findViewById(R.id.date_picker_date);
        Button btnCancel = (Button) v.findViewById(R.id.btn_cancel_date);
        Button btnCommit = (Button) v.findViewById(R.id.btn_commit_date);
        btnCommit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    /**
     * set min pick date by the format of "yyyy–mm-dd".
     *
     * @param minDate
     */
    public void setMinDate(String minDate) {
        // A string that fails to parse falls back to the current time rather than leaving the
        // range open.
        Date date = DateFormatUtil.getFormatInstance().getDate(minDate);
        if (date == null) {
            date = Calendar.getInstance().getTime();
        }
        setMinDate(date);
    }

    /**
     * set min pick date
     *
     * @param minDate
     */
    public void setMinDate(Date minDate) {
        if (minDate != null) {
            long time = minDate.getTime();
            setMinDate(time);
        }

    }

    /**
     * set min pick date
     *
     * @param minDate
     */
    public void setMinDate(long minDate) {
        // This is silently ignored until init has created the picker.
        if (datePicker != null) {
            datePicker.setMinDate(minDate);
        }
    }

    /**
     * set max pick date by the format of "yyyy–mm-dd".
     *
     * @param maxDate
     */
    public void setMaxDate(String maxDate) {
        Date date = DateFormatUtil.getFormatInstance().getDate(maxDate);
        if (date == null) {
            date = Calendar.getInstance().getTime();
        }
        setMaxDate(date);
    }

    /**
     * set max pick date
     *
     * @param maxDate
     */
    public void setMaxDate(Date maxDate) {
        if(maxDate==null){
            LogUtils.i("setMaxDate maxDate can't be null. ");
        }else{
            long time = maxDate.getTime();
            setMaxDate(time);
        }
    }

    /**
     * set max pick date
     *
     * @param maxDate
     */
    public void setMaxDate(long maxDate) {
        if (datePicker != null) {
            datePicker.setMaxDate(maxDate);
        }
    }

    /**
     * month is zero-based, as DatePicker expects. This also registers the change listener, so
     * without this call a commit reports the values stored here, or 0/0/0 if it was never called.
     */
    public void initDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        datePicker.init(year, month, day, this);
    }

    /** Starts the picker at this date. */
    public void setDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        initDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void show() {
        // The dialog is built once from the builder, so later show calls reuse the same instance.
        if (alertDialog == null) {
            alertDialog = builder.create();
        }
        alertDialog.show();
    }

    public void cancel() {
        if (alertDialog != null) {
            alertDialog.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before either listener runs, whichever button was clicked.
        cancel();
        switch (v.getId()) {
            case R.id.btn_cancel_date:
                if(cancelListener!=null){
                    cancelListener.onCancel();
                }
                break;
            case R.id.btn_commit_date:
                if(commitListener!=null){
                    // These are the values from the last onDateChanged or initDate, with month
                    // still zero-based.
                    commitListener.onCommit(year,month,day);
                }
                break;
        }
    }

    interface DateCancelListener {
        void onCancel();
    }

    public interface DateCommitListener {
        void onCommit(int year, int month, int day);
    }

    public CustomerDatePicker setCancelListener(DateCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public CustomerDatePicker setOnDateSelectListener(DateCommitListener commitListener) {
        this.commitListener = commitListener;
        return this;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The picker reports every change here, so commit always sees the current selection
        // without reading it back from the picker.
        this.year = year;
        this.month = monthOfYear;
        this.day = dayOfMonth;
    }
}
