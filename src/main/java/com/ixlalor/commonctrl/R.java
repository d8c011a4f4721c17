package com.ixlalor.commonctrl;

public final class R {

    public static final class anim {
        /** <p>0x7f05000a</p>  */
        public static final int button_state_list_anim_material = 0x7f05000a;
        /** <p>0x7f05000b</p>  */
        public static final int grow_fade_in_from_bottom = 0x7f05000b;
        /** <p>0x7f05000c</p>  */
        public static final int ic_checkbox_to_checked_box_inner_merged_animation = 0x7f05000c;
        /** <p>0x7f05000d</p>  */
        public static final int ic_checkbox_to_checked_box_outer_merged_animation = 0x7f05000d;
        /** <p>0x7f05000e</p>  */
        public static final int ic_checkbox_to_checked_icon_null_animation = 0x7f05000e;
        /** <p>0x7f05000f</p>  */
        public static final int ic_checkbox_to_unchecked_box_inner_merged_animation = 0x7f05000f;
        /** <p>0x7f050010</p>  */
        public static final int ic_checkbox_to_unchecked_check_path_merged_animation = 0x7f050010;
        /** <p>0x7f050011</p>  */
        public static final int ic_checkbox_to_unchecked_icon_null_animation = 0x7f050011;
        /** <p>0x7f050012</p>  */
        public static final int input_method_extract_enter = 0x7f050012;
        /** <p>0x7f050013</p>  */
        public static final int input_method_extract_exit = 0x7f050013;
        /** <p>0x7f050014</p>  */
        public static final int op_design_appbar_state_list_animator = 0x7f050014;
        /** <p>0x7f050015</p>  */
        public static final int popup_bottom_enter = 0x7f050015;
        /** <p>0x7f050016</p>  */
        public static final int popup_bottom_exit = 0x7f050016;
        /** <p>0x7f050017</p>  */
        public static final int popup_enter_material = 0x7f050017;
        /** <p>0x7f050018</p>  */
        public static final int popup_exit_material = 0x7f050018;
        /** <p>0x7f050019</p>  */
        public static final int progress_indeterminate_horizontal_rect1 = 0x7f050019;
        /** <p>0x7f05001a</p>  */
        public static final int progress_indeterminate_horizontal_rect2 = 0x7f05001a;
        /** <p>0x7f05001b</p>  */
        public static final int progress_indeterminate_material = 0x7f05001b;
        /** <p>0x7f05001c</p>  */
        public static final int progress_indeterminate_rotation_material = 0x7f05001c;
        /** <p>0x7f05001d</p>  */
        public static final int seekbar_thumb_pressed_to_unpressed_thumb_animation = 0x7f05001d;
        /** <p>0x7f05001e</p>  */
        public static final int seekbar_thumb_unpressed_to_pressed_thumb_0_animation = 0x7f05001e;
        /** <p>0x7f05001f</p>  */
        public static final int shrink_fade_out_from_bottom = 0x7f05001f;
        /** <p>0x7f050020</p>  */
        public static final int voice_activity_close_exit = 0x7f050020;
        /** <p>0x7f050021</p>  */
        public static final int voice_activity_open_enter = 0x7f050021;
    }

    public static final class attr {
        /** <p>0x7f0100e5</p>  */
        public static final int OPAlertDialogStyle = 0x7f0100e5;
        /** <p>0x7f0100e3</p>  */
        public static final int OPEditTextStyle = 0x7f0100e3;
        /** <p>0x7f0100ed</p>  */
        public static final int OPFloatingActionButtonStyle = 0x7f0100ed;
        /** <p>0x7f0100e2</p>  */
        public static final int OPListViewStyle = 0x7f0100e2;
        /** <p>0x7f0100f5</p>  */
        public static final int OPProgressBarStyle = 0x7f0100f5;
        /** <p>0x7f0100f4</p>  */
        public static final int OPSeekBarStyle = 0x7f0100f4;
        /** <p>0x7f0100f7</p>  */
        public static final int OPTabLayoutStyle = 0x7f0100f7;
        /** <p>0x7f0100f3</p>  */
        public static final int OPToastStyle = 0x7f0100f3;
        /** <p>0x7f01009e</p>  */
        public static final int cardBackgroundColor = 0x7f01009e;
        /** <p>0x7f0100a9</p>  */
        public static final int cardBackgroundColorMask = 0x7f0100a9;
        /** <p>0x7f01009f</p>  */
        public static final int cardCornerRadius = 0x7f01009f;
        /** <p>0x7f0100a0</p>  */
        public static final int cardElevation = 0x7f0100a0;
        /** <p>0x7f0100a1</p>  */
        public static final int cardMaxElevation = 0x7f0100a1;
        /** <p>0x7f0100a3</p>  */
        public static final int cardPreventCornerOverlap = 0x7f0100a3;
        /** <p>0x7f0100a2</p>  */
        public static final int cardUseCompatPadding = 0x7f0100a2;
        /** <p>0x7f0100a4</p>  */
        public static final int contentPadding = 0x7f0100a4;
        /** <p>0x7f0100a8</p>  */
        public static final int contentPaddingBottom = 0x7f0100a8;
        /** <p>0x7f0100a5</p>  */
        public static final int contentPaddingLeft = 0x7f0100a5;
        /** <p>0x7f0100a6</p>  */
        public static final int contentPaddingRight = 0x7f0100a6;
        /** <p>0x7f0100a7</p>  */
        public static final int contentPaddingTop = 0x7f0100a7;
        /** <p>0x7f0100e4</p>  */
        public static final int colorError = 0x7f0100e4;
        /** <p>0x7f010131</p>  */
        public static final int headerRemoveIconIfEmpty = 0x7f010131;
        /** <p>0x7f0100e9</p>  */
        public static final int horizontalProgressLayout = 0x7f0100e9;
        /** <p>0x7f0100fe</p>  */
        public static final int onePlusAccentColor = 0x7f0100fe;
        /** <p>0x7f010107</p>  */
        public static final int onePlusActionbarBackground = 0x7f010107;
        /** <p>0x7f010105</p>  */
        public static final int onePlusActionbarBackgroundColor = 0x7f010105;
        /** <p>0x7f01010c</p>  */
        public static final int onePlusActionbarIconAlpha = 0x7f01010c;
        /** <p>0x7f010104</p>  */
        public static final int onePlusActionbarIconColor = 0x7f010104;
        /** <p>0x7f010106</p>  */
        public static final int onePlusActionbarLineColor = 0x7f010106;
        /** <p>0x7f010109</p>  */
        public static final int onePlusActionbarSubtitleAlpha = 0x7f010109;
        /** <p>0x7f010100</p>  */
        public static final int onePlusActionbarSubtitleColor = 0x7f010100;
        /** <p>0x7f010108</p>  */
        public static final int onePlusActionbarTitleAlpha = 0x7f010108;
        /** <p>0x7f0100ff</p>  */
        public static final int onePlusActionbarTitleColor = 0x7f0100ff;
        /** <p>0x7f0100f8</p>  */
        public static final int onePlusBaseColor = 0x7f0100f8;
        /** <p>0x7f01010d</p>  */
        public static final int onePlusColorControlHighlight = 0x7f01010d;
        /** <p>0x7f0100fc</p>  */
        public static final int onePlusDisabledColor = 0x7f0100fc;
        /** <p>0x7f0100fb</p>  */
        public static final int onePlusDisabledTextColor = 0x7f0100fb;
        /** <p>0x7f0100fd</p>  */
        public static final int onePlusPrimaryColor = 0x7f0100fd;
        /** <p>0x7f0100fa</p>  */
        public static final int onePlusSecondaryTextColor = 0x7f0100fa;
        /** <p>0x7f010103</p>  */
        public static final int onePlusTabIndicatorColor = 0x7f010103;
        /** <p>0x7f01010a</p>  */
        public static final int onePlusTabTextAlpha = 0x7f01010a;
        /** <p>0x7f010101</p>  */
        public static final int onePlusTabTextColor = 0x7f010101;
        /** <p>0x7f01010b</p>  */
        public static final int onePlusTabTextSelectedAlpha = 0x7f01010b;
        /** <p>0x7f010102</p>  */
        public static final int onePlusTabTextSelectedColor = 0x7f010102;
        /** <p>0x7f0100f9</p>  */
        public static final int onePlusTextColor = 0x7f0100f9;
        /** <p>0x7f010130</p>  */
        public static final int oneplusHeaderLayout = 0x7f010130;
        /** <p>0x7f01011f</p>  */
        public static final int opCollapsedTitleGravity = 0x7f01011f;
        /** <p>0x7f010119</p>  */
        public static final int opCollapsedTitleTextAppearance = 0x7f010119;
        /** <p>0x7f01011a</p>  */
        public static final int opContentScrim = 0x7f01011a;
        /** <p>0x7f01010e</p>  */
        public static final int opExpanded = 0x7f01010e;
        /** <p>0x7f010120</p>  */
        public static final int opExpandedTitleGravity = 0x7f010120;
        /** <p>0x7f010113</p>  */
        public static final int opExpandedTitleMargin = 0x7f010113;
        /** <p>0x7f010117</p>  */
        public static final int opExpandedTitleMarginBottom = 0x7f010117;
        /** <p>0x7f010116</p>  */
        public static final int opExpandedTitleMarginEnd = 0x7f010116;
        /** <p>0x7f010114</p>  */
        public static final int opExpandedTitleMarginStart = 0x7f010114;
        /** <p>0x7f010115</p>  */
        public static final int opExpandedTitleMarginTop = 0x7f010115;
        /** <p>0x7f010118</p>  */
        public static final int opExpandedTitleTextAppearance = 0x7f010118;
        /** <p>0x7f010124</p>  */
        public static final int opKeylines = 0x7f010124;
        /** <p>0x7f01011e</p>  */
        public static final int opScrimAnimationDuration = 0x7f01011e;
        /** <p>0x7f01011d</p>  */
        public static final int opScrimVisibleHeightTrigger = 0x7f01011d;
        /** <p>0x7f010125</p>  */
        public static final int opStatusBarBackground = 0x7f010125;
        /** <p>0x7f01011b</p>  */
        public static final int opStatusBarScrim = 0x7f01011b;
        /** <p>0x7f010121</p>  */
        public static final int opTitleEnabled = 0x7f010121;
        /** <p>0x7f01011c</p>  */
        public static final int opToolbarId = 0x7f01011c;
        /** <p>0x7f0100cd</p>  */
        public static final int op_allowStacking = 0x7f0100cd;
        /** <p>0x7f0100ee</p>  */
        public static final int op_backgroundTint = 0x7f0100ee;
        /** <p>0x7f0100ce</p>  */
        public static final int op_backgroundTintMode = 0x7f0100ce;
        /** <p>0x7f01012c</p>  */
        public static final int op_behavior_autoHide = 0x7f01012c;
        /** <p>0x7f01012d</p>  */
        public static final int op_behavior_overlapTop = 0x7f01012d;
        /** <p>0x7f0100f2</p>  */
        public static final int op_borderWidth = 0x7f0100f2;
        /** <p>0x7f0100e6</p>  */
        public static final int op_buttonPanelSideLayout = 0x7f0100e6;
        /** <p>0x7f010137</p>  */
        public static final int op_checkBoxPreferenceStyle = 0x7f010137;
        /** <p>0x7f010138</p>  */
        public static final int op_dialogPreferenceStyle = 0x7f010138;
        /** <p>0x7f010139</p>  */
        public static final int op_editTextPreferenceStyle = 0x7f010139;
        /** <p>0x7f0100f0</p>  */
        public static final int op_elevation = 0x7f0100f0;
        /** <p>0x7f0100cf</p>  */
        public static final int op_fabSize = 0x7f0100cf;
        /** <p>0x7f0100d4</p>  */
        public static final int op_horizontalSpacing = 0x7f0100d4;
        /** <p>0x7f010143</p>  */
        public static final int op_layoutManager = 0x7f010143;
        /** <p>0x7f010127</p>  */
        public static final int op_layout_anchor = 0x7f010127;
        /** <p>0x7f010129</p>  */
        public static final int op_layout_anchorGravity = 0x7f010129;
        /** <p>0x7f010126</p>  */
        public static final int op_layout_behavior = 0x7f010126;
        /** <p>0x7f010122</p>  */
        public static final int op_layout_collapseMode = 0x7f010122;
        /** <p>0x7f010123</p>  */
        public static final int op_layout_collapseParallaxMultiplier = 0x7f010123;
        /** <p>0x7f01012b</p>  */
        public static final int op_layout_dodgeInsetEdges = 0x7f01012b;
        /** <p>0x7f01012a</p>  */
        public static final int op_layout_insetEdge = 0x7f01012a;
        /** <p>0x7f010128</p>  */
        public static final int op_layout_keyline = 0x7f010128;
        /** <p>0x7f010111</p>  */
        public static final int op_layout_scrollFlags = 0x7f010111;
        /** <p>0x7f010112</p>  */
        public static final int op_layout_scrollInterpolator = 0x7f010112;
        /** <p>0x7f0100ea</p>  */
        public static final int op_listItemLayout = 0x7f0100ea;
        /** <p>0x7f0100e7</p>  */
        public static final int op_listLayout = 0x7f0100e7;
        /** <p>0x7f0100eb</p>  */
        public static final int op_multiChoiceItemLayout = 0x7f0100eb;
        /** <p>0x7f010133</p>  */
        public static final int op_preferenceActivityStyle = 0x7f010133;
        /** <p>0x7f010135</p>  */
        public static final int op_preferenceCategoryStyle = 0x7f010135;
        /** <p>0x7f01013e</p>  */
        public static final int op_preferenceFragmentListStyle = 0x7f01013e;
        /** <p>0x7f010134</p>  */
        public static final int op_preferenceFragmentStyle = 0x7f010134;
        /** <p>0x7f01013c</p>  */
        public static final int op_preferenceHeaderPanelStyle = 0x7f01013c;
        /** <p>0x7f01013d</p>  */
        public static final int op_preferenceListStyle = 0x7f01013d;
        /** <p>0x7f01013b</p>  */
        public static final int op_preferencePanelStyle = 0x7f01013b;
        /** <p>0x7f010132</p>  */
        public static final int op_preferenceScreenStyle = 0x7f010132;
        /** <p>0x7f010136</p>  */
        public static final int op_preferenceStyle = 0x7f010136;
        /** <p>0x7f0100f1</p>  */
        public static final int op_pressedTranslationZ = 0x7f0100f1;
        /** <p>0x7f010145</p>  */
        public static final int op_reverseLayout = 0x7f010145;
        /** <p>0x7f01013a</p>  */
        public static final int op_ringtonePreferenceStyle = 0x7f01013a;
        /** <p>0x7f0100ef</p>  */
        public static final int op_rippleColor = 0x7f0100ef;
        /** <p>0x7f010140</p>  */
        public static final int op_seekBarPreferenceStyle = 0x7f010140;
        /** <p>0x7f0100ec</p>  */
        public static final int op_singleChoiceItemLayout = 0x7f0100ec;
        /** <p>0x7f010144</p>  */
        public static final int op_spanCount = 0x7f010144;
        /** <p>0x7f010146</p>  */
        public static final int op_stackFromEnd = 0x7f010146;
        /** <p>0x7f01010f</p>  */
        public static final int op_state_collapsed = 0x7f01010f;
        /** <p>0x7f010110</p>  */
        public static final int op_state_collapsible = 0x7f010110;
        /** <p>0x7f01013f</p>  */
        public static final int op_switchPreferenceStyle = 0x7f01013f;
        /** <p>0x7f0100d5</p>  */
        public static final int op_tabBackground = 0x7f0100d5;
        /** <p>0x7f0100d3</p>  */
        public static final int op_tabContentStart = 0x7f0100d3;
        /** <p>0x7f0100d7</p>  */
        public static final int op_tabGravity = 0x7f0100d7;
        /** <p>0x7f0100d1</p>  */
        public static final int op_tabIndicatorColor = 0x7f0100d1;
        /** <p>0x7f0100d2</p>  */
        public static final int op_tabIndicatorHeight = 0x7f0100d2;
        /** <p>0x7f0100d9</p>  */
        public static final int op_tabMaxWidth = 0x7f0100d9;
        /** <p>0x7f0100d8</p>  */
        public static final int op_tabMinWidth = 0x7f0100d8;
        /** <p>0x7f0100d6</p>  */
        public static final int op_tabMode = 0x7f0100d6;
        /** <p>0x7f0100e1</p>  */
        public static final int op_tabPadding = 0x7f0100e1;
        /** <p>0x7f0100e0</p>  */
        public static final int op_tabPaddingBottom = 0x7f0100e0;
        /** <p>0x7f0100df</p>  */
        public static final int op_tabPaddingEnd = 0x7f0100df;
        /** <p>0x7f0100dd</p>  */
        public static final int op_tabPaddingStart = 0x7f0100dd;
        /** <p>0x7f0100de</p>  */
        public static final int op_tabPaddingTop = 0x7f0100de;
        /** <p>0x7f0100dc</p>  */
        public static final int op_tabSelectedTextColor = 0x7f0100dc;
        /** <p>0x7f0100da</p>  */
        public static final int op_tabTextAppearance = 0x7f0100da;
        /** <p>0x7f0100db</p>  */
        public static final int op_tabTextColor = 0x7f0100db;
        /** <p>0x7f0100e8</p>  */
        public static final int progressLayout = 0x7f0100e8;
        /** <p>0x7f0100f6</p>  */
        public static final int textAppearanceOPNumberPickerUnit = 0x7f0100f6;
        /** <p>0x7f0100d0</p>  */
        public static final int useDisabledAlpha = 0x7f0100d0;
    }

