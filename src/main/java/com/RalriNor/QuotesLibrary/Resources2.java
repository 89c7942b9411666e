/*
 * Supplies named integer identifiers for Android resources, split into eight static nested classes
 * named for resource kinds: styles, strings, menus, layouts, view ids, drawables, arrays and
 * animations. Nothing here executes. Every field is a public static final int set from a literal,
 * so the compiler copies the number into each class that reads it, and a changed value reaches
 * those readers only after they are recompiled. Each nested class takes its values from its own
 * numeric block, and the shown blocks do not overlap. A name can recur in several classes with
 * different values, so a constant must come from the class that matches the kind of resource
 * requested.
 */
package com.RalriNor.QuotesLibrary;

/**
 * Declares nothing but the nested classes and has no explicit constructor, so Java gives it an
 * implicit public no-argument one that none of the constants need. Every field is read statically,
 * as Resources2.Style.X and so on, or through a static import. Being final, the class cannot be
 * extended, so no other class can pick these names up through inheritance.
 */
public final class Resources2 {
    /**
     * Style values run from the first field's 2131558400 to the last field's 2131558800 across 401
     * listed fields, and 2131558400 is exactly 32525 × 65536. Names are listed in character-code
     * order, where '_' (95) comes after every capital letter (65 to 90). In each pair flagged
     * below, the name with '_' at the first differing character has the lower value even though it
     * is listed second. No style number may therefore be worked out from a neighbour's line.
     */
    public static final class Style {
        /**
         * As the lowest Style value, 2131558400 marks the start of this class's block. Subtracting
         * it from a field gives that field's distance from the start, e.g.
         * AlertDialog_AppCompat_Light is 2131558401 − 2131558400 = 1.
         */
        public static final int AlertDialog_AppCompat = 2131558400;
        public static final int AlertDialog_AppCompat_Light = 2131558401;
        public static final int Animation_AppCompat_Dialog = 2131558402;
        public static final int Animation_AppCompat_DropDownUp = 2131558403;
        /**
         * Sorts after the Animation_ names and before every Base_ name, and its value fits that
         * slot: 2131558404 is one above Animation_AppCompat_DropDownUp and one below
         * Base_AlertDialog_AppCompat.
         */
        public static final int AppTheme = 2131558404;
        public static final int Base_AlertDialog_AppCompat = 2131558405;
        public static final int Base_AlertDialog_AppCompat_Light = 2131558406;
        public static final int Base_Animation_AppCompat_Dialog = 2131558407;
        public static final int Base_Animation_AppCompat_DropDownUp = 2131558408;
        public static final int Base_CardView = 2131558409;
        /**
         * Listed before Base_DialogWindowTitle_AppCompat yet one higher in value (2131558411
         * against 2131558410). At the first differing character this name has 'B' (66) and the
         * next line has '_' (95), so the listing puts this name first while the values put the '_'
         * name first. The same mismatch recurs wherever two names split at a letter against '_'.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 2131558411;
        public static final int Base_DialogWindowTitle_AppCompat = 2131558410;
        public static final int Base_TextAppearance_AppCompat = 2131558412;
        public static final int Base_TextAppearance_AppCompat_Body1 = 2131558413;
        public static final int Base_TextAppearance_AppCompat_Body2 = 2131558414;
        public static final int Base_TextAppearance_AppCompat_Button = 2131558415;
        public static final int Base_TextAppearance_AppCompat_Caption = 2131558416;
        public static final int Base_TextAppearance_AppCompat_Display1 = 2131558417;
        public static final int Base_TextAppearance_AppCompat_Display2 = 2131558418;
        public static final int Base_TextAppearance_AppCompat_Display3 = 2131558419;
        public static final int Base_TextAppearance_AppCompat_Display4 = 2131558420;
        public static final int Base_TextAppearance_AppCompat_Headline = 2131558421;
        public static final int Base_TextAppearance_AppCompat_Inverse = 2131558422;
        public static final int Base_TextAppearance_AppCompat_Large = 2131558423;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131558424;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131558425;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131558426;
        public static final int Base_TextAppearance_AppCompat_Medium = 2131558427;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131558428;
        public static final int Base_TextAppearance_AppCompat_Menu = 2131558429;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 2131558430;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131558431;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131558432;
        public static final int Base_TextAppearance_AppCompat_Small = 2131558433;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131558434;
        public static final int Base_TextAppearance_AppCompat_Subhead = 2131558435;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131558436;
        public static final int Base_TextAppearance_AppCompat_Title = 2131558437;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131558438;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131558439;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131558440;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131558441;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131558442;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131558443;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131558444;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131558445;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131558446;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131558447;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131558448;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131558449;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131558450;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131558451;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131558452;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131558453;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131558454;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131558455;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131558456;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131558457;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131558458;
        /**
         * The seven Base_ThemeOverlay_ values (2131558473 to 2131558479) are listed before the
         * fourteen Base_Theme_ lines, yet they sit above all of those values (2131558459 to
         * 2131558472). In the listing 'O' comes before '_', but in value the '_' group comes
         * first. A value range taken from Base_Theme_AppCompat up to
         * Base_Theme_AppCompat_Light_DialogWhenLarge therefore ends at 2131558472, and the
         * overlays start just past it.
         */
        public static final int Base_ThemeOverlay_AppCompat = 2131558473;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131558474;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 2131558475;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131558476;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 2131558477;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131558478;
        public static final int Base_ThemeOverlay_AppCompat_Light = 2131558479;
        public static final int Base_Theme_AppCompat = 2131558459;
        public static final int Base_Theme_AppCompat_CompactMenu = 2131558460;
        public static final int Base_Theme_AppCompat_Dialog = 2131558461;
        /**
         * Listed ahead of Dialog_Alert, Dialog_FixedSize and Dialog_MinWidth because 'W' (87)
         * comes before '_' by character code. In value those three come first (2131558462 to
         * 2131558464), so the number right after Base_Theme_AppCompat_Dialog's 2131558461 is
         * Dialog_Alert, not this field's 2131558465.
         */
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131558465;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 2131558462;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131558463;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131558464;
        public static final int Base_Theme_AppCompat_Light = 2131558466;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131558467;
        public static final int Base_Theme_AppCompat_Light_Dialog = 2131558468;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131558472;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131558469;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131558470;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131558471;
        /**
         * The same swap at the V11 level: this overlay is 2131558482, two above
         * Base_V11_Theme_AppCompat_Dialog's 2131558480 on the next line, and
         * Base_V11_Theme_AppCompat_Light_Dialog takes 2131558481 between them. The V21 and V7
         * groups below repeat the pattern, with each ThemeOverlay line holding the highest value
         * of its group (2131558489 and 2131558498).
         */
        public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 2131558482;
        public static final int Base_V11_Theme_AppCompat_Dialog = 2131558480;
        public static final int Base_V11_Theme_AppCompat_Light_Dialog = 2131558481;
        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 2131558483;
        public static final int Base_V12_Widget_AppCompat_EditText = 2131558484;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131558489;
        public static final int Base_V21_Theme_AppCompat = 2131558485;
        public static final int Base_V21_Theme_AppCompat_Dialog = 2131558486;
        public static final int Base_V21_Theme_AppCompat_Light = 2131558487;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131558488;
        public static final int Base_V22_Theme_AppCompat = 2131558490;
        public static final int Base_V22_Theme_AppCompat_Light = 2131558491;
        public static final int Base_V23_Theme_AppCompat = 2131558492;
        public static final int Base_V23_Theme_AppCompat_Light = 2131558493;
        /**
         * Listed after V21 to V23 because the character '7' (55) outranks '2' (50), not because 7
         * is larger than 23 as a number. Here the values agree with the listing: V7 runs
         * 2131558494 to 2131558500, directly after V23's last value, 2131558493.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131558498;
        public static final int Base_V7_Theme_AppCompat = 2131558494;
        public static final int Base_V7_Theme_AppCompat_Dialog = 2131558495;
        public static final int Base_V7_Theme_AppCompat_Light = 2131558496;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131558497;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131558499;
        public static final int Base_V7_Widget_AppCompat_EditText = 2131558500;
        /**
         * The Base_Widget_AppCompat_ group begins at 2131558501, one above the last Base_V7 value.
         * Within it the listing again follows character codes, so widget names sharing a stem but
         * splitting at a capital versus '_' can run backwards in value.
         */
        public static final int Base_Widget_AppCompat_ActionBar = 2131558501;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131558502;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131558503;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131558504;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131558505;
        public static final int Base_Widget_AppCompat_ActionButton = 2131558506;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131558507;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131558508;
        public static final int Base_Widget_AppCompat_ActionMode = 2131558509;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 2131558510;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131558511;
        public static final int Base_Widget_AppCompat_Button = 2131558512;
        /**
         * ButtonBar (2131558518) and ButtonBar_AlertDialog (2131558519) are listed before the five
         * Button_ variants, yet they hold higher values than all of them (2131558513 to
         * 2131558517). In value order, Base_Widget_AppCompat_Button's 2131558512 is therefore
         * followed by Button_Borderless, not by ButtonBar.
         */
        public static final int Base_Widget_AppCompat_ButtonBar = 2131558518;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131558519;
        public static final int Base_Widget_AppCompat_Button_Borderless = 2131558513;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131558514;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131558515;
        public static final int Base_Widget_AppCompat_Button_Colored = 2131558516;
        public static final int Base_Widget_AppCompat_Button_Small = 2131558517;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131558520;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131558521;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131558522;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131558523;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131558524;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131558525;
        public static final int Base_Widget_AppCompat_EditText = 2131558526;
        public static final int Base_Widget_AppCompat_ImageButton = 2131558527;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 2131558528;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131558529;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131558530;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131558531;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131558532;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131558533;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131558534;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131558535;
        public static final int Base_Widget_AppCompat_ListMenuView = 2131558536;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 2131558537;
        public static final int Base_Widget_AppCompat_ListView = 2131558538;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 2131558539;
        public static final int Base_Widget_AppCompat_ListView_Menu = 2131558540;
        public static final int Base_Widget_AppCompat_PopupMenu = 2131558541;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131558542;
        public static final int Base_Widget_AppCompat_PopupWindow = 2131558543;
        public static final int Base_Widget_AppCompat_ProgressBar = 2131558544;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131558545;
        public static final int Base_Widget_AppCompat_RatingBar = 2131558546;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131558547;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 2131558548;
        public static final int Base_Widget_AppCompat_SearchView = 2131558549;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131558550;
        public static final int Base_Widget_AppCompat_SeekBar = 2131558551;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2131558552;
        public static final int Base_Widget_AppCompat_Spinner = 2131558553;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131558554;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131558555;
        public static final int Base_Widget_AppCompat_Toolbar = 2131558556;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131558557;
        /**
         * CardView, CardView_Dark and CardView_Light take the consecutive values 2131558558 to
         * 2131558560, directly after Base_Widget_AppCompat_Toolbar_Button_Navigation's 2131558557.
         * Base_CardView is far away at 2131558409, so a base name and its plain counterpart are
         * not neighbours in value.
         */
        public static final int CardView = 2131558558;
        public static final int CardView_Dark = 2131558559;
        public static final int CardView_Light = 2131558560;
        public static final int DialogAnimation = 2131558561;
        public static final int ListHeader1 = 2131558562;
        public static final int ListHeader2 = 2131558563;
        public static final int MessengerButton = 2131558564;
        /**
         * MessengerButtonText and its six colour and size variants (2131558571 to 2131558577) are
         * listed ahead of the six MessengerButton_ variants (2131558565 to 2131558570), because
         * 'T' precedes '_' by character code. MessengerButton itself, at 2131558564, comes before
         * both groups in value.
         */
        public static final int MessengerButtonText = 2131558571;
        public static final int MessengerButtonText_Blue = 2131558572;
        public static final int MessengerButtonText_Blue_Large = 2131558573;
        public static final int MessengerButtonText_Blue_Small = 2131558574;
        public static final int MessengerButtonText_White = 2131558575;
        public static final int MessengerButtonText_White_Large = 2131558576;
        public static final int MessengerButtonText_White_Small = 2131558577;
        public static final int MessengerButton_Blue = 2131558565;
        public static final int MessengerButton_Blue_Large = 2131558566;
        public static final int MessengerButton_Blue_Small = 2131558567;
        public static final int MessengerButton_White = 2131558568;
        public static final int MessengerButton_White_Large = 2131558569;
        public static final int MessengerButton_White_Small = 2131558570;
        /**
         * Three separate styles with consecutive values, 2131558578 to 2131558580. Holding the int
         * of one says nothing about the others, so switching between them means naming a different
         * field, not adding an offset.
         */
        public static final int MyTheme = 2131558578;
        public static final int MyThemeDark = 2131558579;
        public static final int MyThemeLight = 2131558580;
        /**
         * Platform_V11 to Platform_V25 carry 11, 14, 21 and 25, which happen to rise both as
         * characters and as numbers. Listing and values therefore agree here (2131558586 to
         * 2131558593), unlike Base_V7, whose character order and numeric order differ.
         */
        public static final int Platform_AppCompat = 2131558581;
        public static final int Platform_AppCompat_Light = 2131558582;
        public static final int Platform_ThemeOverlay_AppCompat = 2131558583;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131558584;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 2131558585;
        public static final int Platform_V11_AppCompat = 2131558586;
        public static final int Platform_V11_AppCompat_Light = 2131558587;
        public static final int Platform_V14_AppCompat = 2131558588;
        public static final int Platform_V14_AppCompat_Light = 2131558589;
        public static final int Platform_V21_AppCompat = 2131558590;
        public static final int Platform_V21_AppCompat_Light = 2131558591;
        public static final int Platform_V25_AppCompat = 2131558592;
        public static final int Platform_V25_AppCompat_Light = 2131558593;
        public static final int Platform_Widget_AppCompat_Spinner = 2131558594;
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131558595;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131558596;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131558597;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131558598;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131558599;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131558600;
        /**
         * Listed before the five Search_DropDown lines yet valued above them (2131558606 against
         * 2131558601 to 2131558605), because 'V' sorts before '_' by character code.
         * RtlUnderlay_Widget_AppCompat_ActionButton continues from 2131558607.
         */
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131558606;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131558601;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131558602;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131558603;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131558604;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131558605;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131558607;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131558608;
        /**
         * The plain TextAppearance_ group runs in one stretch from 2131558609, directly after
         * RtlUnderlay's last value 2131558608, to 2131558683 at
         * TextAppearance_Widget_AppCompat_Toolbar_Title. No Theme_ or ThemeOverlay_ value falls
         * inside that span.
         */
        public static final int TextAppearance_AppCompat = 2131558609;
        public static final int TextAppearance_AppCompat_Body1 = 2131558610;
        public static final int TextAppearance_AppCompat_Body2 = 2131558611;
        public static final int TextAppearance_AppCompat_Button = 2131558612;
        public static final int TextAppearance_AppCompat_Caption = 2131558613;
        public static final int TextAppearance_AppCompat_Display1 = 2131558614;
        public static final int TextAppearance_AppCompat_Display2 = 2131558615;
        public static final int TextAppearance_AppCompat_Display3 = 2131558616;
        public static final int TextAppearance_AppCompat_Display4 = 2131558617;
        public static final int TextAppearance_AppCompat_Headline = 2131558618;
        public static final int TextAppearance_AppCompat_Inverse = 2131558619;
        public static final int TextAppearance_AppCompat_Large = 2131558620;
        public static final int TextAppearance_AppCompat_Large_Inverse = 2131558621;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131558622;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131558623;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131558624;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131558625;
        public static final int TextAppearance_AppCompat_Medium = 2131558626;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 2131558627;
        public static final int TextAppearance_AppCompat_Menu = 2131558628;
        public static final int TextAppearance_AppCompat_Notification = 2131558629;
        public static final int TextAppearance_AppCompat_Notification_Info = 2131558630;
        public static final int TextAppearance_AppCompat_Notification_Info_Media = 2131558631;
        public static final int TextAppearance_AppCompat_Notification_Line2 = 2131558632;
        public static final int TextAppearance_AppCompat_Notification_Line2_Media = 2131558633;
        public static final int TextAppearance_AppCompat_Notification_Media = 2131558634;
        public static final int TextAppearance_AppCompat_Notification_Time = 2131558635;
        public static final int TextAppearance_AppCompat_Notification_Time_Media = 2131558636;
        public static final int TextAppearance_AppCompat_Notification_Title = 2131558637;
        public static final int TextAppearance_AppCompat_Notification_Title_Media = 2131558638;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131558639;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 2131558640;
        public static final int TextAppearance_AppCompat_Small = 2131558641;
        public static final int TextAppearance_AppCompat_Small_Inverse = 2131558642;
        public static final int TextAppearance_AppCompat_Subhead = 2131558643;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131558644;
        public static final int TextAppearance_AppCompat_Title = 2131558645;
        public static final int TextAppearance_AppCompat_Title_Inverse = 2131558646;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131558647;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131558648;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131558649;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131558650;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131558651;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131558652;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131558653;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131558654;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131558655;
        public static final int TextAppearance_AppCompat_Widget_Button = 2131558656;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131558657;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2131558658;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131558659;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131558660;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131558661;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131558662;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131558663;
        public static final int TextAppearance_AppCompat_Widget_Switch = 2131558664;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131558665;
        /**
         * The ten TextAppearance_Compat_Notification fields (2131558666 to 2131558675) repeat each
         * suffix of the ten TextAppearance_AppCompat_Notification fields (2131558629 to
         * 2131558638) under another prefix. The two families are distinct constants, so taking one
         * where the other is meant yields a different style number.
         */
        public static final int TextAppearance_Compat_Notification = 2131558666;
        public static final int TextAppearance_Compat_Notification_Info = 2131558667;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131558668;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131558669;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131558670;
        public static final int TextAppearance_Compat_Notification_Media = 2131558671;
        public static final int TextAppearance_Compat_Notification_Time = 2131558672;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131558673;
        public static final int TextAppearance_Compat_Notification_Title = 2131558674;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131558675;
        public static final int TextAppearance_StatusBar_EventContent = 2131558676;
        public static final int TextAppearance_StatusBar_EventContent_Info = 2131558677;
        public static final int TextAppearance_StatusBar_EventContent_Line2 = 2131558678;
        public static final int TextAppearance_StatusBar_EventContent_Time = 2131558679;
        public static final int TextAppearance_StatusBar_EventContent_Title = 2131558680;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131558681;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131558682;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131558683;
        /**
         * The seven ThemeOverlay_AppCompat fields (2131558706 to 2131558712) are listed above all
         * twenty-two Theme_ lines yet sit above all their values, which run 2131558684 to
         * 2131558705. The same 'O'-before-'_' listing seen in the Base_ group causes it.
         */
        public static final int ThemeOverlay_AppCompat = 2131558706;
        public static final int ThemeOverlay_AppCompat_ActionBar = 2131558707;
        public static final int ThemeOverlay_AppCompat_Dark = 2131558708;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131558709;
        public static final int ThemeOverlay_AppCompat_Dialog = 2131558710;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2131558711;
        public static final int ThemeOverlay_AppCompat_Light = 2131558712;
        public static final int Theme_AppCompat = 2131558684;
        public static final int Theme_AppCompat_CompactMenu = 2131558685;
        public static final int Theme_AppCompat_DayNight = 2131558686;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131558687;
        public static final int Theme_AppCompat_DayNight_Dialog = 2131558688;
        /**
         * Again sits above the '_' names that follow it: 2131558691 against Dialog_Alert's
         * 2131558689 and Dialog_MinWidth's 2131558690. Theme_AppCompat_DialogWhenLarge
         * (2131558696) and Theme_AppCompat_Light_DialogWhenLarge (2131558702) repeat this against
         * their own Dialog_ lines.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131558691;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131558689;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131558690;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 2131558692;
        public static final int Theme_AppCompat_Dialog = 2131558693;
        public static final int Theme_AppCompat_DialogWhenLarge = 2131558696;
        public static final int Theme_AppCompat_Dialog_Alert = 2131558694;
        public static final int Theme_AppCompat_Dialog_MinWidth = 2131558695;
        public static final int Theme_AppCompat_Light = 2131558697;
        public static final int Theme_AppCompat_Light_DarkActionBar = 2131558698;
        public static final int Theme_AppCompat_Light_Dialog = 2131558699;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131558702;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 2131558700;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131558701;
        public static final int Theme_AppCompat_Light_NoActionBar = 2131558703;
        public static final int Theme_AppCompat_NoActionBar = 2131558704;
        /**
         * The only Theme_ name not followed by AppCompat, so it sorts after
         * Theme_AppCompat_NoActionBar (2131558704) in both listing and value. It takes 2131558705,
         * the last number before the ThemeOverlay_ block starts at 2131558706.
         */
        public static final int Theme_IAPTheme = 2131558705;
        public static final int Widget_AppCompat_ActionBar = 2131558713;
        public static final int Widget_AppCompat_ActionBar_Solid = 2131558714;
        public static final int Widget_AppCompat_ActionBar_TabBar = 2131558715;
        public static final int Widget_AppCompat_ActionBar_TabText = 2131558716;
        public static final int Widget_AppCompat_ActionBar_TabView = 2131558717;
        public static final int Widget_AppCompat_ActionButton = 2131558718;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 2131558719;
        public static final int Widget_AppCompat_ActionButton_Overflow = 2131558720;
        public static final int Widget_AppCompat_ActionMode = 2131558721;
        public static final int Widget_AppCompat_ActivityChooserView = 2131558722;
        public static final int Widget_AppCompat_AutoCompleteTextView = 2131558723;
        public static final int Widget_AppCompat_Button = 2131558724;
        /**
         * The same ButtonBar-before-Button_ swap as in the Base_ widgets: 2131558730 and
         * 2131558731 sit above the five Widget_AppCompat_Button_ values, 2131558725 to 2131558729.
         */
        public static final int Widget_AppCompat_ButtonBar = 2131558730;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131558731;
        public static final int Widget_AppCompat_Button_Borderless = 2131558725;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 2131558726;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131558727;
        public static final int Widget_AppCompat_Button_Colored = 2131558728;
        public static final int Widget_AppCompat_Button_Small = 2131558729;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131558732;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131558733;
        public static final int Widget_AppCompat_CompoundButton_Switch = 2131558734;
        public static final int Widget_AppCompat_DrawerArrowToggle = 2131558735;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 2131558736;
        public static final int Widget_AppCompat_EditText = 2131558737;
        public static final int Widget_AppCompat_ImageButton = 2131558738;
        public static final int Widget_AppCompat_Light_ActionBar = 2131558739;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131558740;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131558741;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131558742;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131558743;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131558744;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131558745;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131558746;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131558747;
        public static final int Widget_AppCompat_Light_ActionButton = 2131558748;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131558749;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131558750;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131558751;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 2131558752;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131558753;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131558754;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 2131558755;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 2131558756;
        public static final int Widget_AppCompat_Light_PopupMenu = 2131558757;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131558758;
        public static final int Widget_AppCompat_Light_SearchView = 2131558759;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131558760;
        public static final int Widget_AppCompat_ListMenuView = 2131558761;
        public static final int Widget_AppCompat_ListPopupWindow = 2131558762;
        public static final int Widget_AppCompat_ListView = 2131558763;
        public static final int Widget_AppCompat_ListView_DropDown = 2131558764;
        public static final int Widget_AppCompat_ListView_Menu = 2131558765;
        public static final int Widget_AppCompat_NotificationActionContainer = 2131558766;
        public static final int Widget_AppCompat_NotificationActionText = 2131558767;
        public static final int Widget_AppCompat_PopupMenu = 2131558768;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 2131558769;
        public static final int Widget_AppCompat_PopupWindow = 2131558770;
        public static final int Widget_AppCompat_ProgressBar = 2131558771;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131558772;
        public static final int Widget_AppCompat_RatingBar = 2131558773;
        public static final int Widget_AppCompat_RatingBar_Indicator = 2131558774;
        public static final int Widget_AppCompat_RatingBar_Small = 2131558775;
        public static final int Widget_AppCompat_SearchView = 2131558776;
        public static final int Widget_AppCompat_SearchView_ActionBar = 2131558777;
        public static final int Widget_AppCompat_SeekBar = 2131558778;
        public static final int Widget_AppCompat_SeekBar_Discrete = 2131558779;
        public static final int Widget_AppCompat_Spinner = 2131558780;
        public static final int Widget_AppCompat_Spinner_DropDown = 2131558781;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131558782;
        public static final int Widget_AppCompat_Spinner_Underlined = 2131558783;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 2131558784;
        public static final int Widget_AppCompat_Toolbar = 2131558785;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131558786;
        public static final int Widget_Compat_NotificationActionContainer = 2131558787;
        public static final int Widget_Compat_NotificationActionText = 2131558788;
        /**
         * The com_facebook_ prefixed styles begin with lower-case letters, so by character code
         * they follow every capitalised name. Their values, 2131558789 to 2131558797, also follow
         * Widget_Compat_NotificationActionText's 2131558788, so here listing and values agree.
         */
        public static final int com_facebook_activity_theme = 2131558789;
        public static final int com_facebook_auth_dialog = 2131558790;
        public static final int com_facebook_auth_dialog_instructions_textview = 2131558791;
        public static final int com_facebook_button = 2131558792;
        public static final int com_facebook_button_like = 2131558793;
        public static final int com_facebook_button_send = 2131558794;
        public static final int com_facebook_button_share = 2131558795;
        public static final int com_facebook_loginview_default_style = 2131558796;
        public static final int com_facebook_loginview_silver_style = 2131558797;
        /**
         * Lower-case 'f' follows 'c' by character code, so this field comes after the
         * com_facebook_ block in both listing and value (2131558798), with fileChooserName next at
         * 2131558799.
         */
        public static final int fileChooserIcon = 2131558798;
        public static final int fileChooserName = 2131558799;
        /**
         * Closes the class at 2131558800, exactly 400 above the first Style value, across 401
         * listed fields. Because every field is a compile-time constant, any renumbering here has
         * to be followed by recompiling every class that reads a Style field.
         */
        public static final int tooltip_bubble_text = 2131558800;

