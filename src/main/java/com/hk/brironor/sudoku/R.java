package com.hk.brironor.sudoku;

public final class R {
	public static final class anim {
		public static final int activity_right_in = 0x7f040000;
		public static final int activity_right_out = 0x7f040001;
		public static final int activity_scale_in = 0x7f040002;
		public static final int activity_scale_out = 0x7f040003;
		public static final int down_to_up = 0x7f040004;
		public static final int fade_in = 0x7f040005;
		public static final int fade_out = 0x7f040006;
		public static final int icon_button_right_in = 0x7f040007;
	}
	public static final class animator {
		public static final int entry_activity_animator = 0x7f050000;
	}
	public static final class array {
		public static final int LevelArray = 0x7f060000;
		public static final int LevelValues = 0x7f060001;
	}
	public static final class attr {
		public static final int intercept_touch_event = 0x7f010003;
		public static final int square = 0x7f010004;
		public static final int transparence_max = 0x7f010001;
		public static final int transparence_minium = 0x7f010000;
		public static final int transparence_srength = 0x7f010002;
	}
	public static final class color {
		public static final int Black = 0x7f070006;
		public static final int Blue = 0x7f07003b;
		public static final int Brown = 0x7f070014;
		public static final int CadetBlue = 0x7f07002f;
		public static final int Chocolate = 0x7f07001a;
		public static final int Coral = 0x7f07000a;
		public static final int CornflowerBlue = 0x7f070036;
		public static final int Crimson = 0x7f070041;
		public static final int DarkCyan = 0x7f07002c;
		public static final int DarkGray = 0x7f07000f;
		public static final int DarkGreen = 0x7f070023;
		public static final int DarkOliveGreen = 0x7f070022;
		public static final int DarkOrange = 0x7f070017;
		public static final int DarkSlateBlue = 0x7f07003c;
		public static final int DarkSlateGray = 0x7f07002e;
		public static final int DimGray = 0x7f07000d;
		public static final int DodgerBlue = 0x7f070030;
		public static final int FireBrick = 0x7f07000b;
		public static final int Gainsboro = 0x7f070011;
		public static final int Gold = 0x7f07001e;
		public static final int Goldenrod = 0x7f07001d;
		public static final int Gray = 0x7f07000e;
		public static final int Green = 0x7f070024;
		public static final int IndianRed = 0x7f070009;
		public static final int Indigo = 0x7f07003d;
		public static final int Khaki = 0x7f07001c;
		public static final int Lavender = 0x7f070031;
		public static final int LightGreen = 0x7f070027;
		public static final int LightGrey = 0x7f070028;
		public static final int LightSeaGreen = 0x7f07002a;
		public static final int LightSkyBlue = 0x7f070033;
		public static final int LightSteelBlue = 0x7f07002d;
		public static final int LimeGreen = 0x7f070025;
		public static final int Maroon = 0x7f070013;
		public static final int MediumAqamarine = 0x7f070008;
		public static final int MediumBlue = 0x7f07003a;
		public static final int MediumSeaGreen = 0x7f070007;
		public static final int MediumVioletRed = 0x7f070040;
		public static final int MidnightBlue = 0x7f070039;
		public static final int Navy = 0x7f070038;
		public static final int OliveDrab = 0x7f070020;
		public static final int Orange = 0x7f07001b;
		public static final int OrangeRed = 0x7f070018;
		public static final int PaleGreen = 0x7f070026;
		public static final int Pink = 0x7f070042;
		public static final int Purple = 0x7f07003e;
		public static final int Red = 0x7f070015;
		public static final int RoyalBlue = 0x7f070037;
		public static final int SaddleBrown = 0x7f070019;
		public static final int SeaGreen = 0x7f070029;
		public static final int Silver = 0x7f070010;
		public static final int SkyBlue = 0x7f070032;
		public static final int SlateGray = 0x7f070035;
		public static final int SteelBlue = 0x7f070034;
		public static final int Teal = 0x7f07002b;
		public static final int Tomato = 0x7f070016;
		public static final int Violet = 0x7f07003f;
		public static final int White = 0x7f070012;
		public static final int WhiteSmoke = 0x7f07000c;
		public static final int Yellow = 0x7f07001f;
		public static final int YellowGreen = 0x7f070021;
		public static final int custom_blue = 0x7f070005;
		public static final int custom_gray = 0x7f070000;
		public static final int custom_green = 0x7f070002;
		public static final int custom_red = 0x7f070004;
		public static final int custom_white = 0x7f070001;
		public static final int custom_yellow = 0x7f070003;
	}
	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f080005;
		public static final int margin_horizontal = 0x7f080000;
		public static final int margin_horizontal_text = 0x7f080004;
		public static final int margin_vertical = 0x7f080002;
		public static final int padding_horizontal = 0x7f080001;
		public static final int padding_vertical = 0x7f080003;
	}
	public static final class drawable {
		public static final int b02 = 0x7f020000;
		public static final int b04 = 0x7f020001;
		public static final int b1 = 0x7f020002;
		public static final int b2 = 0x7f020003;
		public static final int b3 = 0x7f020004;
		public static final int b4 = 0x7f020005;
		public static final int b5 = 0x7f020006;
		public static final int btnclear = 0x7f020007;
		public static final int ic_clear = 0x7f020008;
		public static final int ic_market = 0x7f020009;
		public static final int icon = 0x7f02000a;
		public static final int ready = 0x7f02000b;
		public static final int splash_background = 0x7f02000c;
		public static final int splash_image = 0x7f02000d;
	}
	public static final class id {
		public static final int adView = 0x7f0b0006;
		public static final int btn_numeric_1 = 0x7f0b000e;
		public static final int btn_numeric_2 = 0x7f0b000f;
		public static final int btn_numeric_3 = 0x7f0b0010;
		public static final int btn_numeric_4 = 0x7f0b0011;
		public static final int btn_numeric_5 = 0x7f0b0012;
		public static final int btn_numeric_6 = 0x7f0b0013;
		public static final int btn_numeric_7 = 0x7f0b0014;
		public static final int btn_numeric_8 = 0x7f0b0015;
		public static final int btn_numeric_9 = 0x7f0b0016;
		public static final int ib_icon = 0x7f0b000b;
		public static final int ib_icon_center = 0x7f0b000c;
		public static final int ib_text = 0x7f0b000d;
		public static final int layout_about = 0x7f0b0004;
		public static final int layout_container = 0x7f0b0007;
		public static final int layout_ea = 0x7f0b0000;
		public static final int layout_more = 0x7f0b0003;
		public static final int layout_resume_puzzle = 0x7f0b0001;
		public static final int layout_settings = 0x7f0b0005;
		public static final int layout_start_new_puzzle = 0x7f0b0002;
		public static final int lgl_clear = 0x7f0b000a;
		public static final int lgl_sudoku_view_container = 0x7f0b0008;
		public static final int splash_image = 0x7f0b0017;
		public static final int view_numeric_keypad = 0x7f0b0009;
	}
	public static final class layout {
		public static final int activity_entry = 0x7f030000;
		public static final int activity_more = 0x7f030001;
		public static final int activity_sudoku = 0x7f030002;
		public static final int icon_button = 0x7f030003;
		public static final int numeric_keypad = 0x7f030004;
		public static final int settings = 0x7f030005;
		public static final int splashscreen = 0x7f030006;
	}
	public static final class string {
		public static final int about = 0x7f09000e;
		public static final int action_cancel = 0x7f090003;
		public static final int action_check = 0x7f090005;
		public static final int action_confirm = 0x7f090002;
		public static final int action_contact_us = 0x7f09000a;
		public static final int action_email_chooser = 0x7f090004;
		public static final int action_exit = 0x7f090001;
		public static final int action_more = 0x7f090009;
		public static final int action_resume_puzzle = 0x7f090006;
		public static final int action_solve_puzzle = 0x7f090008;
		public static final int action_start_new_puzzle = 0x7f090007;
		public static final int app_name = 0x7f090000;
		public static final int are_you_sure = 0x7f09000c;
		public static final int difficulty = 0x7f090018;
		public static final int how_to_play = 0x7f09000d;
		public static final int inappropriate = 0x7f090013;
		public static final int infomation_new_puzzle = 0x7f09000f;
		public static final int infomation_solve_puzzle = 0x7f090010;
		public static final int information_vibrate = 0x7f09001e;
		public static final int level_default_id = 0x7f09001a;
		public static final int level_id = 0x7f090019;
		public static final int no_problem = 0x7f090012;
		public static final int no_solution = 0x7f090011;
		public static final int numeric_eight = 0x7f090026;
		public static final int numeric_five = 0x7f090023;
		public static final int numeric_four = 0x7f090022;
		public static final int numeric_nine = 0x7f090027;
		public static final int numeric_one = 0x7f09001f;
		public static final int numeric_seven = 0x7f090025;
		public static final int numeric_sis = 0x7f090024;
		public static final int numeric_three = 0x7f090021;
		public static final int numeric_two = 0x7f090020;
		public static final int puzzle_settings = 0x7f090017;
		public static final int response = 0x7f09001b;
		public static final int sudoku_data_cache = 0x7f090015;
		public static final int sudoku_data_cache_flag = 0x7f090016;
		public static final int sudoku_image_cache = 0x7f090014;
		public static final int version = 0x7f09000b;
		public static final int vibrate = 0x7f09001c;
		public static final int vibrate_default_value = 0x7f09001d;
	}
	public static final class style {
		public static final int AppBaseTheme = 0x7f0a0000;
		public static final int AppTheme = 0x7f0a0001;
	}
	public static final class styleable {
		public static final int[] LinearGradientsLayout = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004 };
		public static final int LinearGradientsLayout_intercept_touch_event = 3;
		public static final int LinearGradientsLayout_square = 4;
		public static final int LinearGradientsLayout_transparence_max = 1;
		public static final int LinearGradientsLayout_transparence_minium = 0;
		public static final int LinearGradientsLayout_transparence_srength = 2;
	}
}