    public static final class bool {
        /** <p>0x7f0b0005</p>  */
        public static final int allow_stacked_button_bar = 0x7f0b0005;
        /** <p>0x7f0b0006</p>  */
        public static final int config_closeDialogWhenTouchOutside = 0x7f0b0006;
        /** <p>0x7f0b0007</p>  */
        public static final int preferences_prefer_dual_pane = 0x7f0b0007;
    }

    public static final class color {
        /** <p>0x7f0c0006</p>  */
        public static final int accent_charm_purple_dark = 0x7f0c0006;
        /** <p>0x7f0c0007</p>  */
        public static final int accent_charm_purple_light = 0x7f0c0007;
        /** <p>0x7f0c000a</p>  */
        public static final int accent_default_dark = 0x7f0c000a;
        /** <p>0x7f0c000b</p>  */
        public static final int accent_default_light = 0x7f0c000b;
        /** <p>0x7f0c000c</p>  */
        public static final int accent_fashion_pink_dark = 0x7f0c000c;
        /** <p>0x7f0c000d</p>  */
        public static final int accent_fashion_pink_light = 0x7f0c000d;
        /** <p>0x7f0c000e</p>  */
        public static final int accent_golden_dark = 0x7f0c000e;
        /** <p>0x7f0c000f</p>  */
        public static final int accent_golden_light = 0x7f0c000f;
        /** <p>0x7f0c0010</p>  */
        public static final int accent_grass_green_dark = 0x7f0c0010;
        /** <p>0x7f0c0011</p>  */
        public static final int accent_grass_green_light = 0x7f0c0011;
        /** <p>0x7f0c0012</p>  */
        public static final int accent_lemon_yellow_dark = 0x7f0c0012;
        /** <p>0x7f0c0013</p>  */
        public static final int accent_lemon_yellow_light = 0x7f0c0013;
        /** <p>0x7f0c0014</p>  */
        public static final int accent_material_dark = 0x7f0c0014;
        /** <p>0x7f0c0015</p>  */
        public static final int accent_material_light = 0x7f0c0015;
        /** <p>0x7f0c0016</p>  */
        public static final int accent_sky_blue_dark = 0x7f0c0016;
        /** <p>0x7f0c0017</p>  */
        public static final int accent_sky_blue_light = 0x7f0c0017;
        /** <p>0x7f0c0018</p>  */
        public static final int accent_star_wars = 0x7f0c0018;
        /** <p>0x7f0c0019</p>  */
        public static final int accent_vigour_red_dark = 0x7f0c0019;
        /** <p>0x7f0c001a</p>  */
        public static final int accent_vigour_red_light = 0x7f0c001a;
        /** <p>0x7f0c001b</p>  */
        public static final int actionBarSearchViewIconNormal = 0x7f0c001b;
        /** <p>0x7f0c001c</p>  */
        public static final int action_bar_subtitle_color_dark = 0x7f0c001c;
        /** <p>0x7f0c001d</p>  */
        public static final int action_bar_subtitle_color_light = 0x7f0c001d;
        /** <p>0x7f0c001e</p>  */
        public static final int action_bar_title_color_dark = 0x7f0c001e;
        /** <p>0x7f0c001f</p>  */
        public static final int action_bar_title_color_light = 0x7f0c001f;
        /** <p>0x7f0c0020</p>  */
        public static final int actionbar_background_color_dark = 0x7f0c0020;
        /** <p>0x7f0c0021</p>  */
        public static final int actionbar_blue = 0x7f0c0021;
        /** <p>0x7f0c0022</p>  */
        public static final int actionbar_coffee = 0x7f0c0022;
        /** <p>0x7f0c0023</p>  */
        public static final int actionbar_contacts = 0x7f0c0023;
        /** <p>0x7f0c0024</p>  */
        public static final int actionbar_flint = 0x7f0c0024;
        /** <p>0x7f0c0025</p>  */
        public static final int actionbar_green = 0x7f0c0025;
        /** <p>0x7f0c0026</p>  */
        public static final int actionbar_iris = 0x7f0c0026;
        /** <p>0x7f0c0027</p>  */
        public static final int actionbar_lilac = 0x7f0c0027;
        /** <p>0x7f0c0028</p>  */
        public static final int actionbar_message = 0x7f0c0028;
        /** <p>0x7f0c0029</p>  */
        public static final int actionbar_olive = 0x7f0c0029;
        /** <p>0x7f0c002a</p>  */
        public static final int actionbar_punch = 0x7f0c002a;
        /** <p>0x7f0c002b</p>  */
        public static final int actionbar_red = 0x7f0c002b;
        /** <p>0x7f0c002c</p>  */
        public static final int actionbar_sage = 0x7f0c002c;
        /** <p>0x7f0c002d</p>  */
        public static final int actionbar_settings = 0x7f0c002d;
        /** <p>0x7f0c002e</p>  */
        public static final int actionbar_wood = 0x7f0c002e;
        /** <p>0x7f0c002f</p>  */
        public static final int alert_dialog_color_accent_dark = 0x7f0c002f;
        /** <p>0x7f0c0030</p>  */
        public static final int alert_dialog_color_accent_light = 0x7f0c0030;
        /** <p>0x7f0c0031</p>  */
        public static final int alert_dialog_color_background_dark = 0x7f0c0031;
        /** <p>0x7f0c0032</p>  */
        public static final int alert_dialog_color_background_light = 0x7f0c0032;
        /** <p>0x7f0c0033</p>  */
        public static final int alert_dialog_title_style_font_color_dark = 0x7f0c0033;
        /** <p>0x7f0c0034</p>  */
        public static final int alert_dialog_title_style_font_color_light = 0x7f0c0034;
        /** <p>0x7f0c0035</p>  */
        public static final int amber_100 = 0x7f0c0035;
        /** <p>0x7f0c0036</p>  */
        public static final int amber_200 = 0x7f0c0036;
        /** <p>0x7f0c0037</p>  */
        public static final int amber_300 = 0x7f0c0037;
        /** <p>0x7f0c0038</p>  */
        public static final int amber_400 = 0x7f0c0038;
        /** <p>0x7f0c0039</p>  */
        public static final int amber_50 = 0x7f0c0039;
        /** <p>0x7f0c003a</p>  */
        public static final int amber_500 = 0x7f0c003a;
        /** <p>0x7f0c003b</p>  */
        public static final int amber_600 = 0x7f0c003b;
        /** <p>0x7f0c003c</p>  */
        public static final int amber_700 = 0x7f0c003c;
        /** <p>0x7f0c003d</p>  */
        public static final int amber_800 = 0x7f0c003d;
        /** <p>0x7f0c003e</p>  */
        public static final int amber_900 = 0x7f0c003e;
        /** <p>0x7f0c003f</p>  */
        public static final int amber_a100 = 0x7f0c003f;
        /** <p>0x7f0c0040</p>  */
        public static final int amber_a200 = 0x7f0c0040;
        /** <p>0x7f0c0041</p>  */
        public static final int amber_a400 = 0x7f0c0041;
        /** <p>0x7f0c0042</p>  */
        public static final int amber_a700 = 0x7f0c0042;
        /** <p>0x7f0c0307</p>  */
        public static final int android_ripple_material_dark = 0x7f0c0307;
        /** <p>0x7f0c0308</p>  */
        public static final int android_ripple_material_light = 0x7f0c0308;
        /** <p>0x7f0c0309</p>  */
        public static final int background_cache_hint_selector_material_dark = 0x7f0c0309;
        /** <p>0x7f0c030a</p>  */
        public static final int background_cache_hint_selector_material_light = 0x7f0c030a;
        /** <p>0x7f0c0043</p>  */
        public static final int background_floating_material_dark = 0x7f0c0043;
        /** <p>0x7f0c0044</p>  */
        public static final int background_floating_material_light = 0x7f0c0044;
        /** <p>0x7f0c0045</p>  */
        public static final int background_material_dark = 0x7f0c0045;
        /** <p>0x7f0c0046</p>  */
        public static final int background_material_light = 0x7f0c0046;
        /** <p>0x7f0c0047</p>  */
        public static final int bg_ab = 0x7f0c0047;
        /** <p>0x7f0c0048</p>  */
        public static final int bg_ab_dark = 0x7f0c0048;
        /** <p>0x7f0c0049</p>  */
        public static final int bg_ab_light = 0x7f0c0049;
        /** <p>0x7f0c004a</p>  */
        public static final int bg_dialog = 0x7f0c004a;
        /** <p>0x7f0c004b</p>  */
        public static final int bg_dialog_dark = 0x7f0c004b;
        /** <p>0x7f0c004c</p>  */
        public static final int bg_dialog_light = 0x7f0c004c;
        /** <p>0x7f0c004d</p>  */
        public static final int bg_interface = 0x7f0c004d;
        /** <p>0x7f0c004e</p>  */
        public static final int bg_interface_dark = 0x7f0c004e;
        /** <p>0x7f0c004f</p>  */
        public static final int bg_interface_light = 0x7f0c004f;
        /** <p>0x7f0c0050</p>  */
        public static final int black = 0x7f0c0050;
        /** <p>0x7f0c0051</p>  */
        public static final int blue_01 = 0x7f0c0051;
        /** <p>0x7f0c0052</p>  */
        public static final int blue_01_dark = 0x7f0c0052;
        /** <p>0x7f0c0053</p>  */
        public static final int blue_01_light = 0x7f0c0053;
        /** <p>0x7f0c0054</p>  */
        public static final int blue_02 = 0x7f0c0054;
        /** <p>0x7f0c0055</p>  */
        public static final int blue_02_dark = 0x7f0c0055;
        /** <p>0x7f0c0056</p>  */
        public static final int blue_02_light = 0x7f0c0056;
        /** <p>0x7f0c0057</p>  */
        public static final int blue_03 = 0x7f0c0057;
        /** <p>0x7f0c0058</p>  */
        public static final int blue_03_dark = 0x7f0c0058;
        /** <p>0x7f0c0059</p>  */
        public static final int blue_03_light = 0x7f0c0059;
        /** <p>0x7f0c005a</p>  */
        public static final int blue_04 = 0x7f0c005a;
        /** <p>0x7f0c005b</p>  */
        public static final int blue_04_dark = 0x7f0c005b;
        /** <p>0x7f0c005c</p>  */
        public static final int blue_04_light = 0x7f0c005c;
        /** <p>0x7f0c005d</p>  */
        public static final int blue_05 = 0x7f0c005d;
        /** <p>0x7f0c005e</p>  */
        public static final int blue_05_dark = 0x7f0c005e;
        /** <p>0x7f0c005f</p>  */
        public static final int blue_05_light = 0x7f0c005f;
        /** <p>0x7f0c0060</p>  */
        public static final int blue_100 = 0x7f0c0060;
        /** <p>0x7f0c0061</p>  */
        public static final int blue_200 = 0x7f0c0061;
        /** <p>0x7f0c0062</p>  */
        public static final int blue_300 = 0x7f0c0062;
        /** <p>0x7f0c0063</p>  */
        public static final int blue_400 = 0x7f0c0063;
        /** <p>0x7f0c0064</p>  */
        public static final int blue_50 = 0x7f0c0064;
        /** <p>0x7f0c0065</p>  */
        public static final int blue_500 = 0x7f0c0065;
        /** <p>0x7f0c0066</p>  */
        public static final int blue_600 = 0x7f0c0066;
        /** <p>0x7f0c0067</p>  */
        public static final int blue_700 = 0x7f0c0067;
        /** <p>0x7f0c0068</p>  */
        public static final int blue_800 = 0x7f0c0068;
        /** <p>0x7f0c0069</p>  */
        public static final int blue_900 = 0x7f0c0069;
        /** <p>0x7f0c006a</p>  */
        public static final int blue_a100 = 0x7f0c006a;
        /** <p>0x7f0c006b</p>  */
        public static final int blue_a200 = 0x7f0c006b;
        /** <p>0x7f0c006c</p>  */
        public static final int blue_a400 = 0x7f0c006c;
        /** <p>0x7f0c006d</p>  */
        public static final int blue_a700 = 0x7f0c006d;
        /** <p>0x7f0c006e</p>  */
        public static final int bluegrey_100 = 0x7f0c006e;
        /** <p>0x7f0c006f</p>  */
        public static final int bluegrey_200 = 0x7f0c006f;
        /** <p>0x7f0c0070</p>  */
        public static final int bluegrey_300 = 0x7f0c0070;
        /** <p>0x7f0c0071</p>  */
        public static final int bluegrey_400 = 0x7f0c0071;
        /** <p>0x7f0c0072</p>  */
        public static final int bluegrey_50 = 0x7f0c0072;
        /** <p>0x7f0c0073</p>  */
        public static final int bluegrey_500 = 0x7f0c0073;
        /** <p>0x7f0c0074</p>  */
        public static final int bluegrey_600 = 0x7f0c0074;
        /** <p>0x7f0c0075</p>  */
        public static final int bluegrey_700 = 0x7f0c0075;
        /** <p>0x7f0c0076</p>  */
        public static final int bluegrey_800 = 0x7f0c0076;
        /** <p>0x7f0c0077</p>  */
        public static final int bluegrey_900 = 0x7f0c0077;
        /** <p>0x7f0c007e</p>  */
        public static final int brown_100 = 0x7f0c007e;
        /** <p>0x7f0c007f</p>  */
        public static final int brown_200 = 0x7f0c007f;
        /** <p>0x7f0c0080</p>  */
        public static final int brown_300 = 0x7f0c0080;
        /** <p>0x7f0c0081</p>  */
        public static final int brown_400 = 0x7f0c0081;
        /** <p>0x7f0c0082</p>  */
        public static final int brown_50 = 0x7f0c0082;
        /** <p>0x7f0c0083</p>  */
        public static final int brown_500 = 0x7f0c0083;
        /** <p>0x7f0c0084</p>  */
        public static final int brown_600 = 0x7f0c0084;
        /** <p>0x7f0c0085</p>  */
        public static final int brown_700 = 0x7f0c0085;
        /** <p>0x7f0c0086</p>  */
        public static final int brown_800 = 0x7f0c0086;
        /** <p>0x7f0c0087</p>  */
        public static final int brown_900 = 0x7f0c0087;
        /** <p>0x7f0c0088</p>  */
        public static final int btn_colorControlHighlight_dark = 0x7f0c0088;
        /** <p>0x7f0c0089</p>  */
        public static final int btn_colorControlHighlight_light = 0x7f0c0089;
        /** <p>0x7f0c030b</p>  */
        public static final int btn_colored_text_material = 0x7f0c030b;
        /** <p>0x7f0c030c</p>  */
        public static final int btn_default_material_dark = 0x7f0c030c;
        /** <p>0x7f0c030d</p>  */
        public static final int btn_default_material_light = 0x7f0c030d;
        /** <p>0x7f0c008a</p>  */
        public static final int btn_foreground_material = 0x7f0c008a;
        /** <p>0x7f0c008b</p>  */
        public static final int btn_foreground_material_dark = 0x7f0c008b;
        /** <p>0x7f0c008c</p>  */
        public static final int btn_foreground_material_light = 0x7f0c008c;
        /** <p>0x7f0c008d</p>  */
        public static final int button_disable_color_dark = 0x7f0c008d;
        /** <p>0x7f0c008e</p>  */
        public static final int button_disable_color_light = 0x7f0c008e;
        /** <p>0x7f0c008f</p>  */
        public static final int button_material_dark = 0x7f0c008f;
        /** <p>0x7f0c0090</p>  */
        public static final int button_material_light = 0x7f0c0090;
        /** <p>0x7f0c0091</p>  */
        public static final int button_normal_color_dark = 0x7f0c0091;
        /** <p>0x7f0c0092</p>  */
        public static final int button_normal_color_light = 0x7f0c0092;
        /** <p>0x7f0c0093</p>  */
        public static final int cardview_dark_background = 0x7f0c0093;
        /** <p>0x7f0c0094</p>  */
        public static final int cardview_light_background = 0x7f0c0094;
        /** <p>0x7f0c0095</p>  */
        public static final int cardview_shadow_end_color = 0x7f0c0095;
        /** <p>0x7f0c0096</p>  */
        public static final int cardview_shadow_start_color = 0x7f0c0096;
        /** <p>0x7f0c0097</p>  */
        public static final int checkbox_button_disable_color_dark = 0x7f0c0097;
        /** <p>0x7f0c0098</p>  */
        public static final int checkbox_button_disable_color_light = 0x7f0c0098;
        /** <p>0x7f0c0099</p>  */
        public static final int checkbox_button_normal_color_dark = 0x7f0c0099;
        /** <p>0x7f0c009a</p>  */
        public static final int checkbox_button_normal_color_light = 0x7f0c009a;
        /** <p>0x7f0c009b</p>  */
        public static final int colorButtonNormal = 0x7f0c009b;
        /** <p>0x7f0c009c</p>  */
        public static final int colorpicker_disabled_cell_color = 0x7f0c009c;
        /** <p>0x7f0c009d</p>  */
        public static final int colorpicker_ripple_effect_color = 0x7f0c009d;
        /** <p>0x7f0c009e</p>  */
        public static final int control_disable_text_color_dark = 0x7f0c009e;
        /** <p>0x7f0c009f</p>  */
        public static final int control_disable_text_color_light = 0x7f0c009f;
        /** <p>0x7f0c030e</p>  */
        public static final int control_highlight_material = 0x7f0c030e;
        /** <p>0x7f0c00a0</p>  */
        public static final int control_normal_color = 0x7f0c00a0;
        /** <p>0x7f0c00a1</p>  */
        public static final int control_normal_color_light = 0x7f0c00a1;
        /** <p>0x7f0c00a2</p>  */
        public static final int control_primary_text_color_dark = 0x7f0c00a2;
        /** <p>0x7f0c00a3</p>  */
        public static final int control_primary_text_color_light = 0x7f0c00a3;
        /** <p>0x7f0c00a4</p>  */
        public static final int control_secondary_text_color_dark = 0x7f0c00a4;
        /** <p>0x7f0c00a5</p>  */
        public static final int control_secondary_text_color_light = 0x7f0c00a5;
        /** <p>0x7f0c00a6</p>  */
        public static final int cyan_100 = 0x7f0c00a6;
        /** <p>0x7f0c00a7</p>  */
        public static final int cyan_200 = 0x7f0c00a7;
        /** <p>0x7f0c00a8</p>  */
        public static final int cyan_300 = 0x7f0c00a8;
        /** <p>0x7f0c00a9</p>  */
        public static final int cyan_400 = 0x7f0c00a9;
        /** <p>0x7f0c00aa</p>  */
        public static final int cyan_50 = 0x7f0c00aa;
        /** <p>0x7f0c00ab</p>  */
        public static final int cyan_500 = 0x7f0c00ab;
        /** <p>0x7f0c00ac</p>  */
        public static final int cyan_600 = 0x7f0c00ac;
        /** <p>0x7f0c00ad</p>  */
        public static final int cyan_700 = 0x7f0c00ad;
        /** <p>0x7f0c00ae</p>  */
        public static final int cyan_800 = 0x7f0c00ae;
        /** <p>0x7f0c00af</p>  */
        public static final int cyan_900 = 0x7f0c00af;
        /** <p>0x7f0c00b0</p>  */
        public static final int cyan_a100 = 0x7f0c00b0;
        /** <p>0x7f0c00b1</p>  */
        public static final int cyan_a200 = 0x7f0c00b1;
        /** <p>0x7f0c00b2</p>  */
        public static final int cyan_a400 = 0x7f0c00b2;
        /** <p>0x7f0c00b3</p>  */
        public static final int cyan_a700 = 0x7f0c00b3;
        /** <p>0x7f0c00b4</p>  */
        public static final int datepicker_default_circle_background_color_material_dark = 0x7f0c00b4;
        /** <p>0x7f0c00b5</p>  */
        public static final int datepicker_default_circle_background_color_material_light = 0x7f0c00b5;
        /** <p>0x7f0c00b6</p>  */
        public static final int datepicker_default_disabled_text_color_material_dark = 0x7f0c00b6;
        /** <p>0x7f0c00b7</p>  */
        public static final int datepicker_default_disabled_text_color_material_light = 0x7f0c00b7;
        /** <p>0x7f0c00b8</p>  */
        public static final int datepicker_default_header_dayofweek_background_color_material_dark = 0x7f0c00b8;
        /** <p>0x7f0c00b9</p>  */
        public static final int datepicker_default_header_dayofweek_background_color_material_light = 0x7f0c00b9;
        /** <p>0x7f0c00ba</p>  */
        public static final int datepicker_default_header_selector_background_material_dark = 0x7f0c00ba;
        /** <p>0x7f0c00bb</p>  */
        public static final int datepicker_default_header_selector_background_material_light = 0x7f0c00bb;
        /** <p>0x7f0c00bc</p>  */
        public static final int datepicker_default_normal_text_color_material_dark = 0x7f0c00bc;
        /** <p>0x7f0c00bd</p>  */
        public static final int datepicker_default_normal_text_color_material_light = 0x7f0c00bd;
        /** <p>0x7f0c00be</p>  */
        public static final int datepicker_default_pressed_text_color_material_dark = 0x7f0c00be;
        /** <p>0x7f0c00bf</p>  */
        public static final int datepicker_default_pressed_text_color_material_light = 0x7f0c00bf;
        /** <p>0x7f0c00c0</p>  */
        public static final int datepicker_default_selected_text_color_material_dark = 0x7f0c00c0;
        /** <p>0x7f0c00c1</p>  */
        public static final int datepicker_default_selected_text_color_material_light = 0x7f0c00c1;
        /** <p>0x7f0c00c2</p>  */
        public static final int datepicker_default_view_animator_color_material_dark = 0x7f0c00c2;
        /** <p>0x7f0c00c3</p>  */
        public static final int datepicker_default_view_animator_color_material_light = 0x7f0c00c3;
        /** <p>0x7f0c00c4</p>  */
        public static final int datepicker_timepicker_header_selected_activated_text_color_dark = 0x7f0c00c4;
        /** <p>0x7f0c00c5</p>  */
        public static final int datepicker_timepicker_header_selected_text_color_dark = 0x7f0c00c5;
        /** <p>0x7f0c00c6</p>  */
        public static final int deeporange_100 = 0x7f0c00c6;
        /** <p>0x7f0c00c7</p>  */
        public static final int deeporange_200 = 0x7f0c00c7;
        /** <p>0x7f0c00c8</p>  */
        public static final int deeporange_300 = 0x7f0c00c8;
        /** <p>0x7f0c00c9</p>  */
        public static final int deeporange_400 = 0x7f0c00c9;
        /** <p>0x7f0c00ca</p>  */
        public static final int deeporange_50 = 0x7f0c00ca;
        /** <p>0x7f0c00cb</p>  */
        public static final int deeporange_500 = 0x7f0c00cb;
        /** <p>0x7f0c00cc</p>  */
        public static final int deeporange_600 = 0x7f0c00cc;
        /** <p>0x7f0c00cd</p>  */
        public static final int deeporange_700 = 0x7f0c00cd;
        /** <p>0x7f0c00ce</p>  */
        public static final int deeporange_800 = 0x7f0c00ce;
        /** <p>0x7f0c00cf</p>  */
        public static final int deeporange_900 = 0x7f0c00cf;
        /** <p>0x7f0c00d0</p>  */
        public static final int deeporange_a100 = 0x7f0c00d0;
        /** <p>0x7f0c00d1</p>  */
        public static final int deeporange_a200 = 0x7f0c00d1;
        /** <p>0x7f0c00d2</p>  */
        public static final int deeporange_a400 = 0x7f0c00d2;
        /** <p>0x7f0c00d3</p>  */
        public static final int deeporange_a700 = 0x7f0c00d3;
        /** <p>0x7f0c00d4</p>  */
        public static final int deeppurple_100 = 0x7f0c00d4;
        /** <p>0x7f0c00d5</p>  */
        public static final int deeppurple_200 = 0x7f0c00d5;
        /** <p>0x7f0c00d6</p>  */
        public static final int deeppurple_300 = 0x7f0c00d6;
        /** <p>0x7f0c00d7</p>  */
        public static final int deeppurple_400 = 0x7f0c00d7;
        /** <p>0x7f0c00d8</p>  */
        public static final int deeppurple_50 = 0x7f0c00d8;
        /** <p>0x7f0c00d9</p>  */
        public static final int deeppurple_500 = 0x7f0c00d9;
        /** <p>0x7f0c00da</p>  */
        public static final int deeppurple_600 = 0x7f0c00da;
        /** <p>0x7f0c00db</p>  */
        public static final int deeppurple_700 = 0x7f0c00db;
        /** <p>0x7f0c00dc</p>  */
        public static final int deeppurple_800 = 0x7f0c00dc;
        /** <p>0x7f0c00dd</p>  */
        public static final int deeppurple_900 = 0x7f0c00dd;
        /** <p>0x7f0c00de</p>  */
        public static final int deeppurple_a100 = 0x7f0c00de;
        /** <p>0x7f0c00df</p>  */
        public static final int deeppurple_a200 = 0x7f0c00df;
        /** <p>0x7f0c00e0</p>  */
        public static final int deeppurple_a400 = 0x7f0c00e0;
        /** <p>0x7f0c00e1</p>  */
        public static final int deeppurple_a700 = 0x7f0c00e1;
        /** <p>0x7f0c00e2</p>  */
        public static final int design_fab_shadow_end_color = 0x7f0c00e2;
        /** <p>0x7f0c00e3</p>  */
        public static final int design_fab_shadow_mid_color = 0x7f0c00e3;
        /** <p>0x7f0c00e4</p>  */
        public static final int design_fab_shadow_start_color = 0x7f0c00e4;
        /** <p>0x7f0c00e5</p>  */
        public static final int design_fab_stroke_end_inner_color = 0x7f0c00e5;
        /** <p>0x7f0c00e6</p>  */
        public static final int design_fab_stroke_end_outer_color = 0x7f0c00e6;
        /** <p>0x7f0c00e7</p>  */
        public static final int design_fab_stroke_top_inner_color = 0x7f0c00e7;
        /** <p>0x7f0c00e8</p>  */
        public static final int design_fab_stroke_top_outer_color = 0x7f0c00e8;
        /** <p>0x7f0c00e9</p>  */
        public static final int dialog_color_background = 0x7f0c00e9;
        /** <p>0x7f0c00ea</p>  */
        public static final int dialog_color_background_dark = 0x7f0c00ea;
        /** <p>0x7f0c00eb</p>  */
        public static final int dialog_header_color_background = 0x7f0c00eb;
        /** <p>0x7f0c00ec</p>  */
        public static final int dialog_header_color_background_dark = 0x7f0c00ec;
        /** <p>0x7f0c00f1</p>  */
        public static final int divider_crude = 0x7f0c00f1;
        /** <p>0x7f0c00f2</p>  */
        public static final int divider_crude_dark = 0x7f0c00f2;
        /** <p>0x7f0c00f3</p>  */
        public static final int divider_crude_light = 0x7f0c00f3;
        /** <p>0x7f0c00f4</p>  */
        public static final int divider_fine = 0x7f0c00f4;
        /** <p>0x7f0c00f5</p>  */
        public static final int divider_fine_dark = 0x7f0c00f5;
        /** <p>0x7f0c00f6</p>  */
        public static final int divider_fine_light = 0x7f0c00f6;
        /** <p>0x7f0c00f7</p>  */
        public static final int edittext_color = 0x7f0c00f7;
        /** <p>0x7f0c00f8</p>  */
        public static final int edittext_color_dark = 0x7f0c00f8;
        /** <p>0x7f0c00f9</p>  */
        public static final int edittext_error_color = 0x7f0c00f9;
        /** <p>0x7f0c00fa</p>  */
        public static final int edittext_error_color_dark = 0x7f0c00fa;
        /** <p>0x7f0c00fb</p>  */
        public static final int edittext_hint_color = 0x7f0c00fb;
        /** <p>0x7f0c00fc</p>  */
        public static final int edittext_hint_color_dark = 0x7f0c00fc;
        /** <p>0x7f0c00fd</p>  */
        public static final int edittext_normal_color = 0x7f0c00fd;
        /** <p>0x7f0c00fe</p>  */
        public static final int edittext_normal_color_dark = 0x7f0c00fe;
        public static final int font_ab_title = 0x7f0c00ff;
        public static final int font_ab_title_dark = 0x7f0c0100;
        public static final int font_ab_title_light = 0x7f0c0101;
        public static final int font_dialog_text = 0x7f0c0102;
        public static final int font_dialog_text_dark = 0x7f0c0103;
        public static final int font_dialog_text_light = 0x7f0c0104;
        public static final int font_dialog_title = 0x7f0c0105;
        public static final int font_dialog_title_dark = 0x7f0c0106;
        public static final int font_dialog_title_light = 0x7f0c0107;
        public static final int font_list_settings_title = 0x7f0c0108;
        public static final int font_list_settings_title_dark = 0x7f0c0109;
        public static final int font_list_settings_title_light = 0x7f0c010a;
        public static final int font_list_subtitle = 0x7f0c010b;
        public static final int font_list_subtitle_dark = 0x7f0c010c;
        public static final int font_list_subtitle_light = 0x7f0c010d;
        public static final int font_list_text = 0x7f0c010e;
        public static final int font_list_text_dark = 0x7f0c010f;
        public static final int font_list_text_light = 0x7f0c0110;
        public static final int font_tab_off = 0x7f0c0111;
        public static final int font_tab_off_dark = 0x7f0c0112;
        public static final int font_tab_off_light = 0x7f0c0113;
        public static final int font_tab_on = 0x7f0c0114;
        public static final int font_tab_on_dark = 0x7f0c0115;
        public static final int font_tab_on_light = 0x7f0c0116;
        public static final int foreground_material_dark = 0x7f0c0117;
        public static final int foreground_material_light = 0x7f0c0118;
        public static final int gradation_01 = 0x7f0c0119;
        public static final int gradation_01_dark = 0x7f0c011a;
        public static final int gradation_01_light = 0x7f0c011b;
        public static final int gradation_02 = 0x7f0c011c;
        public static final int gradation_02_dark = 0x7f0c011d;
        public static final int gradation_02_light = 0x7f0c011e;
        public static final int gradation_03 = 0x7f0c011f;
        public static final int gradation_03_dark = 0x7f0c0120;
        public static final int gradation_03_light = 0x7f0c0121;
        public static final int gradation_04 = 0x7f0c0122;
        public static final int gradation_04_dark = 0x7f0c0123;
        public static final int gradation_04_light = 0x7f0c0124;
        public static final int gradation_05 = 0x7f0c0125;
        public static final int gradation_05_dark = 0x7f0c0126;
        public static final int gradation_05_light = 0x7f0c0127;
        public static final int gradation_06 = 0x7f0c0128;
        public static final int gradation_06_dark = 0x7f0c0129;
        public static final int gradation_06_light = 0x7f0c012a;
        public static final int gradation_07 = 0x7f0c012b;
        public static final int gradation_07_dark = 0x7f0c012c;
        public static final int gradation_07_light = 0x7f0c012d;
        public static final int gradation_08 = 0x7f0c012e;
        public static final int gradation_08_dark = 0x7f0c012f;
        public static final int gradation_08_light = 0x7f0c0130;
        public static final int gradation_09 = 0x7f0c0131;
        public static final int gradation_09_dark = 0x7f0c0132;
        public static final int gradation_09_light = 0x7f0c0133;
        public static final int gradation_10 = 0x7f0c0134;
        public static final int gradation_10_dark = 0x7f0c0135;
        public static final int gradation_10_light = 0x7f0c0136;
        public static final int gradation_11 = 0x7f0c0137;
        public static final int gradation_11_dark = 0x7f0c0138;
        public static final int gradation_11_light = 0x7f0c0139;
        public static final int green_01 = 0x7f0c013a;
        public static final int green_01_dark = 0x7f0c013b;
        public static final int green_01_light = 0x7f0c013c;
        public static final int green_02 = 0x7f0c013d;
        public static final int green_02_dark = 0x7f0c013e;
        public static final int green_02_light = 0x7f0c013f;
        public static final int green_03 = 0x7f0c0140;
        public static final int green_03_dark = 0x7f0c0141;
        public static final int green_03_light = 0x7f0c0142;
        public static final int green_100 = 0x7f0c0143;
        public static final int green_200 = 0x7f0c0144;
        public static final int green_300 = 0x7f0c0145;
        public static final int green_400 = 0x7f0c0146;
        public static final int green_50 = 0x7f0c0147;
        public static final int green_500 = 0x7f0c0148;
        public static final int green_600 = 0x7f0c0149;
        public static final int green_700 = 0x7f0c014a;
        public static final int green_800 = 0x7f0c014b;
        public static final int green_900 = 0x7f0c014c;
        public static final int green_a100 = 0x7f0c014d;
        public static final int green_a200 = 0x7f0c014e;
        public static final int green_a400 = 0x7f0c014f;
        public static final int green_a700 = 0x7f0c0150;
        public static final int grey = 0x7f0c0151;
        public static final int grey_01 = 0x7f0c0152;
        public static final int grey_01_dark = 0x7f0c0153;
        public static final int grey_01_light = 0x7f0c0154;
        public static final int grey_02 = 0x7f0c0155;
        public static final int grey_02_dark = 0x7f0c0156;
        public static final int grey_02_light = 0x7f0c0157;
        public static final int grey_03 = 0x7f0c0158;
        public static final int grey_03_dark = 0x7f0c0159;
        public static final int grey_03_light = 0x7f0c015a;
        public static final int grey_04 = 0x7f0c015b;
        public static final int grey_04_dark = 0x7f0c015c;
        public static final int grey_04_light = 0x7f0c015d;
        public static final int grey_05 = 0x7f0c015e;
        public static final int grey_05_dark = 0x7f0c015f;
        public static final int grey_05_light = 0x7f0c0160;
        public static final int grey_06 = 0x7f0c0161;
        public static final int grey_06_dark = 0x7f0c0162;
        public static final int grey_06_light = 0x7f0c0163;
        public static final int grey_07 = 0x7f0c0164;
        public static final int grey_07_dark = 0x7f0c0165;
        public static final int grey_07_light = 0x7f0c0166;
        public static final int grey_100 = 0x7f0c0167;
        public static final int grey_1000 = 0x7f0c0168;
        public static final int grey_200 = 0x7f0c0169;
        public static final int grey_300 = 0x7f0c016a;
        public static final int grey_400 = 0x7f0c016b;
        public static final int grey_50 = 0x7f0c016c;
        public static final int grey_500 = 0x7f0c016d;
        public static final int grey_600 = 0x7f0c016e;
        public static final int grey_700 = 0x7f0c016f;
        public static final int grey_800 = 0x7f0c0170;
        public static final int grey_900 = 0x7f0c0171;
        public static final int grey_a100 = 0x7f0c0172;
        public static final int grey_dark = 0x7f0c0173;
        public static final int grey_light = 0x7f0c0174;
        public static final int highlighted_text_material = 0x7f0c030f;
        public static final int indigo_100 = 0x7f0c0177;
        public static final int indigo_200 = 0x7f0c0178;
        public static final int indigo_300 = 0x7f0c0179;
        public static final int indigo_400 = 0x7f0c017a;
        public static final int indigo_50 = 0x7f0c017b;
        public static final int indigo_500 = 0x7f0c017c;
        public static final int indigo_600 = 0x7f0c017d;
        public static final int indigo_700 = 0x7f0c017e;
        public static final int indigo_800 = 0x7f0c017f;
        public static final int indigo_900 = 0x7f0c0180;
        public static final int indigo_a100 = 0x7f0c0181;
        public static final int indigo_a200 = 0x7f0c0182;
        public static final int indigo_a400 = 0x7f0c0183;
        public static final int indigo_a700 = 0x7f0c0184;
        public static final int lightblue_100 = 0x7f0c0185;
        public static final int lightblue_200 = 0x7f0c0186;
        public static final int lightblue_300 = 0x7f0c0187;
        public static final int lightblue_400 = 0x7f0c0188;
        public static final int lightblue_50 = 0x7f0c0189;
        public static final int lightblue_500 = 0x7f0c018a;
        public static final int lightblue_600 = 0x7f0c018b;
        public static final int lightblue_700 = 0x7f0c018c;
        public static final int lightblue_800 = 0x7f0c018d;
        public static final int lightblue_900 = 0x7f0c018e;
        public static final int lightblue_a100 = 0x7f0c018f;
        public static final int lightblue_a200 = 0x7f0c0190;
        public static final int lightblue_a400 = 0x7f0c0191;
        public static final int lightblue_a700 = 0x7f0c0192;
        public static final int lightgreen_100 = 0x7f0c0193;
        public static final int lightgreen_200 = 0x7f0c0194;
        public static final int lightgreen_300 = 0x7f0c0195;
        public static final int lightgreen_400 = 0x7f0c0196;
        public static final int lightgreen_50 = 0x7f0c0197;
        public static final int lightgreen_500 = 0x7f0c0198;
        public static final int lightgreen_600 = 0x7f0c0199;
        public static final int lightgreen_700 = 0x7f0c019a;
        public static final int lightgreen_800 = 0x7f0c019b;
        public static final int lightgreen_900 = 0x7f0c019c;
        public static final int lightgreen_a100 = 0x7f0c019d;
        public static final int lightgreen_a200 = 0x7f0c019e;
        public static final int lightgreen_a400 = 0x7f0c019f;
        public static final int lightgreen_a700 = 0x7f0c01a0;
        public static final int lime_100 = 0x7f0c01a1;
        public static final int lime_200 = 0x7f0c01a2;
        public static final int lime_300 = 0x7f0c01a3;
        public static final int lime_400 = 0x7f0c01a4;
        public static final int lime_50 = 0x7f0c01a5;
        public static final int lime_500 = 0x7f0c01a6;
        public static final int lime_600 = 0x7f0c01a7;
        public static final int lime_700 = 0x7f0c01a8;
        public static final int lime_800 = 0x7f0c01a9;
        public static final int lime_900 = 0x7f0c01aa;
        public static final int lime_a100 = 0x7f0c01ab;
        public static final int lime_a200 = 0x7f0c01ac;
        public static final int lime_a400 = 0x7f0c01ad;
        public static final int lime_a700 = 0x7f0c01ae;
        public static final int listitem_primarytext_color = 0x7f0c01af;
        public static final int listitem_secondarttext_color = 0x7f0c01b0;
        public static final int listitem_stamptext_color = 0x7f0c01b1;
        public static final int listview_divider_color = 0x7f0c01b2;
        public static final int listview_divider_color_dark = 0x7f0c01b3;
        public static final int material_blue_grey_800 = 0x7f0c01b4;
        public static final int material_blue_grey_900 = 0x7f0c01b5;
        public static final int material_blue_grey_950 = 0x7f0c01b6;
        public static final int material_deep_teal_200 = 0x7f0c01b7;
        public static final int material_deep_teal_500 = 0x7f0c01b8;
        public static final int material_grey_100 = 0x7f0c01b9;
        public static final int material_grey_300 = 0x7f0c01ba;
        public static final int material_grey_50 = 0x7f0c01bb;
        public static final int material_grey_600 = 0x7f0c01bc;
        public static final int material_grey_800 = 0x7f0c01bd;
        public static final int material_grey_850 = 0x7f0c01be;
        public static final int material_grey_900 = 0x7f0c01bf;
        public static final int numberpicker_divider_color_dark = 0x7f0c01c2;
        public static final int numberpicker_divider_color_light = 0x7f0c01c3;
        public static final int numberpicker_minute_text_color_dark = 0x7f0c01c4;
        public static final int numberpicker_minute_text_color_light = 0x7f0c01c5;
        public static final int onePlusAccentColor_device_default_dark = 0x7f0c01c6;
        public static final int onePlusAccentColor_device_default_light = 0x7f0c01c7;
        public static final int onePlusPrimaryColor_device_default_dark = 0x7f0c01c8;
        public static final int onePlusPrimaryColor_device_default_light = 0x7f0c01c9;
        public static final int oneplus_contorl_bg_color_appbar_dark = 0x7f0c01ca;
        public static final int oneplus_contorl_bg_color_appbar_default = 0x7f0c01cb;
        public static final int oneplus_contorl_bg_color_appbar_light = 0x7f0c01cc;
        public static final int oneplus_contorl_bg_color_bottomsheets_dark = 0x7f0c01cd;
        public static final int oneplus_contorl_bg_color_bottomsheets_default = 0x7f0c01ce;
        public static final int oneplus_contorl_bg_color_bottomsheets_light = 0x7f0c01cf;
        public static final int oneplus_contorl_bg_color_cardview_dark = 0x7f0c01d0;
        public static final int oneplus_contorl_bg_color_cardview_default = 0x7f0c01d1;
        public static final int oneplus_contorl_bg_color_cardview_light = 0x7f0c01d2;
        public static final int oneplus_contorl_bg_color_dark = 0x7f0c01d3;
        public static final int oneplus_contorl_bg_color_default = 0x7f0c01d4;
        public static final int oneplus_contorl_bg_color_dialogs_dark = 0x7f0c01d5;
        public static final int oneplus_contorl_bg_color_dialogs_default = 0x7f0c01d6;
        public static final int oneplus_contorl_bg_color_dialogs_light = 0x7f0c01d7;
        public static final int oneplus_contorl_bg_color_light = 0x7f0c01d8;
        public static final int oneplus_contorl_bg_color_listbg_dark = 0x7f0c01d9;
        public static final int oneplus_contorl_bg_color_listbg_default = 0x7f0c01da;
        public static final int oneplus_contorl_bg_color_listbg_light = 0x7f0c01db;
        public static final int oneplus_contorl_bg_color_menu_dark = 0x7f0c01dc;
        public static final int oneplus_contorl_bg_color_menu_default = 0x7f0c01dd;
        public static final int oneplus_contorl_bg_color_menu_light = 0x7f0c01de;
        public static final int oneplus_contorl_bg_color_statusbar_dark = 0x7f0c01df;
        public static final int oneplus_contorl_bg_color_statusbar_default = 0x7f0c01e0;
        public static final int oneplus_contorl_bg_color_statusbar_light = 0x7f0c01e1;
        public static final int oneplus_contorl_bg_color_steppers_dark = 0x7f0c01e2;
        public static final int oneplus_contorl_bg_color_steppers_default = 0x7f0c01e3;
        public static final int oneplus_contorl_bg_color_steppers_light = 0x7f0c01e4;
        public static final int oneplus_contorl_divider_color_dark = 0x7f0c01e5;
        public static final int oneplus_contorl_divider_color_default = 0x7f0c01e6;
        public static final int oneplus_contorl_divider_color_light = 0x7f0c01e7;
        public static final int oneplus_contorl_icon_color_active_dark = 0x7f0c01e8;
        public static final int oneplus_contorl_icon_color_active_default = 0x7f0c01e9;
        public static final int oneplus_contorl_icon_color_active_light = 0x7f0c01ea;
        public static final int oneplus_contorl_icon_color_inactive_dark = 0x7f0c01eb;
        public static final int oneplus_contorl_icon_color_inactive_default = 0x7f0c01ec;
        public static final int oneplus_contorl_icon_color_inactive_light = 0x7f0c01ed;
        public static final int oneplus_contorl_text_color_disable_dark = 0x7f0c01ee;
        public static final int oneplus_contorl_text_color_disable_default = 0x7f0c01ef;
        public static final int oneplus_contorl_text_color_disable_light = 0x7f0c01f0;
        public static final int oneplus_contorl_text_color_hint_dark = 0x7f0c01f1;
        public static final int oneplus_contorl_text_color_hint_default = 0x7f0c01f2;
        public static final int oneplus_contorl_text_color_hint_light = 0x7f0c01f3;
        public static final int oneplus_contorl_text_color_label_dark = 0x7f0c01f4;
        public static final int oneplus_contorl_text_color_label_default = 0x7f0c01f5;
        public static final int oneplus_contorl_text_color_label_light = 0x7f0c01f6;
        public static final int oneplus_contorl_text_color_primary = 0x7f0c0310;
        public static final int oneplus_contorl_text_color_primary_dark = 0x7f0c01f7;
        public static final int oneplus_contorl_text_color_primary_default = 0x7f0c01f8;
        public static final int oneplus_contorl_text_color_primary_light = 0x7f0c01f9;
        public static final int oneplus_contorl_text_color_secondary = 0x7f0c0311;
        public static final int oneplus_contorl_text_color_secondary_dark = 0x7f0c01fa;
        public static final int oneplus_contorl_text_color_secondary_default = 0x7f0c01fb;
        public static final int oneplus_contorl_text_color_secondary_light = 0x7f0c01fc;
        public static final int op_actionbar_subtitle_text_material = 0x7f0c0312;
        public static final int op_actionbar_title_text_material = 0x7f0c0313;
        public static final int op_btn_colored_raised_text_material_dark = 0x7f0c0314;
        public static final int op_btn_colored_raised_text_material_light = 0x7f0c0315;
        public static final int op_btn_colored_text_material_dark = 0x7f0c0316;
        public static final int op_btn_colored_text_material_light = 0x7f0c0317;
        public static final int op_btn_default_material_dark = 0x7f0c0318;
        public static final int op_btn_default_material_light = 0x7f0c0319;
        public static final int op_btn_ripple_material_dark = 0x7f0c031a;
        public static final int op_btn_ripple_material_light = 0x7f0c031b;
        public static final int op_button_material_disable_dark = 0x7f0c01fd;
        public static final int op_button_material_disable_light = 0x7f0c01fe;
        public static final int op_button_text = 0x7f0c01ff;
        public static final int op_cc_text_color_primary = 0x7f0c031c;
        public static final int op_control_checkable_material = 0x7f0c031d;
        public static final int op_date_time_picker_header_text_color_dark = 0x7f0c031e;
        public static final int op_date_time_picker_header_text_color_light = 0x7f0c031f;
        public static final int op_hint_foreground_material_dark = 0x7f0c0320;
        public static final int op_hint_foreground_material_light = 0x7f0c0321;
        public static final int op_menu_background_dark = 0x7f0c0200;
        public static final int op_menu_background_light = 0x7f0c0201;
        public static final int op_menu_text_dark = 0x7f0c0202;
        public static final int op_menu_text_light = 0x7f0c0203;
        public static final int op_menu_text_material_dark = 0x7f0c0322;
        public static final int op_menu_text_material_light = 0x7f0c0323;
        public static final int op_primary_text_color_dark = 0x7f0c0204;
        public static final int op_primary_text_color_dark_disabled = 0x7f0c0205;
        public static final int op_primary_text_color_light = 0x7f0c0206;
        public static final int op_primary_text_color_light_disabled = 0x7f0c0207;
        public static final int op_primary_text_inverse_when_activated_material_dark = 0x7f0c0324;
        public static final int op_primary_text_inverse_when_activated_material_light = 0x7f0c0325;
        public static final int op_primary_text_material_dark = 0x7f0c0326;
        public static final int op_primary_text_material_light = 0x7f0c0327;
        public static final int op_ripple_material_dark = 0x7f0c0328;
        public static final int op_ripple_material_light = 0x7f0c0329;
        public static final int op_secondary_text_color_dark = 0x7f0c0208;
        public static final int op_secondary_text_color_dark_disabled = 0x7f0c0209;
        public static final int op_secondary_text_color_light = 0x7f0c020a;
        public static final int op_secondary_text_color_light_disabled = 0x7f0c020b;
        public static final int op_secondary_text_material_dark = 0x7f0c032a;
        public static final int op_secondary_text_material_light = 0x7f0c032b;
        public static final int op_switch_thumb_material_light_selector = 0x7f0c032c;
        public static final int op_switch_thumb_material_selector = 0x7f0c032d;
        public static final int op_switch_track_material = 0x7f0c032e;
        public static final int op_tab_highlight_material = 0x7f0c032f;
        public static final int op_tab_indicator_material = 0x7f0c0330;
        public static final int op_tab_indicator_text_material = 0x7f0c0331;
        public static final int op_tab_indicator_text_material_light = 0x7f0c0332;
        public static final int op_tablayout_title_text_material = 0x7f0c0333;
        public static final int op_tablayout_title_text_selected_material = 0x7f0c0334;
        public static final int op_text_selection_highlight_dark = 0x7f0c0335;
        public static final int op_text_selection_highlight_light = 0x7f0c0336;
        public static final int op_timepicker_text_inverse_when_activated_material_dark = 0x7f0c0337;
        public static final int op_timepicker_text_inverse_when_activated_material_light = 0x7f0c0338;
        public static final int op_toast_text_color_dark = 0x7f0c020c;
        public static final int op_toast_text_color_light = 0x7f0c020d;
        public static final int opcardview_light_background_light = 0x7f0c020e;
        public static final int opcardview_light_background_mask_light = 0x7f0c020f;
        public static final int orange_100 = 0x7f0c0210;
        public static final int orange_200 = 0x7f0c0211;
        public static final int orange_300 = 0x7f0c0212;
        public static final int orange_400 = 0x7f0c0213;
        public static final int orange_50 = 0x7f0c0214;
        public static final int orange_500 = 0x7f0c0215;
        public static final int orange_600 = 0x7f0c0216;
        public static final int orange_700 = 0x7f0c0217;
        public static final int orange_800 = 0x7f0c0218;
        public static final int orange_900 = 0x7f0c0219;
        public static final int orange_a100 = 0x7f0c021a;
        public static final int orange_a200 = 0x7f0c021b;
        public static final int orange_a400 = 0x7f0c021c;
        public static final int orange_a700 = 0x7f0c021d;
        public static final int pink_100 = 0x7f0c021e;
        public static final int pink_200 = 0x7f0c021f;
        public static final int pink_300 = 0x7f0c0220;
        public static final int pink_400 = 0x7f0c0221;
        public static final int pink_50 = 0x7f0c0222;
        public static final int pink_500 = 0x7f0c0223;
        public static final int pink_600 = 0x7f0c0224;
        public static final int pink_700 = 0x7f0c0225;
        public static final int pink_800 = 0x7f0c0226;
        public static final int pink_900 = 0x7f0c0227;
        public static final int pink_a100 = 0x7f0c0228;
        public static final int pink_a200 = 0x7f0c0229;
        public static final int pink_a400 = 0x7f0c022a;
        public static final int pink_a700 = 0x7f0c022b;
        public static final int preference_category_color_dark = 0x7f0c022c;
        public static final int preference_category_color_light = 0x7f0c022d;
        public static final int preference_divider_color_dark = 0x7f0c022e;
        public static final int preference_divider_color_light = 0x7f0c022f;
        public static final int primary_charm_purple_dark = 0x7f0c0230;
        public static final int primary_charm_purple_light = 0x7f0c0231;
        public static final int primary_dark_material_dark = 0x7f0c0232;
        public static final int primary_dark_material_light = 0x7f0c0233;
        public static final int primary_dark_material_light_light_status_bar = 0x7f0c0234;
        public static final int primary_default_dark = 0x7f0c0235;
        public static final int primary_default_light = 0x7f0c0236;
        public static final int primary_fashion_pink_dark = 0x7f0c0237;
        public static final int primary_fashion_pink_light = 0x7f0c0238;
        public static final int primary_golden_dark = 0x7f0c0239;
        public static final int primary_golden_light = 0x7f0c023a;
        public static final int primary_grass_green_dark = 0x7f0c023b;
        public static final int primary_grass_green_light = 0x7f0c023c;
        public static final int primary_lemon_yellow_dark = 0x7f0c023d;
        public static final int primary_lemon_yellow_light = 0x7f0c023e;
        public static final int primary_material_dark = 0x7f0c023f;
        public static final int primary_material_light = 0x7f0c0240;
        public static final int primary_sky_blue_dark = 0x7f0c0241;
        public static final int primary_sky_blue_light = 0x7f0c0242;
        public static final int primary_text_default_material_dark = 0x7f0c0243;
        public static final int primary_text_default_material_light = 0x7f0c0244;
        public static final int primary_text_disable_only_material_dark = 0x7f0c0339;
        public static final int primary_text_disable_only_material_light = 0x7f0c033a;
        public static final int primary_text_material_dark = 0x7f0c033b;
        public static final int primary_text_material_light = 0x7f0c033c;
        public static final int primary_vigour_red_dark = 0x7f0c0247;
        public static final int primary_vigour_red_light = 0x7f0c0248;
        public static final int progressbar_normal_color_dark = 0x7f0c0249;
        public static final int progressbar_normal_color_light = 0x7f0c024a;
        public static final int purple_100 = 0x7f0c024b;
        public static final int purple_200 = 0x7f0c024c;
        public static final int purple_300 = 0x7f0c024d;
        public static final int purple_400 = 0x7f0c024e;
        public static final int purple_50 = 0x7f0c024f;
        public static final int purple_500 = 0x7f0c0250;
        public static final int purple_600 = 0x7f0c0251;
        public static final int purple_700 = 0x7f0c0252;
        public static final int purple_800 = 0x7f0c0253;
        public static final int purple_900 = 0x7f0c0254;
        public static final int purple_a100 = 0x7f0c0255;
        public static final int purple_a200 = 0x7f0c0256;
        public static final int purple_a400 = 0x7f0c0257;
        public static final int purple_a700 = 0x7f0c0258;
        public static final int radio_button_disable_color_dark = 0x7f0c0259;
        public static final int radio_button_disable_color_light = 0x7f0c025a;
        public static final int radio_button_normal_color_dark = 0x7f0c025b;
        public static final int radio_button_normal_color_light = 0x7f0c025c;
        public static final int red_01 = 0x7f0c025d;
        public static final int red_01_dark = 0x7f0c025e;
        public static final int red_01_light = 0x7f0c025f;
        public static final int red_02 = 0x7f0c0260;
        public static final int red_02_dark = 0x7f0c0261;
        public static final int red_02_light = 0x7f0c0262;
        public static final int red_03 = 0x7f0c0263;
        public static final int red_03_dark = 0x7f0c0264;
        public static final int red_03_light = 0x7f0c0265;
        public static final int red_04 = 0x7f0c0266;
        public static final int red_04_dark = 0x7f0c0267;
        public static final int red_04_light = 0x7f0c0268;
        public static final int red_05 = 0x7f0c0269;
        public static final int red_05_dark = 0x7f0c026a;
        public static final int red_05_light = 0x7f0c026b;
        public static final int red_100 = 0x7f0c026c;
        public static final int red_200 = 0x7f0c026d;
        public static final int red_300 = 0x7f0c026e;
        public static final int red_400 = 0x7f0c026f;
        public static final int red_50 = 0x7f0c0270;
        public static final int red_500 = 0x7f0c0271;
        public static final int red_600 = 0x7f0c0272;
        public static final int red_700 = 0x7f0c0273;
        public static final int red_800 = 0x7f0c0274;
        public static final int red_900 = 0x7f0c0275;
    }

