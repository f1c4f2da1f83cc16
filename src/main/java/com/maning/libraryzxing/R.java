package com.maning.libraryzxing;

public final class R {
    public static final class raw {
        public static final int mo_scanner_beep = 2131558402;
    }


    public static final class layout {
        public static final int mo_scanner_main = 2131362016;
    }

    public static final class id {
        public static final int decode = 2131231041;
        public static final int decode_failed = 2131231042;
        public static final int decode_succeeded = 2131231043;
        public static final int mo_scanner_back = 2131231628;
        public static final int mo_scanner_histroy = 2131231629;
        public static final int mo_scanner_light = 2131231630;
        public static final int mo_scanner_photo = 2131231631;
        public static final int mo_scanner_preview_view = 2131231632;
        public static final int mo_scanner_viewfinder_view = 2131231633;
        public static final int restart_preview = 2131231831;
        public static final int encode_failed = 2131231175;
        public static final int encode_succeeded = 2131231176;
        public static final int search_book_contents_failed = 2131231905;
        public static final int search_book_contents_succeeded = 2131231906;
        public static final int quit = 2131231755;
        public static final int return_scan_result = 2131231832;
        public static final int launch_product_query = 2131231444;
        public static final int auto_focus = 2131230820;
        public static final int capture_crop_view = 2131230880;
        public static final int capture_mask_bottom = 2131230882;
        public static final int capture_mask_left = 2131230883;
        public static final int capture_mask_right = 2131230884;
        public static final int capture_mask_top = 2131230885;
        public static final int capture_scan_line = 2131230888;
    }

    public static final class drawable {
        public static final int zxing_circle_trans_black = 2131165461;
        public static final int zxing_circle_trans_red = 2131165462;
        public static final int zxing_circle_trans_selector = 2131165463;
        public static final int zxing_scanner_back_img = 2131165464;
        public static final int zxing_scanner_bg = 2131165465;
        public static final int zxing_scanner_bg_red = 2131165466;
        public static final int zxing_scanner_history_show = 2131165467;
        public static final int zxing_scanner_light = 2131165468;
        public static final int zxing_scanner_line = 2131165469;
        public static final int zxing_scanner_local_photos = 2131165470;
        public static final int zxing_scanner_shadow = 2131165471;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099723;
        public static final int activity_vertical_margin = 2131099724;
    }

    public static final class string {
        public static final int app_name = 2131623969;
        public static final int libraryzxing_get_pic_fail = 2131623974;
        public static final int libraryzxing_analysis_pic_fail = 2131623973;
    }
}
