// Stand-in for media3's AudioRendererEventListener: the decoder-released event.
package androidx.media3.exoplayer.audio;

public interface AudioRendererEventListener {
    void onAudioDecoderReleased(String decoderName);

    /** Holds the listener that the renderer's events are posted to. */
    final class EventDispatcher {
        public final AudioRendererEventListener listener;

        public EventDispatcher(AudioRendererEventListener listener) {
            this.listener = listener;
        }
    }
}
