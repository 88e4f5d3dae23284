/*
 * Shows a two-wheel range picker for age or height and sends "first-second" to a Handler, with the
 * type as the message code. show() builds the dialog; bindViews loads the same option list into
 * both columns and sets the title and unit text; setupAdapters and initSelection then attach the
 * adapters and check the stored positions. TwoColumnScrollListener rebuilds the second column each
 * time the first one moves. The constructor resets both static indexes to 0, so each dialog opens
 * at the start of both lists.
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
import com.example.ailpro.activity.SearchActivity;
import com.example.ailpro.model.Menu;
import com.example.ailpro.filter.FilterOptions;

import java.util.ArrayList;
import java.util.List;

import cn.cynonex.util.Logger;

public class TwoColumnPickerDialog
        implements View.OnClickListener
{
    private LinearLayout confirmButton;
    Dialog dialog;
    private HighlightWheelAdapter firstAdapter;
    WheelView firstWheel;
    List firstItems = new ArrayList();
    Context context;
    private Handler handler;
    private HighlightWheelAdapter secondAdapter;
    WheelView secondWheel = null;
    List secondItems = new ArrayList();
    private WheelScrollListener scrollListener = new TwoColumnScrollListener(this);

    /**
     * Static positions written by the scroll listener and read by onClick; selectedFirstIndex
     * relies on Java's default 0 until the constructor assigns it.
     */
    public static int selectedFirstIndex;
    public static int selectedSecondIndex = 0;
    TextView titleView;
    int type;
    TextView unitView;

    public TwoColumnPickerDialog(Context context, Handler handler, int type)
    {
        this.context = context;
        this.handler = handler;
        this.type = type;
        selectedFirstIndex = 0;
        selectedSecondIndex = 0;
    }

    private void bindViews()
    {
        this.titleView = ((TextView)this.dialog.findViewById(R.id.title));
        this.unitView = ((TextView)this.dialog.findViewById(R.id.unit));
        this.confirmButton = ((LinearLayout)this.dialog.findViewById(R.id.okTextView));
        this.confirmButton.setOnClickListener(this);
        this.firstWheel = ((WheelView)this.dialog.findViewById(R.id.wheel_first));
        this.firstWheel.a(this.scrollListener);
        this.secondWheel = ((WheelView)this.dialog.findViewById(R.id.wheel_second));
        this.secondWheel.a(this.scrollListener);
        // Only two types are handled here; any other type leaves both lists empty, and
        // initSelection's get(0) then throws.
        if (this.type == SearchActivity.optionTwo)
        {
            this.firstItems = FilterOptions.getAgeOptionsAll();
            this.secondItems = FilterOptions.getAgeOptionsAll();
            this.titleView.setText("年龄");
            this.unitView.setText("岁");
        }
        else if (this.type == SearchActivity.optionThree)
        {
            // Both columns start from identical height lists, just as the age branch does with its
            // age lists.
            this.firstItems = FilterOptions.getTallHeightOptions();
            this.secondItems = FilterOptions.getTallHeightOptions();
            this.titleView.setText("身高");
            this.unitView.setText("cm");
        }
    }

    private void setupAdapters()
    {
        this.firstWheel.setSoundEffectsEnabled(true);
        this.firstAdapter = new HighlightWheelAdapter(this.context);
        this.firstWheel.a(this.firstAdapter);
        this.secondAdapter = new HighlightWheelAdapter(this.context);
        this.secondWheel.setSoundEffectsEnabled(true);
        this.secondWheel.a(this.secondAdapter);
    }

    private void initSelection()
    {
        // Each column is cleared, checked at its stored position and scrolled there, independently
        // of the other.
        clearFirstSelection();
        ((Menu)this.firstItems.get(selectedFirstIndex)).setIscheck(true);
        ((HighlightWheelAdapter)this.firstWheel.e()).setData(this.firstItems);
        this.firstWheel.a(selectedFirstIndex);
        clearSecondSelection();
        ((Menu)this.secondItems.get(selectedSecondIndex)).setIscheck(true);
        ((HighlightWheelAdapter)this.secondWheel.e()).setData(this.secondItems);
        this.secondWheel.a(selectedSecondIndex);
    }

    final void clearFirstSelection()
    {
        for (int i = 0; i < this.firstItems.size(); ++i)
            ((Menu)this.firstItems.get(i)).setIscheck(false);
    }

    final void clearSecondSelection()
    {
        for (int i = 0; i < this.secondItems.size(); ++i)
            ((Menu)this.secondItems.get(i)).setIscheck(false);
    }

    public void show()
    {
        this.dialog = new Dialog(this.context, R.style.MyDialog);
        this.dialog.setContentView(R.layout.wheeldatatwo_select);
        Window window = this.dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        lp.x = 0;
        lp.y = 0;
        // The width is 80% of BaseActivity.getScreenWidth, truncated to an int.
        int width = (int)(BaseActivity.getScreenWidth(this.context) * 0.8D);
        lp.width = width;
        lp.alpha = 1.0F;
        window.setAttributes(lp);
        this.dialog.setCanceledOnTouchOutside(true);
        // bindViews, setupAdapters and initSelection run in this order because each uses the
        // fields the one before it sets.
        bindViews();
        setupAdapters();
        initSelection();
        this.dialog.show();
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            default:
                break;
            case R.id.okTextView:
                // The result is the two names joined by a hyphen, so "20" and "30" give "20-30";
                // the logged index is not sent.
                String name = ((Menu)this.firstItems.get(selectedFirstIndex)).getName() + "-" + ((Menu)this.secondItems.get(selectedSecondIndex)).getName();
                Logger.log(BaseActivity.TEST_TAG, "name:---" + name);
                int id = ((Menu)this.firstItems.get(selectedFirstIndex)).getIndex();
                Logger.log(BaseActivity.TEST_TAG, "id:---" + id);
                this.dialog.dismiss();
                // The message's what is the dialog's type, so the handler can tell an age range
                // from a height range.
                this.handler.obtainMessage(this.type, name).sendToTarget();
                break;
        }
    }
}
