// Stand-in for media3's VideoRendererEventListener: the video size, codec error and decoder-released events.
package androidx.media3.exoplayer.video;

import androidx.media3.common.VideoSize;

public interface VideoRendererEventListener {
    void onVideoSizeChanged(VideoSize videoSize);

    void onVideoCodecError(Exception videoCodecError);

    void onVideoDecoderReleased(String decoderName);

    /** Holds the listener that the renderer's events are posted to. */
    final class EventDispatcher {
        public final VideoRendererEventListener listener;

        public EventDispatcher(VideoRendererEventListener listener) {
            this.listener = listener;
        }
    }
}
