/*
 * Hosts an image editing screen that decodes a file path from the "imageUrl" extra into a
 * MagicImageView. If the path is missing or empty, it falls back to the bundled "dark.jpg" asset.
 * onCreate looks up the views and lets ViewFinder build the fragment map, navigation and
 * listeners. It then picks a BitmapFactory sample size from the image bounds so the decode stays
 * near a 640dp box and under 3500px per side. handleBack sends back presses to the fragment
 * findVisibleFragment reports as visible, and finishes the activity when there is none.
 */
package com.galnetix.pkdzzfgjpxj.ralleto.activity;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.galnetix.pkdzzfgjpxj.R;
import com.galnetix.pkdzzfgjpxj.ralleto.core.widget.MagicImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.state.BaseActivity;
import base.GLScaleType;

import app.ui.StatusBarInsetsListener;

import edit.ImageEditListener;

import editor.BackHandler;

import listener.ClickListener;

import navigation.AppNavigator;

import network.RetrofitHolder;

import utils.DisplayUtils;

import views.ViewFinder;

public class ImageActivity extends BaseActivity {
    public static final int defaultIndex;
    public final ImageEditListener editListener = new ImageEditListener(ImageActivity.this);
    public final ImageEditListener zoomListener = new ImageEditListener(ImageActivity.this);
    public String imagePath;
    public ImageActivity activity;
    public ImageView backButton;
    public ImageView saveButton;
    public LinearLayout navigationBar;
    public View topBar;
    public ImageView closeButton;
    public ImageView saveModifyButton;
    public View modifyControllerBlock;

    public MagicImageView magicImageView;

    public final HashMap fragments = new HashMap();

    /**
     * A single instance is shared by the four buttons attached at the end of onCreate.
     */
    public final ClickListener clickListener = new ClickListener(3, this);

    static {
        defaultIndex = 0;
    }

    @Override
    public final void handleBack() {
        // Every fragment that can be visible here must implement BackHandler, or the cast throws
        // ClassCastException.
        Fragment fragment = this.findVisibleFragment();
        if (fragment != null)
            ((BackHandler) fragment).onBack();
        else
            finish();
    }

    public final Fragment findVisibleFragment() {
        // Only the first visible entry found is returned, and HashMap order is unspecified; the
        // result is null when no fragment is visible.
        Iterator iterator = this.fragments.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (((Fragment) entry.getValue()).isVisible())
                return (Fragment) entry.getValue();
        }

        return null;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewFinder calls and loadPictureFromAssets read this field, so it has to be set
        // first.
        this.activity = this;
        setContentView(R.layout.activity_image);

        RetrofitHolder.setupWindow(getWindow());

        findViewById(R.id.root).setOnApplyWindowInsetsListener(
                new StatusBarInsetsListener(this,7)
        );

        backButton = (ImageView) findViewById(R.id.image_edit_back);
        saveButton = (ImageView) findViewById(R.id.image_edit_save);

        magicImageView = (MagicImageView) findViewById(R.id.image_edit_magicimageview);
        navigationBar = (LinearLayout) findViewById(R.id.image_edit_navigation);
        modifyControllerBlock = findViewById(R.id.image_edit_modify_controller_block);
        topBar = findViewById(R.id.image_edit_topbar);
        closeButton = (ImageView) findViewById(R.id.image_edit_modify_controller_close);
        saveModifyButton = (ImageView) findViewById(R.id.image_edit_modify_controller_save);

        // A file system path read with decodeFile below, not a content Uri.
        imagePath = getIntent().getStringExtra("imageUrl");

        AppNavigator.setup(magicImageView);

        ViewFinder.initFragments(this.activity, this.fragments, this.navigationBar, editListener, zoomListener);
        ViewFinder.initNavigation(this.activity, this.fragments, this.navigationBar, editListener, zoomListener);
        ViewFinder.initListeners(this.activity, this.fragments, this.navigationBar, editListener, zoomListener);

        magicImageView.setGLScaleType( GLScaleType.CENTER_INSIDE );

        Bitmap bitmap = null;
        if (imagePath == null || "".equals(imagePath)) {
            magicImageView.setImageBitmap(loadPictureFromAssets("dark.jpg"));
        } else {
            // Both limits use the same 640dp value converted to pixels for the screen density.
            float maxWidth = DisplayUtils.dpToPx(activity, 640.0F);
            float maxHeight = DisplayUtils.dpToPx(activity, 640.0F);
            if (!TextUtils.isEmpty(imagePath)) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // read only the bounds first to pick a sample size
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imagePath, options);
                int outWidth = options.outWidth;
                float width = outWidth;
                // Worked example with maxWidth and maxHeight at 1280px: a 4000x3000 file gives
                // scale 3.125. Because 3000/3.125 = 960 is under 1280, scale becomes 3000/1280 =
                // 2.34. That truncates to 2, and the 0.34 remainder rounds it up to 3.
                if (width > maxWidth) {
                    float scale = width / maxWidth;
                    int outHeight = options.outHeight;
                    float height = outHeight;
                    // The smaller of the two ratios is kept, so the short side stays near
                    // maxHeight and is not shrunk below it.
                    if (height / scale < maxHeight) {
                        scale = height / maxHeight;
                    }
                    int sampleSize = (int) scale;
                    if (scale - sampleSize >= 0.2) {
                        sampleSize++;
                    }
                    // A height under maxHeight gives a scale below 1. For example, 0.1 truncates
                    // to 0 and is clamped to 1 here.
                    if (sampleSize <= 0) {
                        sampleSize = 1;
                    }
                    options.inSampleSize = sampleSize;
                    // The sampled sizes are stored back into options so the 3500px caps below test
                    // the decoded size. The other branch leaves the raw bounds in place.
                    options.outWidth = outWidth / sampleSize;
                    options.outHeight = outHeight / sampleSize;
                } else {
                    options.inSampleSize = 1;
                }
                int outHeight = options.outHeight;
                // Hard cap: raises the sample size to at least dimension / 3500, rounded up, so
                // 6000px gives 2.
                if (outHeight > 3500) {
                    int minSampleSize = (outHeight + 3499) / 3500;
                    int inSampleSize = options.inSampleSize;
                    options.inSampleSize = inSampleSize >= minSampleSize ? inSampleSize : minSampleSize;
                }
                int scaledWidth = options.outWidth;
                // This is the same cap for width; combined with the height cap, the larger of the
                // two minimums wins.
                if (scaledWidth > 3500) {
                    int minSampleSize = (scaledWidth + 3499) / 3500;
                    int inSampleSize = options.inSampleSize;
                    options.inSampleSize = inSampleSize >= minSampleSize ? inSampleSize : minSampleSize;
                }
                // The second decode reuses the same options and now returns pixels at the chosen
                // inSampleSize.
                options.inJustDecodeBounds = false;
                options.inPurgeable = true;
                options.inInputShareable = true;
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                bitmap = BitmapFactory.decodeFile(imagePath, options);
            }

            magicImageView.setImageBitmap(bitmap);
        }

        backButton.setOnClickListener(clickListener);
        saveButton.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);
        saveModifyButton.setOnClickListener(clickListener);
    }

    /**
     * Uses the activity field, so it may only run after onCreate has assigned it. It returns null
     * if opening or decoding throws an IOException.
     */
    private Bitmap loadPictureFromAssets(String name) {
        InputStream stream = null;
        AssetManager assets = activity.getResources().getAssets();
        Bitmap bitmap = null;
        try {
            stream = assets.open(name);
            bitmap = BitmapFactory.decodeStream(stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
