/*
 * Shows a search screen with a grid of user results and a collapsible filter panel of province,
 * age and height pickers plus four checkbox filters. On start the filter labels are filled from
 * the stored UserInfo, and the unfiltered default list is loaded. Confirming the panel reads the
 * labels back, builds a query with the session and filter parameters, and stores it in url ending
 * in "page=", so loadList only has to append the page number. Pull-to-refresh resets page to 0,
 * and reaching the bottom and going idle increments it; both re-request the same url and
 * hasFilter. Responses go through HttpTask to MessageForwardCallback, and picker dialogs report
 * back through handler.
 */
package com.example.ailpro.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.adapter.AdapterHelper;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.activity.SearchActivity;
import com.example.ailpro.activity.VipPtActivity;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.PermissionChecker;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.CityDataLoader;
import com.example.ailpro.view.GridViewWithHeaderAndFooter;
import com.example.ailpro.view.LoadingHelper;
import com.example.ailpro.view.wheel.AreaPickerDialog;
import com.example.ailpro.view.wheel.TwoColumnPickerDialog;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;
import cn.cynonex.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面.
 */
public class SearchFragmentActivity extends FragmentActivity implements OnRefreshListener, View.OnClickListener, AbsListView.OnScrollListener, CompoundButton.OnCheckedChangeListener {
    GridViewWithHeaderAndFooter gridView;
    AdapterHelper helper;
    private TextView headerText;
    private RelativeLayout filterToggle;
    private TextView confirmButton;
    private LinearLayout filterPanel;
    private LinearLayout menuPanel;
    private ImageView toggleIcon;
    private ImageView coverView;
    private View headerView;
    private LinearLayout provinceLayout;
    private LinearLayout ageLayout;
    private LinearLayout heightLayout;
    private LinearLayout faithLayout;
    private LinearLayout propertyLayout;
    private LinearLayout carLayout;
    private LinearLayout schoolLayout;
    private CheckBox faithCheck;
    private CheckBox propertyCheck;
    private CheckBox carCheck;
    private CheckBox schoolCheck;
    TextView provinceText;
    TextView ageText;
    TextView heightText;
    LinearLayout loadingFooter;
    SwipeRefreshLayout refreshLayout;
    Context context;
    /**
     * Zero-based page index appended to every request; refresh and a new search reset it to 0,
     * scrolling to the end increments it.
     */
    int page = 0;
    /**
     * Set by onScroll when the last item is visible, then read and cleared by
     * onScrollStateChanged.
     */
    boolean canLoadMore = true;
    /**
     * Filtered request prefix ending in "page=", empty until applySearch builds one; loadList
     * reads it only while hasFilter is true.
     */
    String url = "";
    /**
     * Its size decides whether reaching the bottom asks for another page or only shows a toast.
     */
    List results = new ArrayList();
    private UserInfo userInfo;

    /**
     * Province code from UserInfo, "0" meaning none; the code is what gets sent, while
     * provinceText holds the displayed name.
     */
    String province = "0";
    /**
     * These three hold snapshots of the filter labels, with the "岁" and "cm" units stripped from
     * the ranges.
     */
    private String provinceValue;
    private String ageRange;
    private String heightRange;
    /**
     * Chooses between the filtered url and the default endpoint in loadList.
     */
    boolean hasFilter = false;

    /**
     * Receives the results of the area and range picker dialogs.
     */
    Handler handler = new SearchHandler(this);

    /**
     * Sent as the "lever" parameter; onClick sets it to "3" when a VIP searches with any checkbox
     * filter, otherwise "1".
     */
    private String level = "1";