        /**
         * The public constructor lets code create a Style object, but the class holds only static
         * fields, so an instance carries no data and each field is read the same way through the
         * class name. The same holds for the constructors of the other seven nested classes.
         */
        public Style() {
        }
    }

    /**
     * Strings values start at 2131492864, which is exactly 32524 × 65536 and 65536 below Style's
     * first value. Strings therefore has 65536 numbers before it would reach 2131558400, and its
     * last value, 2131493166, is far short of that. The listing is mostly alphabetical but not
     * strictly so: a few lines appear ahead of fields with lower values. A string's number must
     * never be derived from its position.
     */
    public static final class Strings {
        /**
         * A leading underscore is legal in a Java identifier, so _already_exists compiles as
         * written. It heads a class whose other names all start lower case and holds the class's
         * lowest value, 2131492864.
         */
        public static final int _already_exists = 2131492864;
        public static final int a = 2131492865;
        public static final int abc_action_bar_home_description = 2131492866;
        public static final int abc_action_bar_home_description_format = 2131492867;
        public static final int abc_action_bar_home_subtitle_description_format = 2131492868;
        public static final int abc_action_bar_up_description = 2131492869;
        public static final int abc_action_menu_overflow_description = 2131492870;
        public static final int abc_action_mode_done = 2131492871;
        public static final int abc_activity_chooser_view_see_all = 2131492872;
        public static final int abc_activitychooserview_choose_application = 2131492873;
        public static final int abc_capital_off = 2131492874;
        public static final int abc_capital_on = 2131492875;
        public static final int abc_font_family_body_1_material = 2131492876;
        public static final int abc_font_family_body_2_material = 2131492877;
        public static final int abc_font_family_button_material = 2131492878;
        public static final int abc_font_family_caption_material = 2131492879;
        public static final int abc_font_family_display_1_material = 2131492880;
        public static final int abc_font_family_display_2_material = 2131492881;
        public static final int abc_font_family_display_3_material = 2131492882;
        public static final int abc_font_family_display_4_material = 2131492883;
        public static final int abc_font_family_headline_material = 2131492884;
        public static final int abc_font_family_menu_material = 2131492885;
        public static final int abc_font_family_subhead_material = 2131492886;
        public static final int abc_font_family_title_material = 2131492887;
        public static final int abc_search_hint = 2131492888;
        public static final int abc_searchview_description_clear = 2131492889;
        public static final int abc_searchview_description_query = 2131492890;
        public static final int abc_searchview_description_search = 2131492891;
        public static final int abc_searchview_description_submit = 2131492892;
        public static final int abc_searchview_description_voice = 2131492893;
        public static final int abc_shareactionprovider_share_with = 2131492894;
        public static final int abc_shareactionprovider_share_with_application = 2131492895;
        public static final int abc_toolbar_collapse_description = 2131492896;
        public static final int accept = 2131492897;
        public static final int accessing_facebook = 2131492898;
        public static final int add_quote = 2131492899;
        /**
         * The three admob_ fields (2131492900 to 2131492902) are int handles of string resources,
         * not the identifier text itself. Code that needs the text has to resolve the handle
         * through the platform's resource lookup at run time.
         */
        public static final int admob_interstitial_publisher_id = 2131492900;
        public static final int admob_mediation_id = 2131492901;
        public static final int admob_publisher_id = 2131492902;
        /**
         * Takes 2131492905, three above admob_publisher_id's 2131492902. No field in this class
         * holds 2131492903 or 2131492904, so stepping by one from the first string value to the
         * last reaches numbers that have no name here.
         */
        public static final int allow = 2131492905;
        public static final int android_app_feedback = 2131492906;
        public static final int app_id = 2131492907;
        public static final int app_name = 2131492908;
        public static final int app_store = 2131492909;
        public static final int application = 2131492910;
        public static final int application_error = 2131492911;
        public static final int b = 2131492913;
        /**
         * Holds 2131492912, one below the value of the line directly above it, so the listing in
         * this class breaks value order at this point. Each string should be looked up by name.
         */
        public static final int authorselector_prompt = 2131492912;
        public static final int backup = 2131492914;
        public static final int backup_and_restore = 2131492915;
        public static final int backup_completed_successfully = 2131492916;
        public static final int backup_failed = 2131492917;
        public static final int buy_button = 2131492918;
        /**
         * Listed above two fields numbered 2131492919 and 2131492920, while its own 2131492921
         * falls in value just before categoryselector_prompt's 2131492922. That is where "can"
         * before "cat" places it, with can_only_contain_the_standard_characters ahead of it
         * because '_' precedes 'c'.
         */
        public static final int cancel = 2131492921;
        public static final int c = 2131492919;
        public static final int can_only_contain_the_standard_characters = 2131492920;
        public static final int categoryselector_prompt = 2131492922;
        public static final int check_license = 2131492923;
        public static final int checking_license = 2131492924;
        public static final int choose_file = 2131492925;
        public static final int colorselector_prompt = 2131492926;
        /**
         * Shares its name with an Id field valued 2131230812. This one (2131492927) names a string
         * and the other a view id, so the two are not interchangeable even though they are spelled
         * alike.
         */
        public static final int com_facebook_device_auth_instructions = 2131492927;
        public static final int com_facebook_image_download_unknown_error = 2131492928;
        public static final int com_facebook_internet_permission_error_message = 2131492929;
        public static final int com_facebook_internet_permission_error_title = 2131492930;
        public static final int com_facebook_like_button_liked = 2131492931;
        public static final int com_facebook_like_button_not_liked = 2131492932;
        public static final int com_facebook_loading = 2131492933;
        public static final int com_facebook_loginview_cancel_action = 2131492934;
        public static final int com_facebook_loginview_log_in_button = 2131492935;
        public static final int com_facebook_loginview_log_in_button_continue = 2131492936;
        public static final int com_facebook_loginview_log_in_button_long = 2131492937;
        public static final int com_facebook_loginview_log_out_action = 2131492938;
        public static final int com_facebook_loginview_log_out_button = 2131492939;
        public static final int com_facebook_loginview_logged_in_as = 2131492940;
        public static final int com_facebook_loginview_logged_in_using_facebook = 2131492941;
        public static final int com_facebook_send_button_text = 2131492942;
        public static final int com_facebook_share_button_text = 2131492943;
        public static final int com_facebook_smart_device_instructions = 2131492944;
        public static final int com_facebook_smart_device_instructions_or = 2131492945;
        public static final int com_facebook_smart_login_confirmation_cancel = 2131492946;
        public static final int com_facebook_smart_login_confirmation_continue_as = 2131492947;
        public static final int com_facebook_smart_login_confirmation_title = 2131492948;
        public static final int com_facebook_tooltip_default = 2131492949;
        /**
         * The fourteen common_google_play_services_ strings take the consecutive values 2131492950
         * to 2131492963. They sit between com_facebook_tooltip_default and common_open_on_phone
         * because "common_g" sorts before "common_o".
         */
        public static final int common_google_play_services_enable_button = 2131492950;
        public static final int common_google_play_services_enable_text = 2131492951;
        public static final int common_google_play_services_enable_title = 2131492952;
        public static final int common_google_play_services_install_button = 2131492953;
        public static final int common_google_play_services_install_text = 2131492954;
        public static final int common_google_play_services_install_title = 2131492955;
        public static final int common_google_play_services_notification_ticker = 2131492956;
        public static final int common_google_play_services_unknown_issue = 2131492957;
        public static final int common_google_play_services_unsupported_text = 2131492958;
        public static final int common_google_play_services_update_button = 2131492959;
        public static final int common_google_play_services_update_text = 2131492960;
        public static final int common_google_play_services_update_title = 2131492961;
        public static final int common_google_play_services_updating_text = 2131492962;
        public static final int common_google_play_services_wear_update_text = 2131492963;
        public static final int common_open_on_phone = 2131492964;
        public static final int common_signin_button_text = 2131492965;
        public static final int common_signin_button_text_long = 2131492966;
        public static final int copy_clipboard = 2131492967;
        public static final int create_calendar_message = 2131492968;
        public static final int create_calendar_title = 2131492969;
        public static final int data = 2131492970;
        /**
         * Holds 2131492971, the handle of a string resource, not a version number. Comparing this
         * int with a stored version would compare unrelated numbers. The same applies to
         * first_html_db_version, versioncode and versionname further down, whose texts have to be
         * read through these handles.
         */
        public static final int db_version = 2131492971;
        public static final int debug_menu_ad_information = 2131492972;
        public static final int debug_menu_creative_preview = 2131492973;
        public static final int debug_menu_title = 2131492974;
        public static final int debug_menu_troubleshooting = 2131492975;
        public static final int decline = 2131492976;
        public static final int delete_quote = 2131492977;
        /**
         * The twenty-nine desc_ fields (2131492978 to 2131493006) and the thirty title_ fields
         * (2131493122 to 2131493151) form two separate runs. Their names are not spelled in
         * parallel (desc_bizvizauto against title_bizviz_auto, desc_quotes_gandhi against
         * title_gandhi), so no fixed value offset links an entry in one run to an entry in the
         * other.
         */
        public static final int desc_bizvizauto = 2131492978;
        public static final int desc_draw_names = 2131492979;
        public static final int desc_fitness_quotes = 2131492980;
        public static final int desc_go_there = 2131492981;
        public static final int desc_invoice_auto = 2131492982;
        public static final int desc_lotto_tastic = 2131492983;
        public static final int desc_mythoughts = 2131492984;
        public static final int desc_quotes_athletes = 2131492985;
        public static final int desc_quotes_buddha = 2131492986;
        public static final int desc_quotes_chinese = 2131492987;
        public static final int desc_quotes_confucius = 2131492988;
        public static final int desc_quotes_gandhi = 2131492989;
        public static final int desc_quotes_happiness = 2131492990;
        public static final int desc_quotes_improvement = 2131492991;
        public static final int desc_quotes_india = 2131492992;
        public static final int desc_quotes_inspirational = 2131492993;
        public static final int desc_quotes_leadership = 2131492994;
        public static final int desc_quotes_life = 2131492995;
        public static final int desc_quotes_military = 2131492996;
        public static final int desc_quotes_motivational = 2131492997;
        public static final int desc_quotes_parenting = 2131492998;
        public static final int desc_quotes_positive = 2131492999;
        public static final int desc_quotes_sexy = 2131493000;
        public static final int desc_quotes_sports = 2131493001;
        public static final int desc_red_card = 2131493002;
        public static final int desc_seek = 2131493003;
        public static final int desc_stoplight = 2131493004;
        public static final int desc_weight_loss_quotes = 2131493005;
        public static final int desc_wheel_decision = 2131493006;
        public static final int developer = 2131493007;
        public static final int dont_allow = 2131493008;
        public static final int empty_directory = 2131493009;
        public static final int empty_list_message = 2131493010;
        public static final int enter_file_name = 2131493011;
        public static final int error_can_t_write_the_file = 2131493012;
        public static final int error_selecting_file = 2131493013;
        public static final int error_try_again = 2131493014;
        public static final int facebook_app_id = 2131493015;
        public static final int facebook_available_on = 2131493016;
        public static final int facebook_copy = 2131493017;
        public static final int facebook_installed = 2131493018;
        public static final int facebook_network = 2131493019;
        public static final int feedback_body = 2131493020;
        public static final int feedback_bodyhint = 2131493021;
        public static final int feedback_contact_info = 2131493022;
        public static final int feedback_header = 2131493023;
        public static final int feedback_response = 2131493024;
        public static final int feedback_response1 = 2131493025;
        public static final int feedback_send = 2131493026;
        public static final int feedback_subject = 2131493027;
        /**
         * feedback_type through feedback_type4 are five separate string handles with the
         * consecutive values 2131493028 to 2131493032. The Array class has its own
         * feedbacktypelist at 2130837510, and nothing in this class ties the two together.
         */
        public static final int feedback_type = 2131493028;
        public static final int feedback_type1 = 2131493029;
        public static final int feedback_type2 = 2131493030;
        public static final int feedback_type3 = 2131493031;
        public static final int feedback_type4 = 2131493032;
        public static final int feedback_user_name = 2131493033;
        public static final int file_ = 2131493034;
        public static final int first_html_db_version = 2131493035;
        /**
         * The field's value is the handle 2131493036, not whatever index the named string holds.
         * Using this int directly as a position would index by the handle itself.
         */
        public static final int font_default_index = 2131493036;
        public static final int fontnameselector_prompt = 2131493037;
        public static final int fontsizeselector_prompt = 2131493038;
        public static final int fontstyleselector_prompt = 2131493039;
        public static final int free = 2131493040;
        /**
         * Takes 2131493042, two above free's 2131493040. No string in this class holds 2131493041.
         */
        public static final int hint = 2131493042;
        public static final int import_readable = 2131493043;
        public static final int init_db_message = 2131493044;
        public static final int loading = 2131493045;
        public static final int manufacturer = 2131493046;
        /**
         * The menu_ strings, from menu_changebackground to menu_viewquotes (2131493047 to
         * 2131493070), share many names with Id fields such as menu_delete, menu_edit and
         * menu_share, whose values lie near 2131230924. A string handle passed where a view or
         * menu-item id is expected, or the reverse, refers to a different resource.
         */
        public static final int menu_changebackground = 2131493047;
        public static final int menu_data = 2131493048;
        public static final int menu_delete = 2131493049;
        public static final int menu_edit = 2131493050;
        public static final int menu_exit = 2131493051;
        public static final int menu_favorite = 2131493052;
        public static final int menu_favorite_delete = 2131493053;
        public static final int menu_favorite_share = 2131493054;
        public static final int menu_favorite_show = 2131493055;
        public static final int menu_feedback = 2131493056;
        public static final int menu_help = 2131493057;
        public static final int menu_moreappsbydeveloper = 2131493058;
        public static final int menu_rateme = 2131493059;
        public static final int menu_search = 2131493060;
        public static final int menu_share = 2131493061;
        public static final int menu_show = 2131493062;
        /**
         * These five carry a str_ part that the similar Id names menu_device, menu_internal,
         * menu_more_options and menu_root lack. A search by name across classes has to allow for
         * that difference, and the values (2131493063 to 2131493067) belong to strings only.
         */
        public static final int menu_str_device = 2131493063;
        public static final int menu_str_external = 2131493064;
        public static final int menu_str_internal = 2131493065;
        public static final int menu_str_more_options = 2131493066;
        public static final int menu_str_root = 2131493067;
        public static final int menu_upgrade_pro = 2131493068;
        public static final int menu_viewfavorites = 2131493069;
        public static final int menu_viewquotes = 2131493070;
        public static final int message_backup_restore = 2131493071;
        public static final int messenger_send_button_text = 2131493072;
        public static final int model = 2131493073;
        public static final int must_specify_a_file_name = 2131493074;
        public static final int no_favorites = 2131493075;
        public static final int no_quote_list = 2131493076;
        public static final int no_quotes = 2131493077;
        public static final int no_search_results = 2131493078;
        public static final int no_share = 2131493079;
        public static final int ok = 2131493080;
        public static final int please_wait_ = 2131493081;
        public static final int pro = 2131493082;
        public static final int problem_with_directory_try_again = 2131493083;
        public static final int problem_with_file_try_again = 2131493084;
        public static final int product = 2131493085;
        public static final int quit_button = 2131493086;
        public static final int release = 2131493087;
        public static final int reminder_auto_background = 2131493088;
        public static final int reminder_pro = 2131493089;
        public static final int response_requested = 2131493090;
        public static final int restore = 2131493091;
        public static final int restore_completed_successfully = 2131493092;
        public static final int restore_data_from_file = 2131493093;
        public static final int restore_failed = 2131493094;
        public static final int retry_button = 2131493095;
        public static final int save_data_to_file = 2131493096;
        public static final int saving_file_ = 2131493097;
        public static final int sdk = 2131493098;
        public static final int search_menu_title = 2131493099;
        public static final int select_background = 2131493100;
        public static final int select_file = 2131493101;
        public static final int send_developer_mail = 2131493102;
        public static final int share_facebook_app_not_installed = 2131493103;
        public static final int share_facebook_failed = 2131493104;
        public static final int share_facebook_success = 2131493105;
        public static final int share_header = 2131493106;
        public static final int share_loading = 2131493107;
        public static final int share_no_internet_connection = 2131493108;
        public static final int share_picture = 2131493109;
        public static final int show_ads = 2131493110;
        public static final int show_interstitial = 2131493111;
        public static final int showquotes_order = 2131493112;
        public static final int showquotes_prompt = 2131493113;
        public static final int status_bar_notification_info_overflow = 2131493114;
        public static final int status_update = 2131493115;
        public static final int storage_location_error = 2131493116;
        public static final int storage_removed = 2131493117;
        public static final int store_picture_message = 2131493118;
        public static final int store_picture_title = 2131493119;
        public static final int succeeded_saving_file_ = 2131493120;
        public static final int text_transparency = 2131493121;
        public static final int title_athletes_quotes = 2131493122;
        public static final int title_bizviz_auto = 2131493123;
        public static final int title_buddha_quotes = 2131493124;
        public static final int title_chinese_sayings = 2131493125;
        public static final int title_confucius_quotes = 2131493126;
        public static final int title_draw_names = 2131493127;
        public static final int title_fitness_quotes = 2131493128;
        public static final int title_funny_sexy_quotes = 2131493129;
        public static final int title_gandhi = 2131493130;
        public static final int title_go_there = 2131493131;
        public static final int title_happiness_quotes = 2131493132;
        public static final int title_india_quotes = 2131493133;
        public static final int title_inspirational_quotes = 2131493134;
        public static final int title_invoice_auto = 2131493135;
        public static final int title_leadership_quotes = 2131493136;
        public static final int title_life_quotes = 2131493137;
        public static final int title_lotto_tastic = 2131493138;
        public static final int title_military_quotes = 2131493139;
        public static final int title_motivational_quotes = 2131493140;
        public static final int title_mythoughts = 2131493141;
        public static final int title_parenting_quotes = 2131493142;
        public static final int title_positive = 2131493143;
        public static final int title_red_card = 2131493144;
        public static final int title_seek = 2131493145;
        public static final int title_self_improvement_quotes = 2131493146;
        public static final int title_sports_quotes = 2131493147;
        public static final int title_stoplight = 2131493148;
        public static final int title_text = 2131493149;
        public static final int title_weight_loss_quotes = 2131493150;
        public static final int title_wheel_decision = 2131493151;
        public static final int unknown_error = 2131493152;
        public static final int unlicensed_dialog_body = 2131493153;
        public static final int unlicensed_dialog_retry_body = 2131493154;
        public static final int unlicensed_dialog_title = 2131493155;
        public static final int url_amazon = 2131493156;
        public static final int url_amazon_pro = 2131493157;
        public static final int url_android = 2131493158;
        public static final int url_android_pro = 2131493159;
        public static final int user_defined_title = 2131493160;
        public static final int versioncode = 2131493161;
        public static final int versionname = 2131493162;
        public static final int widget_app_name_large = 2131493163;
        public static final int widget_app_name_medium = 2131493164;
        public static final int widget_background = 2131493165;
        /**
         * Closes the class at 2131493166, which is 302 above the first string value. With no field
         * at 2131492903, 2131492904 and 2131493041, that span of 303 numbers holds the 300 names
         * listed here.
         */
        public static final int widget_updatefrequency = 2131493166;

