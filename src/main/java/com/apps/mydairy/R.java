package com.apps.mydairy;

public final class R {
    private R() {}

    public static final class array {
        public static final int nav_drawer_labels = 2130903040;
        private array() {}
    }

    public static final class attr {
        public static final int border = 2130968696;
        public static final int border_color = 2130968704;
        public static final int border_width = 2130968705;
        public static final int centered = 2130968762;
        public static final int circularImageViewStyle = 2130968801;
        public static final int clipPadding = 2130968810;
        public static final int dividerWidth = 2130968982;
        public static final int fadeDelay = 2130969067;
        public static final int fadeLength = 2130969068;
        public static final int fades = 2130969069;
        public static final int fillColor = 2130969075;
        public static final int fletFloatingHint = 2130969079;
        public static final int fletHintTextColor = 2130969080;
        public static final int fletImeActionId = 2130969081;
        public static final int fletImeActionLabel = 2130969082;
        public static final int fletImeOptions = 2130969083;
        public static final int fletInputType = 2130969084;
        public static final int fletPassword = 2130969085;
        public static final int fletSingleLine = 2130969086;
        public static final int fletTextBackground = 2130969087;
        public static final int fletTextColor = 2130969088;
        public static final int fletTextGravity = 2130969089;
        public static final int fletTextLines = 2130969090;
        public static final int footerColor = 2130969138;
        public static final int footerIndicatorHeight = 2130969139;
        public static final int footerIndicatorStyle = 2130969140;
        public static final int footerIndicatorUnderlinePadding = 2130969141;
        public static final int footerLineHeight = 2130969142;
        public static final int footerPadding = 2130969143;
        public static final int gapWidth = 2130969149;
        public static final int linePosition = 2130969337;
        public static final int lineWidth = 2130969339;
        public static final int pageColor = 2130969545;
        public static final int pinAnimationType = 2130969562;
        public static final int pinBackgroundDrawable = 2130969563;
        public static final int pinBackgroundIsSquare = 2130969564;
        public static final int pinCharacterMask = 2130969565;
        public static final int pinCharacterSpacing = 2130969566;
        public static final int pinLineColors = 2130969567;
        public static final int pinLineStroke = 2130969568;
        public static final int pinLineStrokeSelected = 2130969569;
        public static final int pinRepeatedHint = 2130969570;
        public static final int pinTextBottomPadding = 2130969571;
        public static final int radius = 2130969597;
        public static final int selectedBold = 2130969630;
        public static final int selectedColor = 2130969631;
        public static final int shadow = 2130969640;
        public static final int snap = 2130969678;
        public static final int strokeColor = 2130969712;
        public static final int strokeWidth = 2130969713;
        public static final int titlePadding = 2130969874;
        public static final int topPadding = 2130969890;
        public static final int unselectedColor = 2130969918;
        public static final int vpiCirclePageIndicatorStyle = 2130969933;
        public static final int vpiIconPageIndicatorStyle = 2130969934;
        public static final int vpiLinePageIndicatorStyle = 2130969935;
        public static final int vpiTabPageIndicatorStyle = 2130969936;
        public static final int vpiTitlePageIndicatorStyle = 2130969937;
        public static final int vpiUnderlinePageIndicatorStyle = 2130969938;
        private attr() {}
    }

    public static final class bool {
        public static final int default_circle_indicator_centered = 2131034114;
        public static final int default_circle_indicator_snap = 2131034115;
        private bool() {}
    }