    public static final class layout {
        public static final int breadcrumbs_in_fragment = 2130968604;
        public static final int breadcrumbs_in_fragment_material = 2130968605;
        public static final int oneplus_preference_category_material_dark = 2130968625;
        public static final int oneplus_preference_category_material_light = 2130968626;
        public static final int oneplus_preference_material_dark = 2130968627;
        public static final int oneplus_preference_material_light = 2130968628;
        public static final int op_alert_dialog_button_bar_material = 2130968629;
        public static final int op_alert_dialog_material = 2130968630;
        public static final int op_alert_dialog_progress_material = 2130968631;
        public static final int op_alert_dialog_title_material = 2130968632;
        public static final int op_layout_tab_icon = 2130968633;
        public static final int op_layout_tab_text = 2130968634;
        public static final int op_number_picker_dialog = 2130968635;
        public static final int op_preference_widget_checkbox = 2130968636;
        public static final int op_preference_widget_seekbar_material = 2130968637;
        public static final int op_preference_widget_switch = 2130968638;
        public static final int op_progress_dialog_material = 2130968639;
        public static final int op_select_dialog_item_material = 2130968640;
        public static final int op_select_dialog_material = 2130968641;
        public static final int op_select_dialog_multichoice_material = 2130968642;
        public static final int op_select_dialog_multichoice_material_light = 2130968643;
        public static final int op_select_dialog_singlechoice_material = 2130968644;
        public static final int op_select_dialog_singlechoice_material_light = 2130968645;
        public static final int op_transient_notification = 2130968646;
        public static final int op_transient_notification_light = 2130968647;
        public static final int preference = 2130968648;
        public static final int preference_category_material = 2130968649;
        public static final int preference_dialog_edittext_material = 2130968650;
        public static final int preference_dialog_seekbar_material = 2130968651;
        public static final int preference_header_item = 2130968652;
        public static final int preference_header_item_material = 2130968653;
        public static final int preference_information_material = 2130968654;
        public static final int preference_list_content = 2130968655;
        public static final int preference_list_content_material = 2130968656;
        public static final int preference_list_content_single = 2130968657;
        public static final int preference_list_fragment = 2130968658;
        public static final int preference_list_fragment_material = 2130968659;
        public static final int preference_material = 2130968660;
        public static final int preference_widget_checkbox = 2130968661;
        public static final int preference_widget_seekbar = 2130968662;
        public static final int preference_widget_seekbar_material = 2130968663;
        public static final int preference_widget_switch = 2130968664;
    }

