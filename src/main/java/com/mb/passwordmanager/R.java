package com.mb.passwordmanager;

public final class R {

    public static final class animator {
        public static int fab_animator = 2130837507;

        private animator() {
        }
    }

    public static final class array {
        public static int languages = 2130903045;
        public static int social_media_names = 2130903046;
        public static int websites_list = 2130903047;

        private array() {
        }
    }

    public static final class color {
        public static int backgroundColorDark = 2131099677;
        public static int backgroundColorLight = 2131099678;
        public static int black = 2131099684;
        public static int cardBackgroundColorDark = 2131099699;
        public static int cardBackgroundColorLight = 2131099700;
        public static int colorAccent = 2131099705;
        public static int colorPrimary = 2131099706;
        public static int colorPrimaryDark = 2131099707;
        public static int green = 2131099765;
        public static int grey = 2131099766;
        public static int medium_password = 2131100368;
        public static int nav_icon_color = 2131100424;
        public static int nav_text_color = 2131100425;
        public static int red = 2131100436;
        public static int strong_password = 2131100443;
        public static int weak_password = 2131100452;
        public static int white = 2131100453;

        private color() {
        }
    }

    public static final class drawable {
        public static int ad_background = 2131230841;
        public static int button_background = 2131230855;
        public static int button_copy_background = 2131230856;
        public static int button_reset_background = 2131230857;
        public static int card_background = 2131230858;
        public static int circle_gradient_background = 2131230859;
        public static int circle_shine_effect = 2131230860;
        public static int detail_text_background = 2131230885;
        public static int dialog_background = 2131230886;
        public static int edit_text_background = 2131230887;
        public static int ic_account = 2131230892;
        public static int ic_add = 2131230893;
        public static int ic_adobe = 2131230894;
        public static int ic_amazon = 2131230895;
        public static int ic_apple = 2131230896;
        public static int ic_arrow = 2131230897;
        public static int ic_arrow_forward = 2131230899;
        public static int ic_backup = 2131230900;
        public static int ic_cancel = 2131230907;
        public static int ic_char_count = 2131230908;
        public static int ic_char_count_modern = 2131230909;
        public static int ic_clear = 2131230910;
        public static int ic_copy = 2131230913;
        public static int ic_dark_mode = 2131230914;
        public static int ic_delete = 2131230915;
        public static int ic_ebay = 2131230916;
        public static int ic_edit = 2131230917;
        public static int ic_empty_state = 2131230918;
        public static int ic_facebook = 2131230919;
        public static int ic_fingerprint = 2131230920;
        public static int ic_generate = 2131230921;
        public static int ic_generator = 2131230922;
        public static int ic_generator_nav = 2131230923;
        public static int ic_github = 2131230924;
        public static int ic_google = 2131230925;
        public static int ic_hacking_time = 2131230926;
        public static int ic_hacking_time_modern = 2131230927;
        public static int ic_help = 2131230928;
        public static int ic_home = 2131230929;
        public static int ic_info = 2131230930;
        public static int ic_instagram = 2131230931;
        public static int ic_linkedin = 2131230933;
        public static int ic_logout = 2131230934;
        public static int ic_medium = 2131230938;
        public static int ic_microsoft = 2131230939;
        public static int ic_netflix = 2131230944;
        public static int ic_no_wifi = 2131230945;
        public static int ic_notes = 2131230946;
        public static int ic_password = 2131230947;
        public static int ic_pinterest = 2131230948;
        public static int ic_premium = 2131230949;
        public static int ic_reatapp = 2131230950;
        public static int ic_reddit = 2131230951;
        public static int ic_refresh = 2131230952;
        public static int ic_reset = 2131230953;
        public static int ic_salesforce = 2131230954;
        public static int ic_save = 2131230955;
        public static int ic_search = 2131230956;
        public static int ic_setting = 2131230958;
        public static int ic_share = 2131230959;
        public static int ic_shield = 2131230960;
        public static int ic_slack = 2131230961;
        public static int ic_snapchat = 2131230962;
        public static int ic_social = 2131230963;
        public static int ic_spotify = 2131230964;
        public static int ic_tiktok = 2131230965;
        public static int ic_title = 2131230966;
        public static int ic_trash = 2131230967;
        public static int ic_trash_empty = 2131230968;
        public static int ic_tumblr = 2131230969;
        public static int ic_twitter = 2131230970;
        public static int ic_username = 2131230971;
        public static int ic_visibility_off = 2131230972;
        public static int ic_visibility_on = 2131230973;
        public static int ic_website = 2131230974;
        public static int ic_website_placeholder = 2131230975;
        public static int ic_whatsapp = 2131230976;
        public static int ic_wordpress = 2131230977;
        public static int ic_youtube = 2131230978;
        public static int icon_background = 2131230979;
        public static int icon_button_background = 2131230980;
        public static int placeholder_image = 2131231056;
        public static int strength_indicator_weak = 2131231057;
        public static int text_background = 2131231059;