    public static final class color {
        public static final int ColorPrimary = 2131099648;
        public static final int black = 2131099682;
        public static final int colorAccent = 2131099701;
        public static final int colorBlack = 2131099702;
        public static final int colorDarkGreen = 2131099703;
        public static final int colorLightGreen = 2131099704;
        public static final int colorPrimary = 2131099705;
        public static final int colorPrimaryBlue = 2131099706;
        public static final int colorPrimaryBlueDark = 2131099707;
        public static final int colorPrimaryDark = 2131099708;
        public static final int colorRed = 2131099709;
        public static final int colorWhite = 2131099710;
        public static final int default_circle_indicator_fill_color = 2131099722;
        public static final int default_circle_indicator_page_color = 2131099723;
        public static final int default_circle_indicator_stroke_color = 2131099724;
        public static final int drawerBackgroud = 2131099767;
        public static final int gray = 2131099772;
        public static final int ic_launcher_background = 2131099775;
        public static final int light_gray = 2131099776;
        public static final int pin_line_colors = 2131100434;
        public static final int pin_normal = 2131100435;
        public static final int red = 2131100444;
        public static final int searchViewBackgroud = 2131100447;
        public static final int tabColor = 2131100458;
        public static final int textColor = 2131100459;
        public static final int textColorHint = 2131100460;
        public static final int textEditLineColor = 2131100461;
        public static final int text_colors = 2131100462;
        public static final int transparent = 2131100465;
        public static final int transparentBackground = 2131100466;
        public static final int transparent_black = 2131100467;
        public static final int transparent_dark3 = 2131100468;
        public static final int transparent_white_55 = 2131100469;
        public static final int white = 2131100470;
        private color() {}
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165265;
        public static final int activity_vertical_margin = 2131165266;
        public static final int default_circle_indicator_radius = 2131165284;
        public static final int default_circle_indicator_stroke_width = 2131165285;
        private dimen() {}
    }

    public static final class drawable {
        public static final int background_lines = 2131230844;
        public static final int bg_accent = 2131230845;
        public static final int bg_pin = 2131230846;
        public static final int bg_pin_round = 2131230847;
        public static final int bkg1 = 2131230848;
        public static final int bkg2 = 2131230849;
        public static final int bkg3 = 2131230850;
        public static final int bkg4 = 2131230851;
        public static final int bkg5 = 2131230852;
        public static final int bkg6 = 2131230853;
        public static final int bkg7 = 2131230854;
        public static final int bkg8 = 2131230855;
        public static final int bkg9 = 2131230856;
        public static final int border_white = 2131230857;
        public static final int checkbox_selector = 2131230866;
        public static final int checked = 2131230867;
        public static final int circle_accent = 2131230868;
        public static final int circle_white = 2131230869;
        public static final int cirlce = 2131230870;
        public static final int color_wheel_lines_prints = 2131230871;
        public static final int drawable_img_line = 2131230899;
        public static final int file = 2131232283;
        public static final int folder = 2131232284;
        public static final int ic_add_a_photo_white = 2131232289;
        public static final int ic_calender = 2131232291;
        public static final int ic_cancel = 2131232298;
        public static final int ic_clock_time = 2131232301;
        public static final int ic_delete_white = 2131232302;
        public static final int ic_edit = 2131232303;
        public static final int ic_image = 2131232304;
        public static final int ic_launcher_blue = 2131232306;
        public static final int ic_launcher_green = 2131232307;
        public static final int ic_launcher_orange = 2131232308;
        public static final int ic_launcher_purple = 2131232309;
        public static final int ic_note_add_white = 2131232317;
        public static final int ic_plus = 2131232318;
        public static final int ic_save = 2131232319;
        public static final int ic_search_white = 2131232321;
        public static final int ic_settings = 2131232322;
        public static final int ic_share = 2131232323;
        public static final int ic_video = 2131232324;
        public static final int ic_video_add_white = 2131232325;
        public static final int icon = 2131232326;
        public static final int pic_progress = 2131232434;
        public static final int picmaker_seek = 2131232435;
        public static final int rounded_pink_rectangle = 2131232436;
        public static final int selector_list_item = 2131232445;
        public static final int smiley = 2131232446;
        public static final int text = 2131232449;
        public static final int unchecked = 2131232452;
        private drawable() {}
    }

    public static final class font {
        public static final int arial = 2131296256;
        public static final int arialbd = 2131296257;
        public static final int calibri = 2131296258;
        public static final int carbonbl = 2131296259;
        public static final int casual = 2131296260;
        public static final int cuisine = 2131296261;
        public static final int cursive = 2131296262;
        public static final int cursive_standard = 2131296263;
        public static final int emojionecolor = 2131296264;
        public static final int micross = 2131296265;
        public static final int monospace = 2131296266;
        public static final int montserrat_regular = 2131296267;
        public static final int notoemojiregular = 2131296268;
        public static final int opensans_regular = 2131296269;
        public static final int playfairdisplay_regular = 2131296270;
        public static final int web_hebrew_monospace = 2131296271;
        private font() {}
    }

