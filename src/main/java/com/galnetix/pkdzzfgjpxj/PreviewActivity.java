/*
 * Shows one image file, passed as the FILE_IMG extra, and routes its four buttons through a single
 * onClick. Back finishes the screen, and delete asks for confirmation first. Edit opens
 * ImageActivity with the file's path. Save starts a job in the lifecycle scope; on Android 9 and
 * lower without write permission, it first goes through permissionLauncher, whose callback calls
 * save again once the permission is granted. The binding is inflated lazily on the first
 * getBinding call, and onCreate must set file before any button can use it.
 */
package com.galnetix.pkdzzfgjpxj;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import app.dialog.AlertDialogBuilder;
import app.state.BaseActivity;
import app.ui.PreviewClickListener;
import app.ui.SavePreviewJob;
import app.ui.StatusBarInsetsListener;

import com.galnetix.pkdzzfgjpxj.ralleto.activity.ImageActivity;

import databinding.PreviewBinding;

import java.io.File;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;

import network.RetrofitHolder;
import runtime.Checks;

/**
 * 照片预览: one photo of the album, opened with FILE_IMG, to delete, save to the gallery or edit.
 */
public final class PreviewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read by StatusBarInsetsListener beside this screen's binding.
     */
    public static int flag;

    /**
     * The Lazy builds the binding once, so every getBinding call returns the same views that
     * onCreate registered and that onClick compares against.
     */
    public final Lazy<PreviewBinding> binding = LazyKt.lazy(() -> PreviewBinding.inflate(getLayoutInflater()));

    /**
     * The photo shown; set in onCreate.
     */
    public File file;

    /**
     * Below Android 10 the save waits for the storage permission; a refusal offers the settings
     * page.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
        if (granted) {
            save();
        } else {
            // The refusal dialog has a positive button handled by PreviewClickListener with kind
            // 1, and a plain negative button that only dismisses it.
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            builder.setMessage("存储权限未授权，无法保存照片，请前往手机设置开启权限。");
            builder.setPositiveButton("前往设置", new PreviewClickListener(this, 1));
            builder.addNegativeButton();
            builder.show();
        }
    });

    public final PreviewBinding getBinding() {
        return binding.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        // The kind number passed here tells the shared insets listener which screen's binding it
        // is serving.
        getBinding().root.setOnApplyWindowInsetsListener(new StatusBarInsetsListener(this, 3));
        RetrofitHolder.setupWindow(getWindow());

        // A Serializable that is not a File makes this cast throw ClassCastException.
        file = (File) getIntent().getSerializableExtra("FILE_IMG");
        getBinding().imageView.setImageURI(Uri.fromFile(file));

        getBinding().backButton.setOnClickListener(this);
        getBinding().deleteButton.setOnClickListener(this);
        getBinding().saveButton.setOnClickListener(this);
        getBinding().editButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each branch tests identity against the views wired in onCreate, so a view without a
        // branch does nothing when clicked.
        if (Objects.equals(view, getBinding().backButton)) {
            finish();
        } else if (Objects.equals(view, getBinding().deleteButton)) {
            // The album drops and deletes the photo once the user confirms.
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            builder.setMessage("确认删除这张照片吗？");
            builder.setPositiveButton("删除", new PreviewClickListener(this, 0));
            builder.addNegativeButton();
            builder.show();
        } else if (Objects.equals(view, getBinding().saveButton)) {
            // From Android 10 on, the check is skipped and saving proceeds directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // Returning here means save runs only from the launcher callback, after the user
                // grants the permission.
                return;
            }
            save();
        } else if (Objects.equals(view, getBinding().editButton)) {
            Intent intent = new Intent(this, ImageActivity.class);
            // The editor receives the path as a String under imageUrl, not the File itself.
            intent.putExtra("imageUrl", file.getPath());
            startActivity(intent);
        }
    }

    /**
     * Copies the photo into the shared image collection off the main thread.
     */
    public final void save() {
        // The job runs in this activity's lifecycleScope, which Android cancels when the activity
        // is destroyed.
        Checks.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new SavePreviewJob(this), 3);
    }
}