        public Strings() {
        }
    }

    /**
     * Three consecutive values, 2131427328 to 2131427330, listed in value order. The block starts
     * exactly 65536 below the start of Strings and 65536 above the start of Layout.
     */
    public static final class Menu {
        public static final int main = 2131427328;
        public static final int menuquotelist = 2131427329;
        public static final int optionmenuquotes = 2131427330;

        public Menu() {
        }
    }

    /**
     * Layout starts at 2131361792, and its 96 fields run one by one to 2131361887 in listing
     * order, each value one above the previous line's. Here, unlike Strings, position does give
     * the value: the nth field is 2131361792 + (n − 1), e.g. main_activity, the 57th, is
     * 2131361848.
     */
    public static final class Layout {
        public static final int abc_action_bar_title_item = 2131361792;
        public static final int abc_action_bar_up_container = 2131361793;
        public static final int abc_action_bar_view_list_nav_layout = 2131361794;
        public static final int abc_action_menu_item_layout = 2131361795;
        public static final int abc_action_menu_layout = 2131361796;
        public static final int abc_action_mode_bar = 2131361797;
        public static final int abc_action_mode_close_item_material = 2131361798;
        public static final int abc_activity_chooser_view = 2131361799;
        public static final int abc_activity_chooser_view_list_item = 2131361800;
        public static final int abc_alert_dialog_button_bar_material = 2131361801;
        public static final int abc_alert_dialog_material = 2131361802;
        public static final int abc_alert_dialog_title_material = 2131361803;
        public static final int abc_dialog_title_material = 2131361804;
        public static final int abc_expanded_menu_layout = 2131361805;
        public static final int abc_list_menu_item_checkbox = 2131361806;
        public static final int abc_list_menu_item_icon = 2131361807;
        public static final int abc_list_menu_item_layout = 2131361808;
        public static final int abc_list_menu_item_radio = 2131361809;
        public static final int abc_popup_menu_header_item_layout = 2131361810;
        public static final int abc_popup_menu_item_layout = 2131361811;
        public static final int abc_screen_content_include = 2131361812;
        public static final int abc_screen_simple = 2131361813;
        public static final int abc_screen_simple_overlay_action_mode = 2131361814;
        public static final int abc_screen_toolbar = 2131361815;
        public static final int abc_search_dropdown_item_icons_2line = 2131361816;
        public static final int abc_search_view = 2131361817;
        public static final int abc_select_dialog_material = 2131361818;
        /**
         * The ambilwarna_ prefix appears in Layout, Id and Drawable, and each class numbers its
         * own entries from its own block: 2131361819 here, from 2131230756 in Id and from
         * 2131165270 in Drawable. A shared prefix says nothing about the value.
         */
        public static final int ambilwarna_dialog = 2131361819;
        public static final int ambilwarna_pref_widget = 2131361820;
        /**
         * Differs only in letter case from Id.backgroundSelector (2131230777). Java treats the two
         * as separate names, and this one (2131361821) names a layout, not a view.
         */
        public static final int backgroundselector = 2131361821;
        public static final int backup_restore = 2131361822;
        public static final int chooser = 2131361823;
        public static final int com_facebook_activity_layout = 2131361824;
        public static final int com_facebook_device_auth_dialog_fragment = 2131361825;
        public static final int com_facebook_login_fragment = 2131361826;
        public static final int com_facebook_smart_device_dialog_fragment = 2131361827;
        public static final int com_facebook_tooltip_bubble = 2131361828;
        public static final int configure_widget = 2131361829;
        public static final int configure_widget_background = 2131361830;
        public static final int configure_widget_background_grid_layout = 2131361831;
        public static final int configure_widget_update = 2131361832;
        public static final int create_quote = 2131361833;
        public static final int custom_menu = 2131361834;
        public static final int drawer_list_item = 2131361835;
        public static final int feedback = 2131361836;
        /**
         * A layout field at 2131361837. Strings has file_ with a trailing underscore at
         * 2131493034, which is a different name and a different number.
         */
        public static final int file = 2131361837;
        public static final int filter_author = 2131361838;
        public static final int filter_author_row = 2131361839;
        public static final int filter_category = 2131361840;
        public static final int filter_category_row = 2131361841;
        public static final int folder_select = 2131361842;
        public static final int font_my_spinner_row = 2131361843;
        public static final int help = 2131361844;
        /**
         * help and help_pro, like main and main_pro, quotelist and quotelist_pro, and search and
         * search_pro, are separate layouts with adjacent or near values (here 2131361844 and
         * 2131361845). Nothing in the numbers marks one as a variant of the other, so a change to
         * one constant leaves its partner as it was.
         */
        public static final int help_pro = 2131361845;
        public static final int help_row = 2131361846;
        /**
         * Same name as Menu.main but a different value. Passing this to a menu inflater, or
         * Menu.main to a layout inflater, would load the wrong kind of resource.
         */
        public static final int main = 2131361847;
        public static final int main_activity = 2131361848;
        public static final int main_pro = 2131361849;
        public static final int messenger_button_send_blue_large = 2131361850;
        public static final int messenger_button_send_blue_round = 2131361851;
        public static final int messenger_button_send_blue_small = 2131361852;
        public static final int messenger_button_send_white_large = 2131361853;
        public static final int messenger_button_send_white_round = 2131361854;
        public static final int messenger_button_send_white_small = 2131361855;
        public static final int more_apps = 2131361856;
        public static final int more_apps_cardview = 2131361857;
        public static final int notification_action = 2131361858;
        public static final int notification_action_tombstone = 2131361859;
        public static final int notification_media_action = 2131361860;
        public static final int notification_media_cancel_action = 2131361861;
        public static final int notification_template_big_media = 2131361862;
        public static final int notification_template_big_media_custom = 2131361863;
        public static final int notification_template_big_media_narrow = 2131361864;
        public static final int notification_template_big_media_narrow_custom = 2131361865;
        public static final int notification_template_custom_big = 2131361866;
        public static final int notification_template_icon_group = 2131361867;
        public static final int notification_template_lines_media = 2131361868;
        public static final int notification_template_media = 2131361869;
        public static final int notification_template_media_custom = 2131361870;
        public static final int notification_template_part_chronometer = 2131361871;
        public static final int notification_template_part_time = 2131361872;
        public static final int quotelist = 2131361873;
        public static final int quotelist_pro = 2131361874;
        public static final int quotelist_row = 2131361875;
        public static final int search = 2131361876;
        public static final int search_pro = 2131361877;
        public static final int select_dialog_item_material = 2131361878;
        public static final int select_dialog_multichoice_material = 2131361879;
        public static final int select_dialog_singlechoice_material = 2131361880;
        public static final int sharedatasocial = 2131361881;
        public static final int sharedatasocial_row = 2131361882;
        public static final int shareonfacebook = 2131361883;
        public static final int spinner_custom_row = 2131361884;
        public static final int support_simple_spinner_dropdown_item = 2131361885;
        public static final int widget = 2131361886;
        public static final int widget_list_row = 2131361887;

