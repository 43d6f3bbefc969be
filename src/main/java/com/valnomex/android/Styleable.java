/*
 * Groups attribute id arrays with int constants that name positions inside the array sharing their
 * prefix.
 */
package com.valnomex.android;

public final class Styleable {
    /**
     * These indices are written in hex but equal 0 to 3, matching the four entries of the array
     * below.
     */
    public static final int com_facebook_login_view_confirm_logout = 0x00000000;
    public static final int com_facebook_login_view_fetch_user_info = 0x00000001;
    public static final int com_facebook_login_view_login_text = 0x00000002;
    public static final int com_facebook_login_view_logout_text = 0x00000003;
    /**
     * Entry order is fixed; moving an id changes which attribute every index constant above
     * selects.
     */
    public static final int[] com_facebook_login_view = {
        0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018
    };
    public static final int com_facebook_friend_picker_fragment_multi_select = 0;
    public static final int[] com_facebook_friend_picker_fragment = {
        0x7f010010
    };
    public static final int CustomTypefaceTextView_typefaceName = 0;
    public static final int CustomTypefaceTextView_strikethrough = 1;
    public static final int[] CustomTypefaceTextView = {
        0x7f010000, 0x7f010001
    };
    /**
     * Declaration order differs from index order here: textOff is the first array entry and textOn
     * the second.
     */
    public static final int Switch_textOn = 1;
    public static final int Switch_textOff = 0;
    public static final int[] Switch = {
        0x7f010003, 0x7f010004
    };
    public static final int com_facebook_place_picker_fragment_radius_in_meters = 0;
    public static final int com_facebook_place_picker_fragment_results_limit = 1;
    public static final int com_facebook_place_picker_fragment_search_text = 2;
    public static final int com_facebook_place_picker_fragment_show_search_box = 3;
    /**
     * Four entries, addressed by the indices 0 to 3 declared just above.
     */
    public static final int[] com_facebook_place_picker_fragment = {
        0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014
    };
    public static final int AudioAnimationView_animationHeight = 0;
    public static final int[] AudioAnimationView = {
        0x7f010005
    };
    public static final int com_facebook_profile_picture_view_preset_size = 0;
    public static final int com_facebook_profile_picture_view_is_cropped = 1;
    public static final int[] com_facebook_profile_picture_view = {
        0x7f010019, 0x7f01001a
    };
    public static final int ButtonBarContainerTheme_buttonBarStyle = 0;
    public static final int ButtonBarContainerTheme_buttonBarButtonStyle = 1;
    public static final int ButtonBarContainerTheme_buttonBarDividerStyle = 2;
    public static final int[] ButtonBarContainerTheme = {
        0x7f010006, 0x7f010007, 0x7f010008
    };
    /**
     * The seven indices below are declared out of order but cover 0 to 6 exactly once; this one,
     * 5, selects the sixth entry.
     */
    public static final int com_facebook_picker_fragment_title_bar_background = 5;
    public static final int com_facebook_picker_fragment_done_button_text = 4;
    public static final int com_facebook_picker_fragment_done_button_background = 6;
    public static final int com_facebook_picker_fragment_show_pictures = 0;
    public static final int com_facebook_picker_fragment_extra_fields = 1;
    public static final int com_facebook_picker_fragment_title_text = 3;
    public static final int com_facebook_picker_fragment_show_title_bar = 2;
    /**
     * Seven entries, one for each picker fragment index constant above.
     */
    public static final int[] com_facebook_picker_fragment = {
        0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c,
        0x7f01000d, 0x7f01000e, 0x7f01000f
    };
    public static final int AsrField_hint = 0;
    /**
     * A one-entry array, so AsrField_hint is always 0.
     */
    public static final int[] AsrField = {
        0x7f010002
    };
}
