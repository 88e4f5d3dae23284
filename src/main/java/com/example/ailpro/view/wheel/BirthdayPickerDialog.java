/*
 * Shows a centred dialog with three wheels for picking a birthday and posts the chosen date to a
 * Handler. show() loads the year, month and day lists from DateOptions, then builds the dialog,
 * binds the wheels, attaches adapters and applies the stored selection, in that order, since each
 * step uses what the one before it created. BirthdayScrollListener writes the static
 * selected*Index fields while the wheels move, and the confirm button reads the same fields to
 * build the result. Because those indexes are static, a later dialog opens on the previous choice.
 */
package com.example.ailpro.view.wheel;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.model.Menu;
import com.example.ailpro.util.DateOptions;

import java.util.ArrayList;
import java.util.List;

import cn.cynonex.util.Logger;

public class BirthdayPickerDialog
        implements View.OnClickListener
{
    private LinearLayout confirmButton;
    Dialog dialog;
    private HighlightWheelAdapter dayAdapter;
    WheelView dayWheel = null;
    List dayItems = new ArrayList();
    Context context;
    private Handler handler;
    private HighlightWheelAdapter monthAdapter;
    WheelView monthWheel = null;
    List monthItems = new ArrayList();
    /**
     * One listener instance serves all three wheels and tells them apart by reference.
     */
    private WheelScrollListener scrollListener = new BirthdayScrollListener(this);
    private HighlightWheelAdapter yearAdapter;
    WheelView yearWheel = null;
    List yearItems = new ArrayList();

    /**
     * These indexes are static, so they outlive each dialog instance; each must stay below its
     * list's size or initSelection and onClick throw. selectedMonthIndex starts at 0 through
     * Java's default.
     */
    public static int selectedYearIndex = 91;
    public static int selectedMonthIndex;
    public static int selectedDayIndex = 0;

    public BirthdayPickerDialog(Context context, Handler handler)
    {
        this.context = context;
        this.handler = handler;
    }

    private void bindViews()
    {
        // The confirm control is looked up as a LinearLayout under the okTextView id, so this
        // lookup needs the dialog's content view to be set already.
        this.confirmButton = ((LinearLayout)this.dialog.findViewById(R.id.okTextView));
        this.confirmButton.setOnClickListener(this);
        this.dayWheel = ((WheelView)this.dialog.findViewById(R.id.wheel_day));
        this.monthWheel = ((WheelView)this.dialog.findViewById(R.id.wheel_month));
        this.yearWheel = ((WheelView)this.dialog.findViewById(R.id.wheel_year));
        // The same listener is registered on all three wheels.
        this.dayWheel.a(this.scrollListener);
        this.monthWheel.a(this.scrollListener);
        this.yearWheel.a(this.scrollListener);
    }

    private void createDialog()
    {
        this.dialog = new Dialog(this.context, R.style.MyDialog);
        this.dialog.setContentView(R.layout.wheel_select);
        ((TextView)this.dialog.findViewById(R.id.title)).setText("生日");
        Window window = this.dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        lp.x = 0;
        lp.y = 0;
        // The width is 90% of BaseActivity.getScreenWidth, truncated to an int; for example, 1080
        // gives 972.
        int width = (int)(BaseActivity.getScreenWidth(this.context) * 0.9D);
        lp.width = width;
        lp.alpha = 1.0F;
        window.setAttributes(lp);
        this.dialog.setCanceledOnTouchOutside(true);
        // bindViews fills the wheel fields that setupAdapters and initSelection dereference, so it
        // must run first.
        bindViews();
        setupAdapters();
        initSelection();
        this.dialog.show();
    }

    private void setupAdapters()
    {
        this.dayWheel.setSoundEffectsEnabled(true);
        this.monthWheel.setSoundEffectsEnabled(true);
        this.yearWheel.setSoundEffectsEnabled(true);
        this.yearAdapter = new HighlightWheelAdapter(this.context);
        this.dayWheel.a(this.yearAdapter);
        this.monthAdapter = new HighlightWheelAdapter(this.context);
        this.monthWheel.a(this.monthAdapter);
        this.dayAdapter = new HighlightWheelAdapter(this.context);
        this.yearWheel.a(this.dayAdapter);
    }

    private void initSelection()
    {
        // All three lists are cleared, then only the stored indexes are checked and each list is
        // handed to its wheel's adapter.
        clearYearSelection();
        clearMonthSelection();
        clearDaySelection();
        ((Menu)this.yearItems.get(selectedYearIndex)).setIscheck(true);
        ((HighlightWheelAdapter)this.yearWheel.e()).setData(this.yearItems);
        ((Menu)this.monthItems.get(selectedMonthIndex)).setIscheck(true);
        ((HighlightWheelAdapter)this.monthWheel.e()).setData(this.monthItems);
        ((Menu)this.dayItems.get(selectedDayIndex)).setIscheck(true);
        ((HighlightWheelAdapter)this.dayWheel.e()).setData(this.dayItems);
        // Each wheel is then positioned at its stored index.
        this.dayWheel.a(selectedDayIndex);
        this.monthWheel.a(selectedMonthIndex);
        this.yearWheel.a(selectedYearIndex);
    }

    final void clearDaySelection()
    {
        // Unchecks every item so that only one check is set afterwards; the scroll listener calls
        // this too, which is why it is package-private rather than private.
        for (int i = 0; i < this.dayItems.size(); ++i)
            ((Menu)this.dayItems.get(i)).setIscheck(false);
    }

    final void clearMonthSelection()
    {
        for (int i = 0; i < this.monthItems.size(); ++i)
            ((Menu)this.monthItems.get(i)).setIscheck(false);
    }

    final void clearYearSelection()
    {
        for (int i = 0; i < this.yearItems.size(); ++i)
            ((Menu)this.yearItems.get(i)).setIscheck(false);
    }

    /**
     * The lists must be loaded before createDialog, because initSelection indexes into them; every
     * call to show() reloads them from DateOptions.
     */
    public void show()
    {
        this.yearItems = DateOptions.getYears();
        this.monthItems = DateOptions.getMonths();
        this.dayItems = DateOptions.getDays();
        createDialog();
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            default:
                break;
            case R.id.okTextView:
                // The result is built from item names, not ids, joined as year-month-day; for
                // example, the names "1990", "05" and "12" give "1990-05-12".
                String year = ((Menu)this.yearItems.get(selectedYearIndex)).getName();
                String month = ((Menu)this.monthItems.get(selectedMonthIndex)).getName();
                String day = ((Menu)this.dayItems.get(selectedDayIndex)).getName();
                Logger.log(BaseActivity.TEST_TAG, "name:---" + month + "--" + day);
                ((Menu)this.yearItems.get(selectedYearIndex)).getId();
                ((Menu)this.monthItems.get(selectedMonthIndex)).getId();
                ((Menu)this.dayItems.get(selectedDayIndex)).getId();
                this.dialog.dismiss();
                // The dialog is dismissed first, then a message with what = 2 carrying the date
                // string is queued for the handler.
                this.handler.obtainMessage(2, year+"-"+month+"-"+day).sendToTarget();
                break;
        }
    }
}
