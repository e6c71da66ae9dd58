package com.melnonia.academiccourseapp;

public final class R {

    public static final class color {
        public static final int banner_text_color = 2131034145;
        public static final int black = 2131034146;
        public static final int color_primary = 2131034161;
        public static final int color_primary_dark = 2131034162;
        public static final int color_primary_dark_indicator = 2131034163;
        public static final int color_secondary = 2131034164;
        public static final int color_secondary_lite = 2131034165;
        public static final int color_yellow_divider = 2131034166;
        public static final int footer_grey = 2131034222;
        public static final int footer_text_color = 2131034223;
        public static final int gradient_black_end = 2131034226;
        public static final int gradient_black_start = 2131034227;
        public static final int gradient_rose_end = 2131034228;
        public static final int gradient_rose_start = 2131034229;
        public static final int gradient_yellow_end = 2131034230;
        public static final int gradient_yellow_start = 2131034231;
        public static final int home_bg = 2131034234;
        public static final int ic_athena_launcher_background = 2131034235;
        public static final int ic_radial_gradient_yelllow = 2131034236;
        public static final int module_button = 2131034702;
        public static final int purple_200 = 2131034768;
        public static final int purple_500 = 2131034769;
        public static final int purple_700 = 2131034770;
        public static final int status_bar_color = 2131034777;
        public static final int teal_200 = 2131034784;
        public static final int teal_700 = 2131034785;
        public static final int white = 2131034790;
        public static final int yellow_gradient = 2131034791;

        private color() {
        }
    }

    public static final class drawable {
        public static final int basil_eye_closed = 2131165323;
        public static final int basil_eye_closed_solid = 2131165324;
        public static final int basil_eye_open = 2131165325;
        public static final int basil_eye_open_solid = 2131165326;
        public static final int bell = 2131165327;
        public static final int bellwithbadge = 2131165328;
        public static final int bellwithoutbadge = 2131165329;
        public static final int briefcase = 2131165330;
        public static final int calender = 2131165339;
        public static final int chat = 2131165340;
        public static final int chatmessage = 2131165341;
        public static final int down_arrow = 2131165368;
        public static final int heart = 2131165371;
        public static final int ic_app_logo = 2131165372;
        public static final int ic_arrow_next = 2131165374;
        public static final int ic_arrow_right = 2131165375;
        public static final int ic_assessment_logo = 2131165376;
        public static final int ic_assignment_blue = 2131165377;
        public static final int ic_assignment_green = 2131165378;
        public static final int ic_assignment_purple = 2131165379;
        public static final int ic_assignment_red = 2131165380;
        public static final int ic_assignments = 2131165381;
        public static final int ic_avatar = 2131165382;
        public static final int ic_bell = 2131165383;
        public static final int ic_brand_name = 2131165384;
        public static final int ic_course_bg = 2131165393;
        public static final int ic_course_logo_sample = 2131165394;
        public static final int ic_delivery = 2131165395;
        public static final int ic_duration = 2131165396;
        public static final int ic_enrolled_btn_bg = 2131165397;
        public static final int ic_enrolled_course_bg = 2131165398;
        public static final int ic_enrolled_inner_bg = 2131165399;
        public static final int ic_explores = 2131165400;
        public static final int ic_fb = 2131165401;
        public static final int ic_fees = 2131165402;
        public static final int ic_instagram = 2131165403;
        public static final int ic_launcher_background = 2131165405;
        public static final int ic_launcher_foreground = 2131165406;
        public static final int ic_linkedin = 2131165407;
        public static final int ic_module_avatar_bg = 2131165411;
        public static final int ic_module_color_one = 2131165412;
        public static final int ic_module_green = 2131165413;
        public static final int ic_module_orange_bg = 2131165414;
        public static final int ic_module_pink_bg = 2131165415;
        public static final int ic_module_yellow = 2131165416;
        public static final int ic_modules = 2131165417;
        public static final int ic_my_course = 2131165422;
        public static final int ic_pay_now_bg = 2131165423;
        public static final int ic_pay_now_gradient = 2131165424;
        public static final int ic_payment_complete_icon = 2131165425;
        public static final int ic_payment_history_bg = 2131165426;
        public static final int ic_payment_progress_blue = 2131165427;
        public static final int ic_payment_progress_red = 2131165428;
        public static final int ic_search_bar_icon = 2131165429;
        public static final int ic_tab_discussion = 2131165431;
        public static final int ic_tab_home = 2131165432;
        public static final int ic_tab_home_small = 2131165433;
        public static final int ic_tab_pay = 2131165434;
        public static final int ic_tab_web = 2131165435;
        public static final int ic_twitter = 2131165436;
        public static final int ic_wait = 2131165437;
        public static final int ic_yellow_btn = 2131165438;
        public static final int leaderpic = 2131165440;
        public static final int leaderpic2 = 2131165441;
        public static final int leftar = 2131165442;
        public static final int leftarr = 2131165443;
        public static final int like = 2131165444;
        public static final int map_pin = 2131165456;
        public static final int prof_badge = 2131165518;
        public static final int prof_pic = 2131165519;
        public static final int rightar = 2131165520;
        public static final int rightarrow = 2131165521;
        public static final int share = 2131165522;
        public static final int ua_logo = 2131165526;
        public static final int ua_logo_login = 2131165527;
        public static final int ua_logo_replaced = 2131165528;
        public static final int ualogo = 2131165529;
        public static final int up_arrow = 2131165530;
        public static final int upcomingimg = 2131165531;
        public static final int warningbell = 2131165532;
        public static final int webinarpng = 2131165533;