        public Layout() {
        }
    }

    /**
     * Id starts at 2131230720, which is 131072 (2 × 65536) below Layout and 65536 above Drawable.
     * Its 344 fields run one by one to 2131231063 in listing order, so the nth field is 2131230720
     * + (n − 1), e.g. listMode, the 167th, is 2131230886. The listing follows character codes with
     * capitals first, which is why Author and Quote precede action0.
     */
    public static final class Id {
        /**
         * Author (2131230720) and Quote (2131230728) are capitalised, so Java keeps them apart
         * from any lower-case spelling. They are separate ids from etAuthor, etQuote, textAuthor0
         * and textQuote0 further down.
         */
        public static final int Author = 2131230720;
        public static final int ButtonSendFeedback = 2131230721;
        public static final int Buttons = 2131230722;
        public static final int FeedbackBody = 2131230723;
        public static final int FeedbackResponse = 2131230724;
        public static final int FeedbackScrollView = 2131230725;
        public static final int FeedbackType = 2131230726;
        public static final int FeedbackUserName = 2131230727;
        public static final int Quote = 2131230728;
        public static final int ScrollView01 = 2131230729;
        public static final int action0 = 2131230730;
        public static final int action_bar = 2131230731;
        public static final int action_bar_activity_content = 2131230732;
        public static final int action_bar_container = 2131230733;
        public static final int action_bar_root = 2131230734;
        public static final int action_bar_spinner = 2131230735;
        public static final int action_bar_subtitle = 2131230736;
        public static final int action_bar_title = 2131230737;
        public static final int action_container = 2131230738;
        public static final int action_context_bar = 2131230739;
        public static final int action_divider = 2131230740;
        public static final int action_image = 2131230741;
        public static final int action_menu_divider = 2131230742;
        public static final int action_menu_presenter = 2131230743;
        public static final int action_mode_bar = 2131230744;
        public static final int action_mode_bar_stub = 2131230745;
        public static final int action_mode_close_button = 2131230746;
        public static final int action_text = 2131230747;
        public static final int actions = 2131230748;
        public static final int activity_chooser_view_content = 2131230749;
        public static final int adViewAdMob = 2131230750;
        public static final int add = 2131230751;
        public static final int adjust_height = 2131230752;
        public static final int adjust_width = 2131230753;
        public static final int alertTitle = 2131230754;
        /**
         * Names that read as a set, such as always (2131230755), ifRoom (2131230862), never
         * (2131230943) and withText (2131231062), get numbers far apart because each value follows
         * its name's sort position. Nearby meaning implies nothing about nearby numbers.
         */
        public static final int always = 2131230755;
        /**
         * ambilwarna_cursor here and ambilwarna_target below (2131230756, 2131230760) reuse names
         * from Drawable (2131165273, 2131165275). A view id and an image handle with the same name
         * are different numbers, so the class prefix decides which resource is meant.
         */
        public static final int ambilwarna_cursor = 2131230756;
        public static final int ambilwarna_dialogView = 2131230757;
        public static final int ambilwarna_pref_widget_kotak = 2131230758;
        public static final int ambilwarna_state = 2131230759;
        public static final int ambilwarna_target = 2131230760;
        public static final int ambilwarna_viewContainer = 2131230761;
        public static final int ambilwarna_viewHue = 2131230762;
        public static final int ambilwarna_viewSatBri = 2131230763;
        public static final int ambilwarna_warnaBaru = 2131230764;
        public static final int ambilwarna_warnaLama = 2131230765;
        public static final int applicationDescription = 2131230766;
        public static final int applicationImage = 2131230767;
        public static final int applicationName = 2131230768;
        public static final int async = 2131230769;
        public static final int authorToggleButton = 2131230770;
        public static final int auto = 2131230771;
        public static final int automatic = 2131230772;
        public static final int bBackupUserDefined = 2131230773;
        public static final int bCategories = 2131230774;
        public static final int bRestoreUserDefined = 2131230775;
        public static final int backgroundGridView = 2131230776;
        public static final int backgroundSelector = 2131230777;
        public static final int beginning = 2131230778;
        public static final int blocking = 2131230779;
        public static final int bottom = 2131230780;
        public static final int box_count = 2131230781;
        public static final int button = 2131230782;
        /**
         * buttonCancel, cancelButton, cancel_button and cancelbutton (2131230783, 2131230797,
         * 2131230801, 2131230802) are four distinct ids whose names differ only by word order,
         * letter case or an underscore. Their ints differ, so they cannot stand in for each other,
         * and a reference must match the intended spelling exactly.
         */
        public static final int buttonCancel = 2131230783;
        public static final int buttonColorPicker = 2131230784;
        public static final int buttonCopyClipboard = 2131230785;
        public static final int buttonExpandCollapse = 2131230786;
        public static final int buttonFavorite = 2131230787;
        public static final int buttonFree = 2131230788;
        public static final int buttonNext = 2131230789;
        public static final int buttonOK = 2131230790;
        public static final int buttonPanel = 2131230791;
        public static final int buttonPrevious = 2131230792;
        public static final int buttonPro = 2131230793;
        public static final int buttonShare = 2131230794;
        public static final int buttonSlideIn = 2131230795;
        public static final int buttonUserDefined = 2131230796;
        public static final int cancelButton = 2131230797;
        public static final int cancelButtonBackgroundSelector = 2131230798;
        public static final int cancelButtonBackupRestore = 2131230799;
        public static final int cancel_action = 2131230800;
        public static final int cancel_button = 2131230801;
        public static final int cancelbutton = 2131230802;
        public static final int cb = 2131230803;
        public static final int center = 2131230804;
        public static final int checkbox = 2131230805;
        public static final int chronometer = 2131230806;
        public static final int clearAll = 2131230807;
        public static final int collapseActionView = 2131230808;
        public static final int colorPickerTransparency = 2131230809;
        public static final int com_facebook_body_frame = 2131230810;
        public static final int com_facebook_button_xout = 2131230811;
        public static final int com_facebook_device_auth_instructions = 2131230812;
        public static final int com_facebook_fragment_container = 2131230813;
        public static final int com_facebook_login_fragment_progress_bar = 2131230814;
        public static final int com_facebook_smart_instructions_0 = 2131230815;
        public static final int com_facebook_smart_instructions_or = 2131230816;
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131230817;
        public static final int com_facebook_tooltip_bubble_view_text_body = 2131230818;
        public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131230819;
        public static final int confirmation_code = 2131230820;
        public static final int contentPanel = 2131230821;
        public static final int createthoughtokcancelbuttons = 2131230822;
        public static final int custom = 2131230823;
        public static final int customPanel = 2131230824;
        public static final int cvMoreApps = 2131230825;
        /**
         * cwLinearLayoutA to cwLinearLayoutG take seven consecutive values, 2131230826 to
         * 2131230832. They are a separate run from the linearLayout fields further down, so a
         * letter in one family does not map to the same letter in the other by any fixed offset.
         */
        public static final int cwLinearLayoutA = 2131230826;
        public static final int cwLinearLayoutB = 2131230827;
        public static final int cwLinearLayoutC = 2131230828;
        public static final int cwLinearLayoutD = 2131230829;
        public static final int cwLinearLayoutE = 2131230830;
        public static final int cwLinearLayoutF = 2131230831;
        public static final int cwLinearLayoutG = 2131230832;
        public static final int cwrelativeOkCancel = 2131230833;
        public static final int dark = 2131230834;
        public static final int decor_content_parent = 2131230835;
        public static final int default_activity_button = 2131230836;
        public static final int disableHome = 2131230837;
        public static final int display_always = 2131230838;
        /**
         * Shares its name with Drawable.divider (2131165376). This view id (2131230839) and that
         * image are separate resources.
         */
        public static final int divider = 2131230839;
        public static final int edit_query = 2131230840;
        public static final int end = 2131230841;
        public static final int end_padder = 2131230842;
        public static final int etAuthor = 2131230843;
        public static final int etFilename = 2131230844;
        public static final int etQuote = 2131230845;
        public static final int expand_activities_button = 2131230846;
        public static final int expanded_menu = 2131230847;
        public static final int explorer_fragment = 2131230848;
        public static final int file_checkbox = 2131230849;
        public static final int file_icon = 2131230850;
        public static final int file_name = 2131230851;
        public static final int fontFaceSelector = 2131230852;
        public static final int fontNameSelector = 2131230853;
        public static final int fontSizeSelector = 2131230854;
        public static final int forever = 2131230855;
        public static final int home = 2131230856;
        public static final int homeAsUp = 2131230857;
        public static final int icon = 2131230858;
        public static final int icon_group = 2131230859;
        public static final int icon_image = 2131230860;
        public static final int icon_only = 2131230861;
        public static final int ifRoom = 2131230862;
        public static final int image = 2131230863;
        public static final int info = 2131230864;
        public static final int inline = 2131230865;
        public static final int italic = 2131230866;
        public static final int item_touch_helper_previous_elevation = 2131230867;
        public static final int iv = 2131230868;
        public static final int label = 2131230869;
        public static final int large = 2131230870;
        public static final int left = 2131230871;
        public static final int light = 2131230872;
        public static final int line1 = 2131230873;
        public static final int line3 = 2131230874;
        public static final int linearLayout1 = 2131230875;
        public static final int linearLayout100 = 2131230876;
        public static final int linearLayout10099 = 2131230877;
        public static final int linearLayout999 = 2131230878;
        public static final int linearLayoutA = 2131230879;
        public static final int linearLayoutB = 2131230880;
        /**
         * Sits between linearLayoutB and linearLayoutC in both listing and value (2131230881,
         * between 2131230880 and 2131230882). Stepping from linearLayoutA by one therefore does
         * not visit the lettered layouts in turn.
         */
        public static final int linearLayoutButtons = 2131230881;
        public static final int linearLayoutC = 2131230882;
        public static final int linearLayoutD = 2131230883;
        public static final int linearLayoutE = 2131230884;
        public static final int list = 2131230885;
        public static final int listMode = 2131230886;
        public static final int list_item = 2131230887;
        public static final int ll1 = 2131230888;
        public static final int llFileNamePicker = 2131230889;
        public static final int llHeader = 2131230890;
        public static final int ll_alpha = 2131230891;
        public static final int ll_widget = 2131230892;
        public static final int locationEditRelativeLayout = 2131230893;
        public static final int lvWidget = 2131230894;
        public static final int lvWidgetEmptyView = 2131230895;
        public static final int mainBackground0 = 2131230896;
        public static final int mainBackground1 = 2131230897;
        public static final int mainLayout = 2131230898;
        public static final int media_actions = 2131230899;
        public static final int menuCustomize = 2131230900;
        public static final int menuDismiss = 2131230901;
        public static final int menuFilterAuthor = 2131230902;
        public static final int menuFilterCategory = 2131230903;
        public static final int menuSearch = 2131230904;
        public static final int menuSelectRandomQuote = 2131230905;
        /**
         * Each menu id with a Checkmark companion has that companion one value above it, e.g.
         * menuSortAlpha 2131230906 and menuSortAlphaCheckmark 2131230907. The same holds for
         * menuSortNone, menuViewAll, menuViewFavorite, menuViewList, menuViewNormal and
         * menuViewUserDefined. These are still two distinct views, so code must pass whichever id
         * it means rather than adding one.
         */
        public static final int menuSortAlpha = 2131230906;
        public static final int menuSortAlphaCheckmark = 2131230907;
        public static final int menuSortNone = 2131230908;
        public static final int menuSortNoneCheckmark = 2131230909;
        public static final int menuUpgradePro = 2131230910;
        public static final int menuViewAll = 2131230911;
        public static final int menuViewAllCheckmark = 2131230912;
        public static final int menuViewFavorite = 2131230913;
        public static final int menuViewFavoriteCheckmark = 2131230914;
        public static final int menuViewList = 2131230915;
        public static final int menuViewListCheckmark = 2131230916;
        public static final int menuViewNormal = 2131230917;
        public static final int menuViewNormalCheckmark = 2131230918;
        public static final int menuViewUserDefined = 2131230919;
        public static final int menuViewUserDefinedCheckmark = 2131230920;
        /**
         * The menu_ ids come after every menu id followed by a capital, because '_' (95) outranks
         * capitals (65 to 90), and before messenger_send_button. That is why menu_add_quote
         * (2131230921) directly follows menuViewUserDefinedCheckmark (2131230920).
         */
        public static final int menu_add_quote = 2131230921;
        public static final int menu_backup_restore = 2131230922;
        public static final int menu_changebackground = 2131230923;
        public static final int menu_delete = 2131230924;
        public static final int menu_device = 2131230925;
        public static final int menu_edit = 2131230926;
        public static final int menu_exit = 2131230927;
        public static final int menu_favorite = 2131230928;
        public static final int menu_feedback = 2131230929;
        public static final int menu_help = 2131230930;
        public static final int menu_internal = 2131230931;
        public static final int menu_more_options = 2131230932;
        public static final int menu_moreappsbydeveloper = 2131230933;
        public static final int menu_rateme = 2131230934;
        public static final int menu_root = 2131230935;
        public static final int menu_search = 2131230936;
        public static final int menu_share = 2131230937;
        public static final int menu_show = 2131230938;
        public static final int menu_upgrade_pro = 2131230939;
        public static final int messenger_send_button = 2131230940;
        public static final int middle = 2131230941;
        public static final int multiply = 2131230942;
        public static final int never = 2131230943;
        public static final int never_display = 2131230944;
        public static final int none = 2131230945;
        public static final int normal = 2131230946;
        public static final int notification_background = 2131230947;
        public static final int notification_main_column = 2131230948;
        public static final int notification_main_column_container = 2131230949;
        /**
         * okButton (2131230950) and okbutton (2131230953) differ only in the case of one letter.
         * With okButtonBackgroundSelector and okButtonBackupRestore numbered between them, they
         * are neither adjacent nor interchangeable. relativeOkCancel and cwrelativeOkCancel are
         * likewise separate ids.
         */
        public static final int okButton = 2131230950;
        public static final int okButtonBackgroundSelector = 2131230951;
        public static final int okButtonBackupRestore = 2131230952;
        public static final int okbutton = 2131230953;
        public static final int open_graph = 2131230954;
        public static final int page = 2131230955;
        public static final int parentPanel = 2131230956;
        public static final int progress_bar = 2131230957;
        public static final int progress_circular = 2131230958;
        public static final int progress_horizontal = 2131230959;
        public static final int quoteFavoriteImage = 2131230960;
        public static final int quoteListImage = 2131230961;
        public static final int quoteToggleButton = 2131230962;
        public static final int quoteUserDefined = 2131230963;
        public static final int radio = 2131230964;
        public static final int relativeOkCancel = 2131230965;
        public static final int right = 2131230966;
        public static final int right_icon = 2131230967;
        public static final int right_side = 2131230968;
        public static final int rl1 = 2131230969;
        public static final int rlIdAddedForVdopia = 2131230970;
        public static final int rvMoreApps = 2131230971;
        public static final int screen = 2131230972;
        public static final int scrollIndicatorDown = 2131230973;
        public static final int scrollIndicatorUp = 2131230974;
        public static final int scrollView = 2131230975;
        public static final int searchEditText = 2131230976;
        public static final int search_badge = 2131230977;
        public static final int search_bar = 2131230978;
        /**
         * Also the name of a Drawable at 2131165464. Here 2131230979 is a view id, and the other
         * search_ ids around it are likewise view ids, not images.
         */
        public static final int search_button = 2131230979;
        public static final int search_close_btn = 2131230980;
        public static final int search_edit_frame = 2131230981;
        public static final int search_go_btn = 2131230982;
        public static final int search_mag_icon = 2131230983;
        public static final int search_plate = 2131230984;
        public static final int search_src_text = 2131230985;
        public static final int search_voice_btn = 2131230986;
        public static final int selectAll = 2131230987;
        public static final int select_dialog_listview = 2131230988;
        public static final int shortcut = 2131230989;
        public static final int showCustom = 2131230990;
        public static final int showHome = 2131230991;
        public static final int showRemoveAll = 2131230992;
        public static final int showTitle = 2131230993;
        public static final int small = 2131230994;
        public static final int spacer = 2131230995;
        public static final int spinnerCustomRow = 2131230996;
        public static final int spinnerFontTextView = 2131230997;
        public static final int split_action_bar = 2131230998;
        public static final int src_atop = 2131230999;
        public static final int src_in = 2131231000;
        public static final int src_over = 2131231001;
        public static final int standard = 2131231002;
        public static final int status_bar_latest_event_content = 2131231003;
        public static final int submenuarrow = 2131231004;
        public static final int submit_area = 2131231005;
        public static final int tabMode = 2131231006;
        public static final int text = 2131231007;
        public static final int text2 = 2131231008;
        /**
         * textAuthor0, textAuthor1, textQuote0 and textQuote1 take 2131231009 to 2131231012,
         * grouped by name rather than by digit, so textAuthor1 and textQuote0 are adjacent in
         * value. Code that pairs author 0 with quote 0 must name both fields instead of adding an
         * offset.
         */
        public static final int textAuthor0 = 2131231009;
        public static final int textAuthor1 = 2131231010;
        public static final int textQuote0 = 2131231011;
        public static final int textQuote1 = 2131231012;
        public static final int textSpacerNoButtons = 2131231013;
        public static final int textSpacerNoTitle = 2131231014;
        public static final int textTitle = 2131231015;
        public static final int time = 2131231016;
        public static final int title = 2131231017;
        public static final int titleDividerNoCustom = 2131231018;
        public static final int title_template = 2131231019;
        public static final int toggleButtonRandomBackground = 2131231020;
        public static final int top = 2131231021;
        public static final int topPanel = 2131231022;
        public static final int transpTextView = 2131231023;
        public static final int tv = 2131231024;
        public static final int tv1 = 2131231025;
        public static final int tv2 = 2131231026;
        public static final int tvFilename = 2131231027;
        public static final int tvLoading = 2131231028;
        public static final int tvStorageType = 2131231029;
        public static final int tv_widget_author = 2131231030;
        public static final int tv_widget_quote = 2131231031;
        public static final int unknown = 2131231032;
        public static final int up = 2131231033;
        public static final int useLogo = 2131231034;
        public static final int v2 = 2131231035;
        public static final int verticalLayout3 = 2131231036;
        public static final int viewFlipperAuthor = 2131231037;
        public static final int viewFlipperBackground = 2131231038;
        public static final int viewFlipperQuote = 2131231039;
        public static final int wide = 2131231040;
        public static final int widgetAuthorButton = 2131231041;
        public static final int widgetBackground = 2131231042;
        public static final int widgetBackgroundGridView = 2131231043;
        public static final int widgetBackgroundSelector = 2131231044;
        public static final int widgetCategoryButton = 2131231045;
        public static final int widgetColorButton = 2131231046;
        public static final int widgetFontSizeSelector = 2131231047;
        public static final int widgetFontstyleSelector = 2131231048;
        public static final int widgetRelativeLayout = 2131231049;
        public static final int widgetShowQuotesOrder = 2131231050;
        public static final int widgetShowQuotesSelector = 2131231051;
        public static final int widgetUpdateDays = 2131231052;
        public static final int widgetUpdateFrequency = 2131231053;
        public static final int widgetUpdateHours = 2131231054;
        public static final int widgetUpdateMinutes = 2131231055;
        public static final int widgetUpdateSeekBar = 2131231056;
        public static final int widgetUpdateText = 2131231057;
        public static final int widgetUpdateTimePeriod = 2131231058;
        public static final int widgetlinearlayout = 2131231059;
        /**
         * widgetlinearlayout, widgetnextbutton and widgetpreviousbutton (2131231059 to 2131231061)
         * follow all the camel-case widget ids, because lower-case letters come after capitals by
         * character code. They are separate from buttonNext (2131230789) and buttonPrevious
         * (2131230792).
         */
        public static final int widgetnextbutton = 2131231060;
        public static final int widgetpreviousbutton = 2131231061;
        public static final int withText = 2131231062;
        /**
         * The last Id value, 2131231063. It is a view id, so its number is unrelated to any layout
         * width or height setting that the same word might suggest.
         */
        public static final int wrap_content = 2131231063;

