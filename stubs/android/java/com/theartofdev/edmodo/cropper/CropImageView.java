/*
 * Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper,
 * not served here). Only the option enums the app passes to CropImage.ActivityBuilder.
 */
package com.theartofdev.edmodo.cropper;

/**
 * Options of the crop window.
 */
public final class CropImageView {

    private CropImageView() {
    }

    /** When to draw guidelines in the crop window. */
    public enum Guidelines {
        OFF
    }

    /** The shape of the crop window; the cropped image itself stays a rectangle. */
    public enum CropShape {
        OVAL
    }

    /** How the cropped image is brought to the requested size. */
    public enum RequestSizeOptions {
        /** Scaled to exactly the requested width and height. */
        RESIZE_EXACT
    }
}
