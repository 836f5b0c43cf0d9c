package com.galsalio.mma.manage;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int image = 2131165224;
        public static int a = 2131165305;
        public static int back_all = 2131165306;
        public static int back_bandit = 2131165307;
        public static int back_button = 2131165308;
        public static int back_start = 2131165309;
        public static int back_text = 2131165310;
        public static int beetle = 2131165311;
        public static int book = 2131165312;
        public static int boy = 2131165313;
        public static int button_back = 2131165322;
        public static int button_camera = 2131165323;
        public static int button_home = 2131165324;
        public static int button_policy = 2131165325;
        public static int button_spin = 2131165326;
        public static int frame_rect = 2131165374;
        public static int frame_square = 2131165375;
        public static int ic_launcher_background = 2131165388;
        public static int joker = 2131165398;
        public static int king = 2131165399;
        public static int man = 2131165411;
        public static int pharaoh = 2131165482;
        public static int pharaoh_icon = 2131165483;
        public static int pharaoh_name = 2131165484;
        public static int queen = 2131165485;
        public static int sticks = 2131165486;
        public static int ten = 2131165487;

        private drawable() {
        }
    }

    public static final class font {
        public static int font_tinos = 2131230720;

        private font() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131820572;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131820594;
        public static int gcm_defaultSenderId = 2131820647;
        public static int google_api_key = 2131820648;
        public static int google_app_id = 2131820649;
        public static int google_crash_reporting_api_key = 2131820650;
        public static int google_storage_bucket = 2131820651;
        public static int project_id = 2131820776;
        public static int symbols_screen_tip = 2131820788;
        public static int wait_please = 2131820791;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_StoryOfPharaoh = 2131886200;
        public static int Theme_StoryOfPharaoh = 2131886728;

        private style() {
        }
    }

    public static final class xml {
        public static int config_values = 2132017152;
        public static int file_provider_data = 2132017153;

        private xml() {
        }
    }
}
