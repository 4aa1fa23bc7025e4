/*
 * Re-exports the custom view attribute tables of com.bytedance.miniapp.R under the com.tt.miniapp
 * package. Code here can pass an R$styleable array to obtainStyledAttributes and then read each
 * value through the matching index constant. Each int[] field is the attribute set for one view,
 * and the int fields after it are positions inside that array. Two parallel families exist,
 * bdpapp_m_ and microapp_m_, with similar view names but separate arrays, so an index is
 * meaningful only with the array of its own group. All values are read once, when this class is
 * first initialized, and the int[] fields hold the same array objects as R rather than copies.
 */
package com.tt.miniapp;

import com.bytedance.miniapp.R;

/**
 * Holds only static constants and has no other members, so nothing here depends on an instance.
 * Inside this file, R.styleable refers to the imported class's nested type, so code that means
 * these mirrored fields must name R$styleable exactly.
 */
public final class R$styleable {
    /**
     * Attribute set for the bdpapp switch. Typical use is TypedArray a =
     * context.obtainStyledAttributes(attrs, R$styleable.bdpapp_m_AppbrandSwitch), then
     * a.getX(R$styleable.bdpapp_m_AppbrandSwitch_bdp_as_thumb, fallback) for each attribute, and
     * a.recycle() once done. The array object is shared with R, so writing into it would change
     * what every reader of either class sees.
     */
    public static final int[] bdpapp_m_AppbrandSwitch = R.styleable.bdpapp_m_AppbrandSwitch;
    /**
     * Index constants are slots in the array declared above them, not resource ids. For example,
     * if R gives this one the value 0, then a.getX(0, ...) on the TypedArray built from
     * bdpapp_m_AppbrandSwitch returns the bdp_as_switchMinWidth entry. Passing the same index
     * against any other group's array reads an unrelated slot.
     */
    public static final int bdpapp_m_AppbrandSwitch_bdp_as_switchMinWidth = R.styleable.bdpapp_m_AppbrandSwitch_bdp_as_switchMinWidth;
    public static final int bdpapp_m_AppbrandSwitch_bdp_as_switchPadding = R.styleable.bdpapp_m_AppbrandSwitch_bdp_as_switchPadding;
    public static final int bdpapp_m_AppbrandSwitch_bdp_as_thumb = R.styleable.bdpapp_m_AppbrandSwitch_bdp_as_thumb;
    public static final int bdpapp_m_AppbrandSwitch_bdp_as_track = R.styleable.bdpapp_m_AppbrandSwitch_bdp_as_track;
    /**
     * Eight index constants are mirrored for the bdpapp image upload view. Each one is valid only
     * against a TypedArray built from this array. The similarly named microapp_m_ImageUploadView
     * indices cannot stand in for them.
     */
    public static final int[] bdpapp_m_ImageUploadView = R.styleable.bdpapp_m_ImageUploadView;
    public static final int bdpapp_m_ImageUploadView_bdp_add_res = R.styleable.bdpapp_m_ImageUploadView_bdp_add_res;
    public static final int bdpapp_m_ImageUploadView_bdp_del_res = R.styleable.bdpapp_m_ImageUploadView_bdp_del_res;
    public static final int bdpapp_m_ImageUploadView_bdp_is_show_del = R.styleable.bdpapp_m_ImageUploadView_bdp_is_show_del;
    public static final int bdpapp_m_ImageUploadView_bdp_max_num = R.styleable.bdpapp_m_ImageUploadView_bdp_max_num;
    public static final int bdpapp_m_ImageUploadView_bdp_one_line_show_num = R.styleable.bdpapp_m_ImageUploadView_bdp_one_line_show_num;
    public static final int bdpapp_m_ImageUploadView_bdp_pic_size = R.styleable.bdpapp_m_ImageUploadView_bdp_pic_size;
    public static final int bdpapp_m_ImageUploadView_bdp_show_all_view = R.styleable.bdpapp_m_ImageUploadView_bdp_show_all_view;
    public static final int bdpapp_m_ImageUploadView_bdp_vertical_margin = R.styleable.bdpapp_m_ImageUploadView_bdp_vertical_margin;
    /**
     * Attribute set for the bdpapp rounded image view, with thirteen indices, including one
     * general corner radius and four per-corner radii. This table supplies only their positions.
     * How those values combine is up to whatever reads them.
     */
    public static final int[] bdpapp_m_RoundedImageView = R.styleable.bdpapp_m_RoundedImageView;
    public static final int bdpapp_m_RoundedImageView_bdp_riv_border_color = R.styleable.bdpapp_m_RoundedImageView_bdp_riv_border_color;
    public static final int bdpapp_m_RoundedImageView_bdp_riv_border_width = R.styleable.bdpapp_m_RoundedImageView_bdp_riv_border_width;
    public static final int bdpapp_m_RoundedImageView_bdp_riv_corner_radius = R.styleable.bdpapp_m_RoundedImageView_bdp_riv_corner_radius;
    public static final int bdpapp_m_RoundedImageView_bdp_riv_corner_radius_bottom_left = R.styleable.bdpapp_m_RoundedImageView_bdp_riv_corner_radius_bottom_left;
    public static final int bdpapp_m_RoundedImageView_bdp_riv_corner_radius_bottom_right = R.styleable.bdpapp_m_RoundedImageView_bdp_riv_corner_radius_bottom_right;
    public static final int bdpapp_m_RoundedImageView_bdp_riv_corner_radius_top_left = R.styleable.bdpapp_m_RoundedImageView_bdp_riv_corner_radius_top_left;
    public static final int bdpapp_m_RoundedImageView_bdp_riv_corner_radius_top_right = R.styleable.bdpapp_m_RoundedImageView_bdp_riv_corner_radius_top_right;
    public static final int bdpapp_m_RoundedImageView_bdp_riv_mutate_background = R.styleable.bdpapp_m_RoundedImageView_bdp_riv_mutate_background;
    public static final int bdpapp_m_RoundedImageView_bdp_riv_oval = R.styleable.bdpapp_m_RoundedImageView_bdp_riv_oval;
    public static final int bdpapp_m_RoundedImageView_bdp_riv_tile_mode = R.styleable.bdpapp_m_RoundedImageView_bdp_riv_tile_mode;
    public static final int bdpapp_m_RoundedImageView_bdp_riv_tile_mode_x = R.styleable.bdpapp_m_RoundedImageView_bdp_riv_tile_mode_x;
    public static final int bdpapp_m_RoundedImageView_bdp_riv_tile_mode_y = R.styleable.bdpapp_m_RoundedImageView_bdp_riv_tile_mode_y;
    public static final int bdpapp_m_RoundedImageView_bdp_scaleType = R.styleable.bdpapp_m_RoundedImageView_bdp_scaleType;
    /**
     * Attribute set for the bdpapp swipe-to-load layout. It has eighteen indices, most of them
     * paired by name between a refresh side and a load-more side, so an edit to one side usually
     * has a twin.
     */
    public static final int[] bdpapp_m_SwipeToLoadLayout = R.styleable.bdpapp_m_SwipeToLoadLayout;
    /**
     * The attribute part of this name begins with an underscore, which gives a double underscore
     * after the group name. References must spell it exactly. Its microapp counterpart is
     * microapp_m_SwipeToLoadLayout_tma_drag_ratio.
     */
    public static final int bdpapp_m_SwipeToLoadLayout__drag_ratio = R.styleable.bdpapp_m_SwipeToLoadLayout__drag_ratio;
    public static final int bdpapp_m_SwipeToLoadLayout_bdp_default_to_loading_more_scrolling_duration = R.styleable.bdpapp_m_SwipeToLoadLayout_bdp_default_to_loading_more_scrolling_duration;
    public static final int bdpapp_m_SwipeToLoadLayout_bdp_default_to_refreshing_scrolling_duration = R.styleable.bdpapp_m_SwipeToLoadLayout_bdp_default_to_refreshing_scrolling_duration;
    public static final int bdpapp_m_SwipeToLoadLayout_bdp_load_more_complete_delay_duration = R.styleable.bdpapp_m_SwipeToLoadLayout_bdp_load_more_complete_delay_duration;
    public static final int bdpapp_m_SwipeToLoadLayout_bdp_load_more_complete_to_default_scrolling_duration = R.styleable.bdpapp_m_SwipeToLoadLayout_bdp_load_more_complete_to_default_scrolling_duration;
    public static final int bdpapp_m_SwipeToLoadLayout_bdp_load_more_enabled = R.styleable.bdpapp_m_SwipeToLoadLayout_bdp_load_more_enabled;
    public static final int bdpapp_m_SwipeToLoadLayout_bdp_load_more_final_drag_offset = R.styleable.bdpapp_m_SwipeToLoadLayout_bdp_load_more_final_drag_offset;
    public static final int bdpapp_m_SwipeToLoadLayout_bdp_load_more_trigger_offset = R.styleable.bdpapp_m_SwipeToLoadLayout_bdp_load_more_trigger_offset;
    public static final int bdpapp_m_SwipeToLoadLayout_bdp_refresh_complete_delay_duration = R.styleable.bdpapp_m_SwipeToLoadLayout_bdp_refresh_complete_delay_duration;
    public static final int bdpapp_m_SwipeToLoadLayout_bdp_refresh_complete_to_default_scrolling_duration = R.styleable.bdpapp_m_SwipeToLoadLayout_bdp_refresh_complete_to_default_scrolling_duration;
    public static final int bdpapp_m_SwipeToLoadLayout_bdp_refresh_enabled = R.styleable.bdpapp_m_SwipeToLoadLayout_bdp_refresh_enabled;
    public static final int bdpapp_m_SwipeToLoadLayout_bdp_refresh_final_drag_offset = R.styleable.bdpapp_m_SwipeToLoadLayout_bdp_refresh_final_drag_offset;
    public static final int bdpapp_m_SwipeToLoadLayout_bdp_refresh_trigger_offset = R.styleable.bdpapp_m_SwipeToLoadLayout_bdp_refresh_trigger_offset;
    public static final int bdpapp_m_SwipeToLoadLayout_bdp_release_to_loading_more_scrolling_duration = R.styleable.bdpapp_m_SwipeToLoadLayout_bdp_release_to_loading_more_scrolling_duration;
    public static final int bdpapp_m_SwipeToLoadLayout_bdp_release_to_refreshing_scrolling_duration = R.styleable.bdpapp_m_SwipeToLoadLayout_bdp_release_to_refreshing_scrolling_duration;
    public static final int bdpapp_m_SwipeToLoadLayout_bdp_swiping_to_load_more_to_default_scrolling_duration = R.styleable.bdpapp_m_SwipeToLoadLayout_bdp_swiping_to_load_more_to_default_scrolling_duration;
    public static final int bdpapp_m_SwipeToLoadLayout_bdp_swiping_to_refresh_to_default_scrolling_duration = R.styleable.bdpapp_m_SwipeToLoadLayout_bdp_swiping_to_refresh_to_default_scrolling_duration;
    /**
     * Unlike its siblings, this attribute name carries the bdpapp_m_ prefix rather than bdp_, so
     * the full constant repeats the group prefix.
     */
    public static final int bdpapp_m_SwipeToLoadLayout_bdpapp_m_swipe_style = R.styleable.bdpapp_m_SwipeToLoadLayout_bdpapp_m_swipe_style;
    /**
     * Attribute set for the bdpapp loading indicator view, with six indices: color, name, and
     * minimum and maximum width and height. Each index is read from a TypedArray built with this
     * array.
     */
    public static final int[] bdpapp_m_tmaAVLoadingIndicatorView = R.styleable.bdpapp_m_tmaAVLoadingIndicatorView;
    public static final int bdpapp_m_tmaAVLoadingIndicatorView_bdp_indicatorColor = R.styleable.bdpapp_m_tmaAVLoadingIndicatorView_bdp_indicatorColor;
    public static final int bdpapp_m_tmaAVLoadingIndicatorView_bdp_indicatorName = R.styleable.bdpapp_m_tmaAVLoadingIndicatorView_bdp_indicatorName;
    public static final int bdpapp_m_tmaAVLoadingIndicatorView_bdp_maxHeight = R.styleable.bdpapp_m_tmaAVLoadingIndicatorView_bdp_maxHeight;
    public static final int bdpapp_m_tmaAVLoadingIndicatorView_bdp_maxWidth = R.styleable.bdpapp_m_tmaAVLoadingIndicatorView_bdp_maxWidth;
    public static final int bdpapp_m_tmaAVLoadingIndicatorView_bdp_minHeight = R.styleable.bdpapp_m_tmaAVLoadingIndicatorView_bdp_minHeight;
    public static final int bdpapp_m_tmaAVLoadingIndicatorView_bdp_minWidth = R.styleable.bdpapp_m_tmaAVLoadingIndicatorView_bdp_minWidth;
    /**
     * Start of the microapp_m_ family. It mirrors the bdpapp views with its own arrays, and its
     * attribute names use as_, tma_, microapp_m_ or no prefix where the bdpapp ones use bdp_.
     * Index values in the two families may coincide or differ. Code that moves a view from one
     * family to the other must switch the array and every index together.
     */
    public static final int[] microapp_m_AppbrandSwitch = R.styleable.microapp_m_AppbrandSwitch;
    public static final int microapp_m_AppbrandSwitch_as_switchMinWidth = R.styleable.microapp_m_AppbrandSwitch_as_switchMinWidth;
    public static final int microapp_m_AppbrandSwitch_as_switchPadding = R.styleable.microapp_m_AppbrandSwitch_as_switchPadding;
    public static final int microapp_m_AppbrandSwitch_as_thumb = R.styleable.microapp_m_AppbrandSwitch_as_thumb;
    public static final int microapp_m_AppbrandSwitch_as_track = R.styleable.microapp_m_AppbrandSwitch_as_track;
    /**
     * Exists only in the microapp family; this table has no bdpapp counterpart. Its five attribute
     * names repeat the microapp_m_ prefix.
     */
    public static final int[] microapp_m_CheckItemView = R.styleable.microapp_m_CheckItemView;
    public static final int microapp_m_CheckItemView_microapp_m_item_checkbox_size = R.styleable.microapp_m_CheckItemView_microapp_m_item_checkbox_size;
    public static final int microapp_m_CheckItemView_microapp_m_item_height = R.styleable.microapp_m_CheckItemView_microapp_m_item_height;
    public static final int microapp_m_CheckItemView_microapp_m_item_name = R.styleable.microapp_m_CheckItemView_microapp_m_item_name;
    public static final int microapp_m_CheckItemView_microapp_m_item_text_color = R.styleable.microapp_m_CheckItemView_microapp_m_item_text_color;
    public static final int microapp_m_CheckItemView_microapp_m_item_text_size = R.styleable.microapp_m_CheckItemView_microapp_m_item_text_size;
    /**
     * Same eight attribute names as the bdpapp image upload view, but with no prefix here, for
     * example add_res instead of bdp_add_res.
     */
    public static final int[] microapp_m_ImageUploadView = R.styleable.microapp_m_ImageUploadView;
    public static final int microapp_m_ImageUploadView_add_res = R.styleable.microapp_m_ImageUploadView_add_res;
    public static final int microapp_m_ImageUploadView_del_res = R.styleable.microapp_m_ImageUploadView_del_res;
    public static final int microapp_m_ImageUploadView_is_show_del = R.styleable.microapp_m_ImageUploadView_is_show_del;
    public static final int microapp_m_ImageUploadView_max_num = R.styleable.microapp_m_ImageUploadView_max_num;
    public static final int microapp_m_ImageUploadView_one_line_show_num = R.styleable.microapp_m_ImageUploadView_one_line_show_num;
    public static final int microapp_m_ImageUploadView_pic_size = R.styleable.microapp_m_ImageUploadView_pic_size;
    public static final int microapp_m_ImageUploadView_show_all_view = R.styleable.microapp_m_ImageUploadView_show_all_view;
    public static final int microapp_m_ImageUploadView_vertical_margin = R.styleable.microapp_m_ImageUploadView_vertical_margin;
    /**
     * Microapp rounded image view set. Its attribute names use tma_riv_ where the bdpapp set uses
     * bdp_riv_, and tma_scaleType takes the place of bdp_scaleType.
     */
    public static final int[] microapp_m_RoundedImageView = R.styleable.microapp_m_RoundedImageView;
    public static final int microapp_m_RoundedImageView_tma_riv_border_color = R.styleable.microapp_m_RoundedImageView_tma_riv_border_color;
    public static final int microapp_m_RoundedImageView_tma_riv_border_width = R.styleable.microapp_m_RoundedImageView_tma_riv_border_width;
    public static final int microapp_m_RoundedImageView_tma_riv_corner_radius = R.styleable.microapp_m_RoundedImageView_tma_riv_corner_radius;
    public static final int microapp_m_RoundedImageView_tma_riv_corner_radius_bottom_left = R.styleable.microapp_m_RoundedImageView_tma_riv_corner_radius_bottom_left;
    public static final int microapp_m_RoundedImageView_tma_riv_corner_radius_bottom_right = R.styleable.microapp_m_RoundedImageView_tma_riv_corner_radius_bottom_right;
    public static final int microapp_m_RoundedImageView_tma_riv_corner_radius_top_left = R.styleable.microapp_m_RoundedImageView_tma_riv_corner_radius_top_left;
    public static final int microapp_m_RoundedImageView_tma_riv_corner_radius_top_right = R.styleable.microapp_m_RoundedImageView_tma_riv_corner_radius_top_right;
    public static final int microapp_m_RoundedImageView_tma_riv_mutate_background = R.styleable.microapp_m_RoundedImageView_tma_riv_mutate_background;
    public static final int microapp_m_RoundedImageView_tma_riv_oval = R.styleable.microapp_m_RoundedImageView_tma_riv_oval;
    public static final int microapp_m_RoundedImageView_tma_riv_tile_mode = R.styleable.microapp_m_RoundedImageView_tma_riv_tile_mode;
    public static final int microapp_m_RoundedImageView_tma_riv_tile_mode_x = R.styleable.microapp_m_RoundedImageView_tma_riv_tile_mode_x;
    public static final int microapp_m_RoundedImageView_tma_riv_tile_mode_y = R.styleable.microapp_m_RoundedImageView_tma_riv_tile_mode_y;
    public static final int microapp_m_RoundedImageView_tma_scaleType = R.styleable.microapp_m_RoundedImageView_tma_scaleType;
    /**
     * Microapp swipe-to-load set. The swipe style index is listed first here and last in the
     * bdpapp set. Source order has no effect, because each position comes from the R value it
     * reads.
     */
    public static final int[] microapp_m_SwipeToLoadLayout = R.styleable.microapp_m_SwipeToLoadLayout;
    public static final int microapp_m_SwipeToLoadLayout_microapp_m_swipe_style = R.styleable.microapp_m_SwipeToLoadLayout_microapp_m_swipe_style;
    public static final int microapp_m_SwipeToLoadLayout_tma_default_to_loading_more_scrolling_duration = R.styleable.microapp_m_SwipeToLoadLayout_tma_default_to_loading_more_scrolling_duration;
    public static final int microapp_m_SwipeToLoadLayout_tma_default_to_refreshing_scrolling_duration = R.styleable.microapp_m_SwipeToLoadLayout_tma_default_to_refreshing_scrolling_duration;
    /**
     * Counterpart of the bdpapp __drag_ratio index, spelled with the tma_ prefix and a single
     * underscore.
     */
    public static final int microapp_m_SwipeToLoadLayout_tma_drag_ratio = R.styleable.microapp_m_SwipeToLoadLayout_tma_drag_ratio;
    public static final int microapp_m_SwipeToLoadLayout_tma_load_more_complete_delay_duration = R.styleable.microapp_m_SwipeToLoadLayout_tma_load_more_complete_delay_duration;
    public static final int microapp_m_SwipeToLoadLayout_tma_load_more_complete_to_default_scrolling_duration = R.styleable.microapp_m_SwipeToLoadLayout_tma_load_more_complete_to_default_scrolling_duration;
    public static final int microapp_m_SwipeToLoadLayout_tma_load_more_enabled = R.styleable.microapp_m_SwipeToLoadLayout_tma_load_more_enabled;
    public static final int microapp_m_SwipeToLoadLayout_tma_load_more_final_drag_offset = R.styleable.microapp_m_SwipeToLoadLayout_tma_load_more_final_drag_offset;
    public static final int microapp_m_SwipeToLoadLayout_tma_load_more_trigger_offset = R.styleable.microapp_m_SwipeToLoadLayout_tma_load_more_trigger_offset;
    public static final int microapp_m_SwipeToLoadLayout_tma_refresh_complete_delay_duration = R.styleable.microapp_m_SwipeToLoadLayout_tma_refresh_complete_delay_duration;
    public static final int microapp_m_SwipeToLoadLayout_tma_refresh_complete_to_default_scrolling_duration = R.styleable.microapp_m_SwipeToLoadLayout_tma_refresh_complete_to_default_scrolling_duration;
    public static final int microapp_m_SwipeToLoadLayout_tma_refresh_enabled = R.styleable.microapp_m_SwipeToLoadLayout_tma_refresh_enabled;
    public static final int microapp_m_SwipeToLoadLayout_tma_refresh_final_drag_offset = R.styleable.microapp_m_SwipeToLoadLayout_tma_refresh_final_drag_offset;
    public static final int microapp_m_SwipeToLoadLayout_tma_refresh_trigger_offset = R.styleable.microapp_m_SwipeToLoadLayout_tma_refresh_trigger_offset;
    public static final int microapp_m_SwipeToLoadLayout_tma_release_to_loading_more_scrolling_duration = R.styleable.microapp_m_SwipeToLoadLayout_tma_release_to_loading_more_scrolling_duration;
    public static final int microapp_m_SwipeToLoadLayout_tma_release_to_refreshing_scrolling_duration = R.styleable.microapp_m_SwipeToLoadLayout_tma_release_to_refreshing_scrolling_duration;
    public static final int microapp_m_SwipeToLoadLayout_tma_swiping_to_load_more_to_default_scrolling_duration = R.styleable.microapp_m_SwipeToLoadLayout_tma_swiping_to_load_more_to_default_scrolling_duration;
    public static final int microapp_m_SwipeToLoadLayout_tma_swiping_to_refresh_to_default_scrolling_duration = R.styleable.microapp_m_SwipeToLoadLayout_tma_swiping_to_refresh_to_default_scrolling_duration;
    /**
     * Microapp loading indicator set, with the same six attributes as the bdpapp one under tma_
     * names.
     */
    public static final int[] microapp_m_tmaAVLoadingIndicatorView = R.styleable.microapp_m_tmaAVLoadingIndicatorView;
    public static final int microapp_m_tmaAVLoadingIndicatorView_tma_indicatorColor = R.styleable.microapp_m_tmaAVLoadingIndicatorView_tma_indicatorColor;
    public static final int microapp_m_tmaAVLoadingIndicatorView_tma_indicatorName = R.styleable.microapp_m_tmaAVLoadingIndicatorView_tma_indicatorName;
    public static final int microapp_m_tmaAVLoadingIndicatorView_tma_maxHeight = R.styleable.microapp_m_tmaAVLoadingIndicatorView_tma_maxHeight;
    public static final int microapp_m_tmaAVLoadingIndicatorView_tma_maxWidth = R.styleable.microapp_m_tmaAVLoadingIndicatorView_tma_maxWidth;
    public static final int microapp_m_tmaAVLoadingIndicatorView_tma_minHeight = R.styleable.microapp_m_tmaAVLoadingIndicatorView_tma_minHeight;
    /**
     * Last constant. This class mirrors only the entries it names, so a new attribute in any group
     * needs its own field here that reads the matching R entry.
     */
    public static final int microapp_m_tmaAVLoadingIndicatorView_tma_minWidth = R.styleable.microapp_m_tmaAVLoadingIndicatorView_tma_minWidth;
}
