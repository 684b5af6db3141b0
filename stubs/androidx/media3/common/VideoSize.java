// Stand-in for media3's VideoSize (a decoded video's size; a type here, handed to onVideoSizeChanged).
package androidx.media3.common;

public final class VideoSize {
}