    public static final class id {
        public static final int action_button = 2131623938;
        public static final int add = 2131623963;
        public static final int alertTitle = 2131624038;
        public static final int back_button = 2131624136;
        public static final int body = 2131624128;
        public static final int breadcrumb_section = 2131624069;
        public static final int buttonPanel = 2131624025;
        public static final int button_bar = 2131624135;
        public static final int center = 2131623983;
        public static final int checked = 2131624141;
        public static final int contentPanel = 2131624028;
        public static final int customPanel = 2131624034;
        public static final int edittext_container = 2131624130;
        public static final int fill = 2131623984;
        public static final int fixed = 2131623981;
        public static final int headers = 2131624131;
        public static final int icon = 2131623942;
        public static final int icon_frame = 2131624119;
        public static final int item_touch_helper_previous_elevation = 2131623943;
        public static final int list_footer = 2131624132;
        public static final int list_primary_text = 2131623944;
        public static final int list_secondary_text = 2131623945;
        public static final int min = 2131624124;
        public static final int mini = 2131623980;
        public static final int multiply = 2131623964;
        public static final int next_button = 2131624082;
        public static final int normal = 2131623954;
        public static final int numberPicker = 2131624123;
        public static final int off = 2131624144;
        public static final int on = 2131624143;
        public static final int opAll = 2131624013;
        public static final int opBottom = 2131624007;
        public static final int opEnd = 2131624008;
        public static final int opEnterAlways = 2131623985;
        public static final int opEnterAlwaysCollapsed = 2131623986;
        public static final int opExitUntilCollapsed = 2131623987;
        public static final int opLeft = 2131624009;
        public static final int opNone = 2131624000;
        public static final int opParallax = 2131624001;
        public static final int opPin = 2131624002;
        public static final int opRight = 2131624010;
        public static final int opScroll = 2131623988;
        public static final int opSnap = 2131623989;
        public static final int opStart = 2131624011;
        public static final int opTop = 2131624012;
        public static final int op_bottom = 2131623990;
        public static final int op_center = 2131623991;
        public static final int op_center_horizontal = 2131623992;
        public static final int op_center_vertical = 2131623993;
        public static final int op_clip_horizontal = 2131624003;
        public static final int op_clip_vertical = 2131624004;
        public static final int op_end = 2131623994;
        public static final int op_fill = 2131624005;
        public static final int op_fill_horizontal = 2131624006;
        public static final int op_fill_vertical = 2131623995;
        public static final int op_left = 2131623996;
        public static final int op_right = 2131623997;
        public static final int op_start = 2131623998;
        public static final int op_top = 2131623999;
        public static final int opseekbar = 2131624126;
        public static final int parentPanel = 2131624027;
        public static final int prefs = 2131624134;
        public static final int prefs_frame = 2131624133;
        public static final int pressed = 2131624145;
        public static final int progress_number = 2131624122;
        public static final int progress_percent = 2131624121;
        public static final int screen = 2131623965;
        public static final int scrollView = 2131624030;
        public static final int scrollable = 2131623982;
        public static final int secondary_icon = 2131624129;
        public static final int seekbar = 2131624125;
        public static final int select_dialog_listview = 2131624064;
        public static final int skip_button = 2131624078;
        public static final int spacer = 2131624026;
        public static final int spacer2 = 2131624120;
        public static final int src_atop = 2131623966;
        public static final int src_in = 2131623967;
        public static final int src_over = 2131623968;
        public static final int stamp = 2131623950;
        public static final int summary = 2131624137;
        public static final int switchWidget = 2131624127;
        public static final int textSpacerNoButtons = 2131624032;
        public static final int title = 2131624024;
        public static final int title_template = 2131624037;
        public static final int topPanel = 2131624036;
        public static final int unchecked = 2131624142;
        public static final int unpressed = 2131624146;
        public static final int view_offset_helper = 2131623952;
    }

