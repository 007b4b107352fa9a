// Stands in for the Agora RTC 4.x SDK (io.agora.rtc2), which Maven Central does not serve: a plain stand-in, no video service.
package io.agora.rtc2;

public class ScreenCaptureParameters {
    public static class VideoCaptureParameters {
        public int framerate = 15;
    }

    public boolean captureVideo;
    public VideoCaptureParameters videoCaptureParameters = new VideoCaptureParameters();
}