        public Id() {
        }
    }

    /**
     * Drawable starts at 2131165184, 65536 below Id, and ends at 2131165511 with
     * yinyang_select_60. Unlike Layout and Id, its values have gaps: 300 fields span 328 numbers.
     * Position in the list therefore does not give the number.
     */
    public static final class Drawable {
        public static final int abc_ab_share_pack_mtrl_alpha = 2131165184;
        public static final int abc_action_bar_item_background_material = 2131165185;
        public static final int abc_btn_borderless_material = 2131165186;
        public static final int abc_btn_check_material = 2131165187;
        public static final int abc_btn_check_to_on_mtrl_000 = 2131165188;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131165189;
        public static final int abc_btn_colored_material = 2131165190;
        public static final int abc_btn_default_mtrl_shape = 2131165191;
        public static final int abc_btn_radio_material = 2131165192;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131165193;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131165194;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165195;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165196;
        public static final int abc_cab_background_internal_bg = 2131165197;
        public static final int abc_cab_background_top_material = 2131165198;
        public static final int abc_cab_background_top_mtrl_alpha = 2131165199;
        public static final int abc_control_background_material = 2131165200;
        public static final int abc_dialog_material_background = 2131165201;
        public static final int abc_edit_text_material = 2131165202;
        public static final int abc_ic_ab_back_material = 2131165203;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131165204;
        public static final int abc_ic_clear_material = 2131165205;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165206;
        public static final int abc_ic_go_search_api_material = 2131165207;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165208;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131165209;
        public static final int abc_ic_menu_overflow_material = 2131165210;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165211;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165212;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131165213;
        public static final int abc_ic_search_api_material = 2131165214;
        public static final int abc_ic_star_black_16dp = 2131165215;
        public static final int abc_ic_star_black_36dp = 2131165216;
        public static final int abc_ic_star_black_48dp = 2131165217;
        public static final int abc_ic_star_half_black_16dp = 2131165218;
        public static final int abc_ic_star_half_black_36dp = 2131165219;
        public static final int abc_ic_star_half_black_48dp = 2131165220;
        public static final int abc_ic_voice_search_api_material = 2131165221;
        public static final int abc_item_background_holo_dark = 2131165222;
        public static final int abc_item_background_holo_light = 2131165223;
        public static final int abc_list_divider_mtrl_alpha = 2131165224;
        public static final int abc_list_focused_holo = 2131165225;
        public static final int abc_list_longpressed_holo = 2131165226;
        public static final int abc_list_pressed_holo_dark = 2131165227;
        public static final int abc_list_pressed_holo_light = 2131165228;
        public static final int abc_list_selector_background_transition_holo_dark = 2131165229;
        public static final int abc_list_selector_background_transition_holo_light = 2131165230;
        public static final int abc_list_selector_disabled_holo_dark = 2131165231;
        public static final int abc_list_selector_disabled_holo_light = 2131165232;
        public static final int abc_list_selector_holo_dark = 2131165233;
        public static final int abc_list_selector_holo_light = 2131165234;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165235;
        public static final int abc_popup_background_mtrl_mult = 2131165236;
        public static final int abc_ratingbar_indicator_material = 2131165237;
        public static final int abc_ratingbar_material = 2131165238;
        public static final int abc_ratingbar_small_material = 2131165239;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131165240;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165241;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165242;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131165243;
        public static final int abc_scrubber_track_mtrl_alpha = 2131165244;
        public static final int abc_seekbar_thumb_material = 2131165245;
        public static final int abc_seekbar_tick_mark_material = 2131165246;
        public static final int abc_seekbar_track_material = 2131165247;
        public static final int abc_spinner_mtrl_am_alpha = 2131165248;
        public static final int abc_spinner_textfield_background_material = 2131165249;
        public static final int abc_switch_thumb_material = 2131165250;
        public static final int abc_switch_track_mtrl_alpha = 2131165251;
        public static final int abc_tab_indicator_material = 2131165252;
        public static final int abc_tab_indicator_mtrl_alpha = 2131165253;
        public static final int abc_text_cursor_material = 2131165254;
        public static final int abc_text_select_handle_left_mtrl_dark = 2131165255;
        public static final int abc_text_select_handle_left_mtrl_light = 2131165256;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131165257;
        public static final int abc_text_select_handle_middle_mtrl_light = 2131165258;
        public static final int abc_text_select_handle_right_mtrl_dark = 2131165259;
        public static final int abc_text_select_handle_right_mtrl_light = 2131165260;
        public static final int abc_textfield_activated_mtrl_alpha = 2131165261;
        public static final int abc_textfield_default_mtrl_alpha = 2131165262;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131165263;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131165264;
        public static final int abc_textfield_search_material = 2131165265;
        public static final int abc_vector_test = 2131165266;
        public static final int alpha_button = 2131165267;
        public static final int alpha_button_normal_60 = 2131165268;
        public static final int alpha_button_select_60 = 2131165269;
        public static final int ambilwarna_arrow_down = 2131165270;
        public static final int ambilwarna_arrow_right = 2131165271;
        public static final int ambilwarna_background = 2131165272;
        public static final int ambilwarna_cursor = 2131165273;
        public static final int ambilwarna_hue = 2131165274;
        public static final int ambilwarna_target = 2131165275;
        public static final int arrow_left_normal_60 = 2131165276;
        public static final int arrow_left_select_60 = 2131165277;
        public static final int arrow_right_normal_60 = 2131165278;
        public static final int arrow_right_select_60 = 2131165279;
        public static final int arrowleft_button = 2131165280;
        public static final int arrowleftwidget = 2131165281;
        public static final int arrowleftwidget_button = 2131165282;
        public static final int arrowleftwidget_select = 2131165283;
        public static final int arrowright_button = 2131165284;
        public static final int arrowrightwidget = 2131165285;
        public static final int arrowrightwidget_button = 2131165286;
        public static final int arrowrightwidget_select = 2131165287;
        public static final int athletes72 = 2131165288;
        public static final int author_button = 2131165289;
        public static final int author_button_normal_60 = 2131165290;
        public static final int author_button_select_60 = 2131165291;
        /**
         * Jumps to 2131165305 from author_button_select_60's 2131165291. The thirteen numbers from
         * 2131165292 to 2131165304 have no field in this class.
         */
        public static final int background = 2131165305;
        public static final int backgroundnoborder = 2131165306;
        public static final int bizvizauto72 = 2131165307;
        public static final int black_white_gradient = 2131165308;
        /**
         * Takes 2131165312, four above black_white_gradient's 2131165308. No field here holds
         * 2131165309 to 2131165311.
         */
        public static final int buddha72 = 2131165312;
        /**
         * Most button images come as a consecutive triple, X then X_normal_60 then X_select_60,
         * e.g. author_button at 2131165289 to 2131165291. category_button breaks the pattern:
         * category_button_select sits at 2131165315, between its normal_60 (2131165314) and
         * select_60 (2131165316). A select_60 image is therefore not always two above its base.
         */
        public static final int category_button = 2131165313;
        public static final int category_button_normal_60 = 2131165314;
        public static final int category_button_select = 2131165315;
        public static final int category_button_select_60 = 2131165316;
        public static final int check_mark = 2131165317;
        public static final int chinese72 = 2131165318;
        public static final int collapse_button = 2131165319;
        public static final int collapse_button_normal_35 = 2131165320;
        public static final int collapse_button_select_35 = 2131165321;
        public static final int com_facebook_auth_dialog_background = 2131165322;
        public static final int com_facebook_auth_dialog_cancel_background = 2131165323;
        public static final int com_facebook_auth_dialog_header_background = 2131165324;
        public static final int com_facebook_button_background = 2131165325;
        public static final int com_facebook_button_icon = 2131165326;
        public static final int com_facebook_button_icon_blue = 2131165327;
        public static final int com_facebook_button_icon_white = 2131165328;
        public static final int com_facebook_button_like_background = 2131165329;
        public static final int com_facebook_button_like_icon_selected = 2131165330;
        public static final int com_facebook_button_login_background = 2131165331;
        public static final int com_facebook_button_login_logo = 2131165332;
        public static final int com_facebook_button_login_silver_background = 2131165333;
        public static final int com_facebook_button_send_background = 2131165334;
        public static final int com_facebook_button_send_icon_blue = 2131165335;
        public static final int com_facebook_button_send_icon_white = 2131165336;
        public static final int com_facebook_close = 2131165337;
        public static final int com_facebook_favicon_blue = 2131165338;
        public static final int com_facebook_profile_picture_blank_portrait = 2131165339;
        public static final int com_facebook_profile_picture_blank_square = 2131165340;
        public static final int com_facebook_send_button_icon = 2131165341;
        public static final int com_facebook_tooltip_black_background = 2131165342;
        public static final int com_facebook_tooltip_black_bottomnub = 2131165343;
        public static final int com_facebook_tooltip_black_topnub = 2131165344;
        public static final int com_facebook_tooltip_black_xout = 2131165345;
        public static final int com_facebook_tooltip_blue_background = 2131165346;
        public static final int com_facebook_tooltip_blue_bottomnub = 2131165347;
        public static final int com_facebook_tooltip_blue_topnub = 2131165348;
        public static final int com_facebook_tooltip_blue_xout = 2131165349;
        public static final int common_full_open_on_phone = 2131165350;
        public static final int common_google_signin_btn_icon_dark = 2131165351;
        public static final int common_google_signin_btn_icon_dark_disabled = 2131165352;
        public static final int common_google_signin_btn_icon_dark_focused = 2131165353;
        public static final int common_google_signin_btn_icon_dark_normal = 2131165354;
        public static final int common_google_signin_btn_icon_dark_pressed = 2131165355;
        public static final int common_google_signin_btn_icon_light = 2131165356;
        public static final int common_google_signin_btn_icon_light_disabled = 2131165357;
        public static final int common_google_signin_btn_icon_light_focused = 2131165358;
        public static final int common_google_signin_btn_icon_light_normal = 2131165359;
        public static final int common_google_signin_btn_icon_light_pressed = 2131165360;
        public static final int common_google_signin_btn_text_dark = 2131165361;
        public static final int common_google_signin_btn_text_dark_disabled = 2131165362;
        public static final int common_google_signin_btn_text_dark_focused = 2131165363;
        public static final int common_google_signin_btn_text_dark_normal = 2131165364;
        public static final int common_google_signin_btn_text_dark_pressed = 2131165365;
        public static final int common_google_signin_btn_text_light = 2131165366;
        public static final int common_google_signin_btn_text_light_disabled = 2131165367;
        public static final int common_google_signin_btn_text_light_focused = 2131165368;
        public static final int common_google_signin_btn_text_light_normal = 2131165369;
        public static final int common_google_signin_btn_text_light_pressed = 2131165370;
        public static final int confucius72 = 2131165371;
        public static final int customize = 2131165372;
        public static final int customize_normal_60 = 2131165373;
        public static final int customize_select_60 = 2131165374;
        public static final int defaultbackground = 2131165375;
        public static final int divider = 2131165376;
        public static final int drawnamesfromahat72 = 2131165377;
        public static final int expand_button = 2131165378;
        public static final int expand_button_normal_35 = 2131165379;
        public static final int expand_button_select_35 = 2131165380;
        /**
         * The false and true in these names are part of each name. Nothing in this class maps a
         * boolean to either value (2131165381, 2131165382), so choosing between them means naming
         * one field or the other.
         */
        public static final int favorite_button_false = 2131165381;
        public static final int favorite_button_true = 2131165382;
        public static final int fitness72 = 2131165383;
        public static final int funnysexy72 = 2131165384;
        public static final int gandhi72 = 2131165385;
        public static final int gothere72 = 2131165386;
        public static final int happiness72 = 2131165387;
        public static final int ic_file = 2131165388;
        public static final int ic_folder = 2131165389;
        /**
         * Takes 2131165391, two above ic_folder's 2131165389. No field in this class holds
         * 2131165390.
         */
        public static final int ic_menu_close_clear_cancel = 2131165391;
        public static final int ic_menu_happy = 2131165392;
        public static final int ic_menu_help = 2131165393;
        public static final int ic_menu_rateme = 2131165394;
        public static final int ic_menu_search = 2131165395;
        public static final int ic_menu_send = 2131165396;
        public static final int ic_menu_slideshow = 2131165397;
        public static final int ic_menu_star = 2131165398;
        public static final int ic_menu_start_conversation = 2131165399;
        public static final int ic_menu_yinyang48 = 2131165400;
        public static final int india72 = 2131165401;
        public static final int inspirational72 = 2131165402;
        public static final int invoiceauto72 = 2131165403;
        public static final int leadership72 = 2131165404;
        public static final int life72 = 2131165405;
        public static final int list_button = 2131165406;
        public static final int list_button_normal_60 = 2131165407;
        public static final int list_button_select_60 = 2131165408;
        public static final int lotto_loot72 = 2131165409;
        public static final int lottotastic72 = 2131165410;
        /**
         * menu_background1_normal through menu_background6_select interleave normal and select for
         * each number. For k from 1 to 6, the normal image is 2131165411 + 2(k − 1) and the select
         * image is one above, e.g. k = 3 gives 2131165415 and 2131165416. menu_color1 to
         * menu_color6 follow at 2131165426 to 2131165431. That arithmetic holds only for the
         * values shown here.
         */
        public static final int menu_background1_normal = 2131165411;
        public static final int menu_background1_select = 2131165412;
        public static final int menu_background2_normal = 2131165413;
        public static final int menu_background2_select = 2131165414;
        public static final int menu_background3_normal = 2131165415;
        public static final int menu_background3_select = 2131165416;
        public static final int menu_background4_normal = 2131165417;
        public static final int menu_background4_select = 2131165418;
        public static final int menu_background5_normal = 2131165419;
        public static final int menu_background5_select = 2131165420;
        public static final int menu_background6_normal = 2131165421;
        public static final int menu_background6_select = 2131165422;
        public static final int menu_button_slidein = 2131165423;
        public static final int menu_button_slidein_normal_35 = 2131165424;
        public static final int menu_button_slidein_select_35 = 2131165425;
        public static final int menu_color1 = 2131165426;
        public static final int menu_color2 = 2131165427;
        public static final int menu_color3 = 2131165428;
        public static final int menu_color4 = 2131165429;
        public static final int menu_color5 = 2131165430;
        public static final int menu_color6 = 2131165431;
        public static final int menubackground = 2131165432;
        public static final int messenger_bubble_large_blue = 2131165433;
        public static final int messenger_bubble_large_white = 2131165434;
        public static final int messenger_bubble_small_blue = 2131165435;
        public static final int messenger_bubble_small_white = 2131165436;
        public static final int messenger_button_blue_bg_round = 2131165437;
        public static final int messenger_button_blue_bg_selector = 2131165438;
        public static final int messenger_button_send_round_shadow = 2131165439;
        public static final int messenger_button_white_bg_round = 2131165440;
        public static final int messenger_button_white_bg_selector = 2131165441;
        public static final int military72 = 2131165442;
        public static final int motivational72 = 2131165443;
        public static final int mythoughts72 = 2131165444;
        public static final int notification_action_background = 2131165445;
        public static final int notification_bg = 2131165446;
        public static final int notification_bg_low = 2131165447;
        public static final int notification_bg_low_normal = 2131165448;
        public static final int notification_bg_low_pressed = 2131165449;
        public static final int notification_bg_normal = 2131165450;
        public static final int notification_bg_normal_pressed = 2131165451;
        public static final int notification_icon_background = 2131165452;
        public static final int notification_template_icon_bg = 2131165453;
        public static final int notification_template_icon_low_bg = 2131165454;
        public static final int notification_tile_bg = 2131165455;
        public static final int notify_panel_notification_icon_bg = 2131165456;
        public static final int parenting72 = 2131165457;
        public static final int positive72 = 2131165458;
        public static final int random_button = 2131165459;
        public static final int random_button_normal_60 = 2131165460;
        public static final int random_button_select_60 = 2131165461;
        public static final int rectangle = 2131165462;
        public static final int redcard72 = 2131165463;
        public static final int search_button = 2131165464;
        public static final int search_button_normal_60 = 2131165465;
        public static final int search_button_select_60 = 2131165466;
        public static final int seek72 = 2131165467;
        public static final int selfimprovement72 = 2131165468;
        public static final int share_button = 2131165469;
        public static final int share_button_normal_60 = 2131165470;
        public static final int share_button_select_60 = 2131165471;
        public static final int single_button = 2131165472;
        public static final int single_button_normal_60 = 2131165473;
        public static final int single_button_select_60 = 2131165474;
        public static final int slide_in_button = 2131165475;
        public static final int slide_in_button_normal_60 = 2131165476;
        public static final int slide_in_button_select_60 = 2131165477;
        public static final int sortbymenu = 2131165478;
        public static final int sports72 = 2131165479;
        /**
         * The four star_button images are grouped by state and then by size: normal_60 is
         * 2131165480, normal_70 2131165481, select_60 2131165482 and select_70 2131165483. The
         * select image of a given size is therefore two above its normal image, not one.
         */
        public static final int star_button_normal_60 = 2131165480;
        public static final int star_button_normal_70 = 2131165481;
        public static final int star_button_select_60 = 2131165482;
        public static final int star_button_select_70 = 2131165483;
        public static final int stoplight72 = 2131165484;
        public static final int user_button = 2131165485;
        public static final int user_button_normal_60 = 2131165486;
        public static final int user_button_select_60 = 2131165487;
        public static final int view_all_button_normal_60 = 2131165488;
        public static final int view_all_button_select_60 = 2131165489;
        public static final int view_button = 2131165490;
        public static final int weightloss72 = 2131165491;
        public static final int wheel72 = 2131165492;
        /**
         * A separate image from black_white_gradient (2131165308). The reversed word order gives a
         * different name and a different number, 2131165493.
         */
        public static final int white_black_gradient = 2131165493;
        public static final int widget_background_full_transparency = 2131165494;
        public static final int widget_background_full_transparency_menu = 2131165495;
        public static final int widget_background_partial_transparency = 2131165496;
        public static final int widget_background_partial_transparency_menu = 2131165497;
        /**
         * Takes 2131165509, twelve above widget_background_partial_transparency_menu's 2131165497.
         * The eleven numbers from 2131165498 to 2131165508 have no field here.
         */
        public static final int yinyang = 2131165509;
        public static final int yinyang_normal_60 = 2131165510;
        public static final int yinyang_select_60 = 2131165511;