    public static final class id {
        public static final int action_delete = 2131361863;
        public static final int action_edit = 2131361865;
        public static final int action_search = 2131361872;
        public static final int action_settings = 2131361873;
        public static final int action_share = 2131361874;
        public static final int action_share_all = 2131361875;
        public static final int activity_main = 2131361879;
        public static final int activity_my_notes_list = 2131361880;
        public static final int activity_splash = 2131361881;
        public static final int adView = 2131361882;
        public static final int bottom = 2131361912;
        public static final int btn_Negative = 2131361924;
        public static final int btn_Positive = 2131361925;
        public static final int btn_cancel = 2131361926;
        public static final int btn_ok = 2131361927;
        public static final int cancel_subscription_btn = 2131361934;
        public static final int card_view = 2131361935;
        public static final int chb_pin = 2131361945;
        public static final int checkboxLines = 2131361947;
        public static final int container_body = 2131361963;
        public static final int container_toolbar = 2131361964;
        public static final int days = 2131361982;
        public static final int drawerList = 2131362010;
        public static final int drawer_layout = 2131362011;
        public static final int edt_notesDescription = 2131362020;
        public static final int edt_notesTitle = 2131362021;
        public static final int emoji_btn = 2131362024;
        public static final int event_pager = 2131362043;
        public static final int expandableListView = 2131362046;
        public static final int fab_add = 2131362048;
        public static final int file_picker_image = 2131362050;
        public static final int file_picker_text = 2131362051;
        public static final int font = 2131362071;
        public static final int fontName = 2131362072;
        public static final int fragment_navigation_drawer = 2131362075;
        public static final int fromBottom = 2131362076;
        public static final int hs_images = 2131362096;
        public static final int hs_videos = 2131362097;
        public static final int imageView1 = 2131362105;
        public static final int internet_check = 2131362110;
        public static final int iv_NotesImage = 2131362115;
        public static final int iv_camera = 2131362116;
        public static final int iv_notesImage = 2131362117;
        public static final int iv_notesImageFive = 2131362118;
        public static final int iv_notesImageFour = 2131362119;
        public static final int iv_notesImageOne = 2131362120;
        public static final int iv_notesImageThree = 2131362121;
        public static final int iv_notesImageTwo = 2131362122;
        public static final int iv_thumbnailFive = 2131362123;
        public static final int iv_thumbnailFour = 2131362124;
        public static final int iv_thumbnailOne = 2131362125;
        public static final int iv_thumbnailThree = 2131362126;
        public static final int iv_thumbnailTwo = 2131362127;
        public static final int iv_video = 2131362128;
        public static final int layout_root = 2131362134;
        public static final int linearLayout = 2131362142;
        public static final int list = 2131362143;
        public static final int ll_RowNotes = 2131362146;
        public static final int ll_t10 = 2131362147;
        public static final int lnr_clearSearchHistory = 2131362148;
        public static final int lnr_color_style = 2131362149;
        public static final int lnr_date = 2131362150;
        public static final int lnr_dateFormat = 2131362151;
        public static final int lnr_files = 2131362152;
        public static final int lnr_font = 2131362153;
        public static final int lnr_footer = 2131362154;
        public static final int lnr_image = 2131362155;
        public static final int lnr_image_list = 2131362156;
        public static final int lnr_main = 2131362157;
        public static final int lnr_mainFiles = 2131362158;
        public static final int lnr_pinLock = 2131362159;
        public static final int lnr_recentFiles = 2131362160;
        public static final int lnr_resetAll = 2131362161;
        public static final int lnr_theme = 2131362162;
        public static final int lnr_title = 2131362163;
        public static final int lnr_video = 2131362164;
        public static final int lnr_video_list = 2131362165;
        public static final int lv_notes = 2131362166;
        public static final int lv_upgrades = 2131362167;
        public static final int monthly_cardview = 2131362204;
        public static final int monthly_description_tv = 2131362205;
        public static final int monthly_period_tv = 2131362206;
        public static final int monthly_price_tv = 2131362207;
        public static final int monthly_purchase_status = 2131362208;
        public static final int monthly_subscription_btn = 2131362209;
        public static final int monthly_subscription_deeplink_btn = 2131362210;
        public static final int monthly_title_tv = 2131362211;
        public static final int none = 2131362249;
        public static final int notesPager = 2131362252;
        public static final int pin_text = 2131362298;
        public static final int popIn = 2131362299;
        public static final int progressBar1 = 2131362303;
        public static final int radioGroup = 2131362307;
        public static final int rb_image = 2131362309;
        public static final int rb_theme = 2131362310;
        public static final int rb_video = 2131362311;
        public static final int refresh_layout = 2131362313;
        public static final int reminderCheckbox = 2131362314;
        public static final int reminderswitch = 2131362315;
        public static final int rl_drawer = 2131362322;
        public static final int root_view = 2131362323;
        public static final int sampleText = 2131362326;
        public static final int seekbar_font = 2131362347;
        public static final int subs_description = 2131362390;
        public static final int subscription = 2131362391;
        public static final int subscription_container = 2131362392;
        public static final int text = 2131362410;
        public static final int textcolorpicker = 2131362443;
        public static final int textfontpicker = 2131362444;
        public static final int themepicker = 2131362451;
        public static final int timeForReminder = 2131362453;
        public static final int timeSelected = 2131362454;
        public static final int title = 2131362455;
        public static final int toolbar = 2131362459;
        public static final int toolbar_layout = 2131362460;
        public static final int toolbar_notes_count = 2131362461;
        public static final int toolbar_title = 2131362462;
        public static final int toolbar_title_ = 2131362463;
        public static final int top = 2131362464;
        public static final int triangle = 2131362477;
        public static final int tv_Cancel = 2131362478;
        public static final int tv_Message = 2131362479;
        public static final int tv_Save = 2131362480;
        public static final int tv_Title = 2131362481;
        public static final int tv_cancel = 2131362482;
        public static final int tv_changePin = 2131362483;
        public static final int tv_cloud = 2131362484;
        public static final int tv_count = 2131362485;
        public static final int tv_date = 2131362486;
        public static final int tv_dateFormats = 2131362487;
        public static final int tv_dayTime = 2131362488;
        public static final int tv_device = 2131362489;
        public static final int tv_exportDatabase = 2131362490;
        public static final int tv_exportShare = 2131362491;
        public static final int tv_exportToPDF = 2131362492;
        public static final int tv_fileName = 2131362493;
        public static final int tv_fontSize = 2131362494;
        public static final int tv_font_Size = 2131362495;
        public static final int tv_googleDriveSync = 2131362496;
        public static final int tv_imageCount = 2131362497;
        public static final int tv_importDatabase = 2131362498;
        public static final int tv_lblOther = 2131362499;
        public static final int tv_lblRecent = 2131362500;
        public static final int tv_mainTitle = 2131362501;
        public static final int tv_month = 2131362502;
        public static final int tv_noNotesMsg = 2131362503;
        public static final int tv_notesCreateTime = 2131362504;
        public static final int tv_notesDate = 2131362505;
        public static final int tv_notesDescription = 2131362506;
        public static final int tv_notesImage = 2131362507;
        public static final int tv_notesImageCount = 2131362508;
        public static final int tv_notesTitle = 2131362509;
        public static final int tv_notesVideo = 2131362510;
        public static final int tv_notesVideoCount = 2131362511;
        public static final int tv_save = 2131362512;
        public static final int tv_selectedFontSize = 2131362513;
        public static final int tv_share = 2131362514;
        public static final int tv_theme = 2131362515;
        public static final int tv_title = 2131362516;
        public static final int tv_videoCount = 2131362517;
        public static final int tv_year = 2131362518;
        public static final int underline = 2131362520;
        public static final int yearly_cardview = 2131362546;
        public static final int yearly_description_tv = 2131362547;
        public static final int yearly_period_tv = 2131362548;
        public static final int yearly_price_tv = 2131362549;
        public static final int yearly_purchase_status = 2131362550;
        public static final int yearly_subscription_btn = 2131362551;
        public static final int yearly_subscription_deeplink_btn = 2131362552;
        public static final int yearly_title_tv = 2131362553;
        private id() {}
    }

