package androidx.core;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int alpha = 2130772322;
        public static final int font = 2130772358;
        public static final int fontProviderAuthority = 2130772351;
        public static final int fontProviderCerts = 2130772354;
        public static final int fontProviderFetchStrategy = 2130772355;
        public static final int fontProviderFetchTimeout = 2130772356;
        public static final int fontProviderPackage = 2130772352;
        public static final int fontProviderQuery = 2130772353;
        public static final int fontStyle = 2130772357;
        public static final int fontVariationSettings = 2130772360;
        public static final int fontWeight = 2130772359;
        public static final int ttcIndex = 2130772361;

        private attr() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131689472;
        public static final int notification_icon_bg_color = 2131689549;
        public static final int ripple_material_light = 2131689560;
        public static final int secondary_text_default_material_light = 2131689562;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131427421;
        public static final int compat_button_inset_vertical_material = 2131427422;
        public static final int compat_button_padding_horizontal_material = 2131427423;
        public static final int compat_button_padding_vertical_material = 2131427424;
        public static final int compat_control_corner_material = 2131427425;
        public static final int compat_notification_large_icon_max_height = 2131427426;
        public static final int compat_notification_large_icon_max_width = 2131427427;
        public static final int notification_action_icon_size = 2131427530;
        public static final int notification_action_text_size = 2131427531;
        public static final int notification_big_circle_margin = 2131427532;
        public static final int notification_content_margin_start = 2131427353;
        public static final int notification_large_icon_height = 2131427533;
        public static final int notification_large_icon_width = 2131427534;
        public static final int notification_main_column_padding_top = 2131427354;
        public static final int notification_media_narrow_margin = 2131427355;
        public static final int notification_right_icon_size = 2131427535;
        public static final int notification_right_side_padding_top = 2131427351;
        public static final int notification_small_icon_background_padding = 2131427536;
        public static final int notification_small_icon_size_as_large = 2131427537;
        public static final int notification_subtext_size = 2131427538;
        public static final int notification_top_pad = 2131427539;
        public static final int notification_top_pad_large_text = 2131427540;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2130837613;
        public static final int notification_bg = 2130837614;
        public static final int notification_bg_low = 2130837615;
        public static final int notification_bg_low_normal = 2130837616;
        public static final int notification_bg_low_pressed = 2130837617;
        public static final int notification_bg_normal = 2130837618;
        public static final int notification_bg_normal_pressed = 2130837619;
        public static final int notification_icon_background = 2130837620;
        public static final int notification_template_icon_bg = 2130837629;
        public static final int notification_template_icon_low_bg = 2130837630;
        public static final int notification_tile_bg = 2130837621;
        public static final int notify_panel_notification_icon_bg = 2130837622;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131755217;
        public static final int action_divider = 2131755228;
        public static final int action_image = 2131755218;
        public static final int action_text = 2131755219;
        public static final int actions = 2131755229;
        public static final int async = 2131755104;
        public static final int blocking = 2131755105;
        public static final int chronometer = 2131755227;
        public static final int forever = 2131755106;
        public static final int icon = 2131755135;
        public static final int icon_group = 2131755230;
        public static final int info = 2131755223;
        public static final int italic = 2131755107;
        public static final int line1 = 2131755015;
        public static final int line3 = 2131755016;
        public static final int normal = 2131755066;
        public static final int notification_background = 2131755225;
        public static final int notification_main_column = 2131755221;
        public static final int notification_main_column_container = 2131755220;
        public static final int right_icon = 2131755224;
        public static final int right_side = 2131755222;
        public static final int tag_transition_group = 2131755028;
        public static final int tag_unhandled_key_event_manager = 2131755029;
        public static final int tag_unhandled_key_listeners = 2131755030;
        public static final int text = 2131755031;
        public static final int text2 = 2131755032;
        public static final int time = 2131755226;
        public static final int title = 2131755036;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131623950;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2130968631;
        public static final int notification_action_tombstone = 2130968632;
        public static final int notification_template_custom_big = 2130968633;
        public static final int notification_template_icon_group = 2130968634;
        public static final int notification_template_part_chronometer = 2130968635;
        public static final int notification_template_part_time = 2130968636;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131361820;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131492985;
        public static final int TextAppearance_Compat_Notification_Info = 2131492986;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131493162;
        public static final int TextAppearance_Compat_Notification_Time = 2131492987;
        public static final int TextAppearance_Compat_Notification_Title = 2131492988;
        public static final int Widget_Compat_NotificationActionContainer = 2131492993;
        public static final int Widget_Compat_NotificationActionText = 2131492994;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] ColorStateListItem = {16843173, 16843551, 2130772322};
        public static final int ColorStateListItem_alpha = 2;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int[] FontFamily = {2130772351, 2130772352, 2130772353, 2130772354, 2130772355, 2130772356};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130772357, 2130772358, 2130772359, 2130772360, 2130772361};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 6;
        public static final int FontFamilyFont_fontStyle = 5;
        public static final int FontFamilyFont_fontVariationSettings = 8;
        public static final int FontFamilyFont_fontWeight = 7;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;
        public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] GradientColorItem = {16843173, 16844052};
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;

        private styleable() {
        }
    }
}
