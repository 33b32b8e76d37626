/*
 * Hosts an image editing screen: it loads the picture given by the "imageUrl" content Uri extra
 * into a MagicImageView and can export the result to the shared image collection. onCreate looks
 * up the views and hands the fragment map, the navigation bar and two AlbumEditListener instances
 * to ViewFinder. It then loads the bitmap and attaches one ClickListener to the four buttons.
 * showFragment adds a fragment to the edit container on first use and shows it, and
 * findVisibleFragment scans the same map for the fragment now on screen. saveImageToGallery
 * creates a MediaStore entry and passes its Uri to a SaveImageTask run on TaskExecutor.shared.
 */
package com.galnetix.pkdzzfgjpxj.ralleto.activity;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galnetix.pkdzzfgjpxj.R;
import com.galnetix.pkdzzfgjpxj.ralleto.core.widget.MagicImageView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.ralleto.callback.ControllerBlockHider;
import app.state.BaseActivity;
import base.GLScaleType;

import app.ui.FragmentAwareListener;
import app.ui.StatusBarInsetsListener;

import edit.AlbumEditListener;

import gallery.GalleryHelper;

import listener.ClickListener;

import navigation.AppNavigator;

import network.RetrofitHolder;

import app.orientation.SaveImageTask;
import task.TaskExecutor;

import views.ViewFinder;

public class AlbumActivity extends BaseActivity {
    public static final int defaultIndex;
    public final AlbumEditListener editListener = new AlbumEditListener(AlbumActivity.this);
    public final AlbumEditListener zoomListener = new AlbumEditListener(AlbumActivity.this);
    public AlbumActivity activity;
    public ImageView backButton;
    public ImageView saveButton;
    public LinearLayout navigationBar;
    public View topBar;
    public ImageView closeButton;
    public ImageView saveModifyButton;
    public View modifyControllerBlock;

    public MagicImageView magicImageView;

    public TextView titleView;
    /**
     * Raw map of edit fragments; it is given to ViewFinder in onCreate and read by
     * findVisibleFragment.
     */
    public final HashMap fragments = new HashMap();

    /**
     * A single instance is shared by the back, save, close and modify-save buttons, which are
     * attached at the end of onCreate.
     */
    public final ClickListener clickListener = new ClickListener(2, this);

    static {
        defaultIndex = 0;
    }

    public static void showFragment(AlbumActivity that, Fragment fragment) {
        FragmentManager fm = that.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The bottom slide animations apply to enter and exit; the pop animations are 0, so none
        // play.
        transaction.setCustomAnimations(R.anim.bottom_sliding_in, R.anim.bottom_sliding_out, 0, 0);
        // A fragment is added only the first time, and later calls just show it again. show()
        // covers both the freshly added case and a fragment that was hidden earlier.
        if (!fragment.isAdded())
        {
            transaction.add(R.id.image_edit_fragment_container, fragment);
        }

        transaction.show(fragment);
        transaction.commit();
    }

    public final void saveImageToGallery() {
        GalleryHelper manager = GalleryHelper.getInstance();
        // The getClass() calls here and below discard their result; they only throw if getInstance
        // returned null.
        manager.getClass();
        GalleryHelper.prepare();
        // The name is the current millisecond count plus ".png", so two saves in the same
        // millisecond get the same display name.
        String name = System.currentTimeMillis() + ".png";
        GalleryHelper helper = GalleryHelper.getInstance();
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri collection;
        // From Android Q on, the Uri for the primary external volume is requested explicitly;
        // older releases use the legacy EXTERNAL_CONTENT_URI constant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        else
            collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        // insert creates the entry from the name and MIME type above and returns its Uri, which is
        // the only target handed to SaveImageTask.
        Uri imageUri = this.getContentResolver().insert(collection, contentValues);
        FragmentAwareListener listener = new FragmentAwareListener(this,1);
        helper.getClass();
        SaveImageTask task = new SaveImageTask(imageUri, listener);
        TaskExecutor.shared.execute(task);
    }

    public final Fragment findVisibleFragment() {
        // HashMap iteration order is unspecified, so if several fragments were visible, which one
        // is returned is arbitrary. The result is null when none is visible or the map is empty.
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
        // This must be set before the ViewFinder calls below, which receive this.activity.
        this.activity = this;
        this.setContentView(R.layout.activity_image);

        RetrofitHolder.setupWindow(getWindow());

        ((View) findViewById(R.id.root)).setOnApplyWindowInsetsListener(
                new StatusBarInsetsListener(this,6)
        );

        backButton = (ImageView) findViewById(R.id.image_edit_back);
        saveButton = (ImageView) findViewById(R.id.image_edit_save);
        titleView = (TextView) findViewById(R.id.image_edit_title);
        magicImageView = (MagicImageView) findViewById(R.id.image_edit_magicimageview);
        navigationBar = (LinearLayout) findViewById(R.id.image_edit_navigation);
        modifyControllerBlock = findViewById(R.id.image_edit_modify_controller_block);
        topBar = findViewById(R.id.image_edit_topbar);
        closeButton = (ImageView) findViewById(R.id.image_edit_modify_controller_close);
        saveModifyButton = (ImageView) findViewById(R.id.image_edit_modify_controller_save);

        AppNavigator.setup(magicImageView);
        
        // These run after every findViewById above, because they receive navigationBar and the
        // listener fields.
        ViewFinder.initFragments(this.activity, this.fragments, this.navigationBar, editListener, zoomListener);
        ViewFinder.initNavigation(this.activity, this.fragments, this.navigationBar, editListener, zoomListener);
        ViewFinder.initListeners(this.activity, this.fragments, this.navigationBar, editListener, zoomListener);
        
        magicImageView.setGLScaleType( GLScaleType.CENTER_INSIDE );
        Uri uri = getIntent().getParcelableExtra("imageUrl");
        try {
            // An IOException is logged and skipped, so the view then keeps no image.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
            magicImageView.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }

        backButton.setOnClickListener(clickListener);
        saveButton.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);
        saveModifyButton.setOnClickListener(clickListener);
        // post queues the hider on the UI thread, so it runs only after onCreate returns and
        // navigationBar is attached.
        this.navigationBar.post(new ControllerBlockHider(this));
    }
}
