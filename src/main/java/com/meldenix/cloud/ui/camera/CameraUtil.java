/*
 * Picks 4:3 preview and picture sizes from a camera's supported list through one lazily created
 * shared instance. Both pickers modify the list passed in, sorting or reversing it in place.
 */
package com.meldenix.cloud.ui.camera;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraUtil {

    private volatile static CameraUtil cameraUtil;

    private CameraSizeComparator sizeComparator = new CameraSizeComparator();

    private CameraUtil() {
    }

    public static CameraUtil getInstance() {
        if (cameraUtil == null) {
            synchronized (CameraUtil.class) {
                if (cameraUtil == null) {
                    cameraUtil = new CameraUtil();
                }
            }
        }
        return cameraUtil;
    }

    public Camera.Size getPreviewSize(List<Camera.Size> list, int minHeight) {
        // Orders by width alone, ascending. Sizes with equal width keep their order because
        // Collections.sort is stable.
        Collections.sort(list,sizeComparator);

        Camera.Size temp = null;
        for (Camera.Size size : list){
            if (is43(size.width , size.height)){
                if(size.height >= minHeight){

                    // A 4:3 size of at least minHeight is returned only if it is under 1200 high.
                    // Otherwise the loop stops and the last smaller 4:3 size is returned, or null
                    // if there was none. With minHeight 1080, the list 1280x960, 1440x1080 gives
                    // 1440x1080, while 1280x960, 1600x1200 gives 1280x960.
                    if (size.height >= 1200){
                        break;
                    }

                    return size;
                }
                temp = size;
            }
        }

        return temp;
    }

    public Camera.Size getPictureSize(List<Camera.Size> list){
        Collections.reverse(list);

        List<Camera.Size> sizes = new ArrayList<>();
        for (Camera.Size size : list){
            if (is43(size.width,size.height)){
                sizes.add(size);
            }
        }

        // Returns the taller of the first and last 4:3 sizes, and the last one on a tie. With no
        // 4:3 size, get throws IndexOutOfBoundsException.
        if (sizes.get(sizes.size()-1).height < sizes.get(0).height){
            return sizes.get(0);
        }else {
            return sizes.get(sizes.size()-1);
        }
    }

    private boolean is43(int width,int height){
        // Integer division: 1600x1200 gives 400 * 3 = 1200 and passes, 1920x1080 gives 1440 and
        // fails, and 1442x1080 passes because 1442 / 4 truncates to 360.
        return (width/4)*3 == height;
    }

    public boolean equalRate(Camera.Size s,float rate) {
        float r = (float)(s.width)/(float)(s.height);
        return Math.abs(r - rate) <= 0.2;
    }

    public class CameraSizeComparator implements Comparator<Camera.Size> {

        @Override
        public int compare(Camera.Size size, Camera.Size t1) {
            if (size.width == t1.width){
                return 0;
            }else if (size.width > t1.width){
                return 1;
            }else {
                return -1;
            }
        }
    }

}