        private drawable() {
        }
    }

    public static final class font {
        public static final int interregular = 2131230720;
        public static final int latoregular = 2131230721;

        private font() {
        }
    }

    public static final class id {
        public static final int leaderpic = 2131296498;
        public static final int leaderpic2 = 2131296499;
        public static final int webVu = 2131296759;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_discussion_board = 2131492892;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_athena_launcher = 2131623936;
        public static final int ic_athena_launcher_foreground = 2131623937;
        public static final int ic_athena_launcher_round = 2131623938;
        public static final int ic_launcher = 2131623939;
        public static final int ic_launcher_round = 2131623940;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int about_us = 2131820571;
        public static final int accredited_by = 2131820572;
        public static final int analytics_partner_data_right = 2131820573;
        public static final int app_name = 2131820575;
        public static final int assignments = 2131820577;
        public static final int assignments_detail = 2131820578;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131820599;
        public static final int connect_with_us = 2131820618;
        public static final int course_fee = 2131820619;
        public static final int current_duration = 2131820620;
        public static final int current_module = 2131820621;
        public static final int dashboard = 2131820622;
        public static final int delivery_model = 2131820625;
        public static final int discussions = 2131820627;
        public static final int discussions_individual = 2131820628;
        public static final int enrolled = 2131820630;
        public static final int explore = 2131820634;
        public static final int exploreCourseDetail = 2131820635;
        public static final int explore_courses = 2131820636;
        public static final int facebook = 2131820640;
        public static final int footer_content = 2131820642;
        public static final int for_you = 2131820643;
        public static final int gcm_defaultSenderId = 2131820644;
        public static final int go_to_course_detail_page = 2131820645;
        public static final int go_to_module = 2131820646;
        public static final int google_api_key = 2131820647;
        public static final int google_app_id = 2131820648;
        public static final int google_crash_reporting_api_key = 2131820649;
        public static final int google_storage_bucket = 2131820650;
        public static final int hello_blank_fragment = 2131820651;
        public static final int home = 2131820653;
        public static final int instagram = 2131820657;
        public static final int linkedin = 2131820659;
        public static final int my_courses = 2131820755;
        public static final int my_modules = 2131820756;
        public static final int notification = 2131820759;
        public static final int parental_controls_add_partners = 2131820762;
        public static final int pay_as_you_progress = 2131820768;
        public static final int pay_now = 2131820769;
        public static final int payment = 2131820770;
        public static final int privacy_policy = 2131820771;
        public static final int profile = 2131820772;
        public static final int project_id = 2131820773;
        public static final int resume_learning = 2131820776;
        public static final int search_assignments = 2131820777;
        public static final int search_courses = 2131820778;
        public static final int see_all = 2131820783;
        public static final int start_now = 2131820787;
        public static final int submissions = 2131820789;
        public static final int terms_of_use = 2131820793;
        public static final int twitter = 2131820794;
        public static final int melnonia = 2131820795;
        public static final int university = 2131820796;
        public static final int wait = 2131820797;
        public static final int webinar = 2131820798;
        public static final int your_payments = 2131820799;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_AcademiccourseApp = 2131886598;
        public static final int Theme_AcademiccourseApp_NoActionBar = 2131886599;
        public static final int Theme_CleanArchTodoAppPrep_AppBarOverlay = 2131886622;
        public static final int Theme_CleanArchTodoAppPrep_PopupOverlay = 2131886623;
        public static final int Theme_CleanArchitectureNoteApp = 2131886624;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017153;

        private xml() {
        }
    }

    private R() {
    }
}
