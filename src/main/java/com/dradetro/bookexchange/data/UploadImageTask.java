/*
 * Uploads a bitmap under a given name to cloud image storage on a background thread while a
 * non-cancelable progress dialog covers the screen. onPreExecute shows the dialog on the UI
 * thread, doInBackground converts the bitmap to bytes and passes them to
 * CloudImageManager.uploadImage, and onPostExecute dismisses the dialog and reports the returned
 * URL or a failure to the callback.
 */
package com.dradetro.bookexchange.data;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.dradetro.bookexchange.utils.CloudImageManager;
import com.dradetro.reusable.utils.ImageUtils;

public class UploadImageTask extends AsyncTask<Void, Void, String> {

    private Bitmap bitmap;

    private CloudImageManager imageManager;

    private Context context;

    private String imageName;

    private ProgressDialog dialog;

    private UploadImageCallback callback;

    public UploadImageTask(Context context, Bitmap bitmap, String imageName, UploadImageCallback callback) {
        this.context = context;
        this.bitmap = bitmap;
        this.imageName = imageName;
        this.callback = callback;
        imageManager = new CloudImageManager();
    }


    @Override
    protected void onPreExecute() {
        dialog = ProgressDialog.show(context, "", "正在上传图片...");
        // Not cancelable, so the user cannot dismiss it while the upload runs; only onPostExecute
        // closes it.
        dialog.setCancelable(false);
    }

    @Override
    protected String doInBackground(Void... voids) {
        // A null bitmap is rejected with IllegalArgumentException on the worker thread instead of
        // yielding a URL.
        if (bitmap == null) {
            throw new IllegalArgumentException("Bitmap must not be null");
        }

        byte[] bytes = ImageUtils.bitmapToByteArray(bitmap);
        return imageManager.uploadImage(bytes, imageName);
    }

    @Override
    protected void onPostExecute(String imageURL) {
        dialog.dismiss();

        Logger.d("Image URL : [" + imageURL + "]");
        // A null or empty URL from uploadImage counts as a failed upload.
        if (!TextUtils.isEmpty(imageURL)) {
            // 图片上传成功
            callback.imageUploaded(imageURL);
        } else {
            Logger.e("Upload image failed");
            callback.imageUploadFailed();
        }
    }


    public interface UploadImageCallback {
        void imageUploaded(String imageURL);
        void imageUploadFailed();
    }
}