        public Drawable() {
        }
    }

    /**
     * Array starts at 2130837504, which is 327680 (5 × 65536) below Drawable's start. Its 17
     * fields run one by one to 2130837520 in listing order. Each value is the handle of an array
     * resource, not an array, so lengths and elements have to be fetched through it.
     */
    public static final class Array {
        public static final int attributions_images_array = 2130837504;
        public static final int attributions_text_array = 2130837505;
        public static final int attributions_url_array = 2130837506;
        public static final int backgrounds_array = 2130837507;
        /**
         * Two separate handles with adjacent values, 2130837508 and 2130837509, only because their
         * names sort next to each other. Nothing in this class says the arrays they name have
         * equal length or matching order, so pairing them by index relies on the resource
         * contents.
         */
        public static final int categoryId = 2130837508;
        public static final int categoryName = 2130837509;
        public static final int feedbacktypelist = 2130837510;
        /**
         * Here the name with a capital at the point of difference has the lower value:
         * fontNameSelector_array ('S') is 2130837511 and fontName_array ('_') is 2130837512. This
         * is the reverse of the Style pairs, so the value order seen there does not carry over to
         * this class.
         */
        public static final int fontNameSelector_array = 2130837511;
        public static final int fontName_array = 2130837512;
        public static final int fontSizeSelector_array = 2130837513;
        public static final int fontStyleSelector_array = 2130837514;
        public static final int orderQuotes_array = 2130837515;
        public static final int pepper = 2130837516;
        public static final int showQuotes_array = 2130837517;
        public static final int text_colors_array = 2130837518;
        /**
         * widget_backgrounds_array (2130837519) and widget_backgrounds_text_array (2130837520) are
         * adjacent only by name sort. They are two independent handles, and their neighbouring
         * values do not make them one structure.
         */
        public static final int widget_backgrounds_array = 2130837519;
        public static final int widget_backgrounds_text_array = 2130837520;