    /**
     * Wheel type codes handed to TwoColumnPickerDialog; only the age and height types are used
     * here.
     */
    public static int AGE_WHEEL_TYPE = 2;
    public static int HEIGHT_WHEEL_TYPE = 3;
    public static int WHEEL_TYPE_4 = 4;
    public static int WHEEL_TYPE_5 = 5;
    public static int WHEEL_TYPE_6 = 6;
    public static int WHEEL_TYPE_7 = 7;
    public static int WHEEL_TYPE_8 = 8;
    public static int WHEEL_TYPE_9 = 9;
    public static int WHEEL_TYPE_20 = 20;
    public static int WHEEL_TYPE_21 = 21;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.search_fragment);
        context = this;
        userInfo = UserInfo.getInstance(context);
        initViews();
        // initViews ends in updateFilterState, which may set hasFilter from the stored
        // preferences; clearing it here makes the first load use the default list.
        hasFilter = false;
        loadList(url);
    }

    /**
     * 初始化页面元素
     */
    private void initViews() {

        filterPanel = (LinearLayout) findViewById(R.id.filter_panel);

        filterToggle = (RelativeLayout) findViewById(R.id.filter_layout);
        filterToggle.setOnClickListener(this);

        confirmButton = (TextView) findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(this);

        headerText = (TextView) findViewById(R.id.header_text);

        menuPanel = (LinearLayout) findViewById(R.id.menu_panel);

        toggleIcon = (ImageView) findViewById(R.id.toggle_icon);

        provinceLayout = (LinearLayout) findViewById(R.id.province_layout);
        provinceLayout.setOnClickListener(this);
        provinceText = (TextView) findViewById(R.id.province_text);

        ageLayout = (LinearLayout) findViewById(R.id.age_layout);
        ageLayout.setOnClickListener(this);
        ageText = (TextView) findViewById(R.id.age_text);

        heightLayout = (LinearLayout) findViewById(R.id.height_layout);
        heightLayout.setOnClickListener(this);
        heightText = (TextView) findViewById(R.id.height_text);

        faithLayout = (LinearLayout) findViewById(R.id.faith_layout);
        propertyLayout = (LinearLayout) findViewById(R.id.property_layout);
        carLayout = (LinearLayout) findViewById(R.id.car_layout);
        schoolLayout = (LinearLayout) findViewById(R.id.school_layout);
        schoolLayout.setOnClickListener(this);

        carLayout.setOnClickListener(this);

        propertyLayout.setOnClickListener(this);

        faithLayout.setOnClickListener(this);

        faithCheck = (CheckBox) findViewById(R.id.faith_check);
        propertyCheck = (CheckBox) findViewById(R.id.property_check);
        carCheck = (CheckBox) findViewById(R.id.car_check);
        schoolCheck = (CheckBox) findViewById(R.id.school_check);

        faithCheck.setOnCheckedChangeListener(this);
        propertyCheck.setOnCheckedChangeListener(this);
        carCheck.setOnCheckedChangeListener(this);
        schoolCheck.setOnCheckedChangeListener(this);

        gridView = (GridViewWithHeaderAndFooter) findViewById(R.id.gridview);
        gridView.setOnScrollListener(this);

        initHeader();
        loadingFooter = (LinearLayout) findViewById(R.id.loadingFooter);
        // The footer is only a loading indicator and takes no taps.
        loadingFooter.setClickable(false);
        coverView = (ImageView) findViewById(R.id.cover_view);

        // 初始化列表下拉刷新
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        refreshLayout.setColorSchemeResources(R.color.blue_background);
        refreshLayout.setOnRefreshListener(this);

        // Shows a loading indicator before the first request goes out in onCreate.
        LoadingHelper.showCancelable(context, "加载中……", false);
        initFilterTexts();
    }

    /**
     * 初始化列表头部
     */
    private void initHeader() {
        // Inflated with no parent and added as a grid header, so it scrolls together with the
        // results.
        headerView = LayoutInflater.from(context).inflate(R.layout.search_header, null);
        gridView.addHeaderView(headerView);
        ImageView remen = (ImageView) headerView.findViewById(R.id.remen);
        remen.setOnClickListener(new ReMenClickListener(this));
    }

    /**
     * 初始化筛选列表
     */
    private void initFilterTexts() {
        // 初始化省市区
        province = userInfo.getProvince();
        // A code of "0" or a blank one shows the unlimited label; otherwise CityDataLoader
        // resolves the province, city and county, and SearchFilterCallback fills the label.
        if (province.equals("0") || AppUtils.isBlank(province)) {
            provinceText.setText("不限");
        } else {
            new CityDataLoader(this, userInfo.getProvince(), userInfo.getLive_city(), userInfo.getLive_county(),
                    new SearchFilterCallback(this));
        }
        // 初始化年龄范围
        if (userInfo.getAge_min().equals("0") && userInfo.getAge_max().equals("0")) {
            ageText.setText("不限");
        } else if (userInfo.getAge_min().equals("0")) {
            ageText.setText("不限-" + userInfo.getAge_max());
        } else if (userInfo.getAge_max().equals("0")) {
            ageText.setText(userInfo.getAge_min() + "-不限");
        } else {
            ageText.setText(userInfo.getAge_min() + "-" + userInfo.getAge_max() + "岁");
        }
        // 初始化身高范围
        if (userInfo.getHeight_min().equals("0") && userInfo.getHeight_max().equals("0")) {
            heightText.setText("不限");
        } else if (userInfo.getHeight_min().equals("0")) {
            heightText.setText("不限-" + userInfo.getHeight_max());
        } else if (userInfo.getHeight_max().equals("0")) {
            heightText.setText(userInfo.getHeight_min() + "-不限");
        } else {
            heightText.setText(userInfo.getHeight_min() + "-" + userInfo.getHeight_max() + "cm");
        }
        // 更新筛选状态
        updateFilterState();
    }

    /**
     * 应用筛选
     */
    private void applySearch() {
        LoadingHelper.showCancelable(context, "搜索中，请稍后……", false);
        provinceValue = provinceText.getText().toString();
        // Stripping the unit leaves text like "20-30" that can be split on "-" below.
        ageRange = ageText.getText().toString().replace("岁", "");
        heightRange = heightText.getText().toString().replace("cm", "");

        StringBuilder builder = new StringBuilder();
        // 只有在选择了省份的情况下才传递省份参数

        if (!AppUtils.isBlankOrUnlimited(provinceValue)) {
            builder.append("&province=" + province);
        }

        if (!AppUtils.isBlankOrUnlimited(ageRange)) {
            // A range label always has two parts: "不限-30" splits into ["不限", "30"], and "20-不限"
            // gives min 20 with an open maximum.
            String[] range = ageRange.split("-");
            if (range[0].equals("不限")) {
                builder.append("&age_min=0");
                builder.append("&age_max=0" + range[1]);
            } else if (range[1].equals("不限")) {// 处理最小岁数-不限的情况
                builder.append("&age_min=" + range[0]);
                builder.append("&age_max=0");
            } else {
                builder.append("&age_min=" + range[0]);
                builder.append("&age_max=" + range[1]);
            }
        }

        if (!AppUtils.isBlankOrUnlimited(heightRange)) {
            // Example: "170-不限" sends height_min=170 and height_max=0, and "160-175" sends both
            // numbers as they are.
            String[] range = heightRange.split("-");
            if (range[0].equals("不限")) {
                builder.append("&height_min=0");
                builder.append("&height_max=" + range[1]);
            } else if (range[1].equals("不限")) {// 处理最小身高-不限的情况
                builder.append("&height_min=" + range[0]);
                builder.append("&height_max=0");
            } else {
                builder.append("&height_min=" + range[0]);
                builder.append("&height_max=" + range[1]);
            }
        }

        // Each checked box adds its own flag parameter with value 1.
        if (faithCheck.isChecked()) {
            builder.append("&faith_id=1");
        }

        if (propertyCheck.isChecked()) {
            builder.append("&faith_property=1");
        }

        if (carCheck.isChecked()) {
            builder.append("&faith_car=1");
        }

        if (schoolCheck.isChecked()) {
            builder.append("&school_min=1");
        }

        // If nothing was added, hasFilter is cleared and url stays as it was, so loadList falls
        // back to the default list.
        if (AppUtils.isBlank(builder.toString())) {
            hasFilter = false;
        } else {
            String param = builder.toString().substring(0, builder.toString().length());
            // The parameters end with "page=" so that loadList can append the page number; the
            // session is put first and the whole query goes through DeviceInfo.encodeQuery.
            param += "&" + "lever=" + level + "&" + "page=";
            url = "http://app.service.example/index.php?c=User&a=UserListSearch" + DeviceInfo.encodeQuery(UserInfo.getInstance(this).getSession() + param);
        }
        // A new search always starts from the first page.
        page = 0;
        loadList(url);
    }

    /**
     * 检查用户是否是VIP用户
     */
    private boolean isVipUser() {
        // VIP status is a feature permission check through PermissionChecker.
        return PermissionChecker.checkPermission(context, PermissionChecker.FEATURE_8);
    }

    /**
     * 展开或收起筛选面板
     */
    private void toggleFilterPanel() {
        // Collapsing restores the menu with a transparent cover; expanding shows the panel over a
        // white cover at 0.95 alpha, with the arrow icon.
        if (filterPanel.getVisibility() == View.VISIBLE) {
            filterPanel.setVisibility(View.GONE);
            headerText.setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);
            menuPanel.setVisibility(View.VISIBLE);
            coverView.setBackgroundColor(Color.parseColor("#00000000"));
            toggleIcon.setImageResource(R.drawable.set);
        } else {
            filterPanel.setVisibility(View.VISIBLE);
            headerText.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.VISIBLE);
            menuPanel.setVisibility(View.GONE);
            coverView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            coverView.setAlpha((float) 0.95);
            toggleIcon.setImageResource(R.drawable.arrow_up);
        }
        // Every toggle unchecks all four boxes, and each change fires onCheckedChanged; in the
        // confirm path this happens after applySearch has already read them.
        faithCheck.setChecked(false);
        propertyCheck.setChecked(false);
        carCheck.setChecked(false);
        schoolCheck.setChecked(false);
    }

    /**
     * 更新筛选列表中的内容
     */
    public void updateFilterState() {
        // Refreshes the snapshots so the check below sees the current labels.
        provinceValue = provinceText.getText().toString();
        ageRange = ageText.getText().toString().replace("岁", "");
        heightRange = heightText.getText().toString().replace("cm", "");

        // Uses the province code rather than its label; this only ever sets hasFilter to true, and
        // clearing it happens elsewhere.
        if (!province.equals("0") || !AppUtils.isBlankOrUnlimited(ageRange)
                || !AppUtils.isBlankOrUnlimited(heightRange) || faithCheck.isChecked() || propertyCheck.isChecked()
                || carCheck.isChecked() || schoolCheck.isChecked()) {
            confirmButton.setText("确认");
            hasFilter = true;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        updateFilterState();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.filter_layout:
                toggleFilterPanel();
                break;
            case R.id.confirm_button:
                updateFilterState();
                // The checkbox filters need VIP: a VIP searches at level "3", a non-VIP is sent to
                // VipPtActivity without searching, and range-only filters search at level "1" for
                // everyone.
                if (hasFilter == true) {// 如果条件为不限则不加载列表
                    if (isVipUser()) {
                        if (faithCheck.isChecked() || propertyCheck.isChecked() || carCheck.isChecked()
                                || schoolCheck.isChecked()) {
                            level = "3";
                        } else {
                            level = "1";
                        }
                        applySearch();
                    } else  {
                        if (faithCheck.isChecked() || propertyCheck.isChecked() || carCheck.isChecked()
                                || schoolCheck.isChecked()) {
                            Intent intent = new Intent(this, VipPtActivity.class);
                            startActivity(intent);
                        } else {
                            level = "1";
                            applySearch();
                        }
                    }
                }
                // The panel closes after confirm whether or not a search ran.
                toggleFilterPanel();
                break;
            case R.id.province_layout:
                // The chosen area is reported through handler.
                AreaPickerDialog dialog = new AreaPickerDialog(context, handler);
                dialog.loadMenu(222);
                break;
            case R.id.age_layout:
                // The age and height pickers share one dialog class, told apart by the wheel type,
                // and report through handler.
                new TwoColumnPickerDialog(context, handler, AGE_WHEEL_TYPE).show();
                break;
            case R.id.height_layout:
                new TwoColumnPickerDialog(context, handler, HEIGHT_WHEEL_TYPE).show();
                break;
            // Tapping a row flips its checkbox, which in turn calls onCheckedChanged.
            case R.id.faith_layout:
                if (faithCheck.isChecked()) {
                    faithCheck.setChecked(false);
                } else {
                    faithCheck.setChecked(true);
                }
                break;
            case R.id.property_layout:
                if (propertyCheck.isChecked()) {
                    propertyCheck.setChecked(false);
                } else {
                    propertyCheck.setChecked(true);
                }
                break;
            case R.id.car_layout:
                if (carCheck.isChecked()) {
                    carCheck.setChecked(false);
                } else {
                    carCheck.setChecked(true);
                }
                break;
            case R.id.school_layout:
                if (schoolCheck.isChecked()) {
                    schoolCheck.setChecked(false);
                } else {
                    schoolCheck.setChecked(true);
                }
                break;
            case R.id.voice_search_button:
                Intent intent = new Intent(this, SearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The result list is dropped when the activity is destroyed.
        results = null;
        super.onDestroy();
    }

    // 监听返回按钮
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When confirmExitOnBack reports true the key is consumed, and the default back handling
        // does not run.
        if (BaseActivity.confirmExitOnBack(this, keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRefresh() {
        // Refresh reloads page 0 with whatever url and hasFilter are current.
        page = 0;
        loadList(url);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        Logger.log(BaseActivity.TEST_TAG, "onScroll:---" + "firstVisibleItem:--" + firstVisibleItem + "--visibleItemCount:--"
                + visibleItemCount + "--totalItemCount:--" + totalItemCount);
        // True only when the last item is in view, e.g. first 10 plus 6 visible equals a total of
        // 16; an empty grid never counts.
        if ((firstVisibleItem + visibleItemCount == totalItemCount) && totalItemCount != 0) {
            canLoadMore = true;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Logger.log(BaseActivity.TEST_TAG, "scrollState:---" + scrollState);

        // A load starts only when scrolling comes to rest at the end, and the flag is cleared
        // after every state change, so one scroll causes at most one request.
        if (canLoadMore && scrollState == SCROLL_STATE_IDLE) {
            if (results.size() > 0) {
                loadingFooter.setVisibility(View.VISIBLE);
                page++;
                loadList(url);
            } else {
                ToastUtil.showToastText("到底了.....");
            }
        }
        canLoadMore = false;
    }

    /**
     * 加载列表信息
     */
    final void loadList(String url) {
        String requestUrl;
        // 当有筛选条件时，加载带有页码的路径
        if (hasFilter) {
            // The page is appended to the stored prefix, e.g. "...page=" followed by 2 for the
            // third page.
            requestUrl = url + page;
        } else {// 否则，加载默认列表
            // With no filter, the default endpoint is used with only the session and page.
            requestUrl = "http://app.service.example/index.php?c=User&a=UserListSearch2"
                    + DeviceInfo.encodeQuery(UserInfo.getInstance(this).getSession() + "&" + "page=" + page);
        }

        // The response is handled by MessageForwardCallback.
        HttpTask task = new HttpTask(new MessageForwardCallback(this), this);
        task.request(requestUrl);

        // The refresh spinner is stopped as soon as the request has been issued.
        refreshLayout.setRefreshing(false);
    }
}
