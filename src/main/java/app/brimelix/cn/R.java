package app.brimelix.cn;

public final class R {

    private R() {}

    public static final class color {
        private color() {}
        public static int primary = 2131034840;
        public static int primary_dark = 2131034841;
        public static int primary_light = 2131034844;
        public static int secondary = 2131034855;
        public static int secondary_dark = 2131034856;
        public static int background = 2131034143;
        public static int surface = 2131034861;
        public static int text_primary = 2131034869;
        public static int text_secondary = 2131034870;
        public static int text_hint = 2131034868;
        public static int divider = 2131034204;
        public static int accent = 2131034137;
        public static int accent_dark = 2131034138;
        public static int white = 2131034873;
        public static int black = 2131034148;
        public static int red = 2131034852;
        public static int orange = 2131034838;
        public static int green = 2131034209;
        public static int purple = 2131034851;
        public static int border = 2131034149;
    }

    public static final class dimen {
        private dimen() {}
        public static int fab_margin = 2131099792;
    }

    public static final class drawable {
        private drawable() {}
        public static int ic_arrow_back = 2131165319;
        public static int ic_arrow_right = 2131165322;
        public static int ic_image = 2131165327;
        public static int ic_ocr = 2131165338;
        public static int ic_document = 2131165326;
        public static int ic_audio = 2131165323;
        public static int ic_video = 2131165340;
        public static int ic_apk = 2131165318;
        public static int spinner_background = 2131165414;
        public static int ic_launcher_background = 2131165329;
        public static int ic_launcher_foreground = 2131165330;
    }

    public static final class id {
        private id() {}
        public static int cardFileInfo = 2131230840;
        public static int cardImage = 2131230841;
        public static int cardOcr = 2131230842;
        public static int cardDocument = 2131230839;
        public static int cardAudio = 2131230838;
        public static int cardVideo = 2131230843;
        public static int cardApkExtractor = 2131230837;
        public static int nav_graph = 2131231065;
        public static int action_FirstFragment_to_SecondFragment = 2131230773;
        public static int action_SecondFragment_to_FirstFragment = 2131230774;
        public static int FirstFragment = 2131230725;
        public static int SecondFragment = 2131230733;
        public static int action_settings = 2131230792;
        public static int action_apk_extractor = 2131230775;
        public static int button_first = 2131230832;
        public static int button_second = 2131230833;
        public static int textview_first = 2131231251;
        public static int textview_second = 2131231252;
        public static int toolbar = 2131231258;
        public static int fab = 2131230927;
        public static int tv_privacy_policy_content = 2131231280;

        // Brimelix 自定义控件
        public static int btnSelectImage = 2131230829;
        public static int ivPreview = 2131230977;
        public static int tvImageInfo = 2131231274;
        public static int btnExtract = 2131230827;
        public static int tvStatus = 2131231277;
        public static int recyclerApps = 2131231133;
        public static int ivAppIcon = 2131230976;
        public static int tvAppName = 2131231270;
        public static int tvPackageName = 2131231275;
        public static int tvVersion = 2131231279;
        public static int etSearch = 2131230922;
        public static int btnSubmit = 2131230830;
        public static int btnCopy = 2131230826;
        public static int btnSave = 2131230828;

        // 通用控件
        public static int btnConvert = 2131230825;
        public static int etText = 2131230923;

        public static int tvTime = 2131231278;
        public static int layout_feedback = 2131230987;
        public static int layout_privacy_policy = 2131230988;
        public static int layoutOutputFormat = 2131230982;
        public static int spinnerOutputFormat = 2131231190;
        public static int tvFileName = 2131231271;
        public static int tvFileSize = 2131231272;
        public static int tvFormat = 2131231273;
        public static int tvSelectedFile = 2131231276;
        public static int recyclerHistory = 2131231134;
        public static int radioGroupFeedbackType = 2131231128;
        public static int radioBug = 2131231127;
        public static int radioSuggestion = 2131231130;
        public static int radioOther = 2131231129;
        public static int etEmail = 2131230920;
        public static int etFeedback = 2131230921;

        // 设置页控件
        public static int spinner_default_audio_format = 2131231191;
        public static int spinner_default_doc_format = 2131231192;
        public static int spinner_default_image_format = 2131231193;
        public static int spinner_default_video_format = 2131231194;
        public static int spinner_output_path = 2131231195;
        public static int switch_auto_notify = 2131231218;
        public static int switch_dark_mode = 2131231219;
        public static int switch_keep_original = 2131231220;

        // 隐私政策数据操作项
        public static int layout_right_query = 2131230992;
        public static int layout_data_info = 2131230986;
        public static int layout_right_delete = 2131230990;
        public static int layout_clear_history = 2131230983;
        public static int layout_right_withdraw = 2131230993;
        public static int layout_contact_email = 2131230984;
        public static int layout_contact_feedback = 2131230985;
        public static int layout_right_correct = 2131230989;
        public static int layout_right_logout = 2131230991;
    }

    public static final class layout {
        private layout() {}
        public static int activity_main = 2131427358;
        public static int activity_ocr = 2131427359;
        public static int activity_settings = 2131427361;
        public static int activity_apk_extractor = 2131427356;
        public static int activity_feedback = 2131427357;
        public static int activity_privacy_policy = 2131427360;
        public static int content_main = 2131427362;
        public static int fragment_first = 2131427380;
        public static int fragment_second = 2131427381;
        public static int item_app = 2131427383;
        public static int item_history = 2131427384;
    }

    public static final class menu {
        private menu() {}
        public static int menu_main = 2131558400;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;
    }

    public static final class navigation {
        private navigation() {}
        public static int nav_graph = 2131689472;
    }