    public static final class integer {
        public static final int app_bar_elevation_anim_duration = 2131689474;
        public static final int bottom_sheet_slide_duration = 2131689475;
        public static final int button_pressed_animation_delay = 2131689476;
        public static final int button_pressed_animation_duration = 2131689477;
        public static final int config_activityDefaultDur = 2131689479;
        public static final int config_activityShortDur = 2131689480;
        public static final int config_toastDefaultGravity = 2131689481;
        public static final int preference_fragment_scrollbarStyle = 2131689482;
        public static final int preference_screen_header_scrollbarStyle = 2131689483;
        public static final int preferences_left_pane_weight = 2131689484;
        public static final int preferences_right_pane_weight = 2131689485;
    }

    public static final class interpolator {
        public static final int accelerate_quad = 2131099648;
        public static final int decelerate_quad = 2131099649;
        public static final int ic_checkbox_checked_animation_interpolator_0 = 2131099650;
        public static final int ic_checkbox_checked_animation_interpolator_1 = 2131099651;
        public static final int ic_checkbox_unchecked_animation_interpolator_0 = 2131099652;
        public static final int ic_checkbox_unchecked_animation_interpolator_1 = 2131099653;
        public static final int progress_indeterminate_horizontal_rect1_scalex = 2131099654;
        public static final int progress_indeterminate_horizontal_rect1_translatex = 2131099655;
        public static final int progress_indeterminate_horizontal_rect2_scalex = 2131099656;
        public static final int progress_indeterminate_horizontal_rect2_translatex = 2131099657;
        public static final int trim_end_interpolator = 2131099658;
        public static final int trim_start_interpolator = 2131099659;
    }

