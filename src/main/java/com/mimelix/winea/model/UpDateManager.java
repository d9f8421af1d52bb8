/*
 * Asks the user whether to update in a dialog built by the constructor, and on the positive button
 * downloads the package on a new thread. The background thread writes the file, then posts to a
 * Handler bound to the main looper, so install and the failure toast run on the main thread.
 * context, downloadUrl and handler are set once and shared by the dialog callback, the download
 * thread and install. The negative button has no listener, so it only dismisses the dialog.
 */
package com.mimelix.winea.model;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.mimelix.winea.commons.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新. Built by MainActivity when the Update reply offers a newer version: it asks whether to
 * update, and on yes downloads the package into Constant.FILEPATH and hands it to the installer.
 */
public class UpDateManager {

    private Context context;
    private String downloadUrl;
    /**
     * Bound to the main looper, so posts from the download thread run on the UI thread whichever
     * thread built this object.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Shows the question at once, so context must be an activity.
     */
    public UpDateManager(Context context, String version, String downloadUrl) {
        this.context = context;
        this.downloadUrl = downloadUrl;
        // The dialog is shown before the constructor returns, so creating the object is the whole
        // trigger. The fields are assigned first because the click listener reads them.
        new AlertDialog.Builder(context)
                .setTitle("版本更新")
                .setMessage("发现新版本 " + version + "，是否更新？")
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(UpDateManager.this.context, "正在下载新版本", Toast.LENGTH_SHORT).show();
                        download();
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    /**
     * Saves the package off the main thread under the last segment of its address, e.g.
     * http://host/app/winea.apk becomes Constant.FILEPATH + "winea.apk", then installs it on the
     * main thread.
     */
    private void download() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = new File(Constant.FILEPATH);
                // The result of mkdirs is not checked. If the folder cannot be made, the
                // FileOutputStream below throws an IOException and the failure toast shows.
                dir.mkdirs();
                // Final so the posted Runnable can read it. The name is only the last path
                // segment, so a query string is not part of it, and an existing file of that name
                // is overwritten.
                final File apk = new File(dir, Uri.parse(downloadUrl).getLastPathSegment());
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
                    InputStream in = conn.getInputStream();
                    OutputStream out = new FileOutputStream(apk);
                    byte[] buffer = new byte[8192];
                    int n;
                    // Copies until read returns -1 at the end of the stream. Only the n bytes read
                    // each time are written, since the last read usually fills only part of the
                    // buffer.
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    out.close();
                    in.close();
                    conn.disconnect();
                    // Posted only after both streams are closed, so the installer sees the whole
                    // file.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            install(apk);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    // Any connection, read or file error lands here, and the user only sees a
                    // toast posted to the main thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        // Lets startActivity work even when context is not an activity, which otherwise requires
        // this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