    public static final class integer {
        public static final int default_circle_indicator_orientation = 2131427334;
        private integer() {}
    }

    public static final class layout {
        public static final int activity_add_new_note = 2131558428;
        public static final int activity_cloud_export = 2131558429;
        public static final int activity_color_style = 2131558430;
        public static final int activity_display_pager = 2131558431;
        public static final int activity_files = 2131558432;
        public static final int activity_personalize_dialog_fonts = 2131558433;
        public static final int activity_personalize_list_item_font = 2131558434;
        public static final int activity_pin_lock = 2131558435;
        public static final int activity_settings = 2131558436;
        public static final int activity_splash = 2131558437;
        public static final int activity_subscription_manager = 2131558438;
        public static final int activity_subscriptions = 2131558439;
        public static final int alert_local_cloud = 2131558441;
        public static final int alert_share_option = 2131558442;
        public static final int custom_dialog = 2131558447;
        public static final int dialog_date_formats = 2131558463;
        public static final int dialog_font_seekbar = 2131558464;
        public static final int file_picker_empty_view = 2131558468;
        public static final int file_picker_list_item = 2131558469;
        public static final int font_styles = 2131558470;
        public static final int fragment_my_notes = 2131558471;
        public static final int fragment_navigation_drawer = 2131558472;
        public static final int hover_images = 2131558473;
        public static final int nav_drawer_row = 2131558527;
        public static final int progress_dialog = 2131558544;
        public static final int row_custom_date = 2131558545;
        public static final int row_custom_theme = 2131558546;
        public static final int row_display_notes = 2131558547;
        public static final int row_expandable_my_notes = 2131558548;
        public static final int row_file_details = 2131558549;
        public static final int row_hover_notes_album = 2131558550;
        public static final int row_image_thumbnail = 2131558551;
        public static final int row_notes_view = 2131558552;
        public static final int row_search_item = 2131558553;
        public static final int sliding_drawer_layout = 2131558557;
        public static final int sub_row_expandable_my_notes = 2131558558;
        public static final int toolbar = 2131558560;
        private layout() {}
    }

