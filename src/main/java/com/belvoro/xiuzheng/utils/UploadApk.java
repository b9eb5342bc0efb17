/*
 * Offers an in-app update: a confirm dialog opens a progress dialog, and a background thread
 * streams the file at versionPath into a folder on external storage. The thread reports progress
 * to mUpdateProgressHandler, which updates the views on its own thread, and at end of stream it
 * dismisses the dialog and calls installAPK. The thread and the handler share mProgress,
 * mIsCancel, savefilePath and the dialog views, so showDownLoadDialog must assign the views before
 * it starts the download. installAPK passes the file to the system installer only after
 * isSignedAsInstalledApp finds that the archive's package name and signatures match the running
 * app; otherwise it deletes the file.
 */
package com.belvoro.xiuzheng.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvoro.xiuzheng.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

public class UploadApk {
    private Activity activity;
    /**
     * The download thread sets this folder path and installAPK reads it back, so it is only
     * meaningful after a download has started on mounted storage.
     */
    private String savefilePath;
    /**
     * These are the message codes sent from the download thread to mUpdateProgressHandler: one per
     * chunk read, and one when the stream ends.
     */
    private static final int DOWNLOADING = 1;
    private static final int DOWNLOAD_FINISH = 2;
    private String versionPath;
    private ProgressBar progressbar;// 下载进度条
    private TextView textView_progress;
    /**
     * The download thread writes this percentage (0 to 100) and the handler reads it when it
     * handles each DOWNLOADING message.
     */
    private int mProgress = 0;
    private Dialog downLoadDialog;
    /**
     * The cancel button sets this flag, and the download loop checks it before each read.
     */
    private boolean mIsCancel = false;

    public UploadApk(Activity activity, String versionPath) {
        this.activity = activity;
        this.versionPath = versionPath;
    }

    /**
     * 显示更新提示对话框，确认后开始下载
     */
    public UploadApk showNoticeDialog() {
        // Confirming this dialog opens the progress dialog, which starts the download right away.
        new com.belvoro.xiuzheng.popupwindow.Dialog(activity, "更新", "有新的版本,是否立即下载",
                new com.belvoro.xiuzheng.popupwindow.Dialog.setOnDialogClickListener() {

                    @Override
                    public void onClick(View v) {
                        showDownLoadDialog();
                    }
                });
        return null;
    }

