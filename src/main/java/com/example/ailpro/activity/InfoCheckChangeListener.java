package com.example.ailpro.activity;

import android.widget.CompoundButton;

import cn.cynonex.util.Logger;

/**
 * Maps each checkbox id to a slot number for the special or hobby selection; the slots for
 * specials run 1 to 18 and for hobbies 1 to 20.
 */
class InfoCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
        final Info_WczlActivity activity;

        InfoCheckChangeListener(Info_WczlActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The case values are raw generated resource ids, so they stay valid only while the
            // generated R ids do not shift.
            switch (buttonView.getId()) {
                case 2131231068:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_qs:--" + isChecked);
                    // Slot numbers follow the id order, so adding or reordering checkboxes means
                    // renumbering every later case.
                    activity.setSpecialChecked(1, isChecked);
                    break;
                case 2131231069:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_lz:--" + isChecked);
                    activity.setSpecialChecked(2, isChecked);
                    break;
                case 2131231070:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_xz:--" + isChecked);
                    activity.setSpecialChecked(3, isChecked);
                    break;
                case 2131231071:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_lz:--" + isChecked);
                    activity.setSpecialChecked(4, isChecked);
                    break;
                case 2131231072:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_xz:--" + isChecked);
                    activity.setSpecialChecked(5, isChecked);
                    break;
                case 2131231073:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_qs:--" + isChecked);
                    activity.setSpecialChecked(6, isChecked);
                    break;
                case 2131231074:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_lz:--" + isChecked);
                    activity.setSpecialChecked(7, isChecked);
                    break;
                case 2131231075:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_xz:--" + isChecked);
                    activity.setSpecialChecked(8, isChecked);
                    break;
                case 2131231076:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_lz:--" + isChecked);
                    activity.setSpecialChecked(9, isChecked);
                    break;
                case 2131231077:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_xz:--" + isChecked);
                    activity.setSpecialChecked(10, isChecked);
                    break;
                case 2131231078:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_qs:--" + isChecked);
                    activity.setSpecialChecked(11, isChecked);
                    break;
                case 2131231079:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_lz:--" + isChecked);
                    activity.setSpecialChecked(12, isChecked);
                    break;
                case 2131231080:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_xz:--" + isChecked);
                    activity.setSpecialChecked(13, isChecked);
                    break;
                case 2131231081:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_lz:--" + isChecked);
                    activity.setSpecialChecked(14, isChecked);
                    break;
                case 2131231082:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_xz:--" + isChecked);
                    activity.setSpecialChecked(15, isChecked);
                    break;
                case 2131231083:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_qs:--" + isChecked);
                    activity.setSpecialChecked(16, isChecked);
                    break;
                case 2131231084:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_lz:--" + isChecked);
                    activity.setSpecialChecked(17, isChecked);
                    break;
                case 2131231085:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_xz:--" + isChecked);
                    activity.setSpecialChecked(18, isChecked);
                    break;
                // 爱好
                case 2131231086:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_qs:--" + isChecked);
                    activity.setHobbyChecked(1, isChecked);
                    break;
                case 2131231087:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_lz:--" + isChecked);
                    activity.setHobbyChecked(2, isChecked);
                    break;
                case 2131231088:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_xz:--" + isChecked);
                    activity.setHobbyChecked(3, isChecked);
                    break;
                case 2131231089:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_lz:--" + isChecked);
                    activity.setHobbyChecked(4, isChecked);
                    break;
                case 2131231090:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_xz:--" + isChecked);
                    activity.setHobbyChecked(5, isChecked);
                    break;
                case 2131231091:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_qs:--" + isChecked);
                    activity.setHobbyChecked(6, isChecked);
                    break;
                case 2131231092:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_lz:--" + isChecked);
                    activity.setHobbyChecked(7, isChecked);
                    break;
                case 2131231093:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_xz:--" + isChecked);
                    activity.setHobbyChecked(8, isChecked);
                    break;
                case 2131231094:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_lz:--" + isChecked);
                    activity.setHobbyChecked(9, isChecked);
                    break;
                case 2131231095:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_xz:--" + isChecked);
                    activity.setHobbyChecked(10, isChecked);
                    break;
                case 2131231096:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_qs:--" + isChecked);
                    activity.setHobbyChecked(11, isChecked);
                    break;
                case 2131231097:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_lz:--" + isChecked);
                    activity.setHobbyChecked(12, isChecked);
                    break;
                case 2131231098:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_xz:--" + isChecked);
                    activity.setHobbyChecked(13, isChecked);
                    break;
                case 2131231099:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_lz:--" + isChecked);
                    activity.setHobbyChecked(14, isChecked);
                    break;
                case 2131231100:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_xz:--" + isChecked);
                    activity.setHobbyChecked(15, isChecked);
                    break;
                case 2131231101:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_qs:--" + isChecked);
                    activity.setHobbyChecked(16, isChecked);
                    break;
                case 2131231102:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_lz:--" + isChecked);
                    activity.setHobbyChecked(17, isChecked);
                    break;
                case 2131231103:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_xz:--" + isChecked);
                    activity.setHobbyChecked(18, isChecked);
                    break;
                case 2131231104:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_lz:--" + isChecked);
                    activity.setHobbyChecked(19, isChecked);
                    break;
                case 2131231105:
                    Logger.log(BaseActivity.TAG_BASE, "ckb_xz:--" + isChecked);
                    activity.setHobbyChecked(20, isChecked);
                    break;
                // Ids outside both ranges leave both selections unchanged.
                default:
                    break;
            }
        }
    }
