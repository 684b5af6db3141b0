// Stand-in for media3's VideoRendererEventListener: e(Exception) is onVideoCodecError, a(String) onVideoDecoderReleased.
package androidx.media3.exoplayer.video;

import androidx.media3.common.VideoSize;

public interface VideoRendererEventListener {
    void onVideoSizeChanged(VideoSize videoSize);

    void e(Exception videoCodecError);

    void a(String decoderName);

    /** Holds the listener (b) that the renderer's events are posted to. */
    final class EventDispatcher {
        public final VideoRendererEventListener b;

        public EventDispatcher(VideoRendererEventListener listener) {
            this.b = listener;
        }
    }
}
