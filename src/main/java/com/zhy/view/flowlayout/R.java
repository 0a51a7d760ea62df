package com.zhy.view.flowlayout;

public final class R {
  private R() {
  }

  public static final class attr {
    private attr() {
    }

    public static final int keylines = 0x7f03011d;

    public static final int statusBarBackground = 0x7f03037d;

    public static final int layout_behavior = 0x7f030128;

    public static final int font = 0x7f0300df;

    public static final int layout_anchorGravity = 0x7f030125;

    public static final int layout_dodgeInsetEdges = 0x7f030154;

    public static final int coordinatorLayoutStyle = 0x7f03009e;

    public static final int fontProviderAuthority = 0x7f0300e1;

    public static final int fontProviderCerts = 0x7f0300e2;

    public static final int fontProviderFetchStrategy = 0x7f0300e3;

    public static final int fontProviderFetchTimeout = 0x7f0300e4;

    public static final int layout_keyline = 0x7f03015e;

    public static final int fontProviderPackage = 0x7f0300e5;

    public static final int fontProviderQuery = 0x7f0300e6;

    public static final int fontStyle = 0x7f0300e7;

    public static final int fontWeight = 0x7f0300e8;

    public static final int layout_anchor = 0x7f030124;

    public static final int layout_insetEdge = 0x7f03015d;

    public static final int max_select = 0x7f03017c;

    public static final int tag_gravity = 0x7f0303bc;
  }

  public static final class styleable {
    private styleable() {
    }

    public static final int[] CoordinatorLayout = {
      0x7f03011d, 0x7f03037d
    };

    public static final int[] CoordinatorLayout_Layout = {
      0x010100b3, 0x7f030124, 0x7f030125, 0x7f030128,
      0x7f030154, 0x7f03015d, 0x7f03015e
    };

    public static final int[] FontFamily = {
      0x7f0300e1, 0x7f0300e2, 0x7f0300e3, 0x7f0300e4,
      0x7f0300e5, 0x7f0300e6
    };

    public static final int[] FontFamilyFont = {
      0x01010532, 0x01010533, 0x0101053f, 0x7f0300df,
      0x7f0300e7, 0x7f0300e8
    };

    public static final int[] TagFlowLayout = {
      0x7f03017c, 0x7f0303bc
    };

    public static final int CoordinatorLayout_keylines = 0;

    public static final int CoordinatorLayout_statusBarBackground = 1;

    public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;

    public static final int CoordinatorLayout_Layout_layout_anchor = 1;

    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;

    public static final int CoordinatorLayout_Layout_layout_behavior = 3;

    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;

    public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;

    public static final int CoordinatorLayout_Layout_layout_keyline = 6;

    public static final int FontFamilyFont_android_font = 0;

    public static final int FontFamilyFont_android_fontStyle = 2;

    public static final int FontFamilyFont_android_fontWeight = 1;

    public static final int FontFamilyFont_font = 3;

    public static final int FontFamilyFont_fontStyle = 4;

    public static final int FontFamilyFont_fontWeight = 5;

    public static final int FontFamily_fontProviderAuthority = 0;

    public static final int FontFamily_fontProviderCerts = 1;

    public static final int FontFamily_fontProviderFetchStrategy = 2;

    public static final int FontFamily_fontProviderFetchTimeout = 3;

    public static final int FontFamily_fontProviderPackage = 4;

    public static final int FontFamily_fontProviderQuery = 5;

    public static final int TagFlowLayout_max_select = 0;

    public static final int TagFlowLayout_tag_gravity = 1;
  }

  public static final class style {
    private style() {
    }

    public static final int Widget_Support_CoordinatorLayout = 0x7f0f01f3;

    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0f016b;

    public static final int TextAppearance_Compat_Notification = 0x7f0f0169;

    public static final int Widget_Compat_NotificationActionText = 0x7f0f01e8;

    public static final int TextAppearance_Compat_Notification_Info = 0x7f0f016a;

    public static final int Widget_Compat_NotificationActionContainer = 0x7f0f01e7;

    public static final int TextAppearance_Compat_Notification_Time = 0x7f0f016c;

    public static final int TextAppearance_Compat_Notification_Title = 0x7f0f016d;
  }

  public static final class string {
    private string() {
    }

    public static final int status_bar_notification_info_overflow = 0x7f0e0613;

    public static final int app_name = 0x7f0e0079;

    public static final int gravity_center = 0x7f0e0295;

    public static final int gravity_right = 0x7f0e0297;

    public static final int gravity_left = 0x7f0e0296;
  }

  public static final class layout {
    private layout() {
    }

    public static final int notification_template_icon_group = 0x7f0a01e3;

    public static final int notification_template_part_chronometer = 0x7f0a01e4;

    public static final int notification_template_part_time = 0x7f0a01e5;