    public static final class menu {
        public static final int menu_edit = 2131689472;
        public static final int menu_search_syncronize = 2131689473;
        public static final int menu_share_delete = 2131689474;
        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_foreground = 2131755009;
        public static final int ic_launcher_round = 2131755010;
        private mipmap() {}
    }

    public static final class string {
        public static final int Subscriptions = 2131951616;
        public static final int add_from_photo_album = 2131951644;
        public static final int add_new_notes = 2131951645;
        public static final int admob_app_id = 2131951646;
        public static final int app_data_successfully_imported = 2131951648;
        public static final int app_name = 2131951649;
        public static final int app_open_ad_unit_id = 2131951650;
        public static final int are_you_sure_for_reset = 2131951652;
        public static final int banner_app_id = 2131951653;
        public static final int buy = 2131951660;
        public static final int buy_continue = 2131951661;
        public static final int can_not_save_empty_notes = 2131951669;
        public static final int cancel = 2131951670;
        public static final int cancel_normal = 2131951671;
        public static final int cancel_purchase_msg = 2131951672;
        public static final int cancel_subscription = 2131951673;
        public static final int change_a_pin = 2131951674;
        public static final int change_theme = 2131951675;
        public static final int checkInternet = 2131951679;
        public static final int choose_any = 2131951680;
        public static final int clear = 2131951681;
        public static final int clear_search_history = 2131951682;
        public static final int collapse_all = 2131951684;
        public static final int color_style = 2131951685;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131951686;
        public static final int confirm = 2131951705;
        public static final int database_reset = 2131951707;
        public static final int date_created = 2131951708;
        public static final int date_formats = 2131951709;
        public static final int date_picker = 2131951710;
        public static final int date_updated = 2131951711;
        public static final int default_web_client_id = 2131951712;
        public static final int delete = 2131951713;
        public static final int drawer_close = 2131951714;
        public static final int drawer_open = 2131951715;
        public static final int edit = 2131951716;
        public static final int enter_a_pin = 2131951717;
        public static final int enter_a_valid_pin = 2131951718;
        public static final int example_lorem_ipsum = 2131951721;
        public static final int expand_all = 2131951722;
        public static final int export_data = 2131951723;
        public static final int export_data_to_pdf = 2131951724;
        public static final int export_n_share = 2131951725;
        public static final int file_selected = 2131951732;
        public static final int font_size = 2131951733;
        public static final int gcm_defaultSenderId = 2131951734;
        public static final int general = 2131951735;
        public static final int google_api_key = 2131951736;
        public static final int google_app_id = 2131951737;
        public static final int google_crash_reporting_api_key = 2131951738;
        public static final int google_storage_bucket = 2131951739;
        public static final int import_data = 2131951742;
        public static final int import_export = 2131951743;
        public static final int incorrect_pin = 2131951744;
        public static final int interstitial_app_id = 2131951745;
        public static final int manage_subscription = 2131951763;
        public static final int my_name = 2131951848;
        public static final int my_notes = 2131951849;
        public static final int no = 2131951853;
        public static final int no_files_available = 2131951854;
        public static final int no_notes_available = 2131951855;
        public static final int none = 2131951856;
        public static final int notes_date = 2131951857;
        public static final int notes_images = 2131951858;
        public static final int notes_title = 2131951859;
        public static final int notes_video = 2131951860;
        public static final int ok = 2131951872;
        public static final int pin_lock = 2131951878;
        public static final int pin_lock_must_selected = 2131951879;
        public static final int preference_file_name = 2131951880;
        public static final int project_id = 2131951881;
        public static final int reminder = 2131951882;
        public static final int reminder_header = 2131951883;
        public static final int remove_all_the_searches_you_have_performed = 2131951884;
        public static final int reset = 2131951885;
        public static final int reset_all_info = 2131951886;
        public static final int restore = 2131951887;
        public static final int sample_text = 2131951895;
        public static final int save = 2131951896;
        public static final int search = 2131951897;
        public static final int search_your_notes = 2131951899;
        public static final int security = 2131951903;
        public static final int select_date_format = 2131951904;
        public static final int select_file = 2131951905;
        public static final int select_video = 2131951906;
        public static final int settings = 2131951907;
        public static final int share = 2131951908;
        public static final int share_image = 2131951909;
        public static final int share_video = 2131951910;
        public static final int share_with = 2131951911;
        public static final int styling = 2131951915;
        public static final int sub_remove_ads = 2131951916;
        public static final int subs_description = 2131951917;
        public static final int success = 2131951918;
        public static final int synchronization = 2131951919;
        public static final int synchronize_now = 2131951920;
        public static final int synchronize_with_google = 2131951921;
        public static final int synchronize_with_local = 2131951922;
        public static final int syncronize = 2131951923;
        public static final int take_a_new_photo = 2131951924;
        public static final int theme = 2131951925;
        public static final int untitled_note = 2131951926;
        public static final int update = 2131951927;
        public static final int update_notes = 2131951928;
        public static final int warning = 2131951929;
        public static final int warning_for_clear_search_history = 2131951930;
        public static final int warning_for_clear_search_history_ = 2131951931;
        public static final int warning_for_delete = 2131951932;
        public static final int week = 2131951934;
        public static final int write_your_notes_here = 2131951935;
        public static final int year_collapse_all = 2131951936;
        public static final int year_expand_all = 2131951937;
        public static final int yes = 2131951938;
        private string() {}
    }