    public static final class string {
        public static final int appbar_scrolling_view_behavior = 2131296323;
        public static final int back_button_label = 2131296297;
        public static final int capital_off = 2131296299;
        public static final int capital_on = 2131296300;
        public static final int font_family_body_1_material = 2131296324;
        public static final int font_family_body_2_material = 2131296325;
        public static final int font_family_button_material = 2131296326;
        public static final int font_family_caption_material = 2131296327;
        public static final int font_family_title_material = 2131296328;
        public static final int next_button_label = 2131296304;
        public static final int oneplus_contorl_font_family_body1 = 2131296329;
        public static final int oneplus_contorl_font_family_body2 = 2131296330;
        public static final int oneplus_contorl_font_family_button = 2131296331;
        public static final int oneplus_contorl_font_family_descriptions = 2131296332;
        public static final int oneplus_contorl_font_family_display1 = 2131296333;
        public static final int oneplus_contorl_font_family_display2 = 2131296334;
        public static final int oneplus_contorl_font_family_display3 = 2131296335;
        public static final int oneplus_contorl_font_family_display4 = 2131296336;
        public static final int oneplus_contorl_font_family_headline = 2131296337;
        public static final int oneplus_contorl_font_family_subheading = 2131296338;
        public static final int oneplus_contorl_font_family_subtitle = 2131296339;
        public static final int oneplus_contorl_font_family_title = 2131296340;
        public static final int oneplus_contorl_font_family_title_extended = 2131296341;
        public static final int searchview_description_clear = 2131296306;
        public static final int searchview_description_search = 2131296307;
        public static final int searchview_description_submit = 2131296308;
        public static final int searchview_description_voice = 2131296309;
        public static final int skip_button_label = 2131296310;
    }

    public static final class style {
        public static final int AlertDialogTitleStyleDark = 2131230883;
        public static final int AlertDialogTitleStyleLight = 2131230884;
        public static final int Animation_DropDownUp = 2131230887;
        public static final int Animation_Material = 2131230888;
        public static final int Animation_Material_Dialog = 2131230889;
        public static final int Animation_VoiceActivity = 2131230890;
        public static final int Base_TextAppearance_Widget_ActionBar_Title = 2131230903;
        public static final int Base_Widget_Design_AppBarLayout = 2131230939;
        public static final int CardView = 2131230943;
        public static final int CardView_Dark = 2131230944;
        public static final int CardView_Light = 2131230945;
        public static final int DialogWindowTitle = 2131230947;
        public static final int DialogWindowTitleBackground = 2131230950;
        public static final int DialogWindowTitleBackground_Material = 2131230951;
        public static final int DialogWindowTitleBackground_Material_Light = 2131230952;
        public static final int DialogWindowTitle_Material = 2131230948;
        public static final int DialogWindowTitle_Material_Light = 2131230949;
        public static final int OPTextAppearance_Design_CollapsingToolbar_Expanded = 2131230954;
        public static final int OnePlusAlertDialog = 2131230989;
        public static final int OnePlusAlertDialog_Light = 2131230990;
        public static final int OnePlusToast = 2131230991;
        public static final int OnePlusToastLight = 2131230992;
        public static final int OnePlus_DeviceDefault_Preference_Material = 2131230955;
        public static final int OnePlus_DeviceDefault_Preference_Material_CheckBoxPreference = 2131230956;
        public static final int OnePlus_DeviceDefault_Preference_Material_DialogPreference = 2131230957;
        public static final int OnePlus_DeviceDefault_Preference_Material_DialogPreference_EditTextPreference = 2131230958;
        public static final int OnePlus_DeviceDefault_Preference_Material_PreferenceScreen = 2131230959;
        public static final int OnePlus_DeviceDefault_Preference_Material_RingtonePreference = 2131230960;
        public static final int OnePlus_DeviceDefault_Preference_Material_SeekBarPreference = 2131230961;
        /**
         * Preference base style
         */
        public static final int Preference = 0x7f08026a;

        /** Oneplus contorl text style Template **/
        public static final int oneplus_contorl_text_style_base           = 0x7f080333;
        public static final int oneplus_contorl_text_style_headline       = 0x7f08033c;
        public static final int oneplus_contorl_text_style_title          = 0x7f080340;
        public static final int oneplus_contorl_text_style_subheading     = 0x7f08033e;
        public static final int oneplus_contorl_text_style_body1          = 0x7f080334;
        public static final int oneplus_contorl_text_style_body2          = 0x7f080335;
        public static final int oneplus_contorl_text_style_button         = 0x7f080336;
        public static final int oneplus_contorl_text_style_display4       = 0x7f08033b;
        public static final int oneplus_contorl_text_style_display1       = 0x7f080338;
        public static final int oneplus_contorl_text_style_display2       = 0x7f080339;
        public static final int oneplus_contorl_text_style_display3       = 0x7f08033a;
        public static final int oneplus_contorl_text_style_title_extended = 0x7f080341;
        public static final int oneplus_contorl_text_style_subtitle       = 0x7f08033f;
        public static final int oneplus_contorl_text_style_descriptions   = 0x7f080337;
        public static final int oneplus_contorl_text_style_menu           = 0x7f08033d;

        /** List item fonts **/
        public static final int listitem_primary_text_font   = 0x7f080330;
        public static final int listitem_secondary_text_font = 0x7f080331;
        public static final int listitem_stamp_font          = 0x7f080332;