        private drawable() {
        }
    }

    public static final class id {
        public static int accountEditText = 2131296304;
        public static int accountTextView = 2131296305;
        public static int action_cancel = 2131296316;
        public static int action_delete = 2131296319;
        public static int action_delete_permanently = 2131296320;
        public static int action_edit = 2131296322;
        public static int action_empty_trash = 2131296323;
        public static int action_note_trash = 2131296330;
        public static int action_remove_ads = 2131296331;
        public static int action_restore = 2131296332;
        public static int action_save = 2131296333;
        public static int action_share = 2131296334;
        public static int action_view_details = 2131296336;
        public static int adContainer = 2131296339;
        public static int adView = 2131296340;
        public static int backupButton = 2131296360;
        public static int biometricSwitch = 2131296366;
        public static int btnCopy = 2131296378;
        public static int btnReset = 2131296379;
        public static int btn_retry = 2131296380;
        public static int buttonCancel = 2131296381;
        public static int buttonContainer = 2131296382;
        public static int buttonSave = 2131296384;
        public static int charCountText = 2131296397;
        public static int characterTypesLabel = 2131296398;
        public static int charcount = 2131296399;
        public static int copyPasswordButton = 2131296419;
        public static int drawer_layout = 2131296456;
        public static int editAccount = 2131296463;
        public static int editNotes = 2131296464;
        public static int editPassword = 2131296465;
        public static int editTitle = 2131296466;
        public static int editUsername = 2131296467;
        public static int editWebsite = 2131296468;
        public static int emptyTextView = 2131296473;
        public static int enableBiometricButton = 2131296474;
        public static int fab = 2131296483;
        public static int generatePasswordButton = 2131296505;
        public static int generatedPassword = 2131296506;
        public static int generatedPasswordLabel = 2131296507;
        public static int grad = 2131296511;
        public static int hackingTime = 2131296517;
        public static int hackingTimeText = 2131296518;
        public static int includeDigits = 2131296534;
        public static int includeLowercase = 2131296535;
        public static int includeSpecialChars = 2131296536;
        public static int includeUppercase = 2131296537;
        public static int nav_diagnosis_pass = 2131296618;
        public static int nav_follow_us = 2131296619;
        public static int nav_generator_pass = 2131296620;
        public static int nav_home = 2131296621;
        public static int nav_logout = 2131296622;
        public static int nav_more_apps = 2131296623;
        public static int nav_rate = 2131296624;
        public static int nav_setting = 2131296625;
        public static int nav_share = 2131296626;
        public static int nav_trash = 2131296627;
        public static int navigation_view = 2131296635;
        public static int notesEditText = 2131296644;
        public static int notesTextView = 2131296645;
        public static int passwordEditText = 2131296678;
        public static int passwordGenerateButton = 2131296679;
        public static int passwordInput = 2131296680;
        public static int passwordInputLayout = 2131296681;
        public static int passwordLengthLabel = 2131296682;
        public static int passwordLengthSeekBar = 2131296683;
        public static int passwordLengthValue = 2131296684;
        public static int passwordStrength = 2131296685;
        public static int passwordStrengthProgress = 2131296686;
        public static int passwordStrengthText = 2131296687;
        public static int passwordStrengthTextView = 2131296688;
        public static int passwordTextView = 2131296689;
        public static int passwordVisibilityToggle = 2131296690;
        public static int passwordstrength = 2131296692;
        public static int recyclerView = 2131296706;
        public static int recyclerViewTrash = 2131296707;
        public static int restoreButton = 2131296709;
        public static int searchCard = 2131296727;
        public static int searchEditText = 2131296728;
        public static int selectWebsiteButton = 2131296739;
        public static int showPasswordButton = 2131296748;
        public static int social_icon = 2131296758;
        public static int social_name = 2131296759;
        public static int storage_path = 2131296780;
        public static int textViewInitial = 2131296806;
        public static int themeSwitch = 2131296816;
        public static int titleEditText = 2131296820;
        public static int titleTextView = 2131296821;
        public static int togglePasswordVisibilityButton = 2131296824;
        public static int toolbar = 2131296825;
        public static int usernameEditText = 2131296845;
        public static int usernameTextView = 2131296846;
        public static int version_text_view = 2131296847;
        public static int websiteImageView = 2131296857;
        public static int websiteTextView = 2131296858;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_add_password = 2131492892;
        public static int activity_biometric = 2131492893;
        public static int activity_main = 2131492894;
        public static int activity_password_detail = 2131492895;
        public static int activity_password_diagnosis = 2131492896;
        public static int activity_password_generator = 2131492897;
        public static int activity_settings = 2131492898;
        public static int activity_trash = 2131492899;
        public static int activity_trash_detail = 2131492900;
        public static int dialog_edit_password = 2131492920;
        public static int dialog_no_internet = 2131492921;
        public static int item_password = 2131492925;
        public static int item_social_media = 2131492926;
        public static int nav_header = 2131492978;