    public static final class style {
        public static final int AppTheme = 2132017163;
        public static final int AppTheme_AppBarOverlay = 2132017164;
        public static final int AppTheme_NoActionBar = 2132017165;
        public static final int AppTheme_PopupOverlay = 2132017166;
        public static final int Bold = 2132017443;
        public static final int BoldCondensed = 2132017444;
        public static final int BoldItalic = 2132017445;
        public static final int BoldMono = 2132017446;
        public static final int BoldMonoSerif = 2132017447;
        public static final int Casual = 2132017451;
        public static final int Cursive = 2132017452;
        public static final int DialogTheme = 2132017453;
        public static final int Italic = 2132017454;
        public static final int ItalicCondensed = 2132017455;
        public static final int ItalicMono = 2132017456;
        public static final int ItalicMonoSerif = 2132017457;
        public static final int LStyled_ActionMode = 2132017458;
        public static final int MyActionBar = 2132017479;
        public static final int MyActionBarTitle = 2132017480;
        public static final int Picmaker_seek = 2132017481;
        public static final int PrimaryColorBlue = 2132017496;
        public static final int Regular = 2132017497;
        public static final int RegularCondensed = 2132017498;
        public static final int RegularMono = 2132017499;
        public static final int RegularMonoSerif = 2132017500;
        public static final int StatsTabLayoutTextAppearance = 2132017580;
        public static final int TabLayoutTextAppearance = 2132017581;
        public static final int Theme_Transparent = 2132017813;
        public static final int Theme_Transparent_ = 2132017814;
        private style() {}
    }

