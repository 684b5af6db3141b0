// Stand-in for media3's AudioRendererEventListener: b(String) is onAudioDecoderReleased.
package androidx.media3.exoplayer.audio;

public interface AudioRendererEventListener {
    void b(String decoderName);

    /** Holds the listener (b) that the renderer's events are posted to. */
    final class EventDispatcher {
        public final AudioRendererEventListener b;

        public EventDispatcher(AudioRendererEventListener listener) {
            this.b = listener;
        }
    }
}