    @SuppressLint("InflateParams")
    protected void showDownLoadDialog() {
        View v = LayoutInflater.from(activity).inflate(R.layout.pw_update, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(v);
        // The dialog cannot be cancelled, so back presses and outside taps leave it open; only the
        // cancel button or the end of the download closes it.
        builder.setCancelable(false);
        progressbar = (ProgressBar) v.findViewById(R.id.id_progress);
        textView_progress = (TextView) v.findViewById(R.id.textView_progress);
        textView_progress.setText("下载进度 :");
        v.findViewById(R.id.tv_upload_cancel).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Setting the flag ends the download loop at its next check without
                        // sending DOWNLOAD_FINISH, so no install follows a cancel.
                        downLoadDialog.dismiss();
                        mIsCancel = true;
                    }
                });
        // The progress views and the dialog are assigned before downLoadAPK runs, so the handler
        // finds them set when the first message arrives.
        downLoadDialog = builder.create();
        downLoadDialog.show();
        downLoadAPK();
    }

    /**
     * 下载APK
     */
    private void downLoadAPK() {
        // Network and file I/O block, so they run on a new thread while the UI thread only handles
        // the messages.
        new Thread() {
            public void run() {
                try {
                    int length = 0;
                    // If external storage is not mounted, nothing is downloaded and no message is
                    // sent.
                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        String sdpath = Environment.getExternalStorageDirectory()
                                + File.separator;
                        savefilePath = sdpath + "YKT";
                        File file = new File(savefilePath);
                        if (!file.exists()) {
                            // mkdir creates only this one folder under the storage root, which
                            // already exists.
                            file.mkdir();
                        }
                        FileOutputStream fos = null;
                        InputStream is = null;
                        try {
                            HttpURLConnection conn = (HttpURLConnection) new URL(versionPath)
                                    .openConnection();
                            is = conn.getInputStream();
                            // The declared content length is the divisor for the progress
                            // percentage.
                            length = conn.getContentLength();
                            // The name is the app_name string plus ".apk"; installAPK builds the
                            // same path, so the two must stay in step.
                            File apkFile = new File(savefilePath, activity
                                    .getResources().getString(R.string.app_name) + ".apk");
                            fos = new FileOutputStream(apkFile);
                            int count = 0;
                            byte[] buf = new byte[1024];
                            int numread = 0;
                            // Each pass reads up to 1024 bytes, reports progress from the bytes
                            // written so far, and then writes the chunk.
                            while (!mIsCancel) {
                                numread = is.read(buf);
                                // The value is count/length as a float, times 100, truncated. For
                                // example, with length 2048 and count 1024 after the first chunk,
                                // this gives 50.
                                mProgress = (int) (((float) count / length) * 100);
                                mUpdateProgressHandler
                                        .sendEmptyMessage(DOWNLOADING);
                                // read returns -1 at end of stream, so the last DOWNLOADING
                                // message is followed by DOWNLOAD_FINISH, and the loop ends.
                                if (numread < 0) {
                                    mUpdateProgressHandler
                                            .sendEmptyMessage(DOWNLOAD_FINISH);
                                    break;
                                }
                                count += numread;
                                fos.write(buf, 0, numread);
                            }
                        } catch (Exception e) {
                            // After a network or file error the loop stops without
                            // DOWNLOAD_FINISH, so no install is attempted.
                            e.printStackTrace();
                        } finally {
                            // Both streams are closed on every exit path, and errors from close
                            // are ignored.
                            try {
                                if (fos != null) {
                                    fos.close();
                                }
                                if (is != null) {
                                    is.close();
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mUpdateProgressHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOADING:
                    progressbar.setProgress(mProgress);
                    textView_progress.setText("下载进度 :" + mProgress + "%");
                    break;
                case DOWNLOAD_FINISH:
                    // The dialog is dismissed before the installer is launched so that it does not
                    // stay over the installer screen.
                    downLoadDialog.dismiss();
                    installAPK();
                    break;
            }
        }

        ;
    };

    /**
     * 安装应用，
     */
    private void installAPK() {
        // This rebuilds the path the download thread wrote to, from savefilePath and the app name.
        File apkfile = new File(savefilePath, activity.getResources()
                .getString(R.string.app_name) + ".apk");
        if (!apkfile.exists()) {
            // A missing file, for example after a failed download, ends the method without any
            // feedback.
            return;
        }
        // An archive that fails the package and signature check is deleted and never passed to the
        // installer.
        if (!isSignedAsInstalledApp(apkfile)) {
            apkfile.delete();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A file URI with the package-archive MIME type lets ACTION_VIEW open the system package
        // installer.
        Uri uri = Uri.parse("file://" + apkfile.toString());
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }

    /**
     * 校验下载的安装包与当前应用包名及签名一致
     */
    private boolean isSignedAsInstalledApp(File apkFile) {
        PackageManager pm = activity.getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(),
                PackageManager.GET_SIGNATURES);
        // The archive is rejected if it cannot be parsed or if it carries no signatures.
        if (archiveInfo == null || archiveInfo.signatures == null
                || archiveInfo.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(activity.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            // The archive must have the same package name as this app, and Arrays.equals requires
            // the same number of signatures, equal element by element in the same order.
            return activity.getPackageName().equals(archiveInfo.packageName)
                    && Arrays.equals(installedInfo.signatures, archiveInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // If the app cannot look up its own package, the check fails closed.
            return false;
        }
    }
}
