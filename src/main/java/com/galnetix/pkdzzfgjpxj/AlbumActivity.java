/*
 * Shows the image files from the app's external Pictures folder in a three-column grid, in reverse
 * path-name order, and lets the user switch into a selection mode to act on several files. The
 * photoFiles and selectedFiles lists are handed to the adapter when it is built, and each change
 * to them is followed by a notify call so the grid redraws. The edit button toggles selection mode
 * and slides the bottom panel in or out. With files selected, the select-all button runs the
 * storage permission check and then the save job, and the delete button asks for confirmation.
 * onNewIntent either rereads the folder or takes one file out of the list and deletes it in the
 * background.
 */
package com.galnetix.pkdzzfgjpxj;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;

import app.state.AlertHelper;
import app.state.BaseActivity;
import app.state.DialogParams;
import app.state.ViewStateHolder;

import app.ui.AlbumAdapter;
import app.ui.AlbumBackCallback;
import app.ui.AlbumClickListener;
import app.ui.DeleteFileCoroutine;
import app.ui.SaveAlbumJob;
import app.ui.StatusBarInsetsListener;
import app.ui.VipManager;

import app.ui2.TipPopup;

import common.AppUtil;

import databinding.AlbumBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

import network.RetrofitHolder;

import app.dialog.AlertDialogBuilder;

import permission.PermissionResultCallback;

import runtime.Checks;

