/*
 * Stand-in for GalleryFinal (cn.finalteam.galleryfinal), which no registry serves.
 * The camera and the album are the device's side and are not rebuilt: both hand back, on the
 * main thread, the one photo this machine names in the system property xiuzheng.photo (a file
 * path), or call onHanlderFailure when the property is unset or its file doesn't exist.
 */
package cn.finalteam.galleryfinal;

import android.os.Handler;
import android.os.Looper;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GalleryFinal {

    public interface OnHanlderResultCallback {

        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        deliver(requestCode, callback);
    }

    /** The stand-in's album holds one photo, so maxSize never limits it. */
    public static void openGalleryMuti(int requestCode, int maxSize, OnHanlderResultCallback callback) {
        deliver(requestCode, callback);
    }

    private static void deliver(final int requestCode, final OnHanlderResultCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String path = System.getProperty("xiuzheng.photo");
                if (path == null || !new File(path).isFile()) {
                    callback.onHanlderFailure(requestCode, "没有照片");
                    return;
                }
                List<PhotoInfo> photos = new ArrayList<>();
                photos.add(new PhotoInfo(path));
                callback.onHanlderSuccess(requestCode, photos);
            }
        });
    }
}
