/*
 * Stand-in for Android-Image-Cropper's CropImage (com.theartofdev.edmodo:android-image-cropper,
 * not served here). It starts CropImageActivity, which crops for real, and reads its result.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/**
 * Starts the crop activity and reads what it returns.
 */
public final class CropImage {
    /** Request code of the crop activity. */
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    /** Result code of the crop activity when cropping failed. */
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    static final String EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    static final String EXTRA_FIX_ASPECT_RATIO = "CROP_IMAGE_EXTRA_FIX_ASPECT_RATIO";
    static final String EXTRA_REQUESTED_WIDTH = "CROP_IMAGE_EXTRA_REQUESTED_WIDTH";
    static final String EXTRA_REQUESTED_HEIGHT = "CROP_IMAGE_EXTRA_REQUESTED_HEIGHT";
    static final String EXTRA_TITLE = "CROP_IMAGE_EXTRA_TITLE";
    static final String EXTRA_RESULT_URI = "CROP_IMAGE_EXTRA_RESULT_URI";
    static final String EXTRA_RESULT_ERROR = "CROP_IMAGE_EXTRA_RESULT_ERROR";

    private CropImage() {
    }

    /** A builder to crop the image at {@code uri}. */
    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /**
     * The result the crop activity returned in {@code data}, or null when there is no data (the
     * crop was cancelled).
     */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        return new ActivityResult((Uri) data.getParcelableExtra(EXTRA_RESULT_URI),
                (Exception) data.getSerializableExtra(EXTRA_RESULT_ERROR));
    }

    /**
     * The options of one crop. The guidelines and the shape belong to an interactive crop window,
     * which this stand-in does not have; they change nothing in the result.
     */
    public static final class ActivityBuilder {
        private final Uri source;
        private boolean fixAspectRatio;
        private int requestedWidth;
        private int requestedHeight;
        private CharSequence activityTitle;

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            return this;
        }

        /** With true the crop is the largest square in the middle of the image (ratio 1:1). */
        public ActivityBuilder setFixAspectRatio(boolean fixAspectRatio) {
            this.fixAspectRatio = fixAspectRatio;
            return this;
        }

        public ActivityBuilder setActivityTitle(CharSequence activityTitle) {
            this.activityTitle = activityTitle;
            return this;
        }

        /** The cropped image is scaled to {@code reqWidth} x {@code reqHeight}. */
        public ActivityBuilder setRequestedSize(int reqWidth, int reqHeight,
                                                CropImageView.RequestSizeOptions options) {
            this.requestedWidth = reqWidth;
            this.requestedHeight = reqHeight;
            return this;
        }

        /**
         * Starts {@link CropImageActivity} for a result to {@code fragment}'s onActivityResult,
         * with {@link #CROP_IMAGE_ACTIVITY_REQUEST_CODE}.
         */
        public void start(Context context, Fragment fragment) {
            Intent intent = new Intent(context, CropImageActivity.class);
            intent.putExtra(EXTRA_SOURCE, source);
            intent.putExtra(EXTRA_FIX_ASPECT_RATIO, fixAspectRatio);
            intent.putExtra(EXTRA_REQUESTED_WIDTH, requestedWidth);
            intent.putExtra(EXTRA_REQUESTED_HEIGHT, requestedHeight);
            intent.putExtra(EXTRA_TITLE, activityTitle);
            fragment.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    /**
     * What the crop activity returned: the cropped image's uri, or the error that stopped it.
     */
    public static final class ActivityResult {
        private final Uri uri;
        private final Exception error;

        ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