    public static final class styleable {
        public static final int CirclePageIndicator_android_background = 0x00000001;
        public static final int CirclePageIndicator_android_orientation = 0x00000000;
        public static final int CirclePageIndicator_centered = 0x00000002;
        public static final int CirclePageIndicator_fillColor = 0x00000003;
        public static final int CirclePageIndicator_pageColor = 0x00000004;
        public static final int CirclePageIndicator_radius = 0x00000005;
        public static final int CirclePageIndicator_snap = 0x00000006;
        public static final int CirclePageIndicator_strokeColor = 0x00000007;
        public static final int CirclePageIndicator_strokeWidth = 0x00000008;
        public static final int CircularImageView_border = 0x00000000;
        public static final int CircularImageView_border_color = 0x00000001;
        public static final int CircularImageView_border_width = 0x00000002;
        public static final int CircularImageView_shadow = 0x00000003;
        public static final int FloatLabeledEditText_fletFloatingHint = 0x00000000;
        public static final int FloatLabeledEditText_fletHintTextColor = 0x00000001;
        public static final int FloatLabeledEditText_fletImeActionId = 0x00000002;
        public static final int FloatLabeledEditText_fletImeActionLabel = 0x00000003;
        public static final int FloatLabeledEditText_fletImeOptions = 0x00000004;
        public static final int FloatLabeledEditText_fletInputType = 0x00000005;
        public static final int FloatLabeledEditText_fletPassword = 0x00000006;
        public static final int FloatLabeledEditText_fletSingleLine = 0x00000007;
        public static final int FloatLabeledEditText_fletTextBackground = 0x00000008;
        public static final int FloatLabeledEditText_fletTextColor = 0x00000009;
        public static final int FloatLabeledEditText_fletTextGravity = 0x0000000a;
        public static final int FloatLabeledEditText_fletTextLines = 0x0000000b;
        public static final int HorizontalListView_android_divider = 0x00000001;
        public static final int HorizontalListView_android_fadingEdgeLength = 0x00000000;
        public static final int HorizontalListView_android_requiresFadingEdge = 0x00000002;
        public static final int HorizontalListView_dividerWidth = 0x00000003;
        public static final int LinePageIndicator_android_background = 0x00000000;
        public static final int LinePageIndicator_centered = 0x00000001;
        public static final int LinePageIndicator_gapWidth = 0x00000002;
        public static final int LinePageIndicator_lineWidth = 0x00000003;
        public static final int LinePageIndicator_selectedColor = 0x00000004;
        public static final int LinePageIndicator_strokeWidth = 0x00000005;
        public static final int LinePageIndicator_unselectedColor = 0x00000006;
        public static final int PinEntryEditText_pinAnimationType = 0x00000000;
        public static final int PinEntryEditText_pinBackgroundDrawable = 0x00000001;
        public static final int PinEntryEditText_pinBackgroundIsSquare = 0x00000002;
        public static final int PinEntryEditText_pinCharacterMask = 0x00000003;
        public static final int PinEntryEditText_pinCharacterSpacing = 0x00000004;
        public static final int PinEntryEditText_pinLineColors = 0x00000005;
        public static final int PinEntryEditText_pinLineStroke = 0x00000006;
        public static final int PinEntryEditText_pinLineStrokeSelected = 0x00000007;
        public static final int PinEntryEditText_pinRepeatedHint = 0x00000008;
        public static final int PinEntryEditText_pinTextBottomPadding = 0x00000009;
        public static final int Theme_circularImageViewStyle = 0x00000000;
        public static final int TitlePageIndicator_android_background = 0x00000002;
        public static final int TitlePageIndicator_android_textColor = 0x00000001;
        public static final int TitlePageIndicator_android_textSize = 0x00000000;
        public static final int TitlePageIndicator_clipPadding = 0x00000003;
        public static final int TitlePageIndicator_footerColor = 0x00000004;
        public static final int TitlePageIndicator_footerIndicatorHeight = 0x00000005;
        public static final int TitlePageIndicator_footerIndicatorStyle = 0x00000006;
        public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 0x00000007;
        public static final int TitlePageIndicator_footerLineHeight = 0x00000008;
        public static final int TitlePageIndicator_footerPadding = 0x00000009;
        public static final int TitlePageIndicator_linePosition = 0x0000000a;
        public static final int TitlePageIndicator_selectedBold = 0x0000000b;
        public static final int TitlePageIndicator_selectedColor = 0x0000000c;
        public static final int TitlePageIndicator_titlePadding = 0x0000000d;
        public static final int TitlePageIndicator_topPadding = 0x0000000e;
        public static final int UnderlinePageIndicator_android_background = 0x00000000;
        public static final int UnderlinePageIndicator_fadeDelay = 0x00000001;
        public static final int UnderlinePageIndicator_fadeLength = 0x00000002;
        public static final int UnderlinePageIndicator_fades = 0x00000003;
        public static final int UnderlinePageIndicator_selectedColor = 0x00000004;
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0x00000000;
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 0x00000001;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 0x00000002;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 0x00000003;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 0x00000004;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 0x00000005;
        public static final int[] CirclePageIndicator;
        public static final int[] CircularImageView;
        public static final int[] FloatLabeledEditText;
        public static final int[] HorizontalListView;
        public static final int[] LinePageIndicator;
        public static final int[] PinEntryEditText;
        public static final int[] Theme;
        public static final int[] TitlePageIndicator;
        public static final int[] UnderlinePageIndicator;
        public static final int[] ViewPagerIndicator;
        private styleable() {}

