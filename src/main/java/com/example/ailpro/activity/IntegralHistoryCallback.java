/*
 * Turns a points-history response into the history list. parseScores builds the items, and each
 * response gets a new ScoreAdapter, which replaces whatever adapter the list had, so the list
 * shows only the latest response.
 */
package com.example.ailpro.activity;

import java.util.List;

import cn.cynonex.util.HttpCallback2;
import com.example.ailpro.adapter.ScoreAdapter;
import com.example.ailpro.parse.JsonParser;

class IntegralHistoryCallback implements HttpCallback2 {
        final IntegralHistoryActivity activity;

        IntegralHistoryCallback(IntegralHistoryActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(String body) {
            // 解析
            List items = JsonParser.parseScores(body);
            // 创建适配器
            activity.historyAdapter = new ScoreAdapter(activity, items);
            // 显示列表
            activity.historyList.setAdapter(activity.historyAdapter);
        }
        
    }
