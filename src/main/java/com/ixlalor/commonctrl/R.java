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
    }
}
