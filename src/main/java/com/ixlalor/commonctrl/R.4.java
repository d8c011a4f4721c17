package com.ixlalor.commonctrl;

public final class R {

	public static final class style {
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
}
