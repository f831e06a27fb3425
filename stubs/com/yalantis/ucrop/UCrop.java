// Stand-in for the uCrop library's UCrop builder: starts UCropActivity for a result.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final String EXTRA_INPUT_URI = "ucrop.input";
    public static final String EXTRA_OUTPUT_URI = "ucrop.output";
    static final String EXTRA_COMPRESSION_QUALITY = "ucrop.quality";

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /** The whole source image is kept, so the result has the source's aspect ratio. */
    public UCrop useSourceImageAspectRatio() {
        // Nothing goes into the extras here, unlike uCrop, which records this ratio choice for its
        // crop screen.
        return this;
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.bundle);
        return this;
    }

    public void start(Activity activity) {
        Intent intent = new Intent(activity, UCropActivity.class);
        intent.putExtras(extras);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /** Settings of the crop screen; the compression quality applies to the written image. */
    public static final class Options {
        final Bundle bundle = new Bundle();

        public void setCompressionQuality(int quality) {
            bundle.putInt(EXTRA_COMPRESSION_QUALITY, quality);
        }

        public void setToolbarColor(int color) {
            bundle.putInt("ucrop.toolbarColor", color);
        }

        public void setStatusBarColor(int color) {
            bundle.putInt("ucrop.statusBarColor", color);
        }

        public void setToolbarWidgetColor(int color) {
            bundle.putInt("ucrop.toolbarWidgetColor", color);
        }

        public void setActiveControlsWidgetColor(int color) {
            bundle.putInt("ucrop.activeControlsColor", color);
        }

        public void setToolbarTitle(String title) {
            bundle.putString("ucrop.toolbarTitle", title);
        }

        public void setLogoColor(int color) {
            bundle.putInt("ucrop.logoColor", color);
        }
    }
}