    public static final int notification_template_custom_big = 0x7f0a01e2;

    public static final int notification_action_tombstone = 0x7f0a01e1;

    public static final int notification_action = 0x7f0a01e0;
  }

  public static final class integer {
    private integer() {
    }

    public static final int status_bar_notification_info_maxnum = 0x7f09000d;

    public static final int cancel_button_image_alpha = 0x7f090006;
  }

  public static final class id {
    private id() {
    }

    public static final int italic = 0x7f080149;

    public static final int right_side = 0x7f0804f8;

    public static final int end = 0x7f0800dc;

    public static final int right_icon = 0x7f0804f7;

    public static final int normal = 0x7f08048d;

    public static final int tag_transition_group = 0x7f08055d;

    public static final int left = 0x7f0803d7;

    public static final int right = 0x7f0804f1;

    public static final int action_divider = 0x7f080031;

    public static final int forever = 0x7f080111;

    public static final int action_container = 0x7f08002f;

    public static final int none = 0x7f08048c;

    public static final int notification_main_column = 0x7f08048f;

    public static final int action_image = 0x7f080032;

    public static final int info = 0x7f080143;

    public static final int time = 0x7f08056e;

    public static final int actions = 0x7f080039;

    public static final int chronometer = 0x7f0800a1;

    public static final int top = 0x7f08057a;

    public static final int notification_main_column_container = 0x7f080490;

    public static final int action_text = 0x7f080038;

    public static final int line3 = 0x7f0803dd;

    public static final int async = 0x7f08004e;

    public static final int blocking = 0x7f08005d;

    public static final int center = 0x7f08008f;

    public static final int line1 = 0x7f0803dc;

    public static final int text2 = 0x7f080562;

    public static final int title = 0x7f080571;

    public static final int start = 0x7f080542;

    public static final int icon = 0x7f08012a;

    public static final int text = 0x7f080561;

    public static final int bottom = 0x7f08005e;

    public static final int icon_group = 0x7f08012b;

    public static final int notification_background = 0x7f08048e;
  }

  public static final class drawable {
    private drawable() {
    }

    public static final int notification_template_icon_bg = 0x7f070111;

    public static final int notification_tile_bg = 0x7f070113;

    public static final int notification_icon_background = 0x7f070110;

    public static final int notification_action_background = 0x7f070109;

    public static final int notify_panel_notification_icon_bg = 0x7f070114;

    public static final int notification_bg_low_normal = 0x7f07010c;

    public static final int notification_bg_low_pressed = 0x7f07010d;

    public static final int notification_bg_low = 0x7f07010b;

    public static final int notification_template_icon_low_bg = 0x7f070112;

    public static final int notification_bg_normal = 0x7f07010e;

    public static final int notification_bg_normal_pressed = 0x7f07010f;

    public static final int notification_bg = 0x7f07010a;
  }

  public static final class dimen {
    private dimen() {
    }

    public static final int compat_button_padding_horizontal_material = 0x7f060052;

    public static final int notification_media_narrow_margin = 0x7f0600d9;

    public static final int notification_right_icon_size = 0x7f0600da;

    public static final int notification_big_circle_margin = 0x7f0600d4;

    public static final int notification_main_column_padding_top = 0x7f0600d8;

    public static final int compat_button_inset_vertical_material = 0x7f060051;

    public static final int notification_content_margin_start = 0x7f0600d5;

    public static final int notification_small_icon_size_as_large = 0x7f0600dd;

    public static final int notification_small_icon_background_padding = 0x7f0600dc;

    public static final int notification_action_text_size = 0x7f0600d3;

    public static final int notification_large_icon_width = 0x7f0600d7;

    public static final int compat_button_inset_horizontal_material = 0x7f060050;

    public static final int compat_button_padding_vertical_material = 0x7f060053;

    public static final int notification_top_pad = 0x7f0600df;

    public static final int notification_subtext_size = 0x7f0600de;

    public static final int notification_action_icon_size = 0x7f0600d2;

    public static final int notification_right_side_padding_top = 0x7f0600db;

    public static final int notification_large_icon_height = 0x7f0600d6;

    public static final int notification_top_pad_large_text = 0x7f0600e0;

    public static final int compat_control_corner_material = 0x7f060054;
  }

  public static final class color {
    private color() {
    }

    public static final int ripple_material_light = 0x7f05032d;

    public static final int secondary_text_default_material_dark = 0x7f050335;

    public static final int primary_text_default_material_dark = 0x7f0501a0;

    public static final int notification_icon_bg_color = 0x7f05016c;

    public static final int secondary_text_default_material_light = 0x7f050336;

    public static final int notification_action_color_filter = 0x7f05016b;
  }

  public static final class bool {
    private bool() {
    }

    public static final int abc_action_bar_embed_tabs = 0x7f040000;
  }
}
