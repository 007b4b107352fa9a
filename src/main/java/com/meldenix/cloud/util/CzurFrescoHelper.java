package com.meldenix.cloud.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.shuyu.frescoutil.listener.LoadFrescoListener;

import java.io.File;

/**
 * Large preview images through Fresco's disk cache: a picture is fetched into the cache, and the
 * cached file is shown in a SubsamplingScaleImageView (which tiles big images), or handed out as
 * a file or a decoded bitmap.
 */
public final class CzurFrescoHelper {

    private CzurFrescoHelper() {
    }

    /** Whether the picture at uri is already in Fresco's disk cache. */
    public static boolean isCached(Context context, Uri uri) {
        return Fresco.getImagePipeline().isInDiskCacheSync(uri);
    }

    /** The cached file of the picture at uri, or null when it is not cached. */
    public static File getCache(Context context, Uri uri) {
        CacheKey cacheKey = Fresco.getImagePipeline().getCacheKeyFactory()
                .getEncodedCacheKey(ImageRequest.fromUri(uri), context);
        BinaryResource resource = ImagePipelineFactory.getInstance().getMainFileCache().getResource(cacheKey);
        return resource instanceof FileBinaryResource ? ((FileBinaryResource) resource).getFile() : null;
    }

    /**
     * Shows the placeholder, fetches the picture into the disk cache and then shows the cached
     * file. With keepState the view keeps its zoom and centre (e.g. when the original replaces
     * the smaller picture); otherwise it starts from the full view.
     */
    public static void loadBigImage(final Context context, final SubsamplingScaleImageView view, final String url,
                                    int placeholderRes, final boolean keepState) {
        final ImageViewState state = keepState ? view.getState() : null;
        if (placeholderRes != 0 && !isCached(context, Uri.parse(url))) {
            view.setImage(ImageSource.resource(placeholderRes));
        }
        DataSource<Void> dataSource = Fresco.getImagePipeline().prefetchToDiskCache(ImageRequest.fromUri(url), context);
        dataSource.subscribe(new BaseDataSubscriber<Void>() {
            @Override
            protected void onNewResultImpl(DataSource<Void> dataSource) {
                File file = getCache(context, Uri.parse(url));
                if (file != null) {
                    view.setImage(ImageSource.uri(Uri.fromFile(file)), state);
                }
            }

            @Override
            protected void onFailureImpl(DataSource<Void> dataSource) {
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    /** Decodes the picture (resized to width x height when both are above 0) and reports it on the UI thread. */
    public static void getFrescoImg(Context context, String url, int width, int height, final LoadFrescoListener listener) {
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        if (width > 0 && height > 0) {
            builder.setResizeOptions(new ResizeOptions(width, height));
        }
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(builder.build(), context);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                if (bitmap != null) {
                    listener.onSuccess(bitmap.copy(bitmap.getConfig(), false));
                } else {
                    listener.onFail();
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                listener.onFail();
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }
}
