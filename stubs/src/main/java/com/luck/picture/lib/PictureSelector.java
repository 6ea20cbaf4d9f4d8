/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelector). The library's own
 * gallery and camera screens are replaced by the system's: forResult starts the system picker
 * with startActivityForResult, and obtainMultipleResult turns its answer into LocalMedia.
 *
 * Intents started (request code = the one given to forResult):
 * - openGallery: action Intent.ACTION_GET_CONTENT, type "image/*", category CATEGORY_OPENABLE,
 *   and Intent.EXTRA_ALLOW_MULTIPLE = true when selectionMode is MULTIPLE and maxSelectNum > 1.
 * - openCamera: action MediaStore.ACTION_IMAGE_CAPTURE, no EXTRA_OUTPUT (the camera answers with
 *   its picture as the Bitmap extra "data").
 * Answers read by obtainMultipleResult, in this order:
 * - ClipData items, each with a Uri (a multiple pick);
 * - the Intent's data Uri (a single pick);
 * - the Bitmap extra "data" (the camera), saved as a JPEG file in the app's cache folder.
 * At most the maxSelectNum given to forResult's chain are kept (1 in SINGLE mode), since the
 * system picker can't be told a count.
 * A Uri with no scheme or the "file" scheme gives its path; a "content" Uri is copied into the
 * app's cache folder and that file's path is given (its Uri text when it can't be read).
 * Under Robolectric a test answers with
 * shadowOf(activity).receiveResult(startedIntent, Activity.RESULT_OK,
 *         new Intent().setData(Uri.fromFile(file)))
 * after reading startedIntent from shadowOf(activity).getNextStartedActivityForResult().
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private static final String TAG = "PictureSelector";
    private static final String DIR = "picture_selector";
    /** The application, kept from create() to copy content Uris and save camera pictures. */
    private static Context sAppContext;
    /** The most files the last forResult asked for. */
    static int sMaxSelectNum = Integer.MAX_VALUE;

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        sAppContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType, true);
    }

    /** The picked files, as the Intent given to onActivityResult holds them (see the top). */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<String> paths = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null && clip.getItemCount() > 0) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) {
                    paths.add(pathOf(uri));
                }
            }
        } else if (data.getData() != null) {
            paths.add(pathOf(data.getData()));
        } else if (data.getParcelableExtra("data") instanceof Bitmap) {
            String path = saveBitmap((Bitmap) data.getParcelableExtra("data"));
            if (path != null) {
                paths.add(path);
            }
        }
        for (String path : paths) {
            if (result.size() >= sMaxSelectNum) {
                break;
            }
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            media.setCompressPath(path);
            result.add(media);
        }
        return result;
    }

    private static String pathOf(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return uri.getPath();
        }
        if (sAppContext != null) {
            File out = newFile(".jpg");
            try (InputStream in = sAppContext.getContentResolver().openInputStream(uri);
                 OutputStream os = new FileOutputStream(out)) {
                if (in != null) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        os.write(buffer, 0, n);
                    }
                    return out.getAbsolutePath();
                }
            } catch (IOException | SecurityException e) {
                Log.e(TAG, "can't read " + uri, e);
            }
            out.delete();
        }
        return uri.toString();
    }

    private static String saveBitmap(Bitmap bitmap) {
        if (sAppContext == null) {
            return null;
        }
        File out = newFile(".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            return out.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "can't save the camera picture", e);
            return null;
        }
    }

    private static File newFile(String suffix) {
        File dir = new File(sAppContext.getCacheDir(), DIR);
        dir.mkdirs();
        return new File(dir, "IMG_" + System.nanoTime() + suffix);
    }
}