        /** "MD" theme of Oneplus branding/style. **/
        public static final int Oneplus_Theme_Material_Settings           = 0x7f080209;
        public final static int Oneplus_Theme_Material_Settings_CompactMenu = 0x7f08020c;
        public final static int Oneplus_Theme_Material_Settings_SearchBar = 0x7f08021c;
        /** Panel theme **/
        public static final int Oneplus_Theme_Material_Panel              = 0x7f080201;
        public static final int Oneplus_Theme_Material_Light_Panel        = 0x7f0801e4;
        /** Preference theme **/
        public static final int PreferenceFragmentList					  = 0x7f08027b;


        /** "MD" theme of Oneplus branding/style **/
        public static final int Oneplus_Theme_Material_Wallpaper 			= 0x7f080224;
        public static final int Oneplus_Theme_Material_Wallpaper_NoTitleBar = 0x7f080225;
        public static final int Oneplus_Theme_Material_Light_Wallpaper 				= 0x7f0801f0;
        public static final int Oneplus_Theme_Material_Light_Wallpaper_NoTitleBar 	= 0x7f0801f1;

        /** Activity styles */
        public static final int Oneplus_Theme_Material_NoActionBar        	= 0x7f0801fb;
        public static final int Oneplus_Theme_Material_Light_NoActionBar  	= 0x7f0801de;
        public static final int Oneplus_Theme_Material_Voice			  	= 0x7f080221;
        public static final int Oneplus_Theme_Material_Light_Voice		  	= 0x7f0801ef;
        public static final int Oneplus_Theme_Material_VoiceInteractionSession 	= 0x7f080222;
        public static final int Oneplus_Theme_Material_VoiceInteractionSession_FromDark 	= 0x7f080223;
        //fullscreen
        public static final int Oneplus_Theme_Material_Light_NoActionBar_Fullscreen  	= 0x7f0801df;
        public static final int Oneplus_Theme_Material_NoActionBar_Fullscreen			= 0x7f0801fc;
        public static final int Oneplus_Theme_Material_Light_NoActionBar_Overscan 		= 0x7f0801e0;
        public static final int Oneplus_Theme_Material_NoActionBar_Overscan 			= 0x7f0801fd;

        public static final int Oneplus_Theme_Material_Light_NoActionBar_TranslucentDecor = 0x7f0801e1;
        public static final int Oneplus_Theme_Material_NoActionBar_TranslucentDecor 	= 0x7f0801fe;
        public static final int Oneplus_Theme_Resolver 									= 0x7f080228;
        public static final int Oneplus_Theme_Resolver_Light 								= 0x7f080229;

        /*oneplus light theme for oneplus style activity*/
        public static final int Oneplus_Theme_Material_Light_IndigoTypeA            = 0x7f0801d5;
        public static final int Oneplus_Theme_Material_Light_IndigoTypeB            = 0x7f0801d6;
        public static final int Oneplus_Theme_Material_Light_LightBlueTypeA         = 0x7f0801d7;
        public static final int Oneplus_Theme_Material_Light_LightBlueTypeB         = 0x7f0801d8;
        public static final int Oneplus_Theme_Material_Light_LightGreenTypeA        = 0x7f0801d9;
        public static final int Oneplus_Theme_Material_Light_LightGreenTypeB        = 0x7f0801da;

        public static final int Oneplus_Theme_Material_Light_OrangeTypeA            = 0x7f0801e2;
        public static final int Oneplus_Theme_Material_Light_OrangeTypeB            = 0x7f0801e3;
        public static final int Oneplus_Theme_Material_Light_PinkTypeA              = 0x7f0801e5;
        public static final int Oneplus_Theme_Material_Light_PinkTypeB              = 0x7f0801e6;
        public static final int Oneplus_Theme_Material_Light_PurpleTypeA            = 0x7f0801e7;
        public static final int Oneplus_Theme_Material_Light_PurpleTypeB            = 0x7f0801e8;
        public static final int Oneplus_Theme_Material_Light_RedTypeA               = 0x7f0801e9;
        public static final int Oneplus_Theme_Material_Light_RedTypeB               = 0x7f0801ea;
        public static final int Oneplus_Theme_Material_Light_SearchBar              = 0x7f0801eb;
        public static final int Oneplus_Theme_Material_Light_TypeB                  = 0x7f0801ee;
        public static final int Oneplus_Theme_Material_Light_LimeTypeA              = 0x7f0801dc;
        public static final int Oneplus_Theme_Material_Light_LimeTypeB              = 0x7f0801dd;
        public static final int Oneplus_Theme_Material_Light_LightStatusBar         = 0x7f0801db;
        public static final int Oneplus_Theme_Material_Light_TealTypeA              = 0x7f0801ec;
        public static final int Oneplus_Theme_Material_Light_TealTypeB              = 0x7f0801ed;
        public static final int Oneplus_Theme_Material_Light_YellowTypeA            = 0x7f0801f2;
        public static final int Oneplus_Theme_Material_Light_YellowTypeB            = 0x7f0801f3;

        /*oneplus dark theme for oneplus style activity*/
        public static final int Oneplus_Theme_Material_OrangeTypeA             		= 0x7f0801ff;
        public static final int Oneplus_Theme_Material_OrangeTypeB             		= 0x7f080200;
        public static final int Oneplus_Theme_Material_PinkTypeA               		= 0x7f080202;
        public static final int Oneplus_Theme_Material_PinkTypeB               		= 0x7f080203;
        public static final int Oneplus_Theme_Material_PurpleTypeA             		= 0x7f080204;
        public static final int Oneplus_Theme_Material_PurpleTypeB             		= 0x7f080205;
        public static final int Oneplus_Theme_Material_RedTypeA                		= 0x7f080206;
        public static final int Oneplus_Theme_Material_RedTypeB                		= 0x7f080207;
        public static final int Oneplus_Theme_Material_SearchBar               		= 0x7f080208;
        public static final int Oneplus_Theme_Material_TypeB                   		= 0x7f080220;
        public static final int Oneplus_Theme_Material_LimeTypeA               		= 0x7f0801f9;
        public static final int Oneplus_Theme_Material_LimeTypeB               		= 0x7f0801fa;
        public static final int Oneplus_Theme_Material_TealTypeA               	= 0x7f08021e;
        public static final int Oneplus_Theme_Material_TealTypeB               		= 0x7f08021f;
        public static final int Oneplus_Theme_Material_YellowTypeA             		= 0x7f080226;
        public static final int Oneplus_Theme_Material_YellowTypeB             		= 0x7f080227;


        /** Settings themes */
        public static final int Oneplus_Theme_Material_Settings_NoActionBar      = 0x7f08021a;
        public static final int Oneplus_Theme_Material_Settings_NoActionBar_FromDark      = 0x7f08021b;
        public static final int Oneplus_Theme_Material_Settings_SearchBar_FromDark 		= 0x7f08021d;
        public final static int Oneplus_Theme_Material_Settings_CompactMenu_FromDark = 0x7f08020d;
        public final static int Oneplus_Theme_Material_Settings_BaseDialog       = 0x7f08020a;
        public final static int Oneplus_Theme_Material_Settings_BaseDialog_FromDark       = 0x7f08020b;
        public final static int Oneplus_Theme_Material_Settings_Dialog           = 0x7f08020e;
        public final static int Oneplus_Theme_Material_Settings_Dialog_FromDark   = 0x7f080213;
        public final static int Oneplus_Theme_Material_Settings_Dialog_BaseAlert  = 0x7f080211;
        public final static int Oneplus_Theme_Material_Settings_Dialog_BaseAlert_FromDark  = 0x7f080212;
        public final static int Oneplus_Theme_Material_Settings_Dialog_Alert     = 0x7f08020f;
        public final static int Oneplus_Theme_Material_Settings_Dialog_Alert_FromDark     = 0x7f080210;
        public final static int Oneplus_Theme_Material_Settings_Dialog_Presentation     = 0x7f080214;
        public final static int Oneplus_Theme_Material_Settings_Dialog_Presentation_FromDark     = 0x7f080215;
        public final static int Oneplus_Theme_Material_Settings_DialogWhenLarge  = 0x7f080216;
        public final static int Oneplus_Theme_Material_Settings_DialogWhenLarge_FromDark  = 0x7f080217;
        public final static int Oneplus_Theme_Material_Settings_DialogWhenLarge_NoActionBar  = 0x7f080218;
        public final static int Oneplus_Theme_Material_Settings_DialogWhenLarge_NoActionBar_FromDark  = 0x7f080219;

        /** For PreferenceActivity and PreferenceFragment. */
        public static final int PreferenceActivity                = 0x7f080277;
        public static final int PreferenceFragment                = 0x7f080279;

        /** Preference panel styles. */
        public static final int PreferencePanel = 0x7f080281;
        public static final int PreferencePanel_Dialog = 0x7f080282;
        public static final int PreferencePanel_Material = 0x7f080283;
        public static final int PreferencePanel_Material_Dialog = 0x7f080284;

        /** Bottom popup styles. */
        public static final int Oneplus_bottom_fullscreen = 0x7f080268;
        public static final int Oneplus_popup_bottom_animation = 0x7f080269;

        /** Widget styles. */
        public static final int Oneplus_Widget_Design_OPTabLayout 				=  0x7f080232;
        public static final int Oneplus_Widget_Material_ActionBar 				=  0x7f080233;
        public static final int Oneplus_Widget_Material_ActionBar_TabText        =  0x7f080236;
        public static final int Oneplus_Widget_Material_ActionBar_TabView 		=  0x7f080237;
        public static final int Oneplus_Widget_Material_ActionBar_Solid          =  0x7f080234;
        public static final int Oneplus_Widget_Material_ActionBar_TabBar         =  0x7f080235;
        public static final int Oneplus_Widget_Material_ActionButton 			=  0x7f080238;
        public static final int Oneplus_Widget_Material_ActionButton_CloseMode   =  0x7f080239;
        public static final int Oneplus_Widget_Material_ActionButton_Overflow    =  0x7f08023a;
        public static final int Oneplus_Widget_Material_ActionMode 				=  0x7f08023b;
        public static final int Oneplus_Widget_Material_ActionMode_Light 		=  0x7f08023c;
        public static final int Oneplus_Widget_Material_CompoundButton_CheckBox  =  0x7f08023e;
        public static final int Oneplus_Widget_Material_CompoundButton_RadioButton =  0x7f08023f;
        public static final int Oneplus_Widget_Material_CompoundButton_Switch    =  0x7f080240;
        public static final int Oneplus_Widget_Material_DropDownItem_Spinner     =  0x7f080242;
        public static final int Oneplus_Widget_Material_EditText 				=  0x7f080243;
        public static final int Oneplus_Widget_Material_ListView 				=  0x7f080259;
        public static final int Oneplus_Widget_Material_Light_ActionBar          =  0x7f080244;
        public static final int Oneplus_Widget_Material_Light_ActionBar_TabBar   =  0x7f080246;
        public static final int Oneplus_Widget_Material_Light_ActionBar_TabView =  0x7f080248;
        public static final int Oneplus_Widget_Material_Light_ActionBar_TabText =  0x7f080247;
        public static final int Oneplus_Widget_Material_Light_ActionBar_Solid   =  0x7f080245;
        public static final int Oneplus_Widget_Material_Light_CompoundButton_CheckBox    = 0x7f08024b;
        public static final int Oneplus_Widget_Material_Light_CompoundButton_RadioButton =  0x7f08024c;
        public static final int Oneplus_Widget_Material_Light_CompoundButton_Switch     =  0x7f08024d;
        public static final int Oneplus_Widget_Material_Light_ActionButton_CloseMode    =  0x7f080249;
        public static final int Oneplus_Widget_Material_Light_ProgressBar  				= 0x7f080253;
        public static final int Oneplus_Widget_Material_Light_ProgressBar_Small 			= 0x7f080256;
        public static final int Oneplus_Widget_Material_Light_ProgressBar_Large 			= 0x7f080255;
        public static final int Oneplus_Widget_Material_Light_ProgressBar_Horizontal   	= 0x7f080254;
        public static final int Oneplus_Widget_Material_Light_SeekBar  					=  0x7f080257;
        public static final int Oneplus_Widget_Material_Light_DatePicker  				=  0x7f08024e;
        public static final int Oneplus_Widget_Material_Light_EditText 					= 0x7f08024f;
        public static final int Oneplus_Widget_Material_Light_ListView 					= 0x7f080250;
        public static final int Oneplus_Widget_Material_Light_NumberPicker 				= 0x7f080251;
        public static final int Oneplus_Widget_Material_Light_TimePicker					= 0x7f080258;
        public static final int Oneplus_Widget_Material_Light_CalendarView				= 0x7f08024a;
        public static final int Oneplus_Widget_Material_Light_PopupMenu_Overflow			= 0x7f080252;
        public static final int Oneplus_Widget_Material_CalendarView 			= 0x7f08023d;
        public static final int Oneplus_Widget_Material_DatePicker 				= 0x7f080241;
        public static final int Oneplus_Widget_Material_NumberPicker 			= 0x7f08025a;
        public static final int Oneplus_Widget_Material_PopupMenu_Overflow 	= 0x7f08025c;
        public static final int Oneplus_Widget_Material_PopupMenu 				= 0x7f08025b;
        public static final int Oneplus_Widget_Material_ProgressBar 			= 0x7f08025d;
        public static final int Oneplus_Widget_Material_ProgressBar_Small 		=  0x7f080260;
        public static final int Oneplus_Widget_Material_ProgressBar_Horizontal 	=  0x7f08025e;
        public static final int Oneplus_Widget_Material_ProgressBar_Large 		=  0x7f08025f;
        public static final int Oneplus_Widget_Material_SearchView_ActionBar 	=  0x7f080261;
        public static final int Oneplus_Widget_Material_SeekBar 				=  0x7f080262;
        public static final int Oneplus_Widget_Material_TimePicker 				=  0x7f080263;
        public static final int Oneplus_Widget_Material_Toolbar_Button_Navigation = 0x7f080265;
        public static final int Oneplus_Widget_Material_Toolbar 				=  0x7f080264;
        public static final int PreferenceFragmentList_Material 						= 0x7f08027c;
        public static final int PreferenceActivity_Material 							= 0x7f080278;
        public static final int PreferenceFragment_Material  							= 0x7f08027a;
        public static final int PreferenceHeaderList         							= 0x7f08027d;

