package app.ui;

import com.galnetix.pkdzzfgjpxj.R;

import filter.FilterType;

/**
 * Camera models with their display label, icon drawable and the filter applied for each. Ordinal
 * order is the list position, so reordering changes what ItemAdapter.selected points to.
 */
public enum CameraModel {
    GF9("GF9", R.drawable.home_ic_camera, FilterType.SUNSET),
    R5A("R5A", R.drawable.ic_model_r5a, FilterType.RISE),
    QL17("QL17", R.drawable.ic_model_ql17, FilterType.WARM),
    MINI7C("MINI7C", R.drawable.ic_model_mini7c, FilterType.ANTIQUE),
    MINI11("MINI11", R.drawable.ic_model_mini11, FilterType.NOSTALGIA),
    MINI90("MINI90", R.drawable.ic_model_gf9, FilterType.NASHVILLE),
    X100V("X100V", R.drawable.ic_model_x100v, FilterType.BLACKCAT),
    MP("MP", R.drawable.ic_model_mp, FilterType.KEVIN),
    MINI8("MINI8", R.drawable.ic_model_mini8, FilterType.EARLYBIRD),
    MINI9("MINI9", R.drawable.ic_model_mini9, FilterType.HEFE);

    /**
     * Equal to the constant's own name for every entry.
     */
    public final String label;
    public final int iconRes;
    public final FilterType filter;

    CameraModel(String label, int iconRes, FilterType filter) {
        this.label = label;
        this.iconRes = iconRes;
        this.filter = filter;
    }

}
