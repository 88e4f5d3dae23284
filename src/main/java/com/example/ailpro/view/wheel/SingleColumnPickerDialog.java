/*
 * Shows a one-wheel picker whose option list and title depend on the type code passed in, and
 * sends the chosen item's name to a Handler with that type as the message code. show() builds and
 * sizes the dialog; then bindViews picks the options, setupAdapter attaches the adapter and
 * initSelection checks the item at selectedIndex. SingleColumnScrollListener updates selectedIndex
 * as the wheel moves. The constructor resets selectedIndex to 0, so every new dialog starts on the
 * first option.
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
import com.example.ailpro.activity.Info_WczlActivity;
import com.example.ailpro.activity.SearchActivity;
import com.example.ailpro.activity.ZhengYouActivity;
import com.example.ailpro.model.Menu;
import com.example.ailpro.filter.FilterOptions;

import java.util.ArrayList;
import java.util.List;

import cn.cynonex.util.Logger;

public class SingleColumnPickerDialog
        implements View.OnClickListener
{
    private HighlightWheelAdapter adapter;
    private LinearLayout confirmButton;
    Context context;
    Dialog dialog;
    private Handler handler;
    List items = new ArrayList();
    private WheelScrollListener scrollListener = new SingleColumnScrollListener(this);
    /**
     * Static and shared by every instance, so constructing another dialog resets it for all of
     * them.
     */
    public static int selectedIndex = 0;
    TextView titleView;
    /**
     * The type chooses the option list and title in bindViews, and it is reused as the message's
     * what code in onClick.
     */
    int type;
    WheelView wheel = null;

    public SingleColumnPickerDialog(Context context, Handler handler, int type)
    {
        this.context = context;
        this.handler = handler;
        this.type = type;
        selectedIndex = 0;
    }

    private void bindViews()
    {
        this.titleView = ((TextView)this.dialog.findViewById(R.id.title));
        this.confirmButton = ((LinearLayout)this.dialog.findViewById(R.id.okTextView));
        this.confirmButton.setOnClickListener(this);
        this.wheel = ((WheelView)this.dialog.findViewById(R.id.wheel_first));
        this.wheel.a(this.scrollListener);
        // The branches are tested in order and the first equal constant wins, so if two constants
        // share a value only the earlier branch can run; with no match, items stays the empty
        // initial list and initSelection's get(0) throws.
        if (this.type == SearchActivity.optionTwo) {
            this.items = FilterOptions.getAgeOptions();
            this.titleView.setText("年龄");
        }
        else if (this.type == SearchActivity.optionThree) {
            this.items = FilterOptions.getHeightOptions();
            this.titleView.setText("身高");
        }
        else if (this.type == SearchActivity.optionFour) {
            // Three of the type codes share the yes/no option list and differ only in their title.
            this.items = FilterOptions.getYesNoOptions();
            this.titleView.setText("实名认证");
        }
        else if (this.type == SearchActivity.optionSix) {
            this.items = FilterOptions.getYesNoOptions();
            this.titleView.setText("是否有房");
        }
        else if (this.type == SearchActivity.optionFive) {
            this.items = FilterOptions.getYesNoOptions();
            this.titleView.setText("是否有车");
        }
        else if (this.type == SearchActivity.optionSeven) {
            this.items = FilterOptions.getEducationOptions();
            this.titleView.setText("学历");
        }
        else if (this.type == Info_WczlActivity.requestCodeA) {
            this.items = FilterOptions.getHeightCmOptions();
            this.titleView.setText("身高");
        }
        else if (this.type == Info_WczlActivity.requestCodeB) {
            this.items = FilterOptions.getWeightOptions();
            this.titleView.setText("体重");
        }
        else if (this.type == Info_WczlActivity.requestCodeC) {
            this.items = FilterOptions.getBloodTypeOptions();
            this.titleView.setText("血型");
        }
        else if (this.type == SearchActivity.optionNine) {
            this.items = FilterOptions.getDistanceOptions();
            this.titleView.setText("距离");
        }
        else if (this.type == SearchActivity.optionTwenty) {
            this.items = FilterOptions.getPhotoCountOptions();
            this.titleView.setText("照片数量");
        }
        else if (this.type == SearchActivity.optionTwentyOne) {
            this.items = FilterOptions.getDaysOptions();
            this.titleView.setText("登录时间");
        }else if(this.type == ZhengYouActivity.ITEM_OTHER){
            // This is the only branch that passes the context to the option builder.
            this.items = FilterOptions.getOptionsByType(ZhengYouActivity.ITEM_OTHER,context);
            this.titleView.setText("收入");
        }
    }

    private void setupAdapter()
    {
        this.wheel.setSoundEffectsEnabled(true);
        this.adapter = new HighlightWheelAdapter(this.context);
        this.wheel.a(this.adapter);
    }

    private void initSelection()
    {
        // Clears every check, then marks only the item at selectedIndex before the list is handed
        // to the adapter.
        clearSelection();
        ((Menu)this.items.get(selectedIndex)).setIscheck(true);
        ((HighlightWheelAdapter)this.wheel.e()).setData(this.items);
        this.wheel.a(selectedIndex);
    }

    final void clearSelection()
    {
        for (int i = 0; i < this.items.size(); ++i)
            ((Menu)this.items.get(i)).setIscheck(false);
    }

    public void show()
    {
        this.dialog = new Dialog(this.context, R.style.MyDialog);
        this.dialog.setContentView(R.layout.wheeldata_select);
        Window window = this.dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        lp.x = 0;
        lp.y = 0;
        // The width is 80% of BaseActivity.getScreenWidth, narrower than the birthday dialog's
        // 90%.
        int width = (int)(BaseActivity.getScreenWidth(this.context) * 0.8D);
        lp.width = width;
        lp.alpha = 1.0F;
        window.setAttributes(lp);
        this.dialog.setCanceledOnTouchOutside(true);
        // bindViews must follow setContentView because it looks views up in that layout, and must
        // precede initSelection, which needs the chosen items.
        bindViews();
        setupAdapter();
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
                // Only the display name is sent; the index is just logged.
                String name = ((Menu)this.items.get(selectedIndex)).getName();
                Logger.log(BaseActivity.TEST_TAG, "name:---" + name);
                int id = ((Menu)this.items.get(selectedIndex)).getIndex();
                Logger.log(BaseActivity.TEST_TAG, "id:---" + id);
                this.dialog.dismiss();
                // The message's what is this dialog's type, so one handler can tell which field
                // was picked.
                this.handler.obtainMessage(this.type, name).sendToTarget();
                break;
        }
    }
}
