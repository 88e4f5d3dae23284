package com.example.ailpro.view;

import android.view.View;

/**
 * Tapping the footer triggers loading more items.
 */
class FooterClickListener implements View.OnClickListener {

    final XListView list;

    FooterClickListener(XListView xlistview)
    {
        list = xlistview;
    }

    @Override
    public void onClick(View view)
    {
        list.startLoad();
    }
}
