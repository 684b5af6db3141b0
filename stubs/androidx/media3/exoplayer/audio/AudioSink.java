// Stand-in for media3's AudioSink: only its Listener (audio track released) and AudioTrackConfig.
package androidx.media3.exoplayer.audio;

public interface AudioSink {
    interface Listener {
        void onAudioTrackReleased(AudioTrackConfig config);
    }

    /** The configuration of an audio track (a type here). */
    final class AudioTrackConfig {
    }
}
