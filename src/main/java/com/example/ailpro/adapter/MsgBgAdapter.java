/*
 * Shows the message background thumbnails, marks which ones are downloaded and which one is
 * selected. getView binds each row through a view holder and tags the container, checkbox and
 * download icon with the position as a string. Download state comes from the comma-separated
 * "havedown" preference and selection from the "chat_tag" preference. MsgBgClickListener either
 * calls selectBackground for a downloaded item or records the download and posts a delayed message
 * to handler. selectBackground saves the choice and finishes the hosting Activity, so context must
 * be an Activity.
 */
package com.example.ailpro.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.cynonex.util.Logger;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.MsgBgList;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.PrefsUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息背景adapter
 */
public class MsgBgAdapter extends BaseAdapter {
    Context context;
    public List msgBgList;
    private LayoutInflater inflater;
    @SuppressLint("UseSparseArrays")
    Map checkBoxes = new HashMap();
    private String TAG = "AdImageAdater";

    public MsgBgAdapter(Context context, List msgBgList) {
        inflater = LayoutInflater.from(context);
        this.msgBgList = msgBgList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return msgBgList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MsgBgViewHolder holder = null;
        // A view is inflated only when none is recycled; otherwise the holder stored as its tag is
        // reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_bg_msg, null);
            holder = new MsgBgViewHolder(this);
            holder.thumb = (ImageView) convertView.findViewById(R.id.thumb);
            holder.download_icon = (ImageView) convertView
                    .findViewById(R.id.download_icon);
            holder.progress_bar = (ProgressBar) convertView
                    .findViewById(R.id.progress_bar);
            holder.checkBox = (CheckBox) convertView
                    .findViewById(R.id.item_cb_check);
            holder.container = (RelativeLayout) convertView
                    .findViewById(R.id.container);
            convertView.setTag(holder);
        } else {
            holder = (MsgBgViewHolder) convertView.getTag();
        }

        // "havedown" holds positions each followed by a comma, such as "0,3,"; the leading comma
        // turns it into ",0,3,", so ",3," also matches the first entry, while ",13," does not
        // match.
        if (("," + PrefsUtil.getString(context, "havedown")).indexOf(
                "," + position + ",") > -1) {// 本地图片
            holder.download_icon.setVisibility(View.GONE);
        } else {
            holder.download_icon.setVisibility(View.VISIBLE);
        }
        // Position 0 never shows the download icon, whatever the stored list says.
        if (position == 0) {
            holder.download_icon.setVisibility(View.GONE);
        }
        // These position strings are what selectBackground parses and what updateCheckState
        // compares with "chat_tag".
        holder.container.setTag(position + "");
        holder.checkBox.setTag(position + "");
        holder.download_icon.setTag(position + "");

        // 设置listView进来的checkbox初始命名为position
        if (checkBoxes.get(position) == null) {// 选中,存入，初始是null
            checkBoxes.put(position, holder.checkBox);
        }
        String src = ((MsgBgList) msgBgList.get(position)).getImage();
        ImageLoaderHelper.loadImage(src, holder.thumb, R.drawable.default_photo);

        // A new listener is set on every bind so that a recycled container reports its current
        // position.
        holder.container.setOnClickListener(new MsgBgClickListener(this,
                position));

        // 根据保存的选中位置来设置checkbox的选中状况
        updateCheckState(convertView, position);
        return convertView;
    }

    /**
     * v is the clicked container; its tag picks the item whose image is saved, and the same string
     * becomes "chat_tag", so updateCheckState marks that row on later binds.
     */
    final void selectBackground(View v) {
        // Unchecks and hides every tracked checkbox first, so only v's checkbox ends up checked.
        clearChecks();
        // 以该地址为键存储选中背景的图片
        PrefsUtil.putString(context,
                "http://cdn.chatservice.example/upload/asset/msg_back_1.png",
                ((MsgBgList) msgBgList.get(Integer.parseInt(v.getTag()
                        .toString()))).getImage());
        PrefsUtil.putString(context, "chat_tag", v.getTag().toString());// 存储选中的位置

        CheckBox checkbox = (CheckBox) v.findViewById(R.id.item_cb_check);
        checkbox.setChecked(true);
        checkbox.setVisibility(View.VISIBLE);
        ((Activity)context).finish();
    }

    /**
     * Receives the messages that MsgBgClickListener posts with a delay after marking an item as
     * downloaded.
     */
    Handler handler = new MsgBgHandler(this);

    /**
     * 清空所有选定
     */
    public void clearChecks() {
        CheckBox ck = null;
        for (Object o : checkBoxes.values()) {// 清除所有的选中了的选项,把信息清除
            ck = (CheckBox) o;
            ck.setChecked(false);
             ck.setVisibility(View.GONE);
        }
    }

    /**
     * 根据各个adapter的不同，调用该方法设置每个combox的未选择状态
     * 
     * @param convertView
     * @param position
     */
    public void updateCheckState(View convertView, int position) {
        MsgBgViewHolder holder = (MsgBgViewHolder) convertView.getTag();
        String img_check = PrefsUtil.getString(context, "chat_tag");
        Logger.debug(BaseActivity.TAG_BASE, "img_check:--" + img_check);
        // This row is the saved selection.
        if (holder.checkBox.getTag().toString().equals(img_check)) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(true);
        } else {// 默认值处理
            // Nothing has been selected yet, so position 0 stands for the default background and
            // is shown checked.
            if (AppUtils.isBlank(img_check)) {
                if (position == 0) {// 默认的时候为原本背景
                    holder.checkBox.setVisibility(View.VISIBLE);
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                    holder.checkBox.setVisibility(View.GONE);
                }
            } else {
                holder.checkBox.setChecked(false);
                holder.checkBox.setVisibility(View.GONE);
            }
        }
    }
}
