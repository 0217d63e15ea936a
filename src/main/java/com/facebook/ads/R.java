package com.facebook.ads;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int adSize = 2130968610;

    public static final int adSizes = 2130968611;

    public static final int adUnitId = 2130968612;

    public static final int buttonSize = 2130968665;

    public static final int circleCrop = 2130968702;

    public static final int colorScheme = 2130968725;

    public static final int imageAspectRatio = 2130968834;

    public static final int imageAspectRatioAdjust = 2130968835;

    public static final int layoutManager = 2130968857;

    public static final int reverseLayout = 2130968973;

    public static final int scopeUris = 2130968975;

    public static final int spanCount = 2130969004;

    public static final int stackFromEnd = 2130969010;

    private attr() {
    }
  }

  public static final class color {
    public static final int common_google_signin_btn_text_dark = 2131099708;

    public static final int common_google_signin_btn_text_dark_default = 2131099709;

    public static final int common_google_signin_btn_text_dark_disabled = 2131099710;

    public static final int common_google_signin_btn_text_dark_focused = 2131099711;

    public static final int common_google_signin_btn_text_dark_pressed = 2131099712;

    public static final int common_google_signin_btn_text_light = 2131099713;

    public static final int common_google_signin_btn_text_light_default = 2131099714;

    public static final int common_google_signin_btn_text_light_disabled = 2131099715;

    public static final int common_google_signin_btn_text_light_focused = 2131099716;

    public static final int common_google_signin_btn_text_light_pressed = 2131099717;

    private color() {
    }
  }

  public static final class dimen {
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165337;

    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165338;

    public static final int item_touch_helper_swipe_escape_velocity = 2131165339;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int common_full_open_on_phone = 2131230820;

    public static final int common_google_signin_btn_icon_dark = 2131230821;

    public static final int common_google_signin_btn_icon_dark_focused = 2131230822;

    public static final int common_google_signin_btn_icon_dark_normal = 2131230823;

    public static final int common_google_signin_btn_icon_light = 2131230826;

    public static final int common_google_signin_btn_icon_light_focused = 2131230827;

    public static final int common_google_signin_btn_icon_light_normal = 2131230828;

    public static final int common_google_signin_btn_text_dark = 2131230830;

    public static final int common_google_signin_btn_text_dark_focused = 2131230831;

    public static final int common_google_signin_btn_text_dark_normal = 2131230832;

    public static final int common_google_signin_btn_text_light = 2131230835;

    public static final int common_google_signin_btn_text_light_focused = 2131230836;

    public static final int common_google_signin_btn_text_light_normal = 2131230837;

    private drawable() {
    }
  }

  public static final class id {
    public static final int adjust_height = 2131296303;

    public static final int adjust_width = 2131296304;

    public static final int auto = 2131296310;

    public static final int center = 2131296333;

    public static final int dark = 2131296351;

    public static final int icon_only = 2131296395;

    public static final int item_touch_helper_previous_elevation = 2131296406;

    public static final int light = 2131296424;

    public static final int none = 2131296453;

    public static final int normal = 2131296454;

    public static final int radio = 2131296474;

    public static final int standard = 2131296521;

    public static final int text = 2131296534;

    public static final int text2 = 2131296535;

    public static final int toolbar = 2131296555;

    public static final int wide = 2131296579;

    public static final int wrap_content = 2131296582;

    private id() {
    }
  }

  public static final class integer {
    public static final int google_play_services_version = 2131361800;

    private integer() {
    }
  }

  public static final class string {
    public static final int common_google_play_services_enable_button = 2131755067;

    public static final int common_google_play_services_enable_text = 2131755068;

    public static final int common_google_play_services_enable_title = 2131755069;

    public static final int common_google_play_services_install_button = 2131755070;

    public static final int common_google_play_services_install_text = 2131755071;

    public static final int common_google_play_services_install_title = 2131755072;

    public static final int common_google_play_services_notification_ticker = 2131755074;

    public static final int common_google_play_services_unknown_issue = 2131755075;

    public static final int common_google_play_services_unsupported_text = 2131755076;

    public static final int common_google_play_services_update_button = 2131755077;

    public static final int common_google_play_services_update_text = 2131755078;

    public static final int common_google_play_services_update_title = 2131755079;

    public static final int common_google_play_services_updating_text = 2131755080;

    public static final int common_google_play_services_wear_update_text = 2131755081;

    public static final int common_open_on_phone = 2131755082;

    public static final int common_signin_button_text = 2131755083;

    public static final int common_signin_button_text_long = 2131755084;

    private string() {
    }
  }

  public static final class style {
    public static final int Theme_IAPTheme = 2131820891;

    private style() {
    }
  }

  public static final class styleable {
    public static final int[] AdsAttrs = new int[] {2130968610, 2130968611, 2130968612};

    public static final int AdsAttrs_adSize = 0;

    public static final int AdsAttrs_adSizes = 1;

    public static final int AdsAttrs_adUnitId = 2;

    public static final int[] LoadingImageView = new int[] {2130968702, 2130968834, 2130968835};

    public static final int LoadingImageView_circleCrop = 0;

    public static final int LoadingImageView_imageAspectRatio = 1;

    public static final int LoadingImageView_imageAspectRatioAdjust = 2;

    public static final int[] RecyclerView = new int[] {16842948, 16842993, 2130968790, 2130968791, 2130968792, 2130968793, 
      2130968794, 2130968857, 2130968973, 2130969004, 2130969010};

    public static final int RecyclerView_android_descendantFocusability = 1;

    public static final int RecyclerView_android_orientation = 0;

    public static final int RecyclerView_fastScrollEnabled = 2;

    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;

    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;

    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;

    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;

    public static final int RecyclerView_layoutManager = 7;

    public static final int RecyclerView_reverseLayout = 8;

    public static final int RecyclerView_spanCount = 9;

    public static final int RecyclerView_stackFromEnd = 10;

    public static final int[] SignInButton = new int[] {2130968665, 2130968725, 2130968975};

    public static final int SignInButton_buttonSize = 0;

    public static final int SignInButton_colorScheme = 1;

    public static final int SignInButton_scopeUris = 2;

    private styleable() {
    }
  }
}