        /** For generic preference screen. */
        public static final int	Preference_Material												= 0x7f08026b;
        public static final int Preference_Material_Category									= 0x7f08026c;
        public static final int Preference_Material_RingtonePreference							= 0x7f080274;
        public static final int Preference_Material_DialogPreference							= 0x7f08026e;
        public static final int Preference_Material_DialogPreference_EditTextPreference			= 0x7f08026f;
        public static final int Preference_Material_DialogPreference_YesNoPreference			= 0x7f080271;
        public static final int Preference_Material_PreferenceScreen							= 0x7f080273;
        public static final int Preference_Material_CheckBoxPreference							= 0x7f08026d;
        public static final int Preference_Material_SwitchPreference							= 0x7f080276;

        public static final int Preference_Material_DialogPreference_SeekBarPreference			= 0x7f080270;

        public static final int Preference_Material_SeekBarPreference							= 0x7f080275;
        public static final int Preference_Material_Information									= 0x7f080272;
        /**
         * Preference header styles.
         */
        public static final int PreferenceHeaderPanel                  	= 0x7f08027f;
        public static final int PreferenceHeaderPanel_Material         	= 0x7f080280;

        public static final int PreferenceHeaderList_Material 			= 0x7f08027e;

        /** Text appearances. */
        public static final int TextAppearance_DialogWindowTitle                   = 0x7f0802b6;
        public static final int TextAppearance_Material                            = 0x7f0802b7;
        public static final int TextAppearance_Material_Body2                      = 0x7f0802b8;
        public static final int TextAppearance_Material_Button                     = 0x7f0802b9;
        public static final int TextAppearance_Material_Caption                    = 0x7f0802ba;
        public static final int TextAppearance_Material_DialogWindowTitle          = 0x7f0802bb;
        public static final int TextAppearance_Material_Title                      = 0x7f0802bc;
        public static final int TextAppearance_Material_Widget_Calendar_Day        = 0x7f0802bd;
        public static final int TextAppearance_Material_Widget_Calendar_DayOfWeek  = 0x7f0802be;
        public static final int TextAppearance_Material_Widget_Calendar_Month      = 0x7f0802bf;
        public static final int TextAppearance_Material_Widget_Switch              = 0x7f0802c0;
        public static final int TextAppearance_Toast                               = 0x7f0802c1;
        public static final int TextAppearance_Widget_ActionBar_Title              = 0x7f0802c2;

        public static final int Widget_Material                     = 0x7f080327;
        public static final int Widget_Material_Button              = 0x7f080328;
        public static final int Widget_Material_Button_Borderless = 0x7f080329;
        public static final int Widget_Material_Button_ButtonBar_AlertDialog = 0x7f08032b;
        public static final int Widget_Material_Button_Borderless_Colored = 0x7f08032a;
        public static final int Widget_Material_CompoundButton = 0x7f08032c;
        public static final int Widget_Material_CompoundButton_Switch = 0x7f08032d;
        public static final int Widget_Material_Light_NumberPicker = 0x7f08032e;
        public static final int Widget_Material_NumberPicker = 0x7f08032f;
        public static final int Widget_Design_CoordinatorLayout = 0x7f080326;

        public static final int Widget_Design_CollapsingToolbar = 0x7f080325;
        public static final int Widget_Design_AppBarLayout = 0x7f080324;
    }

    public static final class drawable {
        public static final int activity_title_bar = 2130837587;
        public static final int background_holo_light = 2130837589;
        public static final int btn_borderless_material = 2130837592;
        public static final int btn_check_buttonless_off = 2130837593;
        public static final int btn_check_buttonless_on = 2130837594;
        public static final int btn_default_material = 2130837595;
        public static final int btn_default_mtrl_shape = 2130837596;
        public static final int btn_radio_to_off_mtrl_000 = 2130837597;
        public static final int btn_radio_to_off_mtrl_001 = 2130837598;
        public static final int btn_radio_to_off_mtrl_002 = 2130837599;
        public static final int btn_radio_to_off_mtrl_003 = 2130837600;
        public static final int btn_radio_to_off_mtrl_004 = 2130837601;
        public static final int btn_radio_to_off_mtrl_005 = 2130837602;
        public static final int btn_radio_to_off_mtrl_006 = 2130837603;
        public static final int btn_radio_to_off_mtrl_007 = 2130837604;
        public static final int btn_radio_to_off_mtrl_008 = 2130837605;
        public static final int btn_radio_to_off_mtrl_009 = 2130837606;
        public static final int btn_radio_to_off_mtrl_010 = 2130837607;
        public static final int btn_radio_to_off_mtrl_011 = 2130837608;
        public static final int btn_radio_to_off_mtrl_012 = 2130837609;
        public static final int btn_radio_to_off_mtrl_013 = 2130837610;
        public static final int btn_radio_to_off_mtrl_014 = 2130837611;
        public static final int btn_radio_to_off_mtrl_015 = 2130837612;
        public static final int btn_radio_to_on_mtrl_000 = 2130837613;
        public static final int btn_radio_to_on_mtrl_001 = 2130837614;
        public static final int btn_radio_to_on_mtrl_002 = 2130837615;
        public static final int btn_radio_to_on_mtrl_003 = 2130837616;
        public static final int btn_radio_to_on_mtrl_004 = 2130837617;
        public static final int btn_radio_to_on_mtrl_005 = 2130837618;
        public static final int btn_radio_to_on_mtrl_006 = 2130837619;
        public static final int btn_radio_to_on_mtrl_007 = 2130837620;
        public static final int btn_radio_to_on_mtrl_008 = 2130837621;
        public static final int btn_radio_to_on_mtrl_009 = 2130837622;
        public static final int btn_radio_to_on_mtrl_010 = 2130837623;
        public static final int btn_radio_to_on_mtrl_011 = 2130837624;
        public static final int btn_radio_to_on_mtrl_012 = 2130837625;
        public static final int btn_radio_to_on_mtrl_013 = 2130837626;
        public static final int btn_radio_to_on_mtrl_014 = 2130837627;
        public static final int btn_radio_to_on_mtrl_015 = 2130837628;
        public static final int btn_switch_to_off_mtrl_00001 = 2130837629;
        public static final int btn_switch_to_off_mtrl_00002 = 2130837630;
        public static final int btn_switch_to_off_mtrl_00003 = 2130837631;
        public static final int btn_switch_to_off_mtrl_00004 = 2130837632;
        public static final int btn_switch_to_off_mtrl_00005 = 2130837633;
        public static final int btn_switch_to_off_mtrl_00006 = 2130837634;
        public static final int btn_switch_to_off_mtrl_00007 = 2130837635;
        public static final int btn_switch_to_off_mtrl_00008 = 2130837636;
        public static final int btn_switch_to_off_mtrl_00009 = 2130837637;
        public static final int btn_switch_to_off_mtrl_00010 = 2130837638;
        public static final int btn_switch_to_off_mtrl_00011 = 2130837639;
        public static final int btn_switch_to_off_mtrl_00012 = 2130837640;
        public static final int btn_switch_to_on_mtrl_00001 = 2130837641;
        public static final int btn_switch_to_on_mtrl_00002 = 2130837642;
        public static final int btn_switch_to_on_mtrl_00003 = 2130837643;
        public static final int btn_switch_to_on_mtrl_00004 = 2130837644;
        public static final int btn_switch_to_on_mtrl_00005 = 2130837645;
        public static final int btn_switch_to_on_mtrl_00006 = 2130837646;
        public static final int btn_switch_to_on_mtrl_00007 = 2130837647;
        public static final int btn_switch_to_on_mtrl_00008 = 2130837648;
        public static final int btn_switch_to_on_mtrl_00009 = 2130837649;
        public static final int btn_switch_to_on_mtrl_00010 = 2130837650;
        public static final int btn_switch_to_on_mtrl_00011 = 2130837651;
        public static final int btn_switch_to_on_mtrl_00012 = 2130837652;
        public static final int control_background_40dp_material = 2130837653;
        public static final int dialog_background_material = 2130837654;
        public static final int hy_btn_normal = 2130837655;
        public static final int hy_btn_press = 2130837656;
        public static final int ic_commit_search_api_mtrl_alpha = 2130837657;
        public static final int ic_menu_delete_material = 2130837658;
        public static final int ic_menu_done_material = 2130837659;
        public static final int ic_menu_phone_material = 2130837660;
        public static final int ic_menu_save_material = 2130837661;
        public static final int ic_menu_search_material = 2130837662;
        public static final int ic_menu_setting_material = 2130837663;
        public static final int ic_menu_share_material = 2130837664;
        public static final int indicator_check_mark_dark = 2130837668;
        public static final int indicator_check_mark_light = 2130837669;
        public static final int op_action_bar_item_background_material = 2130837682;
        public static final int op_actionbar_background = 2130837683;
        public static final int op_actionbar_background_with_tab = 2130837684;
        public static final int op_appbar_background = 2130837685;
        public static final int op_btn_borderless_material_dark = 2130837686;
        public static final int op_btn_borderless_material_light = 2130837687;
        public static final int op_btn_check_material_anim = 2130837688;
        public static final int op_btn_default_material_dark = 2130837689;
        public static final int op_btn_default_material_light = 2130837690;
        public static final int op_btn_default_mtrl_shape = 2130837691;
        public static final int op_btn_radio_material_anim = 2130837692;
        public static final int op_design_fab_background = 2130837693;
        public static final int op_edit_text_error_material_dark = 2130837694;
        public static final int op_edit_text_error_material_light = 2130837695;
        public static final int op_edit_text_material_dark = 2130837696;
        public static final int op_edit_text_material_light = 2130837697;
        public static final int op_ic_ab_back_material = 2130837698;
        public static final int op_ic_checkbox_checked = 2130837699;
        public static final int op_ic_checkbox_checked_to_unchecked_animation = 2130837700;
        public static final int op_ic_checkbox_unchecked = 2130837701;
        public static final int op_ic_checkbox_unchecked_to_checked_animation = 2130837702;
        public static final int op_ic_clear_material = 2130837703;
        public static final int op_ic_menu_moreoverflow_material = 2130837704;
        public static final int op_ic_search_api_material = 2130837705;
        public static final int op_item_background_material = 2130837706;
        public static final int op_number_picker_divider_material = 2130837707;
        public static final int op_number_picker_divider_material_light = 2130837708;
        public static final int op_popup_background_material_dark = 2130837709;
        public static final int op_popup_background_material_light = 2130837710;
        public static final int op_progress_horizontal_material = 2130837711;
        public static final int op_progress_horizontal_material_light = 2130837712;
        public static final int op_progress_indeterminate_horizontal_material = 2130837713;
        public static final int op_progress_indeterminate_horizontal_material_light = 2130837714;
        public static final int op_progress_large_material = 2130837715;
        public static final int op_progress_large_material_light = 2130837716;
        public static final int op_progress_medium_material = 2130837717;
        public static final int op_progress_medium_material_light = 2130837718;
        public static final int op_progress_small_material = 2130837719;
        public static final int op_progress_small_material_light = 2130837720;
        public static final int op_seekbar_thumb_material_anim_dark = 2130837721;
        public static final int op_seekbar_thumb_material_anim_light = 2130837722;
        public static final int op_seekbar_thumb_pressed_to_unpressed_animation_dark = 2130837723;
        public static final int op_seekbar_thumb_pressed_to_unpressed_animation_light = 2130837724;
        public static final int op_seekbar_thumb_pressed_to_unpressed_dark = 2130837725;
        public static final int op_seekbar_thumb_pressed_to_unpressed_light = 2130837726;
        public static final int op_seekbar_thumb_unpressed_to_pressed_animation_dark = 2130837727;
        public static final int op_seekbar_thumb_unpressed_to_pressed_animation_light = 2130837728;
        public static final int op_seekbar_thumb_unpressed_to_pressed_dark = 2130837729;
        public static final int op_seekbar_thumb_unpressed_to_pressed_light = 2130837730;
        public static final int op_seekbar_track_material_dark = 2130837731;
        public static final int op_seekbar_track_material_light = 2130837732;
        public static final int op_switch_thumb_material_anim = 2130837733;
        public static final int op_switch_thumb_material_light_anim = 2130837734;
        public static final int op_switch_track_material = 2130837735;
        public static final int op_tab_indicator_material = 2130837736;
        public static final int op_text_cursor_material_dark = 2130837737;
        public static final int op_text_cursor_material_light = 2130837738;
        public static final int op_text_select_handle_left_material_dark = 2130837739;
        public static final int op_text_select_handle_left_material_light = 2130837740;
        public static final int op_text_select_handle_middle_material_dark = 2130837741;
        public static final int op_text_select_handle_middle_material_light = 2130837742;
        public static final int op_text_select_handle_right_material_dark = 2130837743;
        public static final int op_text_select_handle_right_material_light = 2130837744;
        public static final int op_textfield_activated_mtrl_alpha = 2130837745;
        public static final int op_textfield_default_mtrl_alpha = 2130837746;
        public static final int op_vector_drawable_progress_bar_large = 2130837747;
        public static final int op_vector_drawable_progress_bar_large_light = 2130837748;
        public static final int op_vector_drawable_progress_bar_medium = 2130837749;
        public static final int op_vector_drawable_progress_bar_medium_light = 2130837750;
        public static final int op_vector_drawable_progress_bar_small = 2130837751;
        public static final int op_vector_drawable_progress_bar_small_light = 2130837752;
        public static final int op_vector_drawable_progress_indeterminate_horizontal = 2130837753;
        public static final int op_vector_drawable_progress_indeterminate_horizontal_light = 2130837754;
        public static final int screen_background_selector_light = 2130837756;
        public static final int switch_thumb_material_anim = 2130837758;
        public static final int switch_track_material = 2130837759;
        public static final int text_select_handle_left_mtrl_alpha = 2130837760;
        public static final int text_select_handle_middle_mtrl_alpha = 2130837761;
        public static final int text_select_handle_right_mtrl_alpha = 2130837762;
        public static final int textfield_search_activated_mtrl_alpha = 2130837763;
        public static final int textfield_search_default_mtrl_alpha = 2130837764;
        public static final int title_bar = 2130837765;
        public static final int toast_frame_dark = 2130837766;
        public static final int toast_frame_light = 2130837767;
    }
}