    public static final class string {
        private string() {}
        // 应用基础
        public static int app_name = 2131820577;
        public static int action_settings = 2131820572;

        // 功能标题
        public static int ocr_title = 2131820773;
        public static int image = 2131820642;
        public static int document = 2131820605;
        public static int audio = 2131820580;
        public static int video = 2131820829;
        public static int archive = 2131820579;
        public static int apk_extractor = 2131820575;

        // 通用操作
        public static int convert = 2131820599;
        public static int batch_convert = 2131820582;
        public static int start_convert = 2131820823;
        public static int convert_success = 2131820601;
        public static int convert_failed = 2131820600;
        public static int converting = 2131820602;
        public static int next = 2131820747;
        public static int previous = 2131820787;
        public static int submit = 2131820825;
        public static int cancel = 2131820589;
        public static int back = 2131820581;

        // 文件相关
        public static int select_output_format = 2131820797;
        public static int no_file_selected = 2131820749;
        public static int file_size = 2131820634;
        public static int history = 2131820638;
        public static int clear_history = 2131820594;
        public static int history_cleared = 2131820639;
        public static int select_file = 2131820796;

        // APK提取专用
        public static int extract_app = 2131820613;
        public static int extract = 2131820612;
        public static int extract_success = 2131820615;
        public static int extract_failed = 2131820614;
        public static int search_app = 2131820790;
        public static int confirm_extract = 2131820596;
        public static int view_details = 2131820830;
        public static int apk_extractor_info = 2131820576;

        // OCR专用
        public static int ocr_choose_image = 2131820754;
        public static int ocr_select_image = 2131820767;
        public static int ocr_image_preview = 2131820759;
        public static int ocr_no_image = 2131820762;
        public static int ocr_file_name = 2131820757;
        public static int ocr_size = 2131820768;
        public static int ocr_dimension = 2131820756;
        public static int ocr_image_loaded = 2131820758;
        public static int ocr_info = 2131820760;
        public static int ocr_no_text = 2131820763;

        public static int ocr_load_failed = 2131820761;
        public static int ocr_pick_failed = 2131820764;
        public static int ocr_save_failed = 2131820765;
        public static int ocr_saved = 2131820766;
        public static int ocr_btn_copy = 2131820751;
        public static int ocr_btn_save = 2131820752;
        public static int ocr_btn_select = 2131820753;

        public static int ocr_tips_title = 2131820772;
        public static int ocr_tips = 2131820771;

        public static int grant_permission = 2131820636;

        // 设置页字符串
        public static int settings_description = 2131820813;
        public static int settings_conversion = 2131820804;
        public static int settings_keep_original = 2131820814;
        public static int settings_keep_original_desc = 2131820815;
        public static int settings_output_path = 2131820816;
        public static int settings_output_path_desc = 2131820817;

        public static int settings_default_formats = 2131820810;
        public static int settings_default_image_format = 2131820811;
        public static int settings_default_doc_format = 2131820809;
        public static int settings_default_audio_format = 2131820808;
        public static int settings_default_video_format = 2131820812;

        public static int settings_appearance = 2131820799;
        public static int settings_dark_mode = 2131820805;
        public static int settings_dark_mode_desc = 2131820806;
        public static int settings_auto_notify = 2131820800;
        public static int settings_auto_notify_desc = 2131820801;

        public static int settings_about = 2131820798;
        public static int settings_version = 2131820820;
        public static int settings_privacy_policy = 2131820818;
        public static int settings_privacy_policy_desc = 2131820819;

        public static int settings_data = 2131820807;
        public static int settings_clear_history = 2131820802;
        public static int settings_clear_history_desc = 2131820803;

        // 隐私政策
        public static int privacy_policy_title = 2131820789;
        public static int privacy_policy_content = 2131820788;
        public static int agree = 2131820573;
        public static int contact_info = 2131820598;
        public static int contact_email_label = 2131820597;

        // 反馈
        public static int feedback = 2131820618;
        public static int feedback_app_name = 2131820619;
        public static int feedback_type = 2131820631;
        public static int feedback_bug = 2131820620;
        public static int feedback_suggestion = 2131820629;
        public static int feedback_other = 2131820628;
        public static int feedback_type_label = 2131820632;
        public static int feedback_content = 2131820621;
        public static int feedback_content_label = 2131820624;
        public static int feedback_content_hint = 2131820623;
        public static int feedback_email_subject = 2131820627;
        public static int email_optional = 2131820607;
        public static int email_hint = 2131820606;
        public static int feedback_content_empty = 2131820622;
        public static int feedback_content_too_short = 2131820625;
        public static int feedback_device = 2131820626;
        public static int feedback_system = 2131820630;
        public static int feedback_version = 2131820633;

        // 其他
        public static int no_email_app = 2131820748;
        public static int choose_email_app = 2131820593;
        public static int first_fragment_label = 2131820635;
        public static int second_fragment_label = 2131820795;
        public static int lorem_ipsum = 2131820644;
        public static int ocr_unknown_file = 2131820774;
        public static int ocr_text_title = 2131820770;
        public static int ocr_text_hint = 2131820769;
        public static int ocr_copied = 2131820755;

        public static int permission_required = 2131820785;
        public static int about = 2131820571;
        public static int home = 2131820640;

        // 文件路径相关
        public static int output_path = 2131820775;
        public static int path_internal = 2131820778;
        public static int path_download = 2131820777;
        public static int path_pictures = 2131820784;
        public static int path_movies = 2131820779;
    }

    public static final class style {
        private style() {}
        public static int Theme_Brimelix = 2131886664;
        public static int Base_Theme_Brimelix = 2131886169;
    }

    public static final class xml {
        private xml() {}
        public static int data_extraction_rules = 2132017153;
        public static int backup_rules = 2132017152;
    }
}