        public Array() {
        }
    }

    /**
     * Anim starts at 2130771968, the lowest block here and 65536 below Array. With the nested
     * classes listed from Style down to Anim, each class's block lies below the previous one's, so
     * the file runs in descending block order. The 17 fields run one by one to 2130771984.
     */
    public static final class Anim {
        public static final int abc_fade_in = 2130771968;
        public static final int abc_fade_out = 2130771969;
        public static final int abc_grow_fade_in_from_bottom = 2130771970;
        public static final int abc_popup_enter = 2130771971;
        public static final int abc_popup_exit = 2130771972;
        public static final int abc_shrink_fade_out_from_bottom = 2130771973;
        public static final int abc_slide_in_bottom = 2130771974;
        public static final int abc_slide_in_top = 2130771975;
        public static final int abc_slide_out_bottom = 2130771976;
        public static final int abc_slide_out_top = 2130771977;
        /**
         * alpha here (2130771978) names an animation. It is a different constant from alpha_button
         * in Drawable (2131165267) and from ll_alpha in Id, and only this class's field names an
         * animation resource.
         */
        public static final int alpha = 2130771978;
        public static final int custommenutranslateleft = 2130771979;
        public static final int custommenutranslateright = 2130771980;
        /**
         * The four translate fields sort as left, leftout, right, rightout, so translateleft
         * (2130771981) and translateleftout (2130771982) are adjacent and translateright is
         * 2130771983. The value neighbour of a left field is its out partner, not its right
         * counterpart; custommenutranslateleft and custommenutranslateright are a separate pair at
         * 2130771979 and 2130771980.
         */
        public static final int translateleft = 2130771981;
        public static final int translateleftout = 2130771982;
        public static final int translateright = 2130771983;
        public static final int translaterightout = 2130771984;

        public Anim() {
        }
    }
}
