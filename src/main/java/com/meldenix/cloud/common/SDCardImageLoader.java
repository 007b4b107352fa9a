/*
 * Loads local image files into ImageViews, shrinking them on decode and keeping decoded bitmaps in
 * a cache bounded by bytes. loadImage asks loadDrawable, which either returns a cached bitmap or
 * schedules an ImageLoadTask. The task goes to the pool, or into taskQueue when runningCount
 * exceeds THREAD_COUNT. A task decodes with a sample size, caches the bitmap and posts
 * ImageCallback through handler. It then starts the next queued task, or decrements the counter if
 * none is waiting. A view keeps the placeholder until the callback finds its tag still equal to
 * the path.
 */
package com.meldenix.cloud.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.LruCache;
import android.widget.ImageView;

import com.meldenix.cloud.R;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/*
*@description 加载手机本地图片
*/
public class SDCardImageLoader {

	private ExecutorService executorService = Executors.newFixedThreadPool(THREAD_COUNT);

	private LruCache<String, Bitmap> imageCache;

	/**
	 * Bound to the Looper of the thread that builds the loader, so construct it on the UI thread
	 * for the callbacks to touch views.
	 */
	private Handler handler = new Handler();

	private int screenW;
	private int screenH;

	private ConcurrentLinkedQueue<ImageLoadTask> taskQueue = new ConcurrentLinkedQueue<>();//任务队列

	private AtomicInteger runningCount = new AtomicInteger(1);//线程计数器

	private static final int THREAD_COUNT = 2;//运行线程总个数

	public SDCardImageLoader(int screenW, int screenH) {
		//screenW、screenH 手机屏幕的宽高，这里用于处理大图片
		this.screenW = screenW;
		this.screenH = screenH;
		//计算最大缓存区总空间
		int maxMemeory = (int) Runtime.getRuntime().maxMemory();
		//划出1/8用作图片缓存
		int cacheSize = maxMemeory / 8;
		// Capacity is counted in bytes: a 256 MB heap limit gives 32 MB, and a 1000×750 ARGB_8888
		// bitmap costs 4000 × 750 = 3,000,000.
		imageCache = new LruCache<String, Bitmap>(cacheSize) {
			@Override
			protected int	 sizeOf(String key, Bitmap value) {
				return value.getRowBytes() * value.getHeight();
			}
		};
	}

	/**
	 * 设置一个任务到任务队列中
	 * @param task
	 */
	private void setTask(ImageLoadTask task) {
		taskQueue.offer(task);
	}

	/**
	 * 从任务队列的头位置获取任务
	 * @return
	 */
	private ImageLoadTask getTask() {

		return taskQueue.poll();
	}

	/**
	 * Null means either neverLoad skipped the disk or a load was scheduled that answers later
	 * through callback.
	 */
	private Bitmap loadDrawable(String filename, boolean neverLoad, ImageCallback callback) {

		//尝试从缓存区中获取bitmap
		if (imageCache.get(filename) != null) {
			return imageCache.get(filename);
		} else if(neverLoad) {
			//是否不需要从sdcard加载图片，即只从缓存中加载图片
			return null;
		} else {
			//缓存区无，则需要从磁盘中加载图片
			if (runningCount.get() <= THREAD_COUNT) {
				//若运行的线程不超过总线程，则该线程运行加载任务
				executorService.submit(new ImageLoadTask(filename, callback));
			} else {
				//否则将加载任务放进任务队列
				setTask(new ImageLoadTask(filename, callback));
			}
		}

		return null;
	}

	public void loadImage(String filename, final ImageView imageView, boolean neverLoad) {

		Bitmap bitmap = loadDrawable(filename, neverLoad, new ImageCallback() {

			@Override
			public void imageLoaded(Bitmap bitmap) {

				// The tag check keeps a recycled view from showing another file's image; getTag()
				// must not be null here.
				if (bitmap == null || !imageView.getTag().equals(filename)) {
					//当前imageView的tag与传入的filename不一致，说明该imageView已经被复用，这里就不加载图片
					imageView.setImageResource(R.mipmap.empty_photo);
				} else {
					imageView.setImageBitmap(bitmap);
				}
			}
		});

		if (bitmap == null || !imageView.getTag().equals(filename)) {
			imageView.setImageResource(R.mipmap.empty_photo);
		} else {
			imageView.setImageBitmap(bitmap);
		}
	}

	public void loadImage(String filename, final ImageView imageView) {
		loadImage(filename, imageView, false);
	}

	/**
	 * 图片加载任务
	 */
	private class ImageLoadTask implements Runnable {

		private ImageCallback callback;
		private String filePath;

		public ImageLoadTask(String filePath, ImageCallback callback) {
			this.filePath = filePath;
			this.callback = callback;
		}

		@Override
		public void run() {
			try {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(filePath, options);
				//获得图片的原始宽高
				int w = options.outWidth;
				int h = options.outHeight;
				// A file that cannot be decoded returns with no callback, which also skips the
				// hand-off to the next queued task below.
				if (w == 0 || h == 0) {
					return;
				} else {
					//判断图片的宽高
					int i = 6;
					// A 4000×3000 image with screenW 1080 gives 6 × 3 = 18; a 1000×1500 image with
					// screenH 1920 matches neither test and keeps 6.
					options.inSampleSize = i;
					if (w > h && w > screenW) {
						options.inSampleSize *= w / screenW;
					} else if(h > screenH) {
						options.inSampleSize *= h / screenH;
					}
				}
				//开始真正的加载图片
				options.inJustDecodeBounds = false;
				final Bitmap bmp = BitmapFactory.decodeFile(filePath, options);
				imageCache.put(filePath, bmp);
				handler.post(new Runnable() {
					public void run() {
						callback.imageLoaded(bmp);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Chains the next queued load onto the pool, so it runs without another loadImage
			// call.
			ImageLoadTask task = getTask();
			if (task == null) {
				runningCount.decrementAndGet();
			} else {
				executorService.submit(task);
			}
		}
	}

	public interface ImageCallback {
		void imageLoaded(Bitmap bmp);
	}
}