public final class AlbumActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Inflated on first use; the first access is getBinding() in onCreate, and every later call
     * returns the same views.
     */
    public final Lazy<AlbumBinding> lazyBinding = LazyKt.lazy(() -> AlbumBinding.inflate(getLayoutInflater()));
    /**
     * Raw list of File objects from the Pictures folder; the field is final, so reloads clear and
     * refill it in place and then notify the adapter.
     */
    public final ArrayList photoFiles = new ArrayList();
    /**
     * Files ticked in selection mode; emptied each time the mode is toggled, and checked for
     * emptiness before saving or deleting.
     */
    public final ArrayList<File> selectedFiles = new ArrayList<>();
    public final AlbumAdapter albumAdapter = new AlbumAdapter(photoFiles, selectedFiles);
    /**
     * Registered while the object is constructed because registerForActivityResult has to be
     * called before the activity is started; unregistered in onDestroy.
     */
    public final ActivityResultLauncher storagePermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(2, this));
    public final AlbumBackCallback backCallback = new AlbumBackCallback(this);
    /**
     * Created on the first permission request and reused by later requests; cleared in onDestroy.
     */
    public TipPopup permissionPopup;
    /**
     * Both animators are built in onCreate from the bottom panel's measured height; toggleEditMode
     * throws if they are still null.
     */
    public ObjectAnimator showEditAnimator;
    public ObjectAnimator hideEditAnimator;
    public static final int DEFAULT_INDEX = 0;

    public final AlbumBinding getBinding() {
        return lazyBinding.getValue();
    }

    /**
     * Starts SaveAlbumJob when writing is allowed, that is when the permission is granted or the
     * device runs Android 10 or later; otherwise it requests the permission or, after a permanent
     * refusal, offers a way to settings.
     */
    public final void checkStoragePermission() {
        boolean granted = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean scopedStorage = Build.VERSION.SDK_INT >= 29;
        // Below Android 10 writing to shared storage needs the runtime permission
        if (!granted && !scopedStorage) {
            boolean shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE");
            // Asked before and no rationale to show means the user refused for good, so the dialog
            // points to system settings instead of asking again.
            if (VipManager.prefs.getBoolean("have_storage_permission_asked", false) && !shouldShowRequestPermissionRationale) {
                AlertHelper alertHelper = new AlertHelper(this);
                DialogParams params = (DialogParams) alertHelper.params;
                params.message = "存储权限未授权，无法正常使用功能，请前往手机设置开启权限。";
                AlbumClickListener settingsListener = new AlbumClickListener(this, 1);
                params.positiveText = "前往设置";
                params.positiveListener = settingsListener;
                params.negativeText = "取消";
                params.negativeListener = null;
                alertHelper.create();
                alertHelper.show();
                return;
            }
            // The explanation popup is built once; its title and body are set only when it is
            // created.
            if (this.permissionPopup == null) {
                TipPopup tipPopup = new TipPopup(this);
                ViewStateHolder views = tipPopup.binding;
                ((TextView) views.target).setText("相册权限使用说明");
                ((TextView) views.extra).setText("DZZ复古CCD胶片相机 想访问您的相册存储的图片视频及其他多媒体内容，用于帮助您导入图片视频等多媒体内容进行后续编辑处理");
                this.permissionPopup = tipPopup;
            }
            PopupWindow popupWindow = this.permissionPopup;
            if (popupWindow != null) {
                // Gravity 48 is Gravity.TOP, so the popup is pinned to the top of the screen while
                // the system permission dialog is up.
                popupWindow.showAtLocation(getBinding().root, 48, 0, 0);
            }
            // The flag is saved before launching so a later call can tell, together with
            // shouldShowRequestPermissionRationale, a first request from a refused one.
            VipManager.prefs.edit().putBoolean("have_storage_permission_asked", true).apply();
            this.storagePermissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
            return;
        }
        // Runs as a coroutine in this activity's lifecycle scope, so it is cancelled if the
        // activity is destroyed.
        Checks.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new SaveAlbumJob(this), 3);
    }

    /**
     * Flips the adapter's selection mode, drops any earlier selection and redraws every cell, then
     * plays the show animator when entering the mode and the hide animator when leaving it. Needs
     * onCreate to have run first.
     */
    public final void toggleEditMode() {
        AlbumAdapter albumAdapter = this.albumAdapter;
        albumAdapter.selectionMode ^= true;
        this.selectedFiles.clear();
        albumAdapter.notifyDataSetChanged();
        ObjectAnimator animator;
        if (albumAdapter.selectionMode) {
            animator = showEditAnimator;
            if (animator == null) {
                Checks.throwUninitialized("showEditAnimator");
                throw null;
            }
        } else {
            animator = hideEditAnimator;
            if (animator == null) {
                Checks.throwUninitialized("hideEditAnimator");
                throw null;
            }
        }
        animator.start();
    }

    /**
     * Routes clicks from the four buttons wired in onCreate; any other view returns without
     * action.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (Checks.areEqual(view, getBinding().backButton)) {
            // Going through the dispatcher lets backCallback, added in onCreate, handle the button
            // like a system back press.
            getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        if (Checks.areEqual(view, getBinding().editButton)) {
            toggleEditMode();
            return;
        }
        // Select-all with a non-empty selection runs checkStoragePermission, and delete with a
        // non-empty selection asks for confirmation; either button with nothing selected falls
        // through to the toast.
        if (!Checks.areEqual(view, getBinding().selectAllButton)) {
            if (!Checks.areEqual(view, getBinding().deleteButton)) {
                return;
            }
            if (!this.selectedFiles.isEmpty()) {
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
                alertDialogBuilder.setMessage("确定要删除吗？");
                alertDialogBuilder.setPositiveButton("确认", new AlbumClickListener(this, 0));
                alertDialogBuilder.create();
                alertDialogBuilder.show();
                return;
            }
        } else if (!this.selectedFiles.isEmpty()) {
            checkStoragePermission();
            return;
        }
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this, "请选择图片", 0).show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().root);
        getBinding().root.setOnApplyWindowInsetsListener(new StatusBarInsetsListener(this, 0));
        RetrofitHolder.setupWindow(getWindow());
        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        OnBackPressedCallback callback = this.backCallback;
        // Register the back callback with the dispatcher
        onBackPressedDispatcher.addCallback(callback);
        // measure(0, 0) passes UNSPECIFIED specs, so the panel reports its natural height before
        // any layout pass.
        getBinding().bottomPanel.measure(0, 0);
        float measuredHeight = getBinding().bottomPanel.getMeasuredHeight();
        float density = getResources().getDisplayMetrics().density;
        // For example, a panel measuring 120 at density 2.0 gives 240.5, the distance the panel
        // moves down when hidden.
        float offset = (measuredHeight * density) + 0.5f;
        // The show animation moves the panel from the offset to its resting place over 500 ms with
        // deceleration; the hide animation below covers the same path in reverse with
        // acceleration.
        ObjectAnimator showAnimator = ObjectAnimator.ofFloat(getBinding().bottomPanel, "translationY", offset, 0.0f);
        showAnimator.setInterpolator(new DecelerateInterpolator());
        showAnimator.setDuration(500L);
        this.showEditAnimator = showAnimator;
        ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(getBinding().bottomPanel, "translationY", 0.0f, offset);
        hideAnimator.setInterpolator(new AccelerateInterpolator());
        hideAnimator.setDuration(500L);
        this.hideEditAnimator = hideAnimator;
        getBinding().backButton.setOnClickListener(this);
        getBinding().editButton.setOnClickListener(this);
        getBinding().selectAllButton.setOnClickListener(this);
        getBinding().deleteButton.setOnClickListener(this);
        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        getBinding().recyclerView.setAdapter(this.albumAdapter);
        // getExternalFilesDir can return null when external storage is unavailable, and listFiles
        // returns null on an I/O error; in either case the list stays as it was.
        File externalFilesDir = AppUtil.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] listFiles = externalFilesDir != null ? externalFilesDir.listFiles() : null;
        if (listFiles != null) {
            this.photoFiles.clear();
            List asList = Arrays.asList(listFiles);
            Checks.checkExpression(asList, "asList(this)");
            this.photoFiles.addAll(asList);
            // File's natural order compares path names character by character, so reversing it
            // puts b.jpg before a.jpg and IMG_2.jpg before IMG_10.jpg.
            Comparator comparator = Collections.reverseOrder();
            if (this.photoFiles.size() > 1) {
                Collections.sort(this.photoFiles, comparator);
            }
            this.albumAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the permission launcher and drops the popup reference so it is not held past
        // the activity.
        this.storagePermissionLauncher.unregister();
        this.permissionPopup = null;
    }

    /**
     * With IS_ADD true the folder is reread and the whole grid refreshed; otherwise the file in
     * FILE_TO_UPDATE is removed from the list and deleted in the background.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        File file;
        super.onNewIntent(intent);
        boolean booleanExtra = intent != null ? intent.getBooleanExtra("IS_ADD", false) : false;
        if (intent != null) {
            file = (File) intent.getSerializableExtra("FILE_TO_UPDATE");
        } else {
            file = null;
        }
        if (booleanExtra) {
            File externalFilesDir = AppUtil.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File[] listFiles = externalFilesDir != null ? externalFilesDir.listFiles() : null;
            if (listFiles != null) {
                this.photoFiles.clear();
                List asList = Arrays.asList(listFiles);
                Checks.checkExpression(asList, "asList(this)");
                this.photoFiles.addAll(asList);
                Comparator comparator = Collections.reverseOrder();
                if (this.photoFiles.size() > 1) {
                    Collections.sort(this.photoFiles, comparator);
                }
                this.albumAdapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        Checks.checkParameter(this.photoFiles, "<this>");
        // The index is read before removal so notifyItemRemoved receives the position the file
        // held in the grid.
        int indexOf = this.photoFiles.indexOf(file);
        // photoFiles is a java.util.ArrayList, which does not carry KMappedMarker, so this check
        // passes and removal goes ahead.
        if (this.photoFiles instanceof KMappedMarker) {
            TypeIntrinsics.throwCce(this.photoFiles, "kotlin.collections.MutableCollection");
            throw null;
        }
        this.photoFiles.remove(file);
        this.albumAdapter.notifyItemRemoved(indexOf);
        // The list and grid are updated before DeleteFileCoroutine is launched in the lifecycle
        // scope.
        Checks.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new DeleteFileCoroutine(file, this, null), 3);
    }
}
