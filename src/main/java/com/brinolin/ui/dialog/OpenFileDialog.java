/*
 * Popup offering ways to open the File held in file. One row of views opens the file in this app's
 * text, audio, video or image viewer, or hands the path to ShareUtil; another row hands the file
 * to other apps by type. 显示(File) stores the file and shows the popup, 显示() reuses whatever file
 * was stored before, and the close button dismisses it. All listeners read file at click time, so
 * it must be set before any view is tapped.
 */
package com.brinolin.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.view.PopupDialog;
import com.brinolin.tools.ShareUtil;
import com.brinolin.ui.R;
import com.brinolin.ui.TextliulanActivity.TextActivity;
import com.telvadex.activity.meiti.imageliulan.ImageliulanqiActivity;
import com.telvadex.activity.meiti.video.SystemVideoActivity;
import com.telvadex.activity.meiti.yinyue.AudioPlayerActivity;

import java.io.File;
import java.util.ArrayList;

public class OpenFileDialog {
    public File file;
    PopupDialog dialog;
    Activity activity;

    TextView typeText, typeAudio, typeVideo, typeImage, typeOther;
    Button button;
    ShareUtil shareHelper;
    TextView openOtherText, openOtherAudio, openOtherVideo, openOtherImage;

    /**
     * The PopupDialog is an anonymous subclass whose 布局文件 picks dialog_djwjtc. initViews runs only
     * after dialog is assigned because every lookup goes through dialog.
     */
    public OpenFileDialog(Activity activity) {
        this.activity = activity;
        this.shareHelper = new ShareUtil(activity);
        this.dialog = new PopupDialog(activity) {
            @Override
            protected int 布局文件() {
                return R.layout.dialog_djwjtc;
            }
        };
        initViews();
    }

    private void initViews() {
        // These four lookups go through the class's own findViewById, which forwards to dialog, so
        // they resolve the same way as the dialog.findViewById calls below.
        openOtherText = findViewById(R.id.弹窗其它软件打开文本);
        openOtherAudio = findViewById(R.id.弹窗其它软件打开音频);
        openOtherVideo = findViewById(R.id.弹窗其它软件打开视频);
        openOtherImage = findViewById(R.id.弹窗其它软件打开图片);
        openOtherText.setOnClickListener(openOtherClickListener);
        openOtherAudio.setOnClickListener(openOtherClickListener);
        openOtherVideo.setOnClickListener(openOtherClickListener);
        openOtherImage.setOnClickListener(openOtherClickListener);

        typeText = dialog.findViewById(R.id.弹窗显示类型文本);
        typeAudio = dialog.findViewById(R.id.弹窗显示类型音频);
        typeVideo = dialog.findViewById(R.id.弹窗显示类型视频);
        typeImage = dialog.findViewById(R.id.弹窗显示类型图片);
        typeOther = dialog.findViewById(R.id.弹窗显示类型其它);
        typeText.setOnClickListener(listenernew);
        typeAudio.setOnClickListener(listenernew);
        typeVideo.setOnClickListener(listenernew);
        typeImage.setOnClickListener(listenernew);

        typeOther.setOnClickListener(listenernew);
        button = dialog.findViewById(R.id.弹窗关闭);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * One Intent is kept and reused for every in-app open. Each branch sets its target class
     * before startActivity, and extras put by earlier clicks are not cleared from it.
     */
    Intent intent = new Intent();
    View.OnClickListener listenernew = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == typeText) {
                intent.setClass(activity, TextActivity.class);
                intent.putExtra("textpath",file.toString());
            } else if (v == typeAudio) {
                intent.setClass(activity, AudioPlayerActivity.class);
                intent.putExtra("播放一首歌曲", file.toString());
            } else if (v == typeVideo) {
                intent.setClass(activity, SystemVideoActivity.class);
                // The video player gets the path as the Intent's data URI, parsed from the plain
                // path string, rather than as an extra.
                intent.setData(Uri.parse(file.toString()));
            } else if (v == typeImage) {
                intent.setClass(activity, ImageliulanqiActivity.class);
                intent.putExtra("图片",file.toString());
            } else if (v == typeOther) {
                // Other types are not opened in-app; the path goes to ShareUtil and the method
                // returns before startActivity.
                shareHelper.分享文件(file.toString());
                return;
            }
            activity.startActivity(intent);
        }
    };

    View.OnClickListener openOtherClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == openOtherText) {
                shareHelper.分享文本文件(activity,file);
            } else if (v == openOtherAudio) {
                shareMediaByType("audio/*");
            } else if (v == openOtherVideo) {
                shareMediaByType("video/*");
            } else if (v == openOtherImage) {
                shareHelper.三方应用打开图片(activity,file);
            }
        }
    };

    /**
     * Wraps the file in a content URI from FileProvider under the app's provider authority. It
     * puts that URI as a single-item list under EXTRA_STREAM with ACTION_SEND_MULTIPLE and the
     * given MIME type, then lets the system chooser pick the receiving app.
     */
    private void shareMediaByType(String mimeType) {
        ArrayList<Uri> imageUris = new ArrayList<>();
        Uri uri = FileProvider.getUriForFile(activity, "com.ljlm.brinolin2.fileprovider", file);
        imageUris.add(uri);
        Intent intent1 = new Intent();
        intent1.setType(mimeType);
        intent1.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent1.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        activity.startActivity(Intent.createChooser(intent1, null));
    }

    public <T extends View> T findViewById(int id) {
        return dialog.findViewById(id);
    }

    public void 显示() {
        dialog.show();
    }

    public void 显示(File file) {
        this.file = file;
        dialog.show();
    }

    public void 关闭() {
        dialog.dismiss();
    }
}
