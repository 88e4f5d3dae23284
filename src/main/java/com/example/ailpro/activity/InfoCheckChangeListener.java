/*
 * Routes every checkbox change on the profile screen to the activity as a numbered slot. Trait
 * boxes become slots 1 to 18 of setSpecialChecked, and hobby boxes become slots 1 to 20 of
 * setHobbyChecked. Each call passes the box's new checked state. Only the view id decides the
 * slot, so one listener instance can serve all the boxes. Each change is logged before it is
 * forwarded, and the activity alone keeps what is selected.
 */
package com.example.ailpro.activity;

import android.widget.CompoundButton;

import cn.cynonex.util.Logger;

import com.example.ailpro.R;

/**
 * Holds no state beyond the activity reference; each callback acts at once and remembers nothing
 * between changes.
 */
class InfoCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
        final Info_WczlActivity activity;

        InfoCheckChangeListener(Info_WczlActivity activity) {
            this.activity = activity;
        }

        /**
         * Android calls this for user taps and also for setChecked calls that change the state, so
         * restoring saved choices in code also reaches setSpecialChecked and setHobbyChecked with
         * the restored value.
         */
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Layout ids are compared one by one. An id with no case falls to default and is
            // ignored, so a new box needs its own case here as well as its id in the layout.
            switch (buttonView.getId()) {
                // Trait slots run from 1 to 18 without gaps, in case order. The number is the only
                // thing setSpecialChecked sees, so two cases sharing a number would make two boxes
                // drive one slot.
                case R.id.ckb_qs:
                    // The slot number passed below, not the log label, identifies which box
                    // changed.
                    Logger.log(BaseActivity.TAG_BASE, "ckb_qs:--" + isChecked);
                    // Example: checking ckb_qs calls setSpecialChecked(1, true) and unchecking it
                    // calls setSpecialChecked(1, false). The activity receives both directions and
                    // has to undo as well as record.
                    activity.setSpecialChecked(1, isChecked);
                    break;
                case R.id.ckb_lz:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_lz:--" + isChecked);
                    activity.setSpecialChecked(2, isChecked);
                    break;
                case R.id.ckb_xz:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_xz:--" + isChecked);
                    activity.setSpecialChecked(3, isChecked);
                    break;
                case R.id.ckb_wy:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_lz:--" + isChecked);
                    activity.setSpecialChecked(4, isChecked);
                    break;
                case R.id.ckb_ax:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_xz:--" + isChecked);
                    activity.setSpecialChecked(5, isChecked);
                    break;
                case R.id.ckb_xs:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_qs:--" + isChecked);
                    activity.setSpecialChecked(6, isChecked);
                    break;
                case R.id.ckb_zs:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_lz:--" + isChecked);
                    activity.setSpecialChecked(7, isChecked);
                    break;
                case R.id.ckb_gj:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_xz:--" + isChecked);
                    activity.setSpecialChecked(8, isChecked);
                    break;
                case R.id.ckb_hq:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_lz:--" + isChecked);
                    activity.setSpecialChecked(9, isChecked);
                    break;
                case R.id.ckb_sh:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_xz:--" + isChecked);
                    activity.setSpecialChecked(10, isChecked);
                    break;
                case R.id.ckb_lj:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_qs:--" + isChecked);
                    activity.setSpecialChecked(11, isChecked);
                    break;
                case R.id.ckb_ka:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_lz:--" + isChecked);
                    activity.setSpecialChecked(12, isChecked);
                    break;
                case R.id.ckb_ac:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_xz:--" + isChecked);
                    activity.setSpecialChecked(13, isChecked);
                    break;
                case R.id.ckb_dcsg:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_lz:--" + isChecked);
                    activity.setSpecialChecked(14, isChecked);
                    break;
                case R.id.ckb_hd:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_xz:--" + isChecked);
                    activity.setSpecialChecked(15, isChecked);
                    break;
                case R.id.ckb_sl:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_qs:--" + isChecked);
                    activity.setSpecialChecked(16, isChecked);
                    break;
                case R.id.ckb_xh:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_lz:--" + isChecked);
                    activity.setSpecialChecked(17, isChecked);
                    break;
                // Slot 18 is the highest trait number. The hobby numbering below restarts at 1,
                // and a trait slot and a hobby slot with the same number stay distinct because
                // they go to different methods.
                case R.id.ckb_z:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_xz:--" + isChecked);
                    activity.setSpecialChecked(18, isChecked);
                    break;
                // 爱好
                case R.id.ckb1_sw:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_qs:--" + isChecked);
                    // Example: ticking ckb1_sw calls setHobbyChecked(1, true).
                    activity.setHobbyChecked(1, isChecked);
                    break;
                case R.id.ckb1_yjqc:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_lz:--" + isChecked);
                    activity.setHobbyChecked(2, isChecked);
                    break;
                case R.id.ckb1_yxdw:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_xz:--" + isChecked);
                    activity.setHobbyChecked(3, isChecked);
                    break;
                case R.id.ckb1_sy:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_lz:--" + isChecked);
                    activity.setHobbyChecked(4, isChecked);
                    break;
                case R.id.ckb1_kdy:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_xz:--" + isChecked);
                    activity.setHobbyChecked(5, isChecked);
                    break;
                case R.id.ckb1_tyy:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_qs:--" + isChecked);
                    activity.setHobbyChecked(6, isChecked);
                    break;
                case R.id.ckb1_xz:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_lz:--" + isChecked);
                    activity.setHobbyChecked(7, isChecked);
                    break;
                case R.id.ckb1_gw:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_xz:--" + isChecked);
                    activity.setHobbyChecked(8, isChecked);
                    break;
                case R.id.ckb1_zsgy:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_lz:--" + isChecked);
                    activity.setHobbyChecked(9, isChecked);
                    break;
                case R.id.ckb1_zyy:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_xz:--" + isChecked);
                    activity.setHobbyChecked(10, isChecked);
                    break;
                case R.id.ckb1_hr:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_qs:--" + isChecked);
                    activity.setHobbyChecked(11, isChecked);
                    break;
                case R.id.ckb1_ds:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_lz:--" + isChecked);
                    activity.setHobbyChecked(12, isChecked);
                    break;
                case R.id.ckb1_hh:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_xz:--" + isChecked);
                    activity.setHobbyChecked(13, isChecked);
                    break;
                case R.id.ckb1_yjjsj:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_lz:--" + isChecked);
                    activity.setHobbyChecked(14, isChecked);
                    break;
                case R.id.ckb1_zyd:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_xz:--" + isChecked);
                    activity.setHobbyChecked(15, isChecked);
                    break;
                case R.id.ckb1_tw:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_qs:--" + isChecked);
                    activity.setHobbyChecked(16, isChecked);
                    break;
                case R.id.ckb1_kzl:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_lz:--" + isChecked);
                    activity.setHobbyChecked(17, isChecked);
                    break;
                case R.id.ckb1_ly:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_xz:--" + isChecked);
                    activity.setHobbyChecked(18, isChecked);
                    break;
                case R.id.ckb1_wyx:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_lz:--" + isChecked);
                    activity.setHobbyChecked(19, isChecked);
                    break;
                // ckb1_qt holds the highest hobby slot, 20.
                case R.id.ckb1_qt:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_xz:--" + isChecked);
                    activity.setHobbyChecked(20, isChecked);
                    break;
                // Any other compound button wired to this listener is ignored, without logging.
                default:
                    break;
            }
        }
    }