        static {
            CirclePageIndicator = new int[]{16842948, 16842964, 2130968762, 2130969075, 2130969545, 2130969597, 2130969678, 2130969712, 2130969713};
            CircularImageView = new int[]{2130968696, 2130968704, 2130968705, 2130969640};
            FloatLabeledEditText = new int[]{2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090};
            HorizontalListView = new int[]{16842976, 16843049, 16843685, 2130968982};
            LinePageIndicator = new int[]{16842964, 2130968762, 2130969149, 2130969339, 2130969631, 2130969713, 2130969918};
            PinEntryEditText = new int[]{2130969562, 2130969563, 2130969564, 2130969565, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571};
            Theme = new int[]{2130968801};
            TitlePageIndicator = new int[]{16842901, 16842904, 16842964, 2130968810, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969337, 2130969630, 2130969631, 2130969874, 2130969890};
            UnderlinePageIndicator = new int[]{16842964, 2130969067, 2130969068, 2130969069, 2130969631};
            ViewPagerIndicator = new int[]{2130969933, 2130969934, 2130969935, 2130969936, 2130969937, 2130969938};
        }
    }

    public static final class xml {
        public static final int data_extraction_rules = 2132148225;
        public static final int provider_paths = 2132148227;
        public static final int searchable = 2132148228;
        private xml() {}
    }
}