        private layout() {
        }
    }

    public static final class menu {
        public static int drawer_menu = 2131623936;
        public static int menu_add_password = 2131623937;
        public static int menu_generator = 2131623938;
        public static int menu_main = 2131623939;
        public static int menu_trash = 2131623940;
        public static int normal_item_menu = 2131623941;
        public static int toolbar_menu = 2131623942;
        public static int trash_item_menu = 2131623943;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689473;

        private mipmap() {
        }
    }

    public static final class string {
        public static int APPLICATION_ID = 2131886080;
        public static int PasswordDiagnosis = 2131886081;
        public static int about_app = 2131886109;
        public static int account_label = 2131886110;
        public static int action_cancel = 2131886111;
        public static int action_cancel_menu = 2131886112;
        public static int action_delete = 2131886113;
        public static int action_delete_permanently = 2131886114;
        public static int action_edit = 2131886115;
        public static int action_empty_trash = 2131886116;
        public static int action_note_trash = 2131886117;
        public static int action_restore = 2131886118;
        public static int action_save_menu = 2131886119;
        public static int action_search = 2131886120;
        public static int action_setting = 2131886121;
        public static int action_share = 2131886122;
        public static int action_trash = 2131886123;
        public static int action_view_details = 2131886124;
        public static int analyze_button = 2131886125;
        public static int app_language = 2131886127;
        public static int app_name = 2131886128;
        public static int app_security_subtitle = 2131886129;
        public static int app_security_title = 2131886130;
        public static int app_version_label = 2131886131;
        public static int authentication_error = 2131886133;
        public static int authentication_failed = 2131886134;
        public static int authentication_succeeded = 2131886135;
        public static int backup = 2131886136;
        public static int backup_btn = 2131886137;
        public static int backup_desc = 2131886138;
        public static int backup_failure_message = 2131886139;
        public static int backup_path = 2131886140;
        public static int backup_success_message = 2131886141;
        public static int backup_title = 2131886142;
        public static int banner_ads = 2131886143;
        public static int biometric_auth = 2131886144;
        public static int biometric_auth_subtitle = 2131886145;
        public static int biometric_auth_title = 2131886146;
        public static int biometric_authentication_failed = 2131886147;
        public static int biometric_authentication_success = 2131886148;
        public static int biometric_desc = 2131886149;
        public static int biometric_disabled_message = 2131886150;
        public static int biometric_enabled_message = 2131886151;
        public static int biometric_error_authentication = 2131886152;
        public static int biometric_prompt_cancel = 2131886153;
        public static int biometric_prompt_subtitle = 2131886154;
        public static int biometric_prompt_title = 2131886155;
        public static int cancel = 2131886169;
        public static int cancel_button = 2131886170;
        public static int cancel_button_setting = 2131886171;
        public static int cancel_button_trash = 2131886172;
        public static int char_count = 2131886173;
        public static int char_count_label = 2131886174;
        public static int character_types = 2131886178;
        public static int choose_location = 2131886179;
        public static int choose_website_button = 2131886180;
        public static int confirm_button = 2131886200;
        public static int confirm_button_trash = 2131886201;
        public static int confirm_deletion_message = 2131886202;
        public static int confirm_deletion_title = 2131886203;
        public static int copy_button = 2131886205;
        public static int copy_button_text = 2131886206;
        public static int copy_password = 2131886207;
        public static int copy_password_to_clipboard = 2131886208;
        public static int copy_to_clipboard_message = 2131886209;
        public static int copy_username_to_clipboard = 2131886211;
        public static int copy_website_to_clipboard = 2131886212;
        public static int create_backup_button = 2131886213;
        public static int dark_mode = 2131886214;
        public static int dark_mode_desc = 2131886215;
        public static int delete = 2131886217;
        public static int diagnosis_pass = 2131886218;
        public static int edit_title = 2131886219;
        public static int empty_trash_message = 2131886220;
        public static int empty_trash_title = 2131886221;
        public static int enable_biometric = 2131886222;
        public static int enter_password = 2131886223;
        public static int enter_password2 = 2131886224;
        public static int enter_website_url = 2131886225;
        public static int facebook_url = 2131886231;
        public static int gcm_defaultSenderId = 2131886243;
        public static int generate_button = 2131886244;
        public static int generate_password = 2131886245;
        public static int generate_password_button = 2131886246;
        public static int generation_settings = 2131886247;
        public static int generator_pass = 2131886248;
        public static int google_api_key = 2131886252;
        public static int google_app_id = 2131886253;
        public static int google_crash_reporting_api_key = 2131886254;
        public static int google_storage_bucket = 2131886255;
        public static int hacking_time_label = 2131886256;
        public static int hacking_time_text = 2131886257;
        public static int hacking_time_unavailable = 2131886258;
        public static int hide_password = 2131886260;
        public static int hint_enter_website_url = 2131886261;
        public static int hint_search_passwords = 2131886262;
        public static int home_page_title = 2131886263;
        public static int home_title_menu = 2131886264;
        public static int ignore_changes_message = 2131886266;
        public static int instagram_url = 2131886267;
        public static int interstitial_ad_id = 2131886268;
        public static int invalid_url_message = 2131886269;
        public static int label_password = 2131886271;
        public static int label_username = 2131886272;
        public static int label_website = 2131886273;
        public static int lock_with_fingerprint = 2131886274;
        public static int lowercase_letters = 2131886275;
        public static int medium_password = 2131886314;
        public static int nav_follow_us = 2131886380;
        public static int nav_logout = 2131886381;
        public static int nav_more_apps = 2131886382;
        public static int nav_rate = 2131886383;
        public static int nav_share = 2131886384;
        public static int navigation_drawer_close = 2131886385;
        public static int navigation_drawer_open = 2131886386;
        public static int new_password_title = 2131886387;
        public static int no_button = 2131886388;
        public static int no_internet_connection = 2131886389;
        public static int no_internet_content_description = 2131886390;
        public static int no_internet_message = 2131886391;
        public static int no_items_to_display = 2131886392;
        public static int no_password_created = 2131886393;
        public static int no_password_to_copy = 2131886394;
        public static int note_dialog_message = 2131886395;
        public static int note_message_delet = 2131886396;
        public static int note_message_generat = 2131886397;
        public static int note_title = 2131886398;
        public static int notes_label = 2131886399;
        public static int numbers = 2131886403;
        public static int ok_button = 2131886412;
        public static int open_app = 2131886413;
        public static int otp_input_error = 2131886414;
        public static int password = 2131886415;
        public static int password_authentication_success = 2131886416;
        public static int password_copied = 2131886417;
        public static int password_copied_to_clipboard = 2131886418;
        public static int password_created_toast = 2131886419;
        public static int password_details_title = 2131886420;
        public static int password_enabled_message = 2131886421;
        public static int password_hidden_copy_error = 2131886422;
        public static int password_hidden_message = 2131886423;
        public static int password_hint = 2131886424;
        public static int password_incorrect = 2131886425;
        public static int password_label = 2131886426;
        public static int password_length = 2131886427;
        public static int password_length_error = 2131886428;
        public static int password_medium = 2131886429;
        public static int password_mismatch = 2131886430;
        public static int password_note = 2131886431;
        public static int password_set_successfully = 2131886432;
        public static int password_strength = 2131886433;
        public static int password_strength_label = 2131886434;
        public static int password_strength_not_set = 2131886435;
        public static int password_strong = 2131886436;
        public static int password_title_error = 2131886437;
        public static int password_visibility_toggle = 2131886439;
        public static int password_weak = 2131886440;
        public static int positive_button_text = 2131886445;
        public static int project_id = 2131886446;
        public static int purchase_failed = 2131886447;
        public static int purchase_success = 2131886448;
        public static int random_password_generator = 2131886449;
        public static int reenter_password = 2131886450;
        public static int reenter_password2 = 2131886451;
        public static int remove_ads = 2131886452;
        public static int reset_button_text = 2131886453;
        public static int reset_message = 2131886454;
        public static int restore_backup_button = 2131886455;
        public static int restore_backup_failure_message = 2131886456;
        public static int restore_backup_success_message = 2131886457;
        public static int restore_btn = 2131886458;
        public static int retry_button = 2131886459;
        public static int save_button = 2131886467;
        public static int save_password = 2131886468;
        public static int security = 2131886473;
        public static int security_tips = 2131886474;
        public static int select_at_least_one_character_type = 2131886475;
        public static int select_language = 2131886476;
        public static int set_password_title = 2131886477;
        public static int settings_title = 2131886478;
        public static int share_message = 2131886479;
        public static int share_via = 2131886480;
        public static int show_password = 2131886481;
        public static int social_media_title = 2131886484;
        public static int special_characters = 2131886485;
        public static int storage_path_label = 2131886487;
        public static int storage_permission_granted = 2131886488;
        public static int storage_permission_required = 2131886489;
        public static int strong_password = 2131886490;
        public static int text_copied_to_clipboard = 2131886491;
        public static int theme = 2131886492;
        public static int time_less_than_day = 2131886493;
        public static int time_less_than_hour = 2131886494;
        public static int time_less_than_minute = 2131886495;
        public static int time_less_than_year = 2131886496;
        public static int time_more_than_year = 2131886497;
        public static int title_label = 2131886498;
        public static int trash_details_title = 2131886499;
        public static int trash_empty_success_message = 2131886500;
        public static int trash_title = 2131886501;
        public static int trash_title_menu = 2131886502;
        public static int uppercase_letters = 2131886503;
        public static int username_empty = 2131886504;
        public static int username_label = 2131886505;
        public static int verify_password_title = 2131886506;
        public static int version_label = 2131886507;
        public static int view = 2131886508;
        public static int weak_password = 2131886510;
        public static int website_empty = 2131886511;
        public static int website_label = 2131886512;
        public static int yes_button = 2131886513;
        public static int youtube_url = 2131886514;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_PasswordManager = 2131951736;
        public static int CardViewStyle_Dark = 2131951907;
        public static int CardViewStyle_Light = 2131951908;
        public static int CustomAlertDialog = 2131951909;
        public static int Theme_PasswordManager = 2131952249;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082690;

        private xml() {
        }
    }

    private R() {
    }
}
