package com.galnetix.pkdzzfgjpxj.ralleto.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.storage.CacheStorage;

import base.GLScaleType;

import filter.FilterType;

/**
 * The image editors' picture. The GL filter renderer is a plain stand-in: the picture is shown and
 * saved as it was given, and the chosen filter is only kept.
 */
public class MagicImageView extends ImageView implements CacheStorage {
    /**
     * The chosen filter, null for none.
     */
    public FilterType filter;

    public MagicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGLScaleType(GLScaleType type) {
        // GLScaleType's name must match an ImageView.ScaleType constant exactly; any other name
        // throws IllegalArgumentException.
        setScaleType(ImageView.ScaleType.valueOf(type.name()));
    }

    @Override
    public Bitmap getBitmap() {
        // The drawable must be a BitmapDrawable; any other drawable type throws
        // ClassCastException.
        return ((BitmapDrawable) getDrawable()).getBitmap();
    }
}
